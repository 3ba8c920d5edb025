/*
 * Turns a page of conversation history, decoded by Moshi or kotlinx.serialization, into Message
 * objects, each paired with its recipient status events. toMessageInfo sends each raw JSON message
 * through parseMessageInfo. That method copies the object into a mutable map and removes each
 * known key as it reads it. Keys left after all removals are kept on the message as a JSONObject
 * of attributes.
 */
package com.solmero.ttandroid.http.models.response.message

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.common.NetworkDateUtils
import com.solmero.network.model.adapter.KotlinxJsonObjectAdapter
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Messages
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.message.Attachment
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.minutes
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject
import org.json.JSONObject

@JsonClass(generateAdapter = true)
@Serializable
class ConversationTimelineResponse(
    @Json(name = "messages")
    @SerialName("messages")
    val messagesJson: List<JsonObject>,
    @Json(name = "is_fully_fetched")
    @SerialName("is_fully_fetched")
    val isFullyFetched: Boolean
) {
    /**
     * @return for each message, a pair of the message and its status events
     * */
    fun toMessageInfo(loginId: String): List<Pair<Message, List<StatusEvent>>> {
        // The result keeps the order of the messages array; one malformed entry throws, and no
        // partial list is returned.
        return messagesJson.map { parseMessageInfo(it, loginId) }
    }

    companion object {
        private fun parseMessageInfo(messageJson: JsonObject, loginId: String): Pair<Message, List<StatusEvent>> {
            // A mutable copy is made so that removing keys leaves only the unread ones for the
            // attributes built at the end.
            val mutableMap = KotlinxJsonObjectAdapter.toMap(messageJson).toMutableMap()

            val messageId = mutableMap.remove("message_id") as String

            // Anything but the exact string "group", including a missing type, counts as a
            // one-to-one message.
            val isGroup = mutableMap.remove("type") == "group"
            val recipientToken = mutableMap.remove("recipient_token") as String
            // Uses the login id to choose whether the recipient token or the sender token
            // identifies the conversation; the same choice is applied to status events and to the
            // message below.
            val isRecipientIdTheRosterId =
                Messages.isRecipientIdTheRosterId(isGroup, recipientToken, loginId)

            val recipientTokenTextName = mutableMap.remove("recipient_organization") as String
            val senderTId = mutableMap.remove("sender_token") as String
            val senderTIdTextName = mutableMap.remove("sender_organization") as String

            val createdTime = mutableMap.remove("created_time") as String
            val sentTimeMs = NetworkDateUtils.messageTimeInMillis(createdTime)

            val ttlInMinutes = (mutableMap.remove("ttl") as Number).toLong()
            // The expiry moment: a message sent at 1,000,000 ms with a ttl of 5 minutes expires at
            // 1,000,000 + 300,000 = 1,300,000 ms.
            val ttlInMillies =
                sentTimeMs.milliseconds + ttlInMinutes.minutes

            // Only the first attachment is used; an empty list gives a null attachment.
            val attachmentSource = mutableMap.remove("attachments") as List<Map<String, Any?>>
            val attachment = attachmentSource.firstOrNull()?.let { nodes ->
                val contentType = nodes["content-type"] as String
                val attachmentSize = (nodes["size"] as Number).toInt()
                // attachment_name is removed only when an attachment exists, so otherwise it stays
                // in the attributes.
                val attachmentName = mutableMap.remove("attachment_name") as String?

                Attachment(contentType, attachmentSize, attachmentName)
            }

            // A missing recipient_status gives an empty status list rather than null.
            val statusArray = mutableMap.remove("recipient_status") as List<Map<String, Any?>>?
            val status = statusArray?.map { statusJson ->
                val statusString = statusJson["status"] as String

                // The text is uppercased to match the enum constant names; an unknown value
                // throws.
                val status = Message.Status.valueOf(statusString.uppercase())
                val accountId = statusJson["account_id"] as String
                val statusTime = statusJson["timestamp"] as String
                val statusSentTimeMs = NetworkDateUtils.messageTimeInMillis(statusTime)

                var statusRecipientToken = senderTId
                var statusRecipientTokenName = senderTIdTextName
                if (isRecipientIdTheRosterId) {
                    statusRecipientToken = recipientToken
                    statusRecipientTokenName = recipientTokenTextName
                }

                StatusEvent(status, statusSentTimeMs, messageId, accountId,
                    statusRecipientToken, statusRecipientTokenName)
            }.orEmpty()

            val body = mutableMap.remove("body") as String

            // Only a boolean true counts; a missing key gives false.
            val isPublicGroup = mutableMap.remove("public_group") == true

            var messageRecipientToken = senderTId
            var messageRecipientTokenName = senderTIdTextName
            if (isRecipientIdTheRosterId) {
                messageRecipientToken = recipientToken
                messageRecipientTokenName = recipientTokenTextName
            }

            val sortNumber = (mutableMap.remove("sort_number") as Number).toLong()
            val dor = mutableMap.remove("dor") as Boolean
            val priority = (mutableMap.remove("priority") as Number).toInt()

            // Keyed by userId; when two events share a userId, the later one wins.
            val mappedStatus = status.associateBy { statusEvent -> statusEvent.userId }

            // A missing or null is_forwarded reads as false.
            val isForwarded = mutableMap.remove("is_forwarded") as Boolean? == true

            // Forwarding details are optional; without original_timestamp the original send time
            // is 0.
            val originalSender = mutableMap.remove("original_sender") as String?
            val originalSenderDisplay = mutableMap.remove("original_sender_display_name") as String?
            val originalSendTime = mutableMap.remove("original_timestamp") as String?
            val originalSentTimeMs = originalSendTime
                ?.let { NetworkDateUtils.messageTimeInMillis(originalSendTime) } ?: 0L
            // Built from the keys left after all removals above, so a key read after this line
            // would also stay in the attributes.
            val attributes = JSONObject(mutableMap)

            // The local status starts as NEW, and the message carries both the raw ttl in minutes
            // and the computed expiry in milliseconds.
            val messageInfo =
                Message(messageId, 0, body, senderTId, senderTIdTextName, recipientToken,
                    recipientTokenTextName, messageRecipientToken, messageRecipientTokenName,
                    isGroup, isPublicGroup, sortNumber, ttlInMinutes, dor, priority, sentTimeMs,
                    ttlInMillies.inWholeMilliseconds, Message.Status.NEW, mappedStatus, isForwarded,
                    originalSender, originalSenderDisplay, originalSentTimeMs, attachment, attributes)

            return messageInfo to status
        }
    }
}
