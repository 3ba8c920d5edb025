/*
 * Handles notification actions on a worker thread. The intent's action picks the branch, and its
 * loginId extra picks the login. MARK_AS_READ marks the first listed conversation as read through
 * that login's roster and conversation managers. REPLY hands the whole intent to the notification
 * manager for that login.
 */
package com.solmero.notification

import android.app.IntentService
import android.content.Intent
import androidx.annotation.WorkerThread
import com.solmero.ttandroid.api.TT

class NotificationIntentService : IntentService("NotificationIntentService") {

    companion object {
        const val EXTRA_LOGIN_ID = "loginId"
        const val MARK_AS_READ = "MARK_AS_READ"
        const val REPLY = "REPLY"
    }

    @Deprecated("Deprecated in Java")
    @WorkerThread
    override fun onHandleIntent(intent: Intent?) {
        // A null intent, or a missing loginId or action, ends handling silently. Unknown actions
        // are also ignored.
        if (intent == null) return
        val loginId = intent.getStringExtra(EXTRA_LOGIN_ID) ?: return
        val action = intent.action ?: return

        when (action) {
            MARK_AS_READ -> {
                // The ConversationInfoList extra must be present and non-empty. Otherwise !! or
                // first() throws. Only the first entry is marked.
                val conversationList =
                    intent.getParcelableArrayListExtra<ConversationInfo>("ConversationInfoList")!!
                val conversation = conversationList.first()
                // The login must currently be in TT's logins map, or !! throws.
                val login = TT.instance.logins.value[loginId]!!
                val rosterEntry =
                    login.rosterManager.getRosterEntryForInbox(
                        conversation.id,
                        conversation.orgId
                    )
                // Nothing is marked when no roster entry matches the conversation's id and orgId.
                rosterEntry?.let { login.conversationManager.markConversationAsRead(it) }
            }
            REPLY -> {
                val notificationManager = TTNotificationSystem.managerFor(loginId)
                // Has no effect when no notification manager exists for the login.
                notificationManager?.replyToConversation(intent)
            }
        }
    }
}
