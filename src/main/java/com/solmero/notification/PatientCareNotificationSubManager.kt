package com.solmero.notification

import android.app.NotificationManager
import android.content.Context
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.utils.TTDataSaverUtil
import timber.log.Timber

/**
 * DB reads in addMessage and restoreState run on the calling thread, so calls must stay off the
 * main thread. The ArrayMap below is not synchronized.
 */
@WorkerThread
class PatientCareNotificationSubManager(val context: Context) :
    NotificationSubManager {
    /**
     * Keyed by the roster tag, which is also the notification tag of that patient's own
     * notification.
     */
    private val patientRosterMessages: ArrayMap<String, PatientCareNotificationInfo> =
        ArrayMap()

    /**
     * Patient care notifications add nothing to the badge count.
     */
    override val badgeCount: Int
        get() = 0

    /**
     * Posts or replaces one patient's notification. Android keys it by tag plus id, so the shared
     * id does not clash with the summary.
     */
    private fun notifyPatient(patientCareNotificationInfo: PatientCareNotificationInfo) {
        val notificationTag =
            TTNotificationUtil.getTagForRosterEntry(
                patientCareNotificationInfo.mRosterEntry
            )
        val builder =
            TTNotificationManager.createNotificationBuilder(
                "unread_messages",
                false,
                true,
                null,
                "group_patient_care",
                false
            )
        builder.setContentTitle(
            RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(
                patientCareNotificationInfo.mRosterEntry
            )
        )
        val totalMessages =
            patientCareNotificationInfo.totalMessages
        val totalAlertTypes =
            patientCareNotificationInfo.totalAlertTypes
        // With several alert types the text gives only the total. With one type (or none) it names
        // mLatestCareType. totalMessages is passed twice: once to pick the plural form, once as
        // the format argument. For example, 3 gives the "other" form, filled with 3.
        val messageText =
            if (totalAlertTypes > 1) context.resources
                .getQuantityString(
                    R.plurals.notification_patient_care_total_plurals,
                    totalMessages,
                    totalMessages
                ) else context.resources
                .getQuantityString(
                    R.plurals.notification_patient_care_total_type_plurals,
                    totalMessages,
                    totalMessages,
                    patientCareNotificationInfo.mLatestCareType
                )
        builder.setContentText(messageText)
        builder.setNumber(totalMessages)
        builder.setWhen(patientCareNotificationInfo.mLatestTimeStamp)
        NotificationBuilderUtil.setOrgNameAsSubText(
            builder,
            context,
            patientCareNotificationInfo.mRosterEntry.orgId
        )

        // if more than one type, list each type with its count in an InboxStyle.
        if (totalAlertTypes > 1) {
            val inboxStyle = NotificationCompat.InboxStyle()
            inboxStyle.setSummaryText(messageText)
            // One line per type, with that type's own count. The lines follow the order given by
            // sortedTypesAndMessageInfoByTime.
            for ((key, value) in patientCareNotificationInfo.sortedTypesAndMessageInfoByTime) {
                val individualTypeCount =
                    value.messageIds.size
                val typeText =
                    context.resources
                        .getQuantityString(
                            R.plurals.notification_patient_care_total_type_plurals,
                            individualTypeCount,
                            individualTypeCount,
                            key
                        )
                inboxStyle.addLine(typeText)
            }
            builder.setStyle(inboxStyle)
        }
        builder.setContentIntent(
            NotificationIntentUtils.getOpenConversationIntent(
                context,
                patientCareNotificationInfo.mRosterEntry
            )
        )
        builder.setDeleteIntent(
            NotificationIntentUtils.getDismissPatientCareIntent(
                context,
                patientCareNotificationInfo.mRosterEntry
            )
        )
        builder.setLargeIcon(
            TTNotificationManager.avatarBitmapRenderer.getBitmap(
                patientCareNotificationInfo.mRosterEntry
            )
        )
        TTNotificationManager.notifyNotificationManager(
            builder,
            notificationTag,
            PATIENT_CARE_NOTIFICATION_ID
        )
    }

    /**
     * Cancels the summary once no patient is tracked. Otherwise rebuilds it in the same group as
     * the patient notifications. Here the last builder argument is true and alerting follows
     * playAlert.
     */
    private fun updateSummaryNotification(playAlert: Boolean) {
        if (patientRosterMessages.isEmpty()) {
            TTNotificationManager.cancelNotifications(
                NOTIFICATION_TAG,
                PATIENT_CARE_NOTIFICATION_ID
            )
        } else {
            val builder =
                TTNotificationManager.createNotificationBuilder(
                    "unread_messages",
                    false,
                    playAlert,
                    null,
                    "group_patient_care",
                    true
                )
            val sortedByLatest =
                patientRosterMessages.values.toMutableList()
            sortedByLatest.sortWith(PatientCareNotificationInfo.NEWEST_FIRST_COMPARATOR)
            // Safe because the map was checked non-empty above.
            val latestInfo = sortedByLatest[0]
            var totalMessages = 0
            // The summary count is the sum over all patients, e.g. 2 + 3 gives 5.
            for (info in sortedByLatest) {
                totalMessages += info.totalMessages
            }
            builder.setNumber(totalMessages)
            // With a single patient the summary reads like that patient's own line rather than a
            // bare total.
            val summaryText: String =
                if (sortedByLatest.size > 1) context.resources.getQuantityString(
                    R.plurals.notification_patient_care_total_plurals,
                    totalMessages,
                    totalMessages
                ) else getSummaryText(
                    latestInfo
                )
            builder.setContentText(summaryText)
            if (sortedByLatest.size > 1) {
                val inboxStyle = NotificationCompat.InboxStyle()
                inboxStyle.setSummaryText(summaryText)
                for (patientCareNotificationInfo in sortedByLatest) {
                    inboxStyle.addLine(getSummaryText(patientCareNotificationInfo))
                }
                builder.setStyle(inboxStyle)
            }
            builder.setWhen(latestInfo.mLatestTimeStamp)
            // A tap opens the newest patient's conversation. A swipe dismisses every patient care
            // notification.
            builder.setContentIntent(
                NotificationIntentUtils.getOpenConversationIntent(
                    context,
                    latestInfo.mRosterEntry
                )
            )
            builder.setDeleteIntent(NotificationIntentUtils.getDismissAllPatientCareIntent(context))
            builder.setLargeIcon(
                TTNotificationManager.avatarBitmapRenderer.getBitmap(
                    latestInfo.mRosterEntry
                )
            )
            TTNotificationManager.notifyNotificationManager(
                builder,
                NOTIFICATION_TAG,
                PATIENT_CARE_NOTIFICATION_ID
            )
        }
    }

    private fun getSummaryText(patientCareNotificationInfo: PatientCareNotificationInfo): String {
        val totalMessages = patientCareNotificationInfo.totalMessages
        val displayName = RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(
                    patientCareNotificationInfo.mRosterEntry
                )
        // Any type count other than exactly one, including zero, uses the untyped "from" string.
        return if (patientCareNotificationInfo.totalAlertTypes != 1) context.resources.getQuantityString(
            R.plurals.notification_patient_care_from_plurals,
            totalMessages,
            totalMessages,
            displayName
        ) else context.resources.getQuantityString(
            R.plurals.notification_patient_care_type_from_plurals,
            totalMessages,
            totalMessages,
            patientCareNotificationInfo.mLatestCareType,
            displayName
        )
    }

    /**
     * Read messages and messages without patient care metadata are logged and dropped.
     */
    fun addMessage(rosterEntry: RosterEntry, message: Message) {
        if (message.patientCareMetadata == null || message.isRead) {
            Timber.e("Unexpected message, not patient care or read already")
            return
        }
        val rosterTag =
            TTNotificationUtil.getTagForRosterEntry(rosterEntry)
        var patientCareNotificationInfo =
            patientRosterMessages[rosterTag]
        // A patient seen for the first time is seeded with its stored DELIVERED messages, so the
        // count covers earlier unread ones too. The entry goes into the map before the database is
        // read.
        if (patientCareNotificationInfo == null) {
            patientCareNotificationInfo = PatientCareNotificationInfo(rosterEntry)
            patientRosterMessages[rosterTag] = patientCareNotificationInfo
            val db =
                TT.getInstance().databaseHelper.readableDatabase
            if (db != null) {
                val cachedMessages =
                    DB.getPatientCareMessages(
                        db,
                        rosterEntry.id,
                        rosterEntry.orgId,
                        Message.Status.DELIVERED
                    )
                for (cachedMessage in cachedMessages) {
                    patientCareNotificationInfo.addMessage(cachedMessage)
                }
            }
        }
        // Replaces the stored entry so the notification uses the roster entry passed in most
        // recently.
        patientCareNotificationInfo.mRosterEntry = rosterEntry
        patientCareNotificationInfo.addMessage(message)
        // State is saved before posting, so the persisted set already includes this patient.
        saveState()
        notifyPatient(patientCareNotificationInfo)
        // No alert is requested for the summary when a single message arrives.
        updateSummaryNotification(false)
    }

    override fun clear() {
        // Each patient notification must be cancelled while its tag is still in the map.
        for (k in patientRosterMessages.keys) {
            TTNotificationManager.cancelNotifications(k, PATIENT_CARE_NOTIFICATION_ID)
        }
        patientRosterMessages.clear()
        TTNotificationManager.cancelNotifications(NOTIFICATION_TAG, PATIENT_CARE_NOTIFICATION_ID)
        TTDataSaverUtil.getInstance().remove(PATIENT_CARE_NOTIFICATION_KEY)
    }

    override fun isEmpty(): Boolean = patientRosterMessages.isEmpty()

    override fun redisplayAllNotifications() {
        if (patientRosterMessages.isEmpty()) return
        for (info in patientRosterMessages.values) {
            notifyPatient(info)
        }
        updateSummaryNotification(true)
    }

    fun removeMessage(message: Message) {
        val rosterTag =
            TTNotificationUtil.getTagForRosterEntryFromMessage(message)
        val patientCareNotificationInfo = patientRosterMessages[rosterTag] ?: return
        // Nothing is redrawn unless the message was actually tracked. If it was the patient's last
        // message, the patient is dropped entirely.
        if (patientCareNotificationInfo.removeMessage(message)) {
            if (patientCareNotificationInfo.isEmpty()) {
                removeRosterEntryByTag(rosterTag)
            } else {
                notifyPatient(patientCareNotificationInfo)
                updateSummaryNotification(true)
            }
        }
    }

    fun removeRosterEntry(rosterEntry: RosterEntry) {
        val rosterTag =
            TTNotificationUtil.getTagForRosterEntry(rosterEntry)
        removeRosterEntryByTag(rosterTag)
    }

    fun removeRosterEntryByTag(tag: String) {
        // An unknown tag leaves the saved state and the notifications untouched.
        if (patientRosterMessages.remove(tag) == null) {
            return
        }
        saveState()
        TTNotificationManager.cancelNotifications(tag, PATIENT_CARE_NOTIFICATION_ID)
        if (patientRosterMessages.isEmpty()) {
            // last one. Cancel summary
            TTNotificationManager.cancelNotifications(
                NOTIFICATION_TAG,
                PATIENT_CARE_NOTIFICATION_ID
            )
        } else {
            updateSummaryNotification(true)
        }
    }

    /**
     * Only rebuilds the map. No notification is posted here.
     */
    override fun restoreState() {
        val strings =
            TTDataSaverUtil.getInstance()
                .getUnmodifiableStringSet(PATIENT_CARE_NOTIFICATION_KEY, null)
        val db =
            TT.getInstance().databaseHelper.readableDatabase
        if (strings != null && db != null) {
            try {
                for (string in strings) {
                    // entries are stored as "rosterId,orgId"
                    val index = string.indexOf(",")
                    if (index < 0) continue
                    val rosterId = string.substring(0, index)
                    val orgId = string.substring(index + 1)
                    val rosterEntry =
                        DB.fetchRosterEntry(db, rosterId, orgId) ?: continue
                    val info =
                        PatientCareNotificationInfo(rosterEntry)
                    val messages =
                        DB.getPatientCareMessages(
                            db,
                            rosterId,
                            orgId,
                            Message.Status.DELIVERED
                        )
                    // Patients with no DELIVERED messages left are not restored.
                    if (messages.isEmpty()) continue
                    for (message in messages) {
                        info.addMessage(message)
                    }
                    val rosterTag =
                        TTNotificationUtil.getTagForRosterEntry(rosterEntry)
                    patientRosterMessages[rosterTag] = info
                }
            } catch (e: Exception) {
                Timber.e(e, "Error restoring from sharedPrefs")
            }
        }
        if (patientRosterMessages.isEmpty()) {
            TTNotificationManager.cancelNotifications(
                NOTIFICATION_TAG,
                PATIENT_CARE_NOTIFICATION_ID
            )
        }
    }

    override fun saveState() {
        // The key is removed instead of storing an empty set, so restoreState sees null.
        if (patientRosterMessages.isEmpty()) {
            TTDataSaverUtil.getInstance().remove(PATIENT_CARE_NOTIFICATION_KEY)
            return
        }
        val rosterEntries: MutableSet<String> = ArraySet()
        for (info in patientRosterMessages.values) {
            // Same "rosterId,orgId" format that restoreState parses.
            rosterEntries.add(info.mRosterEntry.id + "," + info.mRosterEntry.orgId)
        }
        TTDataSaverUtil.getInstance()
            .putStringSet(PATIENT_CARE_NOTIFICATION_KEY, rosterEntries)
    }

    @RequiresApi(26)
    override fun initNotificationChannels(
        notificationManager: NotificationManager,
        channelGroupId: String?
    ) {
    }

    companion object {
        private const val PATIENT_CARE_NOTIFICATION_KEY =
            "tracked_patient_care_notifications_key"
        private const val NOTIFICATION_TAG =
            "summary_patient_care"
        /**
         * Shared by the summary and every patient notification. Only the tag tells them apart.
         */
        private const val PATIENT_CARE_NOTIFICATION_ID = -1395763731
    }
}
