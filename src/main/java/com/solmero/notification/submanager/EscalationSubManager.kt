/*
 * Keeps one notification for each active escalation group, and persists the tracked groups so they
 * survive a restart. Roster callbacks feed addRosterEntry, updateRosterEntry and
 * removeRosterEntry, which all edit the escalationsByTag map. Each change to the map is followed
 * by saveState. restoreState rebuilds the map from the saved "id,orgId" strings without posting
 * anything, and redisplayAllNotifications posts them again silently. Push-delivered escalations go
 * through buildAndShowFcmNotification and are never added to the map.
 */
package com.solmero.notification.submanager

import android.content.Context
import android.content.Intent
import androidx.collection.ArrayMap
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationId
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationIntentUtils.hasSoundInfo
import com.solmero.notification.NotificationTagger
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.channel.NotificationChannels
import com.solmero.sdk_common.R
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.db.RosterDaoUtils.fetchRosterEntry
import com.solmero.ttandroid.entity.Conversable
import com.solmero.ttandroid.entity.Conversation
import com.solmero.ttandroid.group.metadata.GroupExtensions.escalationExecution
import com.solmero.ttandroid.login.Login
import timber.log.Timber

/**
 * Implements NotificationSubManager, so the state methods marked override are called through that
 * interface.
 */
