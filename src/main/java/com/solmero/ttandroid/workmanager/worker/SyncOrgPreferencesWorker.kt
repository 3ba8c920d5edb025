/*
 * Pulls all org preferences from the server and writes them to the local database in one
 * transaction, as a per-user WorkManager job. enqueue registers a network-constrained one-time
 * request under a per-user unique name with KEEP, passing the user id as input. doWork checks that
 * id and hibernation first, then does the request and the write on the IO dispatcher, mapping
 * exceptions to failure or retry.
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
import com.solmero.ttandroid.org.OrganizationNetworkPreferences
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Updates local org preferences with server side.
 */
class SyncOrgPreferencesWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val loginUserId = inputData.getString("login_user_id")
        // A null or stale user id ends the job permanently, so preferences are never written for a
        // different account.
        if (TT.getInstance().accountManager.userId != loginUserId) {
            return Result.failure()
        }
        if (TT.getInstance().accountManager.isHibernationModeOn) {
            return Result.retry()
        }
        return try {
            withContext(Dispatchers.IO) {
                val response = TT.getInstance().httpManager.allOrgPreferencesRequest
                // Checking the response before reading "reply" makes an unsuccessful reply throw
                // into the catch below instead of being saved.
                HttpUtils.throwIfNotSuccessful(response)
                val jsonOrgPreferences = response.getJSONArray("reply")
                val databaseHelper = TT.getInstance().databaseHelper
                val db = databaseHelper.writableDatabase
                // If writableDatabase yields null, this block is skipped and the worker still
                // returns success.
                db?.apply {
                    beginTransaction()
                    try {
                        OrganizationNetworkPreferences.saveAllOrgPreferences(db, jsonOrgPreferences)
                        // Success is marked only after saveAllOrgPreferences returns.
                        // endTransaction then commits every row, or rolls them all back if saving
                        // threw, so a partial list is never kept.
                        setTransactionSuccessful()
                    } finally {
                        endTransaction()
                    }
                }
            }
            Timber.d("Updated org preferences")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error getting org preferences")
            NonFatalErrorReporter.reportException(e)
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
            return OneTimeWorkRequest.Builder(SyncOrgPreferencesWorker::class.java)
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(Data.Builder().putString("login_user_id", userId).build())
                .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()
        }

        fun getUniqueWorkName(userId: String) = "SyncOrgPreferencesWorker:$userId"
    }
}
