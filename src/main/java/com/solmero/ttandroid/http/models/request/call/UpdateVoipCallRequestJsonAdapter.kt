/*
 * Reads and writes UpdateVoipCallRequest as a JSON object with the keys call_id and payload. The
 * constructor fetches one adapter per property from the given Moshi, so the String and
 * CallStatePayload encodings are whatever that Moshi has registered, and construction fails if
 * none is found. fromJson fills two locals and builds the request only after the closing brace,
 * while toJson writes both keys in a fixed order.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.call.payload.CallStatePayload

public class UpdateVoipCallRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpdateVoipCallRequest>() {
  /**
   * Index 0 is call_id and index 1 is payload, matching the when branches in fromJson, so
   * reordering these names means changing those branches too.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("call_id", "payload")

  private val callIdAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "callId")

  private val payloadAdapter: JsonAdapter<CallStatePayload> =
      moshi.adapter<CallStatePayload>(CallStatePayload::class.java, emptySet(), "payload")

  public override fun toString(): String = "GeneratedJsonAdapter(UpdateVoipCallRequest)"

  public override fun fromJson(reader: JsonReader): UpdateVoipCallRequest {
    var callId: String? = null
    var payload: CallStatePayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> callId = callIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("callId", "call_id",
            reader)
        1 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key fails here and a JSON null fails in the loop above; both errors name the
    // property and its key.
    return UpdateVoipCallRequest(
        callId = callId ?: throw Util.missingProperty("callId", "call_id", reader),
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: UpdateVoipCallRequest?) {
    // A null request is refused, so callers that need null output must wrap this adapter with
    // nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("call_id")
    callIdAdapter.toJson(writer, value_.callId)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
