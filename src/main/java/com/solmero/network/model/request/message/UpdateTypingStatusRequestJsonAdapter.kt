/*
 * Moshi adapter that reads and writes UpdateTypingStatusRequest as a JSON object with the keys
 * recipient and proxy_token. The constructor builds each field's String adapter once. fromJson
 * matches each name against options by index, collects the values, and builds the request only
 * after endObject. toJson writes both keys in a fixed order.
 */
package com.solmero.network.model.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class UpdateTypingStatusRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateTypingStatusRequest>() {
  /**
   * Order matters here: selectName returns 0 for recipient and 1 for proxy_token, which match the
   * when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("recipient", "proxy_token")

  private val recipientIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "recipientId")

  private val proxyIdAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "proxyId")

  override fun fromJson(reader: JsonReader): UpdateTypingStatusRequest {
    reader.beginObject()
    var recipientId: String? = null
    var proxyId: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for recipient fails at once, while an absent key is caught after the loop by
        // missingProperty.
        0 -> recipientId = recipientIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientId", "recipient", reader)

        1 -> proxyId = proxyIdAdapter.fromJson(reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return UpdateTypingStatusRequest(
        recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient", reader),
        proxyId = proxyId
    )
  }

  override fun toJson(writer: JsonWriter, value_: UpdateTypingStatusRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("recipient")
    recipientIdAdapter.toJson(writer, value_.recipientId)
    writer.name("proxy_token")
    // proxy_token is always written, even when proxyId is null.
    proxyIdAdapter.toJson(writer, value_.proxyId)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(")
      append("UpdateTypingStatusRequest")
      append(')')
      }
}
