/*
 * Converts UserPreferencesHandler.Event to and from a JSON object whose only recognised key is
 * preferences, and hands the value itself to a JsonObject adapter obtained from Moshi. Reading and
 * writing are independent, and both go through preferencesAdapter.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import kotlinx.serialization.json.JsonObject

/** `UserPreferencesHandler.Event` Moshi adapter for the single `preferences` field. */
class UserPreferencesHandler_EventJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserPreferencesHandler.Event>() {
  private val options: JsonReader.Options = JsonReader.Options.of("preferences")

  private val preferencesAdapter: JsonAdapter<JsonObject> =
      moshi.adapter(JsonObject::class.java, emptySet(), "preferences")

  override fun fromJson(reader: JsonReader): UserPreferencesHandler.Event {
    reader.beginObject()
    var preferences: JsonObject? = null
    while (reader.hasNext()) {
      // selectName returns 0 for preferences and -1 for any other key, whose name and value are
      // skipped. A repeated preferences key overwrites the earlier value.
      when (reader.selectName(options)) {
        0 ->
            preferences =
                preferencesAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("preferences", "preferences", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A preferences value that is present but null fails inside the loop, while a missing key
    // fails here, so the Event always receives a non-null object.
    return UserPreferencesHandler.Event(
        preferences ?: throw Util.missingProperty("preferences", "preferences", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value_: UserPreferencesHandler.Event?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("preferences")
    preferencesAdapter.toJson(writer, value_.preferences)
    writer.endObject()
  }

  override fun toString(): String =
      StringBuilder(50)
          .append("GeneratedJsonAdapter(")
          .append("UserPreferencesHandler.Event")
          .append(')')
          .toString()
}
