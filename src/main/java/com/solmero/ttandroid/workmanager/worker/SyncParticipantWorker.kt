/*
 * Refreshes one conversation participant within an organization for a signed-in user, as a
 * WorkManager background job. The companion enqueues a unique, network-constrained one-off request
 * that carries the user, participant and org ids as input data. doWork resolves the login, defers
 * while hibernation is on, then calls userManager.fetchParticipant on the IO dispatcher and turns
 * any exception into a result through WorkManagerUtil.getResult.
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
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyncParticipantWorker @JvmOverloads constructor(
        appContext: Context,
        params: WorkerParameters,
        private val ttClient: TT = TT.getInstance()) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * With KEEP, a second request for the same user, participant and org is ignored while the
         * first is still pending or running.
         */
        fun enqueue(workManager: WorkManager, userId: String, participantId: String, orgId: String): Operation {
            return workManager.enqueueUniqueWork(
                    getUniqueWorkName(userId, participantId, orgId),
                    ExistingWorkPolicy.KEEP,
                    getOneTimeWorkRequest(userId, participantId, orgId)
            )
        }

        /**
         * The builder passes through setAggressiveBackoff before build, and the org tag lets work
         * for one organization be addressed together.
         */
        fun getOneTimeWorkRequest(userId: String, participantId: String, orgId: String) = WorkManagerUtil.setAggressiveBackoff(
                OneTimeWorkRequest.Builder(SyncParticipantWorker::class.java)
                        .addTag("TC_SDK")
                        .addTag(WorkManagerUtil.getLoginTag(userId))
                        .addTag(WorkManagerUtil.getOrgTag(orgId))
                        .setInputData(Data.Builder()
                                .putString("login_user_id", userId)
                                .putString("participantId", participantId)
                                .putString("orgId", orgId)
                                .build())
                        .setConstraints(Constraints.Builder()
                                .setRequiredNetworkType(NetworkType.CONNECTED)
                                .build())
                        .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS))
                .build()

        /**
         * All three ids form the key, so user "u1", participant "p2" and org "o3" give
         * "SyncParticipantWorker:u1:p2:o3", and each participant and org pair dedupes on its own.
         */
        fun getUniqueWorkName(userId: String, participantId: String, orgId: String) = "SyncParticipantWorker:$userId:$participantId:$orgId"
    }

    override suspend fun doWork(): Result {
        // A missing login is a permanent failure, since retrying cannot bring it back.
        val login = ttClient.logins.value[inputData.getString("login_user_id")]

        if (login == null) {
            return Result.failure()
        }

        if (login.accountManager.isHibernationModeOn()) {
            return Result.retry()
        }

        // Missing ids also fail outright, because the same input data would be given on every
        // retry.
        val participantId = inputData.getString("participantId") ?: return Result.failure()
        val orgId = inputData.getString("orgId") ?: return Result.failure()

        try {
            withContext(Dispatchers.IO) {
                login.userManager.fetchParticipant(participantId, orgId)
            }

            Timber.d("Updated participant")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error updating participant")
            return WorkManagerUtil.getResult(e)
        }
    }
}
