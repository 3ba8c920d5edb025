/*
 * Declares the Retrofit endpoints for scheduled messages, message templates and their attachments,
 * each scoped by the "TT-X-Organization-Key" header. Create and update each come in two overloads:
 * multipart parts when files are sent, and a JSON body otherwise.
 */
package com.solmero.ttandroid.http.retrofit

import okhttp3.MultipartBody
import okhttp3.ResponseBody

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
import retrofit2.http.Streaming

interface MessageScheduleService {
	/**
	 * Unlike the paths with a leading slash, "v2/schedule_message" has none. Retrofit therefore
	 * resolves it against the base URL's path rather than the host root, and the two forms give
	 * the same address only when the base URL has no path.
	 */
	@Multipart
	@POST("v2/schedule_message")
	fun scheduleMessage(@Part body: List<MultipartBody.Part>, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>

	@POST("v2/schedule_message")
	fun scheduleMessage(@Body body: JSONObject, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>

	/**
	 * The fixed render_entity=false query is part of the annotation, so every update sends it.
	 */
	@Multipart
	@PUT("v2/schedule_message/{schedule_id}?render_entity=false")
	fun updateScheduleMessage(@Path("schedule_id") scheduleId: String, @Part body: List<MultipartBody.Part>, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>

	@PUT("v2/schedule_message/{schedule_id}?render_entity=false")
	fun updateScheduleMessage(@Path("schedule_id") scheduleId: String, @Body body: JSONObject, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>

	@GET("/v2/message_template/{template_id}")
	fun fetchTemplate(@Path("template_id") templateId: String, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>

	@GET("/v2/schedule_message/{id}")
	fun fetchScheduleMessage(@Path("id") scheduleId: String, @Header("TT-X-Organization-Key") orgId: String, @Query("history") history: Boolean): Call<JSONObject>

	@DELETE("/v2/schedule_message/{schedule_id}")
	fun deleteScheduleMessage(@Path("schedule_id") scheduleId: String, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>

	@GET("/v2/message_template/{template_id}/attachment/{attachment_name}")
	@Streaming
	fun fetchTemplateAttachment(@Path("template_id") templateId: String, @Path("attachment_name") attachmentName: String, @Header("TT-X-Organization-Key") orgId: String): Call<ResponseBody>

	@GET("/v2/schedule_message/{schedule_id}/attachment/{attachment_name}")
	@Streaming
	fun fetchScheduleMessageAttachment(@Path("schedule_id") scheduleId: String, @Path("attachment_name") attachmentName: String, @Header("TT-X-Organization-Key") orgId: String): Call<ResponseBody>

	@GET("/v2/timezone/{device_timezone}")
	fun getServerTimeZone(@Path("device_timezone") timeZone: String, @Header("TT-X-Organization-Key") orgId: String): Call<JSONObject>
}
