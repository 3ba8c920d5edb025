/*
 * Converts VerifyPhoneCodeRequest to and from a JSON object with phone_number and code keys.
 * fromJson collects both strings in any order and ignores other keys. It builds the object only
 * when both keys are present and non-null. toJson writes the keys in the same order as the options
 * list.
 */
package com.solmero.ttandroid.http.models.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class VerifyPhoneCodeRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<VerifyPhoneCodeRequest>() {
  /**
   * Index 0 is phone_number and index 1 is code, matching the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number", "code")

  /**
   * One String adapter reads and writes both fields.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun fromJson(reader: JsonReader): VerifyPhoneCodeRequest {
    reader.beginObject()
    var phoneNumber: String? = null
    var verificationCode: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> phoneNumber = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("phoneNumber",
            "phone_number", reader)
        // The JSON key is code while the property is verificationCode, and error messages name
        // both.
        1 -> verificationCode = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("verificationCode",
            "code", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Each missing key throws, and phoneNumber is checked first: the input {"code":"1"} fails on
    // phone_number.
    return VerifyPhoneCodeRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader),
        verificationCode = verificationCode ?: throw Util.missingProperty("verificationCode",
            "code", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: VerifyPhoneCodeRequest?) {
    // A null request throws instead of writing JSON null.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value.phoneNumber)
    writer.name("code")
    stringAdapter.toJson(writer, value.verificationCode)
    writer.endObject()
  }

  /**
   * The capacity of 44 is a 21-character prefix, the 22-character class name and the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(44) {
      append("GeneratedJsonAdapter(").append("VerifyPhoneCodeRequest").append(')')
  }
}
