/*
 * Streams attachment-fetched events from the login's event flow to a callback. Collection runs in
 * the view model's scope, so it stops when that scope is cancelled or when the returned Job is
 * cancelled.
 */
package com.solmero.conversation.attachment_preview.views

import androidx.lifecycle.viewModelScope
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.ttandroid.pubsub.event.AttachmentFetchedEvent
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

object AudioPreviewHelper {
    fun collectAttachmentEvents(
        conversationViewModel: ConversationViewModel,
        callback: (AttachmentFetchedEvent) -> Unit
    ): Job = conversationViewModel.viewModelScope.launch {
        conversationViewModel.login.eventsManager.eventsFlow
            .filterIsInstance<AttachmentFetchedEvent>()
            .collect(CallbackCollector(callback))
    }
}
