/*
 * Opens the patient context search activity for a login id and org id and turns its result into an
 * optional PatientContext. The first value of the input pair goes under LOGIN_ID and the second
 * under ORG_ID.
 */
package com.solmero.search_patient_context.search

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.network.model.response.patientcontext.PatientContext

class PatientContextSearchActivityContract :
    ActivityResultContract<Pair<String, String>, PatientContext?>() {
    override fun createIntent(context: Context, input: Pair<String, String>): Intent =
        Intent(context, PatientContextSearchActivity::class.java)
            .putExtra(LOGIN_ID, input.first)
            .putExtra(ORG_ID, input.second)

    /**
     * Yields null for any canceled result, such as a back press, or when no intent came back.
     */
    override fun parseResult(resultCode: Int, intent: Intent?): PatientContext? {
        return if (resultCode == Activity.RESULT_OK && intent != null) {
            intent.getParcelableExtra(PATIENT_CONTEXT)
        } else {
            null
        }
    }

    companion object {
        const val LOGIN_ID = "login_id"
        const val ORG_ID = "org_id"
        /**
         * Shared with the activity, which writes the selected patient under this key.
         */
        const val PATIENT_CONTEXT = "patient_context"
    }
}
