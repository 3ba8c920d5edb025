package com.solmero.notification

import android.annotation.SuppressLint
import android.app.NotificationManager
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.utils.TTDataSaverUtil
import java.util.ArrayList
import java.util.Collections
import org.json.JSONArray
import timber.log.Timber

/**
 * Tracks unread priority messages per conversation. It shows one notification per conversation
 * plus a grouped summary, all under one notification id and told apart by tag.
 */
class PriorityNotificationSubManager(private val context: Context) : NotificationSubManager {
    private val dataSaverUtil = TTDataSaverUtil.getInstance(context)
    /**
     * Keyed by the tag from getTagForRosterEntry, the same tag the per-conversation notification
     * is posted with.
     */
    private val priorityNotifications: MutableMap<String, PriorityNotificationInfo> = ArrayMap()

    companion object {
        // With no name, the plural text without a sender is used. The title and inbox lines pass a
        // name.
        private fun getPriorityMessagesText(resources: Resources, numMessages: Int, name: String?): String {
            return if (name.isNullOrEmpty()) {
                resources.getQuantityString(
                    R.plurals.notification_messages_priority_plurals,
                    numMessages, numMessages
                )
            } else {
                resources.getQuantityString(
                    R.plurals.notification_messages_priority_from_plurals,
                    numMessages, numMessages, name /*roster display name*/
                )
            }
        }
    }

