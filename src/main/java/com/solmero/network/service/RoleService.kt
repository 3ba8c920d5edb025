/*
 * Ktorfit endpoints for roles: reading a role and its schedules, a user's saved roles, away
 * auto-messages, role groups and member opt-in or opt-out. Every call sends the organization in
 * the TT-X-Organization-Key header, and paths are relative to the client's base URL. Reads come
 * back wrapped in Reply, except the schedule calls, which return Schedule directly; writes return
 * nothing.
 */
package com.solmero.network.service

import com.solmero.network.model.request.role.CreateRoleGroupRequest
import com.solmero.network.model.request.role.RoleAwayStatusRequest
import com.solmero.network.model.request.role.SaveRoleRequest
import com.solmero.network.model.response.Reply
import com.solmero.network.model.response.role.CreateRoleGroupResponse
import com.solmero.network.model.response.role.RoleJson
import com.solmero.network.model.response.role.Schedule

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.DELETE
import de.jensklingenberg.ktorfit.http.GET
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Path
import de.jensklingenberg.ktorfit.http.Query

interface RoleService {
    @GET("v2/user/{userId}/saved_roles")
    suspend fun getSavedRoles(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
    ): Reply<List<RoleJson>>

    /**
     * renderSavedRole is sent as the TT-X-Is-Saved-Role header and defaults to false, so callers
     * must pass true to set it.
     */
    @GET("v2/role/{roleId}")
    suspend fun getRole(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Header("TT-X-Is-Saved-Role") renderSavedRole: Boolean = false,
    ): Reply<RoleJson>

    @GET("v2/role/{roleId}/schedule/next")
    suspend fun getNextScheduleForRole(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Schedule

    /**
     * from and to are passed through as given, so the caller owns their format.
     */
    @GET("v2/role/{roleId}/schedule")
    suspend fun getScheduleForRole(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("from") fromTime: String,
        @Query("to") toTime: String
    ): Schedule

    /**
     * Shares its path with deleteRoleAwayAutoMessage; this POST sends the away message in the
     * body, and the DELETE removes it.
     */
    @POST("v2/role/{roleId}/away")
    suspend fun saveRoleAwayAutoMessage(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: RoleAwayStatusRequest
    )

    @DELETE("v2/role/{roleId}/away")
    suspend fun deleteRoleAwayAutoMessage(
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
    )

    @DELETE("v2/user/{userId}/saved_roles/{roleId}")
    suspend fun removeSavedRole(
        @Path("userId") userId: String,
        @Path("roleId") roleId: String,
        @Header("TT-X-Organization-Key") orgId: String,
    )

    @POST("v2/role_group")
    suspend fun createRoleGroup(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: CreateRoleGroupRequest
    ): Reply<CreateRoleGroupResponse>

    /**
     * Adds to the collection that getSavedRoles reads and that removeSavedRole deletes from by
     * roleId.
     */
    @POST("v2/user/{userId}/saved_roles")
    suspend fun saveRole(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: SaveRoleRequest
    )

    /**
     * Removes optOutUserId from the role while naming optInUserId in the opt_in query, so both
     * user IDs are required.
     */
    @DELETE("v2/role/{roleId}/members/{optOutUserId}")
    suspend fun roleOptOut(
        @Path("roleId") roleId: String,
        @Path("optOutUserId") optOutUserId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Query("opt_in") optInUserId: String
    )

    @POST("v2/role/{roleId}/members/{optInUserId}")
    suspend fun roleOptIn(
        @Path("roleId") roleId: String,
        @Path("optInUserId") optInUserId: String,
        @Header("TT-X-Organization-Key") orgId: String
    )
}
