/*
 * Decodes a CallLogEntry in three steps: it reads the payload as a kotlinx JsonObject, converts
 * that to a plain map through KotlinxJsonObjectAdapter, and passes the result to
 * CallLogEntry.JsonAdapter.fromJson, which parses it as an org.json object. The serializer only reads, because serialize always throws
 * UnsupportedOperationException.
 */
package com.solmero.ttandroid.http.models.serializer

import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.calllog.CallLogEntry
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.JsonObject

object CallLogEntrySerializer : KSerializer<CallLogEntry> {

    private val jsonObjectSerializer = JsonObject.serializer()
    /**
     * Wraps the JsonObject descriptor under its own serial name, so formats see the entry as a
     * JSON object with a distinct name.
     */
    private val callLogEntryDescriptor = SerialDescriptor("tc.CallLogEntry", jsonObjectSerializer.descriptor)

    override val descriptor: SerialDescriptor = callLogEntryDescriptor

    override fun serialize(encoder: Encoder, value: CallLogEntry) {
        throw UnsupportedOperationException("CallLogEntry serialization not implemented")
    }

    override fun deserialize(decoder: Decoder): CallLogEntry {
        val jsonObject = jsonObjectSerializer.deserialize(decoder)
        return CallLogEntry.JsonAdapter().fromJson(KotlinxJsonObjectAdapter.toJson(jsonObject))
    }

}
