/*
 * Runs a one-time background refresh of the roster for one logged-in user through WorkManager. The
 * companion builds a request that needs a network connection and carries the user id in its input
 * data, and enqueue submits it under a per-user unique name. When the work runs, doWork checks
 * that id against the current account, then calls the roster manager on the IO dispatcher. The
 * outcome maps to success, retry or failure, which tells WorkManager whether to reschedule.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Refreshes user's roster. */
class SyncRosterWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

  override suspend fun doWork(): Result {
    val loginUserId = inputData.getString("login_user_id")
    // Fails outright when the account's user differs from the one the work was enqueued for, so
    // one user's work does not sync another user's roster.
    if (TT.getInstance().accountManager.userId != loginUserId) {
      return Result.failure()
    }

    if (TT.getInstance().accountManager.isHibernationModeOn) {
      // Hibernation only defers the job; WorkManager reschedules a retried job with backoff.
      return Result.retry()
    }

    return try {
      val isUpdated = withContext(Dispatchers.IO) {
        TT.getInstance().rosterManager.updateRostersSync()
      }
      Timber.d("Updated roster: %b", isUpdated)
      if (isUpdated) {
        Result.success()
      } else {
        Result.retry()
      }
    } catch (e: Exception) {
      Timber.e(e, "Error updating roster")
      NonFatalErrorReporter.reportException(e)

      // WorkManagerUtil.isFailure decides whether the error ends the job or lets WorkManager try
      // again.
      if (WorkManagerUtil.isFailure(e)) {
        Result.failure()
      } else {
        Result.retry()
      }
    }
  }

  companion object {

    fun getUniqueWorkName(userId: String) = "SyncRosterWorker:$userId"

    /**
     * A retention of zero lets WorkManager prune the finished record right away.
     */
    fun getOneTimeWorkRequest(userId: String) = OneTimeWorkRequest
        .Builder(SyncRosterWorker::class.java)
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
        .keepResultsForAtLeast(0L, TimeUnit.MILLISECONDS)
        .build()

    /**
     * KEEP ignores this request while work with the same user's name is still pending or running,
     * so duplicate calls do not stack syncs.
     */
    fun enqueue(
        workManager: WorkManager,
        userId: String
    ) = workManager.enqueueUniqueWork(
        getUniqueWorkName(userId),
        ExistingWorkPolicy.KEEP,
        getOneTimeWorkRequest(userId)
    )
  }
}
