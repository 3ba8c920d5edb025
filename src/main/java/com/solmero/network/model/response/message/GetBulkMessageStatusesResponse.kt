/*
 * Holds the list of per-message status entries read from the "bulk_message_statuses" key, with
 * both Moshi and kotlinx.serialization.
 */
package com.solmero.network.model.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
class GetBulkMessageStatusesResponse(
    @SerialName("bulk_message_statuses")
    @Json(name = "bulk_message_statuses")
    val messageStatuses: List<GetMessageStatusResponse>
)
