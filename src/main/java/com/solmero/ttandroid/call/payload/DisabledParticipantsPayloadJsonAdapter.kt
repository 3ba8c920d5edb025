/*
 * Converts DisabledParticipantsPayload to and from a JSON object whose only recognised key is
 * disabled_participants. The map value is handed to a Moshi adapter for Map<String, Any> that is
 * built once when this adapter is created. Reading walks the object's names using the prebuilt
 * options table, and writing emits that single key.
 */
package com.solmero.ttandroid.call.payload

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class DisabledParticipantsPayloadJsonAdapter(
  moshi: Moshi
) : JsonAdapter<DisabledParticipantsPayload>() {
  private val options: JsonReader.Options = JsonReader.Options.of("disabled_participants")

  private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
      moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
      emptySet(), "disabledParticipants")

  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("DisabledParticipantsPayload").append(')') }

  override fun fromJson(reader: JsonReader): DisabledParticipantsPayload {
    var disabledParticipants: Map<String, Any>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, while a missing key is only caught after the loop ends;
        // if the key repeats, the last value read wins.
        0 -> disabledParticipants = mapOfStringAnyAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("disabledParticipants", "disabled_participants", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields sent by the other
          // side do not cause a failure.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DisabledParticipantsPayload(
        disabledParticipants = disabledParticipants ?:
            throw Util.missingProperty("disabledParticipants", "disabled_participants", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DisabledParticipantsPayload?) {
    // Only non-null values can be written here, so callers wanting null output must wrap this
    // adapter.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("disabled_participants")
    mapOfStringAnyAdapter.toJson(writer, value_.disabledParticipants)
    writer.endObject()
  }
}
