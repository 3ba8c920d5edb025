/*
 * Gets diagnostics out of the app. It captures logcat into a file, turns that file into a
 * shareable content URI, and opens chooser intents to email attachments or share plain text.
 * getShareableLogcatUri dumps logcat into a file and turns it into a FileProvider URI, which can be
 * handed to emailLogs.
 */
package com.solmero.analytics.log

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.solmero.onboarding.R
import com.solmero.utils.TTTempFileUtil
import com.solmero.utils.TTUtilsForIntents
import java.io.File

object LogUtils {

    /**
     * Start `logcat -f` writing to the given [file], adding `-v [view]` when a view is given, and
     * return the started process.
     */
    fun copyLogcatToFile(file: File, view: String? = null): Process {
        // listOfNotNull drops the -v flag and its value together when no view is given, giving
        // just "logcat -f <path>".
        val cmd = listOfNotNull(
            "logcat",
            "-f",
            file.absolutePath,
            if (view != null) "-v" else null,
            view
        ).toTypedArray()
        // The process is returned without waiting for it, so logcat keeps writing to the file
        // after this returns.
        return Runtime.getRuntime().exec(cmd)
    }

    /**
     * Open a chooser for the contact-support mail intent, attaching the given [uris] if there are
     * any. There is no log processing done in this method.
     */
    fun emailLogs(context: Context, uris: Collection<Uri>) {
        val intent = TTUtilsForIntents.getContactSupportIntent(context, null).apply {
            if (uris.isNotEmpty()) {
                // Several attachments need ACTION_SEND_MULTIPLE with an ArrayList extra. A single
                // attachment stays a plain EXTRA_STREAM on the support intent's own action.
                if (uris.size > 1) {
                    action = Intent.ACTION_SEND_MULTIPLE
                    putParcelableArrayListExtra(Intent.EXTRA_STREAM, ArrayList(uris))
                } else {
                    putExtra(Intent.EXTRA_STREAM, uris.firstOrNull())
                }
                // Lets the chosen mail app read the attached content URIs.
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            }
        }
        context.startActivity(
            Intent.createChooser(intent, context.getString(R.string.settings_help_email_prompt))
        )
    }

    fun getShareTextIntent(text: String): Intent = Intent().apply {
        action = Intent.ACTION_SEND
        putExtra(Intent.EXTRA_TEXT, text)
        type = "text/plain"

    }
    
    fun getShareableLogcatUri(context: Context): Uri {
        val logfile = TTTempFileUtil.getTempDestinationFile(context, "Acme_Logcat.log")
        Runtime.getRuntime().exec(arrayOf("logcat", "-d", "-f", logfile.absolutePath)).waitFor()
        // The authority must match a FileProvider declared for the app, or getUriForFile throws.
        return FileProvider.getUriForFile(context, "com.solmero.fileprovider", logfile)
    }
    
    fun shareText(context: Context, text: String) {
        // A null title leaves the chooser heading to the system default.
        context.startActivity(Intent.createChooser(getShareTextIntent(text), null))
    }
    

}
