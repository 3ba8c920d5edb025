/*
 * Bundles a roster row with an optional message, attachment and group status rows, and converts
 * them into a RosterEntry through RosterEntry.toRosterEntry with a DB handle.
 */
package com.solmero.ttandroid.db.room.entity.query

import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.db.room.DB
import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import com.solmero.ttandroid.db.room.entity.Message
import com.solmero.ttandroid.db.room.entity.Roster

data class RosterWithMessage(
    val roster: Roster,

    val message: Message?,

    val attachment: Attachment?,

    val statuses: List<GroupMessageStatus>
) {
    /**
     * Rebuilt on every access. It is null whenever message is null, and in that case attachment
     * and statuses are dropped even if present.
     */
    val messageWithAttachment: MessageWithAttachment?
        get() {
            return if (message != null) {
                MessageWithAttachment(
                    message,
                    attachment,
                    statuses
                )
            } else {
                null
            }
        }

    fun toRosterEntry(db: DB): RosterEntry {
        return RosterEntry.toRosterEntry(roster, messageWithAttachment, db)
    }
}
