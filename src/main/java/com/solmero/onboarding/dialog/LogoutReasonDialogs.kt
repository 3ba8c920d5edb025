/*
 * Maps a logout reason to an alert and shows it at once, returning the shown dialog, or null when
 * the reason needs none. The network-time alert can open the system date settings. The SDK-reset
 * alert removes the stored reset reason from the main data store when it is dismissed.
 */
package com.solmero.onboarding.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.provider.Settings
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.onboarding.R
import com.solmero.sdk_common.login.LogoutReason
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.storage.datastore.main.IntMainKey
import com.solmero.ttandroid.storage.datastore.main.MainDataStore
import com.solmero.utils.ui.R as U
import timber.log.Timber

object LogoutReasonDialogs {
    fun showLogoutReasonDialog(context: Context, logoutReason: LogoutReason?): AlertDialog? {
        // The when is used as a value and has no else, so every LogoutReason needs a branch. A new
        // value will not compile until it is handled here.
        return when (logoutReason) {
            // Null, user-initiated and Zenvovo logouts give null, so the safe call below shows
            // nothing.
            null,
            LogoutReason.USER_INITIATED,
            LogoutReason.ZENVOVO_LOGOUT -> null

            LogoutReason.REMOTE_WIPE -> MaterialAlertDialogBuilder(context)
                .setTitle(com.solmero.sdk_common.R.string.remote_wipe_title)
                .setMessage(com.solmero.sdk_common.R.string.remote_wipe_message)
                .setPositiveButton(U.string.ok, null)

            LogoutReason.FORCED_LOGOUT_NETWORK_TIME -> MaterialAlertDialogBuilder(context)
                .setTitle(R.string.forced_logout_network_time_title)
                .setMessage(R.string.forced_logout_network_time_message)
                .setPositiveButton(R.string.forced_logout_network_time_button) { _, _ -> openDateSettings(context) }
                .setNegativeButton(U.string.cancel, null)

            LogoutReason.FORCED_LOGOUT_INACTIVITY -> MaterialAlertDialogBuilder(context)
                .setTitle(com.solmero.sdk_common.R.string.you_have_been_logged_out)
                .setMessage(com.solmero.sdk_common.R.string.due_to_inactivity)
                .setPositiveButton(U.string.ok, null)

            // The dismiss listener fires however the dialog closes, including through OK, so the
            // reset reason is removed once the alert has been shown and closed.
            LogoutReason.FORCED_LOGOUT_SDK_RESET -> MaterialAlertDialogBuilder(context)
                .setTitle(com.solmero.sdk_common.R.string.you_have_been_logged_out)
                .setMessage(R.string.sdk_reset_description)
                .setPositiveButton(U.string.ok, null)
                .setOnDismissListener { d: DialogInterface -> clearSdkResetReason(d) }
        }?.show()
    }

    private fun openDateSettings(context: Context) {
        try {
            // If no activity handles the date settings action, the error is logged and a short
            // toast tells the user instead.
            context.startActivity(Intent(Settings.ACTION_DATE_SETTINGS))
        } catch (e: Exception) {
            Timber.e(e, "Date activity not found")
            Toast.makeText(context, R.string.date_activity_not_found, Toast.LENGTH_SHORT).show()
        }
    }

    private fun clearSdkResetReason(d: DialogInterface) {
        // Removes the key inside the data store's edit block, with the editor as the receiver.
        TT.getInstance().mainDataStore.edit { removeSdkResetReason() }
    }

    private fun MainDataStore.MainEditor.removeSdkResetReason() {
        remove(IntMainKey.SDK_RESET_REASON)
    }
}
