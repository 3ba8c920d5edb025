/*
 * Maps an UpdateJoinTeamRequest to a JSON object with the required string keys "handled_as" and
 * "status", in both directions. One String adapter serves both fields, since they share a type.
 * Reading accepts the keys in any order and skips others; writing always puts handled_as before
 * status.
 */
package com.solmero.network.model.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class UpdateJoinTeamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<UpdateJoinTeamRequest>() {
  /**
   * Index 0 is "handled_as" and 1 is "status", matching the branches below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("handled_as", "status")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "handledAsId")

  /**
   * 43 is the length of "GeneratedJsonAdapter(UpdateJoinTeamRequest)": 21 + 21 + 1.
   */
  public override fun toString(): String = buildString(43) {
      append("GeneratedJsonAdapter(").append("UpdateJoinTeamRequest").append(')') }

  public override fun fromJson(reader: JsonReader): com.solmero.network.model.request.team.UpdateJoinTeamRequest {
    var handledAsId: String? = null
    var status: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> handledAsId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("handledAsId", "handled_as", reader)
        // A null status throws immediately, just as a null handled_as does.
        1 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // With both keys missing, the handled_as error is the one raised, as it is checked first.
    return UpdateJoinTeamRequest(
      handledAsId = handledAsId ?: throw Util.missingProperty("handledAsId", "handled_as", reader),
      status = status ?: throw Util.missingProperty("status", "status", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: com.solmero.network.model.request.team.UpdateJoinTeamRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("handled_as")
    stringAdapter.toJson(writer, value.handledAsId)
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.endObject()
  }
}
