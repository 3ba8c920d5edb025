/*
 * Reads and writes TagUpdateHandler.Event as a JSON object with Moshi. fromJson matches each key
 * against a fixed options table, decodes the value with a String or TagColor adapter, and rejects
 * explicit nulls. Once the object closes, each of the five fields must have been seen. toJson
 * writes the same five keys in a fixed order. The JSON names differ from the Kotlin names: "token"
 * maps to tagId and "organization_key" maps to orgId.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.roles.TagColor

class TagUpdateHandler_EventJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TagUpdateHandler.Event>() {
    /**
     * The order of the names sets the index that selectName returns in fromJson, from type at 0 to
     * color at 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "token", "organization_key",
        "display_name", "color")

    /**
     * This one String adapter decodes and encodes all four string fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    private val tagColorAdapter: JsonAdapter<TagColor> = moshi.adapter(TagColor::class.java,
        emptySet(), "color")

    override fun fromJson(reader: JsonReader): TagUpdateHandler.Event {
        var type: String? = null
        var tagId: String? = null
        var orgKey: String? = null
        var displayName: String? = null
        var color: TagColor? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For example, the key "organization_key" gives 2 and fills orgKey, while any key not
            // in the list gives -1.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> tagId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagId", "token", reader)
                2 -> orgKey = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
                    "organization_key", reader)
                3 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                4 -> color = tagColorAdapter.fromJson(reader) ?: throw Util.unexpectedNull("color", "color", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field that never appeared throws here, naming both its Kotlin and JSON names. A
        // repeated key simply overwrites the earlier value.
        return TagUpdateHandler.Event(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            tagId = tagId ?: throw Util.missingProperty("tagId", "token", reader),
            orgId = orgKey ?: throw Util.missingProperty("orgId", "organization_key", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            color = color ?: throw Util.missingProperty("color", "color", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TagUpdateHandler.Event?) {
        if (value == null) {
            // Null is refused instead of being written as JSON null. A nullSafe() wrapper is
            // needed to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("token")
        stringAdapter.toJson(writer, value.tagId)
        writer.name("organization_key")
        stringAdapter.toJson(writer, value.orgId)
        writer.name("display_name")
        stringAdapter.toJson(writer, value.displayName)
        writer.name("color")
        tagColorAdapter.toJson(writer, value.color)
        writer.endObject()
    }

    /**
     * 44 is only the starting capacity of the builder.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("TagUpdateHandler.Event").append(')')
    }
}
