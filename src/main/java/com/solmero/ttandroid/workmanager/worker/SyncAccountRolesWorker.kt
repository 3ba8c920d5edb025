/*
 * Refreshes account roles for one logged-in user as a network-constrained WorkManager job. The
 * companion enqueues a one-time request that carries the user id as input, under a per-user unique
 * name. doWork then checks that id against the current account before refreshing roles on the IO
 * dispatcher. Its result tells WorkManager whether to stop or reschedule.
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
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SyncAccountRolesWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val loginUserId = inputData.getString("login_user_id")
        // If the account has changed users since the job was queued, or the input id is missing
        // (null), the job fails for good instead of syncing roles for the wrong user.
        if (TT.getInstance().accountManager.userId != loginUserId) {
            return Result.failure()
        }
        if (TT.getInstance().accountManager.isHibernationModeOn) {
            // Hibernation defers the work: retry lets WorkManager reschedule it with backoff
            // rather than drop it.
            return Result.retry()
        }
        return try {
            withContext(Dispatchers.IO) {
                TT.getInstance().accountManager.refreshOrgAndProductRoles()
            }
            Timber.d("Updated account roles")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error updating account roles")
            NonFatalErrorReporter.reportException(e)
            // WorkManagerUtil.isFailure picks which exceptions end the job, and every other
            // exception is retried.
            if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {

        fun enqueue(workManager: WorkManager, userId: String): Operation {
            return workManager.enqueueUniqueWork(
                getUniqueWorkName(userId),
                ExistingWorkPolicy.KEEP,
                getOneTimeWorkRequest(userId))
        }

        fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncAccountRolesWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(Data.Builder().putString("login_user_id", userId).build())
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()
        }

        fun getUniqueWorkName(userId: String) = "SyncAccountRolesWorker:$userId"
    }
}
