/*
 * Models a websocket typing indicator: a status of typing or clear, a recipient, an org token, an
 * optional proxy token and a command id that defaults to a fresh random UUID per instance. getData
 * turns it into a JSON string with either kotlinx serialization or Moshi, chosen by a config flag,
 * and name supplies the event type.
 */
package com.solmero.network.model.request.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import com.solmero.network.model.adapter.JsonAdapterExtensions
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

@OptIn(ExperimentalUuidApi::class)
@JsonClass(generateAdapter = true)
@Serializable
data class TypingEvent(
    @Json(name = "status") val status: Status,
    @Json(name = "recipient")
    @SerialName(value = "recipient") val recipientId: String,
    @Json(name = "org_token")
    @SerialName(value = "org_token") val orgId: String,
    @Json(name = "proxy_token")
    @SerialName(value = "proxy_token") val proxyId: String?,
    @Json(name = "commandId") val commandId: String = Uuid.random().toString()
) : WebSocketRequestEvent {

    @Serializable
    enum class Status {
        typing,
        clear
    }

    /**
     * Both branches emit the same keys: status and commandId carry no SerialName, so kotlinx uses
     * the property names, which already match the Moshi names.
     */
    override fun getData(networkConfig: NetworkConfig): String {
        with(JsonAdapterExtensions) {
            return if (networkConfig.enableKotlinxConverterLogin()) {
                networkConfig.json.encodeToString(serializer().nullable, this@TypingEvent)
            } else {
                networkConfig.moshi.adapter<TypingEvent>().toJson(this@TypingEvent)
            }
        }
    }

    override val name: String
        get() = "v1_typing"
}
