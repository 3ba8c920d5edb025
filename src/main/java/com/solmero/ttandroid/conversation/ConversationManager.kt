/*
 * Syncs message status events from the server into the local database, deletes messages and marks
 * them read, runs escalation actions, and hands sends, forwards, resends and recalls to
 * OutgoingMessageManager as android.os.Message objects. Database writes go through a
 * BatchUpdateHelper from tt: work calls writableDbAndStartTransaction, calls onErrorOccurred on
 * failure, and flushBatch always runs in finally. Attachment fetching is a small state machine.
 * getAttachment registers listeners per message id, then uses the decrypted file, decrypts the
 * stored encrypted copy, or downloads. Download results reach the notify methods, which call and
 * then drop the listeners, and HTTP 202 replies trigger delayed retries counted in
 * attachmentRetryCounts. Most public methods launch on TTKtx.instanceScope and return at once,
 * while the @WorkerThread and plain synchronous ones run on the caller's thread.
 */
package com.solmero.ttandroid.conversation

import android.content.ContentValues
import android.content.Context
import androidx.annotation.WorkerThread
import androidx.collection.ArraySet
import androidx.core.os.bundleOf
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.api.TTKtx
import com.solmero.ttandroid.conversation.attachment.AttachmentMimeTypes
import com.solmero.ttandroid.conversation.listener.ConversationListener
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.db.DBKotlinBridge
import com.solmero.ttandroid.exceptions.TTNetworkException
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.http.GenericActionListener
import com.solmero.ttandroid.http.models.request.message.ConfirmEscalationRequest
import com.solmero.ttandroid.http.models.request.message.GetBulkMessageStatusesRequest
import com.solmero.ttandroid.http.models.request.message.SkipEscalationStepRequest
import com.solmero.ttandroid.http.models.request.message.UpdateTypingStatusRequest
import com.solmero.ttandroid.http.models.response.message.GetMessageStatusResponse
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.http.retrofit.MessagingService
import com.solmero.ttandroid.message.ForwardMessageContent
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper
import com.solmero.ttandroid.modules.outgoing.FileEncryptionUtil
import com.solmero.ttandroid.modules.outgoing.OutgoingMessageManager
import com.solmero.ttandroid.modules.outgoing.model.FileDownloadProgress
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.BatchUpdateUtils
import java.io.Closeable
import java.io.File
import java.net.HttpURLConnection
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArraySet
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.json.JSONObject
import timber.log.Timber

/**
 * close() clears only the retry counters; registered listeners and any coroutines already launched
 * are left as they are.
 */
class ConversationManager(internal val tt: TT) : Closeable {

    /**
     * Application context from the SDK config, used to locate encrypted attachment files and to
     * reach the OutgoingMessageManager instance.
     */
    private val context: Context = tt.sdkConfig.context

    /**
     * Retries already scheduled per message id. A missing key means zero, and the entry is removed
     * on success or when retrying stops, so the next getAttachment starts counting from zero
     * again.
     */
    private val attachmentRetryCounts = ConcurrentHashMap<String, Int>()
    /**
     * Listeners waiting per message id. A key being present is what isGettingAttachment reports as
     * a fetch in progress. Every read-check-write is also wrapped in
     * synchronized(attachmentListeners), so checking for a key and inserting one happen as a
     * single step.
     */
    private val attachmentListeners = ConcurrentHashMap<String, CopyOnWriteArraySet<ConversationListener>>()

    /**
     * Blocking call on the caller's thread. If tt has no batch helper, the fetched statuses are
     * discarded; exceptions go to the caller after the batch is marked as failed.
     */
    @WorkerThread
    fun fetchStatusEventsForMessage(messageId: String) {
        Timber.d("Syncing status events from server for message: %s", messageId)
        val response = HttpUtils.executeOrThrow(tt.httpManager.messagingService.getMessageStatus(messageId))
        // The statuses are read before any helper is obtained, so the network round trip happens
        // outside the database transaction.
        val statuses = response.body()!!.reply.statuses
        tt.newBatchUpdateHelper?.let { helper ->
            try {
                val existingMessage = DBDaoUtils.getMessage(helper.writableDbAndStartTransaction, messageId)
                if (existingMessage == null) {
                    Timber.e("Error getting status events for message: Message doesn't exist")
                    // This return leaves the whole function from inside let, but the finally block
                    // still runs flushBatch for the transaction already started above.
                    return
                }
                val statusEvents = buildStatusEvents(existingMessage, statuses)
                saveStatusEvents(helper, statusEvents, existingMessage)
            } catch (e: Exception) {
                helper.onErrorOccurred()
                throw e
            } finally {
                helper.flushBatch()
            }
        }
    }

