/*
 * Ktorfit calls that post commands to an endpoint given by the caller, each sending an API key and
 * a tenant ID in headers named by the companion constants. Neither call returns a value.
 */
package com.solmero.network.service

import com.solmero.network.model.request.evideon.ExecuteControlCommand
import com.solmero.network.model.request.evideon.WhiteboardExpandRequest

import de.jensklingenberg.ktorfit.http.Body
import de.jensklingenberg.ktorfit.http.Header
import de.jensklingenberg.ktorfit.http.POST
import de.jensklingenberg.ktorfit.http.Url

interface EvideonService {

    @POST
    suspend fun executeControlCommand(
        @Url url: String,
        @Header(EVIDEON_API_KEY)
        apiKey: String,
        @Header(EVIDEON_TENANT_ID_KEY)
        tenantId: String,
        @Body body: ExecuteControlCommand
    )

    @POST
    suspend fun expandWhiteboard(
        @Url url: String,
        @Header(EVIDEON_API_KEY)
        apiKey: String,
        @Header(EVIDEON_TENANT_ID_KEY)
        tenantId: String,
        @Body body: WhiteboardExpandRequest
    )



    companion object {
        const val EVIDEON_API_KEY = "apikey"
        const val EVIDEON_TENANT_ID_KEY = "tenant-id"
    }
}
