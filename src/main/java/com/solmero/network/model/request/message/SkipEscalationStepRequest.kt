/*
 * Request body listing the ids to skip an escalation step as, sent under the JSON key skip_as.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
internal data class SkipEscalationStepRequest(
    @Json(name = "skip_as") @SerialName("skip_as") val skipAsIds: Collection<String>
)
