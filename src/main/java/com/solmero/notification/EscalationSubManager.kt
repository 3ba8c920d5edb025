/*
 * Tracks groups whose escalation execution is active, keyed by notification tag, and posts one
 * notification per tracked group under NotificationId.ESCALATIONS. addRosterEntry stores an active
 * group, persists the set and posts with sound. updateRosterEntry, removeRosterEntry and clear
 * cancel notifications and drop entries. Every change to escalationEntries is followed by
 * saveState, which writes "id,orgId" pairs that restoreState parses back through the database.
 * restoreState only refills the map, so redisplayAllNotifications must run afterwards to repost
 * silently. FCM pushes go through buildAndShowFcmNotification, which posts directly and never adds
 * to the map.
 */
package com.solmero.notification

import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.app.NotificationCompat
import com.solmero.sdk_common.R
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.utils.TTDataSaverUtil
import timber.log.Timber

class EscalationSubManager(val context: Context) : NotificationSubManager {

    /**
     * Fixed at zero, so escalations add nothing to the badge count.
     */
    override val badgeCount = 0

    /**
     * NotificationTag for a RosterEntry is as follows:
     *
     * "RosterEntry.getId() + RosterEntry.getOrgId()"
     */
    private val escalationEntries = ArrayMap<String, Group>()

    override fun isEmpty(): Boolean = escalationEntries.isEmpty()

    override fun initNotificationChannels(notificationManager: NotificationManager, channelGroupId: String?) {}

    override fun redisplayAllNotifications() {
        if (escalationEntries.isEmpty()) {
            return
        }

        // Reposts with silent set, and the same tag and id as before, so each group's existing
        // notification is replaced rather than duplicated.
        escalationEntries.forEach { (_, group) ->
            showEscalationNotification(group, true)
        }
    }

    /**
     * The tag comes from the group and the id is always ESCALATIONS, so each group has at most one
     * escalation notification and later calls overwrite it.
     */
    private fun showEscalationNotification(group: Group, silent: Boolean) {
        with(TTNotificationManager) {
            val builder: NotificationCompat.Builder = createNotificationBuilder(
                "unread_messages", false, silent, null, "group_escalations", false
            )
            builder.setContentTitle(group.displayName)
            builder.setContentIntent(NotificationIntentUtils.getOpenConversationIntent(context, group))

            val execution = group.getEscalationExecution()

            // If the triggering message is available we can show more specific copy.
            val chatCode = execution?.triggeringMessageId
            // The more specific text, naming the execution's display name, is used only when the
            // triggering message id is non-empty and that message is already stored locally.
            // Otherwise a generic "requires your attention" line uses the group's name.
            if (!chatCode.isNullOrEmpty()
                && TT.getInstance().conversationManager.doesMessageExistInDB(chatCode)
            ) {
                builder.setContentText(
                    context.getString(R.string.escalation_group_name_created, group.getEscalationExecution()?.displayName)
                )
            } else {
                builder.setContentText(
                    context.getString(R.string.name_requires_your_attention, group.displayName)
                )
            }
            NotificationBuilderUtil.setOrgNameAsSubText(builder, context, group.orgId)
            builder.setDeleteIntent(NotificationIntentUtils.getDismissEscalationIntent(context, group))
            // Updates to a notification that is already showing do not sound or vibrate again.
            builder.setOnlyAlertOnce(true)
            builder.setLargeIcon(avatarBitmapRenderer.getBitmap(group))

            notifyNotificationManager(builder, TTNotificationUtil.getTagForRosterEntry(group), NotificationId.ESCALATIONS)
        }
    }

    override fun clear() {
        // Keys are read before the map is cleared because each one is needed to cancel its
        // notification. saveState then deletes the stored key, since the map is empty.
        escalationEntries.keys.forEach { key ->
            TTNotificationManager.cancelNotifications(key, NotificationId.ESCALATIONS)
        }
        escalationEntries.clear()
        saveState()
    }

