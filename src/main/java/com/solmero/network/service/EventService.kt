/*
 * Acknowledges received events on two endpoints. Each returns only the HTTP response, so callers
 * judge success by its status.
 */
package com.solmero.network.service

import com.solmero.network.model.request.event.AckEventsRequest
import kotlinx.serialization.json.JsonObject
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

interface EventService {

    @POST("/v2/events/ack")
    suspend fun ackEvents(@Body body: AckEventsRequest): Response<Unit>

    /**
     * With no argument, it posts an empty JSON object, so callers need no payload.
     */
    @POST("/v1/notifications/ack")
    suspend fun ackPBXEvent(
        @Body body: JsonObject = JsonObject(emptyMap())
    ): Response<Unit>

}
