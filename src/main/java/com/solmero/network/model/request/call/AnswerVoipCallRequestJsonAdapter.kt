/*
 * Converts AnswerVoipCallRequest to and from a JSON object keyed "reason", "call_id" and
 * "payload", handing each value to a Moshi adapter looked up once when the adapter is built.
 * fromJson accepts the keys in any order, skips unknown ones, and uses a bit mask to track whether
 * the defaulted reason appeared. It then builds the object either through the plain constructor or
 * through a reflective constructor that fills in the default. toJson always writes all three keys.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.voip.AnswerPayload
import java.lang.reflect.Constructor

class AnswerVoipCallRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<AnswerVoipCallRequest>() {
  /**
   * Indices 0, 1 and 2 match the branches of selectName in fromJson, so reordering these names
   * would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "call_id", "payload")

  private val reasonAdapter: JsonAdapter<CallEventReason> =
      moshi.adapter(CallEventReason::class.java, emptySet(), "reason")

  private val callIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "callId")

  private val payloadAdapter: JsonAdapter<AnswerPayload> =
      moshi.adapter(AnswerPayload::class.java, emptySet(), "payload")

  /**
   * Volatile makes a constructor cached by one thread visible to the others; if two threads race,
   * the lookup simply runs twice.
   */
  @Volatile
  private var cachedConstructor: Constructor<AnswerVoipCallRequest>? = null

  override fun toString(): String = "GeneratedJsonAdapter(AnswerVoipCallRequest)"


  override fun fromJson(reader: JsonReader): AnswerVoipCallRequest {
    var reason: CallEventReason? = null
    var callId: String? = null
    var payload: AnswerPayload? = null
    // All bits set means every defaulted parameter is still missing; only bit 0, for reason, is
    // used.
    var mask = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          reason = this.reasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull("reason",
              "reason", reader)
          // Clearing bit 0 records that reason was present: -1 and 0xfffffffe gives 0xfffffffe.
          mask = mask and 0xfffffffe.toInt()
        }
        1 -> callId = this.callIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
            "call_id", reader)

        2 -> payload = this.payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This mask means reason was read, so the cast holds. callId and payload have no defaults, so
    // they throw if absent.
    when (mask) {
      0xfffffffe.toInt() -> return AnswerVoipCallRequest(
          reason = reason as CallEventReason,
          callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
          payload = payload ?: throw Util.missingProperty("payload", "payload", reader),
      )

      else -> {
        // Some parameters with defaults were absent: call the synthetic defaults constructor
        // with the mask so that the defaults are filled in.
        @Suppress("UNCHECKED_CAST")
        val localConstructor: Constructor<AnswerVoipCallRequest> =
            this.cachedConstructor ?: AnswerVoipCallRequest::class.java.getDeclaredConstructor(CallEventReason::class.java, String::class.java, AnswerPayload::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.cachedConstructor = it }
        // Bit 0 is still set in mask, so the constructor uses the default reason, answered; the
        // trailing null fills the marker parameter.
        return localConstructor.newInstance(
            reason,
            callId ?: throw Util.missingProperty("callId", "call_id", reader),
            payload ?: throw Util.missingProperty("payload", "payload", reader),
            mask,
            null,
        )
      }
    }
  }

  /**
   * Reason is written even when it equals the default, so the output always has all three keys.
   */
  override fun toJson(writer: JsonWriter, value: AnswerVoipCallRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("reason")
    this.reasonAdapter.toJson(writer, value.reason)
    writer.name("call_id")
    this.callIdAdapter.toJson(writer, value.callId)
    writer.name("payload")
    this.payloadAdapter.toJson(writer, value.payload)
    writer.endObject()
  }
}
