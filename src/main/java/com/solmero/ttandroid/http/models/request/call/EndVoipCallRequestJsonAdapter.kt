/*
 * Converts end-call requests to and from a JSON object with the keys "reason", "call_id" and
 * "payload", handing each value to its own Moshi adapter. fromJson records whether "reason"
 * appeared in a bit mask. When it did, fromJson builds the object directly. When it did not, it
 * builds it through a reflective defaults constructor, so the class supplies its own value for
 * reason. toJson always writes all three keys.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.call.payload.EndCallPayload
import com.solmero.ttandroid.sse.VoipCallHandler
import java.lang.reflect.Constructor

class EndVoipCallRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<EndVoipCallRequest>() {
  /**
   * The index of each name here is the number that selectName returns, and the when branches in
   * fromJson depend on this order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "call_id", "payload")

  private val reasonAdapter: JsonAdapter<VoipCallHandler.VoipCallData.Reason> =
      moshi.adapter(VoipCallHandler.VoipCallData.Reason::class.java, emptySet(), "reason")

  private val callIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  private val payloadAdapter: JsonAdapter<EndCallPayload> =
      moshi.adapter(EndCallPayload::class.java, emptySet(), "payload")

  @Volatile
  private var constructorRef: Constructor<EndVoipCallRequest>? = null

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("EndVoipCallRequest").append(')')
  }

  override fun fromJson(reader: JsonReader): EndVoipCallRequest {
    var reason: VoipCallHandler.VoipCallData.Reason? = null
    var callId: String? = null
    var payload: EndCallPayload? = null
    // Every bit starts set (-1 is 0xFFFFFFFF), and each set bit means "use the default". Only bit
    // 0, for reason, is ever cleared.
    var mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          reason = reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason", "reason",
              reader)
          // Clear the default-value bit for "reason", which was supplied.
          mask0 = mask0 and 0x00000001.inv()
        }
        // A missing callId or payload is not caught here. It is caught after the loop by
        // missingProperty, while an explicit JSON null fails at once.
        1 -> callId = callIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
            "call_id", reader)
        2 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: when reason is read, -1 and the inverse of 1 give 0xFFFFFFFE, so this branch runs
    // and the unchecked cast is sound because reason was assigned.
    if (mask0 == 0xfffffffe.toInt()) {
      @Suppress("UNCHECKED_CAST")
      return EndVoipCallRequest(
        reason = reason as VoipCallHandler.VoipCallData.Reason,
        callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
      )
    }
    // The extra int and marker parameters select the defaults constructor. The passed mask tells
    // it to ignore the null reason and use its default.
    val localConstructor: Constructor<EndVoipCallRequest> = this.constructorRef ?:
        EndVoipCallRequest::class.java.getDeclaredConstructor(VoipCallHandler.VoipCallData.Reason::class.java, String::class.java, EndCallPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
    return localConstructor.newInstance(
      reason,
      callId ?: throw Util.missingProperty("callId", "call_id", reader),
      payload ?: throw Util.missingProperty("payload", "payload", reader),
      mask0,
      null
    )
  }

  /**
   * Each key is written in a fixed order, and the reason, callId and payload values are passed
   * through unchanged.
   */
  override fun toJson(writer: JsonWriter, value: EndVoipCallRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    reasonAdapter.toJson(writer, value.reason)
    writer.name("call_id")
    callIdAdapter.toJson(writer, value.callId)
    writer.name("payload")
    payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
