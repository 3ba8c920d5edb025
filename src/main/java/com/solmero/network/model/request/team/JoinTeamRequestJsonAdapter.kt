/*
 * Converts a JoinTeamRequest to and from a JSON object with the single required string key
 * "requested_by". Reading walks the object key by key, fills a local variable, and builds the
 * request only after the object is closed. Writing emits the same key, and both directions hand
 * the string itself to Moshi's String adapter.
 */
package com.solmero.network.model.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class JoinTeamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<JoinTeamRequest>() {
  /**
   * selectName returns 0 for "requested_by" and -1 for any other key, which is what the when
   * branches in fromJson match on.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requested_by")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "requestedById")

  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("JoinTeamRequest").append(')') }

  public override fun fromJson(reader: JsonReader): com.solmero.network.model.request.team.JoinTeamRequest {
    var requestedById: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws at once rather than reaching the missing-key check; if the key
        // repeats, the last value wins.
        0 -> requestedById = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedById", "requested_by", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without the key, such as {}, throws here, so a request is never built with no
    // requester.
    return JoinTeamRequest(
      requestedById = requestedById ?: throw Util.missingProperty("requestedById", "requested_by",
          reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: com.solmero.network.model.request.team.JoinTeamRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requested_by")
    stringAdapter.toJson(writer, value.requestedById)
    writer.endObject()
  }
}
