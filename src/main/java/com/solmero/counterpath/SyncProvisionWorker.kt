/*
 * Fetches a voice profile from the provisioning server in the background and hands it to the
 * application's manager. The companion builds a six-hour periodic request whose unique name and
 * tag come from the username, and enqueues it. Each run reads the stored credentials, calls
 * provision on the IO dispatcher, and passes the response body to the manager on the main
 * dispatcher. The outcome becomes a success, failure or retry result for WorkManager.
 */
package com.solmero.counterpath

import android.content.Context
import android.os.Build
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.ExistingPeriodicWorkPolicy
import androidx.work.NetworkType
import androidx.work.Operation
import androidx.work.PeriodicWorkRequest
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.utils.DeviceUtils
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

class SyncProvisionWorker(appContext: Context, params: WorkerParameters): CoroutineWorker(
    appContext,
    params
) {
	companion object {
		private fun createPeriodicRequest(username: String): PeriodicWorkRequest {
			// Six hours is the repeat interval; the username-derived tag lets this user's work be
			// found by tag.
			return PeriodicWorkRequest.Builder(SyncProvisionWorker::class.java, 6, TimeUnit.HOURS)
				.addTag("TC_CLIENT")
				.addTag(uniqueWorkName(username))
				.setConstraints(Constraints.Builder()
					.apply {
						// The device-idle constraint exists only from API 23, so older devices
						// just need a network and charging.
						if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
							// Only run while the device is idle
							setRequiresDeviceIdle(true)
						}
					}
					.setRequiredNetworkType(NetworkType.CONNECTED)
					.setRequiresCharging(true) // Only sync while charging
					.build())
				.keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
				.build()
		}

		private fun uniqueWorkName(username: String): String {
			return "SyncProvisionWorker:" + username
		}

		/**
		 * KEEP leaves any existing work with this user's name in place and drops the new request.
		 */
		fun enqueue(workManager: WorkManager, username: String): Operation {
			return workManager.enqueueUniquePeriodicWork(
				uniqueWorkName(username),
				ExistingPeriodicWorkPolicy.KEEP,
				createPeriodicRequest(username)
			)
		}
	}

	override suspend fun doWork(): Result {
		val username: String? = SolmeRoApplication.app.pbxSharedPreferences.getUsername()
		val password: String? = SolmeRoApplication.app.pbxSharedPreferences.getPassword()
		// Missing credentials end the run as a failure instead of a retry.
		if (username.isNullOrEmpty() || password.isNullOrEmpty()) {
			return Result.failure()
		}
		val headers = hashMapOf("authority" to CounterPathManager.getPbxAuthority())
		return try {
			val response = withContext(Dispatchers.IO) {
				return@withContext TT.getInstance().httpManager.provision(
					CounterPathManager.getPbxLoginUrl(),
					CounterPathManager.getQueryMap(username, password, DeviceUtils.getDeviceId(applicationContext)),
					headers
				)
			}
			val s = response.body()!!.string()
			// A body starting with this marker is treated as an error reply.
			if (s.startsWith("[DATA]")) {
				// Server reported an error
				return Result.failure()
			} else {
				if (SolmeRoApplication.app.counterPathManager == null) {
					return Result.failure() // We don't have a counterPathManager available.
				}
				withContext(Dispatchers.Main) {
					SolmeRoApplication.app
						.counterPathManager!!.onProvisionSuccess(
						s,
						username,
						password,
						false
					)
				}
			}
			Timber.d("Received new CounterPath Voice Profile")
			Result.success()
		} catch (e: Exception) {
			Timber.e(e, "Error receiving new CounterPath Voice Profile")
			SolmeRoApplication.logException(e)
			// Exceptions that WorkManagerUtil.isFailure accepts give a failure; any other
			// exception asks WorkManager to retry.
			return if (WorkManagerUtil.isFailure(e)) {
				Result.failure()
			} else Result.retry()
		}
	}
}
