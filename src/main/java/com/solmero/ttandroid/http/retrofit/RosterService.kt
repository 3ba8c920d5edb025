package com.solmero.ttandroid.http.retrofit

import androidx.annotation.CheckResult
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.http.models.request.roster.AddToRosterRequest
import com.solmero.ttandroid.http.models.request.roster.CreateGroupRequest
import com.solmero.ttandroid.http.models.request.roster.EditMembersRequest
import com.solmero.ttandroid.http.models.request.roster.MuteRequest
import com.solmero.ttandroid.http.models.request.roster.UpdateGroupRequest
import com.solmero.ttandroid.http.models.response.Reply
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import org.json.JSONObject
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query
import java.io.File

/**
 * Roster, group, metadata and mute calls. Entities of an organization are addressed with the
 * TT-X-Organization-Key header.
 */
interface RosterService {

	@CheckResult
	@GET("/v2/roster")
	fun getRoster(@Query("render_metadata") renderMetadata: Boolean): Call<Reply<List<Map<String, Any>>>>

	@CheckResult
	@POST("/v2/roster")
	fun addEntryToRoster(@Header("TT-X-Organization-Key") orgId: String, @Body body: AddToRosterRequest): Call<JSONObject>

	@CheckResult
	@DELETE("/v2/roster/{rosterId}")
	fun removeEntryFromRoster(
		@Path("rosterId") rosterId: String,
		@Header("TT-X-Organization-Key") orgId: String,
		@Query("type") entityType: String
	): Call<Void>

	@CheckResult
	@GET("/v2/user/{userId}")
	fun getUser(
		@Header("TT-X-Organization-Key") orgId: String?,
		@Path("userId") userId: String,
		@Query("render_metadata") renderMetadata: Boolean
	): Call<JSONObject>

	@CheckResult
	@GET("/v2/distribution_list/{listId}")
	fun getDistList(
		@Header("TT-X-Organization-Key") orgId: String?,
		@Path("listId") listId: String,
		@Query("render_metadata") renderMetadata: Boolean
	): Call<JSONObject>

	@CheckResult
	@GET("/v2/group/{groupId}")
	fun getGroup(@Path("groupId") groupId: String, @Query("render_metadata") renderMetadata: Boolean): Call<Reply<Group>>

	@GET("/v2/group/{groupId}/members")
	suspend fun getForumMemberIds(@Path("groupId") groupId: String): Reply<Set<String>>

	@CheckResult
	@POST("/v2/group")
	fun createGroup(
		@Header("TT-X-Organization-Key") orgId: String,
		@Body body: CreateGroupRequest,
		@Query("exclude_creator") excludeCreator: Boolean
	): Call<Reply<Group>>

	@CheckResult
	@Multipart
	@POST("/v2/group")
	fun createGroup(
		@Header("TT-X-Organization-Key") orgId: String,
		@Part parts: List<MultipartBody.Part>,
		@Query("exclude_creator") excludeCreator: Boolean
	): Call<Reply<Group>>

	@CheckResult
	@POST("/v2/group/{groupId}")
	fun updateGroup(@Path("groupId") groupId: String, @Body body: UpdateGroupRequest): Call<Void>

	@CheckResult
	@Multipart
	@POST("/v2/group/{groupId}")
	fun updateGroup(@Path("groupId") groupId: String, @Part parts: List<MultipartBody.Part>): Call<Void>

	@CheckResult
	@DELETE("/v2/group/{groupId}")
	fun deleteGroup(@Path("groupId") groupId: String): Call<Void>

	@CheckResult
	@POST("/v2/group/{groupId}/members")
	fun addParticipantsToGroup(@Path("groupId") groupId: String, @Body body: EditMembersRequest): Call<Void>

	/**
	 * removeFromRoster also takes the group off the roster of the members removed.
	 */
	@CheckResult
	@HTTP(method = "DELETE", path = "/v2/group/{groupId}/members", hasBody = true)
	fun removeParticipantsFromGroup(
		@Path("groupId") groupId: String,
		@Body body: EditMembersRequest,
		@Query("remove_from_roster") removeFromRoster: Boolean = false
	): Call<Void>

