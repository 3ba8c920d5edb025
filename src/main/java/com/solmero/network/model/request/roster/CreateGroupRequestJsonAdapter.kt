/*
 * Reads and writes CreateGroupRequest as a JSON object through Moshi, matching keys by their
 * position in a fixed options table. fromJson gathers each field into a nullable local and skips
 * unknown keys. Only after endObject does it build the request, so a required key that is absent
 * and one that is explicitly null fail with different errors. toJson always emits all six keys in
 * one fixed order, and whether null optional strings appear depends on the writer's null setting.
 */
package com.solmero.network.model.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class CreateGroupRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<CreateGroupRequest>() {
  /**
   * The key order here fixes the index that selectName returns, so the branches in fromJson must
   * follow it; for example, "is_public" is index 3.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "members", "description",
      "is_public", "replay_history", "patient_context_id")

  /**
   * One adapter serves name, description and patient_context_id, and it returns null for a JSON
   * null instead of failing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "name")

  private val collectionOfStringAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
      emptySet(), "memberIds")

  /**
   * Both flags use this adapter; a JSON null comes back as null, which fromJson then turns into an
   * error.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isPublic")

  override fun fromJson(reader: JsonReader): CreateGroupRequest {
    // Every local starts as null, so a required field that is still null at the end means its key
    // never appeared.
    var name: String? = null
    var memberIds: Collection<String>? = null
    var description: String? = null
    var isPublic: Boolean? = null
    var replayHistory: Boolean? = null
    var patientContextId: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> name = nullableStringAdapter.fromJson(reader)
        // A members value that is present but null fails at once, and the error names both the
        // Kotlin property and the JSON key.
        1 -> memberIds = collectionOfStringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("memberIds", "members", reader)
        2 -> description = nullableStringAdapter.fromJson(reader)
        3 -> isPublic = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("isPublic", "is_public", reader)
        4 -> replayHistory = booleanAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("replayHistory", "replay_history", reader)
        5 -> patientContextId = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well leaves the reader at the next key, so extra fields are
          // ignored rather than rejected.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"members":[],"is_public":true} with no replay_history throws missingProperty
    // for replayHistory, while an absent name, description or patientContextId simply stays null.
    return CreateGroupRequest(
        name = name,
        memberIds = memberIds ?: throw Util.missingProperty("memberIds", "members", reader),
        description = description,
        isPublic = isPublic ?: throw Util.missingProperty("isPublic", "is_public", reader),
        replayHistory = replayHistory ?: throw Util.missingProperty("replayHistory",
            "replay_history", reader),
        patientContextId = patientContextId
    )
  }

  override fun toJson(writer: JsonWriter, value_: CreateGroupRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("members")
    collectionOfStringAdapter.toJson(writer, value_.memberIds)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("is_public")
    booleanAdapter.toJson(writer, value_.isPublic)
    writer.name("replay_history")
    booleanAdapter.toJson(writer, value_.replayHistory)
    writer.name("patient_context_id")
    nullableStringAdapter.toJson(writer, value_.patientContextId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("CreateGroupRequest").append(')')
  }
}
