/*
 * Keeps a list of attachment summaries for one roster and org. The list is filled once from the
 * login's Room database on the IO dispatcher and then patched as message events arrive. Two
 * collectors on the login's event flow feed it: one applies added, updated and removed messages on
 * the main dispatcher, and the other appends sent messages. Every change builds a new list and
 * assigns it to the state flow, so observers always get whole snapshots.
 */
package com.solmero.conversation.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.conversation.adapter.AttachmentInfo
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.MessageAddedEvent
import com.solmero.ttandroid.pubsub.event.MessageEvent
import com.solmero.ttandroid.pubsub.event.MessageSentEvent
import com.solmero.ttandroid.pubsub.event.MessageUpdatedEvent
import com.solmero.ttandroid.pubsub.event.MessagesRemovedEvent
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * ViewModel for the conversation detail attachments page.
 *
 * Loads attachment messages from the database on init and maintains the list
 * with direct incremental updates driven by [MessageAddedEvent], [MessageUpdatedEvent],
 * [MessagesRemovedEvent] and [MessageSentEvent].
 */
@HiltViewModel
class ConversationDetailAttachmentPageViewModel @Inject constructor (
    tt: TT,
    savedStateHandle: SavedStateHandle,
    val dispatcherProvider: DispatcherProvider
) : ViewModel() {

    /**
     * Construction throws if "loginId", "rosterId" or "orgId" is missing from saved state, or if
     * no login is registered under that id.
     */
    val login: Login = tt.logins.value[savedStateHandle.get<String>("loginId")!!]!!

    val rosterId: String = savedStateHandle.get<String>("rosterId")!!
    val orgId: String = savedStateHandle.get<String>("orgId")!!

    private val mutableAttachments = MutableStateFlow<List<AttachmentInfo>>(listOf())
    val attachments: StateFlow<List<AttachmentInfo>> = mutableAttachments.asStateFlow()

    private val mutableLoading = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = mutableLoading.asStateFlow()

    init {
        // Events start being observed before the load begins, and the load keeps entries that
        // events added before it finishes, after its database result.
        observeEvents()
        loadAttachments()
    }

    private fun loadAttachments() {
        // Set before the coroutine launches, so the flag is already true when the constructor
        // returns.
        mutableLoading.value = true
        viewModelScope.launch {
            val attachmentInfoList = withContext(dispatcherProvider.io) {
                login.databaseHelper.roomDatabase.attachmentDao()
                    .getMessagesWithAttachment(rosterId, orgId)
                    .map { messageWithAttachment -> messageWithAttachment.toMessage().toAttachmentInfo() }
            }
            val loadedIds = attachmentInfoList.map { it.messageId }.toHashSet()
            mutableAttachments.value = attachmentInfoList + attachments.value.filter { it.messageId !in loadedIds }
            mutableLoading.value = false
        }
    }

    private fun observeEvents() {
        viewModelScope.launch(dispatcherProvider.io) {
            login.eventsManager.eventsFlow
                .filterIsInstance<MessageEvent>()
                .collect { event ->
                    withContext(dispatcherProvider.main) {
                        // Only these three event types are handled; any other MessageEvent passes
                        // through with no effect.
                        when (event) {
                            is MessageAddedEvent -> onMessageAdded(event.message)
                            is MessageUpdatedEvent -> onMessageUpdated(event.message)
                            is MessagesRemovedEvent -> onMessagesRemoved(event.messages)
                        }
                    }
                }
        }

        // Sent messages are appended here, separately from the collector above, and only when they
        // belong to this roster and carry an attachment.
        login.eventsManager.eventsFlow
            .collectIn(viewModelScope, FlowCollector { event ->
                if (event is MessageSentEvent && isInRoster(event.message)) {
                    addAttachment(event.message)
                }
            })
    }

    private fun addAttachment(message: Message) {
        // Copies the current list and appends to the end; no check is made for an entry with the
        // same message id.
        mutableAttachments.value = attachments.value.toMutableList().apply {
            add(message.toAttachmentInfo())
        }
    }

    internal fun onMessageAdded(message: Message) {
        if (!isInRoster(message)) return
        // Messages still sending are skipped here so they are appended once, when their sent event
        // arrives.
        if (message.status == Message.Status.SENDING) return // will come via MessageSentEvent
        addAttachment(message)
    }

    internal fun onMessageUpdated(message: Message) {
        if (!isInRoster(message)) return
        val info = message.toAttachmentInfo()
        val current = attachments.value
        // Only entries already in the list are replaced; for example, with [a, b], an update to b
        // replaces index 1, while an update to an unknown id changes nothing.
        val index = current.indexOfFirst { it.messageId == info.messageId }
        if (index >= 0) {
            mutableAttachments.value = current.toMutableList().apply { set(index, info) }
        }
    }

    internal fun onMessagesRemoved(messages: Collection<Message>) {
        // For example, removing b and a message from another roster yields {b}, turning [a, b, c]
        // into [a, c].
        val removedIds = messages.filter { isInRoster(it) }.map { it.id }.toHashSet()
        // Returning early avoids emitting an unchanged list.
        if (removedIds.isEmpty()) return
        mutableAttachments.value = attachments.value.filter { it.messageId !in removedIds }
    }

    private fun isInRoster(message: Message) =
        message.rosterId == rosterId && message.rosterOrgId == orgId && message.attachment != null

    companion object {
        fun Message.toAttachmentInfo(): AttachmentInfo {
            val attachment = attachment!!
            // A null attachment name becomes an empty string.
            return AttachmentInfo(
                senderId,
                attachment.mimeType,
                id,
                attachment.name ?: "",
                expiresAtTime
            )
        }
    }
}
