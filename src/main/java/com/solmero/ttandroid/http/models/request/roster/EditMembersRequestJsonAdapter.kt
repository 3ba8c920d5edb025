/*
 * Converts EditMembersRequest to and from a JSON object whose single key, members, holds a string
 * collection. Reading ignores any other key, and writing emits only members. The collection is
 * required: a null value or an absent key raises an error before any request is built.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class EditMembersRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EditMembersRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("members")

    private val memberIdsAdapter: JsonAdapter<Collection<String>> =
        moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
            String::class.java), emptySet(), "memberIds")

    override fun toString(): String = "GeneratedJsonAdapter(EditMembersRequest)"

    override fun fromJson(reader: JsonReader): EditMembersRequest {
        reader.beginObject()
        var memberIds: Collection<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // If members appears twice, the last occurrence wins. An empty array is accepted
                // and gives an empty collection.
                0 -> memberIds = this.memberIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "memberIds", "members", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EditMembersRequest(
            memberIds = memberIds ?: throw Util.missingProperty("memberIds", "members", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: EditMembersRequest?) {
        // A null value is rejected here, before any output is written.
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("members")
        this.memberIdsAdapter.toJson(writer, value.memberIds)
        writer.endObject()
    }
}
