/*
 * Moshi adapter reading and writing RoleAwayStatusRequest as an object with one status key.
 * fromJson scans the object, skipping unknown keys, and throws if status is null or missing;
 * toJson writes that single key.
 */
package com.solmero.ttandroid.http.models.request.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoleAwayStatusRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<RoleAwayStatusRequest>() {

    /**
     * selectName returns 0 for status and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "autoResponse")

    override fun fromJson(reader: JsonReader): RoleAwayStatusRequest {
        var autoResponse: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Skips the unknown name and its whole value so the loop stays aligned on
                    // names.
                    reader.skipName()
                    reader.skipValue()
                }
                // A repeated status key overwrites the earlier value; an explicit null throws.
                0 -> autoResponse =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                                "autoResponse",
                                "status",
                                reader
                        )
            }
        }
        reader.endObject()
        // With no status key in the object, missingProperty is thrown instead of constructing an
        // instance.
        return RoleAwayStatusRequest(
                autoResponse ?: throw Util.missingProperty("autoResponse", "status", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: RoleAwayStatusRequest?) {
        // Callers needing null output must wrap the adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.autoResponse)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(43).append("GeneratedJsonAdapter(")
                    .append("RoleAwayStatusRequest")
                    .append(')')
                    .toString()
}
