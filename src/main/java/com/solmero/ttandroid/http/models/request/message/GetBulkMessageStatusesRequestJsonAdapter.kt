/*
 * Converts GetBulkMessageStatusesRequest to and from a JSON object holding the single key
 * messages, whose value is an array of strings. One Collection<String> adapter from the given
 * Moshi handles the array in both directions. fromJson walks the object's keys, skips any it does
 * not know, and builds the request after endObject. A missing key or a JSON null value makes
 * reading fail.
 */
package com.solmero.ttandroid.http.models.request.message

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class GetBulkMessageStatusesRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<GetBulkMessageStatusesRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("messages")

  /**
   * A parameterized Collection<String> type is passed so that Moshi returns an adapter for a
   * string array, not for an untyped collection.
   */
  private val messageIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
      String::class.java), emptySet(), "messageIds")

  public override fun toString(): String = "GeneratedJsonAdapter(GetBulkMessageStatusesRequest)"

  public override fun fromJson(reader: JsonReader): GetBulkMessageStatusesRequest {
    var messageIds: Collection<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> messageIds = messageIdsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("messageIds", "messages", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The null check here catches only an absent key; a null value has already failed inside the
    // loop.
    return GetBulkMessageStatusesRequest(
        messageIds = messageIds ?: throw Util.missingProperty("messageIds", "messages", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetBulkMessageStatusesRequest?) {
    // Writing a null request throws, so any nullable use must go through nullSafe().
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("messages")
    messageIdsAdapter.toJson(writer, value_.messageIds)
    writer.endObject()
  }
}
