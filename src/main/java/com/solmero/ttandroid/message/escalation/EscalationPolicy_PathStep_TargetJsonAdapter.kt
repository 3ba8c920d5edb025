/*
 * Converts EscalationPolicy.PathStep.Target to and from a JSON object with three string fields,
 * where the JSON key token carries the id property. fromJson fills three nullable locals while it
 * scans the keys, then builds the object only if each one was seen; toJson writes the same three
 * keys in a fixed order through one shared String adapter.
 */
package com.solmero.ttandroid.message.escalation

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EscalationPolicy_PathStep_TargetJsonAdapter(moshi: Moshi) : JsonAdapter<EscalationPolicy.PathStep.Target>() {

    /**
     * The order here fixes the indexes that selectName returns: 0 for type, 1 for token, 2 for
     * display_name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "token", "display_name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")

    override fun toString(): String = "GeneratedJsonAdapter(${"EscalationPolicy.PathStep.Target"})"

    override fun fromJson(reader: JsonReader): EscalationPolicy.PathStep.Target {
        var type: String? = null
        var id: String? = null
        var displayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unknown keys give -1 and are skipped along with their values; a repeated key
            // overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                1 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "token", reader)
                2 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                -1 -> { reader.skipName(); reader.skipValue() }
            }
        }
        reader.endObject()
        // An explicit JSON null already failed inside the loop with unexpectedNull, while an
        // absent key fails here with missingProperty; for example, {"type":"user"} throws for id.
        return EscalationPolicy.PathStep.Target(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            id = id ?: throw Util.missingProperty("id", "token", reader),
            displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EscalationPolicy.PathStep.Target?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("token")
        stringAdapter.toJson(writer, value_.id)
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.endObject()
    }
}
