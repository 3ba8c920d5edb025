/*
 * Reads and writes TeamTag as a JSON object with four string fields. One String adapter taken from
 * the supplied Moshi handles every value. fromJson accepts the fields in any order, skips unknown
 * names, and throws if any field is null or absent. toJson writes all four fields in a fixed
 * order.
 */
package com.solmero.ttandroid.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class TeamTagJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TeamTag>() {
  /**
   * selectName returns an index into this list (0 id, 1 name, 2 color_id, 3 color_value), or -1
   * for any other name. The order here must match the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "name", "color_id",
      "color_value")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  public override fun toString(): String = buildString(29) {
      append("GeneratedJsonAdapter(").append("TeamTag").append(')') }

  public override fun fromJson(reader: JsonReader): TeamTag {
    var id: String? = null
    var name: String? = null
    var colorId: String? = null
    var colorValue: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for any of the four fields throws at once. If a key appears twice, the later
        // value overwrites the earlier one.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
            reader)
        1 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
            reader)
        2 -> colorId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorId",
            "color_id", reader)
        3 -> colorValue = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("colorValue",
            "color_value", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Runs after the object is closed, so any field never seen throws missingProperty. For
    // example, an object with only id and name fails on colorId.
    return TeamTag(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        name = name ?: throw Util.missingProperty("name", "name", reader),
        colorId = colorId ?: throw Util.missingProperty("colorId", "color_id", reader),
        colorValue = colorValue ?: throw Util.missingProperty("colorValue", "color_value", reader)
    )
  }

  /**
   * A null value is rejected. The message tells callers to wrap the adapter with nullSafe if they
   * need to write null.
   */
  public override fun toJson(writer: JsonWriter, value_: TeamTag?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }

    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)

    writer.name("name")
    stringAdapter.toJson(writer, value_.name)

    writer.name("color_id")
    stringAdapter.toJson(writer, value_.colorId)

    writer.name("color_value")
    stringAdapter.toJson(writer, value_.colorValue)
    writer.endObject()
  }
}
