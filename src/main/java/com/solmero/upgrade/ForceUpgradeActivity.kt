package com.solmero.upgrade

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import com.solmero.databinding.ActivityForceUpgradeBinding
import com.solmero.settings.activities.logic.PinSecurity

/**
 * Shown over every screen while the FORCE_UPDATE_APP flag is on: this version may no longer be
 * used, and the only way on is the app's store page. Back leaves the app rather than this screen.
 */
class ForceUpgradeActivity : AppCompatActivity(), PinSecurity.PinIgnorable {

    override fun isPinIgnored(): Boolean = true

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityForceUpgradeBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.update.setOnClickListener { openStorePage() }
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                moveTaskToBack(true)
            }
        })
    }

    private fun openStorePage() {
        try {
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$packageName")))
        } catch (e: ActivityNotFoundException) {
            // No store app: the store's web page instead.
            startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=$packageName")))
        }
    }
}
