/*
 * Registers a device push token with the server in the background, for the user who was logged in
 * when the work was scheduled. The token is sent twice, once as a regular token and once with the
 * VoIP type. Callers use enqueue, which packs the user id, token and service type into input data.
 * It schedules the request under a per-user unique name, replacing any unfinished request for that
 * user. When the work runs, doWork checks the input against the current account, sends both
 * registrations at the same time and maps the outcome to success, retry or failure.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.models.request.auth.RegisterPushTokenRequest
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class SyncPushTokenWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        // The stored id is compared with the current account's id. If they differ, the token
        // belongs to another session, so the work ends without retrying.
        val loginUserId = inputData.getString("login_user_id")
        if (TT.getInstance().accountManager.userId != loginUserId) {
            // user should have been logged out
            return Result.failure()
        }

        // Retry hands the request back to WorkManager to run again later under its backoff policy
        // instead of dropping it.
        if (TT.getInstance().accountManager.isHibernationModeOn) {
            // try again later
            return Result.retry()
        }

        val pushToken = inputData.getString(INPUT_PUSH_TOKEN)
        if (pushToken.isNullOrEmpty()) {
            return Result.failure()
        }

        val pushServiceType = inputData.getString(INPUT_PUSH_SERVICE_TYPE)
        if (pushServiceType.isNullOrEmpty()) {
            return Result.failure()
        }

        // Both requests run as children of withContext, so success needs both to finish. If either
        // throws, the other is cancelled and the exception reaches the catch below.
        return try {
            withContext(Dispatchers.IO) {
                // Register the regular and the VoIP token in parallel
                val regularTokenDeferred = async {
                    HttpUtils.executeOrThrow(
                        TT.getInstance().httpManager.authService.registerPushToken(
                            RegisterPushTokenRequest(
                                pushToken,
                                pushServiceType,
                                null
                            )
                        )
                    )
                }

                val voipTokenDeferred = async {
                    HttpUtils.executeOrThrow(
                        TT.getInstance().httpManager.authService.registerPushToken(
                            RegisterPushTokenRequest(
                                pushToken,
                                pushServiceType,
                                RegisterPushTokenRequest.PushTokenType.VOIP
                            )
                        )
                    )
                }

                regularTokenDeferred.await()
                voipTokenDeferred.await()
            }
            Timber.d("Updated push token")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error updating push token")
            NonFatalErrorReporter.reportException(e)
            // Errors that WorkManagerUtil.isFailure accepts end the work for good; any other error
            // schedules another attempt.
            if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        const val INPUT_PUSH_TOKEN = "push_token"
        const val INPUT_PUSH_SERVICE_TYPE = "push_service_type"

        fun enqueue(
            workManager: WorkManager,
            userId: String,
            pushToken: String,
            pushServiceType: String
        ): Operation {
            // REPLACE cancels an unfinished request with the same unique name, so a newer token
            // supersedes one still waiting for the same user.
            return workManager.enqueueUniqueWork(
                getUniqueWorkName(userId),
                ExistingWorkPolicy.REPLACE,
                getOneTimeWorkRequest(userId, pushToken, pushServiceType)
            )
        }

        fun getUniqueWorkName(userId: String): String {
            // For example, user id "42" gives "SyncPushTokenWorker:42", so each user id gets its
            // own unique-work slot.
            return "SyncPushTokenWorker:" + userId
        }

        fun getOneTimeWorkRequest(
            userId: String,
            pushToken: String,
            pushServiceType: String
        ): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncPushTokenWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(
                    Data.Builder()
                        .putString("login_user_id", userId)
                        .putString(INPUT_PUSH_TOKEN, pushToken)
                        .putString(INPUT_PUSH_SERVICE_TYPE, pushServiceType)
                        .build()
                )
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()
        }
    }
}
