/*
 * Moshi adapter for UpdateTypingStatusRequest that reads and writes the recipient and proxy_token
 * keys. It passes each value to a String adapter that it takes from the Moshi instance once, at
 * construction. fromJson walks the object in one pass and matches each name by index against
 * options. It builds the request only after endObject, so the keys may appear in any order.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateTypingStatusRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<UpdateTypingStatusRequest>() {

    /**
     * The index order here must match the when branches in fromJson: 0 is recipient and 1 is
     * proxy_token.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("recipient", "proxy_token")

    private val recipientIdAdapter: JsonAdapter<String> =
            moshi.adapter<String>(String::class.java, emptySet(), "recipientId")

    private val proxyIdAdapter: JsonAdapter<String?> =
            moshi.adapter<String?>(String::class.java, emptySet(), "proxyId")

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateTypingStatusRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateTypingStatusRequest {
        var recipientId: String? = null
        var proxyId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> recipientId = recipientIdAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("recipientId", "recipient", reader)
                // An explicit null and an absent key both leave proxyId null.
                1 -> proxyId = proxyIdAdapter.fromJson(reader)
                -1 -> {
                    // Unknown keys are skipped with their values, so extra fields in the input do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing recipient key throws here. An explicit null throws earlier, while it is being
        // read.
        return UpdateTypingStatusRequest(
                recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient",
                reader),
                proxyId = proxyId
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateTypingStatusRequest?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("recipient")
        recipientIdAdapter.toJson(writer, value_.recipientId)
        writer.name("proxy_token")
        // A null proxyId is written through the nullable adapter, so whether the key shows up in
        // the output depends on the writer's null setting.
        proxyIdAdapter.toJson(writer, value_.proxyId)
        writer.endObject()
    }
}
