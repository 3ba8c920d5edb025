/*
 * Launches the EULA viewer activity with a login id, an org id and a flag, and reads that flag
 * back as the result. A canceled run or a missing result intent yields null, so the caller can
 * tell it apart from false.
 */
package com.solmero.webviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.webviewer.viewmodel.EulaViewerViewModel

class EulaViewerContract: ActivityResultContract<Triple<String, String, Boolean>, Boolean?>() {
    companion object {
        const val HANDLE_INTENTS = "handle_intents"
    }

    override fun createIntent(context: Context, input: Triple<String, String, Boolean>): Intent {
        return Intent(context, EULAViewerActivity::class.java).also {
            it.putExtra(EulaViewerViewModel.LOGIN_ID, input.first)
            it.putExtra(EulaViewerViewModel.ORG_ID, input.second)
            // The same extra key carries the flag both in and out.
            it.putExtra(HANDLE_INTENTS, input.third)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): Boolean? {
        return if (resultCode != Activity.RESULT_OK || intent == null){
            null
        } else {
            intent.getBooleanExtra(HANDLE_INTENTS, false)
        }
    }
}
