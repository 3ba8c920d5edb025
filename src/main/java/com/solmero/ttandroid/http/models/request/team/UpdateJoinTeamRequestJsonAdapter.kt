/*
 * Converts UpdateJoinTeamRequest to and from a JSON object with the keys "handled_as" and
 * "status". fromJson reads the object name by name into two nullable locals and skips unknown
 * keys. It builds the request only after endObject, so both keys must be present and non-null, in
 * any order. toJson writes both keys back in a fixed order.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class UpdateJoinTeamRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<UpdateJoinTeamRequest>() {
  /**
   * Option indexes 0 and 1 match the when branches in fromJson, so reordering these names would
   * swap the two fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handled_as", "status")

  /**
   * One String adapter serves both fields, since each is a non-null String.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "handledAsId")

  override fun toString(): String = "GeneratedJsonAdapter(${"UpdateJoinTeamRequest"})"

  override fun fromJson(reader: JsonReader): UpdateJoinTeamRequest {
    var handledAsId: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws immediately; a repeated key simply overwrites the earlier value.
        0 -> handledAsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handledAsId",
            "handled_as", reader)
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status",
            "status", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An absent key leaves its local null, so construction fails here naming it; for example
    // {"status":"x"} fails on handled_as.
    var result = UpdateJoinTeamRequest(
        handledAsId = handledAsId ?: throw Util.missingProperty("handledAsId", "handled_as",
            reader),
        status = status ?: throw Util.missingProperty("status", "status", reader)
    )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: UpdateJoinTeamRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handled_as")
    stringAdapter.toJson(writer, value_.handledAsId)
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.endObject()
  }
}
