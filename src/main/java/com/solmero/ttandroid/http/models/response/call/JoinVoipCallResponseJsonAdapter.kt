/*
 * Converts JoinVoipCallResponse to and from a JSON object whose only recognised key is
 * access_token. fromJson stores that value in a local and skips every other name along with its
 * value. It builds the response after the object closes, and toJson writes the single key.
 */
package com.solmero.ttandroid.http.models.response.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinVoipCallResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<JoinVoipCallResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("access_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "accessToken")

  /**
   * Capacity 42 covers 21 prefix characters, 20 for the class name and 1 closing paren.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("JoinVoipCallResponse").append(')')
 }

  override fun fromJson(reader: JsonReader): JoinVoipCallResponse {
    var accessToken: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> accessToken = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("accessToken", "access_token", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object like {} reaches this point with accessToken still null and throws a
    // missing-property error.
    return JoinVoipCallResponse(
        accessToken = accessToken ?: throw Util.missingProperty("accessToken", "access_token",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JoinVoipCallResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("access_token")
    stringAdapter.toJson(writer, value_.accessToken)
    writer.endObject()
  }
}
