/*
 * Pings the server with an availability status for one logged-in user every fifteen minutes while
 * a network is connected. The companion builds a periodic request that carries the user id as
 * input and enqueues it as unique work named per user. Because it uses KEEP, enqueuing again
 * leaves an existing schedule in place, and cancel removes the schedule by the same name. doWork
 * looks up the login for the id and skips the ping while TTService runs. Otherwise it calls the
 * misc service.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.PeriodicWorkRequestBuilder
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.network.common.NetworkExtensions.orThrow
import com.solmero.network.service.MiscService
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.sse.service.TTService
import com.solmero.ttandroid.workmanager.WorkManagerUtil.getLoginTag
import com.solmero.ttandroid.workmanager.WorkManagerUtil.getResult
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Worker that handles sending available status to the server
 *
 */
internal class AvailabilityWorker @JvmOverloads constructor(context: Context,
                                  params: WorkerParameters,
                                  private val tt: TT = TT.instance) : CoroutineWorker(context, params) {

    override suspend fun doWork(): Result {
        val userId = inputData.getString("login_user_id")
        // If no login exists for the stored id, the run fails and no ping is sent.
        val login = tt.getLogins().value[userId] ?: return Result.failure()
        try {
            // While TTService is running, the ping is not sent and the run still counts as a
            // success.
            if (TTService.isRunning()) {
                return Result.success()
            }
            val httpManager: MiscService = login.httpManager.miscService
            httpManager.pingAvailabilityStatus().orThrow()
            Timber.v("Availability status ping sent")
        } catch (e: Exception) {
            Timber.e(e, "Error handling availability status")
            // Any exception, including one from orThrow, is mapped to a Result by getResult.
            return getResult(e)
        }
        return Result.success()
    }

    companion object {
        fun getPeriodicWorkRequest(userId: String): PeriodicWorkRequest {
            // The request repeats every fifteen minutes, and keepResultsForAtLeast(0) lets each
            // finished result be pruned at once.
            return PeriodicWorkRequestBuilder<AvailabilityWorker>(15, TimeUnit.MINUTES)
                    .addTag("TC_SDK")
                    .addTag(getLoginTag(userId))
                    .setInputData(Data.Builder().putString("login_user_id", userId).build())
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                    .build()
        }

        fun enqueue(workManager: WorkManager, userId: String): Operation {
            return workManager.enqueueUniquePeriodicWork(getUniqueWorkName(userId), ExistingPeriodicWorkPolicy.KEEP, getPeriodicWorkRequest(userId))
        }

        fun cancel(workManager: WorkManager, userId: String): Operation {
            return workManager.cancelUniqueWork(getUniqueWorkName(userId))
        }

        fun getUniqueWorkName(userId: String): String {
            // The user id suffix keeps one schedule per user, so user u1 gives
            // AvailabilityWorker:u1.
            return "AvailabilityWorker:" + userId
        }

    }
}
