/*
 * Tracks virtual waiting room roster entries and posts, re-posts and cancels their notifications
 * under one notification id. Live entries come in through addRosterEntry and are kept in a map
 * keyed by each entry's notification tag. Every change to that map is written to a saved key as id
 * pairs, and restoreState rebuilds the map from the database on the next start. Pushes arriving as
 * intents are shown through buildAndShowPushNotification and are not tracked in the map. The
 * companion builders are the only place notification content is set.
 */
package com.solmero.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent

import androidx.annotation.RequiresApi
import androidx.annotation.VisibleForTesting
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.app.NotificationCompat
import androidx.sqlite.db.SupportSQLiteDatabase

import com.solmero.R
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.utils.TTDataSaverUtil

import org.json.JSONArray

import timber.log.Timber

class VwrSubManager(val context: Context) : NotificationSubManager {
    /**
     * Keyed by the tag from TTNotificationUtil.getTagForRosterEntry, so an entry with the same tag
     * replaces the earlier one and its notification is updated in place rather than duplicated.
     */
    private val rosterEntries = ArrayMap<String, RosterEntry>()
    override fun saveState() {
        // An empty map removes the saved key instead of storing "[]", so restoreState skips the
        // database read entirely.
        if (rosterEntries.isEmpty()) {
            TTDataSaverUtil.getInstance().remove("tracked_vwr_notifications_key")
            return
        }
        val serializedKeys = JSONArray()
        for (re in rosterEntries.values) {
            try {
                // Each entry becomes one "id,orgId" string, so ids "g1" and "o2" are stored as
                // "g1,o2" in the JSON array.
                val key = listOf(re.id, re.orgId).joinToString(",")
                serializedKeys.put(key)
            } catch (e: Exception) {
                Timber.e(e, "Error saving roster entry to shared prefs")
            }
        }
        TTDataSaverUtil.getInstance().putString("tracked_vwr_notifications_key", serializedKeys.toString())
    }
    /**
     * Attempts to restore the tracked [JSONArray] and tries to populate [rosterEntries]
     */
    override fun restoreState() {
        val reader = TT.getInstance().databaseHelper.readableDatabase
        val rosterNotificationsValue = TTDataSaverUtil.getInstance().getString("tracked_vwr_notifications_key")
        if (reader != null && !rosterNotificationsValue.isNullOrEmpty()) {
            restoreRosterEntries(reader, rosterNotificationsValue)
        }
        // If nothing could be restored, the untagged push notification posted under
        // "virtual_waiting_room_gcm" is cancelled as well.
        if (rosterEntries.isEmpty()) {
            TTNotificationManager.cancelNotifications("virtual_waiting_room_gcm", NotificationId.VWR)
        }
    }
    /**
     * Tries to deserialize the list of comma-separated id pairs in [serializedRoomEntries]
     * and load the matching roster entries from the database.
     * Pairs without a comma are skipped.
     *
     * @param reader The [SupportSQLiteDatabase] to load from
     * @param serializedRoomEntries The JSON-encoded array of comma-separated id pairs
     */
    private fun restoreRosterEntries(reader: SupportSQLiteDatabase, serializedRoomEntries: String) {
        // One try wraps the whole loop, so bad JSON or a failing fetch stops the remaining pairs,
        // and entries loaded before the failure stay in the map.
        try {
            val rosterEntries = JSONArray(serializedRoomEntries)
            for (i in 0 until rosterEntries.length()) {
                val pair = rosterEntries.getString(i)
                // Splits at the first comma only: "g1,o2" gives "g1" and "o2", while "g1,o2,x"
                // gives "g1" and "o2,x".
                val splitIndex = pair.indexOf(",")
                if (splitIndex >= 0) {
                    val groupId = pair.substring(0, splitIndex)
                    val roomId = pair.substring(splitIndex + 1)
                    val rosterEntry = DB.fetchRosterEntry(reader, groupId, roomId)
                    if (rosterEntry != null) {
                        // Entries are re-keyed by their freshly computed tag, not by the stored
                        // pair.
                        this.rosterEntries.put(TTNotificationUtil.getTagForRosterEntry(rosterEntry), rosterEntry)
                    }
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error restoring from sharedPrefs")
        }
    }

    /**
     * Tries to remove a roster entry by its tag
     *
     * @param tag
     */
    private fun removeRosterEntryByTag(tag: String) {
        // Cancelling and saving happen only when the tag was actually tracked, so removing an
        // unknown entry costs no write.
        if (rosterEntries.remove(tag) != null) {
            TTNotificationManager.cancelNotifications(tag, NotificationId.VWR)
            saveState()
        }
    }

    @RequiresApi(26)
    override fun initNotificationChannels(notificationManager: NotificationManager, channelGroupId: String?) {
        // Create channel to show notifications.
        val newChannel: NotificationChannel  = TTNotificationUtil.createDefaultNotificationChannel(
                context,
                "virtual_waiting_room",
                R.string.notification_channel_vwr
        )
        // A null group id leaves the channel ungrouped.
        newChannel.group = channelGroupId
        notificationManager.createNotificationChannel(newChannel)
    }

    override fun clear() {
        // Only tracked tags are cancelled; the intent-driven notification with tag
        // "virtual_waiting_room_gcm" is not touched here.
        for (tag in rosterEntries.keys) {
            TTNotificationManager.cancelNotifications(tag, NotificationId.VWR)
        }
        rosterEntries.clear()
        TTDataSaverUtil.getInstance().remove("tracked_vwr_notifications_key")
    }

    override val badgeCount: Int
        get() = 0

    override fun isEmpty(): Boolean {
        return rosterEntries.isEmpty()
    }

    fun addRosterEntry(rosterEntry: RosterEntry) {
        // Entries for other feature services are ignored without error.
        if ("vwr" == rosterEntry.featureService) {
            if (IsNotifiableUtil.skipNotificationForEntry(false, rosterEntry, TT.getInstance().accountManager.userId)) {
                return
            }
            // Callers must pass a Group for vwr entries, because this cast throws for any other
            // RosterEntry.
            val group = rosterEntry as Group

            rosterEntries[TTNotificationUtil.getTagForRosterEntry(rosterEntry)] = group

            // State is saved before the notification is posted, so the entry survives a restart
            // even if posting fails.
            saveState()

            // Passing false means the builder is not silent, so a newly added entry alerts the
            // user.
            showSseNotification(group, false)
        }

    }

    private fun showSseNotification(group: Group, showInForeground: Boolean) {
        // The same flag is handed on as the builder's silent argument.
        val notificationBuilder = getSsePushNotificationBuilder(context, group, showInForeground)

        TTNotificationManager.notifyNotificationManager(
                notificationBuilder,
                TTNotificationUtil.getTagForRosterEntry(group),
                NotificationId.VWR)
    }

    fun removeRosterEntry(rosterEntry: RosterEntry) {
        removeRosterEntryByTag(TTNotificationUtil.getTagForRosterEntry(rosterEntry))
    }

    fun buildAndShowPushNotification(intent: Intent) {
        // A missing org becomes "", which also forces the shared fallback tag below.
        val orgId = intent.getStringExtra("org") ?: ""
        val notificationBuilder = getFcmPushNotificationBuilder(
                context, intent, orgId
        )

        // assign unique notification tags so more than one can appear for the current user
        val senderId = intent.getStringExtra("sender_id")
        val tag: String
        val showInForeground = false
        // The sender and org ids are concatenated with no separator, so sender "u7" in org "o3"
        // gets tag "u7o3", and each sender and org pair keeps its own notification.
        tag = if (!senderId.isNullOrEmpty() && orgId.isNotEmpty()) {
            arrayListOf(senderId, orgId).joinToString("")
        } else {
            "virtual_waiting_room_gcm"
        }
        TTNotificationManager.notifyNotificationManager(
                notificationBuilder,
                tag,
                NotificationId.VWR,
                showInForeground
        )
    }

    /**
     * Re-posts silently, so rebuilding the shade after a restore or channel change does not alert
     * again.
     */
    override fun redisplayAllNotifications() {
        for (group in rosterEntries.values) {
            showRosterEntryNotification(group)
        }
    }

    private fun showRosterEntryNotification(group: RosterEntry) {
        val notificationBuilder = getSsePushNotificationBuilder(context, group as Group, true)
        TTNotificationManager.notifyNotificationManager(
                notificationBuilder,
                TTNotificationUtil.getTagForRosterEntry(group),
                NotificationId.VWR)
    }

    /**
     * Removes all roster entries and their notifications for the provided org id
     *
     * @param orgId The org id to match
     */
    fun removeByOrgId(orgId: String) {
        val matchedEntryTags = ArraySet<String>()
        // Tags are collected first and removed afterwards, because removing from the map while
        // iterating its entries is not allowed.
        for (entry in rosterEntries.entries) {
            val groupTag = entry.key
            if (orgId == entry.value.orgId) {
                matchedEntryTags.add(groupTag)
            }
        }
        if (!matchedEntryTags.isEmpty()) {
            for (tag in matchedEntryTags) {
                rosterEntries.remove(tag)
                TTNotificationManager.cancelNotifications(tag, NotificationId.VWR)
            }
            // Saved once after all removals rather than once per tag.
            saveState()
        }
    }

    companion object {
        @JvmStatic
        @VisibleForTesting
        fun getSsePushNotificationBuilder(context: Context, group: Group, silent: Boolean): NotificationCompat.Builder {
            // The channel id matches the one created in initNotificationChannels, and "group_vwr"
            // bundles these with the push notifications.
            val notificationBuilder = TTNotificationManager.createNotificationBuilder(
                "virtual_waiting_room",
                    false,
                    silent,
                    null,
                    "group_vwr",
                    false
            )
            val orgId = group.orgId
            val pendingIntent = NotificationIntentUtils.getOpenInboxIntent(
                    context,
                    orgId,
                    "vwr")
            // The room name comes from the group's metadata, which may be null.
            notificationBuilder.setContentText(context.getString(R.string.you_have_a_new_visitor,
                    group.getVwrGroupMetadata()?.vwrRoomName
            ))
            notificationBuilder.setContentIntent(pendingIntent)
            NotificationBuilderUtil.setOrgNameAsSubText(notificationBuilder, context, group.orgId)
            // Stops re-alerts when the same tag is posted again for an entry that is already
            // showing.
            notificationBuilder.setOnlyAlertOnce(true)
            notificationBuilder.setLargeIcon(TTNotificationManager.avatarBitmapRenderer.getBitmap(group))
            return notificationBuilder
        }

        /**
         * Builds a [NotificationCompat.Builder] for the provided [Intent] and org id
         */
        @JvmStatic
        @VisibleForTesting
        fun getFcmPushNotificationBuilder(
                context: Context,
                intent: Intent,
                orgId: String
        ): NotificationCompat.Builder {
            // The notification is silent unless the intent carries sound information.
            val silent = !NotificationIntentUtils.hasSoundInfo(intent)
            val notificationBuilder = TTNotificationManager.createNotificationBuilder(
                    "virtual_waiting_room", false, silent, intent, "group_vwr", false
            )
            val message = intent.getStringExtra("alert")
            notificationBuilder.setContentText(message)
            NotificationBuilderUtil.setOrgNameAsSubText(notificationBuilder, context, orgId)
            val pendingIntent = NotificationIntentUtils.getOpenInboxIntent(
                    context,
                    orgId,
                    "vwr")
            // A fixed drawable is used because a push has no group to render an avatar from.
            notificationBuilder.setLargeIcon(TTNotificationManager.avatarBitmapRenderer.getDrawableAsBitmap(R.drawable.notification_large_icon_vwr))
            notificationBuilder.setContentIntent(pendingIntent)
            // Tapping dismisses the notification, since nothing in the map tracks it for later
            // cancellation.
            notificationBuilder.setAutoCancel(true)
            return notificationBuilder
        }
    }
}
