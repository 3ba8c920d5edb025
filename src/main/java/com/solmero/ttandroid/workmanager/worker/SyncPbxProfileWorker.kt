/*
 * Fetches one login's PBX profile from the server and stores it in, or removes it from, that
 * login's PBX data store. The companion builds a one-time request that carries the user id as
 * input, and enqueues it as unique work per user. doWork reads that id back, finds the login, and
 * does the network call and storage on the IO dispatcher. Every outcome is mapped to a WorkManager
 * result.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.WorkerParameters
import com.squareup.moshi.adapter
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.response.pbx.PbxProfile
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pbx.PbxStringKey
import com.solmero.ttandroid.workmanager.WorkManagerUtil
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.serialization.builtins.nullable
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Syncs the PBX profile preference
 */
class SyncPbxProfileWorker @JvmOverloads constructor(
    appContext: Context,
    params: WorkerParameters,
    private val ttApi: TT = TT.instance
) : CoroutineWorker(appContext, params)  {

    @OptIn(ExperimentalStdlibApi::class)
    override suspend fun doWork(): Result {
        // The key must match the one written by getOneTimeWorkRequest, or no login is found.
        val userId = inputData.getString("login_user_id")
        val login = ttApi.logins.value[userId]

        // No login for this id, including when the input is absent, ends the work for good with no
        // retry.
        if (login == null) {
            return Result.failure()
        }

        // While hibernation mode is on, retry lets WorkManager run the work again later with
        // backoff, so no request is made now.
        if (login.accountManager.isHibernationModeOn) {
            return Result.retry()
        }

        try {
            // Both the blocking network call and the data store write run off the worker's default
            // dispatcher.
            withContext(Dispatchers.IO) {
                val response = with(NetworkExtensions) {
                    login.httpManager.pbxService.getPbxProfile().bodyOrThrow()
                }

                // A null body or a profile with no SIP accounts counts as no profile, so any
                // stored profile is removed.
                if (response != null && response.sipAccounts.isNotEmpty()) {
                    val networkConfig = ttApi.networkConfig
                    // Serialize with the converter selected by the network config
                    login.pbxDataStore.putString(
                        PbxStringKey.PROFILE,
                        if (networkConfig.enableKotlinxConverterLogin()) {
                            networkConfig.json.encodeToString(PbxProfile.serializer().nullable, response)
                        } else {
                            networkConfig.moshi.adapter<PbxProfile>().toJson(response)
                        }
                    )
                } else {
                    login.pbxDataStore.remove(PbxStringKey.PROFILE)
                }
            }

            Timber.d("Synced profile")

            return Result.success()
        } catch (e: Exception) {
            Timber.e(e, "Error syncing profile")
            // WorkManagerUtil.getResult picks the result from the exception, so what happens on an
            // error depends on that helper.
            return WorkManagerUtil.getResult(e)
        }
    }

    companion object {
        /**
         * With KEEP, a call made while this user's sync is still pending or running is ignored
         * rather than replacing it.
         */
        fun enqueue(workManager: WorkManager, userId: String): Operation =
            workManager.enqueueUniqueWork(
                getUniqueWorkName(userId),
                ExistingWorkPolicy.KEEP,
                getOneTimeWorkRequest(userId)
            )

        /**
         * The login tag lets all work for one user be found or cancelled together, and the work
         * waits until a network connection exists.
         */
        fun getOneTimeWorkRequest(userId: String): OneTimeWorkRequest =
            OneTimeWorkRequestBuilder<SyncPbxProfileWorker>()
                .addTag("TC_SDK")
                .addTag(WorkManagerUtil.getLoginTag(userId))
                .setInputData(
                    Data.Builder().putString("login_user_id", userId).build()
                )
                .setConstraints(
                    Constraints.Builder()
                        .setRequiredNetworkType(NetworkType.CONNECTED)
                        .build()
                )
                // Don't keep finished results around.
                .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)
                .build()

        /**
         * Keying the name by user id keeps the syncs of different logins independent.
         */
        fun getUniqueWorkName(userId: String) = "SyncPbxProfileWorker:$userId"
    }
}
