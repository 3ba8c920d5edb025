/*
 * Converts an SMS validation code between JSON and LoginResponse.ValidationCode with Moshi. Both
 * fields are optional, so fromJson never throws for a missing or null key, and toJson writes both
 * back under the same names.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LoginResponse_ValidationCodeJsonAdapter(
  moshi: Moshi
) : JsonAdapter<LoginResponse.ValidationCode>() {
  private val options: JsonReader.Options = JsonReader.Options.of("sms_number", "text")

  /**
   * Typed as nullable, so a JSON null for either key is stored as null rather than rejected.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "smsNumber")

  override fun fromJson(reader: JsonReader): LoginResponse.ValidationCode {
    var smsNumber: String? = null
    var smsText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> smsNumber = stringAdapter.fromJson(reader)
        1 -> smsText = stringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are skipped along with their values, so extra fields in the response are
          // ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LoginResponse.ValidationCode(
        smsNumber = smsNumber,
        smsText = smsText)
  }

  override fun toJson(writer: JsonWriter, value_: LoginResponse.ValidationCode?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sms_number")
    stringAdapter.toJson(writer, value_.smsNumber)
    writer.name("text")
    stringAdapter.toJson(writer, value_.smsText)
    writer.endObject()
  }

  /**
   * The capacity of 50 matches the length of the built text: 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("LoginResponse.ValidationCode").append(')')
    }
}