	@CheckResult
	@GET("/v2/roster/{rosterId}/metadata/{key}")
	fun getRosterMetadata(@Path("rosterId") rosterId: String, @Path("key") key: String): Call<JSONObject>

	@CheckResult
	@POST("/v2/roster/{rosterId}/metadata/{key}")
	fun setRosterMetadata(@Path("rosterId") rosterId: String, @Path("key") key: String, @Body metadata: Map<String, String>): Call<Void>

	@CheckResult
	@DELETE("/v2/roster/{rosterId}/metadata/{key}")
	fun deleteRosterMetadata(@Path("rosterId") rosterId: String, @Path("key") key: String): Call<Void>

	@CheckResult
	@GET("/v2/mute")
	fun getAllMuteEvents(): Call<JSONObject>

	@CheckResult
	@DELETE("/v2/mute")
	fun deleteAllMuteEvents(): Call<Void>

	@CheckResult
	@POST("/v2/mute")
	fun muteP2P(@Body body: MuteRequest): Call<Void>

	@CheckResult
	@POST("/v2/group/{groupId}/mute")
	fun muteGroup(@Path("groupId") groupId: String, @Body body: MuteRequest): Call<Void>

	@CheckResult
	@DELETE("/v2/mute/{senderId}")
	fun unmuteP2P(
		@Path("senderId") senderId: String,
		@Query("sender_organization") senderOrgId: String,
		@Query("receiver_organization") receiverOrgId: String
	): Call<Void>

	@CheckResult
	@DELETE("/v2/group/{groupId}/mute")
	fun unmuteGroup(
		@Path("groupId") groupId: String,
		@Query("sender_token") senderId: String,
		@Query("sender_organization") senderOrgId: String,
		@Query("receiver_organization") receiverOrgId: String
	): Call<Void>

	companion object {
		private val plainTextMediaType = "text/plain; charset=UTF-8".toMediaTypeOrNull()
		private val imageMediaType = "image/*".toMediaTypeOrNull()

		/**
		 * Sends the plain JSON body without an avatar, else a multipart form with the avatar file.
		 */
		fun createGroup(service: RosterService, orgId: String, avatar: File?, request: CreateGroupRequest, excludeCreator: Boolean): Call<Reply<Group>> {
			if (avatar == null) return service.createGroup(orgId, request, excludeCreator)
			val parts = arrayListOf<MultipartBody.Part>()
			request.name?.let { parts += textPart(CreateGroupRequest.NAME, it) }
			request.memberIds.forEach { parts += textPart(CreateGroupRequest.MEMBERS, it) }
			request.description?.let { parts += textPart(CreateGroupRequest.DESCRIPTION, it) }
			parts += textPart(CreateGroupRequest.IS_PUBLIC, request.isPublic.toString())
			parts += textPart(CreateGroupRequest.REPLAY_HISTORY, request.replayHistory.toString())
			parts += avatarPart(avatar)
			return service.createGroup(orgId, parts, excludeCreator)
		}

		/**
		 * At least one of avatar, name and description must be given.
		 */
		fun updateGroup(service: RosterService, groupId: String, avatar: File?, name: String?, description: String?): Call<Void> {
			if (avatar == null) return service.updateGroup(groupId, UpdateGroupRequest(name, description))
			val parts = arrayListOf<MultipartBody.Part>()
			name?.let { parts += textPart(UpdateGroupRequest.NAME, it) }
			description?.let { parts += textPart(UpdateGroupRequest.DESCRIPTION, it) }
			parts += avatarPart(avatar)
			return service.updateGroup(groupId, parts)
		}

		private fun textPart(name: String, value: String) =
			MultipartBody.Part.createFormData(name, null, RequestBody.create(plainTextMediaType, value))

		private fun avatarPart(avatar: File) =
			MultipartBody.Part.createFormData("avatar", avatar.name, RequestBody.create(imageMediaType, avatar))
	}
}
