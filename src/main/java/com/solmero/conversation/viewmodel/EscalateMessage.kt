package com.solmero.conversation.viewmodel

internal fun ConversationViewModel.EscalateMessage(conversationId: String?, messageId: String?) {
        // Both ids may be null and are forwarded without any checks.
        tt.conversationManager.escalateExistingMessage(conversationId, messageId)
    }
