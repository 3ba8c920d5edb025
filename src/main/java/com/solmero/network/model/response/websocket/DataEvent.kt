/*
 * Models a websocket "data" event (an event id, a map of named JSON objects and optional recipient
 * info) and parses it from raw JSON text. fromJson decodes with kotlinx or Moshi, depending on the
 * NetworkConfig flag. On any exception it logs the error and falls back to org.json parsing. That
 * fallback converts the text to a kotlinx JsonObject and calls the secondary constructor, which
 * reads each field by hand and decodes only recipient_info with the flagged library.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapter
import com.solmero.network.config.NetworkConfig
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.decodeFromJsonElement
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * Annotated for both kotlinx and Moshi, so either branch of fromJson can decode it, with
 * properties mapped to snake_case keys.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class DataEvent(
    @Json(name = "event_id")
    @SerialName("event_id")
    val eventId: String,
    @Json(name = "event")
    @SerialName("event")
    val event: Map<String, JsonObject>,
    @Json(name = "recipient_info")
    @SerialName("recipient_info")
    val recipientInfo: RecipientInfo?,
) : WebSocketResponseEvent {
    /**
     * getValue throws if event_id or event is absent, and every value inside event must itself be
     * an object or jsonObject throws; only a missing recipient_info key yields null.
     */
    @Deprecated("Eventually, we should prefer Moshi and maps to parse. But, there are issues with bad Json (like group_message containing sender_organization twice...)")
    @OptIn(ExperimentalStdlibApi::class)
    constructor(jsonObject: JsonObject, networkConfig: NetworkConfig) : this(
        jsonObject.getValue("event_id").jsonPrimitive.content,
        jsonObject.getValue("event").jsonObject.mapValues { (_, element) -> element.jsonObject },
        jsonObject["recipient_info"]?.jsonObject?.let { recipientInfoElement ->
            // Decode with kotlinx when enabled, otherwise convert to a plain value tree for Moshi
            if (networkConfig.enableKotlinxConverterLogin()) {
                networkConfig.json.decodeFromJsonElement<RecipientInfo?>(recipientInfoElement)
            } else {
                networkConfig.moshi.adapter<RecipientInfo?>()
                    .fromJsonValue(KotlinxJsonObjectAdapter.toJson(recipientInfoElement))
            }
        },
    )

    /**
     * Returns the same string as NAME, so the instance and the companion constant agree.
     */
    override val name: String get() = "data"

    @Serializable
    @JsonClass(generateAdapter = true)
    data class RecipientInfo(
        @Json(name = "receiver_id")
        @SerialName("receiver_id")
        val userId: String,
        @Json(name = "resource_id")
        @SerialName("resource_id")
        val resourceId: String,
    )

    companion object {
        const val NAME = "data"

        @Deprecated("Temporary fallback to JSONObject parsing. Remove this once we confirm that platform is stable for moshi.")
        @Throws(JSONException::class)
        @OptIn(ExperimentalStdlibApi::class)
        fun fromJson(json: String, networkConfig: NetworkConfig): DataEvent =
            try {
                // Moshi returns null when the text is the JSON literal null, and the non-null
                // assertion below turns that into an exception so it also reaches the fallback.
                val parsed: DataEvent? = if (networkConfig.enableKotlinxConverterLogin()) {
                    networkConfig.json.decodeFromString<DataEvent>(json)
                } else {
                    networkConfig.moshi.adapter<DataEvent>().fromJson(json)
                }
                parsed!!
            } catch (e: Exception) {
                Timber.e(e, "Failed to parse DataEvent from json")
                // Malformed text makes JSONObject throw JSONException from inside the catch block,
                // and it propagates to the caller as declared by @Throws.
                KotlinxJsonObjectAdapter.toJsonObject(json = JSONObject(json)).let { jsonObject ->
                    DataEvent(
                        jsonObject = jsonObject,
                        networkConfig = networkConfig,
                    )
                }
            }
    }
}
