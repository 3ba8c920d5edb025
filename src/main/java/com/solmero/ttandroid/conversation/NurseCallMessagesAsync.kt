/*
 * Reads nurse call messages for an organization, optionally filtered by status, on the IO
 * dispatcher and passes them, or any thrown error, to the listener.
 */
package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getNurseCallMessagesAsync(listener: GenericActionListener<List<Message>?, Throwable>, manager: ConversationManager,
	orgId: String, status: Message.Status?) {
	try {
		val messages = withContext(Dispatchers.IO) {
			// A null readable database yields an empty list rather than a failure.
			manager.tt.databaseHelper.readableDatabase?.let {
				DB.getNurseCallMessages(it, orgId, status)
			} ?: emptyList()
		}
		listener.onResult(messages)
	} catch (t: Throwable) {
		listener.onFail(t)
	}
}
