/*
 * Holds the message IDs, serialized under the messages key, and the Size annotation declares
 * between 1 and MESSAGES_MAX of them.
 */
package com.solmero.network.model.request.message

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class GetBulkMessageStatusesRequest(
    @Json(name = "messages")
    @SerialName("messages")
    @Size(min = 1, max = MESSAGES_MAX.toLong())
    val messageIds: Collection<String>
) {
    companion object {
        const val MESSAGES_MAX = 50
    }
}
