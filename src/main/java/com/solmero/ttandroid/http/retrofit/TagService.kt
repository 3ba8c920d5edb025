/*
 * Adds a tag to a user's saved-tag list or removes one from it, with each request scoped to an
 * organization by the TT-X-Organization-Key header. Both calls return Void, which discards any
 * response body, so success is read only from the HTTP status.
 */
package com.solmero.ttandroid.http.retrofit

import com.solmero.ttandroid.http.models.request.tag.SaveTagRequest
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
        @Body body: SaveTagRequest
    ): Call<Void>

    @DELETE("/v2/user/{userId}/saved_tags/{tagId}")
    fun removeSavedTag(
        @Path("userId") userId: String,
        @Path("tagId") tagId: String,
        @Header("TT-X-Organization-Key") orgId: String
    ): Call<Void>

}
