/*
 * Provides two paged lookups in the assignment service: the care providers for a patient, and the
 * patients for a care provider. Both send the organization key as a header. Continuation and size
 * default to null, and Retrofit leaves null query values out, so a first call can omit both and a
 * later page passes a continuation token.
 */
package com.solmero.network.service

import com.solmero.network.model.response.careteam.CareTeamMember
import com.solmero.network.model.response.careteam.CareTeamResponse
import com.solmero.network.model.response.patientcontext.PatientContext
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Both aliases wrap the same generic response type around a different item type.
 */
private typealias CareTeamResponsePcm = CareTeamResponse<CareTeamMember>
private typealias PatientContextResponse = CareTeamResponse<PatientContext>

interface CareTeamService {

    // The fixed tc_account_only=1 sits inside the path string, and Retrofit appends continuation
    // and size after it.
    @GET("/v1/assignment-service/api/patients/{patient_id}/care_providers?tc_account_only=1")
    suspend fun getCareTeamAssignmentList(
        @Path("patient_id") patientId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("continuation") continuation: String? = null,
        @Query("size") pageSize: Int? = null
    ): CareTeamResponsePcm

    // The fixed care_provider_id_type=account_token query says the path id is an account token.
    @GET("/v1/assignment-service/api/care_providers/{care_provider_id}/patients?care_provider_id_type=account_token")
    suspend fun getPatientsFromCareTeamMember(
        @Path("care_provider_id") careProviderUserId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("continuation") continuation: String? = null,
        @Query("size") pageSize: Int? = null
    ): PatientContextResponse

}