    /**
     * Only messages that are mine, are not bang messages, have reached the server and are not yet
     * marked as synced get requested, so repeated calls skip messages already saved by
     * saveStatusEvents.
     */
    @WorkerThread
    fun fetchStatusEventsForMessages(messages: Collection<Message>) {
        val messageIds = messages.filter {
            !it.isBang
                    && it.didMessageReachedServer()
                    && it.isMine
                    && !with(StatusEvent) { it.isStatusesSyncedWithServer() }
        }.map(Message::getMessageId)

        // Request a maximum of 50 at once
        for (messageIdsChunked in messageIds.chunked(50)) {
            // For example, 120 eligible ids give three requests of 50, 50 and 20, and each chunk
            // gets its own helper and its own flush.
            val request = GetBulkMessageStatusesRequest(messageIdsChunked)
            val bulkResponse = HttpUtils.executeRawCall(tt.httpManager.messagingService.getMessageStatusBulk(request))

            // A failed or null response only skips this chunk; later chunks are still requested.
            if (bulkResponse == null || !bulkResponse.isSuccessful) {
                Timber.e("Couldn't download statuses")
                continue
            }

            val messageStatuses = bulkResponse.body()!!.reply.messageStatuses
            tt.newBatchUpdateHelper?.let { helper ->
                try {
                    for (messageDetail in messageStatuses) {
                        // Ids the local database doesn't know are skipped without error.
                        val existingMessage = DBDaoUtils.getMessage(helper.writableDbAndStartTransaction, messageDetail.messageId) ?: continue
                        val statuses = messageDetail.statuses
                        // An empty status set skips saving, so the synced flag stays unset and the
                        // message is asked for again on the next call.
                        if (statuses.isEmpty()) {
                            continue
                        }
                        val newStatuses = buildStatusEvents(existingMessage, statuses)
                        saveStatusEvents(helper, newStatuses, existingMessage)
                    }
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    // Rethrowing leaves the loops, so the remaining messages in this chunk and all
                    // later chunks are not processed.
                    throw e
                } finally {
                    helper.flushBatch()
                }
            }
        }
    }

    /**
     * Turns server status JSON into StatusEvents for one message. It drops statuses from the
     * sender, from the role the message was sent as, and from users known locally to be invisible.
     * The result is a HashSet, so events that compare equal collapse into one.
     */
    private fun buildStatusEvents(message: Message, statuses: Set<GetMessageStatusResponse.StatusJson>): Set<StatusEvent> {

        val doNotIncludeUserIds = HashSet<String>()

        // Owner ids associated with the message; statuses from these ids are not included
        doNotIncludeUserIds.add(message.getSenderId())
        // The role id is added only when both the metadata and its roleId are non-null; a message
        // sent without a role excludes just the sender.
        if (message.roleMessageMetadata != null && message.roleMessageMetadata!!.roleId != null) {
            // Also ignore the role the message was sent as
            doNotIncludeUserIds.add(message.roleMessageMetadata!!.roleId!!)
        }

        val statusEvents = HashSet<StatusEvent>(statuses.size)
        for (statusJson in statuses) {
            val statusEvent = StatusEvent(statusJson, message)

            // Throws out message events from my user, or any of my role conversations in case
            // the message was sent there
            if (doNotIncludeUserIds.contains(statusEvent.userId)) {
                continue
            }

            // A user that can't be resolved (null) is kept; only a resolved user with isInvisible
            // set is dropped.
            val user = tt.userManager.getUserSync(statusEvent.userId, statusEvent.userOrgId)

            // Throw out statuses from invisible users
            if (user != null && user.isInvisible) {
                continue
            }

            statusEvents.add(statusEvent)
        }

        return statusEvents
    }

