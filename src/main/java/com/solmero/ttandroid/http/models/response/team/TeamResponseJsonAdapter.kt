/*
 * Reads and writes TeamResponse as a JSON object with a single "team" key. fromJson hands that
 * value to the TeamJson adapter obtained from Moshi, skips every other name, and throws if team is
 * null or missing. toJson writes the wrapped TeamJson back under the same key.
 */
package com.solmero.ttandroid.http.models.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.solmero.ttandroid.http.models.response.team.TeamResponse.TeamJson

class TeamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TeamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("team")

  /**
   * Moshi resolves this to the adapter for TeamJson, so the nested object's defaults and required
   * fields are enforced there, not in this class.
   */
  private val teamAdapter: JsonAdapter<TeamJson> = moshi.adapter(TeamJson::class.java, emptySet(),
      "team")

  public override fun toString(): String = buildString(34) {
      append("GeneratedJsonAdapter(").append("TeamResponse").append(')') }

  public override fun fromJson(reader: JsonReader): TeamResponse {
    var team: TeamJson? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> team = teamAdapter.fromJson(reader) ?: throw Util.unexpectedNull("team", "team",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A body of {} alone reaches this point with team unset and throws missingProperty.
    return TeamResponse(
        team = team ?: throw Util.missingProperty("team", "team", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: TeamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team")
    teamAdapter.toJson(writer, value_.team)
    writer.endObject()
  }
}
