/*
 * Maps GetUserProxyPhoneResponse to and from a one-key JSON object. Reading scans the object,
 * keeps the last phone_number value and skips all other keys, then fails if that key never
 * appeared. Writing emits only phone_number.
 */
package com.solmero.ttandroid.http.models.response.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetUserProxyPhoneResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetUserProxyPhoneResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("phone_number")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "phoneNumber")

  /**
   * Capacity 47 matches the label length: 21 for the prefix, 25 for the name and 1 for the paren.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetUserProxyPhoneResponse").append(')')
 }

  override fun fromJson(reader: JsonReader): GetUserProxyPhoneResponse {
    var phoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null here throws at once, which is a different error from the missing-key error
        // raised after endObject.
        0 -> phoneNumber = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("phoneNumber", "phone_number", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetUserProxyPhoneResponse(
        phoneNumber = phoneNumber ?: throw Util.missingProperty("phoneNumber", "phone_number",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetUserProxyPhoneResponse?) {
    // Null input is rejected here, so callers that want null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("phone_number")
    stringAdapter.toJson(writer, value_.phoneNumber)
    writer.endObject()
  }
}
