/*
 * Immutable record of a message attachment's sender, type, name, message and expiry.
 */
package com.solmero.conversation.adapter

data class AttachmentInfo(
    val senderId: String,
    val attachmentType: String,
    val messageId: String,
    val attachmentName: String,
    val expiresAtTime: Long
)
