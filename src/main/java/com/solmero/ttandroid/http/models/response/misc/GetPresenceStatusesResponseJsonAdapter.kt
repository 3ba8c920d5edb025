/*
 * Reads and writes GetPresenceStatusesResponse as a JSON object with one "result" array. fromJson
 * walks the object's names, passes the value for "result" to resultAdapter and skips every other
 * name. toJson writes that single field back.
 */
package com.solmero.ttandroid.http.models.response.misc

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.user.PresenceStatus

class GetPresenceStatusesResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<GetPresenceStatusesResponse>() {
  /**
   * selectName returns 0 for "result" and -1 for any other name, which are the two cases handled
   * in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("result")

  private val resultAdapter: JsonAdapter<List<PresenceStatus>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PresenceStatus::class.java),
      emptySet(), "result")

  public override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("GetPresenceStatusesResponse").append(')') }

  public override fun fromJson(reader: JsonReader): GetPresenceStatusesResponse {
    var result: List<PresenceStatus>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for result throws instead of being stored, and if "result" appears twice the
        // last value wins.
        0 -> result = resultAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
            "result", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "result" fails here with missingProperty, so {} is rejected while {"result": []}
    // gives an empty list.
    return GetPresenceStatusesResponse(
        result = result ?: throw Util.missingProperty("result", "result", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: GetPresenceStatusesResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("result")
    resultAdapter.toJson(writer, value_.result)
    writer.endObject()
  }
}
