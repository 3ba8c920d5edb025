/*
 * Builds the websocket command that stops status updates for one recipient, and serializes it as a
 * JSON string through whichever converter the network configuration selects. By default the
 * command carries a millisecond timestamp and a random command id.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid

@Serializable
@JsonClass(generateAdapter = true)
data class UnsubscribeUserStatusEvent @OptIn(ExperimentalUuidApi::class) constructor(
    @SerialName("recipient") @Json(name = "recipient") val recipientId: String,
    @Json(name = "timestamp") val timestamp: String = System.currentTimeMillis().toString(),
    @Json(name = "commandId") val commandId: String = Uuid.random().toString()
) : WebSocketRequestEvent {
    override val name: String
        get() = "v1_unsubscribe_user_status"

    @OptIn(ExperimentalStdlibApi::class)
    override fun getData(networkConfig: NetworkConfig): String {
        // The flag picks kotlinx.serialization or the Moshi adapter. Both emit the "recipient"
        // key, and timestamp and commandId keep their property names as keys.
        return if (networkConfig.enableKotlinxConverterLogin()) {
            networkConfig.json.encodeToString<UnsubscribeUserStatusEvent?>(this)
        } else {
            networkConfig.moshi.adapter<UnsubscribeUserStatusEvent>().toJson(this)
        }
    }
}
