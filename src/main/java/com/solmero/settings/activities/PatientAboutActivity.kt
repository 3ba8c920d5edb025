/*
 * Shows the patient About screen. It wires a support-contact button and toolbar back navigation,
 * and displays the app version name and code.
 */
package com.solmero.settings.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.solmero.BuildConfig
import com.solmero.R
import com.solmero.databinding.ActivitySettingsPatientAboutBinding
import com.solmero.utils.TTUtilsForIntents

class PatientAboutActivity : AppCompatActivity() {
    private lateinit var binding: ActivitySettingsPatientAboutBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivitySettingsPatientAboutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // Wraps the support intent, tagged "Via Reg Flow", in a chooser so the user picks which
        // app handles it.
        binding.contactSupport.setOnClickListener {
            startActivity(
                Intent.createChooser(
                    TTUtilsForIntents.getContactSupportIntent(this, "Via Reg Flow"),
                    getString(R.string.support_intent_title)
                )
            )
        }
        binding.toolbar.setNavigationOnClickListener {
            onBackPressed()
        }
        // The version name and version code fill the two format arguments of the version string
        // resource.
        binding.appVersion.text = getString(R.string.tigerconnect_version, BuildConfig.VERSION_NAME, BuildConfig.VERSION_CODE)
    }
}
