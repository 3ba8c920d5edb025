/*
 * Converts SendMessageRequest to and from a JSON object with Moshi, mapping Kotlin properties to
 * wire keys such as "recipient" and "sender_organization". The constructor fetches one delegate
 * adapter per value type from the given Moshi, and both directions reuse them. fromJson matches
 * each key against a fixed options table by index and keeps values in nullable locals. It builds
 * the request only after the whole object has been consumed. toJson writes all nine keys in one
 * fixed order, and every field except data must be present and non-null when reading.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.adapter.BooleanStringAdapter
import kotlinx.serialization.json.JsonArray

class SendMessageRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SendMessageRequest>() {
  /**
   * The order of this list is load-bearing: selectName returns an index into it, and the branches
   * in fromJson assume 0 is body through 8 is escalate, so inserting a name means renumbering
   * those branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("body", "recipient",
      "recipient_organization", "sender_organization", "priority", "ttl", "dor", "data", "escalate")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "body")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter<Int>(Int::class.java,
      emptySet(), "priority")

  private val longAdapter: JsonAdapter<Long> = moshi.adapter<Long>(Long::class.java,
      emptySet(), "ttl")

  /**
   * dor is handled by the adapter Moshi resolves for the BooleanString qualifier, while escalate
   * below uses the unqualified Boolean adapter, so the two flags can use different JSON encodings.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      setOf(BooleanStringAdapter.BooleanString()), "dor")

  private val jsonArrayAdapter: JsonAdapter<JsonArray?> = moshi.adapter<JsonArray?>(JsonArray::class.java,
      emptySet(), "data")

  private val booleanAdapter1: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java,
      emptySet(), "escalate")

  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("SendMessageRequest").append(')') }

  /**
   * If a key appears twice, its last value wins. An explicit JSON null for any field but data
   * throws at once through unexpectedNull, while an absent key only fails after endObject, through
   * missingProperty.
   */
  override fun fromJson(reader: JsonReader): SendMessageRequest {
    var body: String? = null
    var recipientId: String? = null
    var recipientOrgId: String? = null
    var senderOrgId: String? = null
    var priority: Int? = null
    var ttl: Long? = null
    var dor: Boolean? = null
    var data: JsonArray? = null
    var escalate: Boolean? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> body = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("body", "body",
            reader)
        1 -> recipientId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientId", "recipient", reader)
        2 -> recipientOrgId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("recipientOrgId", "recipient_organization", reader)
        3 -> senderOrgId = stringAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("senderOrgId", "sender_organization", reader)
        4 -> priority = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("priority",
            "priority", reader)
        5 -> ttl = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ttl", "ttl", reader)
        6 -> dor = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dor", "dor", reader)
        // data is the only optional field: a JSON null or an absent key both leave it null, and
        // null is passed straight to the constructor.
        7 -> data = jsonArrayAdapter.fromJson(reader)
        8 -> escalate = booleanAdapter1.fromJson(reader) ?: throw Util.unexpectedNull("escalate",
            "escalate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Error messages name both the Kotlin property and the JSON key, so a missing "recipient" is
    // reported as recipientId/recipient.
    return SendMessageRequest(
        body = body ?: throw Util.missingProperty("body", "body", reader),
        recipientId = recipientId ?: throw Util.missingProperty("recipientId", "recipient",
            reader),
        recipientOrgId = recipientOrgId ?: throw Util.missingProperty("recipientOrgId",
            "recipient_organization", reader),
        senderOrgId = senderOrgId ?: throw Util.missingProperty("senderOrgId", "sender_organization",
            reader),
        priority = priority ?: throw Util.missingProperty("priority", "priority", reader),
        ttl = ttl ?: throw Util.missingProperty("ttl", "ttl", reader),
        dor = dor ?: throw Util.missingProperty("dor", "dor", reader),
        data = data,
        escalate = escalate ?: throw Util.missingProperty("escalate", "escalate", reader)
    )
  }

  /**
   * The value may not be null here; callers that need null output wrap this adapter with
   * nullSafe(). The keys are written in the same order as the options table.
   */
  override fun toJson(writer: JsonWriter, value_: SendMessageRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("body")
    stringAdapter.toJson(writer, value_.body)
    writer.name("recipient")
    stringAdapter.toJson(writer, value_.recipientId)
    writer.name("recipient_organization")
    stringAdapter.toJson(writer, value_.recipientOrgId)
    writer.name("sender_organization")
    stringAdapter.toJson(writer, value_.senderOrgId)
    writer.name("priority")
    intAdapter.toJson(writer, value_.priority)
    writer.name("ttl")
    longAdapter.toJson(writer, value_.ttl)
    writer.name("dor")
    booleanAdapter.toJson(writer, value_.dor)
    writer.name("data")
    jsonArrayAdapter.toJson(writer, value_.data)
    writer.name("escalate")
    booleanAdapter1.toJson(writer, value_.escalate)
    writer.endObject()
  }
}
