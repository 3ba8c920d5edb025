/*
 * Keeps one notification per conversation with unread priority messages, plus a group summary
 * whose count is the total across all of them. addPriorityMessage seeds a conversation's entry
 * from the roster entry's stored active priority ids, then saves state, posts that conversation's
 * notification and refreshes the summary; removeMessage and removeRosterEntryByTag undo this in
 * the same order. notificationInfos is the shared state: posting is skipped for tags no longer in
 * it, and saveState persists only roster id and org pairs that restoreState turns back into
 * entries.
 */
package com.solmero.notification.submanager

import android.content.Context
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationId
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationTagger
import com.solmero.notification.PriorityNotificationInfo
import com.solmero.notification.TTNotificationBuilder
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.db.RosterDaoUtils
import com.solmero.ttandroid.login.Login
import org.json.JSONArray
import timber.log.Timber

class PriorityNotificationSubManager(
    private val context: Context,
    private val trackedNotificationSaver: TrackedNotificationSaver,
    private val actor: NotificationActor,
    private val tagger: NotificationTagger,
    private val notificationBuilder: TTNotificationBuilder,
    private val login: Login
) : NotificationSubManager {

    /**
     * Keyed by tagger.rosterEntry(...) of the roster entry; the same tag is used to post and
     * cancel that conversation's notification.
     */
    private val notificationInfos: MutableMap<String, PriorityNotificationInfo> = ArrayMap()

    private suspend fun postNotification(
        info: PriorityNotificationInfo,
        silent: Boolean,
        onlyAlertOnce: Boolean
    ) {
        // Built as a non-summary member of the priority group so Android bundles it under the
        // summary posted by updateSummaryNotification.
        val builder: NotificationCompat.Builder =
            notificationBuilder.create(
                "priority",
                silent,
                true,
                group = tagger.group.PRIORITY,
                isSummary = false
            )
        builder.setOnlyAlertOnce(onlyAlertOnce)
        builder.setContentTitle(RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(info.rosterEntry, login))
        // One count drives the plural text and the badge number, e.g. three tracked ids give
        // quantity 3 and setNumber(3).
        val messageCount = info.mPriorityMessageIds.size
        builder.setContentText(
            context.resources.getQuantityString(
                R.plurals.notification_messages_priority_plurals,
                messageCount,
                messageCount
            )
        )
        builder.setNumber(messageCount)
        builder.setWhen(info.mLatestTimeStamp)
        builder.setSubText(NotificationBuilderUtil.getOrgName(context, info.rosterEntry.orgId, login.organizationManager))
        builder.setContentIntent(
            NotificationIntentUtils.getOpenConversationIntent(
                context,
                info.rosterEntry,
                login.userId,
                tagger.rosterEntry(info.rosterEntry),
                NotificationId.PRIORITY
            )
        )

        builder.setDeleteIntent(
            NotificationIntentUtils.getDismissPriorityIntent(context, login.userId, tagger.rosterEntry(info.rosterEntry))
        )
        // The builder, including the avatar bitmap, is prepared before the check below, so an
        // entry removed in the meantime must not be posted again after its notification was
        // cancelled.
        builder.setLargeIcon(notificationBuilder.avatarRenderer.getBitmap(info.rosterEntry, login))
        // Check to make sure the rosterentry is still
        // available before posting the notification.
        if (!notificationInfos.containsKey(tagger.rosterEntry(info.rosterEntry))) {
            Timber.d("RosterEntry removed before notify, ignoring")
            return
        }
        // Tag and id here must match those passed to cancelNotifications, or removal would leave
        // this notification on screen.
        actor.notify(builder, tagger.rosterEntry(info.rosterEntry), NotificationId.PRIORITY)
    }

    suspend fun addPriorityMessage(rosterEntry: RosterEntry, message: Message) {
        // Rejected messages change no state and post nothing.
        if (!Message.isPriority(message) || message.isRead) {
            Timber.e("Unexpected message, not priority or read already")
            return
        }
        val tag = tagger.rosterEntry(rosterEntry)
        // Check to see if we already have info for this roster entry
        var info = notificationInfos[tag]
        // If not, create it
        val onlyAlertOnce = info == null
        if (info == null) {
            info = PriorityNotificationInfo(rosterEntry)
            // On first sight the entry is seeded with the message ids stored under this metadata
            // key, loaded from the message table; an element that is not a String makes the cast
            // throw.
            rosterEntry.ttMetadata?.optJSONArray("TC:active_priority_message_ids")
                ?.let { priorityIds ->
                    val idsFromMetadata = ArrayList<String>()
                    for (i in 0 until priorityIds.length()) {
                        idsFromMetadata.add(priorityIds.get(i) as String)
                    }
                    if (idsFromMetadata.isNotEmpty()) {
                        val priorityMessages = login.databaseHelper.roomDatabase.messageDao()
                            .getMessages(idsFromMetadata).map { it.toMessage() }
                        info.addAllMessages(priorityMessages)
                    }
                }
            // Stored before posting so the containsKey check in postNotification passes.
            notificationInfos[tag] = info
        }
        // Replaced on every message so the title, avatar and org subtext use the latest roster
        // entry.
        info.rosterEntry = rosterEntry
        // Add this message to the info
        info.addNewMessage(message)
        // State is saved before posting so the persisted tag list already includes this
        // conversation.
        saveState()
        postNotification(info, false, onlyAlertOnce)
        updateSummaryNotification(true)
    }

    /**
     * Cancels every conversation, then the summary, and drops the persisted list directly instead
     * of going through saveState.
     */
    override fun clear() {
        for (tag in notificationInfos.keys) {
            actor.cancelNotifications(tag, NotificationId.PRIORITY)
        }
        notificationInfos.clear()
        actor.cancelNotifications(
            tagger.summaryPriority,
            NotificationId.PRIORITY
        )
        trackedNotificationSaver.remove(TrackedNotificationKey.PRIORITY)
    }

    /**
     * Priority notifications never add to the badge count.
     */
    override fun getBadgeCount(): Int {
        return 0
    }

    override fun isEmpty(): Boolean {
        return notificationInfos.isEmpty()
    }

    override suspend fun redisplayAllNotifications() {
        if (notificationInfos.isEmpty()) {
            // No point in continuing here
            return
        }
        for (info in notificationInfos.values.toList()) {
            // Reposted silently and alert-once so a redisplay does not sound again.
            postNotification(info, true, true)
        }
        updateSummaryNotification(true)
    }

    suspend fun removeMessage(message: Message) {
        val tag = tagger.rosterEntryForMessage(message)
        val info = notificationInfos[tag]
        info?.let {
            // remove returns false for an untracked id, leaving the notification untouched;
            // removing the last id drops the whole entry, which also saves state and cancels it.
            if (it.mPriorityMessageIds.remove(message.id)) {
                if (it.mPriorityMessageIds.isEmpty()) {
                    removeRosterEntryByTag(tag)
                } else {
                    postNotification(it, true, true)
                    updateSummaryNotification(true)
                }
            }
        }
    }

    fun removeRosterEntryByTag(tag: String) {
        // An unknown tag does nothing: no save, no cancel and no summary update.
        val info = notificationInfos.remove(tag)
        if (info != null) {
            saveState()
            actor.cancelNotifications(tag, NotificationId.PRIORITY)
            updateSummaryNotification(true)
        }
    }

    override suspend fun restoreState() {
        val priorities = trackedNotificationSaver.get(TrackedNotificationKey.PRIORITY)
        val roomDatabase = login.databaseHelper.roomDatabase
        // Nothing is restored or cancelled when no list was saved; entries already in the map are
        // kept and may be overwritten by tag.
        if (!priorities.isNullOrEmpty()) {
            try {
                val savedTags = JSONArray(priorities)
                val tags = ArrayList<String>()
                for (i in 0 until savedTags.length()) {
                    tags.add(savedTags.get(i) as String)
                }
                tags.forEach { tag ->
                    // Each saved tag is "<rosterEntryId>,<orgId>"
                    val ids = tag.split(",")
                    val id = ids[0]
                    val orgId = ids[1]
                    RosterDaoUtils.fetchRosterEntry(roomDatabase, id, orgId)?.let {
                        val info = PriorityNotificationInfo(it)
                        it.ttMetadata?.optJSONArray("TC:active_priority_message_ids")
                            ?.let { priorityIds ->
                                val idsFromMetadata = ArrayList<String>()
                                for (i in 0 until priorityIds.length()) {
                                    idsFromMetadata.add(priorityIds.get(i) as String)
                                }
                                val priorityMessages = roomDatabase.messageDao().getMessages(idsFromMetadata).map { message ->
                                    message.toMessage()
                                }
                                // A roster entry whose stored ids match no saved messages is not
                                // restored.
                                if (priorityMessages.isNotEmpty()) {
                                    info.addAllMessages(priorityMessages)
                                    // The key is recomputed with the tagger rather than reusing
                                    // the saved string.
                                    notificationInfos[tagger.rosterEntry(it)] = info
                                }
                            }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error restoring from sharedPrefs")
            }
            // Restoring never posts notifications itself; it only cancels a summary left over when
            // nothing could be restored.
            if (notificationInfos.isEmpty()) {
                actor.cancelNotifications(
                    tagger.summaryPriority,
                    NotificationId.PRIORITY
                )
            }
        }
    }

    override fun saveState() {
        // An empty map removes the key instead of storing an empty array.
        if (notificationInfos.isEmpty()) {
            trackedNotificationSaver.remove(TrackedNotificationKey.PRIORITY)
            return
        }

        // This "id,orgId" format must match the split in restoreState.
        val rosterEntryKeyList = notificationInfos.values.map {
            "${it.rosterEntry.id},${it.rosterEntry.orgId}"
        }

        val jsonArray = JSONArray(rosterEntryKeyList)

        trackedNotificationSaver.set(TrackedNotificationKey.PRIORITY, jsonArray.toString())
    }

    fun updateSummaryNotification(silent: Boolean) {
        // Summed over all entries, e.g. two conversations with 3 and 1 ids give 4.
        val messageCount = notificationInfos.values.sumOf { it.mPriorityMessageIds.size }
        // With no messages left the summary is cancelled rather than showing zero.
        if (messageCount == 0) {
            actor.cancelNotifications(
                tagger.summaryPriority,
                NotificationId.PRIORITY
            )
            return
        }
        val builder = notificationBuilder.create(
            "priority",
            silent,
            true,
            group = tagger.group.PRIORITY,
            isSummary = true
        )
        // Tapping the summary opens the inbox without dismissing it; it goes away only when the
        // count reaches zero, on clear, or through its delete intent.
        builder.setAutoCancel(false)
        builder.setContentText(
            context.resources.getQuantityString(
                R.plurals.notification_messages_priority_plurals,
                messageCount,
                messageCount
            )
        )
        builder.setContentIntent(NotificationIntentUtils.getOpenInboxIntent(context, NotificationId.PRIORITY))
        // Swiping the summary away sends the dismiss-all priority intent.
        builder.setDeleteIntent(NotificationIntentUtils.getDismissAllPriorityIntent(context, login.userId))
        actor.notify(
            builder,
            tagger.summaryPriority,
            NotificationId.PRIORITY
        )
    }

    companion object
}
