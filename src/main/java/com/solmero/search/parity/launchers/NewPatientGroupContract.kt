/*
 * Opens NewPatientGroupActivity with a login id and an organization id. It returns the activity's
 * result extras unchanged, or null when the activity is cancelled or finishes without data.
 */
package com.solmero.search.parity.launchers

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.result.contract.ActivityResultContract

import com.solmero.search.parity.activities.NewPatientGroupActivity

class NewPatientGroupContract : ActivityResultContract<Pair<String, String>, Bundle?>() {

    /**
     * The pair is positional: first is stored as loginId and second as orgId, so swapping them
     * sends the wrong ids without any error.
     */
    override fun createIntent(context: Context, input: Pair<String, String>): Intent {
        return Intent(context, NewPatientGroupActivity::class.java).apply {
            putExtra("loginId", input.first)
            putExtra("orgId", input.second)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.extras  // Returns the bundle directly
        } else {
            null
        }
    }
}
