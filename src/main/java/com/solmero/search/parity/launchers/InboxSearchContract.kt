/*
 * Same launch-and-parse shape as the auto-forward contract, but it opens InboxSearchActivity and
 * sends the ids under upper-case keys.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.search.parity.activities.InboxSearchActivity
import com.solmero.search.parity.utils.toSearchSelection

class InboxSearchContract : ActivityResultContract<Pair<String, String>, SearchSelection?>() {
    override fun createIntent(context: Context, input: Pair<String, String>): Intent {
        return Intent(context, InboxSearchActivity::class.java).apply {
            // The Pair's first value goes out as LOGIN_ID and its second as ORG_ID.
            putExtra("LOGIN_ID", input.first)
            putExtra("ORG_ID", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchSelection? {
        if (resultCode != Activity.RESULT_OK) return null

        // A RESULT_OK with no returned intent still yields null; otherwise the intent is parsed by
        // toSearchSelection.
        intent?.let { result ->
            return result.toSearchSelection()
        }
        return null
    }
}
