/*
 * Fetches the PBX profile of the signed-in user, leaving any credentials to the client setup.
 */
package com.solmero.network.service

import com.solmero.network.model.response.pbx.PbxProfile
import retrofit2.Response
import retrofit2.http.GET

interface PbxService {

    @GET("/pbx/v5/user/pbxProfile")
    suspend fun getPbxProfile(): Response<PbxProfile>

}
