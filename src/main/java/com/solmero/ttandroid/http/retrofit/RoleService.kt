/*
 * Declares Retrofit endpoints for roles: fetching a role, managing a user's saved roles, creating
 * role groups, listing tag colors, opting members in and out, reading schedules and setting or
 * clearing away auto-messages. Each method only builds a Call, and nothing is sent until the
 * caller executes or enqueues it. A Call can run only once. Most calls scope the request to an
 * organization through the TT-X-Organization-Key header. The leading slash on each path resolves
 * it from the root of the base URL's host.
 */
package com.solmero.ttandroid.http.retrofit

import com.solmero.ttandroid.Role
import com.solmero.ttandroid.http.models.request.role.CreateRoleGroupRequest
import com.solmero.ttandroid.http.models.request.role.RoleAwayStatusRequest
import com.solmero.ttandroid.http.models.request.role.SaveRoleRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.roles.TagColor
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface RoleService {

    /**
     * The saved-role flag is sent as the header text "true" or "false", and Kotlin callers that
     * omit it send false.
     */
    @GET("/v2/role/{roleId}")
    fun getRole(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Header("TT-X-Is-Saved-Role") renderSavedRole: Boolean = false
    ): Call<Reply<Role>>

    @GET("/v2/user/{userId}/saved_roles")
    fun getSavedRoles(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Reply<List<Role>>>

    @POST("/v2/user/{userId}/saved_roles")
    fun saveRole(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: SaveRoleRequest
    ): Call<Void>

    @DELETE("/v2/user/{userId}/saved_roles/{roleId}")
    fun removeSavedRole(
        @Path("userId") userId: String,
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Void>

    @POST("/v2/role_group")
    fun createRoleGroup(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: CreateRoleGroupRequest
    ): Call<Reply<Map<String, Any>>>

    /**
     * Unlike the other calls here, this one passes the organization as a path segment instead of
     * in the header.
     */
    @GET("/v2/tag/color_list/{orgId}")
    fun getTagColors(@Path("orgId") orgId: String): Call<Reply<List<TagColor>>>

    @POST("/v2/role/{roleId}/members/{optInUserId}")
    fun roleOptIn(
        @Path("roleId") roleId: String,
        @Path("optInUserId") optInUserId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<JSONObject>

    /**
     * Retrofit drops the opt_in query parameter when optInUserId is null, so the request then
     * carries only the role and the member being removed.
     */
    @DELETE("/v2/role/{roleId}/members/{optOutUserId}")
    fun roleOptOut(
        @Path("roleId") roleId: String,
        @Path("optOutUserId") optOutUserId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("opt_in") optInUserId: String?
    ): Call<JSONObject>

    @GET("/v2/role/{roleId}/schedule/next")
    fun getNextScheduleForRole(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<JSONObject>

    @POST("/v2/role/{roleId}/away")
    fun saveRoleAwayAutoMessage(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: RoleAwayStatusRequest
    ): Call<Void>

    @DELETE("/v2/role/{roleId}/away")
    fun deleteRoleAwayAutoMessage(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Void>

    /**
     * Either time bound may be null, and Retrofit then omits that query parameter, leaving the
     * range open on that side to the server.
     */
    @GET("/v2/role/{roleId}/schedule")
    fun getScheduleForRole(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("from") fromTime: String?,
        @Query("to") toTime: String?
    ): Call<JSONObject>

}
