/*
 * Carries a conversation's id, org id and type as a Parcelable value, built from one RosterEntry
 * or mapped over a list of them.
 */
package com.solmero.notification

import android.os.Parcelable
import com.solmero.ttandroid.RosterEntry
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ConversationInfo(
    val id: String,
    val orgId: String,
    val type: String
) : Parcelable {

    constructor(rosterEntry: RosterEntry) : this(
        id = rosterEntry.id,
        orgId = rosterEntry.orgId,
        type = rosterEntry.type
    )

    companion object {
        fun fromRosterEntryList(rosterEntries: List<RosterEntry>): List<ConversationInfo> {
            return rosterEntries.map { ConversationInfo(it) }
        }
    }

    /**
     * Concatenates id then orgId with no separator, e.g. id "g1" and org "o2" give "g1o2".
     */
    fun toRosterEntryTag(): String {
        return "${id}${orgId}"
    }
}