    fun buildAndShowFcmNotification(intent: Intent) {
        val convId = intent.getStringExtra("sender_id")
        // Throws if the push carries no "org" extra.
        val orgId = intent.getStringExtra("org")!!
        val entry = intent.getParcelableExtra<RosterEntry>("roster_entry")
        // Without a parcelled entry, the tag is built as sender id plus org id, the id-plus-org
        // layout noted on escalationEntries, so it can collide with a tracked group's tag.
        val tag = if (entry != null) TTNotificationUtil.getTagForRosterEntry(entry) else (convId + orgId)
        val isSilent = !NotificationIntentUtils.hasSoundInfo(intent)
        val alert = intent.getStringExtra("alert")
        // A push with a null or empty alert posts nothing.
        if (TextUtils.isEmpty(alert)) {
            Timber.v("Fcm has no alert message, ignoring notification")
            return
        }

        // A tracked group already shows a notification under this tag, and posting here would
        // replace it with the push's text.
        if (escalationEntries.containsKey(tag)) {
            Timber.v("Ignoring Escalation FCM, escalation already exists")
            return
        }

        with(TTNotificationManager) {
            val builder: NotificationCompat.Builder = createNotificationBuilder(
                "unread_messages", false, isSilent, intent, "group_escalations", false
            )

            val contentIntent = if (entry != null) {
                NotificationIntentUtils.getOpenConversationIntent(context, entry)
            } else {
                NotificationIntentUtils.getOpenInboxIntent(context, orgId, "")
            }
            builder.setContentIntent(contentIntent)

            builder.setContentText(alert)

            // The count is shown only when positive; a missing extra defaults to 0 and sets
            // nothing.
            val pending = intent.getIntExtra("msg_pending", 0)
            if (pending > 0) {
                builder.setNumber(pending)
            }

            if (entry != null) {
                val avatarBitmap = avatarBitmapRenderer.getBitmap(entry)
                builder.setLargeIcon(avatarBitmap)
            }

            notifyNotificationManager(builder, tag, NotificationId.ESCALATIONS)
        }
    }

    /**
     * Non-escalation entries are ignored. A group with no execution, or an inactive one, goes to
     * removal, which cancels any stale notification. An active group replaces any entry with the
     * same tag and is posted with sound.
     */
    fun addRosterEntry(rosterEntry: RosterEntry) {
        if (!isEscalationGroup(rosterEntry)) {
            return
        }
        val group = rosterEntry as Group
        val executions = group.getEscalationExecution()

        if (executions == null || !executions.isActive()) {
            removeRosterEntry(rosterEntry)
            return
        }

        val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
        escalationEntries[tag] = group
        saveState()
        showEscalationNotification(group, false)
    }

    fun removeRosterEntry(rosterEntry: RosterEntry) {
        val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)

        removeEntryByTag(tag)
    }

    /**
     * Only removes entries that have stopped being active. It never adds a group or refreshes the
     * notification of an active one.
     */
    fun updateRosterEntry(rosterEntry: RosterEntry) {
        if (!isEscalationGroup(rosterEntry)) {
            return
        }
        val group = rosterEntry as Group
        val executions = group.getEscalationExecution()

        if (executions == null || !executions.isActive()) {
            removeRosterEntry(rosterEntry)
        }
    }

    private fun removeEntryByTag(tag: String) {
        // Cancelling and saving happen only when the tag was tracked, so an unknown tag causes no
        // writes.
        val oldValue = escalationEntries.remove(tag)
        if (oldValue != null) {
            TTNotificationManager.cancelNotifications(tag, NotificationId.ESCALATIONS)
            saveState()
        }
    }

    override fun restoreState() {
        val escalationActivity = TTDataSaverUtil.getInstance().getUnmodifiableStringSet(
            "tracked_escalation_notifications_key", null
        )

        escalationActivity?.let { activity ->
            val db = TT.getInstance().databaseHelper.readableDatabase
            if (db != null) {
                // Each value is split at its first comma, so "g1,o2" gives id "g1" and org "o2".
                // Values without a comma, rows missing from the database and inactive groups are
                // skipped. Kept entries are added to the current map without clearing it. A null
                // database restores nothing.
                activity.forEach { id_org ->
                    val index = id_org.indexOf(",")
                    if (index < 0) {
                        return@forEach
                    }
                    val id = id_org.substring(0, index)
                    val orgId = id_org.substring(index + 1)
                    val entry = DB.fetchRosterEntry(db, id, orgId) ?: return@forEach
                    val isValid = (entry as? Group)?.getEscalationExecution()?.isActive() ?: false
                    if (isValid) {
                        escalationEntries[TTNotificationUtil.getTagForRosterEntry(entry)] = entry
                    }
                }
            }
        }
    }

    override fun saveState() {
        // An empty map removes the stored key instead of writing an empty set. The "id,orgId"
        // layout written here must match the split in restoreState.
        if (isEmpty()) {
            TTDataSaverUtil.getInstance().remove("tracked_escalation_notifications_key")
        } else {
            val identifiers = ArraySet<String>()

            escalationEntries.values.forEach { entity ->
                identifiers.add(entity.id + "," + entity.orgId)
            }

            TTDataSaverUtil.getInstance().putStringSet("tracked_escalation_notifications_key", identifiers)
        }
    }

    companion object {
        fun isEscalationGroup(rosterEntry: RosterEntry): Boolean {
            return rosterEntry.isGroup && rosterEntry.featureService == "escalation"
        }

    }
}
