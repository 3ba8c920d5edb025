/*
 * Shows a single settings page chosen by which extra the launching intent carries: quick replies,
 * alerts and data, device contacts, password change or debug. The page is placed in the activity's
 * only fragment container.
 */
package com.solmero.settings.activities

import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.solmero.R
import com.solmero.settings.fragments.AlertsAndDataFragment
import com.solmero.settings.fragments.SettingsChangePasswordFragment
import com.solmero.settings.fragments.SettingsContactsFragment
import com.solmero.settings.fragments.SettingsDebugFragment
import com.solmero.settings.fragments.SettingsQuickReplyFragment

class SettingsSubActivity : FragmentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // setTheme is called before setContentView so the patient style applies when the layout is
        // inflated; it is used only when the patient quick-replies organization extra is
        // non-empty.
        if (!TextUtils.isEmpty(intent.getStringExtra(EXTRA_PATIENT_QUICK_REPLIES_ORG))) {
            setTheme(com.solmero.utils.ui.R.style.PatientTheme)
        }
        setContentView(R.layout.activity_settings_sub)

        // Runs on every creation, including recreation after a configuration change, so the
        // container is always replaced with a new fragment.
        showInitialFragment()
    }

    private fun showInitialFragment() {
        val fm: FragmentManager = supportFragmentManager
        val tx = fm.beginTransaction()

        var fragment: Fragment? = null
        // Extras are checked in this order and the first match wins, so an intent carrying both
        // QUICK_REPLY and DEBUG opens quick replies. Only the quick reply fragment receives the
        // intent's extras as arguments.
        if (intent.hasExtra(QUICK_REPLY)) {
            fragment = SettingsQuickReplyFragment()
            fragment.arguments = intent.extras
        } else if (intent.hasExtra(ALERTS_AND_DATA)) {
            fragment = AlertsAndDataFragment()
        } else if (intent.hasExtra(DEVICE_CONTACTS)) {
            fragment = SettingsContactsFragment()
        } else if (intent.hasExtra(CHANGE_PASSWORD)) {
            fragment = SettingsChangePasswordFragment()
        } else if (intent.hasExtra(DEBUG)) {
            fragment = SettingsDebugFragment()
        }

        // Callers must pass one of these extras. With none, fragment stays null and !! throws.
        tx.replace(R.id.settings_sub_fragment, fragment!!).commit()
    }

    companion object {
        const val QUICK_REPLY = "quick_reply"
        const val CHANGE_PASSWORD = "change_password"
        const val DEVICE_CONTACTS = "device_contacts"
        const val ALERTS_AND_DATA = "alerts_and_data"
        const val DEFAULT_TO_EDITING ="default_to_editing"
        const val EXTRA_PATIENT_QUICK_REPLIES_ORG = "patient.quick.replies.org"
        const val DEBUG = "debug"
        const val ORG_ID = "org.id"
    }
}
