/*
 * Declares the Retrofit endpoints for VoIP calls and the call log. A call is started with
 * startVoipCall or startQuickVoipCall. Its room name is then the path key that later requests use
 * to add participants, join, answer, update state and end it. Call-log and proxy-phone requests
 * are scoped by the "TT-X-Organization-Key" header.
 */
package com.solmero.ttandroid.http.retrofit

import androidx.annotation.IntRange

import com.solmero.ttandroid.calllog.CallLogPageResult
import com.solmero.ttandroid.http.models.request.call.AddParticipantsToVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.AnswerVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.EndVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.PostCallRequest
import com.solmero.ttandroid.http.models.request.call.StartQuickVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.StartVoipCallRequest
import com.solmero.ttandroid.http.models.request.call.UpdateVoipCallRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.models.response.call.JoinVoipCallResponse
import com.solmero.ttandroid.http.models.response.call.StartVoipCallResponse

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface CallService {
	@POST("/v2/voip_call")
	fun startVoipCall(@Body body: StartVoipCallRequest): Call<Reply<StartVoipCallResponse>>

	@POST("/v2/quick_voip_call")
	fun startQuickVoipCall(@Body body: StartQuickVoipCallRequest): Call<Reply<StartVoipCallResponse>>

	@POST("/v2/voip_call/{roomName}/add_participants")
	fun addParticipantsToVoipCall(
		@Path("roomName") roomName: String,
		@Body body: AddParticipantsToVoipCallRequest
	): Call<Void?>

	@GET("/v2/voip_call/{roomName}")
	fun joinVoipCall(@Path("roomName") roomName: String): Call<Reply<JoinVoipCallResponse>>

	@POST("/v2/voip_call/{roomName}/answer")
	fun answerVoipCall(@Path("roomName") roomName: String, @Body body: AnswerVoipCallRequest): Call<Void?>

	/**
	 * A null xFeatures leaves the TT-X-Features header off the request.
	 */
	@POST("/v2/voip_call/{roomName}/end")
	fun endVoipCall(
			@Header("TT-X-Features") xFeatures: String?,
			@Path("roomName") roomName: String,
			@Body body: EndVoipCallRequest
	): Call<Void>

	@POST("/v2/voip_call/{roomName}/state")
	fun updateVoipCall(@Path("roomName") roomName: String, @Body body: UpdateVoipCallRequest): Call<Void?>

	@POST("/v2/call_log")
	fun postCallLog(@Header("TT-X-Organization-Key") orgId: String, @Body body: PostCallRequest): Call<Void?>

	@GET("/v2/call_log")
	fun getCallLog(
		@Header("TT-X-Organization-Key") orgId: String,
		@Query("page") page: String?,
		@Query("size") @IntRange(from = 1, to = 50) size: Int,
		@Query("network") network: String?
	): Call<Reply<CallLogPageResult?>>

	/**
	 * Both the body and the reply are plain JSONObject, so their fields are not checked at compile
	 * time.
	 */
	@POST("/v2/proxy_phone")
	fun getC2CProxyPhone(@Header("TT-X-Organization-Key") orgId: String, @Body body: JSONObject): Call<JSONObject?>
}
