package com.solmero.notification

import androidx.collection.ArraySet
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry

/**
 * Helper class to track messages for a chat in a particular priority level, and offer some util functions and data quick retrieval
 * Primary purpose is to keep track of all the ids of messages for the actual notification to display
 */
class PriorityNotificationInfo(@JvmField var mRosterEntry: RosterEntry) {
    /**
     * A set, so adding the same message id twice does not raise the count.
     */
    @JvmField
    val mPriorityMessageIds: MutableSet<String> =
        ArraySet()

    @JvmField
    var mLatestTimeStamp: Long = 0

    fun addAllMessages(messages: Collection<Message>) {
        for (m in messages) {
            addNewMessage(m)
        }
    }

    /**
     * Tracks the id of the message and updates the latest timestamp.
     *
     * @param message
     */
    fun addNewMessage(message: Message) {
        mPriorityMessageIds.add(message.messageId)
        // Keeps the newest createdTime. Adding an older message never moves it back. Starts at 0
        // until a message is added.
        mLatestTimeStamp = Math.max(mLatestTimeStamp, message.createdTime)
    }

    companion object {
        @JvmField
        val NEWEST_FIRST_COMPARATOR = Comparator { o1: PriorityNotificationInfo, o2: PriorityNotificationInfo ->
            compareNewestFirst(
                o1,
                o2
            )
        }

        private fun compareNewestFirst(
            o1: PriorityNotificationInfo,
            o2: PriorityNotificationInfo
        ): Int {
            // Descending order: a timestamp of 200 sorts before one of 100. Equal timestamps
            // compare as 0.
            return o2.mLatestTimeStamp.compareTo(o1.mLatestTimeStamp)
        }
    }
}
