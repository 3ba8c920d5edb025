/*
 * Provides two message actions shared by the conversation dialogs. Resending records resend
 * analytics, then asks the conversation manager to resend by message id. Showing details opens a
 * dialog whose email button launches a chooser for a support email.
 */
package com.solmero.conversation.dialog

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import com.solmero.R
import com.solmero.analytics.SendMessageAnalyticAssistant
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.api.TT
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUserMetadataUtil
import com.solmero.utils.TTUtilsForIntents

object DialogActions {
    @JvmStatic
    fun resendMessage(message: Message) {
        SendMessageAnalyticAssistant.INSTANCE.addResendMessageAnalytics(message)
        TT.getInstance().conversationManager.resendMessage(message.messageId)
    }

    @JvmStatic
    fun showMessageDetails(context: Context, message: Message) {
        val messageDetailInfo = TTUserMetadataUtil.getMessageDetailsString(context, message)
        TTAlertsUtil.getDialogWithTitleLongMessageAndTwoActions(context,
            context.getString(R.string.message_details_title),
            messageDetailInfo,
            context.getString(R.string.message_details_done),
            null,
            context.getString(R.string.message_details_email),
            DialogInterface.OnClickListener { dialog, which ->
                val subject = context.getString(R.string.settings_help_email_subject)
                // The same details string shown in the dialog becomes the body of the support
                // email, so the email carries exactly what the user saw.
                context.startActivity(Intent.createChooser(TTUtilsForIntents.getContactSupportIntent(context, subject, messageDetailInfo, null), context.getString(R.string.settings_help_email_prompt)))
            }
        ).show()
    }
}
