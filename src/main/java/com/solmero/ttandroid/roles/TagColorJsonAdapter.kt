/*
 * Reads and writes TagColor as a JSON object keyed color_id, color_value and color_name, with one
 * String adapter shared by all three fields. fromJson collects fields in any order into nullable
 * locals and builds the object only after the closing brace. toJson writes the three keys in a
 * fixed order.
 */
package com.solmero.ttandroid.roles

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TagColorJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TagColor>() {
  /**
   * The index of each name in this list is what selectName returns, so the 0, 1 and 2 branches
   * below depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("color_id", "color_value",
      "color_name")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "colorId")

  override fun toString(): String = buildString(30) {
      append("GeneratedJsonAdapter(").append("TagColor")
          .append(')')
  }

  override fun fromJson(reader: JsonReader): TagColor {
    var colorId: String? = null
    var colorHex: String? = null
    var colorName: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // A key present with a JSON null value throws at once, while a key never seen stays null and
      // fails at construction below; a repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> colorId =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorId", "color_id",
                reader)
        1 -> colorHex =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorHex", "color_value",
                reader)
        2 -> colorName =
            stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorName", "color_name",
                reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: {"color_id":"a","color_name":"b"} leaves colorHex null, so missingProperty is
    // thrown for colorHex.
    return TagColor(
        colorId = colorId ?: throw Util.missingProperty("colorId", "color_id", reader),
        colorHex = colorHex ?: throw Util.missingProperty("colorHex", "color_value", reader),
        colorName = colorName ?: throw Util.missingProperty("colorName", "color_name", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: TagColor?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("color_id")
    stringAdapter.toJson(writer, value_.colorId)
    writer.name("color_value")
    stringAdapter.toJson(writer, value_.colorHex)
    writer.name("color_name")
    stringAdapter.toJson(writer, value_.colorName)
    writer.endObject()
  }
}
