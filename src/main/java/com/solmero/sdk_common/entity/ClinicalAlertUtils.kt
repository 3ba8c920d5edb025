/*
 * Classifies roster entries and messages as clinical alerts by matching string fields or message
 * metadata.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.message.MessageMetadataExtensions

object ClinicalAlertUtils {
    /**
     * Group alerts count only with meta type workflow_group; plain and role alerts always count.
     */
    fun isClinicalAlertRosterEntry(rosterEntry: RosterEntry): Boolean = when (rosterEntry.featureService) {
        "alerts" -> true
        "group_alerts" -> rosterEntry.metaType == "workflow_group"
        "role_alerts" -> true
        else -> false
    }

    /**
     * Matches group alert conversations, which the check above rejects.
     */
    fun isGroupConversationEntry(rosterEntry: RosterEntry): Boolean = rosterEntry.featureService == "group_alerts" &&
            rosterEntry.metaType == "alert_conversation"

    fun isClinicalAlertMessage(message: Message): Boolean =
        with(MessageMetadataExtensions) { message.hasMetadata(false, "solmero:message:alert") }
}