    /**
     * The order matters. Statuses are stored first, and then the user's own ids for the group are
     * read. The message is then updated with the user's statuses and flagged as synced, and only
     * after that is its metadata written, so the stored metadata includes those changes. The
     * message is read back last, so the published update carries the database state.
     */
    private fun saveStatusEvents(helper: BatchUpdateHelper, statusEvents: Set<StatusEvent>, message: Message) {
        val db = helper.writableDbAndStartTransaction
        DB.updateStatusesInDB(db, statusEvents, message.id)
        val myIds = DB.getMyIdsForGroup(db, message.recipientId, message.recipientOrgId)

        BatchUpdateUtils.updateMessageWithMyStatuses(helper, message, statusEvents, myIds)
        // The flag is set on the in-memory message just before messageMetadataJson is read below.
        with(StatusEvent) { message.setStatusesSyncedWithServer(true) }

        val contentValues = ContentValues(1).apply {
            // A null metadata JSON stores null in the msg_metadata column.
            put("msg_metadata", message.messageMetadataJson?.toString())
        }
        DB.updateMessage(db, message.id, contentValues)

        // Both events are queued on the helper instead of being published directly.
        helper.addPubSub("statusEventReceived", statusEvents)
        val updatedMessage = DBDaoUtils.getMessage(db, message.id)
        if (updatedMessage != null) {
            helper.addPubSub("TT.messageStatusUpdated", updatedMessage)
        }
    }

    @WorkerThread
    fun deleteMessage(messageId: String) {
        // An empty id throws IllegalArgumentException before any database work.
        require(messageId.isNotEmpty()) { "messageId cannot be null or 0-length." }

        deleteMessages(setOf(messageId))
    }

    @WorkerThread
    fun deleteMessages(messageIds: Collection<String>) {
        // Returns silently when no batch helper is available. Errors are logged and not rethrown,
        // so the caller can't tell that a delete failed, and the batch is flushed either way.
        val helper = tt.newBatchUpdateHelper ?: return

        try {
            DeleteMessageDBLogic.deleteMessages(helper, messageIds)
        } catch (e: Exception) {
            Timber.e(e, "Error deleting messages")
            helper.onErrorOccurred()
        } finally {
            helper.flushBatch()
        }
    }

    fun isFileTypeSupported(mimeType: String?): Boolean {
        // A null MIME type is unsupported; otherwise the value must appear in the supported set
        // exactly as given.
        return mimeType != null && AttachmentMimeTypes.supportedAttachmentTypes.contains(mimeType)
    }

    fun getSupportedAttachmentTypes(): Set<String> {
        return AttachmentMimeTypes.supportedAttachmentTypes
    }

