/*
 * Describes a websocket request that reports message statuses, mapping each status to a collection
 * of strings. It serializes itself to a JSON string with either kotlinx-serialization or Moshi,
 * chosen by a config flag.
 */
package com.solmero.network.model.request.websocket

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import com.solmero.network.model.request.message.MessageStatus
import kotlin.reflect.typeOf
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

/**
 * Both annotations are needed because getData may encode through either library.
 */
@Serializable // kotlinx-serialization
@JsonClass(generateAdapter = true) // Moshi
data class MessageStatusEvent(

    @Size(max = STATUSES_MAX.toLong())
    @Json(name = "status")
    val statuses: Map<MessageStatus, Collection<String>>,

    @Json(name = "notifyCompletion")
    val notifyCompletion: Boolean,

    @Json(name = "commandId")
    val commandId: String = Uuid.random().toString()

) : WebSocketRequestEvent {

    override val name: String
        get() = "v1_message_status"

    /**
     * When the flag is on, the config's kotlinx json instance encodes this event through the
     * nullable serializer; otherwise Moshi's adapter for the type writes it.
     */
    override fun getData(networkConfig: NetworkConfig) =
        with(networkConfig) {
            if (enableKotlinxConverterLogin()) {
                json.encodeToString(MessageStatusEvent.serializer().nullable, this@MessageStatusEvent)
            } else {
                moshi.adapter<MessageStatusEvent>(typeOf<MessageStatusEvent>()).toJson(this@MessageStatusEvent)
            }
        }

    companion object {
        const val STATUSES_MAX = 250
    }

}
