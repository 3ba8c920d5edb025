package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

/**
 * The page size is fixed at 100, and entry and message are forwarded as given.
 */
internal fun ConversationViewModel.MessagesByPageLoader(
        entry: RosterEntry,
        message: Message?,
    ): List<Message?>? = tt.conversationManager.getMessagesByPage(
        entry,
        100,
        message,
    )
