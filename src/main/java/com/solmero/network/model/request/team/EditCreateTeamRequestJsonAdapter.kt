/*
 * Converts EditCreateTeamRequest to and from JSON with Moshi by matching each constructor property
 * to its snake_case key. Three delegate adapters for strings, booleans and string collections are
 * looked up once, when the adapter is built. fromJson reads keys in any order into nullable locals
 * and builds the object only after the closing brace. toJson writes every field in constructor
 * order.
 */
package com.solmero.network.model.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class EditCreateTeamRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<EditCreateTeamRequest>() {
    /**
     * The index of each name is what selectName returns, from 0 for display_name to 5 for tag_ids,
     * so the when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("display_name",
            "description",
            "can_request_to_join",
            "can_members_leave",
            "members",
            "tag_ids")

    /**
     * Shared by both String properties; the last argument names only the first property that uses
     * it.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "displayName")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "canRequestToJoin")

    /**
     * newParameterizedType builds the generic Collection<String> type, since a plain class object
     * can't carry the element type; both ID lists use this adapter.
     */
    private val stringCollectionAdapter: JsonAdapter<Collection<String>> = moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java), emptySet(), "memberIds")

    override fun toString(): String  = "GeneratedJsonAdapter(EditCreateTeamRequest)"

    override fun fromJson(reader: JsonReader): EditCreateTeamRequest {
        var displayName: String? = null
        var description: String? = null
        var canRequestToJoin: Boolean? = null
        var canMembersLeave: Boolean? = null
        var memberIds: Collection<String>? = null
        var tagIds: Collection<String>? = null
        reader.beginObject()
        // If a key repeats, the later value overwrites the earlier one.
        while ((reader.hasNext()))
            when (reader.selectName(options)) {
                // A key given as JSON null fails here with unexpectedNull, while a key that is
                // absent is only caught after the loop.
                0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName", "display_name", reader)
                1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description", "description", reader)
                2 -> canRequestToJoin = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canRequestToJoin", "can_request_to_join", reader)
                3 -> canMembersLeave = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("canMembersLeave", "can_members_leave", reader)
                4 -> memberIds = stringCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("memberIds", "members", reader)
                5 -> tagIds = stringCollectionAdapter.fromJson(reader) ?: throw Util.unexpectedNull("tagIds", "tag_ids", reader)
                -1 -> {
                    // For an unknown key selectName returns -1 without consuming the name, so both
                    // the name and its whole value are skipped to keep the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        reader.endObject()
        // For example, a payload without tag_ids fills the other five fields and then throws
        // missingProperty for tagIds here, so a partly filled request is never returned.
        return EditCreateTeamRequest(displayName = displayName ?: throw Util.missingProperty("displayName", "display_name", reader),
            description = description ?: throw Util.missingProperty("description", "description", reader),
            canRequestToJoin = canRequestToJoin ?: throw Util.missingProperty("canRequestToJoin", "can_request_to_join", reader),
            canMembersLeave = canMembersLeave ?: throw Util.missingProperty("canMembersLeave", "can_members_leave", reader),
            memberIds = memberIds ?: throw Util.missingProperty("memberIds", "members", reader),
            tagIds = tagIds ?: throw Util.missingProperty("tagIds", "tag_ids", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: EditCreateTeamRequest?) {
        if (value_ == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        // All six keys are always written, so the output has the same shape that fromJson
        // requires.
        writer.beginObject()
        writer.name("display_name")
        stringAdapter.toJson(writer, value_.displayName)
        writer.name("description")
        stringAdapter.toJson(writer, value_.description)
        writer.name("can_request_to_join")
        booleanAdapter.toJson(writer, value_.canRequestToJoin)
        writer.name("can_members_leave")
        booleanAdapter.toJson(writer, value_.canMembersLeave)
        writer.name("members")
        stringCollectionAdapter.toJson(writer, value_.memberIds)
        writer.name("tag_ids")
        stringCollectionAdapter.toJson(writer, value_.tagIds)
        writer.endObject()
    }
}
