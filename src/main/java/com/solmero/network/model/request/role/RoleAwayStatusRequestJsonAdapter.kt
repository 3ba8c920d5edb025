/*
 * Converts RoleAwayStatusRequest to and from a JSON object with one required "status" string.
 * Reading checks each key against a prebuilt options table and skips unknown keys. It fails if
 * status is absent or null. Writing always emits exactly that one field.
 */
package com.solmero.network.model.request.role

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class RoleAwayStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<RoleAwayStatusRequest>() {
  /**
   * Index 0 of this table is the status key, and selectName returns -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "autoResponse")

  override fun fromJson(reader: JsonReader): RoleAwayStatusRequest {
    var autoResponse: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null raises an error naming both the property and its key.
          autoResponse = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("autoResponse",
              "status", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // If the object had no status key, autoResponse is still null here, which ends in a
    // missing-property error.
    return RoleAwayStatusRequest(
        autoResponse = autoResponse ?: throw Util.missingProperty("autoResponse", "status", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: RoleAwayStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.autoResponse)
    writer.endObject()
  }

  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("RoleAwayStatusRequest").append(')')
  }
}
