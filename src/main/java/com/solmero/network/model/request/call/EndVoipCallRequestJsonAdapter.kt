/*
 * Converts EndVoipCallRequest to and from a JSON object with the keys reason, call_id and payload.
 * Each value is handed to a Moshi adapter that is fetched once, when this adapter is built. While
 * reading, a bit mask records whether reason arrived. If it did, the plain constructor is used; if
 * not, a reflective constructor that fills in the default is used, and it is cached across calls.
 */
package com.solmero.network.model.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.voip.EndCallPayload
import java.lang.reflect.Constructor

@Suppress("unused", "UNCHECKED_CAST")
public class EndVoipCallRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<EndVoipCallRequest>() {
  /**
   * selectName returns an index in this order, so 0, 1 and 2 in fromJson mean reason, call_id and
   * payload; reordering these names would send values to the wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("reason", "call_id",
      "payload")

  private val callEventReasonAdapter: JsonAdapter<CallEventReason> =
      moshi.adapter(CallEventReason::class.java, emptySet(), "reason")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "callId")

  private val endCallPayloadAdapter: JsonAdapter<EndCallPayload> =
      moshi.adapter(EndCallPayload::class.java, emptySet(), "payload")

  /**
   * Volatile makes a constructor looked up on one thread visible to the others; if two threads
   * race, each just repeats the lookup and gets the same constructor.
   */
  @Volatile
  private var constructorRef: Constructor<EndVoipCallRequest>? = null

  override fun toString(): String = StringBuilder(40).append("GeneratedJsonAdapter(")
      .append("EndVoipCallRequest").append(')').toString()

  override fun fromJson(reader: JsonReader): EndVoipCallRequest {
    var reason0: CallEventReason? = null
    var callId: String? = null
    var payload0: EndCallPayload? = null
    // All bits start set, meaning every defaultable parameter still needs its default; only bit 0,
    // for reason, is ever cleared.
    var _mask0 = -1
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 ->  {
          reason0 = callEventReasonAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "reason", "reason", reader)
          // reason was present, so the default value is not needed
          _mask0 = _mask0 and 0xfffffffe.toInt()
        }
        // An explicit JSON null is rejected right here, while a missing key fails only after the
        // loop ends.
        1 -> callId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId",
            "call_id", reader)
        2 -> payload0 = endCallPayloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "payload", "payload", reader)
        -1 -> {
          // An unknown key is dropped together with its whole value, nested objects included, so
          // extra fields do not break parsing.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // This is true only when bit 0 was cleared, because reason was read: -1 and 0xfffffffe gives
    // 0xfffffffe.
    if (_mask0 == 0xfffffffe.toInt()) {
      return EndVoipCallRequest(reason0 as CallEventReason, callId ?: throw Util.missingProperty(
          "callId", "call_id", reader), payload0 ?: throw Util.missingProperty("payload",
          "payload", reader))
    } else {
      // reason was absent: use the synthetic constructor that fills in its default
      val localConstructor: Constructor<EndVoipCallRequest> = this.constructorRef
          ?: EndVoipCallRequest::class.java.getDeclaredConstructor(CallEventReason::class.java,
              String::class.java, EndCallPayload::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also { this.constructorRef = it }
      // Because the mask still has bit 0 set, the constructor uses the default reason in place of
      // the null reason0; the trailing null fills the marker parameter.
      return localConstructor.newInstance(reason0, callId ?: throw Util.missingProperty("callId",
          "call_id", reader), payload0 ?: throw Util.missingProperty("payload", "payload",
          reader), _mask0, null)
    }
  }

  override fun toJson(writer: JsonWriter, value_: EndVoipCallRequest?) {
    value_ ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    writer.beginObject()
    writer.name("reason")
    callEventReasonAdapter.toJson(writer, value_.reason)
    writer.name("call_id")
    stringAdapter.toJson(writer, value_.callId)
    writer.name("payload")
    endCallPayloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
