/*
 * Holds the attachments exchanged with one participant and drives the profile attachments grid.
 * Assigning participant clears the adapter and starts an asynchronous load whose callback applies
 * results only while that participant is still current. From init until onCleared it listens on
 * TTPubSub for message added, sent, removed and attachment fetched events; each handler posts to
 * the main looper before changing the adapter or LiveData. The empty card and progress bar
 * LiveData mirror the loading state and the adapter's item count.
 */
package com.solmero.profile.fragments

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Pair
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.profile.adapters.AttachmentAdapter
import com.solmero.profile.loaders.ProfileAttachmentsLoader
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.pubsub.TTPubSub
import java.lang.ref.WeakReference
import timber.log.Timber

/**
 * View model responsible for loading and displaying attachments shared between current user and another participant.
 * Listens to relevant notifications and requests to perform different actions on incoming and outcoming attachments.
 */
class AttachmentsProfileViewModel : ViewModel(), TTPubSub.Listener {
    var participant: Participant? = null
        set(newParticipant) {
            // An equal participant is ignored, so re-delivery of the same value does not reload.
            // Null clears the list without loading and leaves the progress bar and empty card as
            // they were.
            if (field != newParticipant) {
                field = newParticipant
                attachmentAdapter.clear()
                newParticipant?.let { participant ->
                    _progressBarState.value = true
                    // The result goes to an AttachmentLoadCallback that captures this participant,
                    // so a load finishing after the participant changed can be recognised as
                    // stale.
                    ProfileAttachmentsLoader.getAllAttachmentsAsync(
                        false,
                        participant.id,
                        participant.orgId,
                        false,
                        AttachmentLoadCallback(this, participant)
                    )
                }
            }
        }
    /**
     * Pub/sub events arrive on the publisher's thread; handlers are posted here so adapter and
     * LiveData.value changes happen on the main thread.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val _emptyCardState = MutableLiveData<Boolean>()
    private val _progressBarState = MutableLiveData<Boolean>()
    /**
     * Created with this view model as its argument; it lives as long as the view model, across
     * fragment view recreation.
     */
    private val attachmentAdapter = AttachmentAdapter(this)

    val adapter: AttachmentAdapter
        get() = attachmentAdapter

    /**
     * observable for the empty card state
     */
    val showEmptyCard: MutableLiveData<Boolean>
        get() = _emptyCardState

    /**
     * observable for progress bar visibility
     */
    val showProgressBar: MutableLiveData<Boolean>
        get() = _progressBarState

    companion object {
        /**
         * The same array is used to add and remove listeners, so registration and unregistration
         * stay in sync.
         */
        private val LISTENERS = arrayOf(
            "TT.messageAdded",
            "msg_sent_to_server",
            "messages_removed",
            "attachment_fetched"
        )
    }

    init {
        TT.getInstance().getTTPubSub().addListeners(this, *LISTENERS)
    }

    private fun isFromCurrentParticipant(message: Message): Boolean {
        val participantId = participant?.id
        // True only when the participant has a non-empty id and orgId and both equal the message's
        // sender id and sender org id; with no participant it is false, so messages sent by anyone
        // else are filtered out.
        return !(TextUtils.isEmpty(participantId) ||
                TextUtils.isEmpty(participant?.orgId) ||
                participantId != message.senderId ||
                participant?.orgId != message.senderOrgId)
    }

    private fun refreshAttachmentInAdapter(messageId: String) {
        adapter.refreshAttachment(messageId)
    }

    private fun addMatchingAttachment(message: Message) {
        if (message.hasAttachment() && isFromCurrentParticipant(message)) {
            adapter.addAttachment(ProfileAttachmentsLoader.AttachmentInfo(message))
            // Any matching addition hides the empty card.
            showEmptyCard.value = false
        }
    }

    private fun handleServerResponse(messageAndId: Pair<String, Message>) {
        // The first element of the pair is not used here; the message is filtered the same way as
        // in addMatchingAttachment.
        val message = messageAndId.second

        if (message.hasAttachment()) {
            if (isFromCurrentParticipant(message)) {
                adapter.addAttachment(ProfileAttachmentsLoader.AttachmentInfo(message))
                showEmptyCard.value = false
            }
        }
    }

    private fun removeAttachmentsFromAdapter(messages: List<Message>) {
        val removedMessageIds = messages
            .filter { it.hasAttachment() && isFromCurrentParticipant(it) }
            .map { it.messageId }
        if (removedMessageIds.isNotEmpty()) {
            removedMessageIds.forEach(adapter::removeAttachment)
        }
        // Checked even when nothing matched, so an already empty list shows the card; a non-empty
        // list never hides it here.
        if (adapter.itemCount == 0) {
            showEmptyCard.value = true
        }
    }

    fun onAttachmentClick() {
        AnalyticsWrapper.trackProfileActionTaken(
            "View Attachment",
            participant as? User
        )
    }

    override fun onCleared() {
        // Unregisters so the pub/sub no longer holds a reference to the cleared view model.
        TT.getInstance().getTTPubSub().removeListeners(this, *LISTENERS)
    }

    override fun onEventReceived(event: String, data: Any?) {
        // Casts are unchecked; data of another type throws ClassCastException on the publisher's
        // thread. Events not listed fall through and are ignored.
        when (event) {
            "msg_sent_to_server" -> {
                @Suppress("UNCHECKED_CAST")
                val msgAndId = data as Pair<String, Message>
                mainHandler.post { handleServerResponse(msgAndId) }
            }
            "messages_removed" -> {
                @Suppress("UNCHECKED_CAST")
                val removedMsgs = data as List<Message>
                mainHandler.post { removeAttachmentsFromAdapter(removedMsgs) }
            }
            "attachment_fetched" -> {
                val messageId = data as String
                mainHandler.post { refreshAttachmentInAdapter(messageId) }
            }
            "TT.messageAdded" -> {
                val message = data as Message
                mainHandler.post { addMatchingAttachment(message) }
            }
        }
    }

    /**
     * Keeps the view model only weakly, so a pending load does not keep a cleared view model
     * alive.
     */
    private class AttachmentLoadCallback(viewModel: AttachmentsProfileViewModel,
                                         val participant: Participant)
        : ProfileAttachmentsLoader.AttachmentLoaderListener {

        private val viewModelRef: WeakReference<AttachmentsProfileViewModel> =
            WeakReference(viewModel)

        override fun onError(exc: Exception) {
            Timber.e(exc, "Couldn't load attachments for profile")
            val viewModel = viewModelRef.get() ?: return
            // A result for an earlier participant is dropped, leaving the progress bar to the
            // newer load.
            if (participant != viewModel.participant) {
                return
            }
            viewModel.showProgressBar.value = false
        }

        override fun onSuccess(attachmentInfoList: List<ProfileAttachmentsLoader.AttachmentInfo>) {
            val viewModel = viewModelRef.get() ?: return
            if (participant != viewModel.participant) {
                return
            }
            // The loaded list replaces the adapter contents; the empty card shows only when the
            // result is empty.
            viewModel.adapter.setAttachments(attachmentInfoList)
            viewModel.showProgressBar.value = false
            viewModel.showEmptyCard.value = viewModel.adapter.itemCount == 0
        }
    }
}
