/*
 * Reads and writes SavedTeamResponse as a JSON object whose only known key is team_ids. fromJson
 * collects that array through teamIdsAdapter, skips other names, and fails if team_ids is null or
 * absent. toJson writes the set back as the one field.
 */
package com.solmero.ttandroid.http.models.response.team

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SavedTeamResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<SavedTeamResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("team_ids")

  /**
   * Reading into a Set collapses repeated ids, so ["a","a","b"] gives two ids.
   */
  private val teamIdsAdapter: JsonAdapter<Set<String>> =
      moshi.adapter(Types.newParameterizedType(Set::class.java, String::class.java), emptySet(),
      "teamIds")

  public override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("SavedTeamResponse").append(')') }

  public override fun fromJson(reader: JsonReader): SavedTeamResponse {
    var teamIds: Set<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null throws unexpectedNull here, while an empty array is accepted as an empty
        // set.
        0 -> teamIds = teamIdsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("teamIds",
            "team_ids", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SavedTeamResponse(
        teamIds = teamIds ?: throw Util.missingProperty("teamIds", "team_ids", reader)
    )
  }

  public override fun toJson(writer: JsonWriter, value_: SavedTeamResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("team_ids")
    teamIdsAdapter.toJson(writer, value_.teamIds)
    writer.endObject()
  }
}
