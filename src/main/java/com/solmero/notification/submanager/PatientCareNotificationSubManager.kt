/*
 * Tracks unread patient-care messages per conversation and keeps one notification per
 * conversation, plus a group summary, in step with that state. Conversation state lives in
 * infoByTag; addMessage and removeMessage change it, postNotification rebuilds that conversation's
 * notification, and updateSummaryNotification recomputes the summary from every entry. saveState
 * persists only "id,orgId" pairs, so restoreState can rebuild each entry later from delivered
 * patient-care messages in the database. Dropping a whole conversation cancels its notification,
 * persists the shrunken set and refreshes or cancels the summary.
 */
package com.solmero.notification.submanager

import android.content.Context
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationTagger
import com.solmero.notification.PatientCareNotificationInfo
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.channel.NotificationChannels
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.db.MessageDaoUtils
import com.solmero.ttandroid.db.RosterDaoUtils
import com.solmero.ttandroid.db.room.DB
import com.solmero.ttandroid.login.Login
import timber.log.Timber

class PatientCareNotificationSubManager(
    private val context: Context,
    private val trackedNotificationSaver: TrackedNotificationSaver,
    private val actor: NotificationActor,
    private val tagger: NotificationTagger,
    private val notificationBuilder: TTNotificationBuilder,
    private val login: Login
): NotificationSubManager {

    /**
     * Keyed by tagger.rosterEntry(...). The same string is the notification tag passed to notify
     * and cancelNotifications, so a map key and a posted notification correspond one to one.
     */
    private val infoByTag: ArrayMap<String, PatientCareNotificationInfo> = ArrayMap()

    override fun getBadgeCount(): Int = 0 // patient care notifications don't contribute to badge count

    /**
     * Builds and posts one conversation's notification. updateWithoutAlerting is handed to the
     * builder, and redisplay and removal paths pass true. The method suspends, so the map can
     * change before it reaches notify; the membership check near the end handles that.
     */
    private suspend fun postNotification(
        info: PatientCareNotificationInfo,
        updateWithoutAlerting: Boolean
    ) {
        val builder = notificationBuilder.create(
            NotificationChannels.getChannelId(login.settingsManager),
            updateWithoutAlerting,
            group = tagger.group.PATIENT_CARE
        )

        val convName = RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(info.rosterEntry, login)
        builder.setContentTitle(convName)

        val totalTypes = info.totalAlertTypes
        val totalMessages = info.totalMessages
        // Several alert types show only the total, while a single type also names the latest care
        // type. Example: 3 messages of one type use the per-type plural with 3 and
        // mLatestCareType; 3 messages across 2 types use the total plural with 3.
        val contentText = if (totalTypes > 1) {
            context.resources.getQuantityString(
                R.plurals.notification_patient_care_total_plurals,
                totalMessages,
                totalMessages
            )
        } else {
            context.resources.getQuantityString(
                R.plurals.notification_patient_care_total_type_plurals,
                totalMessages,
                totalMessages,
                info.mLatestCareType
            )
        }
        builder.setContentText(contentText)
        builder.setNumber(totalMessages)
        builder.setWhen(info.mLatestTimeStamp)

        NotificationBuilderUtil.setOrgNameAsSubText(
            builder,
            context,
            info.rosterEntry.orgId,
            login.organizationManager
        )

        // Gives one inbox line per alert type, in the order of sortedTypesAndMessageInfoByTime.
        // Each line's count is that type's messageIds size, and the summary text reuses the total
        // computed above.
        if (totalTypes > 1) {
            // Add an InboxStyle listing alert types and message counts in the group
            val inboxStyle = NotificationCompat.InboxStyle()
            inboxStyle.setSummaryText(contentText)
            for (textAndInfo in info.sortedTypesAndMessageInfoByTime) {
                inboxStyle.addLine(
                    context.resources.getQuantityString(
                        R.plurals.notification_patient_care_total_type_plurals,
                        textAndInfo.second.messageIds.size,
                        textAndInfo.second.messageIds.size,
                        textAndInfo.first
                    )
                )
            }
            builder.setStyle(inboxStyle)
        }

        builder.setContentIntent(
            NotificationIntentUtils.getOpenConversationIntent(
                context,
                info.rosterEntry,
                login.userId,
                tagger.rosterEntry(info.rosterEntry),
                NOTIFICATION_REQ_CODE
            )
        )
        // Uses the same tag as notify and the content intent, so a dismissal refers to this map
        // entry.
        builder.setDeleteIntent(
            NotificationIntentUtils.getDismissPatientCareIntent(
                context,
                tagger.rosterEntry(info.rosterEntry),
                login.userId
            )
        )

        val avatar = notificationBuilder.avatarRenderer.getBitmap(info.rosterEntry, login)
        builder.setLargeIcon(avatar)

        if (!infoByTag.containsKey(tagger.rosterEntry(info.rosterEntry))) {
            // The roster entry may have been removed while the avatar was loading
            Timber.d("RosterEntry removed before notify, ignoring")
            return
        }
        actor.notify(builder, tagger.rosterEntry(info.rosterEntry), NOTIFICATION_REQ_CODE)
    }

    /**
     * Sums totalMessages over all conversations. Example: entries holding 2 and 3 messages give 5
     * for both the number and the plural text. A sum of zero cancels the summary instead of
     * posting one.
     */
    private fun updateSummaryNotification() {
        var summaryCount = 0
        for (rosterEntryInfo in infoByTag.values) {
            summaryCount += rosterEntryInfo.totalMessages
        }

        if (summaryCount == 0) {
            // No messages remaining...nothing to do anymore
            actor.cancelNotifications(tagger.summaryPatientCare, NOTIFICATION_REQ_CODE)
            return
        }

        val builder = notificationBuilder.create(
            NotificationChannels.getChannelId(login.settingsManager),
            showMessage = true,
            group = tagger.group.PATIENT_CARE,
            summary = true
        )

        // Keeps the summary in place when tapped; it disappears only through the cancel calls in
        // this class.
        builder.setAutoCancel(false)

        // Indexing [0] cannot fail here, because a positive summaryCount implies at least one
        // entry. The newest conversation supplies the timestamp and the conversation opened on
        // tap.
        val newestRosterEntryInfo =
            infoByTag.values.sortedWith(PatientCareNotificationInfo.NEWEST_FIRST_COMPARATOR)[0]

        builder.setNumber(summaryCount)
        val contentText = context.resources.getQuantityString(
            R.plurals.notification_patient_care_total_plurals,
            summaryCount,
            summaryCount
        )
        builder.setContentText(contentText)
        builder.setWhen(newestRosterEntryInfo.mLatestTimeStamp)

        builder.setContentIntent(
            NotificationIntentUtils.getOpenConversationIntent(
                context,
                newestRosterEntryInfo.rosterEntry,
                login.userId,
                tagger.rosterEntry(newestRosterEntryInfo.rosterEntry),
                NOTIFICATION_REQ_CODE
            )
        )
        builder.setDeleteIntent(NotificationIntentUtils.getDismissAllPatientCareIntent(context, login.userId))

        actor.notify(builder, tagger.summaryPatientCare, NOTIFICATION_REQ_CODE)
    }

    /**
     * Accepts only unread messages that carry patientCareMetadata; anything else is logged and
     * dropped. On the first message for an unknown conversation, the entry is seeded from that
     * conversation's delivered patient-care messages before the new message is added. State is
     * saved before posting, and the alerting post comes before the summary refresh.
     */
    suspend fun addMessage(rosterEntry: RosterEntry, message: Message) {
        if (message.patientCareMetadata == null || message.isRead) {
            Timber.e("Unexpected message, not patient care or read already")
            return
        }

        val tag = tagger.rosterEntry(rosterEntry)
        var info = infoByTag[tag]
        if (info == null) {
            info = PatientCareNotificationInfo(rosterEntry)
            infoByTag[tag] = info

            // We have to sync our state with the database if this conversation was unknown
            val patientCareMessages = MessageDaoUtils.getPatientCareMessages(
                login.databaseHelper.roomDatabase,
                rosterEntry.id,
                rosterEntry.orgId,
                Message.Status.DELIVERED
            )

            for (pcm in patientCareMessages) {
                info.addMessage(pcm)
            }
        }

        info.rosterEntry = rosterEntry // keep the latest roster entry
        info.addMessage(message)
        saveState()
        postNotification(info, updateWithoutAlerting = false)
        updateSummaryNotification()
    }

    /**
     * toList takes a snapshot, so entries removed while a post suspends do not disturb the loop.
     * postNotification itself skips entries that are no longer in the map.
     */
    override suspend fun redisplayAllNotifications() {
        if (infoByTag.isEmpty()) {
            return
        }
        val itr = infoByTag.values.toList().iterator()
        while (itr.hasNext()) {
            postNotification(itr.next(), true)
        }
        updateSummaryNotification()
    }

    /**
     * Does nothing when the conversation is unknown or info.removeMessage reports false. An entry
     * that becomes empty is dropped entirely. Otherwise the notification is reposted quietly; no
     * save is needed, because the persisted id and orgId pairs are unchanged.
     */
    suspend fun removeMessage(message: Message) {
        val tag = tagger.rosterEntryForMessage(message)
        val info = infoByTag[tag] ?: return
        if (info.removeMessage(message)) {
            if (info.isEmpty()) {
                removeRosterEntryByTag(tag)
            } else {
                postNotification(info, updateWithoutAlerting = true)
                updateSummaryNotification()
            }
        }
    }

    fun removeRosterEntry(rosterEntry: RosterEntry) {
        val tag = tagger.rosterEntry(rosterEntry)
        removeRosterEntryByTag(tag)
    }

    /**
     * A missing tag is a no-op, so repeated removals do not re-save state or touch the summary.
     */
    fun removeRosterEntryByTag(tag: String) {
        if (infoByTag.remove(tag) != null) {
            saveState()
            actor.cancelNotifications(tag, NOTIFICATION_REQ_CODE)
            updateSummaryNotification()
        }
    }

    /**
     * Rebuilds the map from persisted pairs but posts nothing; redisplayAllNotifications does the
     * posting. A missing key returns at once. Pairs whose roster entry is gone, or that have no
     * delivered patient-care messages, are skipped. An exception stops the loop but keeps the
     * entries already restored. If nothing was restored, any leftover summary is cancelled.
     */
    override suspend fun restoreState() {
        val rosterAndOrgIds =
            trackedNotificationSaver.get(TrackedNotificationKey.PATIENT_CARE) ?: return

        val roomDatabase: DB = login.databaseHelper.roomDatabase
        try {
            for (rosterAndOrgId in rosterAndOrgIds) {
                // Example: "r1,o2" splits into rosterId "r1" and orgId "o2", matching the format
                // written by saveState. An element without a comma makes split[1] throw, which
                // lands in the catch below.
                val split = rosterAndOrgId.split(",")
                val rosterId = split[0]
                val orgId = split[1]
                val re = RosterDaoUtils.fetchRosterEntry(
                    roomDatabase,
                    rosterId,
                    orgId
                )
                if (re == null) {
                    continue
                }
                val info = PatientCareNotificationInfo(re)
                val patientCareMessages = MessageDaoUtils.getPatientCareMessages(
                    roomDatabase,
                    rosterId,
                    orgId,
                    Message.Status.DELIVERED
                )
                if (patientCareMessages.isEmpty()) {
                    continue
                }
                for (patientCareMessage in patientCareMessages) {
                    info.addMessage(patientCareMessage)
                }
                infoByTag[tagger.rosterEntry(re)] = info
            }
        } catch (e: Exception) {
            Timber.e(e, "Error restoring from sharedPrefs")
        }
        if (infoByTag.isEmpty()) {
            actor.cancelNotifications(tagger.summaryPatientCare, NOTIFICATION_REQ_CODE)
        }
    }

    /**
     * An empty map removes the key rather than storing an empty set, so restoreState sees null and
     * returns early. Because ids is a set, identical pairs collapse into one.
     */
    override fun saveState() {
        if (infoByTag.isEmpty()) {
            trackedNotificationSaver.remove(TrackedNotificationKey.PATIENT_CARE)
            return
        }

        val ids = mutableSetOf<String>()
        val itr = infoByTag.values.iterator()
        while (itr.hasNext()) {
            val rosterEntryInfo = itr.next()
            ids.add("${rosterEntryInfo.rosterEntry.id},${rosterEntryInfo.rosterEntry.orgId}")
        }

        trackedNotificationSaver.set(
            TrackedNotificationKey.PATIENT_CARE,
            ids
        )
    }

    /**
     * Cancels each conversation's notification before the map is emptied, then cancels the summary
     * directly rather than through updateSummaryNotification, and drops the persisted key.
     */
    override fun clear() {
        for (tag in infoByTag.keys) {
            actor.cancelNotifications(tag, NOTIFICATION_REQ_CODE)
        }
        infoByTag.clear()
        actor.cancelNotifications(tagger.summaryPatientCare, NOTIFICATION_REQ_CODE)

        trackedNotificationSaver.remove(TrackedNotificationKey.PATIENT_CARE)
    }

    override fun isEmpty(): Boolean {
        return infoByTag.isEmpty()
    }

    private companion object {
        /**
         * Every notify and cancel call here shares this request code, so the tag alone tells the
         * notifications apart.
         */
        private const val NOTIFICATION_REQ_CODE = -1395763731
    }
}
