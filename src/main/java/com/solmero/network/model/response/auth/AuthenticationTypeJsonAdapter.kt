/*
 * Converts AuthenticationType to and from a JSON object using Moshi's streaming reader and writer.
 * Reading stores each known key in a local variable and skips any unknown key. The object is built
 * only after the JSON object closes, so the order of keys does not matter.
 */
package com.solmero.network.model.response.auth

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthenticationTypeJsonAdapter(moshi: Moshi) : JsonAdapter<AuthenticationType>() {
  /**
   * selectName returns each name's position in this list, so the when branches 0 and 1 depend on
   * this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("method", "url")
  private val methodAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "method")
  private val urlAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "url")

  public override fun fromJson(reader: JsonReader): AuthenticationType {
    var method: String? = null
    var url: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A method that is present but null fails here at once, while a missing method fails only
        // after the object is closed.
        0 -> method = methodAdapter.fromJson(reader) ?: throw Util.unexpectedNull("method",
            "method", reader)
        1 -> url = urlAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well keeps the reader positioned at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AuthenticationType(
        method = method ?: throw Util.missingProperty("method", "method", reader),
        url = url
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AuthenticationType?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("method")
    methodAdapter.toJson(writer, value_.method)
    writer.name("url")
    urlAdapter.toJson(writer, value_.url)
    writer.endObject()
  }

  public override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("AuthenticationType").append(')')
  }
}
