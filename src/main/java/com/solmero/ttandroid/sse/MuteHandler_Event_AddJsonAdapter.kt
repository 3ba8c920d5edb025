/*
 * Reads and writes MuteHandler.Event.Add as a JSON object whose five keys must all be present and
 * non-null. Keys are matched by index against options, and each value is read by a per-type
 * adapter held for the life of this adapter. The locals are checked only after the whole object is
 * consumed, so the key order in the input does not matter. toJson writes the same five keys in a
 * fixed order, so its output reads back through fromJson.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.roster.GetMuteEventsResponse

public class MuteHandler_Event_AddJsonAdapter(
  moshi: Moshi
) : JsonAdapter<MuteHandler.Event.Add>() {
  /**
   * The index order here must match the when branches in fromJson. For example, sender_token is
   * index 1 and feeds rosterId, and organization_id is index 2 and feeds orgId.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("sender_type", "sender_token",
      "organization_id", "mute_start", "mute_duration")

  private val senderTypeAdapter: JsonAdapter<GetMuteEventsResponse.SenderType> =
      moshi.adapter(GetMuteEventsResponse.SenderType::class.java, emptySet(), "senderType")

  /**
   * Shared by rosterId and orgId, since both are plain Strings with no qualifiers.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "rosterId")

  private val muteStartAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaPrimitiveType,
      emptySet(), "muteStart")

  private val muteDurationAdapter: JsonAdapter<Int> =
      moshi.adapter(Int::class.javaPrimitiveType, emptySet(), "muteDuration")

  override fun fromJson(reader: JsonReader): MuteHandler.Event.Add {
    var senderType: GetMuteEventsResponse.SenderType? = null
    var rosterId: String? = null
    var orgId: String? = null
    var muteStart: Long? = null
    var muteDuration: Int? = null
    reader.beginObject()
    // A repeated key is read again and overwrites the earlier value. An explicit JSON null throws
    // at once through unexpectedNull.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          senderType = senderTypeAdapter.fromJson(reader)
          if (senderType == null) {
            throw Util.unexpectedNull("senderType", "sender_type", reader)
          }
        }
        1 -> {
          rosterId = stringAdapter.fromJson(reader)
          if (rosterId == null) {
            throw Util.unexpectedNull("rosterId", "sender_token", reader)
          }
        }
        2 -> {
          orgId = stringAdapter.fromJson(reader)
          if (orgId == null) {
            throw Util.unexpectedNull("orgId", "organization_id", reader)
          }
        }
        3 -> {
          muteStart = muteStartAdapter.fromJson(reader)
          if (muteStart == null) {
            throw Util.unexpectedNull("muteStart", "mute_start", reader)
          }
        }
        4 -> {
          // mute_duration is read as an Int while mute_start is a Long, so a mute_duration value
          // too large for Int fails in the reader rather than being cut down.
          muteDuration = muteDurationAdapter.fromJson(reader)
          if (muteDuration == null) {
            throw Util.unexpectedNull("muteDuration", "mute_duration", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A key that never appeared leaves its local null, which throws missingProperty naming both
    // the property and the JSON key. For example, an object lacking mute_start fails on muteStart.
    @Suppress("UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST", "UNCHECKED_CAST",
        "UNCHECKED_CAST") return@fromJson MuteHandler.Event.Add(
        senderType ?: throw Util.missingProperty("senderType", "sender_type", reader),
        rosterId ?: throw Util.missingProperty("rosterId", "sender_token", reader),
        orgId ?: throw Util.missingProperty("orgId", "organization_id", reader),
        muteStart ?: throw Util.missingProperty("muteStart", "mute_start", reader),
        muteDuration ?: throw Util.missingProperty("muteDuration", "mute_duration", reader))
  }

  override fun toJson(writer: JsonWriter, value_: MuteHandler.Event.Add?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("sender_type")
    senderTypeAdapter.toJson(writer, value_.senderType)
    writer.name("sender_token")
    stringAdapter.toJson(writer, value_.rosterId)
    writer.name("organization_id")
    stringAdapter.toJson(writer, value_.orgId)
    writer.name("mute_start")
    muteStartAdapter.toJson(writer, value_.muteStart)
    writer.name("mute_duration")
    muteDurationAdapter.toJson(writer, value_.muteDuration)
    writer.endObject()
  }

  /**
   * 43 is the exact length of the text built below.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("MuteHandler.Event.Add").append(')') }
}
