/*
 * Represents the websocket request that subscribes to a recipient's user status. It turns itself
 * into a JSON string with either kotlinx.serialization or Moshi, chosen by a NetworkConfig switch.
 * Both paths write the keys recipient, timestamp and commandId.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.serializer

@Serializable
@JsonClass(generateAdapter = true)
data class SubscribeUserStatusEvent @OptIn(ExperimentalUuidApi::class) constructor(
    @SerialName("recipient") @Json(name = "recipient") val recipientId: String,
    @Json(name = "timestamp")
    val timestamp: String = System.currentTimeMillis().toString(),
    @Json(name = "commandId")
    val commandId: String = Uuid.random().toString()
) : WebSocketRequestEvent {
    override val name: String
        get() = "v1_subscribe_user_status"

    override fun getData(networkConfig: NetworkConfig): String {
        // The flag is checked on every call. The kotlinx path takes timestamp and commandId from
        // the property names themselves, since only recipientId is renamed.
        return if (networkConfig.enableKotlinxConverterLogin()) {
            networkConfig.json.encodeToString(serializer<SubscribeUserStatusEvent>().nullable, this)
        } else {
            networkConfig.moshi.adapter<SubscribeUserStatusEvent>().toJson(this)
        }
    }
}
