/*
 * Wraps the JSON "team" object and maps it to the app's Team. TeamJson fills absent optional
 * fields with defaults: null text, false flags and empty collections. toTeam converts it,
 * replacing a null description with an empty string and reducing members to their ids.
 */
package com.solmero.ttandroid.http.models.response.team

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.team.Team
import com.solmero.ttandroid.team.TeamTag

@JsonClass(generateAdapter = true)
class TeamResponse(@Json(name = "team") val team: TeamJson) {

  @JsonClass(generateAdapter = true)
  class TeamJson(
      @Json(name = "id") val id: String,
      @Json(name = "organization_id") val orgId: String,
      @Json(name = "display_name") val displayName: String,
      @Json(name = "avatar") val avatarUrl: String? = null,
      @Json(name = "description") val description: String? = null,
      @Json(name = "group_id") val groupId: String? = null,
      @Json(name = "can_request_to_join") val canRequestToJoin: Boolean = false,
      @Json(name = "can_members_leave") val canMembersLeave: Boolean = false,
      @Json(name = "members") val members: Collection<Participant> = emptyList(),
      @Json(name = "pending_request_user_ids") val pendingUserIds: Set<String> = emptySet(),
      @Json(name = "tags") val tags: List<TeamTag> = emptyList()
  ) {
    /**
     * Fields are passed by position, so the argument order must match Team's constructor. Members
     * sharing an id become a single entry in the set.
     */
    fun toTeam(): Team {
      val team =
          Team(id, orgId, displayName, avatarUrl, description ?: "", groupId, canRequestToJoin,
          members.map { it.id }.toSet(), pendingUserIds, canMembersLeave, tags)
      return team
    }
  }
}
