/*
 * Converts ReactionsRequest to and from a JSON object with four fixed keys. The Moshi instance
 * passed in supplies the string, string-list and boolean adapters, which are built once and used
 * by both directions. fromJson stores each field in a local and builds the object only after the
 * closing brace. Every key is therefore required, and a missing or null one raises an error naming
 * both the property and its JSON key.
 */
package com.solmero.network.model.request.reactions

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ReactionsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<ReactionsRequest>() {

    /**
     * selectName returns an index into this list, and the when branches in fromJson depend on that
     * order, so reordering these names without the branches would read values into the wrong
     * fields.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("counterPartyId", "counterPartyType", "messageIds", "sortReactionsByCountAndCreatedAt")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "id")

    private val messageIdsAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "messageIds"
        )

    private val sortReactionsAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "sortReactionsByCountAndCreatedAt")

    override fun fromJson(reader: JsonReader): ReactionsRequest {
        var id: String? = null
        var type: String? = null
        var messageIds: List<String>? = null
        var sort: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. An unknown key yields -1, and both its
            // name and value are skipped so reading stays aligned with the next key.
            when (reader.selectName(options)) {
                0 -> id = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("id","counterPartyId", reader)
                1 -> type = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("type","counterPartyType", reader)
                2 -> messageIds = messageIdsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("messageIds", "messageIds", reader)
                3 -> sort = sortReactionsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("sortReactionsByCountAndCreatedAt", "sortReactionsByCountAndCreatedAt", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The arguments are positional, so this order must match the ReactionsRequest constructor.
        return ReactionsRequest(
            id ?: throw Util.missingProperty("id",  "counterPartyId", reader),
            type ?: throw Util.missingProperty("type", "counterPartyType", reader),
            messageIds ?: throw Util.missingProperty("messageIds", "messageIds", reader),
            sort ?: throw Util.missingProperty("sortReactionsByCountAndCreatedAt", "sortReactionsByCountAndCreatedAt", reader)
        )
    }

    /**
     * Writes all four keys in a fixed order. A null value throws at once, so callers with nullable
     * values need the nullSafe wrapper.
     */
    override fun toJson(writer: JsonWriter, value: ReactionsRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("counterPartyId")
        stringAdapter.toJson(writer, value.id)
        writer.name("counterPartyType")
        stringAdapter.toJson(writer, value.type)
        writer.name("messageIds")
        messageIdsAdapter.toJson(writer, value.messageIds)
        writer.name("sortReactionsByCountAndCreatedAt")
        sortReactionsAdapter.toJson(writer, value.sortReactionsByCountAndCreatedAt)
        writer.endObject()
    }

    /**
     * The capacity of 38 is the exact length: 21 characters for the prefix, 16 for the name and 1
     * for the parenthesis.
     */
    override fun toString(): String = buildString(38) {
        append("GeneratedJsonAdapter(")
        append("ReactionsRequest")
        append(')')
    }

}
