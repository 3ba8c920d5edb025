/*
 * Reads and writes UpdatePasswordRequest as a JSON object with a single password key through
 * Moshi. fromJson skips unknown keys, throws at once on an explicit null password, and throws
 * after the object closes if the key is missing. toJson always writes that one key.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdatePasswordRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdatePasswordRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("password")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "password")

  public override fun fromJson(reader: JsonReader): UpdatePasswordRequest {
    var password_: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for password and -1 for any other key.
      when (reader.selectName(options)) {
        0 -> {
          password_ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("password",
              "password", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The only parameter is required and has no default, so no mask or reflective constructor is
    // needed and the primary constructor is called directly.
    return UpdatePasswordRequest(
        password = password_ ?: throw Util.missingProperty("password", "password", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdatePasswordRequest?): Unit {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("password")
    stringAdapter.toJson(writer, value_.password)
    writer.endObject()
  }

  /**
   * 43 is the length of GeneratedJsonAdapter(UpdatePasswordRequest): 21 + 21 + 1.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdatePasswordRequest").append(')') }
}
