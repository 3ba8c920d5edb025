/*
 * Tracks which visitor-waiting-room roster entries should have a notification on screen, shows
 * them through the NotificationActor, and saves that set so it can be restored later. Entries come
 * in through addRosterEntry and are keyed in rosterEntries by the tagger's tag for the entry, and
 * each change is followed by saveState, which stores a JSON array of "id,orgId" strings under
 * TrackedNotificationKey.VWR. restoreState reads that array back and fetches each entry from the
 * database again, after which redisplayAllNotifications can post them again. Push messages take a
 * separate path through buildAndShowPushNotification, which posts directly and never touches
 * rosterEntries. Every notification uses the same numeric id, so only the tag tells them apart.
 */
package com.solmero.notification.submanager

import android.content.Context
import android.content.Intent

import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.app.NotificationCompat

import com.solmero.notification.IsNotifiableUtil
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationTagger
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.channel.NotificationChannels
import com.solmero.sdk_common.R
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.db.RosterDaoUtils
import com.solmero.ttandroid.group.metadata.GroupMetadataExtensions.vwrGroupMetadata
import com.solmero.ttandroid.login.Login

import org.json.JSONArray

import timber.log.Timber

class VwrSubManager (
    private val context : Context,
    private val trackedNotificationSaver: TrackedNotificationSaver,
    private val actor: NotificationActor,
    private val tagger: NotificationTagger,
    private val notificationBuilder: TTNotificationBuilder,
    private val login: Login
) : NotificationSubManager {
    /**
     * Keyed by the tagger's tag for each entry, which is also the tag its notification is posted
     * and cancelled with, so adding the same entry again replaces the value instead of adding a
     * second one.
     */
    private val rosterEntries = ArrayMap<String, RosterEntry>()

    private suspend fun showGroupNotification(group: Group, firstTime: Boolean){
        val notifyBuilder = buildVwrNotification(group, firstTime)
        // addRosterEntry calls this with firstTime false, and the flag goes to both the builder
        // and the actor.
        actor.notify(notifyBuilder, tagger.rosterEntry(group), NOTIFICATION_ID, firstTime)
    }

    private suspend fun showRosterNotification(rosterEntry: RosterEntry){
        // Redisplay always builds with firstTime true and calls notify without the extra flag,
        // unlike showGroupNotification.
        val notifyBuilder = buildVwrNotification(rosterEntry as Group, true)
        actor.notify(notifyBuilder, tagger.rosterEntry(rosterEntry), NOTIFICATION_ID)
    }

    private suspend fun buildPushNotification(pushNotificationData: Intent, orgId: String): NotificationCompat.Builder {
        // A push that carries sound info is treated as a repeat, so firstTime becomes false.
        val firstTime = !NotificationIntentUtils.hasSoundInfo(pushNotificationData)
        val notificationBuilder = this.notificationBuilder.create(
            NotificationChannels.getChannelId(login.settingsManager),
            firstTime,
            groupKey = tagger.group.VWR
        )
        // The text is the raw "alert" extra from the push, not the room-name message that
        // buildVwrNotification formats.
        notificationBuilder.setContentText(pushNotificationData.getStringExtra("alert"))

        NotificationBuilderUtil.setOrgNameAsSubText(notificationBuilder, context, orgId, login.organizationManager)

        val intent = NotificationIntentUtils.getOpenInboxIntent(
                context,
                orgId,
                login.userId,
                "vwr",
                NOTIFICATION_ID
            )

        notificationBuilder.setLargeIcon(
            this.notificationBuilder.avatarRenderer.getDrawableAsBitmap(
                R.drawable.ic_avatar_vwr
            )
        )
        notificationBuilder.setContentIntent(intent)
        // Unlike the roster-based notification, the push notification is dismissed when tapped.
        notificationBuilder.setAutoCancel(true)
        return notificationBuilder
    }

    private suspend fun buildVwrNotification(vwrGroup: Group, firstTime: Boolean): NotificationCompat.Builder {
        val notificationBuilder = this.notificationBuilder.create(
            NotificationChannels.getChannelId(login.settingsManager),
            firstTime,
            groupKey = tagger.group.VWR
        )
        val pendingIntent = NotificationIntentUtils.getOpenInboxIntent(
                context,
                vwrGroup.orgId,
                login.userId,
                "vwr",
                NOTIFICATION_ID
            )
        notificationBuilder.setContentIntent(pendingIntent)
        // The room name comes from the group's VWR metadata, and when that metadata is absent null
        // is passed as the format argument.
        val text =
            context.getString(
                com.solmero.R.string.you_have_a_new_visitor,
                vwrGroup.vwrGroupMetadata?.vwrRoomName
            )
        notificationBuilder.setContentText(text)
        notificationBuilder.setAutoCancel(false)
        NotificationBuilderUtil.setOrgNameAsSubText(notificationBuilder, context, vwrGroup.orgId, login.organizationManager)
        // Posting again under the same tag stays silent, which matters because
        // redisplayAllNotifications posts every tracked entry again.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setLargeIcon(
            this.notificationBuilder.avatarRenderer.getBitmap(
                vwrGroup, login
            )
        )
        notificationBuilder.setAutoCancel(false)
        return notificationBuilder
    }

    override fun clear(){
        // Each tracked tag is cancelled before the map is cleared, because the tags are gone once
        // it is cleared.
        for (tag in rosterEntries.keys) {
            actor.cancelNotifications(tag, NOTIFICATION_ID)
        }
        rosterEntries.clear()
        trackedNotificationSaver.remove(TrackedNotificationKey.VWR)
    }

    /**
     * VWR notifications never add to the badge count.
     */
    override val badgeCount: Int
        get() = 0

    override fun isEmpty(): Boolean = rosterEntries.isEmpty()

    override suspend fun redisplayAllNotifications(){
        for(rosterEntry in rosterEntries.values.toList()){
            showRosterNotification(rosterEntry)
        }
    }

    /**
     * Reads the array written by saveState, splits each "id,orgId" element on the comma and looks
     * it up with fetchRosterEntry, dropping entries the database no longer has. Any exception,
     * such as a non-string element, is logged and ends the loop, and entries restored before it
     * stay in the map.
     */
    private fun restoreRosterEntries(savedData: String) {
        try {
            val entries = JSONArray(savedData)
            val notificationEntries: MutableList<String> = ArrayList()
            var i = 0
            val length = entries.length()
            while (i < length) {
                val entry = entries.get(i) as String
                notificationEntries.add(entry)
                i++
            }
            val it: Iterator<*> = notificationEntries.iterator()
            while (it.hasNext()) {
                val notificationEntry = it.next() as String
                val ids = notificationEntry.split(",")
                val rosterEntry =
                    RosterDaoUtils.fetchRosterEntry(login.databaseHelper.roomDatabase, ids[0], ids[1])
                if (rosterEntry != null) {
                    rosterEntries[tagger.rosterEntry(rosterEntry)] = rosterEntry
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error restoring from sharedPrefs")
        }
    }

    override suspend fun restoreState(){
        val savedData = trackedNotificationSaver.get(TrackedNotificationKey.VWR)
        if(!savedData.isNullOrEmpty()) {
            restoreRosterEntries(savedData)
        }

        // When nothing was restored, the push notification posted under tagger.summaryVwrFcm is
        // cancelled as well.
        if(rosterEntries.isEmpty()) {
            actor.cancelNotifications(tagger.summaryVwrFcm, NOTIFICATION_ID)
        }
    }

    override fun saveState(){
        // An empty set removes the saved key instead of storing an empty array.
        if(rosterEntries.isEmpty()) {
            trackedNotificationSaver.remove(TrackedNotificationKey.VWR)
            return
        }

        val guidsOrgGuids = ArrayList<String>()
        for (rosterEntry in rosterEntries.values) {
            // For example, id "g1" with orgId "o1" becomes "g1,o1", which restoreRosterEntries
            // later splits into ids[0] and ids[1].
            guidsOrgGuids.add(rosterEntry.id + "," + rosterEntry.orgId)
        }
        val jsonString = JSONArray(guidsOrgGuids).toString()
        trackedNotificationSaver.set(TrackedNotificationKey.VWR, jsonString)
    }

    fun removeByOrgId(orgId: String) {
        val allTags: MutableSet<String> = ArraySet()

        // Matching tags are collected first and removed in a second loop, so the map is never
        // changed while its entries are being iterated.
        for (entry in rosterEntries.entries) {
            val tag = entry.key
            val otherOrgId = entry.value.orgId
            if (orgId == otherOrgId) {
                allTags.add(tag)
            }
        }
        if (allTags.isNotEmpty()) {
            for (tag in allTags) {
                rosterEntries.remove(tag)
                actor.cancelNotifications(tag, NOTIFICATION_ID)
            }
            // State is saved once after all removals, and nothing is saved when no entry matched.
            saveState()
        }
    }

    fun removeRosterEntry(rosterEntry: RosterEntry) {
        removeRosterEntryByTag(tagger.rosterEntry(rosterEntry))
    }

    private fun removeRosterEntryByTag(tag: String) {
        // The notification is cancelled and state saved only when the tag was actually tracked.
        if (rosterEntries.remove(tag) != null) {
            actor.cancelNotifications(tag, NOTIFICATION_ID)
            saveState()
        }
    }

    suspend fun buildAndShowPushNotification(pushNotificationData: Intent) {
        // A missing "org" extra becomes an empty string, which the tag check below treats as
        // absent.
        val orgId = pushNotificationData.getStringExtra("org") ?: ""
        val visitanId = pushNotificationData.getStringExtra("sender_id")

        val notificationBuilder = buildPushNotification(pushNotificationData, orgId)
        var tag = ""
        // For example, sender_id "v1" and org "o1" give tag "v1o1". If either is missing, the
        // notification falls back to tagger.summaryVwrFcm, so all such pushes share one slot.
        if(orgId.isNotEmpty()){
            if(!visitanId.isNullOrEmpty()) {
                tag = listOf(visitanId,orgId).joinToString("")
            }
        }

        actor.notify(
            notificationBuilder,
            if (tag.isNotEmpty()) tag else tagger.summaryVwrFcm,
            NOTIFICATION_ID
        )
    }
    suspend fun addRosterEntry(rosterEntry: RosterEntry) {
        // Only entries whose featureService is "vwr" are handled, and all others are ignored
        // without any effect.
        if ("vwr" == rosterEntry.featureService) {
            // are notifications OK?
            if (IsNotifiableUtil.skipNotificationForEntry(
                    false,
                    rosterEntry,
                    login
                )
            ){
                return
            }
            // remember what we want to show.
            rosterEntries[tagger.rosterEntry(rosterEntry)] = rosterEntry as Group
            saveState()
            // tell the user about the VWR
            showGroupNotification(rosterEntry, false)
        }
    }

    companion object {
        private const val NOTIFICATION_ID = 262254561
    }
}
