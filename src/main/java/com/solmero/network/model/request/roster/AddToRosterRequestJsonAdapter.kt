/*
 * Converts AddToRosterRequest to and from a JSON object with two required string fields, entity
 * and type, using one String adapter for both. fromJson fills local variables in any key order and
 * builds the object only after endObject, so both keys must appear.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AddToRosterRequestJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<AddToRosterRequest>() {
    /**
     * selectName returns 0 for entity, 1 for type and -1 for anything else, matching the when
     * branches below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("entity", "type")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "entityId")

    @Suppress("ConvertToStringTemplate")
    override fun toString(): String =
            ("GeneratedJsonAdapter(" + "AddToRosterRequest" + ")")

    override fun fromJson(reader: JsonReader): AddToRosterRequest {
        var entityId: String? = null
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> entityId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entityId",
                        "entity", reader)
                1 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type",
                        "type", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader on the next key, so
                    // {"entity":"a","x":[1],"type":"u"} still yields entity a and type u.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AddToRosterRequest(
                entityId = entityId ?: throw Util.missingProperty("entityId", "entity", reader),
                type = type ?: throw Util.missingProperty("type", "type", reader)
        )
    }

    /**
     * Always writes entity before type, and a null value throws instead of writing JSON null.
     */
    override fun toJson(writer: JsonWriter, value: AddToRosterRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("entity")
        stringAdapter.toJson(writer, value.entityId)
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
