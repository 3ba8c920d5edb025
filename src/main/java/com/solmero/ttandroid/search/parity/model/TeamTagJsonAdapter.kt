/*
 * Reads and writes a TeamTag as a JSON object with the string keys "id", "name" and "color_value",
 * and all three are required. fromJson walks the object key by key through one shared string
 * adapter. It builds the TeamTag only after the object is closed. toJson writes the same three
 * keys in a fixed order.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TeamTagJsonAdapter(moshi: Moshi) : JsonAdapter<TeamTag>() {
    /**
     * The index order here must match the 0, 1 and 2 branches in fromJson. Reordering these keys
     * would put values into the wrong properties.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id",
            "name",
            "color_value")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "tagId")
    override fun fromJson(reader: JsonReader): TeamTag {
        var tagId: String? = null
        var tagName: String? = null
        var tagColor: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once instead of being treated as absent, and a
                // repeated key overwrites the earlier value.
                0 -> tagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId",
                        "id", reader)
                1 -> tagName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagName",
                        "name", reader)
                2 -> tagColor = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagColor",
                        "color_value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared is reported as missing here, after the whole object has been
        // read; for example, {"id":"a","name":"b"} fails on tagColor.
        return TeamTag(
                tagId ?: throw Util.missingProperty("tagId", "id", reader),
                tagName ?: throw Util.missingProperty("tagName", "name", reader),
                tagColor ?: throw Util.missingProperty("tagColor", "color_value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TeamTag?) {
        if (value == null) {
            // A null value is rejected, so callers that need nullable output must wrap this
            // adapter with nullSafe().
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.tagId)
        writer.name("name")
        stringAdapter.toJson(writer, value.tagName)
        writer.name("color_value")
        stringAdapter.toJson(writer, value.tagColor)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(TeamTag)"
    }
}
