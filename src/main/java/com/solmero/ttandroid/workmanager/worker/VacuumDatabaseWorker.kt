/*
 * Runs SQLite VACUUM in the background on the main and outgoing databases as periodic work for
 * each user. enqueue schedules the work under a name built from the user id. The request checks
 * the login user id stored in its input before touching either database. The work runs only while
 * the device is charging and the battery is not low, and also idle on API 23 and above.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.TimeUnit

class VacuumDatabaseWorker(appContext: Context, params: WorkerParameters) :
    CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val loginUserId = inputData.getString("login_user_id")
        // Work scheduled for another account fails for good once the logged-in user no longer
        // matches.
        if (TT.getInstance().accountManager.userId != loginUserId) return Result.failure()

        return try {
            withContext(Dispatchers.IO) {
                // A null database is skipped by the safe call. If the first VACUUM throws, the
                // second database is not vacuumed in that run.
                TT.getInstance().databaseHelper.writableDatabase?.execSQL("VACUUM")
                TT.getInstance().outgoingDBHelperWrapper.writableDatabase?.execSQL("VACUUM")
            }
            Timber.d("Vacuumed DB")
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error vacuuming DB")
            NonFatalErrorReporter.reportException(e)
            if (WorkManagerUtil.isFailure(e)) {
                Result.failure()
            } else {
                Result.retry()
            }
        }
    }

    companion object {
        /**
         * The user id in the name gives each account its own unique periodic schedule.
         */
        fun getUniqueWorkName(userId: String) = "VacuumDatabaseWorker:$userId"

        fun enqueue(workManager: WorkManager, userId: String): Operation {
            // With KEEP, calling enqueue again while this work already exists leaves the existing
            // schedule and timing unchanged.
            return workManager.enqueueUniquePeriodicWork(
                getUniqueWorkName(userId),
                ExistingPeriodicWorkPolicy.KEEP,
                getPeriodicWorkRequest(userId)
            )
        }

        fun getPeriodicWorkRequest(userId: String): PeriodicWorkRequest {
            // A 10-day period with a 3-day flex means each run happens within the last 3 days of
            // its window, roughly between day 7 and day 10.
            val request = PeriodicWorkRequest.Builder(
                VacuumDatabaseWorker::class.java,
                10, TimeUnit.DAYS,
                3, TimeUnit.DAYS // flex interval
            )
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(Data.Builder().putString("login_user_id", userId).build())

            val constraintsBuilder = Constraints.Builder()
            // The device-idle constraint applies only on API 23 and above. Older devices need just
            // charging and a battery that is not low.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                constraintsBuilder.setRequiresDeviceIdle(true)
            }

            return request.setConstraints(
                constraintsBuilder.setRequiresBatteryNotLow(true).setRequiresCharging(true).build()
            )
            .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
            .build()
        }
    }
}
