/*
 * Reads and writes GetC2cProxyPhoneRequest as a JSON object with the single key
 * recipient_phone_number. It uses a Moshi String adapter fetched once, when this adapter is built.
 * While reading, the value is kept in a nullable local during the key loop, and the request is
 * built only after the object closes.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("unused", "UNCHECKED_CAST")
public class GetC2cProxyPhoneRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<GetC2cProxyPhoneRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("recipient_phone_number")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "recipientPhoneNumber")

  override fun toString(): String = StringBuilder(45).append("GeneratedJsonAdapter(")
      .append("GetC2cProxyPhoneRequest").append(')').toString()

  override fun fromJson(reader: JsonReader): GetC2cProxyPhoneRequest {
    var recipientPhoneNumber: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // selectName returns 0 only for recipient_phone_number; an explicit null there throws at
        // once, unlike an absent key.
        0 -> recipientPhoneNumber = stringAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("recipientPhoneNumber", "recipient_phone_number", reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing key throws missingProperty with both the Kotlin and JSON names, so {} is never
    // accepted; if the key repeats, its last value wins.
    return GetC2cProxyPhoneRequest(
        recipientPhoneNumber = recipientPhoneNumber ?:
            throw Util.missingProperty("recipientPhoneNumber", "recipient_phone_number", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetC2cProxyPhoneRequest?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("recipient_phone_number")
    stringAdapter.toJson(writer, value_.recipientPhoneNumber)
    writer.endObject()
  }
}
