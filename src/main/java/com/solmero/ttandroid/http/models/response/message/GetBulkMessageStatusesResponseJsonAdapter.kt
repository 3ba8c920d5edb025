/*
 * Reads and writes GetBulkMessageStatusesResponse as a JSON object whose one known key,
 * bulk_message_statuses, holds an array. Each element goes through whatever adapter Moshi supplies
 * for GetMessageStatusResponse. Other keys are skipped when reading, and a null or missing array
 * fails the read.
 */
package com.solmero.ttandroid.http.models.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

class GetBulkMessageStatusesResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBulkMessageStatusesResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "bulk_message_statuses"
    )

    private val listAdapter: JsonAdapter<List<GetMessageStatusResponse>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            GetMessageStatusResponse::class.java
        ), emptySet(), "messageStatuses"
    )

    /**
     * 52 is the length of the resulting text: 21 for the prefix, 30 for the class name, 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("GetBulkMessageStatusesResponse").append(')')
    }

    @Throws(IOException::class)
    override fun fromJson(reader: JsonReader): GetBulkMessageStatusesResponse {
        var messageStatuses: List<GetMessageStatusResponse>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> messageStatuses = listAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageStatuses", "bulk_message_statuses", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys must be consumed as name then value so the loop continues at
                    // the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absence is checked only after endObject, so a duplicate bulk_message_statuses key simply
        // overwrites the earlier list.
        return GetBulkMessageStatusesResponse(
            messageStatuses = messageStatuses
                ?: throw Util.missingProperty("messageStatuses", "bulk_message_statuses", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(
        writer: JsonWriter,
        value: GetBulkMessageStatusesResponse?
    ) {
        // Null input is rejected; callers needing null support wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("bulk_message_statuses")
        listAdapter.toJson(writer, value.messageStatuses)
        writer.endObject()
    }
}
