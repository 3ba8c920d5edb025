/*
 * Makes a single suspend GET that passes type, launch and iss as query parameters and decodes the
 * patient launch response.
 */
package com.solmero.network.service

import com.solmero.network.model.response.launch.EpicLaunchPcmResponse
import retrofit2.http.GET
import retrofit2.http.Query

interface EpicLaunchService {

    @GET("/v1/fhir-launch/launch")
    suspend fun getPatientInformation(
        @Query("type") type: String,
        @Query("launch") launch: String,
        @Query("iss") iss: String
    ): EpicLaunchPcmResponse
}
