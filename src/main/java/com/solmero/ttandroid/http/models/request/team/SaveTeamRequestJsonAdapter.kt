/*
 * Reads and writes SaveTeamRequest as a JSON object with one required team_id string. Other names
 * are skipped on read, and writing emits only team_id, so fields this class does not know are lost
 * on a round trip.
 */
package com.solmero.ttandroid.http.models.request.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SaveTeamRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SaveTeamRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("team_id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "teamId")

  override fun toString(): String = "GeneratedJsonAdapter(SaveTeamRequest)"

  override fun fromJson(reader: JsonReader): SaveTeamRequest {
    var teamId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A present but null team_id throws here, which is a separate error from the missing-field
        // one below.
        0 -> teamId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamId", "team_id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipName alone would leave the value unread, so skipValue consumes it, nested objects
          // included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SaveTeamRequest(
        teamId = teamId ?: throw Util.missingProperty("teamId", "team_id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: SaveTeamRequest?) {
    // Null input throws, so wrap the adapter with nullSafe() wherever null may occur.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team_id")
    stringAdapter.toJson(writer, value_.teamId)
    writer.endObject()
  }
}
