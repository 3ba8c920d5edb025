/*
 * Wraps a single ID string, which kotlinx.serialization reads and writes under the key
 * requested_by.
 */
package com.solmero.network.model.request.team

import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class JoinTeamRequest(
    @SerialName("requested_by") val requestedById: String
)
