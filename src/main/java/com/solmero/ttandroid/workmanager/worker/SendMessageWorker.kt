/*
 * Sends a locally stored outgoing message to the server as a background WorkManager job, then
 * updates the local record from the server's reply. The companion object builds a one-time request
 * that carries the user id, the local message id, an optional original message id and the entity
 * type. It enqueues that request under a unique name per user, roster and org, so sends to one
 * conversation run in sequence. doWork loads the stored message and drops it once the send timeout
 * has passed. sendMessage chooses a forward, attachment or plain send, and the result is written
 * back through a batch helper; errors that WorkManagerUtil rates as failures mark the message
 * failed instead.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.network.model.response.Reply
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Messages
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.conversation.MessageSendUtils
import com.solmero.ttandroid.exceptions.SendMessageExpiredException
import com.solmero.ttandroid.http.models.request.message.SendMessageRequest
import com.solmero.ttandroid.http.retrofit.MessagingService
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.json.JSONException
import retrofit2.Call
import retrofit2.HttpException
import timber.log.Timber

class SendMessageWorker @JvmOverloads constructor(
    private val appContext: Context,
    params: WorkerParameters,
    private val tt: TT = TT.getInstance()
) : CoroutineWorker(appContext, params) {

    /**
     * A missing user id, an unknown login or a blank message id or entity type returns success, so
     * the job is dropped without retrying; hibernation mode returns retry, so the job runs again
     * later.
     */
    override suspend fun doWork(): Result {
        val userId = inputData.getString(KEY_USER_ID) ?: return Result.success()
        val login = tt.logins.value[userId] ?: return Result.success()
        if (login.accountManager.isHibernationModeOn) {
            return Result.retry()
        }

        val sendingMessageId = inputData.getString(KEY_SENDING_MESSAGE_ID)
        if (sendingMessageId.isNullOrEmpty())
            return Result.success()

        val entityType = inputData.getString(KEY_ENTITY_TYPE)
        if (entityType.isNullOrEmpty())
            return Result.success()

        try {
            withContext(Dispatchers.IO) {
                // If the row no longer exists, !! throws here, and the catch block below handles
                // that like any other error.
                val message = login.databaseHelper.roomDatabase.messageDao().getMessage(sendingMessageId)!!.toMessage()

                val nowBeforeNetworkCall = System.currentTimeMillis()
                val msgTime = message.createdTime
                // Example: a message created at 1,000,000 ms is still sent at 1,120,000, but at
                // 1,120,001 the check exceeds 1,000,000 + 120,000 and throws
                // SendMessageExpiredException.
                if (!login.sdkConfig.disableMessageSendTimeout() && (nowBeforeNetworkCall > msgTime + MAX_MESSAGE_SEND_TIME_MS)) {
                    throw SendMessageExpiredException()
                }

                val entry = login.rosterManager.getOrFetchRosterEntry(message.rosterId, message.rosterOrgId, entityType)
                val originalMessageId = inputData.getString(KEY_ORIGINAL_MESSAGE_ID)

                val sentMessage = sendMessage(login, message, originalMessageId)
                // The encrypted attachment is stored under the local sending id, so it is moved to
                // the id the server assigned.
                if (sentMessage.attachment != null) {
                    AttachmentHelper.moveEncryptedFile(appContext, sendingMessageId, sentMessage.id, login.userId)
                }

                val batchHelper = login.newBatchUpdateHelper
                // If updating fails, onErrorOccurred runs before flushBatch in finally, and the
                // rethrow sends the error to the outer catch; the flush always runs.
                try {
                    MessageSendUtils.updateSentMessage(batchHelper, sentMessage, sendingMessageId, entry, login)
                } catch (e: Exception) {
                    Timber.e(e, "Error in batch body")
                    batchHelper.onErrorOccurred()
                    throw e
                } finally {
                    batchHelper.flushBatch()
                }
            }
            Timber.d("Message sent")
            return Result.success()
        } catch (error: Exception) {
            Timber.e(error, "Error sending message")
            // Only errors that WorkManagerUtil.isFailure accepts mark the message failed; other
            // errors skip this, and the result comes from getResult alone.
            if (WorkManagerUtil.isFailure(error)) {
                val batchHelper = login.newBatchUpdateHelper
                try {
                    // A server error text is taken only from an HTTP error response and is null
                    // for any other exception.
                    val serverErrorMessage = if (error is HttpException) error.response()?.let { NetworkExtensions.getServerErrorMessage(it) } else null
                    MessageSendUtils.markMessageAsFailed(batchHelper, sendingMessageId, serverErrorMessage)
                } catch (e: Exception) {
                    Timber.e(e, "Error in batch body")
                    batchHelper.onErrorOccurred()
                    throw e
                } finally {
                    batchHelper.flushBatch()
                }
            }
            return WorkManagerUtil.getResult(error, true)
        }
    }

    @Throws(JSONException::class)
    internal fun sendMessage(login: Login, message: Message, originalMessageId: String?): Message {
        // For a forward, the reply body is unused: the server id is read from the TT-X-Message-Id
        // header, and the local message is copied with that id and SENT status; a null
        // originalMessageId or a missing header throws.
        if (message.isForwarded) {
            val reply = NetworkExtensions.executeOrThrow(MessagingService.forwardMessage(login.httpManager.messagingService, originalMessageId!!, message)).headers()["TT-X-Message-Id"]!!
            return message.copy(id = reply, status = Message.Status.SENT)
        } else if (message.attachment != null) {
            // The attachment call is typed Call<*>, so the body has to be cast to Reply here.
            val reply = NetworkExtensions.executeOrThrow(buildAttachmentCall(message, login)).body()!!
            return parseReplyMessage(reply as Reply, login.userId)
        } else {
            val requestPayload = SendMessageRequest(message)
            val response = NetworkExtensions.executeOrThrow(login.httpManager.messagingService.sendMessage(message.id, requestPayload))
            return parseReplyMessage(response.body()!!, login.userId)
        }
    }

    @Throws(JSONException::class)
    private fun parseReplyMessage(response: Reply, loginId: String): Message {
        // The reply field must be a JsonObject. It is converted to a JSONObject for
        // Messages.fromJson, and only the first element of the result is kept.
        return Messages.fromJson(KotlinxJsonObjectAdapter.toJSONObject(response.reply as JsonObject), loginId, tt.networkConfig).first
    }

    @Throws(JSONException::class)
    private fun buildAttachmentCall(message: Message, login: Login): Call<*> {
        // The multipart request combines the text fields from SendMessageRequest with one file
        // part named "attachment". That part uses the decrypted copy of the file, with the
        // attachment's name, or the file's own name as a fallback, and its MIME type.
        val parts = SendMessageRequest(message).toParts()
        val photoFile = AttachmentHelper.getDecryptedAttachment(message.id, login, appContext)
        if (photoFile == null || !photoFile.isFile)
            throw IllegalArgumentException("Attachment doesn't exist")

        val attachment = message.attachment!!

        val requestBody = photoFile.asRequestBody(attachment.mimeType.toMediaType())
        val fileName = attachment.name ?: photoFile.name
        val filePart = MultipartBody.Part.createFormData("attachment", fileName, requestBody)
        return login.httpManager.messagingService.sendAttachment(message.id, parts, filePart)
    }

    companion object {
        /**
         * APPEND_OR_REPLACE puts the new work after any pending work with the same name; if that
         * chain has failed or been cancelled, the new work replaces it and does not inherit the
         * failure.
         */
        fun enqueue(workManager: WorkManager, userId: String, sendingMessageId: String, originalMessageId: String?, rosterId: String, orgId: String, entityType: String): Operation = workManager.enqueueUniqueWork(
            getUniqueWorkName(userId, rosterId, orgId),
            ExistingWorkPolicy.APPEND_OR_REPLACE,
            getOneTimeWorkRequest(userId, sendingMessageId, originalMessageId, entityType)
        )

        /**
         * The login tag lets all work of one user be found or cancelled together; the work runs
         * only with network access, and keepResultsForAtLeast(0) lets finished work be pruned at
         * once.
         */
        fun getOneTimeWorkRequest(userId: String, sendingMessageId: String, originalMessageId: String?, entityType: String): OneTimeWorkRequest {
            return WorkManagerUtil.setAggressiveBackoff(
                OneTimeWorkRequestBuilder<SendMessageWorker>()
                    .addTag("TC_SDK")
                    .addTag(WorkManagerUtil.getLoginTag(userId))
                    .setInputData(Data.Builder()
                        .putString(KEY_USER_ID, userId)
                        .putString(KEY_SENDING_MESSAGE_ID, sendingMessageId)
                        .putString(KEY_ORIGINAL_MESSAGE_ID, originalMessageId)
                        .putString(KEY_ENTITY_TYPE, entityType)
                        .build()
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS))
                .build()
        }

        /**
         * Example: user u1, roster r9 and org o2 give "SendMessageWorker:u1:r9:o2", so each
         * conversation of a user gets its own queue.
         */
        fun getUniqueWorkName(userId: String, rosterId: String, orgId: String): String {
            return "SendMessageWorker:$userId:$rosterId:$orgId"
        }

        // Messages older than this (counted from creation) are no longer sent, unless the timeout is disabled.
        internal const val MAX_MESSAGE_SEND_TIME_MS = 120_000L

        /**
         * These keys must match between getOneTimeWorkRequest, which writes the input data, and
         * doWork, which reads it.
         */
        internal const val KEY_USER_ID = "login_user_id"
        internal const val KEY_SENDING_MESSAGE_ID = "sending_message_id"
        internal const val KEY_ORIGINAL_MESSAGE_ID = "original_message_id"
        internal const val KEY_ENTITY_TYPE = "entity_type"
    }
}
