/*
 * Reads and writes AdvisoryHandler.ReplayStop, which carries no fields. fromJson accepts any JSON
 * object and skips all its members, and toJson always writes an empty object.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class AdvisoryHandler_ReplayStopJsonAdapter(
  moshi: Moshi
) : JsonAdapter<AdvisoryHandler.ReplayStop>() {
  /**
   * With no names, selectName returns -1 for every key, so the loop only skips. Input that is not
   * an object still fails at beginObject.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): AdvisoryHandler.ReplayStop {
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
    return AdvisoryHandler.ReplayStop(
    )
  }

  override fun toJson(writer: JsonWriter, value_: AdvisoryHandler.ReplayStop?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  public override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("AdvisoryHandler.ReplayStop").append(')') }
}
