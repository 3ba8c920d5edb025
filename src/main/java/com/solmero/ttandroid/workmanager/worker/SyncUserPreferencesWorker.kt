/*
 * Schedules and runs a background job that fetches one user's preferences from the server and
 * stores them through the settings manager. The companion enqueues a network-bound one-time
 * request as unique work named after the user id. doWork first checks that the request still
 * belongs to the signed-in account. It then downloads, checks and saves the preferences on the IO
 * dispatcher, and maps any error to failure or retry.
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
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyncUserPreferencesWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {

    companion object {

        /**
         * KEEP means a request for a user who already has this work queued or running is dropped,
         * so at most one unfinished run exists per user.
         */
        fun enqueue(workManager: WorkManager, userId: String): Operation {
            return workManager.enqueueUniqueWork(
                getUniqueWorkName(userId),
                ExistingWorkPolicy.KEEP,
                getOneTimeWorkRequest(userId))
        }

        fun getOneTimeWorkRequest(loginUserId: String): OneTimeWorkRequest {

            return OneTimeWorkRequest.Builder(SyncUserPreferencesWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(loginUserId))
                .setInputData(Data.Builder().putString("login_user_id", loginUserId).build())
                .setConstraints(
                    Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build())
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()
        }

        fun getUniqueWorkName(userId: String): String {
            return "SyncUserPreferencesWorker:$userId"
        }
    }

    override suspend fun doWork(): Result {
        // A request with no user id can never match an account, so it fails at once instead of
        // retrying.
        val userId = inputData.getString("login_user_id") ?:return Result.failure()
        // If the account has changed since the request was enqueued, the request fails, so one
        // user's preferences are never written into another user's session.
        if (TT.getInstance().accountManager.userId != userId) {
            return Result.failure()
        }
        if (TT.getInstance().accountManager.isHibernationModeOn) return Result.retry()
        try {
            withContext(Dispatchers.IO) {
                // throwIfNotSuccessful runs before the reply is read, so an unsuccessful response
                // goes to the catch block and does not reach insertUserPreferences.
                val reply = TT.getInstance().httpManager.getUserPreferencesRequest(userId).also {
                    HttpUtils.throwIfNotSuccessful(it)
                }.optJSONObject(
                    "reply")

                TT.getInstance().settingsManager.insertUserPreferences(reply)
            }
            Timber.d("Updated user preferences")

        } catch (e: Exception) {
            Timber.e(e, "Error getting user preferences")
            NonFatalErrorReporter.reportException(e)
            // The same exception is logged and reported whichever result is returned, and
            // isFailure alone chooses between a permanent stop and a retry.
            return if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
        return Result.success()
    }
}
