/*
 * Offers a keypad for placing a PBX call through the account currently selected in the counter
 * path manager. The keypad fragment returns the entered number as a fragment result, and the
 * activity turns it into a SIP URI on the account's domain. It then starts the call screen with
 * the org id that the caller must pass in EXTRA_ORG_ID. If no account is selected, an alert is
 * shown instead.
 */
package com.solmero.counterpath

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.rendator.sdk.SipAccount
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.counterpath.CounterPathManager.Companion.toUriString
import com.solmero.databinding.ActivityPbxDialBinding
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTIntentUtils
import com.solmero.voip.keypad.DialBottomSheetFragment

class PbxDialActivity : AppCompatActivity() {
    private lateinit var binding: ActivityPbxDialBinding
    /**
     * Captured once when the activity is constructed; a selection that changes later is not seen
     * by this instance.
     */
    private val selectedAccount: SipAccount? = SolmeRoApplication.app.counterPathManager?.getSelectedAccount()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPbxDialBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.close.setOnClickListener {
            onBackPressed()
        }

        // Shows an empty display name when no account is selected.
        binding.extension.text = getString(R.string.your_extension_number_string, selectedAccount?.settings?.displayName ?: "")

        // Registered on every onCreate so results still arrive after recreation; a bundle without
        // "number" throws at the !!.
        supportFragmentManager.setFragmentResultListener(REQUEST_KEY_DIAL, this) { _, bundle ->
            val number = bundle.getString("number")!!
            dialNumber(number)
        }

        // The fragment manager restores the keypad after recreation, so it is added only on first
        // creation to avoid a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().also {
                it.replace(
                    binding.keyPad.id,
                    DialBottomSheetFragment::class.java,
                    bundleOf(
                        "request_key" to REQUEST_KEY_DIAL,
                        "dismiss_after_action" to false,
                        "action_icon_res" to R.drawable.ic_round_call,
                        "phone_number" to intent.getStringExtra("phone_number"),
                        "every_key" to false,
                        "show_contacts" to true,
                    )
                )
            }.commit()
        }
    }

    private fun dialNumber(number: String) {
        // Tracked before the account check, so the event is recorded even when the alert is shown.
        AnalyticsWrapper.trackPbxCalling("Placed")
        if (selectedAccount != null) {
            // For example, number 1001 on domain d gives "sip:1001@d".
            val phoneNumber = "sip:${number}@${selectedAccount.settings.domain}"
            // A launch without this extra throws here.
            val orgId = intent.getStringExtra(EXTRA_ORG_ID)!!
            // After the call screen starts, the keypad text is cleared so the next number starts
            // empty.
            startActivity(
                TTIntentUtils.getPbxCallIntent(
                    this,
                    phoneNumber,
                    orgId,
                    selectedAccount.toUriString()
                )
            )

            (supportFragmentManager.findFragmentById(binding.keyPad.id) as? DialBottomSheetFragment)?.clearText()
        } else {
            // Reached only when no account was selected at construction.
            TTAlertsUtil.getBlankAlertDialogBuilder(this)
                .setMessage(R.string.error_voice_lines_not_registered)
                .setPositiveButton(R.string.ok, null)
                .show()
        }
    }

    companion object {
        const val EXTRA_ORG_ID = "org_id"

        const val REQUEST_KEY_DIAL = "request_key_dial"
    }
}
