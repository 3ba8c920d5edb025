/*
 * Converts a MuteRequest to and from a JSON object with four string members. fromJson reads the
 * members once, matching each name against options by position. It keeps the values in locals
 * until the object closes, then builds the request. toJson writes the same four names back in a
 * fixed order. Both directions share one String adapter taken from the Moshi instance.
 */
package com.solmero.ttandroid.http.models.request.roster

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MuteRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteRequest>() {
  /**
   * The order of these names matters: selectName returns the index in this list, and the when
   * branches in fromJson depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("duration", "sender_token",
      "sender_organization", "receiver_organization")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
      emptySet(), "durationMinutes")

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("MuteRequest").append(')') }

  override fun fromJson(reader: JsonReader): MuteRequest {
    var durationMinutes: String? = null
    var senderId: String? = null
    var senderOrgId: String? = null
    var receiverOrgId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          // An explicit JSON null is rejected here, as soon as it is read, rather than after the
          // object ends.
          durationMinutes = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "durationMinutes", "duration", reader)
        }
        1 -> {
          senderId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("senderId",
              "sender_token", reader)
        }
        2 -> {
          senderOrgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "senderOrgId", "sender_organization", reader)
        }
        3 -> {
          receiverOrgId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
              "receiverOrgId", "receiver_organization", reader)
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and its value leaves the reader at the next member, so unknown
          // members never cause an error.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A name missing from the object throws here, after the whole object has been read; if a name
    // appears twice, the later value wins.
    return MuteRequest(
        durationMinutes = durationMinutes ?: throw Util.missingProperty("durationMinutes",
            "duration", reader),
        senderId = senderId ?: throw Util.missingProperty("senderId", "sender_token",
            reader),
        senderOrgId = senderOrgId ?: throw Util.missingProperty("senderOrgId",
            "sender_organization", reader),
        receiverOrgId = receiverOrgId ?: throw Util.missingProperty("receiverOrgId",
            "receiver_organization", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: MuteRequest?) {
    // A null request can't be written; the message points callers at nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("duration")
    stringAdapter.toJson(writer, value_.durationMinutes)
    writer.name("sender_token")
    stringAdapter.toJson(writer, value_.senderId)
    writer.name("sender_organization")
    stringAdapter.toJson(writer, value_.senderOrgId)
    writer.name("receiver_organization")
    stringAdapter.toJson(writer, value_.receiverOrgId)
    writer.endObject()
  }
}
