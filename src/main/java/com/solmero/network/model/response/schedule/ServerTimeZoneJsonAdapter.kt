/*
 * Converts ServerTimeZone to and from a JSON object, sharing one String adapter for both fields.
 * Reading walks the keys, skips unknown ones and builds the object after the closing brace.
 */
package com.solmero.network.model.response.schedule

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ServerTimeZoneJsonAdapter(moshi: Moshi) : JsonAdapter<ServerTimeZone>() {
  /**
   * Key order here fixes what selectName returns: 0 for "abbr", 1 for "name", -1 for any other
   * key.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("abbr", "name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "abbreviation")

  override fun fromJson(reader: JsonReader): ServerTimeZone {
    reader.beginObject()
    var abbreviation: String? = null
    var name: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once, and a repeated key overwrites the earlier value.
        0 -> abbreviation = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("abbreviation", "abbr", reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // The name and its value are both skipped so the next loop starts at a key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared throws here, so both fields are required.
    return ServerTimeZone(
        abbreviation = abbreviation ?: throw Util.missingProperty("abbreviation", "abbr", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: ServerTimeZone?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("abbr")
    stringAdapter.toJson(writer, value_.abbreviation)
    writer.name("name")
    stringAdapter.toJson(writer, value_.name)
    writer.endObject()
  }

  override fun toString(): String = buildString(36) {
    append("GeneratedJsonAdapter(").append("ServerTimeZone").append(')')
  }
}
