/*
 * Ktorfit endpoints for users: preferences at user and organization level, per-organization
 * settings, roles, profile and avatar updates, proxy calls, schedules, lookups and patient
 * creation. Preferences and settings travel as raw JsonObject or JsonArray, so their shape is left
 * to callers, while users, organizations and roles decode into typed models. Only some calls send
 * the TT-X-Organization-Key header; the rest identify scope through path IDs alone.
 */
package com.solmero.network.service

import com.solmero.network.model.request.user.ContactLookupRequest
import com.solmero.network.model.request.user.CreatePatientRequest
import com.solmero.network.model.request.user.GetUsersRequest
import com.solmero.network.model.response.Reply
import com.solmero.network.model.response.call.GetUserProxyPhoneResponse
import com.solmero.network.model.response.org.OrgJson
import com.solmero.network.model.response.role.Schedule
import com.solmero.network.model.response.user.UserJson
import com.solmero.network.model.response.user.UserRolesResponse

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.DELETE
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query

import io.ktor.client.request.forms.MultiPartFormDataContent

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

interface UserService {
    /**
     * Organization preferences are posted and read as a JsonArray with no organization header or
     * ID, unlike the user-level calls.
     */
    @POST("v2/organization/preferences")
    suspend fun postOrgPreferences(@Body body: JsonArray)

    @POST("v2/user/{userId}/preferences")
    suspend fun postUserPreferences(
        @Path("userId") userId: String,
        @Body body: JsonObject
    )

    /**
     * Settings for one user within one organization; deleteUserOrgSetting removes a single key
     * under the same path.
     */
    @POST("v2/user/{userId}/organization/{orgId}")
    suspend fun postUserOrgSettings(
        @Path("userId") userId: String,
        @Path("orgId") orgId: String,
        @Body body: JsonObject
    )

    @GET("v2/organization/preferences")
    suspend fun getAllOrgPreferences(): Reply<JsonArray>

    @GET("v2/user/{userId}/roles")
    suspend fun getAllUserRoles(
        @Path("userId") userId: String
    ): Reply<UserRolesResponse>

    /**
     * Get Single user
     */
    @GET("v2/user/{userId}")
    suspend fun getUser(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("render_metadata") renderMetadata: Boolean = true
    ): Reply<UserJson>

    /**
     * Bulk Get Users
     */
    @POST("v2/user_lookup_bulk")
    suspend fun getBulkUsers(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body getUsersRequest: GetUsersRequest,
        @Query("render_metadata") renderMetadata: Boolean = true
    ): Reply<List<JsonObject>>

    /**
     * Same endpoint as postUserAvatar; this one sends a JSON object, that one multipart form data.
     */
    @POST("v2/user/{userId}/settings")
    suspend fun postModifiedUserSettings(
        @Path("userId") userId: String,
        @Body body: JsonObject
    )

    @GET("v2/user/{userId}/preferences")
    suspend fun getUserPreferences(@Path("userId") userId: String): Reply<JsonObject>

    /**
     * Extends the leaveOrganization path by settingName; the two requests differ only in that
     * segment.
     */
    @DELETE("v2/user/{userId}/organization/{orgId}/{settingName}")
    suspend fun deleteUserOrgSetting(
        @Path("userId") userId: String,
        @Path("orgId") orgId: String,
        @Path("settingName") settingName: String,
    )

    @DELETE("v2/user/{userId}/organization/{orgId}")
    suspend fun leaveOrganization(
        @Path("userId") userId: String,
        @Path("orgId") orgId: String,
    )

    /**
     * Reads the proxy phone scoped by the organization header; cancelUserProxyPhone posts to a
     * sibling cancel_call path with the same header.
     */
    @GET("v2/user/{userId}/proxy_phone")
    suspend fun getUserProxyPhone(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
    ): Reply<GetUserProxyPhoneResponse>

    @POST("v2/user/{userId}/settings")
    suspend fun postUserAvatar(
        @Path("userId") userId: String,
        @Body body: MultiPartFormDataContent
    )

    /**
     * The body defaults to an empty map, so a request body is still sent when callers pass none.
     */
    @POST("v2/user/{userId}/cancel_call")
    suspend fun cancelUserProxyPhone(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: Map<String, String> = emptyMap()
    )

    @GET("v2/user/{userId}/organization")
    suspend fun getUserOrgs(
        @Path("userId") userId: String
    ): Reply<List<OrgJson>>

    /**
     * from and to go out as plain strings, as in RoleService's schedule calls.
     */
    @GET("v2/user/{userId}/schedule")
    suspend fun getScheduleForUser(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("from") fromTime: String,
        @Query("to") toTime: String
    ): Schedule

    @GET("v2/user_lookup/{lookupKey}")
    suspend fun lookupUser(
        @Path("lookupKey") lookupKey: String
    ): Reply<UserJson>

    /**
     * Same path as lookupUser, but as a POST carrying a ContactLookupRequest body.
     */
    @POST("v2/user_lookup/{lookupKey}")
    suspend fun lookupOrCreateUser(
        @Path("lookupKey") lookupKey: String,
        @Body contactLookupRequest: ContactLookupRequest
    ): Reply<UserJson>

    /**
     * Uses the v5 path unlike the rest, and the result stays an untyped JsonObject for the caller
     * to read.
     */
    @POST("v5/patient")
    suspend fun createPatient(
        @Body body: CreatePatientRequest,
        @Header("TT-X-Organization-Key") orgId: String
    ): Reply<JsonObject>
}
