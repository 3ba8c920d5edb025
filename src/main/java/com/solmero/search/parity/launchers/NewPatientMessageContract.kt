/*
 * Launches NewPatientMessageActivity with login and organization ids plus optional share data, and
 * passes the activity's result extras back as a Bundle.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.solmero.search.parity.activities.NewPatientMessageActivity
import com.solmero.share.ShareUtils

/**
 * Contract for launching NewPatientMessageActivity using Activity Result API.
 */
class NewPatientMessageContract : ActivityResultContract<NewPatientMessageContract.Input, Bundle?>() {

    data class Input(
        val loginId: String,
        val orgId: String,
        val shareData: ShareUtils.ShareData? = null
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, NewPatientMessageActivity::class.java).apply {
            putExtra("loginId", input.loginId)
            putExtra("orgId", input.orgId)
            putExtra("shareData", input.shareData)
        }
    }

    /**
     * Any code other than RESULT_OK, such as RESULT_CANCELED after a back press, yields null, and
     * so does a missing result Intent. A successful result with no extras also yields null,
     * because Intent.extras is then null.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.extras
        } else {
            null
        }
    }
}
