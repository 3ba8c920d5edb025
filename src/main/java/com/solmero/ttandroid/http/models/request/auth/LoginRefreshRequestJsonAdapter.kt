package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class LoginRefreshRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LoginRefreshRequest>() {
    /**
     * selectName returns 0 for key and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("key")
    private val restKeyAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "restKey")

    override fun fromJson(reader: JsonReader): LoginRefreshRequest {
        var restKey: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key that is present but null fails here; a missing key fails after the loop.
                0 -> restKey = restKeyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("restKey", "key",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // endObject has to follow the loop, so the whole object is consumed before the request is
        // built.
        reader.endObject()
        return LoginRefreshRequest(
            restKey = restKey ?: throw Util.missingProperty("restKey", "key", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: LoginRefreshRequest?) {
        // A null request is rejected rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        restKeyAdapter.toJson(writer, value_.restKey)
        writer.endObject()
    }

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("LoginRefreshRequest").append(')')
    }
}
