/*
 * Reads and writes GetMessageStatusResponse as a JSON object whose keys is_recalled, client_id and
 * statuses map to isRecalled, messageId and statuses. Each field has its own delegate adapter,
 * built once from the Moshi instance when this adapter is created. fromJson accepts the keys in
 * any order and builds the response only after the whole object is consumed, so all three keys are
 * required. toJson writes them back in a fixed order.
 */
package com.solmero.network.model.response.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.message.GetMessageStatusResponse.StatusJson

class GetMessageStatusResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMessageStatusResponse>() {
  /**
   * selectName returns a key's position in this list, so indices 0, 1 and 2 must stay aligned with
   * the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("is_recalled", "client_id",
      "statuses")

  private val isRecalledAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isRecalled")

  private val messageIdAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "messageId")

  private val statusesAdapter: JsonAdapter<MutableSet<StatusJson>> =
      moshi.adapter(Types.newParameterizedType(MutableSet::class.java, StatusJson::class.java),
      emptySet(), "statuses")

  override fun fromJson(reader: JsonReader): GetMessageStatusResponse {
    // Null here means the key has not been seen yet. A repeated key simply overwrites the earlier
    // value.
    var statuses: Set<StatusJson>? = null
    var isRecalled: Boolean? = null
    var messageId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A key that is present but holds an explicit JSON null fails at once here, before the
        // missing-key checks below.
        0 -> isRecalled = isRecalledAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("isRecalled", "is_recalled", reader)
        1 -> messageId = messageIdAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageId", "client_id", reader)
        2 -> statuses = statusesAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("statuses", "statuses", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, an object with only is_recalled and statuses reaches this point with messageId
    // still null, so it throws missingProperty for client_id.
    return GetMessageStatusResponse(
        isRecalled = isRecalled ?: throw Util.missingProperty("isRecalled", "is_recalled", reader),
        messageId = messageId ?: throw Util.missingProperty("messageId", "client_id", reader),
        statuses = statuses ?: throw Util.missingProperty("statuses", "statuses", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMessageStatusResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("is_recalled")
    isRecalledAdapter.toJson(writer, value_.isRecalled)
    writer.name("client_id")
    messageIdAdapter.toJson(writer, value_.messageId)
    writer.name("statuses")
    statusesAdapter.toJson(writer, value_.statuses.toMutableSet())
    writer.endObject()
  }

  override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("GetMessageStatusResponse").append(')')
    }
}
