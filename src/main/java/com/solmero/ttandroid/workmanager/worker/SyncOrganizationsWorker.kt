/*
 * Runs one background pass that refreshes the organization data held by TT's organizationManager,
 * scheduled through WorkManager. The companion builds a network-constrained one-time request
 * tagged with the login. enqueue submits it under a per-user unique name, so at most one sync per
 * user is pending or running. doWork checks the login and the hibernation state before it calls
 * the manager on the IO dispatcher.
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
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyncOrganizationsWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        // Work queued for another login is dropped
        val loginUserId = inputData.getString("login_user_id")
        // A missing input key gives null, which passes this check only when the current userId is
        // also null; failure ends this work with no retry.
        if (TT.getInstance().accountManager.userId != loginUserId) {
            return Result.failure()
        }

        // Hibernation counts as temporary, so retry has WorkManager run the work again later under
        // its backoff policy instead of discarding it.
        if (TT.getInstance().accountManager.isHibernationModeOn) {
            return Result.retry()
        }

        return try {
            withContext(Dispatchers.IO) {
                TT.getInstance().organizationManager.updateOrgManagerAndDBSync()
            }
            Timber.d("Updated orgs")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error getting orgs")
            NonFatalErrorReporter.reportException(e)
            // Exceptions that WorkManagerUtil.isFailure accepts end the work for good; any other
            // exception is retried.
            if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * Keyed by user, so each login has its own unique-work slot; for example, user "42" maps
         * to "SyncOrganizationsWorker:42".
         */
        fun getUniqueWorkName(userId: String): String {
            return "SyncOrganizationsWorker:$userId"
        }

        fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest {
            // The login tag lets WorkManager address all work for one user through that tag. Zero
            // result retention lets the finished record be pruned straight away.
            return OneTimeWorkRequest.Builder(SyncOrganizationsWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(
                    Data.Builder()
                        .putString("login_user_id", userId)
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

        fun enqueue(
            workManager: WorkManager,
            userId: String
        ): Operation {
            // With KEEP, a call made while this user's sync is still enqueued or running is
            // ignored, so repeated triggers collapse into one run.
            return workManager
                .enqueueUniqueWork(
                    getUniqueWorkName(userId),
                    ExistingWorkPolicy.KEEP,
                    getOneTimeWorkRequest(userId)
                )
        }
    }

}
