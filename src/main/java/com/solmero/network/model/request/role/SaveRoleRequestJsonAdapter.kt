/*
 * Converts SaveRoleRequest to and from a JSON object with one role_id string field, handing the
 * string itself to Moshi's String adapter. Reading records the field while it scans names, then
 * builds the object once the JSON object closes.
 */
package com.solmero.network.model.request.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveRoleRequestJsonAdapter(
        moshi: Moshi,
) : JsonAdapter<SaveRoleRequest>() {
    /**
     * selectName maps role_id to index 0, and any name not listed here to -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("role_id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "roleId")

    @Suppress("ConvertToStringTemplate")
    override fun toString(): String =
            ("GeneratedJsonAdapter(" + "SaveRoleRequest" + ")")

    override fun fromJson(reader: JsonReader): SaveRoleRequest {
        // Stays null until role_id is read, so a missing key is detected after the loop.
        var roleId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here rather than counting as absent, and a repeated
                // key keeps the last value.
                0 -> roleId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId",
                        "role_id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SaveRoleRequest(
                roleId = roleId ?: throw Util.missingProperty("roleId", "role_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: SaveRoleRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role_id")
        stringAdapter.toJson(writer, value.roleId)
        writer.endObject()
    }
}
