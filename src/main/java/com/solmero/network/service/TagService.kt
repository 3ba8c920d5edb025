/*
 * Declares Retrofit endpoints for a user's saved tags. The first posts a SaveTagRequest and the
 * second deletes one tag by id. Both send the organization key as a header and return Call<Unit>,
 * so nothing goes out until the caller executes or enqueues the call.
 */
package com.solmero.network.service

import com.solmero.network.model.request.tag.SaveTagRequest
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Path

interface TagService {

    @POST("/v2/user/{userId}/saved_tags")
    fun saveTag(
        @Path("userId") userId: String,
        @Header("TT-X-Organization-Key") orgId: String,
        @Body body: SaveTagRequest,
    ): Call<Unit>

    @DELETE("/v2/user/{userId}/saved_tags/{tagId}")
    fun removeSavedTag(
        @Path("userId") userId: String,
        @Path("tagId") tagId: String,
        @Header("TT-X-Organization-Key") orgId: String,
    ): Call<Unit>
}
