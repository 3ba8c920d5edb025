/*
 * Holds a stored message row together with its optional attachment row and its per-user group
 * status rows, and turns the bundle into the app-level Message model in one call to toMessage.
 */
package com.solmero.ttandroid.db.room.entity.query

import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import com.solmero.ttandroid.db.room.entity.Message
import com.solmero.ttandroid.group.StatusEvent
import org.json.JSONObject

data class MessageWithAttachment(
    val message: Message,

    val attachment: Attachment?,

    val statuses: List<GroupMessageStatus>
) {
    /**
     * Builds the model message from the row fields. senderId, senderOrgId, recipientId,
     * recipientOrgId, ttl and expiresAt are force-unwrapped, so a null in any of them throws
     * NullPointerException. status must exactly match a Message.Status constant name, or valueOf
     * throws IllegalArgumentException.
     */
    fun toMessage(): com.solmero.ttandroid.Message {
        // associate keys the status rows by userId, so if two rows share a userId the later one
        // wins; a null originalTimestamp becomes 0L.
        return com.solmero.ttandroid.Message(
            message.messageId,
            message.messageType,
            message.body,
            message.senderId!!, message.senderOrgId!!,
            message.recipientId!!, message.recipientOrgId!!,
            message.rosterId, message.rosterOrgId,
            message.isGroup, message.isPublicGroup,
            message.sortNumber,
            message.ttl!!,
            message.isDOR,
            message.priority,
            message.createdTime,
            message.expiresAt!!,
            com.solmero.ttandroid.Message.Status.valueOf(message.status),
            statuses.associate { status ->
                return@associate status.userId to StatusEvent.toStatusEvent(status)
            },
            message.isForwarded,
            message.originalSenderId,
            message.originalSenderDisplayName,
            message.originalTimestamp ?: 0L,
            attachment?.let { com.solmero.ttandroid.message.Attachment.toAttachment(it) },
            message.messageMetadata?.let { JSONObject(it) },
            message.errorType
        )
    }
}
