/*
 * Converts GetRosterV5Entry to and from a JSON object with organization_id, entity and
 * last_message. fromJson accepts the fields in any order and maps each known name to its index in
 * options. It throws when organization_id or entity is null or missing, accepts either for
 * last_message, and skips unknown names.
 */
package com.solmero.ttandroid.http.models.response.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class GetRosterV5EntryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetRosterV5Entry>() {
  private val options: JsonReader.Options = JsonReader.Options.of("organization_id", "entity",
      "last_message")

  private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  /**
   * Values are read with Moshi's adapter for Any, so nested objects become maps, arrays become
   * lists and numbers become Double.
   */
  private val entityAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "entity")

  /**
   * Same map type as entityAdapter, but declared nullable so that a null result can be kept for
   * last_message.
   */
  private val lastMessageAdapter: JsonAdapter<Map<String, Any>?> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "lastMessage")

  public override fun toString(): String = buildString(38) {
      append("GeneratedJsonAdapter(").append("GetRosterV5Entry").append(')') }

  public override fun fromJson(reader: JsonReader): GetRosterV5Entry {
    var orgId: String? = null
    var entity: Map<String, Any>? = null
    var lastMessage: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> orgId = orgIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
            "organization_id", reader)
        1 -> entity = entityAdapter.fromJson(reader) ?: throw Util.unexpectedNull("entity", "entity",
            reader)
        // There is no null check here: a JSON null leaves lastMessage null, the same as when the
        // key is absent.
        2 -> lastMessage = lastMessageAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"organization_id":"o1","entity":{}} builds an entry with an empty entity map and a
    // null lastMessage. Leaving out entity instead throws missingProperty.
    return GetRosterV5Entry(
        orgId = orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        entity = entity ?: throw Util.missingProperty("entity", "entity", reader),
        lastMessage = lastMessage
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetRosterV5Entry?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization_id")
    orgIdAdapter.toJson(writer, value_.orgId)
    writer.name("entity")
    entityAdapter.toJson(writer, value_.entity)
    // The name is written even when lastMessage is null, and lastMessageAdapter and the writer
    // decide how the null value comes out.
    writer.name("last_message")
    lastMessageAdapter.toJson(writer, value_.lastMessage)
    writer.endObject()
  }
}
