/*
 * Converts ForwardMessageRequest to and from JSON with Moshi. fromJson reads keys in any order
 * into local variables, then builds the object after the closing brace. toJson always writes all
 * five keys in a fixed order. The three ID strings share one String adapter.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.serialization.json.JsonArray

class ForwardMessageRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ForwardMessageRequest>() {
    /**
     * selectName returns a matched key's position in this list, so the branches of the when below
     * depend on this exact order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "recipient",
        "recipient_organization",
        "sender_organization",
        "priority",
        "data"
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "recipientId")
    /**
     * The boxed Integer type lets this adapter carry null as well as numbers.
     */
    private val priorityAdapter: JsonAdapter<Int?> =
        moshi.adapter(Int::class.javaObjectType, emptySet(), "priority")
    private val dataAdapter: JsonAdapter<JsonArray?> =
        moshi.adapter(JsonArray::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ForwardMessageRequest {
        reader.beginObject()
        var recipientId: String? = null
        var recipientOrgId: String? = null
        var senderOrgId: String? = null
        var priority: Int? = null
        var data: JsonArray? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null for a required key fails here at once, while an absent key
                // fails only in the constructor call below.
                0 -> recipientId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recipientId",
                        "recipient",
                        reader
                    )

                1 -> recipientOrgId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "recipientOrgId",
                        "recipient_organization",
                        reader
                    )

                2 -> senderOrgId =
                    stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "senderOrgId",
                        "sender_organization",
                        reader
                    )

                // A null or absent priority or data value simply stays null.
                3 -> priority = priorityAdapter.fromJson(reader)
                4 -> data = dataAdapter.fromJson(reader)
                -1 -> {
                    // Keys that are not in options yield -1, and both the name and its value are
                    // skipped, so extra fields do not stop decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, an object with only recipient and sender_organization arrives here with
        // recipientOrgId still null, and it throws a missing-property error that names
        // recipient_organization.
        return ForwardMessageRequest(
            recipientId = recipientId ?: throw Util.missingProperty(
                "recipientId",
                "recipient",
                reader
            ),
            recipientOrgId = recipientOrgId ?: throw Util.missingProperty(
                "recipientOrgId",
                "recipient_organization",
                reader
            ),
            senderOrgId = senderOrgId ?: throw Util.missingProperty(
                "senderOrgId",
                "sender_organization",
                reader
            ),
            priority = priority,
            data = data
        )
    }

    override fun toJson(writer: JsonWriter, value: ForwardMessageRequest?) {
        // A null value is rejected, so callers that need null output must wrap the adapter with
        // nullSafe.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("recipient")
        stringAdapter.toJson(writer, value.recipientId)
        writer.name("recipient_organization")
        stringAdapter.toJson(writer, value.recipientOrgId)
        writer.name("sender_organization")
        stringAdapter.toJson(writer, value.senderOrgId)
        writer.name("priority")
        priorityAdapter.toJson(writer, value.priority)
        writer.name("data")
        dataAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length of the result: 21 characters for the prefix, 21 for the type name
        // and 1 for the closing parenthesis.
        return StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("ForwardMessageRequest").append(')')
            .toString()
    }
}
