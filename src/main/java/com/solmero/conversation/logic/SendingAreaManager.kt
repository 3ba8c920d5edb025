package com.solmero.conversation.logic

import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User

/**
 * Get member IDs from this RosterEntry: the unique members of a group,
 * or the user together with [userId] for a one-to-one entry.
 */
internal fun RosterEntry.collectMemberIds(
    userId: String
): ArrayList<String> = when (this) {
    is Group -> ArrayList(TTUtilsForEntity.getUniqueMemberIdsSet(this))
    is User -> arrayListOf(id, userId)
    else -> arrayListOf<String>()
}
