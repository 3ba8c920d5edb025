package com.solmero.ttandroid.conversation

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.http.GenericActionListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun getMessagesByPageAsync(listener: GenericActionListener<List<Message>?, Throwable>, manager: ConversationManager,
	searchedRosterEntry: RosterEntry, page: Int, lastMsg: Message?) {
	try {
		// The page query runs on the IO dispatcher, and the listener is called back on the
		// caller's dispatcher.
		val messages = withContext(Dispatchers.IO) {
			manager.getMessagesByPage(searchedRosterEntry, page, lastMsg)
		}
		listener.onResult(messages)
	} catch (t: Throwable) {
		listener.onFail(t)
	}
}
