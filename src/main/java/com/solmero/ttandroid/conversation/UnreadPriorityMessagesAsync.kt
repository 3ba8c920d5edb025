/*
 * Fetches the organization's unread received priority messages on the IO dispatcher and delivers
 * them, or any thrown error, to the listener on the caller's context.
 */
package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getUnreadPriorityMessagesReceivedAsync(listener: GenericActionListener<List<Message>?, Throwable>,
	manager: ConversationManager, orgId: String) {
	try {
		val messages = withContext(Dispatchers.IO) {
			manager.getUnreadPriorityMessagesReceived(orgId)
		}
		listener.onResult(messages)
	} catch (t: Throwable) {
		listener.onFail(t)
	}
}
