/*
 * Shows the debug settings screen by inflating its view binding in onCreate and setting its root
 * as content, with Hilt injection supplied through the generated base class.
 */
package com.solmero.settings.activities

import android.os.Bundle
import com.solmero.databinding.ActivityDebugSettingsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DebugSettingsActivity : Hilt_DebugSettingsActivity() {

    private lateinit var binding: ActivityDebugSettingsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityDebugSettingsBinding.inflate(layoutInflater)
        setContentView(binding.root)
    }
}
