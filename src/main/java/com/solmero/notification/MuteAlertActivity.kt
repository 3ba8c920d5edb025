/*
 * Shows a dialog that lets the user pick a mute duration for the conversations carried in the
 * launching intent, then finishes. Both onCreate and onNewIntent read the ConversationInfo list
 * and build the dialog through showMuteDialog. The shared dismissListener finishes the activity
 * whenever the dialog goes away, including after an item is chosen. The inApp flag is captured
 * once, kept across recreation via onSaveInstanceState, and decides whether PIN checks are
 * skipped.
 */
package com.solmero.notification

import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.solmero.R
import com.solmero.settings.activities.logic.PinSecurity
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTConstants

class MuteAlertActivity : AppCompatActivity(), PinSecurity.PinIgnorable {

    /**
     * Captured at first creation and then restored from saved state, so a recreated activity keeps
     * the original value instead of querying TTNotificationManager again.
     */
    private var inApp: Boolean = false
    private var dialog: AlertDialog? = null

    private val dismissListener = DialogInterface.OnDismissListener { di -> finishOnDismiss(this@MuteAlertActivity, di) }

    public override fun isPinIgnored(): Boolean {
        return !inApp
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val conversationInfo  = intent.getParcelableArrayListExtra<ConversationInfo>(NotificationBroadcastReceiver.EXTRA_CONVERSATION_INFO_LIST)
        if(conversationInfo.isNullOrEmpty()) {
            finish()
            return
        }

        inApp = savedInstanceState?.getBoolean("keyIsInApp") ?: TTNotificationManager.isInApp()

        dialog = showMuteDialog(this, conversationInfo, dismissListener)
    }

    /**
     * The old listener is detached before dismissing so that replacing the dialog does not finish
     * the activity that is about to show the new one.
     */
    override fun onNewIntent(intent: Intent) {
        dialog?.apply {
            setOnDismissListener(null)
            dismiss()
        }
        super.onNewIntent(intent)
        setIntent(intent)
        val currentConversationInfo = this.intent.getParcelableArrayListExtra<ConversationInfo>(NotificationBroadcastReceiver.EXTRA_CONVERSATION_INFO_LIST)

        if(currentConversationInfo != null) {
            dialog = showMuteDialog(this, currentConversationInfo, dismissListener)
        } else {
            finish()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean("keyIsInApp", inApp)
    }

    companion object {
        private fun finishOnDismiss(activity: MuteAlertActivity, di: DialogInterface) {
            activity.finish()
        }

        private fun showMuteDialog(context: Context, rosterEntries: List<ConversationInfo>, listener: DialogInterface.OnDismissListener): AlertDialog {
            val resources = context.resources
            // The list size is both the plural quantity and the format argument, so three entries
            // select the form for 3 and insert 3.
            val titleRes = resources.getQuantityString(R.plurals.mute_conversation_alert_title_plurals, rosterEntries.size, rosterEntries.size)
            val items = resources.getTextArray(R.array.mute_conversation_options)
            return TTAlertsUtil.getBlankAlertDialogBuilder(context)
                    .setTitle(titleRes)
                    .setItems(items) { di, i -> muteConversations(rosterEntries, di, i) }
                    .setOnDismissListener(listener)
                    .create().apply {
                        show()
                    }
        }

        private fun muteConversations(rosterEntries: List<ConversationInfo>, di: DialogInterface, i: Int) {
            // The tapped row index is used directly as an index into MUTE_OPTIONS, so the order of
            // mute_conversation_options must match it: tapping row 0 mutes for MUTE_OPTIONS[0].
            val muteDuration = TTConstants.IntegerConstants.MUTE_OPTIONS[i]
            TTNotificationManager.muteList(rosterEntries, muteDuration, "Notification")
        }
    }
}
