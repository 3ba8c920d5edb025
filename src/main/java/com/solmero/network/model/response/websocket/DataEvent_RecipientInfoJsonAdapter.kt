/*
 * Moshi adapter that reads and writes DataEvent.RecipientInfo as an object with receiver_id and
 * resource_id string keys. fromJson walks the object's fields, matches each name by its index in
 * options, skips unknown names, and requires both strings to be present and non-null. toJson
 * writes both keys in a fixed order.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DataEvent_RecipientInfoJsonAdapter(moshi: Moshi) : JsonAdapter<DataEvent.RecipientInfo>() {
  /**
   * The index of each name here selects the 0 and 1 branches in fromJson, so reordering the names
   * would swap the fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("receiver_id", "resource_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  /**
   * For {"receiver_id":"u1","x":5,"resource_id":"r1"}, x is skipped and the result has userId u1
   * and resourceId r1; if a key repeats, its last value wins.
   */
  public override fun fromJson(reader: JsonReader): DataEvent.RecipientInfo {
    var userId: String? = null
    var resourceId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
              "receiver_id", reader)
        }
        1 -> {
          resourceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("resourceId",
              "resource_id", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its variable null, so missingProperty throws naming both
    // the property and its JSON key.
    return DataEvent.RecipientInfo(
        userId = userId ?: throw Util.missingProperty("userId", "receiver_id", reader),
        resourceId = resourceId ?: throw Util.missingProperty("resourceId", "resource_id", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: DataEvent.RecipientInfo?) {
    // Null is rejected instead of being written as JSON null; callers needing nullable output must
    // wrap the adapter with nullSafe.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("receiver_id")
    stringAdapter.toJson(writer, value_.userId)
    writer.name("resource_id")
    stringAdapter.toJson(writer, value_.resourceId)
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DataEvent.RecipientInfo").append(')') }
}
