/*
 * Launches SingleSearchActivity in its search state for one login id and turns an OK result into a
 * SearchSelection, or null otherwise.
 */
package com.solmero.search.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.sdk_common.navigation.model.SearchSelection
import com.solmero.sdk_common.navigation.model.SearchSelection.Companion.toSearchSelection
import com.solmero.search.view.SingleSearchActivity

class SingleSearchContract : ActivityResultContract<String, SearchSelection?>() {
    override fun createIntent(context: Context, loginId: String): Intent {
        val intent = Intent(context, SingleSearchActivity::class.java)
        // The extras use plain string keys, so the receiving activity has to read the same names.
        intent.putExtra("loginId", loginId)
        intent.putExtra("state", SingleSearchActivity.State.SEARCH)
        return intent
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchSelection? {
        // A cancelled result or a missing intent yields null, not an empty selection.
        if (resultCode == Activity.RESULT_OK && intent != null) {
            return intent.toSearchSelection()
        }
        return null
    }
}
