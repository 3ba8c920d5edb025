/*
 * Builds Message values from two sources and mints local message ids. fromBangJson turns a server
 * "bang" payload into a new message: type 1, unread, priority 0, status NEW, with expiry set to
 * creation time plus BANG_TTL minutes. fromCursor maps a stored row by column name. It throws for
 * required columns, while the attachment columns are optional. generateMessageId keeps
 * lastMessageId across calls and is synchronized, so concurrent callers never get the same value.
 */
package com.solmero.ttandroid

import android.database.Cursor
import com.solmero.ttandroid.message.Attachment
import com.solmero.ttandroid.message.MessageParse
import java.text.ParseException
import java.util.Locale
import org.json.JSONObject
import timber.log.Timber

object Messages {
    fun fromBangJson(json: JSONObject): Message {
        val messageId = json.getString("bang_id")
        val senderId: String
        val sortSeries: Long
        val sortNumber: Long
        val messageType = 1
        val isRead = false
        val priority = 0
        val createdOn = json.optString("created_on")
        var createdTime: Long
        // If created_on can't be parsed, creation time falls back to 0, so the expiry becomes just
        // the TTL after the epoch.
        try {
            createdTime = Util.messageTimeInMillis(createdOn)
        } catch (e: ParseException) {
            Timber.e(e, "Couldn't convert created on time to millis")
            createdTime = 0
        }

        // For example, a TTL of 5 minutes adds 5 * 60000 = 300000 ms to the creation time.
        val ttl: Long = MessageParse.BANG_TTL.toLong()
        // ttl is in minutes
        val updatedTime = createdTime + ttl * (60 * 1000)
        val attachment: Attachment? = null
        val callerEntity = json.optJSONObject("caller_entity")
        // A missing caller_entity leaves the sender id empty, and that empty value is still passed
        // to the recipient decision below.
        senderId = if (callerEntity == null) "" else callerEntity.optString("token")
        val senderOrgId = json.optString("organization_id")
        // target_entity is required; getJSONObject throws when it is missing, unlike the optional
        // fields above.
        val targetEntity = json.getJSONObject("target_entity")

        val targetId = targetEntity.getString("token")
        val isGroup = "solmero:entity:group" == targetEntity.optString("type")
        val publicGroup = targetEntity.optBoolean("is_public")
        // When MessageParse says the roster id is the recipient, the target token is used;
        // otherwise the sender is the recipient.
        val recipientId: String = if (MessageParse.isRecipientIdTheRosterId(isGroup, senderId)) {
            targetId
        } else {
            senderId
        }

        // Recipient and roster both reuse the sender's organization, and the roster is always the
        // target entity.
        val recipientOrgId = senderOrgId
        val rosterId = targetId
        val rosterOrgId = senderOrgId
        // The complete payload is stored as the message body text.
        val metadata = json.toString()
        sortSeries = json.optLong("sort_series")
        sortNumber = json.optLong("sort_number")
        return Message(messageId, messageType, metadata, senderId, senderOrgId, recipientId, recipientOrgId, rosterId, rosterOrgId,
                isGroup, publicGroup, sortSeries, sortNumber, ttl, isRead,
                priority, createdTime, updatedTime, Message.Status.NEW, 0, 0, false, null, null, 0, attachment, null)
    }




    fun fromCursor(cursor: Cursor): Message {
        val attachmentTypeIndex = cursor.getColumnIndex("attachment_type")
        val attachmentSizeIndex = cursor.getColumnIndex("attachment_size")
        val attachmentPathIndex = cursor.getColumnIndex("attachment_path")
        // has_attachment is mandatory, while a missing attachment column (index -1) yields null or
        // 0 instead of throwing.
        val hasAttachment = cursor.getInt(cursor.getColumnIndexOrThrow("has_attachment")) == 1
        val attachmentType = if (attachmentTypeIndex > -1) cursor.getString(attachmentTypeIndex) else null
        val attachmentSize = if (attachmentSizeIndex > -1) cursor.getInt(attachmentSizeIndex) else 0
        val attachmentPath = if (attachmentPathIndex > -1) cursor.getString(attachmentPathIndex) else null
        // A row flagged with an attachment must carry a non-null attachment_type, or the !!
        // throws.
        val attachment = if (hasAttachment) Attachment(attachmentType!!, attachmentSize, attachmentPath) else null
        // Arguments follow the Message constructor order: dor fills the read flag and expires_at
        // fills the updated-time slot. A null status becomes FAILED; otherwise it is upper-cased
        // with Locale.ROOT before valueOf, which throws on unknown names. msg_metadata is parsed
        // as JSON only when non-null.
        return Message(cursor.getString(cursor.getColumnIndexOrThrow("message_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("message_type")),
                cursor.getString(cursor.getColumnIndexOrThrow("body")),
                cursor.getString(cursor.getColumnIndexOrThrow("sender_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("sender_org_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("recipient_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("recipient_org_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("msg_roster_id")),
                cursor.getString(cursor.getColumnIndexOrThrow("msg_roster_org_id")),
                cursor.getInt(cursor.getColumnIndexOrThrow("is_group")) == 1,
                cursor.getInt(cursor.getColumnIndexOrThrow("public_group")) == 1,
                cursor.getLong(cursor.getColumnIndexOrThrow("sort_series")),
                cursor.getLong(cursor.getColumnIndexOrThrow("sort_number")),
                cursor.getLong(cursor.getColumnIndexOrThrow("ttl")),
                cursor.getInt(cursor.getColumnIndexOrThrow("dor")) == 1,
                cursor.getInt(cursor.getColumnIndexOrThrow("priority")),
                cursor.getLong(cursor.getColumnIndexOrThrow("created_time")),
                cursor.getLong(cursor.getColumnIndexOrThrow("expires_at")),
                (cursor.getString(cursor.getColumnIndexOrThrow("status")))?.let { Message.Status.valueOf(it.uppercase(Locale.ROOT)) } ?: Message.Status.FAILED,
                cursor.getInt(cursor.getColumnIndexOrThrow("read_count")),
                cursor.getInt(cursor.getColumnIndexOrThrow("read_count_max")),
                cursor.getInt(cursor.getColumnIndexOrThrow("forwarded")) == 1,
                cursor.getString(cursor.getColumnIndexOrThrow("original_sender")),
                cursor.getString(cursor.getColumnIndexOrThrow("original_sender_display_name")),
                cursor.getLong(cursor.getColumnIndexOrThrow("original_timestamp")),
                attachment,
                (cursor.getString(cursor.getColumnIndexOrThrow("msg_metadata")))?.let { JSONObject(it) }
        )
    }

    /**
     * Last id handed out; only read and written inside the synchronized generator.
     */
    private var lastMessageId = 0L

    @Synchronized
    fun generateMessageId(): String {
        // Returns wall-clock time in nanosecond units as a decimal string, kept strictly
        // increasing within the process.
        val now = System.currentTimeMillis() * 1_000_000L
        // If two calls fall in the same millisecond, say ms 5, the first returns "5000000" and the
        // second "5000001". If the clock steps back, ids keep counting up from the last one.
        lastMessageId = if (now > lastMessageId) now else lastMessageId + 1
        return lastMessageId.toString()
    }
}
