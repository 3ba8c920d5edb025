/*
 * Converts between a JSON object and GetMessageStatusResponse.StatusJson. All three keys, status,
 * account_id and timestamp, are strings read through one shared adapter. Each is required: null
 * fails immediately, and absence fails after endObject. The timestamp stays as raw text with no
 * parsing. toJson writes the keys back in the same fixed order.
 */
package com.solmero.ttandroid.http.models.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetMessageStatusResponse_StatusJsonJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMessageStatusResponse.StatusJson>() {

    /**
     * account_id is read into participantId; index 1 in the when below depends on this position.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "status",
        "account_id",
        "timestamp"
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "status"
    )

    /**
     * 57 is the length of the output: 21 prefix + 35 for the dotted class name + 1.
     */
    override fun toString(): String = buildString(57) {
        append("GeneratedJsonAdapter(").append("GetMessageStatusResponse.StatusJson").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetMessageStatusResponse.StatusJson {
        var status: String? = null
        var participantId: String? = null
        var timestamp: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("status", "status", reader)
                1 -> participantId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("participantId", "account_id", reader)
                2 -> timestamp = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("timestamp", "timestamp", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader positioned at the next
                    // key for hasNext.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetMessageStatusResponse.StatusJson(
            status = status ?: throw Util.missingProperty("status", "status", reader),
            participantId = participantId
                ?: throw Util.missingProperty("participantId", "account_id", reader),
            timestamp = timestamp
                ?: throw Util.missingProperty("timestamp", "timestamp", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GetMessageStatusResponse.StatusJson?) {
        // Rejects null input; a wrapper from nullSafe() is needed to write a null.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        // Keys are written in the same order as options, mapping participantId back to account_id.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("account_id")
        stringAdapter.toJson(writer, value.participantId)
        writer.name("timestamp")
        stringAdapter.toJson(writer, value.timestamp)
        writer.endObject()
    }
}
