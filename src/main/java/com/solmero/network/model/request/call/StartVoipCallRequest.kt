/*
 * Builds the JSON body that starts a VoIP call to recipient IDs in an organization, with an
 * optional nested context and a call payload.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.voip.StartCallPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both the kotlinx.serialization and the Moshi annotations give the same key names, and they must
 * stay in step.
 */
@Serializable
@JsonClass(generateAdapter = true)
class StartVoipCallRequest(
    @SerialName("organization")
    @Json(name = "organization")
    val orgId : String,

    @SerialName("recipients")
    @Json(name = "recipients")
    val recipientIds : Collection<String>,

    @SerialName("context")
    @Json(name = "context")
    val callContext: CallContext?,

    @SerialName("payload")
    @Json(name = "payload")
    val payload : StartCallPayload
) {
    /**
     * type defaults to "group". kotlinx.serialization leaves out default-valued fields unless
     * encodeDefaults is on.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    class CallContext(
        @SerialName("id")
        @Json(name = "id")
        val id: String,

        @SerialName("type")
        @Json(name = "type")
        val type: String = "group"
    )
}
