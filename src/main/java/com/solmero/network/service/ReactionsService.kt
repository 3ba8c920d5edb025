/*
 * Adds, removes and reads message reactions, each scoped by the organization key header. Sending
 * and deleting return only the HTTP response, while reading decodes the reactions for the
 * requested messages.
 */
package com.solmero.network.service

import com.solmero.network.model.request.reactions.ReactionsMessageResponse
import com.solmero.network.model.request.reactions.ReactionsRequest
import com.solmero.network.model.request.reactions.SendReactionRequest
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.HTTP
import retrofit2.http.Header
import retrofit2.http.POST

interface ReactionsService {

    @POST("/v1/reactions/")
    suspend fun sendReaction(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: SendReactionRequest
    ): Response<Unit>

    @HTTP(method = "DELETE", path = "/v1/reactions/", hasBody = true)
    suspend fun deleteReaction(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: SendReactionRequest
    ): Response<Unit>

    /**
     * Reads data through POST, with the message selection carried in the body.
     */
    @POST("/v1/reactions/messages")
    suspend fun getReactionsForMessages(
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: ReactionsRequest
    ): Response<ReactionsMessageResponse>

}
