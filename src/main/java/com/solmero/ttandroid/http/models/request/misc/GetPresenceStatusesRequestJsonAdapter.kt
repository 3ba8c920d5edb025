/*
 * Moshi adapter for GetPresenceStatusesRequest with a single user_ids key. Both directions pass
 * the list to a collection adapter that it takes from Moshi at construction. fromJson skips
 * unknown keys and builds the request once the object is closed.
 */
package com.solmero.ttandroid.http.models.request.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetPresenceStatusesRequestJsonAdapter(
        moshi: Moshi
) : JsonAdapter<GetPresenceStatusesRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of("user_ids")

    /**
     * A parameterized Collection<String> type is needed so that Moshi picks a collection adapter
     * whose elements are strings.
     */
    private val userIdsAdapter: JsonAdapter<Collection<String>> =
            moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
            String::class.java), emptySet(), "userIds")

    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetPresenceStatusesRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPresenceStatusesRequest {
        var userIds: Collection<String>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit null for user_ids throws at once, because the field is non-null.
                0 -> userIds = userIdsAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("userIds", "user_ids", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing user_ids key throws here. The list's length is not checked against the Size
        // bounds in either direction, so an empty list passes through.
        return GetPresenceStatusesRequest(
                userIds = userIds ?: throw Util.missingProperty("userIds", "user_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GetPresenceStatusesRequest?) {
        requireNotNull(value_) { "value_ was null! Wrap in .nullSafe() to write nullable values." }
        writer.beginObject()
        writer.name("user_ids")
        userIdsAdapter.toJson(writer, value_.userIds)
        writer.endObject()
    }
}
