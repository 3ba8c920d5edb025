/*
 * Launches AutoForwardSearchActivity with a login id and org id, and turns a successful result
 * into a nullable SearchSelection through toSearchSelection.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.search.parity.activities.AutoForwardSearchActivity
import com.solmero.search.parity.utils.toSearchSelection

class AutoForwardContract : ActivityResultContract<Pair<String, String>, SearchSelection?>() {
    override fun createIntent(context: Context, input: Pair<String, String>): Intent {
        return Intent(context, AutoForwardSearchActivity::class.java).apply {
            // The Pair's first value is sent as loginId and its second as orgId; these keys differ
            // in case from the ones InboxSearchContract uses.
            putExtra("loginId", input.first)
            putExtra("orgId", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchSelection? {
        // Any result other than RESULT_OK, including a cancel, yields null without reading the
        // intent.
        if (resultCode != Activity.RESULT_OK) return null

        intent?.let { result ->
            return result.toSearchSelection()
        }
        return null
    }
}
