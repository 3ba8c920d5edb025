/*
 * Checks service status with a GET whose result is only the HTTP response status.
 */
package com.solmero.network.service

import retrofit2.Response
import retrofit2.http.GET

interface StatusService {

    @GET("/v2/status")
    suspend fun getStatus(): Response<Unit>

}
