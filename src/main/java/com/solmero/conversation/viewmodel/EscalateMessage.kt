/*
 * Asks the conversation manager to escalate an existing message in a conversation.
 */
package com.solmero.conversation.viewmodel

internal fun ConversationViewModel.EscalateMessage(conversationId: String, messageId: String) {
        tt.conversationManager.escalateExistingMessage(conversationId, messageId)
    }
