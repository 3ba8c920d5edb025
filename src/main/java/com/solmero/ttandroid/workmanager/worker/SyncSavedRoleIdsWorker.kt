/*
 * Refreshes the saved roles of every organization that has roles enabled, as one-time WorkManager
 * work for a single logged-in user. It applies the same user check, hibernation retry and request
 * setup as the roster worker. Inside doWork it makes sure the organization manager is initialized,
 * filters its organizations, and starts one role update per organization in parallel on the IO
 * dispatcher before waiting for all of them.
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
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import timber.log.Timber

class SyncSavedRoleIdsWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

  override suspend fun doWork(): Result {
    val loginUserId = inputData.getString("login_user_id")
    if (TT.getInstance().accountManager.userId != loginUserId) {
      return Result.failure()
    }

    if (TT.getInstance().accountManager.isHibernationModeOn) {
      return Result.retry()
    }

    return try {
      withContext(Dispatchers.IO) {
        val organizationManager = TT.getInstance().organizationManager
        // Organizations are read right after this, so the manager must be initialized first.
        if (!organizationManager.isInitialized) {
          organizationManager.initOrganizationsManager()
        }

        // With no role-enabled organizations the list is empty, no updates start, and the job
        // still succeeds.
        val orgsWithRolesEnabled = organizationManager.organizations.values.filter {
          it.isRolesEnabled
        }

        // Start all updates concurrently, then await each in order
        val orgRoles: List<List<Role>> = orgsWithRolesEnabled.map { org ->
          async { TT.getInstance().roleManager.updateSavedRoles(org.token) }
        }.map { it.await() }

        // The logged count is the number of organizations updated, not the number of roles.
        Timber.d("Updated saved roles in %d orgs", orgRoles.size)
      }
      // The returned role lists are not inspected. If any update throws, withContext cancels its
      // sibling updates and rethrows the error into the catch below.
      Result.success()
    } catch (e: Exception) {
      Timber.e(e, "Error getting saved roles")
      NonFatalErrorReporter.reportException(e)
      // WorkManagerUtil.isFailure decides whether the exception ends the job or lets it retry.
      if (WorkManagerUtil.isFailure(e)) {
        Result.failure()
      } else {
        Result.retry()
      }
    }
  }

  companion object {
    /**
     * The user id in the name keeps each user's role sync separate from other users' syncs.
     */
    fun getUniqueWorkName(userId: String) = "SyncSavedRoleIdsWorker:$userId"

    fun getOneTimeWorkRequest(userId: String) = OneTimeWorkRequest
        .Builder(SyncSavedRoleIdsWorker::class.java)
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
     * KEEP drops this request while same-named work is pending or running.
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
