/*
 * Converts GetMessageDetailsResponse to and from a JSON object with the required keys count and
 * details. Each item in details is parsed by whatever adapter Moshi supplies for MessageDetail,
 * through a list adapter created once in the constructor. fromJson accepts the keys in any order,
 * ignores unknown keys and checks that both are present only after endObject. toJson always writes
 * count first, then details.
 */
package com.solmero.network.model.response.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.network.model.response.misc.GetMessageDetailsResponse.MessageDetail

class GetMessageDetailsResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetMessageDetailsResponse>() {
  /**
   * Index 0 is count and index 1 is details, matching the when branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("count", "details")

  /**
   * This is a primitive Int adapter, so a non-integer count such as 2.5 fails while reading.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType, emptySet(),
      "count")

  private val messageDetailListAdapter: JsonAdapter<List<MessageDetail>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, MessageDetail::class.java),
      emptySet(), "details")

  override fun fromJson(reader: JsonReader): GetMessageDetailsResponse {
    var count: Int? = null
    var details: List<MessageDetail>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null for count or details is rejected here rather than treated as absent.
        0 -> count = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("count", "count",
            reader)
        1 -> details = messageDetailListAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("details", "details", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // count is taken as sent and is not checked against details.size.
    return GetMessageDetailsResponse(
        count = count ?: throw Util.missingProperty("count", "count", reader),
        details = details ?: throw Util.missingProperty("details", "details", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetMessageDetailsResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("count")
    intAdapter.toJson(writer, value_.count)
    writer.name("details")
    messageDetailListAdapter.toJson(writer, value_.details)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("GetMessageDetailsResponse").append(')')
    }
}
