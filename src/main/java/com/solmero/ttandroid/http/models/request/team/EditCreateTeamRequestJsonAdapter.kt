/*
 * Reads and writes EditCreateTeamRequest as a JSON object with six fields, all required. Reading
 * stores each field in a nullable local while walking the names in any order, then builds the
 * request only after endObject, so missing fields are detected at the end. Writing always emits
 * all six fields in declaration order.
 */
package com.solmero.ttandroid.http.models.request.team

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
   * This order fixes the selectName indexes 0 to 5 used in fromJson, so reordering these names
   * without updating the when branches would bind values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("display_name", "description",
      "can_request_to_join", "can_members_leave", "members", "tag_ids")

  /**
   * One string adapter serves both display_name and description.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "displayName")

  /**
   * Shared by both boolean flags.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "canRequestToJoin")

  /**
   * Shared by members and tag_ids, since both are arrays of strings.
   */
  private val collectionStringAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
      String::class.java), emptySet(), "memberIds")

  override fun toString(): String = "GeneratedJsonAdapter(EditCreateTeamRequest)"

  override fun fromJson(reader: JsonReader): EditCreateTeamRequest {
    var displayName: String? = null
    var description: String? = null
    var canRequestToJoin: Boolean? = null
    var canMembersLeave: Boolean? = null
    var memberIds: Collection<String>? = null
    var tagIds: Collection<String>? = null
    reader.beginObject()
    // If a name appears twice, the later value overwrites the earlier one, because each branch
    // simply reassigns its local.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the six fields throws here rather than falling back to a default.
        0 -> displayName = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("displayName",
            "display_name", reader)
        1 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        2 -> canRequestToJoin = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canRequestToJoin", "can_request_to_join", reader)
        3 -> canMembersLeave = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("canMembersLeave", "can_members_leave", reader)
        4 -> memberIds = collectionStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberIds", "members", reader)
        5 -> tagIds = collectionStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("tagIds", "tag_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next name, so an extra "id": 5 is
          // dropped whole.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For input with only display_name and description, the first check to fail is
    // can_request_to_join, so the error names that field.
    return EditCreateTeamRequest(
        displayName = displayName ?: throw Util.missingProperty("displayName", "display_name",
            reader),
        description = description ?: throw Util.missingProperty("description", "description",
            reader),
        canRequestToJoin = canRequestToJoin ?: throw Util.missingProperty("canRequestToJoin",
            "can_request_to_join", reader),
        canMembersLeave = canMembersLeave ?: throw Util.missingProperty("canMembersLeave",
            "can_members_leave", reader),
        memberIds = memberIds ?: throw Util.missingProperty("memberIds", "members", reader),
        tagIds = tagIds ?: throw Util.missingProperty("tagIds", "tag_ids", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EditCreateTeamRequest?) {
    // Callers that may pass null must wrap this adapter with nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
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
    collectionStringAdapter.toJson(writer, value_.memberIds)
    writer.name("tag_ids")
    collectionStringAdapter.toJson(writer, value_.tagIds)
    writer.endObject()
  }
}
