/*
 * Holds a team request read from an org.json object, with constants for the request type name and
 * for the status values a request can carry.
 */
package com.solmero.ttandroid.message.team

import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.Participants
import org.json.JSONObject

class TeamRequest(val id: String,
                  val orgId: String,
                  val status: String,
                  val reason: String?,
                  val teamId: String,
                  val createdBy: Participant,
                  val handledBy: Participant?) {

    /**
     * Required keys use getString and throw JSONException when missing; reason and handled_by are
     * optional and become null when absent, and the team id is read from the nested team object.
     */
    constructor(jsonObject: JSONObject) : this(
        jsonObject.getString("id"),
        jsonObject.getString("organization_id"),
        jsonObject.getString("status"),
        jsonObject.optString("reason", null),
        jsonObject.getJSONObject("team").getString("id"),
        Participants.fromJson(jsonObject.getJSONObject("created_by")),
        jsonObject.optJSONObject("handled_by")?.let { Participants.fromJson(it) }
    )

    companion object {
        const val TEAM_REQUEST = "team_request"
        const val STATUS_PENDING = "pending"
        const val STATUS_ACCEPTED = "accepted"
        const val STATUS_DECLINED = "declined"
        const val STATUS_CANCELLED = "cancelled"
    }
}
