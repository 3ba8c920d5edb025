/*
 * Fetches one page of messages for a roster entry, using ConversationMainFragment's PAGE_SIZE as
 * the page length.
 */
package com.solmero.conversation.viewmodel

import com.solmero.conversation.fragment.ConversationMainFragment
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

/**
 * The message argument, null included, goes unchanged to getMessagesByPage.
 */
internal fun ConversationViewModel.MessagesByPageLoader(
        entry: RosterEntry,
        message: Message?,
    ): List<Message?>? = tt.conversationManager.getMessagesByPage(
        entry,
        ConversationMainFragment.PAGE_SIZE,
        message,
    )
