/*
 * Declares endpoints callable before a user session exists: login, signup, login check, setting a
 * password by email, registration notice and logout. Several take an Authorization header that
 * defaults to AuthorizationUtils.getAnonymousBase64AuthHeader(), so callers without credentials
 * can omit it. logout takes a full URL, so it can target a host other than the base URL.
 */
package com.solmero.network.service

import androidx.annotation.CheckResult
import com.solmero.network.common.AuthorizationUtils
import com.solmero.network.model.request.auth.LoginRequest
import com.solmero.network.model.request.auth.RegistrationAttemptRequest
import com.solmero.network.model.request.auth.SignupRequest
import com.solmero.network.model.response.Reply
import com.solmero.network.model.response.auth.LoginCheckResponse
import com.solmero.network.model.response.auth.LoginResponse
import okhttp3.HttpUrl
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Url

interface PublicAuthService {

    /**
     * Unlike signup, this call has no default header; the caller supplies the credentials.
     */
    @CheckResult
    @POST("/v2/login")
    suspend fun login(
        @Header("Authorization") authorization: String,
        @Body body: LoginRequest
    ): Reply<LoginResponse>

    @CheckResult
    @POST("/v2/signup")
    suspend fun signup(
        @Body body: SignupRequest,
        @Header("Authorization") anonymousAuthorization: String = AuthorizationUtils.getAnonymousBase64AuthHeader()
    ): Reply<LoginResponse>

    /**
     * With no body given, it posts an empty map.
     */
    @CheckResult
    @POST("/v2/email/{emailId}/set_password")
    suspend fun emailSetPassword(
        @Path("emailId") emailId: String,
        @Body body: Map<String, String> = emptyMap()
    ): Reply<String>

    /**
     * The defaulted header comes first and the later parameters have no defaults, so callers must
     * use named arguments to skip it. Null query values are left out of the URL.
     */
    @CheckResult
    @GET("/v4/login_check")
    suspend fun loginCheck(
        @Header("Authorization") anonymousAuthorization: String = AuthorizationUtils.getAnonymousBase64AuthHeader(),
        @Query("username") username: String?,
        @Query("emails") emails: String?,
        @Query("phones") phones: String?,
        @Query("device") deviceId: String?,
        @Query("country") country: String?
    ): Reply<List<LoginCheckResponse>>


    @POST
    suspend fun logout(
        @Url url: HttpUrl,
        @Header("Authorization") authorization: String
    ): Response<Unit>

    /**
     * Here too the defaulted header comes before a required parameter, so callers skip it by
     * naming body.
     */
    @POST("/v2/registration/new_email")
    suspend fun notifyRegistrationAttempt(
        @Header("Authorization") anonymousAuthorization: String = AuthorizationUtils.getAnonymousBase64AuthHeader(),
        @Body body: RegistrationAttemptRequest
    ): Response<Unit>

}
