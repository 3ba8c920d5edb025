/*
 * Reads and writes CreateGroupRequest as a JSON object of five fields. fromJson fills local
 * nullables in whatever order the keys arrive, then constructs the request. As a result, members,
 * is_public and replay_history must be present and non-null, while name and description may be
 * absent or null. toJson writes all five keys in the same order as options. One string adapter
 * serves both optional texts, and one boolean adapter serves both flags.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.io.IOException

internal class CreateGroupRequestJsonAdapter(moshi: Moshi) : JsonAdapter<CreateGroupRequest>() {
    /**
     * This order must match the when branches below: 0 is name, 1 is members, 2 is description, 3
     * is is_public and 4 is replay_history.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "members", "description",
        "is_public", "replay_history")

    private val stringAdapter: JsonAdapter<String?> =
        moshi.adapter<String?>(String::class.java, emptySet(), "name")

    /**
     * The adapter is built from a parameterized Collection<String> type so that the element type
     * survives erasure when Moshi looks up the adapter.
     */
    private val memberIdsAdapter: JsonAdapter<Collection<String>> =
        moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
            String::class.java), emptySet(), "memberIds")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter<Boolean>(Boolean::class.javaPrimitiveType, emptySet(), "isPublic")

    override fun toString(): String = "GeneratedJsonAdapter(CreateGroupRequest)"

    override fun fromJson(reader: JsonReader): CreateGroupRequest {
        reader.beginObject()
        var name: String? = null
        var memberIds: Collection<String>? = null
        var description: String? = null
        var isPublic: Boolean? = null
        var replayHistory: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // There is no null check here, so a JSON null and a missing key both leave name as
                // null, which the constructor accepts.
                0 -> name = this.stringAdapter.fromJson(reader)
                1 -> memberIds = this.memberIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "memberIds", "members", reader)
                2 -> description = this.stringAdapter.fromJson(reader)
                // A JSON null for a flag fails immediately rather than defaulting to false.
                3 -> isPublic = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "isPublic", "is_public", reader)
                4 -> replayHistory = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "replayHistory", "replay_history", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For example, {"members":["u1"],"is_public":true} fails here with a missing-property
        // error for replay_history, even though name and description were absent without
        // complaint.
        return CreateGroupRequest(
            name = name,
            memberIds = memberIds ?: throw Util.missingProperty("memberIds", "members", reader),
            description = description,
            isPublic = isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
            replayHistory = replayHistory ?:
            throw Util.missingProperty("replayHistory", "replay_history", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value: CreateGroupRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        this.stringAdapter.toJson(writer, value.name)
        writer.name("members")
        this.memberIdsAdapter.toJson(writer, value.memberIds)
        writer.name("description")
        this.stringAdapter.toJson(writer, value.description)
        writer.name("is_public")
        this.booleanAdapter.toJson(writer, value.isPublic)
        writer.name("replay_history")
        this.booleanAdapter.toJson(writer, value.replayHistory)
        writer.endObject()
    }
}
