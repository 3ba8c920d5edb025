/*
 * Sends one status change for a set of message ids to the messaging service as background work.
 * The companion's enqueue splits the ids into batches and queues one request per batch. Each
 * request stores the login user id, the status name and the ids as input data, and it runs only
 * when the network is connected. doWork reads that data back under the same keys, so buildRequest
 * and doWork must agree on those keys. Before making the call, doWork checks the logged-in user
 * and hibernation mode.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.message.UpdateMessageStatusRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UpdateMessageStatusWorker @JvmOverloads constructor(
    appContext: Context,
    params: WorkerParameters,
    private val tt: TT = TT.getInstance()
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val loginUserId = inputData.getString("login_user_id")
        // If a different user is logged in, or none is, the work fails for good, so a batch is
        // never sent under another account.
        if (tt.accountManager.userId != loginUserId) return Result.failure()

        // While hibernation mode is on, the work stays queued and is retried later without any
        // request being made.
        if (tt.accountManager.isHibernationModeOn) return Result.retry()

        // A missing key makes the non-null assertion throw, and an unknown name makes valueOf
        // throw. Both end in a permanent failure, since a retry would read the same bad input.
        val messageStatus: Message.Status = try {
            Message.Status.valueOf(inputData.getString(INPUT_MESSAGE_STATUS)!!)
        } catch (e: Exception) {
            Timber.e(e, "Error getting message status")
            NonFatalErrorReporter.reportException(e)
            return Result.failure()
        }

        // Only a missing array fails here. An empty array still goes through to the request.
        val messageIds = inputData.getStringArray(INPUT_MESSAGE_IDS)?.toList() ?: return Result.failure()

        return try {
            // The blocking HTTP call runs on the IO dispatcher. Any exception it throws falls into
            // the catch below.
            withContext(Dispatchers.IO) {
                HttpUtils.executeOrThrow(
                    tt.httpManager.messagingService.updateMessageStatus(
                        UpdateMessageStatusRequest(messageStatus, messageIds)
                    )
                )
            }
            Timber.d("Updated %d message statuses to %s", messageIds.size, messageStatus)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error updating %d message statuses to %s", messageIds.size, messageStatus)
            NonFatalErrorReporter.reportException(e)
            // WorkManagerUtil.isFailure decides whether to drop this batch for good. Every other
            // exception schedules a retry.
            if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        const val INPUT_MESSAGE_STATUS = "message_status"
        const val INPUT_MESSAGE_IDS = "message_ids"
        private const val MAX_MESSAGE_IDS = 250

        fun enqueue(workManager: WorkManager, userId: String, messageStatus: Message.Status, messageIds: Collection<String>) {
            // For example, 600 ids become batches of 250, 250 and 100, so three separate requests
            // succeed or retry on their own.
            if (messageIds.size > MAX_MESSAGE_IDS) {
                messageIds.chunked(MAX_MESSAGE_IDS).forEach { batch ->
                    workManager.enqueue(buildRequest(userId, messageStatus, batch))
                }
            } else {
                workManager.enqueue(buildRequest(userId, messageStatus, messageIds))
            }
        }

        private fun buildRequest(loginUserId: String, status: Message.Status, messageIds: Collection<String>):
                OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(UpdateMessageStatusWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(loginUserId))
                .setInputData(
                    Data.Builder()
                        .putString("login_user_id", loginUserId)
                        .putString(INPUT_MESSAGE_STATUS, status.name)
                        .putStringArray(INPUT_MESSAGE_IDS, messageIds.toTypedArray())
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
