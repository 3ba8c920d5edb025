/*
 * Declares a Retrofit endpoint that reports a virtual waiting room visit's call as completed. It
 * posts a CallCompletedRequest to the room and visit path, with the organization key header.
 */
package com.solmero.network.service

import com.solmero.network.model.request.virtualwaitingroom.CallCompletedRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface VirtualWaitingRoomService {

    @POST("/vwr/v1/room/{room_id}/visit/{visit_id}/call_completed")
    fun markCallAsEnded(
        @Header("TT-X-Organization-Key") orgId: String,
        @Path("room_id") roomId: String,
        @Path("visit_id") visitId: String,
        @Body body: CallCompletedRequest,
    ): Call<Unit>
}
