/*
 * Builds Retrofit services for the public endpoints and rebuilds them whenever the base URL flow
 * moves to a different URL. One OkHttpClient, with configured timeouts and a User-Agent
 * interceptor, backs every Retrofit instance. The services are created synchronously during
 * construction, and a coroutine launched on the given scope then replaces them on each URL change.
 * Calling cancel stops that coroutine, and the services stay bound to the last URL seen.
 */
package com.solmero.network.datasource

import androidx.annotation.VisibleForTesting
import com.solmero.network.common.EnvironmentUtils
import com.solmero.network.config.NetworkConfig
import com.solmero.network.interceptor.UserAgentInterceptor
import com.solmero.network.service.PublicAuthService
import com.solmero.network.service.PublicPbxService
import com.solmero.network.service.StatusService
import kotlin.time.toJavaDuration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import retrofit2.Converter
import retrofit2.Retrofit

public class PublicNetworkDataSource(
    baseUrl: StateFlow<HttpUrl>,
    scope: CoroutineScope,
    networkConfig: NetworkConfig,
    dispatcher: CoroutineDispatcher = Dispatchers.IO,
) {
    /**
     * The converter is picked once from the config's public toggle and is shared by both Retrofit
     * builders.
     */
    private val converterFactory: Converter.Factory = networkConfig.getToggledConverterFactory(
        networkConfig.enableKotlinxConverterPublic
    )
    /**
     * newBuilder derives a client that keeps the shared client's pool and dispatcher but has its
     * own timeouts and interceptor, so the config's client is left unchanged.
     */
    private val okHttpClient: OkHttpClient =
        networkConfig.okHttpClient
            .newBuilder()
            .readTimeout(networkConfig.readTimeout.toJavaDuration())
            .writeTimeout(networkConfig.writeTimeout.toJavaDuration())
            .connectTimeout(networkConfig.connectTimeout.toJavaDuration())
            .pingInterval(networkConfig.pingInterval.toJavaDuration())
            .addInterceptor(UserAgentInterceptor(userAgent = networkConfig.userAgent))
            .build()

    /**
     * Starts at the flow's value at construction and is written only by the collector.
     */
    @VisibleForTesting
    internal var currentBaseUrl: HttpUrl = baseUrl.value
        private set
    lateinit var publicAuthService: PublicAuthService
        private set

    lateinit var statusService: StatusService
        private set

    lateinit var publicPbxService: PublicPbxService
        private set

    private val job: Job

    init {
        // Runs before the launch so the lateinit services are set when the constructor returns;
        // reading one earlier would throw UninitializedPropertyAccessException.
        createServices(currentBaseUrl)

        job = scope.launch(context = dispatcher) {
            // A StateFlow first replays its current value, which equals currentBaseUrl, so the
            // comparison skips a needless rebuild; only a later, different URL recreates the
            // services.
            baseUrl.collectLatest { value ->
                val oldUrl = currentBaseUrl
                currentBaseUrl = value

                if (oldUrl != currentBaseUrl) {
                    createServices(currentBaseUrl)
                }
            }
        }
    }

    /**
     * Two Retrofit instances are built: one on the given URL, one on the URL returned by
     * EnvironmentUtils.getTcUrl for it.
     */
    private fun createServices(baseUrl: HttpUrl) {
        val retrofit: Retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()

        publicAuthService = retrofit.create(PublicAuthService::class.java)
        statusService = retrofit.create(StatusService::class.java)

        val tcRetrofit: Retrofit = Retrofit.Builder()
            .baseUrl(EnvironmentUtils.getTcUrl(baseUrl))
            .addConverterFactory(converterFactory)
            .client(okHttpClient)
            .build()

        publicPbxService = tcRetrofit.create(PublicPbxService::class.java)
    }

    @VisibleForTesting
    internal fun cancel() {
        // Only collection stops; the services built so far stay usable.
        job.cancel("Explicit cancel called")
    }
}
