/*
 * Fetches a device's PBX profile without a session, using credentials in the Authorization header.
 * The companion extension builds that header from a username and password.
 */
package com.solmero.network.service

import com.solmero.network.common.AuthorizationUtils
import com.solmero.network.model.response.pbx.PbxProfile
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header

interface PublicPbxService {

    /**
     * Relative path with no leading slash, resolved against the base URL's path.
     */
    @GET("pbx/v5/anonymousUser/pbxProfile")
    suspend fun getDevicePbxProfile(
        @Header("Authorization") authorization: String
    ): Response<PbxProfile>

    companion object {
        // Basic auth with the username and the SHA-256 of the password.
        suspend fun PublicPbxService.getDevicePbxProfile(
            username: String,
            password: String
        ): Response<PbxProfile> = getDevicePbxProfile(
                AuthorizationUtils.getBase64AuthHeader(
                    "$username:${AuthorizationUtils.sha256(password)}",
                    "Basic"
                )
            )
    }

}
