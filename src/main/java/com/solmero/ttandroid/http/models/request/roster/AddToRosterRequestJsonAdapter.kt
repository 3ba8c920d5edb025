/*
 * Converts AddToRosterRequest to and from a JSON object with the string fields entity and type.
 * Reading walks the object once, matches each name against options and collects values into local
 * nullables, then builds the request only after endObject. Writing emits both fields in a fixed
 * order. Both fields are required and must be non-null in either direction.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class AddToRosterRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AddToRosterRequest>() {
    /**
     * The positions here are the indices that selectName returns: 0 is entity and 1 is type.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity", "type")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter<String>(String::class.java, emptySet(), "entityId")

    override fun toString(): String = "GeneratedJsonAdapter(AddToRosterRequest)"

    override fun fromJson(reader: JsonReader): AddToRosterRequest {
        reader.beginObject()
        var entityId: String? = null
        var type: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // A JSON null throws at once, and a repeated key overwrites the earlier value. For
                // {"entity":"a","x":1,"type":"b"}, selectName yields 0, -1 and 1, and x is
                // skipped.
                0 -> entityId = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "entityId",
                    "entity", reader)
                1 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "type", "type",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue drops the whole value, including nested arrays or objects, so an
                    // unknown field of any shape is tolerated.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is absent from the input is still null here and raises a missing-property
        // error.
        return AddToRosterRequest(
            entityId = entityId ?: throw Util.missingProperty("entityId", "entity", reader),
            type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: AddToRosterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity")
        this.stringAdapter.toJson(writer, value.entityId)
        writer.name("type")
        this.stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
