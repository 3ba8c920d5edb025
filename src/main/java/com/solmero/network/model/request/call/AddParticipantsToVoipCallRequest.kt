/*
 * Request body holding a collection of recipient IDs under the key recipients and a
 * StartCallPayload under payload, readable by both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.voip.StartCallPayload
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class AddParticipantsToVoipCallRequest(

    @Json(name = "recipients")
    @SerialName(value = "recipients")
    val recipientIds: Collection<String>,

    @Json(name = "payload")
    @SerialName(value = "payload")
    val payload: StartCallPayload

)
