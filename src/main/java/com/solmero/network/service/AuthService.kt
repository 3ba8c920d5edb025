/*
 * Declares the Retrofit endpoints used once a session exists: push-token registration, email and
 * phone verification, password change, and login refresh and hibernate. Suspend methods send the
 * request when called and return the result directly. Methods returning Call send nothing until
 * the caller executes or enqueues that Call. The companion extension builds the Authorization
 * header for updatePassword, so callers pass plain credentials instead of a prepared header.
 */
package com.solmero.network.service

import androidx.annotation.CheckResult
import com.solmero.network.common.AuthorizationUtils
import com.solmero.network.model.request.auth.LoginRefreshRequest
import com.solmero.network.model.request.auth.RegisterPushTokenRequest
import com.solmero.network.model.request.auth.ResendVerificationEmailRequest
import com.solmero.network.model.request.auth.SendPhoneVerificationRequest
import com.solmero.network.model.request.auth.UpdatePasswordRequest
import com.solmero.network.model.request.auth.VerifyPhoneCodeRequest
import com.solmero.network.model.response.Reply
import com.solmero.network.model.response.auth.AuthenticationType
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * Reply type that getLoginRefresh decodes; it is private, so it is visible only inside this file.
 */
private typealias AuthReply = Reply<AuthenticationType>

interface AuthService {

    @POST("/v2/push")
    suspend fun registerPushToken(@Body body: RegisterPushTokenRequest): Response<Unit>

    @CheckResult
    @POST("/v2/user/{userId}/linked_email/{emailId}")
    suspend fun resendVerificationEmail(
        @Path("userId") userId: String,
        @Path("emailId") emailId: String,
        @Body body: ResendVerificationEmailRequest
    ): Response<Unit>

    // The Authorization value is sent exactly as passed; the companion extension is the one place
    // that builds it from the old password.
    @CheckResult
    @POST("/v2/user/{userId}/password")
    fun updatePassword(
        @Header("Authorization") simpleAuthorization: String,
        @Path("userId") userId: String,
        @Body updatePasswordRequest: UpdatePasswordRequest
    ): Call<Unit>

    // Sends no body and no per-call header.
    @CheckResult
    @POST("/v2/login/hibernate")
    fun loginHibernate(): Call<Unit>

    // Both the header and the body come from the caller, so this call has no default credentials.
    @CheckResult
    @POST("/v2/login/refresh")
    fun postLoginRefresh(
        @Header("Authorization") magicAuthorization: String,
        @Body magicParams: LoginRefreshRequest
    ): Call<Unit>

    // Same path as postLoginRefresh but a GET. Because it returns a decoded body rather than a
    // Response, a non-2xx status surfaces as a thrown HttpException.
    @CheckResult
    @GET("/v2/login/refresh")
    suspend fun getLoginRefresh(): AuthReply

    @CheckResult
    @POST("/v2/phone/verification/send")
    fun phoneVerification(@Body body: SendPhoneVerificationRequest): Call<Unit>

    @CheckResult
    @POST("/v2/phone/verification/verify")
    fun phoneVerificationVerify(@Body body: VerifyPhoneCodeRequest): Call<Unit>

    // The code is sent as a URL path segment, and Retrofit encodes it.
    @CheckResult
    @GET("/v2/validation_check/{smsCode}")
    fun validationCheck(
        @Path("smsCode") smsCode: String
    ): Call<Reply<Boolean>>


    companion object {
        // Authorizes with the user's old password to set the new one.
        fun AuthService.updatePassword(
            userId: String,
            oldPassword: String,
            newPassword: String
        ): Call<Unit> {
            // The header combines the getSimpleAuth pair built from userId and the old password
            // with the "XMPP-Simple" scheme; the new password travels only in the request body.
            return this.updatePassword(
                AuthorizationUtils.getBase64AuthHeader(
                    AuthorizationUtils.getSimpleAuth(userId, oldPassword),
                    "XMPP-Simple"
                ),
                userId,
                UpdatePasswordRequest(newPassword)
            )
        }
    }
}
