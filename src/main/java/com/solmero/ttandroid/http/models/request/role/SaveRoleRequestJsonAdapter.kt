/*
 * Moshi adapter mapping SaveRoleRequest to and from an object with a single role_id key. fromJson
 * skips other keys and fails when role_id is null or absent; toJson rejects a null request and
 * writes role_id only.
 */
package com.solmero.ttandroid.http.models.request.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveRoleRequestJsonAdapter(moshi: Moshi) : JsonAdapter<SaveRoleRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("role_id")

    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "roleId")

    override fun fromJson(reader: JsonReader): SaveRoleRequest {
        var roleId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // -1 means the name is not role_id; 0 is the only known index.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit JSON null throws unexpectedNull, distinct from the missingProperty
                // error below for an absent key.
                0 -> roleId =
                        stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("roleId", "role_id", reader)
            }
        }
        reader.endObject()
        // Example: {"role_id":"r1","x":2} yields roleId r1, the x pair having been skipped.
        return SaveRoleRequest(
                roleId ?: throw Util.missingProperty("roleId", "role_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: SaveRoleRequest?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("role_id")
        stringAdapter.toJson(writer, value_.roleId)
        writer.endObject()
    }

    override fun toString(): String =
            StringBuilder(37).append("GeneratedJsonAdapter(")
                    .append("SaveRoleRequest")
                    .append(')')
                    .toString()
}
