/*
 * Builds the JSON body that starts a VoIP call to phone numbers rather than recipient IDs, reusing
 * the CallContext type nested in StartVoipCallRequest.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.voip.StartCallPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Each key appears in both the kotlinx.serialization and the Moshi annotations, so a rename must
 * update both.
 */
@Serializable
@JsonClass(generateAdapter = true)
class StartQuickVoipCallRequest(
    @SerialName("organization")
    @Json(name = "organization")
    val orgId : String,

    @SerialName("numbers")
    @Json(name = "numbers")
    val phoneNumbers : Collection<String>,

    @SerialName("context")
    @Json(name = "context")
    val callContext: StartVoipCallRequest.CallContext?,

    @SerialName("payload")
    @Json(name = "payload")
    val payload : StartCallPayload
)