    /**
     * Fire-and-forget on Dispatchers.IO. A missing helper makes the !! throw, which the outer
     * catch logs and reports as non-fatal. The inner catch only marks the batch as failed and
     * rethrows to that outer handler.
     */
    fun markConversationAsRead(rosterEntry: RosterEntry) {
        TTKtx.instanceScope.launch(Dispatchers.IO) {
            try {
                val helper = tt.newBatchUpdateHelper!!
                try {
                    ReadConversationLogic.markConversationAsRead(helper, rosterEntry, tt)
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    throw e
                } finally {
                    helper.flushBatch()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error marking conversation as read")
                NonFatalErrorReporter.reportException(e)
            }
        }
    }

    /**
     * Same two-level error handling as markConversationAsRead: the batch is flagged and flushed,
     * then the error is logged and reported, never thrown to the caller.
     */
    fun markMessagesRead(messageIds: Array<String>) {
        TTKtx.instanceScope.launch(Dispatchers.IO) {
            try {
                val helper = tt.newBatchUpdateHelper!!
                try {
                    ReadMessagesLogic.markMessagesAsRead(helper, messageIds, tt)
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    throw e
                } finally {
                    helper.flushBatch()
                }
            } catch (e: Exception) {
                Timber.e(e, "Error marking messages as read")
                NonFatalErrorReporter.reportException(e)
            }
        }
    }

    /**
     * Launched without an explicit dispatcher, so it runs in the scope's own context; the result
     * or error reaches the caller through the callback.
     */
    fun getUnreadPriorityMessagesReceived(
        orgId: String,
        callback: GenericActionListener<List<Message>?, Throwable>
    ) {
        TTKtx.instanceScope.launch {
            getUnreadPriorityMessagesReceivedAsync(callback, this@ConversationManager, orgId)
        }
    }

    /**
     * The optional status is passed through unchanged to getNurseCallMessagesAsync; null is what
     * the two-argument overload sends.
     */
    fun getNurseCallMessages(
        orgId: String,
        status: Message.Status?,
        callback: GenericActionListener<List<Message>?, Throwable>
    ) {
        TTKtx.instanceScope.launch {
            getNurseCallMessagesAsync(callback, this@ConversationManager, orgId, status)
        }
    }

    fun getUnreadPriorityMessagesReceived(orgId: String): List<Message> {
        val dbHelper = tt.databaseHelper
        // Synchronous read on the caller's thread; an unavailable readable database yields an
        // empty list instead of an error.
        return DBKotlinBridge.getUnreadPriorityMessagesReceived(dbHelper.readableDatabase ?: return emptyList(), orgId)
    }

    fun getNurseCallMessages(
        orgId: String,
        callback: GenericActionListener<List<Message>?, Throwable>
    ) {
        // Delegates with a null status.
        return getNurseCallMessages(orgId, null, callback)
    }

    /**
     * Downloads on Dispatchers.IO and writes the file pair through FileEncryptionUtil. On success
     * it notifies listeners and clears the retry count. On failure it removes both files and
     * either schedules a retry or reports the failure.
     */
    private fun retrieveAndSaveAttachment(messageId: String, decrypted: File, encrypted: File) {

        TTKtx.instanceScope.launch(Dispatchers.IO) {

            val result = runCatching {
                val response = HttpUtils.executeOrThrow(tt.httpManager.messagingService.getAttachment(messageId))
                // A successful call with a code other than 200 is turned into a TTNetworkException
                // carrying that code. The body is closed first, and a 202 here is the only case
                // retryOnError will retry.
                if (response.code() != HttpURLConnection.HTTP_OK) {
                    response.body()?.close()
                    throw TTNetworkException("getAttachment didn't return OK (200)", response.code())
                }
                val inputStream = response.body()!!.byteStream()
                val contentLength = response.body()!!.contentLength()
                // One progress object is reused and published again each time it changes.
                val downloadProgress = FileDownloadProgress(messageId, 0)

                FileEncryptionUtil.createEncryptedFile(inputStream, decrypted, encrypted) { bytesRead ->
                    val progress = (bytesRead.toDouble() / contentLength * 100.0).toInt()
                    // Only publish progress in steps of at least 5%
                    if (progress >= downloadProgress.progress + 5) {
                        downloadProgress.progress = progress
                        tt.ttPubSub.publishEvent("fileDownloadProgress", downloadProgress)
                    }
                }
                // The decrypted file becomes the success value of runCatching.
                decrypted
            }

            val exception = result.exceptionOrNull()
            if (exception == null) {
                Timber.v("retrieveAndSaveAttachment continueWith task is not faulted")
                val attachment = result.getOrThrow()
                // Listeners are called later on the main thread, not inside this coroutine.
                notifyAttachmentFetched(attachment, messageId)
                // Reset the retry count for this message.
                attachmentRetryCounts.remove(messageId)
            } else {
                // Clean up temporary files in case they were written to disk before error occurred.
                Util.deleteFile(decrypted)
                // Both files are deleted even when the failure came before anything was written.
                Util.deleteFile(encrypted)

                // If fetch failed, see if we should retry, otherwise notify the conversation listener
                // for this messageId that the fetch failed after all retry attempts.
                if (retryOnError(exception, decrypted.path, messageId)) {
                    // Listeners stay registered while a retry is pending, so isGettingAttachment
                    // stays true and new getAttachment calls for this id join instead of starting
                    // a second download.
                    Timber.v("retrieveAndSaveAttachment ABOUT TO RETRY %s", messageId)
                } else {
                    Timber.v("retrieveAndSaveAttachment all retries FAILED")
                    // Clears the counter so that a later explicit getAttachment starts a fresh
                    // cycle of retries.
                    attachmentRetryCounts.remove(messageId)
                    notifyAttachmentFailed(exception, messageId)
                }
            }
        }
    }

    /**
     * Runs on the main thread. Each waiting listener gets the error, and then the key is removed,
     * which ends the in-progress state. Because this happens under the same lock as
     * addAttachmentListener, a listener added concurrently is either notified here or starts a new
     * fetch.
     */
    internal fun notifyAttachmentFailed(error: Throwable, messageId: String) {
        Timber.v("notifyGetAttachmentFailed %s", messageId)
        TTKtx.instanceScope.launch(Dispatchers.Main) {
            synchronized(attachmentListeners) {
                val listeners = attachmentListeners[messageId]
                listeners?.forEach { listener -> listener.onAttachmentFetchFailed(error, messageId) }
                attachmentListeners.remove(messageId)
            }
        }
    }

    /**
     * Same flow as notifyAttachmentFailed, followed by an attachment_fetched event that is
     * published after the lock is released, even when no listener was registered.
     */
    internal fun notifyAttachmentFetched(file: File, messageId: String) {
        Timber.v("notifyGetAttachmentSuccess %s", file.absolutePath)
        TTKtx.instanceScope.launch(Dispatchers.Main) {
            synchronized(attachmentListeners) {
                val listeners = attachmentListeners[messageId]
                listeners?.forEach { listener ->
                    listener?.let {
                        Timber.v("notifyGetAttachmentSuccess listener onAttachmentFetched sent %s", file.absolutePath)
                        it.onAttachmentFetched(file, messageId)
                    }
                }
                attachmentListeners.remove(messageId)
            }
            tt.ttPubSub.publishEvent("attachment_fetched", messageId)
        }
    }

    /**
     * Returns true when the id already had listeners, meaning a fetch is running and the caller
     * should not start another one. Returns false when this call created the entry and the caller
     * must start the fetch. Adding the same listener twice leaves one entry, because the value is
     * a set.
     */
    private fun addAttachmentListener(messageId: String, conversationListener: ConversationListener): Boolean {
        synchronized(attachmentListeners) {
            val conversationListeners = attachmentListeners[messageId]
            return if (conversationListeners != null) {
                Timber.d("putConversationListenerForRetrievingAttachments - adding new listener for message $messageId with id $conversationListener")
                conversationListeners.add(conversationListener)
                true
            } else {
                Timber.d("putConversationListenerForRetrievingAttachments - adding new message id & listener for message $messageId with id $conversationListener")
                val set = CopyOnWriteArraySet<ConversationListener>().apply {
                    add(conversationListener)
                }
                attachmentListeners[messageId] = set
                false
            }
        }
    }

    /**
     * Returns true if there is a retry to be attempted. Returns false if no more retries are to be attempted.
     */
    private fun retryOnError(exception: Throwable, filePath: String, messageId: String): Boolean {
        Timber.d(exception, "retryAttachmentBasedOnError %s", messageId)

        // Only a TTNetworkException with status 202 leads to a retry; every other error ends the
        // fetch at once.
        if (exception is TTNetworkException && exception.status == HttpURLConnection.HTTP_ACCEPTED) {
            return retryAttachmentDownload(filePath, messageId)
        }
        return false
    }

    /**
     * Returns true if there is a retry to be attempted. Returns false if no more retries are to be attempted.
     */
    private fun retryAttachmentDownload(filePath: String, messageId: String): Boolean {
        // The delay grows linearly: attempt 1 waits 3000 ms, attempt 2 waits 6000 ms, up to
        // attempt 5 at 15000 ms. When the stored count is already 5, the next failure returns
        // false, so there are at most five retries after the first try.
        var attemptNumber = attachmentRetryCounts[messageId] ?: 0
        if (attemptNumber >= MAX_ATTACHMENT_FETCH_RETRIES) {
            Timber.d("beginAttachmentRetry HIT MAX RETRY %d", attemptNumber)
            attachmentRetryCounts.remove(messageId)
            return false
        }
        attemptNumber += 1
        val delay = (attemptNumber * 3000).toLong()
        attachmentRetryCounts[messageId] = attemptNumber
        Timber.d("beginAttachmentRetry # %d for messageId %s with delay %d", attemptNumber, messageId, delay)

        TTKtx.instanceScope.launch(Dispatchers.IO) {
            // The delayed follow-up goes to attachmentFetchDelay along with the file path and
            // message id.
            attachmentFetchDelay(delay, this@ConversationManager, filePath, messageId)
        }
        return true
    }

    private fun decryptAttachment(messageId: String, decrypted: File, encrypted: File) {
        // decryptAttachmentFile takes the encrypted file before the decrypted one, the reverse of
        // this method's parameter order.
        TTKtx.instanceScope.launch(Dispatchers.IO) { decryptAttachmentFile(messageId, encrypted, decrypted, this@ConversationManager) }
    }

    fun isAttachmentStoredLocally(messageId: String): Boolean {
        // Checks only that the encrypted copy exists, not its size and not whether a decrypted
        // file exists.
        return AttachmentHelper.getEncryptedFile(context, messageId).exists()
    }

    fun isGettingAttachment(messageId: String): Boolean {
        // True from the moment getAttachment registers a listener until a notify coroutine has run
        // on the main thread.
        synchronized(attachmentListeners) {
            return attachmentListeners.containsKey(messageId)
        }
    }

    fun cancelEscalation(messageId: String) {
        TTKtx.instanceScope.launch(Dispatchers.IO) {
            try {
                val response = HttpUtils.executeOrThrow(tt.httpManager.messagingService.cancelEscalation(messageId))
                // The whole reply map becomes the escalation JSON, unlike escalateExistingMessage,
                // which passes only its escalation child.
                val escalationJson = JSONObject(response.body()!!.reply as Map<*, *>)
                val helper = tt.newBatchUpdateHelper!!
                try {
                    BatchUpdateUtils.updateEscalation(helper, escalationJson)
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    throw e
                } finally {
                    helper.flushBatch()
                }
                Timber.v("cancel escalation success")
            } catch (e: Exception) {
                Timber.e(e, "Couldn't cancel escalation")
                NonFatalErrorReporter.reportException(e)
            }
        }
    }

    fun confirmEscalation(messageId: String, escalationId: String) {
        TTKtx.instanceScope.launch(Dispatchers.IO) {
            try {
                // A message missing from the local database ends the coroutine silently, with no
                // request sent.
                val message: Message = getMessage(messageId) ?: return@launch
                // Copied into a new ArraySet, so adding the user's own id doesn't change the set
                // returned by roleManager.
                val teams: MutableSet<String> = ArraySet(tt.roleManager.getOptedIntoRoleIdsSet(message.rosterOrganizationId))
                // The request covers each role the user has opted into in the message's
                // organization, plus the user.
                teams.add(tt.accountManager.userId!!)
                val response = HttpUtils.executeOrThrow(
                    tt.httpManager.messagingService.confirmEscalation(
                        message.rosterOrganizationId,
                        messageId,
                        escalationId,
                        ConfirmEscalationRequest(teams),
                    )
                )
                val escalationJson = JSONObject(response.body()!!.reply as Map<*, *>)
                val helper = tt.newBatchUpdateHelper!!
                try {
                    BatchUpdateUtils.updateEscalation(helper, escalationJson)
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    throw e
                } finally {
                    helper.flushBatch()
                }
                Timber.v("confirm escalation success")
            } catch (e: Exception) {
                Timber.e(e, "Couldn't confirm escalation")
                NonFatalErrorReporter.reportException(e)
            }
        }
    }

    fun skipEscalationStep(messageId: String, escalationId: String) {
        TTKtx.instanceScope.launch(Dispatchers.IO) {
            try {
                // Same lookup and team set as confirmEscalation, sent as a
                // SkipEscalationStepRequest.
                val message: Message = getMessage(messageId) ?: return@launch
                val teams: MutableSet<String> = ArraySet(tt.roleManager.getOptedIntoRoleIdsSet(message.rosterOrganizationId))
                teams.add(tt.accountManager.userId!!)
                val response = HttpUtils.executeOrThrow(
                    tt.httpManager.messagingService.skipEscalationStep(
                        message.rosterOrganizationId,
                        messageId,
                        escalationId,
                        SkipEscalationStepRequest(teams),
                    )
                )
                val escalationJson = JSONObject(response.body()!!.reply as Map<*, *>)
                val helper = tt.newBatchUpdateHelper!!
                try {
                    BatchUpdateUtils.updateEscalation(helper, escalationJson)
                } catch (e: Exception) {
                    helper.onErrorOccurred()
                    throw e
                } finally {
                    helper.flushBatch()
                }
                Timber.v("skip escalation success")
            } catch (e: Exception) {
                Timber.e(e, "Couldn't skip escalation")
                NonFatalErrorReporter.reportException(e)
            }
        }
    }

    fun recallMessage(messageId: String) {
        require(messageId.isNotEmpty()) { "messageId cannot be null or 0-length." }
        // Taken from the Android message pool. arg1 carries the type code and the bundle carries
        // the id, and the call returns before the recall is processed.
        val o = android.os.Message.obtain()
        o.arg1 = OUTGOING_MESSAGE_TYPE_RECALL
        o.data = bundleOf("msgId" to messageId, "type" to "recall_message")
        OutgoingMessageManager.getInstance(context).sendMessage(o)
    }

    fun sendMessage(rosterEntry: RosterEntry, content: MessageContent): Message {
        // The Message is built and returned at once, so the caller has it before the outgoing
        // queue sends anything.
        val message = content.toMessage(rosterEntry)
        val o = android.os.Message.obtain()
        val data = bundleOf(
            "message" to message,
            "rosterEntry" to rosterEntry,
            "qos" to 1,
        )
        val attachment = content.attachment
        // With an attachment, the file path and the deletion flag go in the bundle and the type
        // switches to the attachment code.
        if (attachment != null) {
            o.arg1 = OUTGOING_MESSAGE_TYPE_SEND_WITH_ATTACHMENT
            data.putString("file", attachment.file.absolutePath)
            data.putBoolean("delete", attachment.shouldDeleteFile)
        } else {
            o.arg1 = OUTGOING_MESSAGE_TYPE_SEND_MESSAGE
        }
        o.data = data
        OutgoingMessageManager.getInstance(context).sendMessage(o)
        return message
    }

    fun forwardMessage(entry: RosterEntry, originalMessage: Message, content: ForwardMessageContent) {
        val message = content.toMessage(entry, originalMessage)
        val o = android.os.Message.obtain()
        // A forward uses the plain send type; the forwardMessage flag and the original id under
        // msgId are what set it apart.
        val data = bundleOf(
            "rosterEntry" to entry,
            "qos" to 1,
            "msgId" to originalMessage.messageId,
            "forwardMessage" to true,
            "message" to message,
        )
        o.arg1 = OUTGOING_MESSAGE_TYPE_SEND_MESSAGE
        o.data = data
        OutgoingMessageManager.getInstance(context).sendMessage(o)
    }

    /**
     * Runs the request on the caller's thread, and request errors reach the caller. getJSONObject
     * throws if the reply has no escalation object. Without a batch helper the server change is
     * made but the local database is left untouched.
     */
    fun escalateExistingMessage(orgId: String, messageId: String) {
        val response = HttpUtils.executeOrThrow(
            tt.httpManager.messagingService.escalateExistingMessage(
                orgId,
                messageId
            )
        )
        val escalationJSON = JSONObject(response.body()!!.reply as Map<*, *>)
        val escalationUpdate = escalationJSON.getJSONObject("escalation")
        val helper = tt.newBatchUpdateHelper ?: return
        try {
            BatchUpdateUtils.updateEscalation(helper, escalationUpdate)
        } catch (e: Exception) {
            helper.onErrorOccurred()
            throw e
        } finally {
            helper.flushBatch()
        }
    }

    fun resendMessage(messageId: String) {
        val o = android.os.Message.obtain()
        o.arg1 = OUTGOING_MESSAGE_TYPE_SEND_MESSAGE
        // Only the id and flags are queued; no Message or RosterEntry is passed.
        o.data = bundleOf(
            "qos" to 1,
            "msgId" to messageId,
            "resendMessage" to true,
        )
        OutgoingMessageManager.getInstance(context).sendMessage(o)
    }

    fun updateTypingStatus(roleId: String?, rosterEntry: RosterEntry, typingStatus: Boolean) {
        // A null id or orgId on the roster entry throws here, before any request is made.
        val id = rosterEntry.id!!
        val orgId = rosterEntry.orgId!!
        // true sends a typing status, false deletes it; either call is enqueued asynchronously
        // with a handler that only logs.
        val call = if (typingStatus) {
            val request = UpdateTypingStatusRequest(id, roleId)
            tt.httpManager.messagingService.sendTypingStatus(orgId, request)
        } else {
            with(MessagingService) { tt.httpManager.messagingService.deleteTypingStatus(id, orgId, roleId) }
        }
        call.enqueue(updateTypingStatusCallback())
    }

    /**
     * The typing status is best effort: a failure is only logged.
     */
    private fun updateTypingStatusCallback() = object : retrofit2.Callback<Void?> {
        override fun onResponse(call: retrofit2.Call<Void?>, response: retrofit2.Response<Void?>) {
            // Any HTTP code, including error codes, arrives here and is only logged.
            Timber.v("updateTypingStatus: %d", response.code())
        }

        override fun onFailure(call: retrofit2.Call<Void?>, t: Throwable) {
            Timber.e(t, "updateTypingStatus")
        }
    }

    override fun close() {
        attachmentRetryCounts.clear()
    }

    fun getMessage(messageId: String): Message? {
        val dbHelper = tt.databaseHelper
        // Returns null when no readable database is available.
        return DBKotlinBridge.getMessage(dbHelper.readableDatabase ?: return null, messageId)
    }

    fun getMessagesByPage(
        entry: RosterEntry,
        pageSize: Int, topMessage: Message?,
        callback: GenericActionListener<List<Message>?, Throwable>
    ) {
        // Same callback pattern as the other async reads, with paging done by the synchronous
        // overload's logic.
        TTKtx.instanceScope.launch {
            getMessagesByPageAsync(callback, this@ConversationManager, entry, pageSize, topMessage)
        }
    }

    fun getMessagesByPage(
        entry: RosterEntry,
        pageSize: Int,
        topMessage: Message?
    ): List<Message> {
        // With no topMessage, both the series and the sequence are passed as -1.
        val lastSeries = topMessage?.sortSeries ?: -1
        val lastSequence = topMessage?.sortNumber ?: -1
        val dbHelper = tt.databaseHelper
        // The entry's id and orgId must be non-null, or the !! throws.
        return DB.getMessagesByPage(dbHelper.readableDatabase ?: return emptyList(), entry.id!!, entry.orgId!!, pageSize, lastSeries, lastSequence)
    }

    fun doesMessageExistInDB(messageId: String): Boolean {
        val dbHelper = tt.databaseHelper
        // Reports false when the database can't be opened for reading.
        return DB.doesMessageExist(dbHelper.readableDatabase ?: return false, messageId)
    }

    fun getAttachment(filePath: String, messageId: String, conversationListener: ConversationListener?) {
        // If listener for this attachment already exists, we're already trying to fetch it
        if (conversationListener != null && addAttachmentListener(messageId, conversationListener)) {
            // The listener was added to the existing set, so the running fetch will call it
            // through the same notify.
            Timber.d("getAttachment is ALREADY in progress for %s", messageId)
            return
        }
        // filePath is where the decrypted file lives or will be written. A null listener skips
        // registration, so nothing is marked as in progress and the fetch runs even if another one
        // is already running.
        val decrypted = File(filePath)

        // Check if decrypted file has already been saved. If it exists don't create it, just return this file.
        if (decrypted.exists() && decrypted.length() > 0) {
            Timber.d("getAttachment - decrypted file already exists, returning file %s", messageId)
            // A non-empty decrypted file is returned without any download; a zero-length one is
            // treated as missing and rebuilt.
            notifyAttachmentFetched(decrypted, messageId)
            return
        }

        // Check that encrypted attachment is already stored locally. If so, just create & fetch the decrypted file.
        val encrypted = AttachmentHelper.getEncryptedFile(context, messageId)

        Timber.d("getAttachment - checking if encrypted file exists: %s", encrypted.absolutePath)

        // A zero-length encrypted file counts as missing and triggers a new download.
        if (encrypted.exists() && encrypted.length() > 0) {
            Timber.d("getAttachment - encrypted file already exists, about to decrypt file %s", messageId)
            decryptAttachment(messageId, decrypted, encrypted)
        } else {
            Timber.d("getAttachment - Encrypted file isn't available -> retrieve, create, & return decrypted file")
            retrieveAndSaveAttachment(messageId, decrypted, encrypted)
        }
    }

    fun getStatusEventsSetForMessage(messageId: String): Set<StatusEvent> {
        val dbHelper = tt.databaseHelper
        // An unavailable readable database yields an empty set.
        return DB.statusEventsSetForMessage(dbHelper.readableDatabase ?: return emptySet(), messageId)
    }

    companion object {
        /**
         * Type codes carried in arg1 of messages given to OutgoingMessageManager.
         */
        private const val OUTGOING_MESSAGE_TYPE_SEND_MESSAGE = 1
        private const val OUTGOING_MESSAGE_TYPE_SEND_WITH_ATTACHMENT = 2
        private const val OUTGOING_MESSAGE_TYPE_RECALL = 3
        /**
         * Maximum number of delayed retries retryAttachmentDownload schedules per message id.
         */
        private const val MAX_ATTACHMENT_FETCH_RETRIES = 5
    }
}
