/*
 * Runs the paged message query on the IO dispatcher and reports the list, or any thrown error, to
 * the listener once back on the caller's context.
 */
package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getMessagesByPageAsync(listener: GenericActionListener<List<Message>?, Throwable>, manager: ConversationManager,
	entry: RosterEntry, pageSize: Int, topMessage: Message?) {
	try {
		val messages = withContext(Dispatchers.IO) {
			manager.getMessagesByPage(entry, pageSize, topMessage)
		}
		listener.onResult(messages)
	} catch (t: Throwable) {
		// This also catches exceptions thrown by onResult itself.
		listener.onFail(t)
	}
}
