/*
 * Runs a background job that asks the messaging service to recall one message for one logged-in
 * account, and builds the one-time request that schedules it. The companion's builder stores the
 * login id and message id as input data and requires a network connection. doWork reads those same
 * keys back, so the key strings must match in both places.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.solmero.network.common.NetworkExtensions
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import java.util.concurrent.TimeUnit
import timber.log.Timber

class RecallMessageWorker @JvmOverloads constructor(
    appContext: Context,
    params: WorkerParameters,
    private val tt: TT = TT.instance
) : CoroutineWorker(appContext, params) {

    override suspend fun doWork(): Result {
        val loginId = inputData.getString("login_user_id")!!
        // If no current login has this id, the work fails for good rather than retrying.
        val login = tt.logins.value[loginId] ?: return Result.failure()
        // While hibernation mode is on, the work is retried later instead of failing.
        if (login.accountManager.isHibernationModeOn()) {
            return Result.retry()
        }

        val messageId = inputData.getString("message_id") ?: return Result.failure()

        return try {
            with(NetworkExtensions) {
                // orThrow turns an unsuccessful response into an exception, so the catch below
                // handles it.
                login.httpManager.messagingService.recallMessage(messageId).orThrow()
            }
            Timber.d("Recalled message: %s", messageId)
            Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error recalling message: %s", messageId)
            // WorkManagerUtil.getResult maps the exception to the worker's Result.
            return WorkManagerUtil.getResult(e)
        }
    }

    companion object {

        /**
         * Tags the work with the SDK tag and a per-login tag, sets a zero minimum retention for
         * finished results, and applies WorkManagerUtil's aggressive backoff.
         */
        fun getOneTimeWorkRequest(userId: String, messageId: String): OneTimeWorkRequest {
            return with(WorkManagerUtil) {
                OneTimeWorkRequestBuilder<RecallMessageWorker>()
                    .addTag("TC_SDK")
                    .addTag(getLoginTag(userId))
                    .setInputData(
                        Data.Builder()
                            .putString("login_user_id", userId)
                            .putString("message_id", messageId)
                            .build()
                    )
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                    .setAggressiveBackoff()
                    .build()
            }
        }
    }
}
