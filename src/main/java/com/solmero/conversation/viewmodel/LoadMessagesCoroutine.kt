/*
 * Fetches one page of messages for a roster entry through the conversation manager, with a null
 * final argument.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

suspend fun ConversationViewModel.loadMessagesCoroutine(
    rosterEntry: RosterEntry,
    page: Int,
): List<Message> {
    return tt.conversationManager.getMessagesByPage(rosterEntry, page, null)
}
