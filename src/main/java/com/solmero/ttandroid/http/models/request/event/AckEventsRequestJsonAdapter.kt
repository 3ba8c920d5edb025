/*
 * Converts AckEventsRequest to and from a JSON object with one key, events, whose string array is
 * handled by a Collection<String> adapter that is fetched from Moshi once, at construction.
 * fromJson scans every key, keeps the last events value it sees, drops any other key together with
 * its value, and builds the request after the closing brace, so events is required. For a non-null
 * request, toJson writes that single key.
 */
package com.solmero.ttandroid.http.models.request.event

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class AckEventsRequestJsonAdapter(moshi: Moshi) : JsonAdapter<AckEventsRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("events")

  private val eventIdsAdapter: JsonAdapter<Collection<String>> =
      moshi.adapter<Collection<String>>(Types.newParameterizedType(Collection::class.java,
      String::class.java), emptySet(), "eventIds")

  public override fun toString(): String = "GeneratedJsonAdapter(AckEventsRequest)"

  public override fun fromJson(reader: JsonReader): AckEventsRequest {
    var eventIds: Collection<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for events fails immediately, but an empty array is accepted and yields an
        // empty collection.
        0 -> eventIds = eventIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("eventIds",
            "events", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return AckEventsRequest(
        eventIds = eventIds ?: throw Util.missingProperty("eventIds", "events", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: AckEventsRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("events")
    eventIdsAdapter.toJson(writer, value_.eventIds)
    writer.endObject()
  }
}
