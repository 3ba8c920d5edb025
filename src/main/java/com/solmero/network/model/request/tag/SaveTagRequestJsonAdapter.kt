/*
 * Reads and writes SaveTagRequest as a JSON object with one required string key, tag_id. Parsing
 * skips unknown keys, and if tag_id repeats, the last value is kept.
 */
package com.solmero.network.model.request.tag

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveTagRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveTagRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("tag_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "tagId")

    override fun fromJson(reader: JsonReader): SaveTagRequest {
        var tagId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    tagId = stringAdapter.fromJson(reader)
                    // An explicit JSON null is rejected at once, with an error naming both the
                    // property and the JSON key.
                    if (tagId == null) {
                        throw Util.unexpectedNull("tagId", "tag_id", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // This is reached when the object never contained tag_id; for example, {} fails here
        // instead of building a request with no id.
        if (tagId == null) {
            throw Util.missingProperty("tagId", "tag_id", reader)
        }
        return SaveTagRequest(
            tagId = tagId
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveTagRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // The key is always written, since tagId cannot be null.
        writer.name("tag_id")
        stringAdapter.toJson(writer, value_.tagId)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "SaveTagRequest" + ")"
    }
}
