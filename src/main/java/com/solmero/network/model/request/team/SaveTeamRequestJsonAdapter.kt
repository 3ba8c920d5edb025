/*
 * Reads and writes a SaveTeamRequest as a JSON object holding only the required string "team_id".
 * fromJson collects the value while scanning keys in any order, skips unknown keys, and constructs
 * the request after endObject. toJson writes that one key, so output read back through fromJson
 * gives an equal team id.
 */
package com.solmero.network.model.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class SaveTeamRequestJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<SaveTeamRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("team_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "teamId")

  /**
   * The capacity 37 is the exact length of "GeneratedJsonAdapter(SaveTeamRequest)": 21 + 15 + 1.
   */
  public override fun toString(): String = buildString(37) {
      append("GeneratedJsonAdapter(").append("SaveTeamRequest").append(')') }

  public override fun fromJson(reader: JsonReader): com.solmero.network.model.request.team.SaveTeamRequest {
    var teamId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null team_id fails here with the JSON path in the message.
        0 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its value must be skipped, or the next hasNext call would land on
          // the unread value.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // team_id absent from the object throws instead of building a request.
    return SaveTeamRequest(
      teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader),
    )
  }

  public override fun toJson(writer: JsonWriter, value: com.solmero.network.model.request.team.SaveTeamRequest?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team_id")
    stringAdapter.toJson(writer, value.teamId)
    writer.endObject()
  }
}
