/*
 * Starts PatientSearchActivity and converts the returned Intent into a SearchSelection through
 * toSearchSelection, or gives null when there is no successful result.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent

import androidx.activity.result.contract.ActivityResultContract

import com.solmero.search.parity.activities.PatientSearchActivity
import com.solmero.search.parity.utils.toSearchSelection

class PatientSearchResultContract : ActivityResultContract<Triple<String, String, Boolean>, SearchSelection?>() {
    /**
     * The Triple maps first to loginId, second to orgId and third to is_schedule. For example,
     * Triple("u1", "o1", true) launches the search with is_schedule set to true.
     */
    override fun createIntent(context: Context, input: Triple<String, String, Boolean>): Intent {
        return Intent(context, PatientSearchActivity::class.java).apply {
            putExtra("loginId", input.first)
            putExtra("orgId", input.second)
            putExtra("is_schedule", input.third)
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
