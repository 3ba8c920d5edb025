/*
 * Groups one roster entry's patient-care messages by care type, which is the formatted value of
 * the message's first "ehr_header" metadata component. For each type it keeps the message ids and
 * the newest creation time. addMessage and removeMessage both find the type through getCareType,
 * so removal finds a message only if its metadata yields the same type it had when added. The
 * comparators order patients and per-type groups by newest timestamp first.
 */
package com.solmero.notification

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.compose.runtime.internal.StabilityInferred
import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.viewcomponents.utils.ViewComponentUtils
import kotlin.math.max

@StabilityInferred(parameters = 0)
class PatientCareNotificationInfo(var mRosterEntry: RosterEntry) {

    companion object {

        /**
         * Compares second against first, so the order is descending: a timestamp of 200 sorts
         * before 100.
         */
        val NEWEST_FIRST_COMPARATOR: Comparator<PatientCareNotificationInfo> =
            Comparator<PatientCareNotificationInfo> { first, second -> compareNewestFirst(first, second) }

        internal val TYPE_NEWEST_FIRST_COMPARATOR: Comparator<Pair<String, MessageInfo>> =
            Comparator<Pair<String,MessageInfo>>{ first, second -> compareTypesNewestFirst(first, second) }

        private fun compareNewestFirst(first: PatientCareNotificationInfo, second: PatientCareNotificationInfo): Int {

            return second.mLatestTimeStamp.compareTo(first.mLatestTimeStamp)
        }

        private fun compareTypesNewestFirst(first: Pair<String,MessageInfo>, second: Pair<String,MessageInfo> ): Int {

            return second.second.mLatestTimeStamp.compareTo(first.second.mLatestTimeStamp)
        }

        /**
         * Only the first "ehr_header" component counts. A null result, from missing metadata or no
         * such component, makes addMessage skip the message and removeMessage return false.
         */
        fun getCareType(message: Message): String? {
            val components = message.patientCareMetadata?.components ?: return null
            for (i in 0 until components.length()) {
                val component = components.getJSONObject(i);
                if("ehr_header" == component.optString("type")) {
                    return ViewComponentUtils.getFormattedValue(SolmeRoApplication.app, component)
                }
            }
            return null
        }
    }

    var mLatestCareType: String? = null
    /**
     * Starts at zero and only grows through max, so it holds the newest createdTime ever added.
     */
    var mLatestTimeStamp: Long = 0

    data class MessageInfo(
        val messageIds: MutableSet<String>,
        var mLatestTimeStamp: Long)

    private val messagesByCareType: MutableMap<String, MessageInfo> = ArrayMap()

    fun addMessage(message: Message) {
        val careType = PatientCareNotificationInfo.getCareType(message) ?: return
        var msgInfo = messagesByCareType[careType]
        if (msgInfo == null) {
            // Starts at timestamp 0 so the max below takes the first message's time.
            msgInfo = MessageInfo(ArraySet(), 0)
            messagesByCareType[careType] = msgInfo
        }
        msgInfo.messageIds.add(message.messageId)
        msgInfo.mLatestTimeStamp = max(msgInfo.mLatestTimeStamp, message.createdTime)

        mLatestTimeStamp = max(mLatestTimeStamp, message.createdTime)
        /**
         * The type follows the message that sets or ties the newest time. With times 200 then 100,
         * the second add keeps mLatestTimeStamp at 200, so the first message's type stays.
         */
        if(mLatestCareType == null || mLatestTimeStamp == message.createdTime) {
            mLatestCareType = careType
        }
    }

    internal val sortedTypesAndMessageInfoByTime: List<Pair<String, MessageInfo>> get() {
        return messagesByCareType.toList().sortedWith(TYPE_NEWEST_FIRST_COMPARATOR)
    }

    val totalAlertTypes: Int get() {
        return messagesByCareType.size
    }

    /**
     * Each type holds a set, so adding the same id twice under one type counts it once.
     */
    val totalMessages: Int get() {
        var count = 0
        for (typeInfo in messagesByCareType.values) {
            count += typeInfo.messageIds.size
        }
        return count
    }

    fun isEmpty(): Boolean {
        return messagesByCareType.isEmpty()
    }

    fun removeMessage(message: Message): Boolean {
        val careType = PatientCareNotificationInfo.getCareType(message) ?: return false
        val alertTypeInfo = messagesByCareType[careType] ?: return false
        val removed = alertTypeInfo.messageIds.remove(message.messageId)
        // Dropping emptied types keeps totalAlertTypes and isEmpty in step with the stored ids.
        if(removed && alertTypeInfo.messageIds.isEmpty()) {
            messagesByCareType.remove(careType)
        }
        return removed
    }

}
