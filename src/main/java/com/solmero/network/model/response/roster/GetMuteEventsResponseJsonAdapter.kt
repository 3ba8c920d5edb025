/*
 * Reads and writes GetMuteEventsResponse as a JSON object for Moshi, passing each value to a
 * per-type adapter fetched from the Moshi instance at construction. Keys are matched by index
 * against a fixed option list. The data class is built only after the whole object is read, so
 * every key must appear with a non-null value.
 */
package com.solmero.network.model.response.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetMuteEventsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMuteEventsResponse>() {
    /**
     * The order here sets the indexes that selectName returns below, so reordering these names
     * without changing the when branches would send values to the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("sender_type", "sender_token",
            "caller_organization", "mute_start", "mute_duration")

    private val senderTypeAdapter: JsonAdapter<GetMuteEventsResponse.SenderType> =
            moshi.adapter(GetMuteEventsResponse.SenderType::class.java, emptySet(), "type")

    /**
     * Used for both rosterId and orgId, since both are strings; the last argument only names the
     * field for Moshi's error messages.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "rosterId")

    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(),
            "muteStart")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "muteDuration")

    override fun toString(): String = buildString(43) {
            append("GeneratedJsonAdapter(").append("GetMuteEventsResponse").append(')') }

    /**
     * The locals start as null so that a key missing from the JSON can be detected after the loop;
     * a repeated key simply overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): GetMuteEventsResponse {
        var type: GetMuteEventsResponse.SenderType? = null
        var rosterId: String? = null
        var orgId: String? = null
        var muteStart: Long? = null
        var muteDuration: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = senderTypeAdapter.fromJson(reader)
                    // A JSON null for a required field fails at once, naming the property and the
                    // JSON key, rather than later being reported as a missing property.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "sender_type", reader)
                    }
                }
                1 -> {
                    rosterId = stringAdapter.fromJson(reader)
                    if (rosterId == null) {
                        throw Util.unexpectedNull("rosterId", "sender_token", reader)
                    }
                }
                2 -> {
                    orgId = stringAdapter.fromJson(reader)
                    if (orgId == null) {
                        throw Util.unexpectedNull("orgId", "caller_organization", reader)
                    }
                }
                3 -> {
                    muteStart = longAdapter.fromJson(reader)
                    if (muteStart == null) {
                        throw Util.unexpectedNull("muteStart", "mute_start", reader)
                    }
                }
                4 -> {
                    muteDuration = intAdapter.fromJson(reader)
                    if (muteDuration == null) {
                        throw Util.unexpectedNull("muteDuration", "mute_duration", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip.
                    reader.skipName()
                    // Both calls are needed: skipName consumes the key and skipValue consumes the
                    // whole value, including nested objects or arrays, so the next hasNext sees
                    // the following key.
                    reader.skipValue()
                }
            }
        }

        // Consumes the closing brace. Each argument then throws missingProperty if its key never
        // appeared in the object.
        reader.endObject()
        return GetMuteEventsResponse(
                type = type ?: throw Util.missingProperty("type", "sender_type", reader),
                rosterId = rosterId ?: throw Util.missingProperty("rosterId", "sender_token",
                        reader),
                orgId = orgId ?: throw Util.missingProperty("orgId", "caller_organization", reader),
                muteStart = muteStart ?: throw Util.missingProperty("muteStart", "mute_start",
                        reader),
                muteDuration = muteDuration ?: throw Util.missingProperty("muteDuration",
                        "mute_duration", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetMuteEventsResponse?) {
        // Accepts only non-null values; wrapping the adapter with nullSafe lets a null be written
        // as JSON null instead of throwing.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes the keys in a fixed order with the same names fromJson accepts, so reading the
        // output back yields an equal object.
        writer.beginObject()
        writer.name("sender_type")
        senderTypeAdapter.toJson(writer, value_.type)
        writer.name("sender_token")
        stringAdapter.toJson(writer, value_.rosterId)
        writer.name("caller_organization")
        stringAdapter.toJson(writer, value_.orgId)
        writer.name("mute_start")
        longAdapter.toJson(writer, value_.muteStart)
        writer.name("mute_duration")
        intAdapter.toJson(writer, value_.muteDuration)
        writer.endObject()
    }
}
