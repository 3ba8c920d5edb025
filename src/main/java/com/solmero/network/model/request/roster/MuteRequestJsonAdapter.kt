/*
 * Moshi adapter that converts a MuteRequest to a JSON object and back. fromJson stores each
 * recognized key in a nullable local and skips unknown keys. It then builds the request, throwing
 * if a key holds null or never appears. toJson always writes all four keys.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MuteRequestJsonAdapter(moshi: Moshi) : JsonAdapter<MuteRequest>() {
    /**
     * The order here sets the branch numbers in fromJson: selectName returns 0 for "duration"
     * through 3 for "receiver_organization", and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "sender_token",
            "sender_organization", "receiver_organization")

    /**
     * All four properties are non-null Strings, so one adapter serves every field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "durationMinutes")

    override fun fromJson(reader: JsonReader): MuteRequest {
        // A local that is still null after the loop means its key never appeared; an explicit JSON
        // null throws inside the loop instead.
        var durationMinutes: String? = null
        var senderId: String? = null
        var senderOrgId: String? = null
        var receiverOrgId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> durationMinutes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("durationMinutes", "duration", reader)
                1 -> senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId", "sender_token", reader)
                2 -> senderOrgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderOrgId", "sender_organization", reader)
                3 -> receiverOrgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("receiverOrgId", "receiver_organization", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every key is required: for example, an object without "sender_token" throws
        // missingProperty for senderId.
        return MuteRequest(
                durationMinutes = durationMinutes ?: throw Util.missingProperty("durationMinutes", "duration", reader),
                senderId = senderId ?: throw Util.missingProperty("senderId", "sender_token", reader),
                senderOrgId = senderOrgId ?: throw Util.missingProperty("senderOrgId", "sender_organization", reader),
                receiverOrgId = receiverOrgId ?: throw Util.missingProperty("receiverOrgId", "receiver_organization", reader))
    }

    override fun toJson(writer: JsonWriter, value_: MuteRequest?) {
        // Null requests are rejected here; callers that need null output must wrap the adapter
        // with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.durationMinutes)
        writer.name("sender_token")
        stringAdapter.toJson(writer, value_.senderId)
        writer.name("sender_organization")
        stringAdapter.toJson(writer, value_.senderOrgId)
        writer.name("receiver_organization")
        stringAdapter.toJson(writer, value_.receiverOrgId)
        writer.endObject()
    }

    override fun toString(): String {
        // Produces "GeneratedJsonAdapter(MuteRequest)".
        return StringBuilder(33).append("GeneratedJsonAdapter(").append("MuteRequest")
                .append(')').toString()
    }
}
