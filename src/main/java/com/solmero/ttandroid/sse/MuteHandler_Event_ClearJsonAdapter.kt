/*
 * Reads and writes MuteHandler.Event.Clear, an event with no fields. fromJson consumes any JSON
 * object and skips every member, and toJson always writes an empty object.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class MuteHandler_Event_ClearJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteHandler.Event.Clear>() {
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): MuteHandler.Event.Clear {
    // beginObject and endObject still run, so input that is not an object fails, and the reader
    // ends positioned after the object.
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return MuteHandler.Event.Clear(
    )
  }

  override fun toJson(writer: JsonWriter, value_: MuteHandler.Event.Clear?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("MuteHandler.Event.Clear").append(')') }
}
