/*
 * Counts missed calls per caller or call group in an in-memory map, shows one notification for
 * each entry plus a group summary, and saves the map as a JSON array so it can be restored later.
 * Both add overloads find or create an entry and increment its count. postMissedCall then saves
 * state, posts that entry's notification and rebuilds the summary, in that order. The removal
 * paths drop entries, cancel their notifications, save, and then refresh or cancel the summary.
 * restoreState only refills the map, and redisplayAllNotifications posts every entry again
 * silently.
 */
package com.solmero.notification.submanager

import android.content.Context
import android.content.res.Resources
import android.graphics.Bitmap
import androidx.collection.ArrayMap
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.notification.MissedCallNotificationInfo
import com.solmero.notification.NotificationActor
import com.solmero.notification.NotificationBuilderUtil
import com.solmero.notification.NotificationId
import com.solmero.notification.NotificationIntentUtils
import com.solmero.notification.NotificationTagger
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.TTNotificationUtil
import com.solmero.sdk_common.data.SharedBooleanKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.TrackedNotificationKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.utils.TTCallUtils
import com.solmero.voip.VoipCallInfo
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class MissedCallNotificationSubManager(private val context: Context,
                                       private val trackedNotificationSaver: TrackedNotificationSaver,
                                       private val actor: NotificationActor,
                                       private val tagger: NotificationTagger,
                                       private val builder: TTNotificationBuilder,
                                       private val login: Login) : NotificationSubManager {
    /**
     * Keys are tag strings from TTNotificationUtil, and the same strings are passed to
     * actor.cancelNotifications when entries are removed. Every entry's count adds to the badge
     * and summary totals.
     */
    private val missedCallInfos = ArrayMap<String, MissedCallNotificationInfo>()

    companion object {
        @JvmStatic
        fun buildMissedCallNotificationString(
            missedCallNotificationInfo: MissedCallNotificationInfo,
            resources: Resources
        ): String {
            // The count both selects the plural form and fills the first format argument, and
            // displayName fills the second; a count of 1 picks the singular text and 3 the plural.
            return resources.getQuantityString(
                R.plurals.notification_missed_call_plurals, missedCallNotificationInfo.missedCallCount,
                missedCallNotificationInfo.missedCallCount,
                missedCallNotificationInfo.displayName
            )
        }
    }

    suspend fun add(callInfo: VoipCallInfo, entity: BaseEntity?) {
        // Nothing is recorded unless some organization supports VoIP or the entity is a PBX call,
        // so PBX calls still count when no organization has VoIP.
        if (!hasVoipOrganization() && entity !is PBXCallEntity) return

        val id = callInfo.getGroupId()
        // A null or empty group id falls back to the caller id, so a call with group id "" is
        // keyed by its caller.
        val groupId = if (id == null || id.isEmpty()) callInfo.callerId else id
        // Calls that map to the same tag share one entry, so repeated misses from one caller grow
        // a single notification's count instead of adding notifications.
        var missedCallNotificationInfo = missedCallInfos[TTNotificationUtil.getTagForCallInfo(callInfo)]
        if (missedCallNotificationInfo == null) {
            missedCallNotificationInfo = MissedCallNotificationInfo.toMissedCallInfo(callInfo, groupId, entity)
            missedCallInfos[TTNotificationUtil.getTagForCallInfo(callInfo)] = missedCallNotificationInfo
        }
        // The count is incremented before posting, so a new entry shows 1 on its first
        // notification if toMissedCallInfo starts it at 0.
        missedCallNotificationInfo.missedCallCount++
        postMissedCall(missedCallNotificationInfo)
    }


    suspend fun add(item: IncomingProxyCallHandler.CallData) {
        // Only calls flagged as missed go further, and only while the missed-call preference is
        // on.
        if (!item.isMissedCall) return
        if (!isMissedCallNotificationEnabled()) return
        val key = TTNotificationUtil.getTagForCallData(item)
        var missedCallNotificationInfo = missedCallInfos[key]
        if (missedCallNotificationInfo == null) {
            // The participant is looked up only when an entry is created; an existing entry keeps
            // the entity it already had.
            val entity = login.userManager.getParticipantOrNull(item.callerId, item.callerOrgId);
            missedCallNotificationInfo = MissedCallNotificationInfo.toMissedCallInfo(item, entity)
            missedCallInfos[key] = missedCallNotificationInfo
        }
        missedCallNotificationInfo.missedCallCount++
        postMissedCall(missedCallNotificationInfo)
    }

    /**
     * The silent flag is passed through to create: the add paths pass false, and
     * redisplayAllNotifications passes true.
     */
    private suspend fun showNotification(missedCallInfo: MissedCallNotificationInfo, silent: Boolean) {
        // The right-hand side still refers to the class property, because the local val is not in
        // scope until this line finishes; after it, builder means the new notification builder.
        val builder = builder.create(
                "missed_calls",
                silent,
                false,
                null,
                tagger.group.MISSED_CALL,
                false
        )
        val resources = context.resources
        // -904802799 is the notification id shared by all missed call notifications
        val pendingIntent = NotificationIntentUtils.getOpenCallLogIntent(context, missedCallInfo.orgId, login.userId,
                missedCallInfo.featureService,
                NotificationId.MISSED_CALL)
        // This badge number is for this entry alone; the summary uses the total across all
        // entries.
        builder.number = missedCallInfo.missedCallCount
        builder.setContentIntent(pendingIntent)
        // Dismissing this notification fires an intent built from this entry, separate from the
        // summary's dismiss-all intent.
        builder.setDeleteIntent(
                NotificationIntentUtils.getDismissMissedCallIntent(
                        context,
                        missedCallInfo,
                        login.userId
                )
        )
        builder.setWhen(missedCallInfo.timeStamp)
        builder.setContentText(buildMissedCallNotificationString(missedCallInfo, context.resources))
        val entity = missedCallInfo.entity
        // A RosterEntry is used as is. Otherwise the participant lookup is cast to User and yields
        // null for any other type. The !! means id and orgId must be non-null whenever the entity
        // is not a RosterEntry, including when it is null.
        val userEntry = if (entity is RosterEntry) entity
        else  login.userManager.getParticipantOrNull(missedCallInfo.id!!, missedCallInfo.orgId!!) as? User
        // Call-back and message actions are added only for non-PBX entries.
        if(missedCallInfo.entity !is PBXCallEntity) {
            builder.addAction(
                R.drawable.ic_round_call, resources.getString(R.string.call_back),
                NotificationIntentUtils.getCallBackIntent(
                    context,
                    missedCallInfo, login.userId
                )
            );
            builder.addAction(
                R.drawable.add_message_white, resources.getString(com.solmero.utils.ui.R.string.message),
                NotificationIntentUtils.getOpenConversationIntentFromMissedCall(
                    context,
                    userEntry, login.userId
                )
            );
        }
        val subText = NotificationBuilderUtil.getOrgName(context, missedCallInfo.orgId, login.organizationManager)
        builder.setSubText(subText);
        // The large icon comes from getBitmap, which needs no entity.
        builder.setLargeIcon(getBitmap(missedCallInfo))

        // Each entry is posted under its own tag with the shared id, so entries appear as separate
        // notifications.
        actor.notify(builder, TTNotificationUtil.getTagForMissedCallNotificationInfo(missedCallInfo),
                NotificationId.MISSED_CALL)
    }

    /**
     * Uses the entity's avatar when one is attached, and otherwise renders from the name and
     * avatar fields stored in the entry.
     */
    private suspend fun getBitmap(missedCallInfo: MissedCallNotificationInfo): Bitmap? {
        val entity = missedCallInfo.entity
        return  if(entity != null){
            builder.avatarRenderer.getBitmap(entity, login)
        } else {
            builder.avatarRenderer.getBitmap(missedCallInfo.displayName, missedCallInfo.avatar, false);
        }
    }

    /**
     * Roster entries take priority, and participants are the fallback; the result is null when
     * neither is found.
     */
    private suspend fun getEntityForBuilder(entityId: String, orgId: String): BaseEntity? {
        var entity: BaseEntity? = login.rosterManager.getRosterEntryForInbox(entityId, orgId)
        if (entity == null)
            entity = login.userManager.getParticipantOrNull(entityId, orgId)
        return entity
    }

    /**
     * If the user never set the preference, the default is whether any organization can click to
     * call.
     */
    private fun isMissedCallNotificationEnabled() : Boolean {
        val anyOrgHasPhoneNumber: Boolean = TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(
            login.organizationManager.organizations.values,
            context
        )
        return SharedDataSaver(context).get(SharedBooleanKey.MISSED_CALL_NOTIFICATION, anyOrgHasPhoneNumber)
    }

    private fun hasVoipOrganization() : Boolean {
        return TTCallUtils.hasAtLeastOneOrgCapableOfVoip(login.organizationManager.organizations.values)
    }

    /**
     * Restoring is allowed under the same conditions that let either add overload record a call: a
     * VoIP organization, or the missed-call preference.
     */
    private fun canRestoreMissedCalls(): Boolean {
        val organizations = login.organizationManager.organizations.values
        val hasPhoneNumberOrg: Boolean = TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(organizations, context)
        if (TTCallUtils.hasAtLeastOneOrgCapableOfVoip(organizations) ||
                SharedDataSaver(context).get(SharedBooleanKey.MISSED_CALL_NOTIFICATION, hasPhoneNumberOrg)) {
            return true
        }
        return false
    }

    private suspend fun postMissedCall(missedCallInfo: MissedCallNotificationInfo) {
        // State is saved first, so the stored count already includes this call even if posting
        // throws. The summary comes last because it reads the whole map.
        saveState()
        showNotification(missedCallInfo, false)
        updateSummary()
    }

    private fun updateSummary() {
        var totalCallCount = 0
        for (missedCallNotificationInfo in missedCallInfos.values) {
            totalCallCount += missedCallNotificationInfo.missedCallCount
        }

        // An empty map cancels the summary instead of posting one with a zero count.
        if (missedCallInfos.isEmpty()) {
            actor.cancelNotifications(tagger.getSummaryMissedCall(),
                    NotificationId.MISSED_CALL);
            return;
        }

        val builder: NotificationCompat.Builder = builder.create(
                "missed_calls",
                true,
                false,
                null,
                tagger.group.MISSED_CALL,
                true
        )

        // Tapping the summary does not dismiss it.
        builder.setAutoCancel(false)
        val resources = context.resources
        // Sorts newest first and takes the first entry; the earlier empty check guarantees one
        // exists. The tap intent and timestamp follow the most recent call.
        val latestMissedCallInfo: MissedCallNotificationInfo = missedCallInfos.values.sortedWith(MissedCallNotificationInfo.NEWEST_FIRST_COMPARATOR).get(0)
        val pendingIntent = NotificationIntentUtils.getOpenCallLogIntent(context, latestMissedCallInfo.orgId, login.userId,
                latestMissedCallInfo.featureService,
                NotificationId.MISSED_CALL)
        builder.number = totalCallCount
        builder.setContentIntent(pendingIntent)
        builder.setDeleteIntent(
                NotificationIntentUtils.getDismissAllMissedCallsIntent(
                        context,
                        login.userId
                )
        )
        builder.setWhen(latestMissedCallInfo.timeStamp)
        // The title is pluralised on the total, so entries with counts 2 and 3 give 5.
        builder.setContentTitle(resources.getQuantityString(R.plurals.notification_missed_call_total_plurals,
                totalCallCount,
                totalCallCount))
        builder.setContentText(resources.getString(R.string.you_missed_calls_from_coworkers))
        actor.notify(builder, tagger.getSummaryMissedCall(),
                NotificationId.MISSED_CALL);
    }

    /**
     * Each entry's notification is cancelled before the map is cleared. saveState then sees an
     * empty map and removes the stored value.
     */
    override fun clear() {
        for (tag in missedCallInfos.keys) {
            actor.cancelNotifications(tag, NotificationId.MISSED_CALL)
        }
        missedCallInfos.clear()
        saveState()
        actor.cancelNotifications(tagger.getSummaryMissedCall(),
                NotificationId.MISSED_CALL)
    }

    /**
     * Gives the same sum as the summary's totalCallCount.
     */
    override fun getBadgeCount(): Int {
        var count = 0
        for (missedCallNotificationInfo in missedCallInfos.values) {
            count += missedCallNotificationInfo.missedCallCount
        }
        return count
    }

    override fun isEmpty(): Boolean {
        return missedCallInfos.isEmpty()
    }

    /**
     * Nothing is saved here because no entry changes; the notifications are only posted again.
     */
    override suspend fun redisplayAllNotifications() {
        if (isEmpty()) {
            return;
        }

        for (missedCallNotificationInfo in missedCallInfos.values.toList()) {
            showNotification(missedCallNotificationInfo, true)
        }
        updateSummary()
    }

    fun removeByOrgId(orgId: String) {
        // Matching keys are collected first and removed afterwards, so the map is not changed
        // while its keys are being iterated.
        val missedCallsToRemove: MutableMap<String, MissedCallNotificationInfo> = LinkedHashMap()
        for (key in missedCallInfos.keys) {
            if (missedCallInfos[key]?.orgId == orgId) {
                missedCallsToRemove[key] = missedCallInfos[key]!!
            }
        }
        if (missedCallsToRemove.keys.isNotEmpty()) {
            var summaryNeedsUpdate = false
            for (key in missedCallsToRemove.keys) {
                missedCallInfos.remove(key)
                actor.cancelNotifications(key, NotificationId.MISSED_CALL)
                summaryNeedsUpdate = true
            }
            if (summaryNeedsUpdate) {
                saveState()
                updateSummary()
            }
        }
    }

    fun removeByRosterEntry(rosterId: String, orgId: String) {
        // The tag is the two strings joined together, so roster "abc" in org "o1" gives "abco1".
        // Nothing happens unless that string is a key in the map.
        removeByTag(rosterId + orgId)
    }

    fun removeByTag(tag: String) {
        // An unknown tag leaves state, notifications and the summary untouched.
        if (missedCallInfos.remove(tag) != null) {
            saveState()
            actor.cancelNotifications(tag, NotificationId.MISSED_CALL)
            updateSummary()
        }
    }

    override suspend fun restoreState() {
        if (!canRestoreMissedCalls()) return
        val sharedPrefs = trackedNotificationSaver.get(TrackedNotificationKey.MISSED_CALL)
        // A null or empty stored value means there is nothing to restore.
        if (sharedPrefs == null || sharedPrefs.isEmpty())
            return

        // Any parse error stops the loop. Entries read before the error stay in the map, and the
        // rest are lost.
        try {
            val notificationData =  JSONArray(sharedPrefs)
            for (i in 0 until notificationData.length()) {
                val obj = notificationData.getJSONObject(i)
                val id = obj.getString("id")
                val orgId = obj.getString("organization_id")
                var entity: BaseEntity? = null
                // PBX entries are rebuilt from the saved id and number; all others look up a
                // roster entry or participant.
                if(obj.optString("type") == "PBX"){
                    entity = PBXCallEntity(obj.optString("id"), obj.optString("number"))
                } else{
                    entity = getEntityForBuilder(id, orgId)
                }
                val missedCallInfo = MissedCallNotificationInfo.fromJson(obj, entity)
                // Restored entries overwrite any existing entry with the same tag. Nothing is
                // posted or saved here.
                missedCallInfos[TTNotificationUtil.getTagForMissedCallNotificationInfo(missedCallInfo)] = missedCallInfo
            }
        } catch (e: Exception) {
            Timber.e(e, "Error restoring from sharedPrefs")
        }

    }

    override fun saveState() {
        // An empty map removes the stored value instead of saving "[]", so restoreState later
        // finds nothing.
        if (isEmpty()) {
            trackedNotificationSaver.remove(TrackedNotificationKey.MISSED_CALL)
            return
        }
        val jsonArray = JSONArray()
        for (missedCallNotificationInfo in missedCallInfos.values) {
            // An entry that fails to serialize is logged and skipped, and the others are still
            // saved.
            try {
                jsonArray.put(MissedCallNotificationInfo.toJson(missedCallNotificationInfo))
            } catch (e: JSONException) {
                Timber.e(e, "error parsing MissedCallNotificationInfo into JSON")
            }
        }
        trackedNotificationSaver.set(TrackedNotificationKey.MISSED_CALL, jsonArray.toString())
    }
}
