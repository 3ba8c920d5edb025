/*
 * Reads and writes a SendPhoneVerificationRequest as a JSON object with the single key
 * phone_number, using Moshi's streaming reader and writer. Decoding walks the object's names,
 * keeps the phone number, skips other keys and builds the request only after the object closes.
 * Encoding always writes that one key.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SendPhoneVerificationRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendPhoneVerificationRequest>() {
  /**
   * In selectName, index 0 stands for phone_number, and any other key yields -1.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SendPhoneVerificationRequest").append(')') }

  override fun fromJson(reader: JsonReader): SendPhoneVerificationRequest {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          phoneNumber = stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be consumed so the reader lands on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared fails here, while an explicit null already failed inside the loop.
    return SendPhoneVerificationRequest(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, `value`: SendPhoneVerificationRequest?) {
    if (`value` == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, `value`.phoneNumber)
    writer.endObject()
  }
}
