/*
 * Turns a group's member set into one ContentValues row per member, each pairing the group id with
 * a member id. An empty member set gives an empty list.
 */
package com.solmero.ttandroid.group

import android.content.ContentValues
import androidx.core.content.contentValuesOf
import com.solmero.ttandroid.Group

object GroupContractExtensions {
    /**
     * Returns a list of [ContentValues] representing the group-user relationship entries
     * for this group.
     */
    val Group.userRelationships: List<ContentValues>
        get() = memberIdsSet.map {
            contentValuesOf(
                "group_id" to id,
                "group_user_id" to it,
            )
        }
}
