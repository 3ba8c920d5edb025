/*
 * Posts a batch of metrics for one organization, identified by the header, and returns only the
 * HTTP response.
 */
package com.solmero.network.service

import com.solmero.network.model.request.metrics.MetricsRequest
import kotlin.jvm.JvmSuppressWildcards
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

interface MetricsService {

    /**
     * JvmSuppressWildcards keeps the parameter type as List<MetricsRequest> instead of a wildcard
     * type when Retrofit reads it to choose a body converter.
     */
    @JvmSuppressWildcards
    @POST("/admin_cn/report")
    suspend fun postMetrics(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body metricsRequest: List<MetricsRequest>
    ): Response<Unit>

}
