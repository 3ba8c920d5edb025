/*
 * Launches SearchActivity with a login id and an organization id. It turns a successful result
 * into a SearchSelection, and gives null when the user backs out or no result Intent comes back.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.solmero.search.parity.activities.SearchActivity
import com.solmero.search.parity.utils.toSearchSelection

class SearchResultContract : ActivityResultContract<Pair<String, String>, SearchSelection?>() {
    /**
     * Unlike PatientSearchResultContract, this contract puts no is_schedule flag on the Intent.
     */
    override fun createIntent(context: Context, input: Pair<String, String>): Intent {
        return Intent(context, SearchActivity::class.java).apply {
            putExtra("loginId", input.first)
            putExtra("orgId", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): SearchSelection? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.toSearchSelection()
        } else {
            null
        }
    }
}
