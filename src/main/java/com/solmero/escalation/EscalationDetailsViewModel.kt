/*
 * Loads the message named by the saved-state key "triggered_message_id" and its per-user status
 * events, and hands both to an EscalationDetailsAdapter keyed by user id. If the message has an
 * escalation execution, it also loads statuses for the message that triggered it. From
 * construction until onCleared, the view model listens on pubSub for message updates and status
 * events, then refreshes the adapter's message or merges statuses. fetchLatestReadStatuses
 * requests statuses for both ids in parallel and sets refreshStatusesLiveData to true before the
 * requests and false after. triggeringMessageId stays null until the initial load finds statuses
 * for the triggering message.
 */
package com.solmero.escalation

import androidx.collection.ArrayMap
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class EscalationDetailsViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
    private val conversationManager: ConversationManager,
    private val pubSub: TTPubSub
) : ViewModel(), TTPubSub.Listener {

    private companion object {
        /**
         * init registers and onCleared unregisters these same two event names, and onEventReceived
         * branches on them.
         */
        private val LISTENERS = arrayOf("TT.messageUpdated", "statusEventReceived")

        // Replaces a user's known status only when the incoming one is further along.
        private fun mergeStatusEvents(
            statuses: MutableMap<String, StatusEvent>,
            incomingEvents: Set<StatusEvent>
        ) {
            for (event in incomingEvents) {
                val existing = statuses[event.userId]
                // isAtLeast keeps the stored event when it is already as far along or further, so
                // an equal status never overwrites it.
                if (existing == null || existing.status.isAtLeast(event.status)) {
                    continue
                }
                statuses[event.userId] = event
            }
        }
    }

    private var triggeringMessageId: String? = null
    /**
     * The !! throws during construction if the key is absent, so the screen must be opened with
     * this argument.
     */
    private val triggeredMessageId = savedStateHandle.get<String>("triggered_message_id")!!

    val adapter = EscalationDetailsAdapter()
    val executionLiveData = MutableLiveData<EscalationExecution?>()
    val refreshStatusesLiveData = MutableLiveData<Boolean>()

    init {
        // Listeners are added before the load starts. Until the load finishes, triggeringMessageId
        // is null, so only events for the triggered message pass the filter.
        pubSub.addListeners(this, *LISTENERS)
        loadInitialData()
    }

    private fun loadInitialData() {
        val messageId = triggeredMessageId
        viewModelScope.launch {
            try {
                val message = withContext(dispatchers.io) {
                    conversationManager.getMessage(messageId)!!
                }

                val statusEvents = withContext(dispatchers.io) {
                    conversationManager.getStatusEventsSetForMessage(messageId)
                }

                val statuses = ArrayMap<String, StatusEvent>()
                // Statuses from the set are copied without comparison, so a later entry for the
                // same user replaces an earlier one.
                statusEvents.forEach { statuses[it.userId] = it }

                message.escalationExecution?.triggeringMessageId?.let { triggeringId ->
                    val escalationStatuses = withContext(dispatchers.io) {
                        conversationManager.getStatusEventsSetForMessage(triggeringId)
                    }
                    mergeStatusEvents(statuses, escalationStatuses)
                    // The id is kept only when the triggering message has statuses, and only then
                    // do fetchLatestReadStatuses and the event filter include it.
                    if (escalationStatuses.isNotEmpty()) triggeringMessageId = triggeringId
                }

                setMessage(message)
                adapter.messageStatuses = statuses
            } catch (ex: Exception) {
                Timber.e(ex, "Error loading message")
                SolmeRoApplication.logException(ex)
            }
        }
    }

    fun fetchLatestReadStatuses() {
        viewModelScope.launch {
            refreshStatusesLiveData.value = true

            // Both fetches run concurrently and each switches to the io dispatcher. Each catches
            // its own error, so one failure neither cancels the other nor skips resetting the
            // flag.
            val deferredTriggered = async {
                try {
                    if (triggeredMessageId.isNotEmpty()) {
                        withContext(dispatchers.io) {
                            conversationManager.fetchStatusEventsForMessage(triggeredMessageId)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Error loading triggeredMessageId events")
                }
            }

            val deferredTriggering = async {
                try {
                    if (!triggeringMessageId.isNullOrEmpty()) {
                        withContext(dispatchers.io) {
                            conversationManager.fetchStatusEventsForMessage(triggeringMessageId!!)
                        }
                    }
                } catch (ex: Exception) {
                    Timber.e(ex, "Error loading triggeringMessageId events")
                }
            }

            // The fetch results are discarded here; the adapter changes only through the initial
            // load and onEventReceived.
            deferredTriggered.await()
            deferredTriggering.await()

            refreshStatusesLiveData.value = false
        }
    }

    override fun onCleared() {
        triggeringMessageId = null
        pubSub.removeListeners(this, *LISTENERS)
    }

    override fun onEventReceived(type: String, obj: Any?) {
        if (type == "TT.messageUpdated") {
            // obj is cast without a check, so a non-Message payload under this event name throws
            // ClassCastException.
            val message = obj as Message

            // setMessage writes LiveData.value, which must happen on the main thread, so the call
            // is launched on viewModelScope.
            viewModelScope.launch {
                if (triggeredMessageId.isNotEmpty() && triggeredMessageId == message.messageId) {
                    setMessage(message)
                }
            }

        } else if (type == "statusEventReceived") {
            val updatedStatuses = obj as Set<StatusEvent>
            val messageStatuses = updatedStatuses.filter {
                it.messageId == triggeredMessageId || it.messageId == triggeringMessageId
            }

            // Returns before launching when no event matches either id.
            if (messageStatuses.isEmpty()) return

            viewModelScope.launch {
                // Hides the refresh indicator as soon as a matching status arrives, even while
                // fetchLatestReadStatuses is still waiting.
                refreshStatusesLiveData.value = false

                val firstMessageStatus = messageStatuses.first()
                if (firstMessageStatus.messageId != triggeredMessageId && firstMessageStatus.messageId != triggeringMessageId) return@launch

                val statuses = adapter.messageStatuses
                // Before the initial load has set statuses, matching events seed a fresh map
                // instead of being merged.
                if (statuses == null) {
                    val messages = ArrayMap<String, StatusEvent>()
                    messageStatuses.forEach { messages[it.userId] = it }
                    adapter.messageStatuses = messages

                } else {
                    mergeStatusEvents(statuses, messageStatuses.toSet())
                    adapter.messageStatuses = statuses
                }
            }
        }
    }


    /**
     * Used by the initial load and by message-updated events. executionLiveData receives null when
     * the message has no escalation execution.
     */
    fun setMessage(message: Message) {
        adapter.message = message
        adapter.showEscalationPathLabel = true
        adapter.escalationExecution = message.escalationExecution
        executionLiveData.value = message.escalationExecution
    }
}
