/*
 * Declares the Retrofit endpoints for sign-in and account setup: login and refresh, login checks,
 * signup, phone and email verification, password change, logout, hibernate and push token
 * registration. Each method only describes a request, and @CheckResult makes lint warn when the
 * returned Call is ignored, since a Call does nothing until it is executed or enqueued. Calls made
 * before an account exists default their Authorization header to anonymous credentials from
 * HttpUtils under the "XMPP-Anonymous" label.
 */
package com.solmero.ttandroid.http.retrofit

import androidx.annotation.CheckResult

import com.solmero.ttandroid.http.models.request.auth.LoginRefreshRequest
import com.solmero.ttandroid.http.models.request.auth.LoginRequest
import com.solmero.ttandroid.http.models.request.auth.RegisterPushTokenRequest
import com.solmero.ttandroid.http.models.request.auth.RegistrationAttemptRequest
import com.solmero.ttandroid.http.models.request.auth.ResendVerificationEmailRequest
import com.solmero.ttandroid.http.models.request.auth.SendPhoneVerificationRequest
import com.solmero.ttandroid.http.models.request.auth.SignupRequest
import com.solmero.ttandroid.http.models.request.auth.UpdatePasswordRequest
import com.solmero.ttandroid.http.models.request.auth.VerifyPhoneCodeRequest
import com.solmero.ttandroid.http.models.response.Reply

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface AuthService {

	/**
	 * The same path takes a bare GET here and, just below, a POST that carries its own
	 * Authorization header and a LoginRefreshRequest body.
	 */
	@CheckResult
	@GET("/v2/login/refresh")
	fun getLoginRefresh(): Call<JSONObject>

	@CheckResult
	@POST("/v2/login/refresh")
	fun postLoginRefresh(
			@Header("Authorization") magicAuthorization: String,
			@Body magicParams: LoginRefreshRequest
	): Call<JSONObject>

	/**
	 * Because the defaulted header comes first, a caller relying on it must pass the later
	 * arguments by name; each null query value is dropped from the URL.
	 */
	@CheckResult
	@GET("/v4/login_check")
	fun loginCheck(
			@Header("Authorization") anonymousAuthorization: String = HttpUtils.getBase64AuthHeader(HttpUtils.createAnonymousCredentials(), "XMPP-Anonymous"),
			@Query("username") username: String?,
			@Query("emails") emails: String?,
			@Query("phones") phones: String?,
			@Query("device") deviceId: String?,
			@Query("country") country: String?
	): Call<JSONObject>

	@CheckResult
	@POST("/v2/phone/verification/send")
	fun phoneVerification(@Body body: SendPhoneVerificationRequest): Call<Void>

	@CheckResult
	@POST("/v2/phone/verification/verify")
	fun phoneVerificationVerify(@Body body: VerifyPhoneCodeRequest): Call<Void>

	@CheckResult
	@GET("/v2/validation_check/{smsCode}")
	fun validationCheck(@Path("smsCode") smsCode: String): Call<Reply<Boolean>>

	/**
	 * The default header expression is evaluated again on every call that leaves the header out.
	 */
	@CheckResult
	@POST("/v2/signup")
	fun signup(
		@Header("Authorization") anonymousAuthorization: String = HttpUtils.getBase64AuthHeader(HttpUtils.createAnonymousCredentials(), "XMPP-Anonymous"),
		@Body body: SignupRequest
	): Call<JSONObject>

	/**
	 * A null authorization sends the login with no Authorization header at all.
	 */
	@CheckResult
	@POST("/v2/login")
	fun login(@Header("Authorization") authorization: String?, @Body body: LoginRequest): Call<JSONObject>

	@POST("/v2/user/{userId}/linked_email/{emailId}")
	@CheckResult
	fun resendVerificationEmail(
		@Path("userId") userId: String,
		@Path("emailId") emailId: String,
		@Body body: ResendVerificationEmailRequest
	): Call<Void>

	@POST("/v2/user/{userId}/password")
	@CheckResult
	fun updatePassword(
		@Header("Authorization") simpleAuthorization: String,
		@Path("userId") userId: String,
		@Body updatePasswordRequest: UpdatePasswordRequest
	): Call<Void>

	@POST("/v2/registration/new_email")
	@CheckResult
	fun notifyRegistrationAttempt(
		@Header("Authorization") anonymousAuthorization: String = HttpUtils.getBase64AuthHeader(HttpUtils.createAnonymousCredentials(), "XMPP-Anonymous"),
		@Body body: RegistrationAttemptRequest
	): Call<Void>

	@POST("/v2/logout")
	@CheckResult
	fun logout(): Call<Void>

	@POST("/v2/email/{emailId}/set_password")
	@CheckResult
	fun emailSetPassword(@Path("emailId") emailId: String): Call<JSONObject>

	@POST("/v2/login/hibernate")
	@CheckResult
	fun loginHibernate(): Call<Void>
	
	@POST("/v2/push")
	@CheckResult
	fun registerPushToken(@Body body: RegisterPushTokenRequest): Call<Void>

	companion object {
		// Puts the old password in an "XMPP-Simple" Authorization header built by
		// HttpUtils.getSimpleAuth and the new password in the body. The inner call binds to the
		// interface method, whose third parameter is UpdatePasswordRequest rather than String.
		// Because this extension is declared in the companion, AuthService.Companion must be in
		// scope to call it.
		fun AuthService.updatePassword(userId: String, oldPassword: String, newPassword: String): Call<Void> {
			return updatePassword(HttpUtils.getBase64AuthHeader(HttpUtils.getSimpleAuth(userId, oldPassword), "XMPP-Simple"), userId, UpdatePasswordRequest(newPassword))
		}
	}
}