class EscalationSubManager(
        private val context: Context,
        private val trackedNotificationSaver: TrackedNotificationSaver,
        private val actor: NotificationActor,
        private val tagger: NotificationTagger,
        private val notificationBuilder: TTNotificationBuilder,
        private val login: Login
) : NotificationSubManager {

    companion object {
        /**
         * A non-Group entity makes the safe cast yield null, which compares false, so only a Group
         * whose featureService is exactly "escalation" passes.
         */
        fun isEscalationGroup(conversation: Conversation<Conversable>): Boolean {
            return (conversation.entity as? Group)?.featureService == "escalation"
        }
    }

    /**
     * Escalation groups being tracked, keyed by roster entry tag
     */
    private val escalationsByTag = ArrayMap<String, Group>()

    private var badgeCount = 0

    /**
     * Builds and posts the notification for one tracked group, using the group's roster-entry tag
     * and the same id value that cancelNotifications uses elsewhere in this class.
     */
    private suspend fun showEscalationNotification(group: Group, silent: Boolean) {
        val notificationBuilder = notificationBuilder.create(
                channelId = NotificationChannels.getChannelId(login.settingsManager),
                silent = silent,
                groupId = tagger.group.ESCALATIONS)

        notificationBuilder.setContentTitle(group.displayName)
        notificationBuilder.setContentIntent(NotificationIntentUtils.getOpenConversationIntent(context, group, login.userId, tagger.rosterEntry(group), NotificationId.ESCALATIONS))
        val escalation = group.escalationExecution
        // The && short-circuits, so the database lookup and the !! run only when
        // triggeringMessageId is non-empty.
        val triggeredMessageExistsInDb = !escalation?.triggeringMessageId.isNullOrEmpty()
                && login.conversationManager.doesMessageExistInDB(escalation?.triggeringMessageId!!)
        // When the triggering message is stored locally, the text names the escalation's display
        // name. Otherwise it falls back to a generic attention message built from the group name.
        if (triggeredMessageExistsInDb) {
            notificationBuilder.setContentText(context.getString(R.string.escalation_group_name_created, escalation?.displayName))
        } else {
            notificationBuilder.setContentText(context.getString(R.string.name_requires_your_attention, group.displayName))
        }

        NotificationBuilderUtil.setOrgNameAsSubText(notificationBuilder, context, group.orgId, login.organizationManager)
        notificationBuilder.setDeleteIntent(NotificationIntentUtils.getDismissEscalationIntent(context, tagger.rosterEntry(group), login.userId))
        // Reposting for a tag that is already shown will not sound or vibrate again.
        notificationBuilder.setOnlyAlertOnce(true)
        notificationBuilder.setLargeIcon(this.notificationBuilder.avatarRenderer.getBitmap(group, login))
        // getBitmap suspends, so the map is checked again right before posting. Without this
        // check, a group removed in the meantime would get a notification that nothing tracks.
        if (!escalationsByTag.containsKey(tagger.rosterEntry(group))) {
            // The entry may have been removed while the avatar was loading
            timber.log.Timber.d("RosterEntry removed before notify, ignoring")
        } else {
            actor.notify(notificationBuilder, tagger.rosterEntry(group), NotificationId.ESCALATIONS)
        }
    }

    /**
     * Entries that are not escalation groups are ignored. An escalation group that is no longer
     * active is untracked and its notification is cancelled.
     */
    suspend fun addRosterEntry(rosterEntry: RosterEntry) {
        if (!isEscalationGroup(rosterEntry)) return

        val group = rosterEntry as Group
        val escalation = group.escalationExecution
        if (escalation?.isActive == true) {
            // The group is put into the map before showEscalationNotification runs, because that
            // method posts only if the tag is present.
            escalationsByTag[tagger.rosterEntry(group)] = group
            saveState()
            showEscalationNotification(group, false)
        } else {
            removeRosterEntry(rosterEntry)
        }
    }

    fun removeRosterEntry(rosterEntry: RosterEntry) {
        removeRosterEntryByTag(tagger.rosterEntry(rosterEntry))
    }

    /**
     * Only a tag that is actually tracked is cancelled and saved, so removing a tag twice or
     * removing an unknown tag does nothing.
     */
    fun removeRosterEntryByTag(tag: String) {
        if (escalationsByTag.remove(tag) != null) {
            actor.cancelNotifications(tag, NotificationId.ESCALATIONS)
            saveState()
        }
    }

    /**
     * This method can only untrack a group. An escalation that becomes active here is not added,
     * and entries that are not escalation groups are left alone.
     */
    fun updateRosterEntry(rosterEntry: RosterEntry) {
        if (isEscalationGroup(rosterEntry)) {
            val group = rosterEntry as Group
            val escalation = group.escalationExecution
            if (escalation?.isActive != true) {
                removeRosterEntry(rosterEntry)
                return
            }
        }
    }

    /**
     * Each saved string is split on commas, so "g1,o1" gives id "g1" and orgId "o1". Entries that
     * are missing from the database, are not groups, or are inactive are skipped without being
     * saved again.
     */
    override suspend fun restoreState() {
        // Cache escalation tags
        val escalationSet = trackedNotificationSaver.get(TrackedNotificationKey.ESCALATION) ?: return
        val db = login.databaseHelper.roomDatabase
        escalationSet.forEach {
            val (id, orgId) = it.split(",")
            val entry = db.fetchRosterEntry(id, orgId) ?: return@forEach
            val group = entry as? Group ?: return@forEach
            val escalation = group.escalationExecution
            if (escalation?.isActive == true) {
                escalationsByTag[tagger.rosterEntry(group)] = group
            }
        }
    }

    /**
     * When nothing is tracked, the key is removed instead of storing an empty set.
     */
    override fun saveState() {
        if (isEmpty()) {
            trackedNotificationSaver.remove(TrackedNotificationKey.ESCALATION)
            return
        }

        val escalationSet = mutableSetOf<String>()
        escalationsByTag.values.forEach {
            // This "id,orgId" format must match the split in restoreState.
            escalationSet.add("${it.id},${it.orgId}")
        }
        trackedNotificationSaver.set(TrackedNotificationKey.ESCALATION, escalationSet)
    }

    /**
     * The notifications are cancelled before the map is cleared, because the keys supply the tags
     * to cancel.
     */
    override fun clear() {
        escalationsByTag.keys.forEach {
            actor.cancelNotifications(it, NotificationId.ESCALATIONS)
        }
        escalationsByTag.clear()
        saveState()
    }

    /**
     * Posts a notification built only from push extras. It is silent unless the intent carries
     * sound info.
     */
    suspend fun buildAndShowFcmNotification(intent: Intent) {
        val orgName = intent.getStringExtra("org")!!
        val group = intent.getParcelableExtra<RosterEntry>("roster_entry")
        val tag = tagger.rosterEntry(intent)
        val silent = !intent.hasSoundInfo()
        val alertMessage = intent.getStringExtra("alert")
        // A push without an alert text produces no notification.
        if (alertMessage.isNullOrEmpty()) {
            timber.log.Timber.v("Fcm has no alert message, ignoring notification")
            return
        }
        // A tag that is already tracked keeps its roster-driven notification rather than being
        // replaced by the push version.
        if (escalationsByTag.containsKey(tag)) {
            timber.log.Timber.v("Ignoring Escalation FCM, escalation already exists")
            return
        }
        val notificationBuilder = notificationBuilder.create(
                channelId = NotificationChannels.getChannelId(login.settingsManager),
                silent = silent,
                groupId = tagger.group.ESCALATIONS)

        // Without a roster_entry extra, tapping the notification opens the inbox for the org from
        // the extras instead of a conversation.
        if (group != null) {
            notificationBuilder.setContentIntent(NotificationIntentUtils.getOpenConversationIntent(context, group, login.userId, tagger.rosterEntry(group), NotificationId.ESCALATIONS))
        } else {
            notificationBuilder.setContentIntent(NotificationIntentUtils.getOpenInboxIntent(context, orgName, login.userId, "", NotificationId.ESCALATIONS))
        }

        notificationBuilder.setContentText(alertMessage)
        // msg_pending defaults to 0, and the count is shown only when it is positive.
        val unreadCount = intent.getIntExtra("msg_pending", 0)
        if (unreadCount > 0) notificationBuilder.setNumber(unreadCount)
        group?.let {
            notificationBuilder.setLargeIcon(this.notificationBuilder.avatarRenderer.getBitmap(it, login))
        }
        // The tag is not added to escalationsByTag, so clear and redisplayAllNotifications do not
        // affect this notification.
        actor.notify(notificationBuilder, tag, NotificationId.ESCALATIONS)
    }

    override fun isEmpty(): Boolean {
        return escalationsByTag.isEmpty()
    }

    override fun getBadgeCount(): Int {
        return badgeCount
    }

    /**
     * Reposts every tracked group with silent set to true, so restored notifications appear
     * without alerting.
     */
    override suspend fun redisplayAllNotifications() {
        if (escalationsByTag.isEmpty()) return
        escalationsByTag.values.toList().forEach { showEscalationNotification(it, true) }
    }

}
