/*
 * Holds a team as a parcelable participant: its identity, display data, member and pending-request
 * sets, join and leave permissions, and tags, with a helper that turns a JSON tags array into
 * TeamTag objects. Equality and hashing use only the id and org id, so two instances that differ
 * in members or tags still match in sets and maps.
 */
package com.solmero.ttandroid.team

import com.solmero.ttandroid.group.Participant
import kotlinx.parcelize.Parcelize
import org.json.JSONArray
import org.json.JSONObject

@Parcelize
class Team (
    override val id: String,
    override val orgId: String,
    override val displayName: String,
    override val avatarUrl: String?,
    val description: String,
    val groupId: String?,
    val canRequestToJoin: Boolean,
    val memberIds: Set<String>,
    val pendingUserIds: Set<String>,
    val canMembersLeave: Boolean,
    val tags: List<TeamTag>,
) : Participant {

    override val participantType: Int
        get() = Participant.TYPE_TEAM

    override val featureService: String
        get() = ""

    companion object {
        /**
         * Reads each element in index order as a JSONObject. The size check guards the do-while,
         * so an empty array gives an empty list and index 0 is never read. A non-object element
         * fails the cast.
         */
        fun getTags(jsonArray: JSONArray): List<TeamTag> {
            val tags = mutableListOf<TeamTag>()
            val size = jsonArray.length()
            if (size > 0) {
                var i = 0
                do {
                    val jo = jsonArray[i] as JSONObject
                    tags.add(TeamTag(jo))
                    ++i
                } while(i < size)
            }
            return tags
        }

        /** Field for the root team JSON object.  */
        const val TEAM = "team"

        const val TAGS = "tags"

        const val PENDING_REQUEST_USER_IDS = "pending_request_user_ids"

        const val CAN_REQUEST_TO_JOIN = "can_request_to_join"

        const val CAN_MEMBERS_LEAVE = "can_members_leave"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as Team

        if (id != other.id) {
            return false
        }
        if (orgId != other.orgId) {
            return false
        }

        return true
    }

    /**
     * Uses the same two fields as equals, so equal teams always hash alike.
     */
    override fun hashCode(): Int {
        return id.hashCode() * 31 + orgId.hashCode()
    }


}
