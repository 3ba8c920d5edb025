/*
 * Shows the remote wipe notice on the current activity, or does nothing if there is none. A null
 * or empty username gives the generic message; otherwise the account message is formatted with the
 * username. The OK button only dismisses the dialog.
 */
package com.solmero.application.plugins

import android.app.Application
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.fcm.GenericActivityLifecycleTracker

class RemoteWipeDialogTask(private val username: String?, private val app: Application) {
    fun show() {
        GenericActivityLifecycleTracker.currentActivity?.let { activity ->
            val message = if (username.isNullOrEmpty()) {
                app.getString(com.solmero.sdk_common.R.string.remote_wipe_message)
            } else {
                app.getString(com.solmero.sdk_common.R.string.remote_wipe_account_message, username)
            }
            MaterialAlertDialogBuilder(activity)
                .setTitle(com.solmero.sdk_common.R.string.remote_wipe_title)
                .setMessage(message)
                .setPositiveButton(com.solmero.utils.ui.R.string.ok, null)
                .show()
        }
    }
}
