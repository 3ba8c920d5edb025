/*
 * Converts CallCompletedRequest to and from a JSON object with the keys call_id, reason and
 * target. Reading collects each key into a nullable local and skips unknown keys. It builds the
 * object only when all three keys were seen. Writing emits all three keys in a fixed order, and
 * one shared String adapter serves every field.
 */
package com.solmero.ttandroid.http.models.request.virtualwaitingroom

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CallCompletedRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<CallCompletedRequest>() {
  /**
   * The index order here (0 call_id, 1 reason, 2 target) must match the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("call_id", "reason", "target")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  /**
   * Capacity 42 is exactly the length of the returned label: 21 for the prefix, 20 for the class
   * name and 1 for the closing paren.
   */
  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("CallCompletedRequest").append(')')
 }

  override fun fromJson(reader: JsonReader): CallCompletedRequest {
    var callId: String? = null
    var reason: String? = null
    var target: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null throws here, while a repeated key simply overwrites the earlier
        // value.
        0 -> callId = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("callId", "call_id", reader)

        1 -> reason = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("reason", "reason", reader)

        2 -> target = stringAdapter.fromJson(reader)
            ?: throw Util.unexpectedNull("target", "target", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    // Missing keys are checked only after the whole object is consumed, so the keys may arrive in
    // any order.
    reader.endObject()
    return CallCompletedRequest(
        callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
        reason = reason ?: throw Util.missingProperty("reason", "reason", reader),
        target = target ?: throw Util.missingProperty("target", "target", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: CallCompletedRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("call_id")
    stringAdapter.toJson(writer, value_.callId)
    writer.name("reason")
    stringAdapter.toJson(writer, value_.reason)
    writer.name("target")
    stringAdapter.toJson(writer, value_.target)
    writer.endObject()
  }
}
