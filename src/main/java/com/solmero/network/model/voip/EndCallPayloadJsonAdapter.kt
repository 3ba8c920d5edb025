/*
 * Converts EndCallPayload to and from a JSON object whose only known key is user_token. Reading
 * walks the keys, keeps user_token and skips the rest; writing emits that single key.
 */
package com.solmero.network.model.voip

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class EndCallPayloadJsonAdapter(moshi: Moshi) : JsonAdapter<EndCallPayload>() {
  /**
   * selectName returns an index into this list, so 0 means user_token.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("user_token")

  private val userIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "userId")

  override fun toString(): String = "GeneratedJsonAdapter(" + "EndCallPayload" + ")"

  override fun fromJson(reader: JsonReader): EndCallPayload {
    var userId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->
            // user_token must not be null.
            userId = userIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("userId",
                "user_token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName drops the key and skipValue drops its whole value, including nested objects.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent user_token throws here, while an explicit null already threw in the loop; a
    // repeated key keeps the last value.
    return EndCallPayload(
        userId = userId ?: throw Util.missingProperty("userId", "user_token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: EndCallPayload?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("user_token")
    userIdAdapter.toJson(writer, value_.userId)
    writer.endObject()
  }
}
