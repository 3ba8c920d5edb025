/*
 * Builds the launch Intent for NewMessageActivity from a typed Input and hands the activity's
 * result extras back as a raw Bundle. A caller registers the contract with the Activity Result API
 * and launches it with an Input. The framework then calls createIntent and, once the activity
 * finishes, calls parseResult.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.activities.NewMessageActivity
import com.solmero.share.ShareUtils
import com.solmero.ttandroid.group.Participant

/**
 * Contract for launching NewMessageActivity to create a new message with optional patient context
 */
class NewMessageContract : ActivityResultContract<NewMessageContract.Input, Bundle?>() {

    /**
     * Only loginId and orgId are required. Every other field defaults to an empty list or null, so
     * a plain launch needs just the two ids.
     */
    data class Input(
        val loginId: String,
        val orgId: String,
        val participants: List<Participant> = emptyList(),
        val patientContext: PatientContext? = null,
        val shareData: ShareUtils.ShareData? = null,
        val userToken: String? = null,
        val patientMrn: String? = null
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, NewMessageActivity::class.java).apply {
            putExtra("loginId", input.loginId)
            putExtra("orgId", input.orgId)
            // The list is copied into an ArrayList because putParcelableArrayListExtra accepts
            // only that type. An empty participants list still puts an empty list under the key.
            putParcelableArrayListExtra("search.mode.roster.entries", ArrayList(input.participants))
            putExtra("patientContext", input.patientContext)
            putExtra("shareData", input.shareData)
            putExtra("userToken", input.userToken)
            putExtra("patientMrn", input.patientMrn)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.extras  // Return the entire bundle
        } else {
            null
        }
    }
}
