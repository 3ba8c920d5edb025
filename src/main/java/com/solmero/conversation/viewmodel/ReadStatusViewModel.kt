/*
 * Keeps a read-status member list adapter in step with one group message. The message id, read
 * from saved state under "message_id", triggers a background load of the message and its status
 * events, which are then passed to the adapter on the view model's scope. The view model also
 * listens on pub/sub for two event types and forwards status events and message updates that match
 * the current id to the adapter. It stops listening in onCleared.
 */
package com.solmero.conversation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.solmero.application.SolmeRoApplication
import com.solmero.conversation.adapter.GroupMessageReadStatusMemberRowAdapter
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.pubsub.TTPubSub
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import androidx.lifecycle.SavedStateHandle
import timber.log.Timber

/**
 * ViewModel that loads the Message and StatusEvents for a group message and notifies the adapter as the
 * status changes.
 */
class ReadStatusViewModel @JvmOverloads constructor(app: Application, savedStateHandle: SavedStateHandle,
                          private val ttPubSub: TTPubSub = TT.getInstance().ttPubSub,
                          private val conversationManager: ConversationManager = TT.getInstance().conversationManager,
                          private val backgroundDispatcher: CoroutineDispatcher = Dispatchers.IO):
    AndroidViewModel(app), TTPubSub.Listener {
    val adapter = GroupMessageReadStatusMemberRowAdapter()

    /**
     * Each change to this value, including one restored from saved state, reruns the load through
     * the observer below.
     */
    val messageId: MutableLiveData<String> = savedStateHandle.getLiveData("message_id")

    init {
        messageId.observeForever {
            // Null or empty ids are skipped, so no lookup runs until an id is set.
            if (it.isNullOrEmpty()) return@observeForever
            loadMessage(it)
        }

        ttPubSub.addListeners(this, *LISTENERS)
    }

    private fun loadMessage(messageId: String) {
        viewModelScope.launch {
            try {
                // Both lookups run on the background dispatcher, which is IO by default; the
                // adapter calls afterwards run back on viewModelScope's main dispatcher.
                val (message, statusEvents) = withContext(backgroundDispatcher) {
                    // A missing message throws, so the catch below logs it and the adapter keeps
                    // its previous contents.
                    val message = conversationManager.getMessage(messageId) ?: throw TTException("Message not found")
                    val statusEvents = conversationManager.getStatusEventsSetForMessage(messageId)
                    message to statusEvents.toList()
                }
                adapter.setMessage(message)
                adapter.setStatusList(statusEvents)
            } catch (e: Exception) {
                Timber.e(e, "Error loading message")
                SolmeRoApplication.logException(e)
            }
        }
    }

    override fun onCleared() {
        ttPubSub.removeListeners(this, *LISTENERS)
    }

    override fun onEventReceived(type: String, obj: Any?) {
        if(type == "statusEventReceived") {
            (obj as Set<StatusEvent>).forEach {
                // Events for other messages are dropped, and each matching event is applied to the
                // adapter in its own coroutine.
                if(it.messageId == messageId.value) {
                    viewModelScope.launch {
                        adapter.updateStatus(it)
                    }
                }
            }
        } else if(type == "TT.messageStatusUpdated") {
            val message = obj as Message
            if(message.messageId != messageId.value) return

            viewModelScope.launch {
                adapter.setMessage(message)
            }
        }
    }

    private companion object {
        private val LISTENERS = arrayOf("statusEventReceived", "TT.messageStatusUpdated")
    }
}
