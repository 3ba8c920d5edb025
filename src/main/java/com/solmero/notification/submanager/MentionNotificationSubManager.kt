/*
 * Tracks which messages mention the signed-in user, grouped by conversation, and shows one
 * notification per mention plus a summary notification with the total count. addMention,
 * removeMention, removeMentions and clear all follow the same order: change pendingMentions,
 * persist it with saveState, post or cancel notifications, then refresh the summary through
 * updateSummaryNotification. restoreState rebuilds the map from the saved JSON, and
 * redisplayAllNotifications re-posts every pending mention silently, reading the data from the
 * database. All these notifications share one numeric id and are told apart by tag: the message id
 * for a single mention, and the tagger's summaryMention tag for the summary.
 */
package com.solmero.notification.submanager

import android.content.Context
import com.solmero.R
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationTagger
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.TTNotificationUtil
import com.solmero.notification.channel.NotificationChannels
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.login.Login
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

class MentionNotificationSubManager(
    private val context: Context,
    private val trackedNotificationSaver: TrackedNotificationSaver,
    private val actor: NotificationActor,
    private val tagger: NotificationTagger,
    private val notificationBuilder: TTNotificationBuilder,
    private val login: Login
): NotificationSubManager {
    /**
     * Maps the pair (roster entry id, org id) to the ids of the pending mentioned messages in that
     * conversation. Because the value is a set, the same message is counted once. The remove
     * methods drop a conversation once its set is empty.
     */
    private val pendingMentions: MutableMap<Pair<String, String>, MutableSet<String>> = mutableMapOf()

    /**
     * silent is true only when called from redisplayAllNotifications, so re-posted mentions do not
     * play sound again.
     */
    private suspend fun postMentionNotification(rosterEntry: RosterEntry, message: Message, silent: Boolean) {

        val builder = notificationBuilder.create(
            channelId = NotificationChannels.getChannelId(login.settingsManager),
            suppressAudio = silent,
            summary = false,
            group = tagger.group.MENTION,
            loud = false
        )

        builder.setContentTitle(RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry, login))
        // Uses the role id when the message carries role metadata with a role id, otherwise the
        // sender id, and looks up the participant by that id.
        val senderId = message.roleMessageMetadata?.roleId ?: message.senderId
        val rm = login.userManager.getParticipantSync(senderId, rosterEntry.orgId)
        // If no participant is found, an empty name is put into the formatted text.
        builder.setContentText(context.getString(R.string.name_mentioned_you, rm?.displayName ?: ""))
        builder.setWhen(message.createdTime)

        builder.setSubText(NotificationBuilderUtil.getOrgName(context, rosterEntry.orgId, login.organizationManager))


        builder.setContentIntent(
            NotificationIntentUtils.getOpenConversationIntent(
                context,
                rosterEntry,
                login.userId,
                tagger.rosterEntry(rosterEntry),
                MENTION_NOTIFICATION_ID
            )
        )
        // The dismiss intent carries the message id, so swiping away this notification identifies
        // the single mention that was dismissed.
        builder.setDeleteIntent(NotificationIntentUtils.getDismissMentionIntent(context, login.userId, message.id))
        builder.setOnlyAlertOnce(true)

        val icon = notificationBuilder.avatarRenderer.getBitmap(rosterEntry, login)
        builder.setLargeIcon(icon)

        if (!pendingMentions.containsKey(rosterEntry.id to rosterEntry.orgId)) {
            // Item removed while we were waiting for the avatar to generate
            Timber.d("RosterEntry removed before notify, ignoring")
            return
        }

        // Tagging with the message id keeps each mention a separate notification under the shared
        // id, so removeMention and clear can cancel them one by one.
        actor.notify(
            builder = builder,
            notificationTag = message.id,
            notificationId = MENTION_NOTIFICATION_ID
        )
    }

    /**
     * The count totals message ids across all conversations. For example, conversations holding 2
     * and 1 mentions give 3. A count of 0 cancels the summary instead of posting it.
     */
    private fun updateSummaryNotification() {
        val mentionCount = pendingMentions.values.sumOf { it.size }
        if (mentionCount == 0) {
            actor.cancelNotifications(tagger.summaryMention, MENTION_NOTIFICATION_ID)
            return
        }

        val builder = notificationBuilder.create(
            channelId = NotificationChannels.getChannelId(login.settingsManager),
            suppressAudio = true,
            summary = true,
            group = tagger.group.MENTION,
            loud = true
        )

        // Tapping the summary does not remove it. It stays until the count reaches zero or the
        // user dismisses it.
        builder.setAutoCancel(false)


        // The count both selects the plural form and fills the number into the text.
        builder.setContentText(context.resources.getQuantityString(R.plurals.notification_mentions_count, mentionCount, mentionCount))

        builder.setContentIntent(NotificationIntentUtils.getOpenInboxIntent(context))
        builder.setDeleteIntent(NotificationIntentUtils.getDismissAllMentionsIntent(context, login.userId))

        actor.notify(
            builder = builder,
            notificationTag = tagger.summaryMention,
            notificationId = MENTION_NOTIFICATION_ID
        )
    }

    suspend fun addMention(rosterEntry: RosterEntry, message: Message) {
        // While do-not-disturb is on, the mention is neither recorded nor saved, so a later
        // redisplay will not show it either.
        if (TTNotificationUtil.isDndOn(login)) return

        pendingMentions.getOrPut(rosterEntry.id to rosterEntry.orgId) { mutableSetOf() }.add(message.id)
        // Saving before the suspending post means the stored state already contains this mention
        // while the notification is being built.
        saveState()
        postMentionNotification(rosterEntry, message, false)

        updateSummaryNotification()
    }

    override fun clear() {
        pendingMentions.values.forEach { messageIds ->
            messageIds.forEach { messageId ->
                actor.cancelNotifications(messageId, MENTION_NOTIFICATION_ID)
            }
        }
        pendingMentions.clear()
        saveState()
        actor.cancelNotifications(tagger.summaryMention, MENTION_NOTIFICATION_ID)
    }

    /**
     * Mentions never add to the badge count.
     */
    override fun getBadgeCount(): Int {
        return 0
    }

    override fun isEmpty(): Boolean {
        return pendingMentions.isEmpty()
    }

    /**
     * Returns true when any mentioned entity id is one of the login's participants in the
     * message's roster org. A message with no mentions returns false.
     */
    fun isMentionForLogin(message: Message): Boolean {
        val mentions = message.mentions.map { it.entityId }
        if (mentions.isEmpty()) return false
        return mentions.any { RoleUtils.isMyParticipant(it, message.rosterOrgId, login) }
    }


    /**
     * All database reads run inside one Room transaction. Conversations or messages that can no
     * longer be found are skipped, but they stay in pendingMentions. The summary is refreshed
     * after the transaction ends.
     */
    override suspend fun redisplayAllNotifications() {
        login.databaseHelper.roomDatabase.let { db ->
            db.beginTransaction()
            try {
                pendingMentions.toList().forEach { (conversationId, messageIds) ->
                    val rm = db.rosterDao().getRosterEntryWithMessage(conversationId.first, conversationId.second)?.toRosterEntry(db) ?: return@forEach
                    messageIds.toList().forEach { messageId ->
                        val message = db.messageDao().getMessage(messageId)?.toMessage() ?: return@forEach
                        postMentionNotification(rm, message, true)
                    }
                }
                db.setTransactionSuccessful()
            } finally {
                db.endTransaction()
            }
        }

        updateSummaryNotification()
    }

    fun removeMention(messageId: String) {
        // Removing the id inside the predicate both deletes it and finds its conversation,
        // stopping at the first set that contained it. An unknown id returns here, so nothing is
        // saved or cancelled.
        val conversationId = pendingMentions.entries.firstOrNull { it.value.remove(messageId) }?.key ?: return
        if (pendingMentions[conversationId]?.isEmpty() == true) {
            pendingMentions.remove(conversationId)
        }
        saveState()
        actor.cancelNotifications(messageId, MENTION_NOTIFICATION_ID)
        updateSummaryNotification()
    }

    /**
     * Drops every pending mention of one conversation at once. If the conversation has no pending
     * mentions, the method does nothing.
     */
    fun removeMentions(rosterEntry: RosterEntry) {
        val messageIds = pendingMentions.remove(rosterEntry.id to rosterEntry.orgId) ?: return
        saveState()

        messageIds.forEach {
            actor.cancelNotifications(it, MENTION_NOTIFICATION_ID)
        }
        updateSummaryNotification()
    }

    override suspend fun restoreState() {
        // The stored form is an array of objects, for example
        // [{"id":"r1","orgId":"o1","messageIds":["m1","m2"]}]. Restored entries replace any
        // existing entry with the same key. Malformed JSON throws JSONException.
        val stateString = trackedNotificationSaver.get(TrackedNotificationKey.MENTIONS) ?: return
        val array = JSONArray(stateString)
        for (i in 0 until array.length()) {
            val conversation = array.getJSONObject(i)
            val id = conversation.getString("id")
            val rosterOrgId = conversation.getString("orgId")
            val messageIdsJson = conversation.getJSONArray("messageIds")
            val messageIdList = mutableListOf<String>()
            for (j in 0 until messageIdsJson.length()) {
                messageIdList.add(messageIdsJson.get(j) as String)
            }
            val messagesIds = messageIdList.toMutableSet()
            pendingMentions[Pair(id, rosterOrgId)] = messagesIds
        }
    }

    override fun saveState() {
        // An empty map deletes the stored key instead of writing an empty array, so restoreState
        // later returns early.
        if (pendingMentions.isEmpty()) {
            trackedNotificationSaver.remove(TrackedNotificationKey.MENTIONS)
            return
        }
        val array = JSONArray()
        pendingMentions.forEach { (conversationId, messageIds) ->
            array.put(JSONObject().apply {
                put("id", conversationId.first)
                put("orgId", conversationId.second)
                put("messageIds", JSONArray(messageIds))
            })
        }
        trackedNotificationSaver.set(TrackedNotificationKey.MENTIONS, array.toString())
    }

    private companion object {
        /**
         * Every mention notification and the summary use this id, and their tags tell them apart.
         */
        private const val MENTION_NOTIFICATION_ID = 16715949
    }
}
