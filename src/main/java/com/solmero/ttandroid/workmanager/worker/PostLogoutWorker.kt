/*
 * Sends one logout request for an old authorization token once a network is connected. The
 * companion's builder stores the base URL and the authorization as input data and applies
 * setAggressiveBackoff. doWork reads both values back, appends the v2/logout path to the base URL
 * and posts the logout through the public auth service. The input keys that the builder writes
 * must match the keys doWork reads, because both reads use !! and throw when a value is absent.
 */
package com.solmero.ttandroid.workmanager.worker

import android.content.Context
import androidx.annotation.CheckResult
import androidx.work.Constraints
import androidx.work.CoroutineWorker
import androidx.work.Data
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkerParameters
import com.solmero.network.common.NetworkExtensions.orThrow
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.workmanager.WorkManagerUtil.getResult
import com.solmero.ttandroid.workmanager.WorkManagerUtil.setAggressiveBackoff
import okhttp3.HttpUrl.Companion.toHttpUrl
import timber.log.Timber
import java.util.concurrent.TimeUnit

/**
 * Worker that sends a logout request to the server
 *
 */
internal class PostLogoutWorker @JvmOverloads constructor(appContext: Context,
                                params: WorkerParameters,
                                private val tt: TT = TT.instance) : CoroutineWorker(appContext, params) {


    override suspend fun doWork(): Result {
        val baseUrl = inputData.getString("base_url")!!
        // addPathSegments splits on the slash and appends both segments after the base path.
        // toHttpUrl throws on a malformed base URL, and that happens before the try block.
        val logoutUrl = baseUrl
                .toHttpUrl()
                .newBuilder()
                .addPathSegments("v2/logout")
                .build()
        val oldAuthorization = inputData.getString("authorization")!!
        try {
            val publicNetworkDataSource = tt.publicNetworkDataSource
            publicNetworkDataSource.getPublicAuthService().logout(logoutUrl,
                    oldAuthorization).orThrow()
            Timber.d("Logged out auth token")
        } catch (e: Exception) {
            Timber.e(e, "Error logging out with auth token")
            // Any exception, including one from orThrow, is mapped to a Result by getResult.
            return getResult(e)
        }
        return Result.success()
    }

    companion object {
        /**
         * Builds the work request that posts the logout api request.
         *
         * @return the one-time work request for the logout
         */
        @CheckResult
        fun getOneTimeWorkRequest(baseUrl: String,
                                  authorization: String): OneTimeWorkRequest {
            // keepResultsForAtLeast(0) lets the finished result be pruned immediately.
            return setAggressiveBackoff(OneTimeWorkRequestBuilder<PostLogoutWorker>()
                    .addTag("TC_SDK")
                    .setInputData(Data.Builder().putString("base_url", baseUrl)
                            .putString("authorization", authorization).build())
                    .setConstraints(Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                    .keepResultsForAtLeast(0, TimeUnit.MILLISECONDS)).build()
        }
    }
}
