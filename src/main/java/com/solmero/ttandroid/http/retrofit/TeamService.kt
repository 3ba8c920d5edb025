/*
 * Declares Retrofit endpoints for teams: reading, creating, editing and deleting a team, creating,
 * updating and cancelling join requests, leaving a team, and managing a user's saved teams. Every
 * method sends the organization in the TT-X-Organization-Key header and returns an unexecuted
 * Call. Create and edit share one request type and differ only in path. A POST to /v2/team creates
 * a team, and a POST to /v2/team/{team_id} edits one.
 */
package com.solmero.ttandroid.http.retrofit

import com.solmero.ttandroid.http.models.request.team.EditCreateTeamRequest
import com.solmero.ttandroid.http.models.request.team.JoinTeamRequest
import com.solmero.ttandroid.http.models.request.team.SaveTeamRequest
import com.solmero.ttandroid.http.models.request.team.UpdateJoinTeamRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.models.response.team.SavedTeamResponse
import com.solmero.ttandroid.http.models.response.team.TeamResponse
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TeamService {

    @GET("/v2/team/{team_id}")
    fun getTeam(
        @Path("team_id") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Reply<TeamResponse>>

    @POST("/v2/team")
    fun createTeam(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body createTeamRequest: EditCreateTeamRequest
    ): Call<Reply<TeamResponse>>

    @POST("/v2/team/{team_id}")
    fun editTeam(
        @Path("team_id") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body editTeamRequest: EditCreateTeamRequest
    ): Call<Reply<TeamResponse>>

    /**
     * Delete returns Void, so only the HTTP status reports success.
     */
    @DELETE("/v2/team/{team_id}")
    fun deleteTeam(
        @Path("team_id") teamId: String, @Header("TT-X-Organization-Key") orgId: String
    ): Call<Void>

    @POST("/v2/team/{team_id}/request")
    fun createJoinTeamRequest(
        @Path("team_id") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: JoinTeamRequest
    ): Call<Void>

    /**
     * Parameter order does not affect the URL. Retrofit fills team_id and request_id by name, so
     * the header placed between them changes nothing.
     */
    @POST("/v2/team/{team_id}/request/{request_id}")
    fun updateJoinTeamRequest(
        @Path("team_id") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Path("request_id") requestId: String,
        @Body body: UpdateJoinTeamRequest
    ): Call<Void>

    @POST("/v2/team/{team_id}/leave")
    fun leaveTeam(
        @Path("team_id") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: Map<String, String> = emptyMap()
    ): Call<Void>

    @DELETE("/v2/team/{team_id}/request/{request_id}")
    fun cancelJoinTeamRequest(
        @Path("team_id") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Path("request_id") requestId: String
    ): Call<Void>

    /**
     * Unlike getSavedRoles, which returns a bare list, this result is wrapped in
     * SavedTeamResponse.
     */
    @GET("/v2/user/{userId}/saved_teams")
    fun getSavedTeams(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Reply<SavedTeamResponse>>

    @POST("/v2/user/{userId}/saved_teams")
    fun saveTeam(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: SaveTeamRequest
    ): Call<Void>

    @DELETE("/v2/user/{userId}/saved_teams/{teamId}")
    fun unsaveTeam(
        @Path("userId") userId: String,
        @Path("teamId") teamId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Void>
}
