/*
 * Schedules and runs a background job that refreshes the saved team ids for each of one user's
 * organizations that has teams turned on. The companion builds a one-time request keyed by user
 * id, and doWork updates those organizations in parallel on the IO dispatcher.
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
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyncSavedTeamIdsWorker(appContext: Context, params: WorkerParameters) : CoroutineWorker(appContext, params) {


    companion object {

        /**
         * KEEP leaves unfinished work with the same name in place, so a second call for user "42"
         * while "SyncSavedTeamIdsWorker:42" is queued or running adds nothing.
         */
        fun enqueue(workManager: WorkManager, userId: String): Operation {
            return workManager.enqueueUniqueWork(
                getUniqueWorkName(userId),
                ExistingWorkPolicy.KEEP,
                getOneTimeWorkRequest(userId))
        }

        fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest {

            // The login tag groups all work for one user, and the input data carries the user id
            // so doWork can check it. A network connection is required, and zero retention lets
            // finished records be pruned at once.
            return OneTimeWorkRequest.Builder(SyncSavedTeamIdsWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(
                    Data.Builder().putString(
                        "login_user_id", userId).build())
                .setConstraints(
                    Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build())
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()
        }

        fun getUniqueWorkName(userId: String): String {
            return "SyncSavedTeamIdsWorker:$userId"
        }
    }

    override suspend fun doWork(): Result {
        // This is null when the input has no user id, and the check below then fails unless the
        // account's user id is also null.
        val userId = inputData.getString("login_user_id")
        if (TT.getInstance().accountManager.userId != userId) {
            return Result.failure()
        }
        // Hibernation postpones the sync instead of dropping it.
        if (TT.getInstance().accountManager.isHibernationModeOn) return Result.retry()
        try {
            withContext(Dispatchers.IO) {
                val organizationManager = TT.getInstance().organizationManager
                if (!organizationManager.isInitialized) {
                    organizationManager.initOrganizationsManager()
                }
                // Update the saved team ids of every org with teams enabled
                val tokenResults = organizationManager
                    .organizations
                    .values
                    .filter {
                        // Organizations whose TEAMS setting is missing or not exactly true are
                        // skipped.
                        it.settings[OrgSetting.TEAMS]?.value == true
                    }
                    .map {
                        // Each update is a child of the withContext scope, so the updates run in
                        // parallel and the awaits wait for all of them. If one update throws, the
                        // exception leaves withContext and reaches the catch below.
                        async {
                            TT.getInstance().teamRepository.updateSavedTeamIds(it.token)
                        }
                }.map { it.await() }
                Timber.d("Updated saved teams in %d orgs", tokenResults.size)
            }
        }  catch (e: Exception) {
                Timber.e(e, "Error getting saved teams")
                NonFatalErrorReporter.reportException(e)
                // WorkManagerUtil.isFailure classifies the error, and the result is failure for a
                // permanent error and retry otherwise.
                return if (WorkManagerUtil.isFailure(e)) {
                    Result.failure()
                } else {
                    Result.retry()
                }
            }
        return Result.success()
    }
}
