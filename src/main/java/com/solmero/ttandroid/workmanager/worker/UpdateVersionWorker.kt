/*
 * Reports, for one signed-in user, the device's resource metadata and the app version name to the
 * server as a background job. The companion builds a one-time request that carries the user id as
 * input and needs a network connection, then enqueues it under a per-user unique name. When the
 * job runs, doWork looks up that user's login, retries while hibernation mode is on, and otherwise
 * sends both requests at once.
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
import com.solmero.network.common.NetworkExtensions.orThrow
import com.solmero.network.model.request.misc.UpdateVersionRequest
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.prefs.secure.StringSecureKey
import com.solmero.ttandroid.utils.DeviceUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class UpdateVersionWorker @JvmOverloads constructor(
  appContext: Context,
  params: WorkerParameters,
  private val tt: TT = TT.getInstance()
) : CoroutineWorker(appContext, params) {
  override suspend fun doWork(): Result {
    val userId = inputData.getString("login_user_id")
    // A missing login for the id, including a null id from absent input data, ends the job as
    // failed rather than retrying.
    val login = tt.logins.value[userId] ?: return Result.failure()

    // Returning retry instead of failure makes WorkManager schedule the job again rather than drop
    // it.
    return if (login.accountManager.isHibernationModeOn) {
      Result.retry()
    } else {
      try {
        withContext(Dispatchers.IO) {
          // Both requests run at the same time, and awaiting each one rethrows its exception into
          // the catch below, so success needs both calls to complete.
          supervisorScope {
            val checkDevicesDeferred = async {
              val deviceId = login.securePrefs.get(StringSecureKey.USER_RESOURCE)!!
              login.httpManager.miscService.updateResourceMetadata(
                deviceId,
                DeviceUtils.createResourceMetadata(applicationContext, deviceId)
              ).orThrow()
            }

            val updateVersionDeferred = async {
              login.httpManager.miscService.updateVersion(
                UpdateVersionRequest(
                  login.userId,
                  login.securePrefs.get(StringSecureKey.USER_RESOURCE)!!,
                  Util.getAppVersionName(applicationContext)!!
                )
              ).orThrow()
            }

            // Waiting for both deferred to complete or exceptions
            checkDevicesDeferred.await()
            updateVersionDeferred.await()
          }
        }

        Timber.d("Updated app versions")
        Result.success()
      } catch (e: Exception) {
        Timber.e(e, "Error updating app versions")
        // Any failure, including a missing stored resource id or version name hitting the !!
        // checks, is turned into a result by WorkManagerUtil.
        WorkManagerUtil.getResult(e)
      }
    }
  }

  companion object {
    fun enqueue(workManager: WorkManager, userId: String): Operation {
      // KEEP ignores this request while work with the same name is still pending or running, so
      // repeated calls for one user do not stack.
      return workManager.enqueueUniqueWork(
        getUniqueWorkName(userId),
        ExistingWorkPolicy.KEEP,
        getOneTimeWorkRequest(userId)
      )
    }

    fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest {
      return OneTimeWorkRequest.Builder(UpdateVersionWorker::class.java)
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

    fun getUniqueWorkName(userId: String): String {
      // For user id u1 this gives UpdateVersionWorker:u1, so each user has one unique work chain.
      return "UpdateVersionWorker:$userId"
    }
  }
}
