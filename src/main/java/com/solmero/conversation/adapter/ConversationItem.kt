package com.solmero.conversation.adapter

import com.solmero.ttandroid.Message
import kotlin.math.sign

/**
 * Encapsulates a Message object to be rendered as part of the conversation view. The message should
 * have messageWrapperType as one of the MESSAGE_TYPE_xxx constants.
 *
 * @property [messageWrapperType] Type of the message
 * @property [message] Message object if messageType is a message type, null otherwise.
 */
class ConversationItem(
    val messageWrapperType: Int,
    val message: Message?,
    private val sortSeries: Long,
    private val sortNumber: Long
) : Comparable<ConversationItem> {
    companion object {
        const val MESSAGE_TYPE_NEW_MESSAGE_COUNT = -256

        fun createNewMessageBang(sortSeries: Long, sortNumber: Long): ConversationItem {
            return ConversationItem(
                messageWrapperType = MESSAGE_TYPE_NEW_MESSAGE_COUNT,
                message = null,
                sortSeries = sortSeries,
                sortNumber = sortNumber
            )
        }
    }

    /**
     * Takes the type and both sort keys from the message itself.
     */
    constructor(message: Message) :
            this(
                message.messageType,
                message,
                message.sortSeries,
                message.sortNumber
            )

    /**
     * Two items are equal when their messageWrapperType and message are equal; the sort keys
     * are not taken into account.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }

        return when (other) {
            is ConversationItem -> {
                messageWrapperType == other.messageWrapperType &&
                        message == other.message
            }
            else -> {
                false
            }
        }
    }

    /**
     * Uses only the message, which keeps it consistent with equals. Every item with a null
     * message, such as new-message bangs, hashes the same.
     */
    override fun hashCode(): Int {
        return message.hashCode()
    }

    /**
     * Orders by sortSeries, then sortNumber, then type. For example, (series 1, number 9) comes
     * before (series 2, number 0). At equal keys, a MESSAGE_TYPE_NEW_MESSAGE_COUNT item (-256)
     * comes before any item whose type is greater.
     */
    override fun compareTo(other: ConversationItem): Int {
        // Just using "return sortSeries - other.sortSeries" won't work because the outcome
        // will be of long type and compareTo must return exact zero or exact negative/positive
        val sortSeriesDiff = sortSeries - other.sortSeries
        if (sortSeriesDiff != 0L) {
            return sortSeriesDiff.sign
        }

        val sortNumberDiff = sortNumber - other.sortNumber
        if (sortNumberDiff != 0L) {
            return sortNumberDiff.sign
        }

        return messageWrapperType - other.messageWrapperType
    }
}
