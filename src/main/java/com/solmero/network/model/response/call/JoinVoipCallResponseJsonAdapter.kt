/*
 * Maps JoinVoipCallResponse to and from a JSON object whose only recognized key is "access_token".
 * Reading scans every key and keeps the one matching options index 0. Any other name is skipped
 * together with its value. Writing emits just that one key. accessTokenAdapter is obtained from
 * Moshi at construction and does the string conversion both ways.
 */
package com.solmero.network.model.response.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinVoipCallResponseJsonAdapter(moshi: Moshi) : JsonAdapter<JoinVoipCallResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of("access_token")

    private val accessTokenAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "accessToken")

    override fun fromJson(reader: JsonReader): JoinVoipCallResponse {
        var accessToken: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A null token throws at once. A repeated key overwrites the earlier value.
                0 -> accessToken = accessTokenAdapter.fromJson(reader) ?: throw Util.unexpectedNull("accessToken", "access_token",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed. Skipping only the name would leave the value to be
                    // read as the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A body with no access_token reaches here with accessToken still null, which throws
        // missingProperty rather than building an object.
        return JoinVoipCallResponse(
                accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: JoinVoipCallResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("access_token")
        accessTokenAdapter.toJson(writer, value_.accessToken)
        writer.endObject()
    }

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("JoinVoipCallResponse").append(')')
    }
}
