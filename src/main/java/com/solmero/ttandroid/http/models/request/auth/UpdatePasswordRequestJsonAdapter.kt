/*
 * Converts UpdatePasswordRequest to and from a JSON object with one password key. Reading skips
 * other keys and throws if the password is null or absent, and writing emits exactly that key.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdatePasswordRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdatePasswordRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  override fun fromJson(reader: JsonReader): UpdatePasswordRequest {
    reader.beginObject()
    var password: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A repeated password key replaces the value read earlier.
        0 -> password = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password", "password",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // missingProperty throws when the key never appeared, for example for the input {}.
    return UpdatePasswordRequest(
        password = password ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: UpdatePasswordRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value.password)
    writer.endObject()
  }

  /**
   * The capacity of 43 is a 21-character prefix, the 21-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdatePasswordRequest").append(')')
  }
}
