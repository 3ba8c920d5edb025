/*
 * Converts a RosterEntry into its two storage forms: a ContentValues row for the roster table and
 * a Roster entity. Both read the same entry fields, but the ContentValues form always writes a
 * metadata string, while the entity keeps absent metadata as null.
 */
package com.solmero.ttandroid

import android.content.ContentValues
import androidx.core.content.contentValuesOf
import com.solmero.ttandroid.db.room.entity.Roster
import org.json.JSONObject

object RosterEntryContractExtensions {

    /**
     * Create a [ContentValues] from the [RosterEntry] data for inserting into the roster table.
     * Missing metadata is stored as an empty JSON object.
     */
    fun RosterEntry.rosterEntryContentValues(): ContentValues = contentValuesOf(
        "roster_id" to id,
        "type" to type,
        "roster_org_id" to orgId,
        "avatar_url" to avatarUrl,
        "display_name" to displayName,
        "ttmetadata" to ttMetadata.let { it ?: JSONObject() }.toString()
    )

    /**
     * A convenience method to get a corresponding Roster entity
     */
    fun RosterEntry.toRoster(): Roster {
        // Only the latest message's id is stored, so it is null when the entry has no latest
        // message.
        val lm = getLatestMessage()
        val metadata = ttMetadata
        // The first constructor argument is passed positionally as null; the remaining fields are
        // named.
        return Roster(
            null,
            rosterId = id,
            displayName = displayName,
            avatarUrl = avatarUrl,
            type = type,
            orgId = orgId,
            latestMessageId = lm?.id,
            unreadCount = unreadCount,
            muteExpiresAt = getMuteExpireTime(),
            ttMetadata = metadata?.toString()
        )
    }
}
