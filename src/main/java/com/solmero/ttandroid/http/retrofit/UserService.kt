/*
 * Declares Retrofit endpoints for user and organization data: roles, preferences, per-organization
 * settings, avatar upload, contact lookup, schedules, proxy calling, joining or leaving
 * organizations, patient creation and bulk user lookup. Every method carries @CheckResult because
 * a Call does nothing until it is executed or enqueued, so lint flags a discarded result that
 * would never send its request. Many endpoints exchange raw JSONObject or JSONArray bodies instead
 * of typed models. Only some take the TT-X-Organization-Key header; the rest put the organization
 * in the path or leave it out.
 */
package com.solmero.ttandroid.http.retrofit

import androidx.annotation.CheckResult
import com.solmero.ttandroid.http.models.request.user.GetUsersRequest
import com.solmero.ttandroid.http.models.request.user.JoinOrgRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.models.response.call.GetUserProxyPhoneResponse
import com.solmero.ttandroid.http.models.response.user.UserRolesResponse
import com.solmero.ttandroid.search.ContactLookupRequest
import okhttp3.RequestBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

interface UserService {

    @GET("/v2/user/{userId}/roles")
    @CheckResult
    fun getAllUserRoles(@Path("userId") userId: String): Call<Reply<UserRolesResponse>>

    @GET("/v2/organization/preferences")
    @CheckResult
    fun getAllOrgPreferences(): Call<JSONObject>

    @GET("/v2/user/{userId}/preferences")
    @CheckResult
    fun getUserPreferences(@Path("userId") userId: String): Call<JSONObject>

    @POST("/v2/user/{userId}/preferences")
    @CheckResult
    fun postUserPreferences(@Path("userId") userId: String, @Body body: JSONObject?): Call<JSONObject>

    @GET("/v2/user/{userId}/organization/{orgId}/roles")
    @CheckResult
    fun getUserOrgRoles(@Path("userId") userId: String, @Path("orgId") orgId: String): Call<JSONObject>

    @PUT("/v2/user/{userId}/organization/{orgId}/roles")
    @CheckResult
    fun putUserOrgRoles(@Path("userId") userId: String, @Path("orgId") orgId: String, @Body body: JSONObject?): Call<JSONObject>

    @GET("/v2/user/{userId}/organization")
    @CheckResult
    fun getUserOrgs(@Path("userId") userId: String): Call<JSONObject>

    /**
     * Retrofit URL-encodes settingName as a single path segment, so a name containing a slash does
     * not add another segment.
     */
    @DELETE("/v2/user/{userId}/organization/{orgId}/{settingName}")
    @CheckResult
    fun deleteUserOrgSetting(@Path("userId") userId: String, @Path("orgId") orgId: String, @Path("settingName") settingName: String): Call<JSONObject>

    @POST("/v2/organization/preferences")
    @CheckResult
    fun postOrgPreferences(@Body body: JSONArray?): Call<JSONObject>

    @POST("/v2/user/{userId}/settings")
    @CheckResult
    fun postModifiedUserSettings(@Path("userId") userId: String, @Body body: JSONObject?): Call<JSONObject>

    /**
     * Uses the same settings URL as postModifiedUserSettings but sends a multipart form. Its
     * single part is named avatar and takes the content type of the given RequestBody.
     */
    @Multipart
    @POST("/v2/user/{userId}/settings")
    @CheckResult
    fun postUserAvatar(@Path("userId") userId: String, @Part("avatar") avatar: RequestBody): Call<Void>

    @POST("/v2/user/{userId}/organization/{orgId}")
    @CheckResult
    fun postUserOrgSettings(
        @Path("userId") userId: String,
        @Path("orgId") orgId: String,
        @Body body: JSONObject?
    ): Call<JSONObject>

    @POST("/v2/user_lookup/{lookupKey}")
    @CheckResult
    fun lookupUser(@Path("lookupKey") lookupKey: String, @Body contactLookupRequest: ContactLookupRequest): Call<JSONObject>

    @GET("/v2/user/{userId}/schedule")
    @CheckResult
    fun getScheduleForUser(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("from") fromTime: String,
        @Query("to") toTime: String
    ): Call<JSONObject>

    @GET("/v2/user/{userId}/proxy_phone")
    @CheckResult
    fun getUserProxyPhone(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Reply<GetUserProxyPhoneResponse>>

    /**
     * The empty-map default gives this POST the non-null body Retrofit needs, so callers need not
     * supply a payload.
     */
    @POST("/v2/user/{userId}/cancel_call")
    @CheckResult
    fun cancelUserProxyPhone(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: Map<String, String> = emptyMap()
    ): Call<Void>

    @DELETE("/v2/user/{userId}/organization/{orgId}")
    @CheckResult
    fun leaveOrganization(
        @Path("userId") userId: String, @Path("orgId") orgId: String
    ): Call<Void>

    /**
     * A null orgId makes Retrofit leave out the organization header entirely. This endpoint sits
     * under /v5 instead of /v2.
     */
    @POST("/v5/patient")
    @CheckResult
    fun createPatient(
        @Body body: JSONObject?,
        @Header("TT-X-Organization-Key") orgId: String?
    ): Call<JSONObject>

    @POST("/v2/user/{userId}/linked_email")
    @CheckResult
    fun joinOrg(
        @Path("userId") userId: String,
        @Body body: JoinOrgRequest
    ): Call<JSONObject>

    /**
     * render_metadata is sent as the query text true or false.
     */
    @POST("/v2/user_lookup_bulk")
    @CheckResult
    fun getBulkUsers(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body getUsersRequest: GetUsersRequest,
        @Query("render_metadata") renderMetadata: Boolean
    ): Call<JSONObject>

}
