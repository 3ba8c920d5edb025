/*
 * Turns a message's attachment into a stream of load states and decides whether attachments may
 * download on their own. getAttachmentFlow checks the local file first and may start a fetch
 * through the conversation manager. It then relays that message's attachment events from the
 * events manager as State values. Fetch progress and results reach callers only through those
 * events.
 */
package com.solmero.sdk_common.message

import android.content.Context
import androidx.annotation.IntRange
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedIntKey
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.conversation.listener.ConversationListener
import com.solmero.ttandroid.pubsub.TTEventsManager
import com.solmero.ttandroid.pubsub.event.AttachmentEvent
import com.solmero.ttandroid.pubsub.event.AttachmentFetchFailedEvent
import com.solmero.ttandroid.pubsub.event.AttachmentFetchedEvent
import com.solmero.ttandroid.pubsub.event.AttachmentFetchingEvent
import com.solmero.ttandroid.pubsub.event.Event
import com.solmero.utils.TTUtils
import java.io.File
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

object LoadAttachmentUtil {

    sealed interface State {
        data object NotLoaded : State
        data object Success : State
        data class Loading(@IntRange(from = 0, to = 100) val progress: Int) : State
        data class Fail(val throwable: Throwable) : State
    }

    /**
     * Both callbacks do nothing, so the outcome of a fetch is read from the event stream instead.
     */
    val simpleListener: ConversationListener = object : ConversationListener {
        override fun onAttachmentFetchFailed(throwable: Throwable, messageId: String) = Unit
        override fun onAttachmentFetched(file: File, messageId: String) = Unit
    }

    fun ConversationManager.getAttachmentFlow(
        messageId: String,
        attachmentFile: File,
        eventsManager: TTEventsManager<Event>,
        downloadIfNeeded: Boolean = false
    ): Flow<State> = flow {
        // A file that exists while a fetch is still running may be incomplete, so Success is
        // emitted at once only when no fetch is in progress; the flow then ends without listening.
        if (attachmentFile.exists() && !isGettingAttachment(messageId)) {
            emit(State.Success)
            return@flow
        }
        // Without a download request or a locally stored attachment, NotLoaded is emitted but
        // events are still collected, so a fetch started elsewhere still updates this flow.
        if (downloadIfNeeded || isAttachmentStoredLocally(messageId)) {
            emit(State.Loading(0))
            getAttachment(attachmentFile.absolutePath, messageId, simpleListener)
        } else {
            emit(State.NotLoaded)
        }
        // Only events for this messageId become states; a fetching event with progress 40 becomes
        // Loading(40).
        eventsManager.eventsFlow
            .filterIsInstance<AttachmentEvent>()
            .filter { it.messageId == messageId }
            .collect {
                emit(
                    when (it) {
                        is AttachmentFetchingEvent -> {
                            State.Loading(it.progress)
                        }

                        is AttachmentFetchedEvent -> State.Success
                        is AttachmentFetchFailedEvent -> State.Fail(it.throwable)
                        else -> return@collect
                    }
                )
            }
    }

    fun isAutoDownloadAllowed(
        context: Context,
        sharedDataSaver: SharedDataSaver = SharedDataSaver(context)
    ): Boolean {
        // 0 = never, 1 = only when large data usage is not limited, 2 = always
        val policy = sharedDataSaver.get(
            SharedIntKey.AUTO_DOWNLOAD_ATTACHMENTS_POLICY,
            2,
        )
        // If no policy is stored, it defaults to 2 and downloads are allowed; any stored value
        // outside 0..2 throws.
        return when (policy) {
            0 -> false
            1 -> !TTUtils.shouldLimitLargeDataUsage(context)
            2 -> true
            else -> throw IllegalArgumentException("Unexpected option: $policy")
        }
    }
}
