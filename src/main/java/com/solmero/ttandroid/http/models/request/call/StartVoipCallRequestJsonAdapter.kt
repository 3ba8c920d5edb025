/*
 * Reads and writes StartVoipCallRequest as a JSON object whose keys "organization", "recipients",
 * "context" and "payload" map to orgId, recipientIds, callContext and payload. Each is handled by
 * an adapter resolved from Moshi in the constructor. fromJson walks the object once and stores
 * each recognised value in a local, so a repeated key overwrites the earlier value. It discards
 * unknown keys along with their values. When the object ends it calls the constructor and throws
 * if a required key never appeared; toJson emits the four keys in the order listed.
 */
package com.solmero.ttandroid.http.models.request.call

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.call.payload.StartCallPayload

class StartVoipCallRequestJsonAdapter(moshi: Moshi) : JsonAdapter<StartVoipCallRequest>() {
  /**
   * Indexes 0 to 3 here are what selectName hands to the when in fromJson, so inserting or
   * reordering names would send values to the wrong field.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("organization", "recipients",
      "context", "payload")

  private val orgIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "orgId")

  private val recipientIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter(Types.newParameterizedType(Collection::class.java, String::class.java),
      emptySet(), "recipientIds")

  private val callContextAdapter: JsonAdapter<StartVoipCallRequest.CallContext> =
      moshi.adapter(StartVoipCallRequest.CallContext::class.java, emptySet(), "callContext")

  private val payloadAdapter: JsonAdapter<StartCallPayload> =
      moshi.adapter(StartCallPayload::class.java, emptySet(), "payload")

  override fun toString(): String = "GeneratedJsonAdapter(StartVoipCallRequest)"

  override fun fromJson(reader: JsonReader): StartVoipCallRequest {
    var orgId: String? = null
    var recipientIds: Collection<String>? = null
    var callContext: StartVoipCallRequest.CallContext? = null
    var payload: StartCallPayload? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for a required key fails at once at that key, unlike a missing key,
        // which fails only after the whole object is read.
        0 -> orgId = orgIdAdapter.fromJson(reader) ?: throw Util.unexpectedNull("orgId",
            "organization", reader)
        1 -> recipientIds = recipientIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "recipientIds", "recipients", reader)
        2 -> callContext = callContextAdapter.fromJson(reader)
        3 -> payload = payloadAdapter.fromJson(reader) ?: throw Util.unexpectedNull("payload",
            "payload", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the unknown key and its whole value, nested or not, are dropped, so extra fields
          // do not stop parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StartVoipCallRequest(
        orgId = orgId ?: throw Util.missingProperty("orgId", "organization", reader),
        recipientIds = recipientIds ?: throw Util.missingProperty("recipientIds", "recipients",
            reader),
        callContext = callContext,
        payload = payload ?: throw Util.missingProperty("payload", "payload", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StartVoipCallRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("organization")
    orgIdAdapter.toJson(writer, value_.orgId)
    writer.name("recipients")
    recipientIdsAdapter.toJson(writer, value_.recipientIds)
    writer.name("context")
    callContextAdapter.toJson(writer, value_.callContext)
    writer.name("payload")
    payloadAdapter.toJson(writer, value_.payload)
    writer.endObject()
  }
}
