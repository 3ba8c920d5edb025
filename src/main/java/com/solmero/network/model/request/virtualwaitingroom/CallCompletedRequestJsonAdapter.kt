/*
 * Moshi adapter that reads and writes CallCompletedRequest as a JSON object with the keys call_id,
 * reason and target. All three fields share one String adapter. fromJson requires each key to be
 * present and non-null, and toJson always writes all three keys in a fixed order.
 */
package com.solmero.network.model.request.virtualwaitingroom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class CallCompletedRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CallCompletedRequest>() {
    /**
     * The index order here sets the selectName results 0, 1 and 2 that are matched below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("call_id", "reason", "target")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "callId")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("CallCompletedRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): CallCompletedRequest {
        var callId: String? = null
        var reason: String? = null
        var target: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so {"reason":"a","reason":"b"} yields
            // reason "b".
            when (reader.selectName(options)) {
                0 -> callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
                    "call_id", reader)
                1 -> reason = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
                    "reason", reader)
                2 -> target = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("target",
                    "target", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // These checks run after endObject, so a key missing from the object throws
        // missingProperty, while an explicit null has already thrown unexpectedNull.
        return CallCompletedRequest(
            callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
            reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
            target = target ?: throw Util.missingProperty("target", "target", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: CallCompletedRequest?) {
        if (value == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("call_id")
        stringAdapter.toJson(writer, value.callId)
        writer.name("reason")
        stringAdapter.toJson(writer, value.reason)
        writer.name("target")
        stringAdapter.toJson(writer, value.target)
        writer.endObject()
    }
}
