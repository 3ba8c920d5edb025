/*
 * Typed launcher contract for PbxSearchActivity: it passes org and login ids as extras and reads
 * back the picked phone number, or null when the activity did not succeed.
 */
package com.solmero.search.pbx_search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract

class PbxSearchContract : ActivityResultContract<PbxSearchContract.Input, String?>() {
    data class Input(
        val orgId: String,
        val loginId: String
    )

    override fun createIntent(context: Context, input: Input): Intent {
        return Intent(context, PbxSearchActivity::class.java).apply {
            putExtra(EXTRA_ORG_ID, input.orgId)
            putExtra(EXTRA_LOGIN_ID, input.loginId)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): String? {
        return if (resultCode == Activity.RESULT_OK) {
            // Also null when the intent or its phone number extra is missing.
            intent?.getStringExtra(RESULT_KEY_PHONE_NUMBER)
        } else {
            null
        }
    }

    companion object {
        /**
         * Must match the extra key the activity writes in returnPhoneNumber.
         */
        const val RESULT_KEY_PHONE_NUMBER = "phoneNumber"
        const val EXTRA_ORG_ID = "extra_org_id"
        const val EXTRA_LOGIN_ID = "extra_login_id"
    }
}
