/*
 * Declares assorted Retrofit endpoints: a status probe, client resource update, general and
 * patient search, invites and presence lookup.
 */
package com.solmero.ttandroid.http.retrofit

import com.solmero.ttandroid.http.models.request.misc.GetPresenceStatusesRequest
import com.solmero.ttandroid.http.models.request.misc.InviteRequest
import com.solmero.ttandroid.http.models.response.Reply
import com.solmero.ttandroid.http.models.response.misc.GetPresenceStatusesResponse

import org.json.JSONObject

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface MiscService {

	@GET("/v2/status")
	fun getStatus(): Call<Void?>

	@POST("/v2/client_resource")
	fun updateVersion(@Body params: JSONObject): Call<JSONObject?>

	@POST("/v2/search")
	fun search(@Body body: JSONObject): Call<JSONObject?>

	@POST("/v2/patient/search")
	fun patientSearch(@Body body: JSONObject): Call<JSONObject?>

	@POST("/v2/invite")
	fun invite(@Body body: InviteRequest): Call<JSONObject?>

	/**
	 * As a suspend function, it runs when awaited in a coroutine and returns the decoded body
	 * instead of a Call; a non-2xx response is thrown as an HttpException.
	 */
	@POST("/v2/presence_status")
	suspend fun getPresenceStatuses(@Body getPresenceStatusesRequest: GetPresenceStatusesRequest): Reply<GetPresenceStatusesResponse?>
}
