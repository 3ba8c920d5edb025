/*
 * Groups unrelated endpoints: heartbeat, resource metadata read and write, presence, search, and
 * client version reporting. Suspend methods run on call, while search and patientSearch return a
 * Call that runs only when executed. The search calls and getResourceMetadata use untyped
 * JsonObject payloads, so callers build and parse the JSON themselves.
 */
package com.solmero.network.service

import com.solmero.network.model.request.misc.OnlinePresence
import com.solmero.network.model.request.misc.UpdateResourceMetadataRequest
import com.solmero.network.model.request.misc.UpdateVersionRequest
import com.solmero.network.model.response.Reply
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject
import retrofit2.Call
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

interface MiscService {

    /**
     * With no argument, it posts an empty JSON array.
     */
    @POST("/v2/heartbeat/ping")
    suspend fun pingAvailabilityStatus(@Body body: JsonArray = JsonArray(emptyList())): Response<Unit>

    @POST("/v2/resource_meta/{resourceToken}")
    suspend fun updateResourceMetadata(
        @Path("resourceToken") resourceToken: String,
        @Body body: UpdateResourceMetadataRequest
    ): Response<Unit>

    /**
     * Reads the same path that updateResourceMetadata writes, returning untyped JSON inside Reply.
     */
    @GET("/v2/resource_meta/{resourceToken}")
    suspend fun getResourceMetadata(@Path("resourceToken") resourceToken: String): Reply<JsonObject>

    /**
     * The status path segment is the OnlinePresence value turned into a string by Retrofit.
     */
    @PUT("/v2/presence/{status}")
    suspend fun updatePresence(@Path("status") onlinePresence: OnlinePresence): Response<Unit>

    @POST("/v2/search")
    fun search(@Body body: JsonObject): Call<Reply<JsonObject>>

    /**
     * Same shape as search, but it targets the patient search path.
     */
    @POST("/v2/patient/search")
    fun patientSearch(@Body body: JsonObject): Call<Reply<JsonObject>>

    @POST("/v2/client_resource")
    suspend fun updateVersion(@Body body: UpdateVersionRequest): Response<Unit>

}
