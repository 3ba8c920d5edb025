/*
 * Reads and writes AuthResponseEvent JSON with Moshi, using an Int adapter for code and a String
 * adapter for message. On read, both keys are required and must be non-null, and unknown keys are
 * skipped. toJson writes both keys in a fixed order.
 */
package com.solmero.network.model.response.websocket

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class AuthResponseEventJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AuthResponseEvent>() {
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "message")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.javaPrimitiveType!!,
      emptySet(), "code")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "message")

  override fun fromJson(reader: JsonReader): AuthResponseEvent {
    var code: Int? = null
    var message: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        // A JSON null for code fails at this point rather than at construction, and the error
        // names both the property and the JSON key.
        0 -> code = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("code", "code",
            reader)
        1 -> message = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message",
            "message", reader)
        -1 -> {
          // Unknown name, skip.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local variable null, which throws missingProperty. The
    // constructor has no defaults, so every call needs both values.
    return AuthResponseEvent(
      code = code ?: throw Util.missingProperty("code", "code", reader),
      message = message ?: throw Util.missingProperty("message", "message", reader),
    )
  }

  override fun toJson(writer: JsonWriter, value: AuthResponseEvent?): Unit {
    // A null value is refused here. Wrapping the adapter with nullSafe makes it write JSON null
    // instead.
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("code")
    this.intAdapter.toJson(writer, value.code)
    writer.name("message")
    this.stringAdapter.toJson(writer, value.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("AuthResponseEvent").append(')') }
}
