/*
 * Builds the alert for a pending account. Its help button opens a pre-filled support e-mail
 * through the app navigation, and its dismiss button just closes it.
 */
package com.solmero.onboarding.dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.navigation.AppNavigation
import com.solmero.onboarding.R
import timber.log.Timber

/**
 * Builds the alert shown when the user's account is pending and cannot sign in,
 * offering a way to contact support.
 */
fun getDomainBlockedDialog(context: Context, accountId: String?, appNavigation: AppNavigation): AlertDialog {
    return MaterialAlertDialogBuilder(context)
        .setMessage(R.string.pending_user_error)
        .setNegativeButton(
            com.solmero.utils.ui.R.string.alert_dialog_dismiss_button_text,
            null
        )
        .setPositiveButton(
            com.solmero.utils.ui.R.string.alert_dialog_help_button_text
        ) { _, _ -> openSupportEmail(context, accountId, appNavigation) }
        .create()
}

/**
 * Open the <em>Contact Support</em> e-mail app with the relevant information
 * pre-filled. Logs an error if no e-mail app can be opened.
 */
private fun openSupportEmail(context: Context, accountId: String?, appNavigation: AppNavigation) {
    val emailTitle = context.getString(R.string.pending_users_email_subject_text)
    // The account id fills the body's format argument, so support can see which account is
    // pending.
    val emailBody = context.getString(R.string.pending_users_email_body_text, accountId)
    val emailIntent = appNavigation.getContactSupportIntent(context, emailTitle, emailBody)
    try {
        // Any exception from starting the activity is caught, so tapping help never crashes the
        // dialog's host.
        context.startActivity(emailIntent)
    } catch (e: Exception) {
        // no email application available to open, log it.
        Timber.e(e, "Unable to open email application")
    }
}
