/*
 * Opens the web viewer on a URL and turns a returned deeplink string into a PendingAction.
 */
package com.solmero.webviewer

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.activity.result.contract.ActivityResultContract
import com.solmero.deeplinking.PendingAction
import com.solmero.deeplinking.PendingActions.PendingActionCreatorFactory

class PendingActionContract : ActivityResultContract<String, PendingAction?>() {
    override fun createIntent(context: Context, input: String): Intent {
        return Intent(context, WebViewerActivity::class.java).also {
            it.putExtra("url", input)
        }
    }

    override fun parseResult(resultCode: Int, intent: Intent?): PendingAction? {
        if(resultCode != Activity.RESULT_OK) return null
        // A non-OK result, a null intent or no deeplink extra all give null; otherwise the string
        // is parsed as a Uri before the lookup.
        val action = intent?.getStringExtra("deeplink")
        return if(action != null) PendingActionCreatorFactory().createPendingActionCreator(Uri.parse(action)) else null
    }
}
