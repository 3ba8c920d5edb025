/*
 * Schedules and runs background work that, for one logged-in user, fetches that user's participant
 * record in each organization the organization manager knows. The companion builds a tagged,
 * network-constrained request and enqueues it as unique work per user. doWork checks the account
 * state, runs one fetch per organization in parallel, and turns errors into failure or retry
 * through WorkManagerUtil.isFailure.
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
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

internal class SyncAccountOrgUsersWorker(
    appContext: Context, params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    companion object {
        fun getUniqueWorkName(userId: String) =
            "SyncAccountOrgUsersWorker:$userId"

        /**
         * Enqueues unique work that, for the given user, fetches the participant in each of the user's organizations.
         */
        fun enqueue(workManager: WorkManager, userId: String): Operation {
            // With KEEP, a second call while same-named work for this user is pending or running
            // keeps the existing work and drops the new request.
            return workManager.enqueueUniqueWork(
                getUniqueWorkName(userId),
                ExistingWorkPolicy.KEEP,
                getOneTimeWorkRequest(userId)
            )
        }

        fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest {
            // Both tags let all SDK work, or all work for this login, be found or cancelled by
            // tag. A zero retention time lets the finished work record be pruned as soon as it
            // completes.
            return OneTimeWorkRequest.Builder(SyncAccountOrgUsersWorker::class.java)
                .addTag(WorkManagerUtil.TAG_TC_SDK)
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(
                    Data.Builder()
                        .putString(WorkManagerUtil.LOGIN_USER_ID, userId)
                        .build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                .keepResultsForAtLeast(0L, TimeUnit.MILLISECONDS)
                .build()
        }
    }

    override suspend fun doWork(): Result {
        // The !! relies on the request having been built by getOneTimeWorkRequest, which sets this
        // key; missing input data throws here.
        val userId = inputData.getString(WorkManagerUtil.LOGIN_USER_ID)!!
        // The logged-in user is no longer the one this work was enqueued for
        if (TT.getInstance().accountManager.userId != userId) {
            return Result.failure()
        }

        // Retry later while hibernation mode is on
        if (TT.getInstance().accountManager.isHibernationModeOn) {
            return Result.retry()
        }

        try {
            withContext(Dispatchers.IO) {
                val organizationManager = TT.getInstance().organizationManager
                if (!organizationManager.isInitialized) {
                    organizationManager.initOrganizationsManager()
                }
                // Starts one async fetch per organization id inside the withContext scope, then
                // awaits each in turn. A failing fetch rethrows at await and ends up in the catch
                // below. With no organizations the list is empty and the work still succeeds.
                val users = organizationManager.organizations.keys
                    .map { orgId -> async { TT.getInstance().userManager.fetchParticipant(userId, orgId) } }
                    .map { it.await() }
                Timber.d("Updated users in %d orgs", users.size)
            }
        } catch (e: Exception) {
            Timber.e(e, "Error getting users")
            NonFatalErrorReporter.reportException(e)
            // Example: a 403 HttpException ends the work with failure, while a
            // SocketTimeoutException or a 503 leads to a retry under WorkManager's backoff.
            return if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }

        return Result.success()
    }
}
