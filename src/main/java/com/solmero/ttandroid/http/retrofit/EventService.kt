/*
 * Declares the Retrofit calls that fetch pending events and acknowledge them.
 */
package com.solmero.ttandroid.http.retrofit

import com.solmero.ttandroid.http.models.request.event.AckEventsRequest

import okhttp3.ResponseBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST

interface EventService {
	
	@GET(EVENTS_ENDPOINT)
	fun getEvents(@Header("TT-X-Features") features: String): Call<ResponseBody?>
	
	@POST("/v2/events/ack")
	fun ackEvents(@Body body: AckEventsRequest): Call<Void?>
	
	companion object {
		// It is a compile-time constant so that it can appear in the @GET annotation while staying
		// readable from other code.
		const val EVENTS_ENDPOINT = "/v2/events"
	}
}
