/*
 * Launches PatientProfileActivity with a Triple of login, organization and patient context ids as
 * extras and hands back the activity's result extras. The companion keys name the entries that the
 * activity writes into that result.
 */
package com.solmero.patient_profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContract

class PatientProfileActivityContract:
    ActivityResultContract<Triple<String, String, String>, Bundle?>() {

    override fun createIntent(
        context: Context,
        input: Triple<String, String, String>
    ): Intent {

        return Intent(
            context,
            PatientProfileActivity::class.java
        )
            .putExtra("loginId", input.first)
            .putExtra("orgId", input.second)
            .putExtra("patientContextId", input.third)
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Bundle? {
        // Any non-OK code, including finish() without setResult, yields null.
        if (resultCode != Activity.RESULT_OK) {
            return null
        }
        return intent?.extras
    }

    companion object {
        const val PATIENT_CONTEXT = "patient_context"

        const val CARE_TEAM = "care_team"

        const val IS_NEW_CONVERSATION = "is_new_conversation"
    }
}
