/*
 * Refreshes one signed-in user's own account record from the server and applies it locally, as a
 * WorkManager background job. The companion builds a unique, network-constrained one-off request
 * keyed by the user id. doWork then resolves that user's login, defers while hibernation is on,
 * fetches the user from the roster service on the IO dispatcher, stores the reply as account
 * settings and pushes a parsed User through a batch update.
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
import com.solmero.network.common.NetworkExtensions.awaitResponseOrThrow
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.sse.BatchUpdateUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonObject
import timber.log.Timber
import java.util.concurrent.TimeUnit

class SyncAccountWorker @JvmOverloads constructor(
        appContext: Context,
        params: WorkerParameters,
        private val ttClient: TT = TT.getInstance()) : CoroutineWorker(appContext, params) {

    companion object {
        /**
         * Under KEEP, if work with the same unique name is already pending or running, this
         * request is dropped, so repeated calls for one user collapse into a single sync.
         */
        fun enqueue(workManager: WorkManager, userId: String): Operation {
            return workManager.enqueueUniqueWork(
                    getUniqueWorkName(userId),
                    ExistingWorkPolicy.KEEP,
                    getOneTimeWorkRequest(userId)
            )
        }

        /**
         * The login tag lets all work for one user be found or cancelled together, and a zero
         * retention time lets finished results be pruned at once.
         */
        fun getOneTimeWorkRequest(userId: String) = OneTimeWorkRequest.Builder(SyncAccountWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(Data.Builder()
                        .putString("login_user_id", userId)
                        .build())
                .setConstraints(Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build())
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()

        fun getUniqueWorkName(userId: String) = "SyncAccountWorker:$userId"
    }

    override suspend fun doWork(): Result {
        val userId = inputData.getString("login_user_id")
        // A login that is gone, for example after sign-out, gives a permanent failure rather than
        // a retry.
        val login = ttClient.logins.value[userId]

        if (login == null) {
            return Result.failure()
        }

        // Retry leaves the job queued so it runs again once hibernation ends.
        if (login.accountManager.isHibernationModeOn()) {
            return Result.retry()
        }

        try {
            withContext(Dispatchers.IO) {
                val reply = login.httpManager.rosterService
                        .getUser(null, userId!!)
                        .awaitResponseOrThrow()
                        .body()!!
                val accountSettings = KotlinxJsonObjectAdapter.toJSONObject(reply.reply as JsonObject)

                // Settings are stored before the batch update, so they stay saved even if updating
                // the user later throws.
                login.settingsManager.insertAccountSettings(accountSettings)

                val user = User.fromJson(accountSettings)
                val batchUpdateHelper = login.newBatchUpdateHelper
                // The helper is always flushed, even after an error, and onErrorOccurred is called
                // first so the flush sees the failure; the rethrow carries the error to the outer
                // handler.
                try {
                    BatchUpdateUtils.updateUser(batchUpdateHelper, user)
                } catch (e: Exception) {
                    Timber.e(e, "Error in batch body")
                    batchUpdateHelper.onErrorOccurred()
                    throw e
                } finally {
                    batchUpdateHelper.flushBatch()
                }
            }

            Timber.d("Updated account")
            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error updating account")
            return WorkManagerUtil.getResult(e)
        }
    }
}