    private fun showPriorityNotificationForRoster(info: PriorityNotificationInfo) {
        val manager = TTNotificationManager
        val rosterEntry = info.mRosterEntry
        val builder = manager.createNotificationBuilder(
            "priority_messages",
            true,
            true,
            null,
            "priority_group_key",
            false
        )
        builder.setContentTitle(RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry))
        val numMessages = info.mPriorityMessageIds.size
        builder.setContentText(
            context.resources.getQuantityString(
                R.plurals.notification_messages_priority_plurals,
                numMessages, numMessages
            )
        )
        builder.setNumber(numMessages)
        builder.setWhen(info.mLatestTimeStamp)
        builder.setSubText(NotificationBuilderUtil.getOrgName(context, rosterEntry.orgId))
        builder.setContentIntent(NotificationIntentUtils.getOpenConversationIntent(context, rosterEntry))
        builder.setDeleteIntent(NotificationIntentUtils.getDismissPriorityIntent(context, rosterEntry))
        val iconBitmap = manager.avatarBitmapRenderer.getBitmap(rosterEntry)
        builder.setLargeIcon(iconBitmap)
        // Every notification here shares id NotificationId.PRIORITY, so the tag alone decides which one is replaced
        // or cancelled.
        manager.notifyNotificationManager(
            builder,
            TTNotificationUtil.getTagForRosterEntry(rosterEntry),
            NotificationId.PRIORITY
        )
    }

    fun addPriorityMessage(rosterEntry: RosterEntry, message: Message) {
        // Only unread messages with priority 1 are tracked. Anything else is logged and ignored.
        if (message.priority == 1 && !message.isRead) {
            val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
            var info = priorityNotifications[tag]
            // The first message for a conversation seeds the entry with the unread priority
            // messages already stored, so the count covers earlier ones too.
            if (info == null) {
                info = PriorityNotificationInfo(rosterEntry)
                // Without a readable database only the new message is counted.
                val db = TT.getInstance().databaseHelper.readableDatabase
                if (db != null) {
                    val messages = DB.getUnreadPriorityMessagesReceived(
                        db,
                        rosterEntry.id,
                        rosterEntry.orgId,
                        rosterEntry.isGroup
                    )
                    info.addAllMessages(messages)
                }
                priorityNotifications[tag] = info
            }
            // The stored roster entry is replaced by the newer one, so the title, avatar and org
            // shown follow the latest data.
            info.mRosterEntry = rosterEntry
            info.addNewMessage(message)
            saveState()
            showPriorityNotificationForRoster(info)
            // Not silent, so a new priority message alerts. Refreshes after removal or redisplay
            // pass true.
            buildAndShowSummaryNotification(false)
        } else {
            Timber.e("Unexpected message, not priority or read already")
        }
    }

    fun buildAndShowSummaryNotification(silent: Boolean) {
        if (priorityNotifications.isEmpty()) {
            TTNotificationManager.cancelNotifications(
                "priority_summary",
                NotificationId.PRIORITY
            )
            return
        }
        val builder = TTNotificationManager
            .createNotificationBuilder("priority_messages", true, silent, null, "priority_group_key", true)
        builder.setAutoCancel(false)
        val resources = context.resources
        val priorityInfos = ArrayList(priorityNotifications.values)
        // Sorting newest first makes index 0 the most recent conversation. The early return above
        // guarantees that index exists.
        Collections.sort(priorityInfos, PriorityNotificationInfo.NEWEST_FIRST_COMPARATOR)
        var totalMessages = 0
        for (info in priorityInfos) {
            totalMessages += info.mPriorityMessageIds.size
        }

        // Use the newest message for the summary
        val newestInfo = priorityInfos[0]
        val summaryIntent = NotificationIntentUtils.getOpenConversationIntent(context, newestInfo.mRosterEntry)

        // Build the notification
        builder.setNumber(totalMessages)
        builder.setContentIntent(summaryIntent)
        builder.setDeleteIntent(NotificationIntentUtils.getDismissAllPriorityIntent(context))
        builder.setWhen(newestInfo.mLatestTimeStamp)
        val title = getPriorityMessagesText(resources, totalMessages, null)
        builder.setContentTitle(title)

        // The collapsed text names only the newest sender and that sender's count. The title holds
        // the total.
        builder.setContentText(getPriorityMessagesText(resources, newestInfo.mPriorityMessageIds.size, RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(newestInfo.mRosterEntry)))
        builder.setSubText(context.getString(R.string.notification_title))
        // Add an inbox style
        val inboxStyle = NotificationCompat.InboxStyle()
        inboxStyle.setBigContentTitle(title)
        for (info in priorityInfos) {
            val latestDisplayText = getPriorityMessagesText(resources, info.mPriorityMessageIds.size, RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(info.mRosterEntry))
            inboxStyle.addLine(latestDisplayText)
        }
        builder.setStyle(inboxStyle)
        val manager = TTNotificationManager
        val iconBitmap = manager.avatarBitmapRenderer.getBitmap(newestInfo.mRosterEntry)
        builder.setLargeIcon(iconBitmap)

        // Add to manager
        manager.notifyNotificationManager(
            builder,
            "priority_summary",
            NotificationId.PRIORITY
        )
    }

    override fun clear() {
        // Each conversation's notification is cancelled before the map that holds the tags is
        // cleared.
        for (tag in priorityNotifications.keys) {
            TTNotificationManager.cancelNotifications(tag, NotificationId.PRIORITY)
        }
        priorityNotifications.clear()
        TTNotificationManager.cancelNotifications(
            "priority_summary",
            NotificationId.PRIORITY
        )
        dataSaverUtil.remove("tracked_priority_notifications_key")
    }

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("WrongConstant")
    override fun initNotificationChannels(notificationManager: NotificationManager, channelGroupId: String?) {
        var channel = TTNotificationUtil.createDefaultNotificationChannel(context,
            "priority_messages",
            R.string.notification_channel_priority_messages
        )
        TTNotificationUtil.setPrioritySettingsForNotificationChannel(context, channel)
        // Set after the shared priority settings, so maximum importance is what the channel is
        // created with.
        channel.importance = NotificationManager.IMPORTANCE_MAX
        channel.group = channelGroupId
        notificationManager.createNotificationChannel(channel)
    }

    override fun isEmpty(): Boolean {
        return priorityNotifications.isEmpty()
    }

    override fun redisplayAllNotifications() {
        if (priorityNotifications.isNotEmpty()) {
            for (info in priorityNotifications.values) {
                showPriorityNotificationForRoster(info)
            }
            buildAndShowSummaryNotification(true)
        }
    }

    fun removeMessage(message: Message) {
        val tag = TTNotificationUtil.getTagForRosterEntryFromMessage(message)
        val info = priorityNotifications[tag]
        // Only a message id this entry is tracking triggers a refresh. Unknown ids and
        // conversations change nothing.
        if (info != null && info.mPriorityMessageIds.remove(message.messageId)) {
            if (info.mPriorityMessageIds.isEmpty()) {
                // The last message is gone, so the conversation is dropped along with its
                // notification and persisted entry.
                removeRosterEntryByTag(tag)
            } else {
                showPriorityNotificationForRoster(info)
                buildAndShowSummaryNotification(true)
            }
        }
    }

    fun removeRosterEntryByTag(tag: String) {
        val removed = priorityNotifications.remove(tag)
        if (removed != null) {
            // Persisted before the notifications change, so the saved list matches the map.
            saveState()
            val manager = TTNotificationManager
            manager.cancelNotifications(tag, NotificationId.PRIORITY)
            if (priorityNotifications.isEmpty()) {
                manager.cancelNotifications(
                    "priority_summary",
                    NotificationId.PRIORITY
                )
            } else {
                buildAndShowSummaryNotification(true)
            }
        }
    }

    override fun restoreState() {
        val serialized = dataSaverUtil.getString("tracked_priority_notifications_key")
        val db = TT.getInstance().databaseHelper.readableDatabase
        if (serialized.isNullOrEmpty() || db == null) {
            // Do nothing
        } else {
            try {
                val jsonArray = JSONArray(serialized)
                val len = jsonArray.length()
                if (len > 0) {
                    for(i in 0 until len) {
                        val rosterAndOrgId = jsonArray.getString(i)
                        // Each entry has the form "rosterId,orgId" as written by saveState. It is
                        // split at the first comma, so "r1,o2" gives roster "r1" and org "o2", and
                        // any later commas stay in the org id.
                        val commaIndex = rosterAndOrgId.indexOf(",")
                        if (commaIndex >= 0) {
                            val rosterId = rosterAndOrgId.substring(0, commaIndex)
                            val orgId = rosterAndOrgId.substring(commaIndex + 1)
                            val rosterEntry = DB.fetchRosterEntry(db, rosterId, orgId)
                            if (rosterEntry != null) {
                                val info = PriorityNotificationInfo(rosterEntry)
                                val messages = DB.getUnreadPriorityMessagesReceived(
                                    db,
                                    rosterId,
                                    orgId,
                                    rosterEntry.isGroup
                                )
                                // A conversation whose priority messages have all been read since
                                // saving is not restored.
                                if (!messages.isEmpty()) {
                                    info.addAllMessages(messages)
                                    val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
                                    priorityNotifications[tag] = info
                                }
                            }
                        }
                    }
                }
            } catch (ex: Exception) {
                Timber.e(ex, "Error restoring from sharedPrefs")
            }
        }

        // This runs even after a failed or skipped restore, so a summary with no tracked
        // conversations never stays visible.
        if (priorityNotifications.isEmpty()) {
            // Make sure the summary is hidden
            TTNotificationManager.cancelNotifications(
                "priority_summary",
                NotificationId.PRIORITY
            )
        }
    }

    override fun saveState() {
        if (priorityNotifications.isEmpty()) {
            dataSaverUtil.remove("tracked_priority_notifications_key")
        } else {
            val jsonArray = JSONArray()
            for (info in priorityNotifications.values) {
                val rosterEntry = info.mRosterEntry
                // Only roster id and org id are saved. Message ids are reloaded from the database
                // on restore.
                jsonArray.put(rosterEntry.id + "," + rosterEntry.orgId)
            }
            dataSaverUtil.putString("tracked_priority_notifications_key", jsonArray.toString())
        }
    }

    override val badgeCount: Int
        get() = 0
}
