/*
 * Refreshes participant records for every organization known to the organization manager, as a
 * WorkManager background job. doWork checks the login and the hibernation state and makes sure the
 * organization manager is loaded. Then, on the IO dispatcher, it reads the stored user ids for
 * each organization from the local database and asks the user manager to fetch those participants
 * from the server. The companion builds the request and enqueues it as unique work per user, the
 * same way as the organization sync.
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
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyncParticipantsWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {

        // Work queued for another login is dropped
        val loginUserId = inputData.getString("login_user_id")
        // A missing input key gives null, which matches only when the current userId is also null;
        // failure ends the work with no retry.
        if (TT.getInstance().accountManager.userId != loginUserId) {
            return Result.failure()
        }

        // Hibernation leads to a retry, so the sync runs later under the request's backoff policy
        // instead of being dropped.
        if (TT.getInstance().accountManager.isHibernationModeOn) {
            return Result.retry()
        }

        return try {
            withContext(Dispatchers.IO) {
                val organizationsManager = TT.getInstance().organizationManager
                // Loads the organization manager on demand when nothing has done so yet, so the
                // map read next reflects the stored organizations.
                if (!organizationsManager.isInitialized) {
                    organizationsManager.initOrganizationsManager()
                }

                val organizations = organizationsManager.organizations.values
                // If no database is available this throws, and the catch below decides between
                // failure and retry.
                val db = TT.getInstance().databaseHelper.readableDatabaseOrThrow
                // Organizations are handled one at a time. An exception from any of them stops the
                // rest, and a retry starts again from the first one. With no organizations the
                // loop does nothing and the work still succeeds.
                organizations.forEach { organization ->
                    val orgToken = organization.token
                    // Makes one fetch call per organization, passing the ids that
                    // DB.getAllUserIdsForOrg returns for this token.
                    val participants = DB.getAllUserIdsForOrg(db, orgToken)
                    TT.getInstance().userManager.fetchParticipantsFromServer(participants, orgToken)
                }
            }
            Timber.d("Updated participants")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error updating participants")
            NonFatalErrorReporter.reportException(e)
            // Only exceptions that WorkManagerUtil.isFailure accepts stop the work for good; all
            // others are retried.
            if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * Gives one unique-work slot per login; for example, user "42" maps to
         * "SyncParticipantsWorker:42".
         */
        fun getUniqueWorkName(userId: String): String {
            return "SyncParticipantsWorker:$userId"
        }

        fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest {
            return OneTimeWorkRequest.Builder(SyncParticipantsWorker::class.java)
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
            // With KEEP, a call made while this user's participant sync is still pending or
            // running is ignored rather than queued twice.
            return workManager
                .enqueueUniqueWork(
                    getUniqueWorkName(userId),
                    ExistingWorkPolicy.KEEP,
                    getOneTimeWorkRequest(userId)
                )
        }
    }

}
