/*
 * Searches patients and fetches one patient by id, both scoped by the organization key header.
 * Unlike most services here, both paths have no leading slash.
 */
package com.solmero.network.service

import com.solmero.network.model.request.patientcontext.PatientContextSearchRequest
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.network.model.response.patientcontext.SearchResponse
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Same alias name as in CareTeamService but a different type; each alias is private to its file,
 * so they do not clash.
 */
private typealias PatientContextResponse = SearchResponse<PatientContext>

interface PatientContextService {

    // Without a leading slash, Retrofit resolves the path against the base URL's path instead of
    // replacing it.
    @POST("v1/patient-search-service/api/search/patient")
    suspend fun search(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: PatientContextSearchRequest
    ): PatientContextResponse

    @GET("v1/patient-service/api/patients/{patient_id}")
    suspend fun getPatient(
        @Path("patient_id") patientId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): PatientContext

}
