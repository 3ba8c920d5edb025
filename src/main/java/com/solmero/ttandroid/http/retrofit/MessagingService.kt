/*
 * Declares the Retrofit endpoints for messages: sending text and attachments, fetching messages
 * with their attachments and statuses, forwarding, recall, typing indicators, escalation steps and
 * status updates. Some requests get a fixed "TT-X-Features: can-confirm" header from the
 * annotation, while the typing and escalation calls are scoped by "TT-X-Organization-Key". The
 * companion picks between the two typing-delete endpoints so that callers can pass an optional
 * role id.
 */
package com.solmero.ttandroid.http.retrofit

import com.solmero.ttandroid.http.models.request.message.ConfirmEscalationRequest
import com.solmero.ttandroid.http.models.request.message.GetBulkMessageStatusesRequest
import com.solmero.ttandroid.http.models.request.message.SkipEscalationStepRequest
import com.solmero.ttandroid.http.models.request.message.UpdateMessageStatusRequest
import com.solmero.ttandroid.http.models.request.message.UpdateTypingStatusRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.models.response.message.GetBulkMessageStatusesResponse
import com.solmero.ttandroid.http.models.response.message.GetMessageStatusResponse

import kotlin.jvm.JvmSuppressWildcards

import okhttp3.MultipartBody
import okhttp3.ResponseBody

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.HeaderMap
import retrofit2.http.Headers
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Streaming
import retrofit2.http.Url

interface MessagingService {

	/**
	 * The response_format=message query is fixed in the annotation, so this call and
	 * sendAttachment always send it.
	 */
	@POST("/v2/message?response_format=message")
	fun sendMessage(@Header("Request-ID") requestId: String, @Body body: JSONObject): Call<JSONObject>
	
	/**
	 * Retrofit writes parts in parameter order, so every part in body comes before the file part.
	 */
	@Multipart
	@POST("/v2/message?response_format=message")
	fun sendAttachment(@Header("Request-ID") requestId: String, @Part body: List<MultipartBody.Part>, @Part file: MultipartBody.Part): Call<JSONObject>

	@GET("/v2/message/{msgId}")
	@Headers("TT-X-Features: can-confirm")
	fun getMessage(@Path("msgId") msgId: String): Call<JSONObject>

	@GET("/v2/message/{msgId}/attachment/1")
	@Streaming
	fun getAttachment(@Path("msgId") msgId: String): Call<ResponseBody>

	@GET
	fun getAttachmentPreview(@HeaderMap headers: Map<String, String>?, @Url url: String): Call<ResponseBody>

	@POST("/v2/message/{msgId}/forward")
	fun forwardMessage(@HeaderMap headers: Map<String, String>?, @Path("msgId") msgId: String, @Body body: JSONObject?): Call<JSONObject>

	@POST
	@JvmSuppressWildcards
	fun postUrlCallback(@Url url: String, @Body body: JSONObject, @HeaderMap headers: Map<String, Any>?
	): Call<JSONObject>

	@DELETE("/v2/message/{messageId}")
	fun recallMessage(@Path("messageId") messageId: String): Call<Void>

	@POST("/v2/message/typing")
	fun sendTypingStatus(@Header("TT-X-Organization-Key") orgId: String, @Body body: UpdateTypingStatusRequest): Call<Void?>

	@DELETE("/v2/message/typing/{recipient}")
	fun deleteTypingStatus(@Path("recipient") recipientId: String, @Header("TT-X-Organization-Key") orgId: String): Call<Void?>

	/**
	 * The path order is recipient then proxy_token, while the parameter order is recipient, orgId,
	 * roleId.
	 */
	@DELETE("/v2/message/typing/{recipient}/{proxy_token}")
	fun deleteTypingStatusRole(@Path("recipient") recipient: String, @Header("TT-X-Organization-Key") orgId: String, @Path("proxy_token") roleId: String): Call<Void?>

	@POST("/v2/get_bulk_message_status")
	@Headers("TT-X-Features: can-confirm")
	fun getMessageStatusBulk(@Body body: GetBulkMessageStatusesRequest): Call<Reply<GetBulkMessageStatusesResponse>>

	@GET("/v2/message/{messageId}/status")
	@Headers("TT-X-Features: can-confirm")
	fun getMessageStatus(@Path("messageId") messageId: String): Call<Reply<GetMessageStatusResponse>?>

	@POST("/v2/message/{messageId}/escalation")
	fun escalateExistingMessage(
		@Header("TT-X-Organization-Key") orgId: String,
		@Path("messageId") messageId: String
	): Call<Reply<Map<String, Any>>>

	@DELETE("/v2/message/{messageId}/escalation")
	fun cancelEscalation(@Path("messageId") messageId: String): Call<Reply<Map<String, Any>>>

	@POST("/v2/message/{messageId}/escalation/{escalationId}/skip")
	fun skipEscalationStep(
		@Header("TT-X-Organization-Key") orgId: String,
		@Path("messageId") messageId: String,
		@Path("escalationId") escalationId: String,
		@Body body: SkipEscalationStepRequest
	): Call<Reply<Map<String, Any>>>

	@POST("/v2/message/{messageId}/escalation/{escalationId}/confirm")
	fun confirmEscalation(
		@Header("TT-X-Organization-Key") orgId: String,
		@Path("messageId") messageId: String,
		@Path("escalationId") escalationId: String,
		@Body body: ConfirmEscalationRequest
	): Call<Reply<Map<String, Any>>>

	@POST("/v2/message/status")
	fun updateMessageStatus(@Body body: UpdateMessageStatusRequest): Call<Void>

	companion object {
		// Uses the role endpoint only when a role id is given
		fun MessagingService.deleteTypingStatus(recipientId: String, orgId: String, roleId: String?): Call<Void?> {
			// Both null and empty take the two-argument endpoint; that call binds to the interface
			// member, not to this three-argument extension.
			return if (roleId.isNullOrEmpty()) deleteTypingStatus(recipientId, orgId) else deleteTypingStatusRole(recipientId, orgId, roleId)
		}
	}
}
