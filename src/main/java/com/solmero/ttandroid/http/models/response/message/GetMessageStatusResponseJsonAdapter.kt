/*
 * Maps a JSON object with is_recalled, client_id and statuses to GetMessageStatusResponse and
 * back. fromJson collects the three values in any order, skipping unknown keys, and requires all
 * of them. An explicit null fails at once, while an absent key fails after the object closes.
 * toJson writes the keys in that same order. The statuses set is handled by the adapter Moshi
 * returns for a Set of StatusJson.
 */
package com.solmero.ttandroid.http.models.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetMessageStatusResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetMessageStatusResponse>() {

    /**
     * Positions 0, 1 and 2 must stay aligned with the branches of the when in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "is_recalled",
        "client_id",
        "statuses"
    )
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(), "isRecalled"
    )
    /**
     * Only client_id is read and written through this adapter.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(), "messageId"
    )
    private val setAdapter: JsonAdapter<Set<GetMessageStatusResponse.StatusJson>> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java,
            GetMessageStatusResponse.StatusJson::class.java
        ), emptySet(), "statuses"
    )

    /**
     * 46 = 21 prefix characters + 24 for GetMessageStatusResponse + 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("GetMessageStatusResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetMessageStatusResponse {
        // Each local starts null so a missing key can be told apart after the loop.
        var isRecalled: Boolean? = null
        var messageId: String? = null
        var statuses: Set<GetMessageStatusResponse.StatusJson>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> isRecalled = booleanAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("isRecalled", "is_recalled", reader)
                1 -> messageId = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageId", "client_id", reader)
                2 -> statuses = setAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("statuses", "statuses", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Named arguments tie each checked local to its constructor parameter, so reordering the
        // constructor does not misassign values.
        return GetMessageStatusResponse(
            isRecalled = isRecalled
                ?: throw Util.missingProperty("isRecalled", "is_recalled", reader),
            messageId = messageId
                ?: throw Util.missingProperty("messageId", "client_id", reader),
            statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: GetMessageStatusResponse?) {
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("is_recalled")
        booleanAdapter.toJson(writer, value.isRecalled)
        writer.name("client_id")
        stringAdapter.toJson(writer, value.messageId)
        writer.name("statuses")
        setAdapter.toJson(writer, value.statuses)
        writer.endObject()
    }
}
