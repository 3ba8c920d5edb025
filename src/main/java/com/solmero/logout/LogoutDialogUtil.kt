/*
 * Builds a logout confirmation dialog whose positive button runs the caller's callback and whose
 * negative button only dismisses; nothing appears until the caller shows the returned builder,
 * hence CheckResult.
 */
package com.solmero.logout

import android.content.Context
import android.content.DialogInterface

import androidx.annotation.CheckResult

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.utils.ui.R

object LogoutDialogUtil {

    /**
     * The dialog and the button index are ignored; only the callback matters.
     */
    private fun runConfirmCallback(onConfirm: () -> Unit, di: DialogInterface, which: Int) {
        onConfirm()
    }

    @CheckResult
    fun logoutDialog(context: Context, message: String, onConfirm: () -> Unit): MaterialAlertDialogBuilder {
        return MaterialAlertDialogBuilder(context)
            .setTitle(R.string.alert_dialog_logout_title)
            .setMessage(message)
            .setPositiveButton(com.solmero.R.string.settings_logout_message) { di, which -> runConfirmCallback(onConfirm, di, which) }
            .setNegativeButton(R.string.cancel, null)
    }
}
