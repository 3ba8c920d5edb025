/*
 * Converts JoinTeamRequest to and from a JSON object whose only field is requested_by. fromJson
 * ignores unknown names and fails if requested_by is null or absent, while toJson writes that
 * single field.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class JoinTeamRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<JoinTeamRequest>() {
  /**
   * selectName returns 0 for requested_by and -1 for any other name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("requested_by")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "requestedById")

  override fun toString(): String = "GeneratedJsonAdapter(JoinTeamRequest)"

  override fun fromJson(reader: JsonReader): JoinTeamRequest {
    var requestedById: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null value throws at once, before the rest of the object is read.
        0 -> requestedById = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("requestedById",
            "requested_by", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Input {}, or input with only unknown names, reaches this point with no id and throws.
    return JoinTeamRequest(
        requestedById = requestedById ?: throw Util.missingProperty("requestedById", "requested_by",
            reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: JoinTeamRequest?) {
    // Writing null is refused, so wrap the adapter with nullSafe() to allow it.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("requested_by")
    stringAdapter.toJson(writer, value_.requestedById)
    writer.endObject()
  }
}
