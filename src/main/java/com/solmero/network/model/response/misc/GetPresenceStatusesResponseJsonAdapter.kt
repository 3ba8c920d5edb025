/*
 * Converts a presence-status response object to and from GetPresenceStatusesResponse, reading only
 * the "result" key. Its array is handed to a list adapter for PresenceStatus, which Moshi builds
 * once per instance. Other keys are skipped. A null "result" fails as soon as it is read, and a
 * missing one fails after the object closes. An empty array is accepted.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class GetPresenceStatusesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<GetPresenceStatusesResponse>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of(
            "result",
        )

    /**
     * Decoding of each element is delegated to whatever adapter Moshi resolves for PresenceStatus.
     */
    private val resultAdapter: JsonAdapter<List<PresenceStatus>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, PresenceStatus::class.java),
            emptySet(),
            "result",
        )

    override fun fromJson(reader: JsonReader): GetPresenceStatusesResponse {
        reader.beginObject()
        // Stays null until "result" is read; a repeated key overwrites it.
        var result: List<PresenceStatus>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    result =
                        resultAdapter.fromJson(reader) ?: throw unexpectedNull(
                            "result",
                            "result",
                            reader,
                        )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Reaching here with result still null means the key never appeared, so missingProperty
        // throws.
        return GetPresenceStatusesResponse(
            result =
                result ?: throw missingProperty(
                    "result",
                    "result",
                    reader,
                ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        value_: GetPresenceStatusesResponse?,
    ) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes only the single "result" key, so any extra keys present in the input are not
        // reproduced.
        writer.beginObject()
        writer.name("result")
        resultAdapter.toJson(writer, value_.result)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(GetPresenceStatusesResponse)"
}
