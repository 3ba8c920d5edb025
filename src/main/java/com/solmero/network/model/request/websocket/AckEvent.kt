/*
 * Builds a WebSocket acknowledgement event named v1_ack, carrying event strings and a command id,
 * and renders it as JSON text. getData chooses kotlinx.serialization or Moshi based on the network
 * config.
 */
package com.solmero.network.model.request.websocket

import androidx.annotation.Size
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import kotlin.uuid.ExperimentalUuidApi
import kotlin.uuid.Uuid
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.nullable

/**
 * If no commandId is given, each new instance gets a fresh random UUID string.
 */
@OptIn(ExperimentalUuidApi::class)
@JsonClass(generateAdapter = true)
@Serializable
public data class AckEvent(
  @Json(name = "events")
  @Size(max = EVENTS_MAX.toLong())
  val events: List<String>,
  @Json(name = "commandId")
  val commandId: String = Uuid.random().toString(),
) : WebSocketRequestEvent {
  override val name: String
    get() = "v1_ack"

  @OptIn(ExperimentalStdlibApi::class)
  override fun getData(networkConfig: NetworkConfig): String {
    return if (networkConfig.enableKotlinxConverterLogin()) {
      networkConfig.json.encodeToString(AckEvent.serializer().nullable, this)
    } else {
      networkConfig.moshi.adapter<AckEvent>().toJson(this)!!
    }
  }

  public companion object {
    public const val EVENTS_MAX: Int = 100
  }
}
