/*
 * Reads and writes AddParticipantsToVoipCallRequest as JSON through Moshi. fromJson walks the
 * object once, routing each known key to a per-field adapter obtained from the Moshi instance at
 * construction and skipping unknown keys. toJson writes both keys in a fixed order. Both fields
 * are required, so a missing or null value fails the read.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.call.payload.StartCallPayload

class AddParticipantsToVoipCallRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddParticipantsToVoipCallRequest>() {
    /**
     * Key order here sets the indexes that selectName returns in fromJson: 0 for "recipients" and
     * 1 for "payload".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipients", "payload")

    /**
     * Moshi supplies an adapter for Collection<String>, so the recipient ids map to a JSON array
     * of strings.
     */
    private val recipientIdsAdapter: JsonAdapter<Collection<String>> =
            moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
                    String::class.java), emptySet(), "recipientIds")

    private val payloadAdapter: JsonAdapter<StartCallPayload> =
            moshi.adapter<StartCallPayload>(StartCallPayload::class.java, emptySet(), "payload")

    override fun toString(): String {
        return buildString(54) {
            append("GeneratedJsonAdapter(").append("AddParticipantsToVoipCallRequest").append(')')
        }
    }

    override fun fromJson(reader: JsonReader): AddParticipantsToVoipCallRequest {
        var recipientIds: Collection<String>? = null
        var payload: StartCallPayload? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once rather than leaving the field unset.
                0 -> recipientIds = recipientIdsAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("recipientIds", "recipients", reader)
                1 -> payload = payloadAdapter.fromJson(reader) ?: throw
                Util.unexpectedNull("payload", "payload", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the input leaves its local null, and missingProperty throws here; for
        // example, {"payload":{...}} alone fails on recipientIds.
        return AddParticipantsToVoipCallRequest(
                recipientIds = recipientIds ?: throw Util.missingProperty("recipientIds", "recipients",
                        reader),
                payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: AddParticipantsToVoipCallRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipients")
        recipientIdsAdapter.toJson(writer, value.recipientIds)
        writer.name("payload")
        payloadAdapter.toJson(writer, value.payload)
        writer.endObject()
    }
}
