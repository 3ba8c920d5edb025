/*
 * Keeps a map of missed-call entries keyed by notification tag, posts one notification per entry
 * plus a grouped summary, and persists the map as a JSON array under "missed_call_info". Each add
 * overload stores an entry under its tag and bumps its count, then calls updateNotifications,
 * which saves state before posting. The overload taking only call info always replaces the entry;
 * the other two reuse an existing one. Removal methods cancel notifications by map key, then save
 * and refresh the summary, which cancels itself once the map is empty. restoreState rebuilds the
 * map from storage without posting anything; redisplayAllNotifications posts it.
 */
package com.solmero.notification

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.res.Resources
import android.os.Build
import androidx.annotation.RequiresApi
import androidx.annotation.WorkerThread
import androidx.collection.ArrayMap
import androidx.collection.ArraySet
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.ttandroid.PBXCallEntity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.org.OrganizationManager
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.voip.VoIPManager
import com.solmero.voip.states.CallPresenterUtils
import com.solmero.voip.states.CallType
import java.util.Collections
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

class MissedCallNotificationSubManager(private val context: Context) : NotificationSubManager {

    /**
     * Keys are tags from TTNotificationUtil. clear and both remove methods cancel notifications by
     * these keys, while showMissedCallNotification posts under the tag derived from the info
     * itself.
     */
    private val missedCallInfos = ArrayMap<String, MissedCallNotificationInfo>()

    /**
     * Builds and posts the notification for one entry in the "missed_calls" channel and the shared
     * group. Tapping opens the call log for the entry's org, and dismissing sends a per-entry
     * dismiss intent.
     */
    @WorkerThread
    private fun showMissedCallNotification(info: MissedCallNotificationInfo, alert: Boolean) {
        val manager = TTNotificationManager
        val builder = manager.createNotificationBuilder("missed_calls", false, alert, null, "missed_call_group_key", false)
        val resources = context.resources
        val intent = NotificationIntentUtils.getOpenCallLogIntent(context, info.orgId, info.featureService)

        builder.setNumber(info.missedCallCount)
        builder.setContentIntent(intent)
        builder.setDeleteIntent(NotificationIntentUtils.getDismissMissedCallIntent(context, info))
        builder.setWhen(info.timeStamp)
        builder.setContentText(buildMissedCallNotificationString(info, resources))

        // A RosterEntry entity is used as is. Otherwise the user is fetched synchronously by id
        // and orgId, and both must be non-null or the !! throws. The lookup runs even for PBX
        // entries, though its result only feeds the message action.
        val entity = if (info.entity is RosterEntry) info.entity as RosterEntry else TT.getInstance().userManager.getUserSync(info.id!!, info.orgId!!)
        // PBX entries get no call-back or message actions.
        if (info.entity !is PBXCallEntity) {
            builder.addAction(R.drawable.ic_round_call, resources.getString(R.string.call_back), NotificationIntentUtils.getCallBackIntent(context, info))
            builder.addAction(R.drawable.add_message_white, resources.getString(R.string.message), NotificationIntentUtils.getOpenConversationIntentFromMissedCall(context, entity))
        }
        builder.setSubText(NotificationBuilderUtil.getOrgName(context, info.orgId))
        builder.setLargeIcon(loadLargeIcon(info))

        manager.notifyNotificationManager(builder, TTNotificationUtil.getTagForMissedCallNotificationInfo(info), NotificationId.MISSED_CALL)
    }

    /**
     * State is saved first, so storage already holds the new count when the notifications go out.
     * Callers pass alert as "more than one entry". With one entry, only that entry's notification
     * is posted, silently, and no summary is shown. With two or more, the new entry alerts and the
     * summary is reposted silently with the new total.
     */
    private fun updateNotifications(info: MissedCallNotificationInfo, alert: Boolean) {
        saveState()
        if (alert) {
            showMissedCallNotification(info, true)
            showSummaryNotification(false)
        } else {
            showMissedCallNotification(info, false)
        }
    }

    private fun showSummaryNotification(alert: Boolean) {
        // This is how removals tear the summary down. A single remaining entry still gets a
        // summary below.
        if (missedCallInfos.isEmpty()) {
            TTNotificationManager.cancelNotifications("missed_call_summary", NotificationId.MISSED_CALL)
            return
        }

        val manager = TTNotificationManager
        val builder = manager.createNotificationBuilder("missed_calls", false, alert, null, "missed_call_group_key", true)
        builder.setAutoCancel(false)
        val resources = context.resources

        val infos = ArrayList(missedCallInfos.values)
        // The newest entry supplies the summary's click target, timestamp and large icon.
        Collections.sort(infos, MissedCallNotificationInfo.NEWEST_FIRST_COMPARATOR)

        val info = infos[0]

        // The total is summed over all entries. For example, counts of 2 and 3 give 5 for the
        // badge number and the plural title.
        var missedCallCount = 0
        for (notificationInfo in infos) {
            missedCallCount += notificationInfo.missedCallCount
        }
        val intent: PendingIntent? = NotificationIntentUtils.getOpenCallLogIntent(context, info.orgId, info.featureService)

        builder.setNumber(missedCallCount)
        builder.setContentIntent(intent)
        builder.setDeleteIntent(NotificationIntentUtils.getDismissAllMissedCallsIntent(context))
        builder.setWhen(info.timeStamp)
        val title = resources.getQuantityString(R.plurals.notification_missed_call_total_plurals, missedCallCount, missedCallCount)
        builder.setContentTitle(title)
        builder.setContentText(resources.getString(R.string.you_missed_calls_from_coworkers))
        val style = NotificationCompat.InboxStyle()
        style.setBigContentTitle(title)
        // One inbox line per entry, newest first, in the same wording as the per-entry
        // notification.
        for (notificationInfo in infos) {
            style.addLine(buildMissedCallNotificationString(notificationInfo, resources))
        }
        builder.setStyle(style)
        builder.setLargeIcon(loadLargeIcon(info))

        manager.notifyNotificationManager(builder, "missed_call_summary", NotificationId.MISSED_CALL)
    }

    /**
     * Uses the entity's avatar when an entity is known. Otherwise it renders from the stored
     * display name and avatar.
     */
    private fun loadLargeIcon(info: MissedCallNotificationInfo) =
            if (info.entity != null) {
                TTNotificationManager.avatarBitmapRenderer.getBitmap(info.entity!!)
            } else {
                val bitmapRenderer = TTNotificationManager.avatarBitmapRenderer
                bitmapRenderer.getBitmap(info.displayName, info.avatar, false)
            }

    /**
     * Returns null without an org id. Otherwise it tries the roster entry first and falls back to
     * a synchronous participant lookup.
     */
    private fun resolveEntity(participantId: String, info: VoIPManager.CallInfo): BaseEntity? {
        val orgId = info.orgId ?: return null
        return TT.getInstance().rosterManager.getRosterEntryForInbox(participantId, orgId)
                ?: TT.getInstance().userManager.getParticipantSync(participantId, orgId)
    }

    /**
     * Initializes the organization manager on demand. An init failure counts as having no
     * VoIP-capable org.
     */
    private fun hasVoipOrganization(): Boolean {
        val organizationManager = TT.getInstance().organizationManager
        if (!organizationManager.isInitialized) {
            try {
                organizationManager.initOrganizationsManager()
            } catch (e: TTException) {
                Timber.e(e, "Couldn't init org manager")
                return false
            }

        }
        return TTCallUtils.hasAtLeastOneOrgCapableOfVoip(organizationManager.organizations.values)
    }

    /**
     * Uses the same on-demand init as above. Failure returns false, which makes restoreState skip
     * restoring.
     */
    private fun isMissedCallNotificationAllowed(): Boolean {
        val organizationManager = TT.getInstance().organizationManager
        if (!organizationManager.isInitialized) {
            try {
                organizationManager.initOrganizationsManager()
            } catch (e: TTException) {
                Timber.e(e, "Couldn't init org manager")
                return false
            }

        }
        val organizations = organizationManager.organizations.values
        val hasAtLeastOneOrgCapableOfClickToCall = TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(organizations, context)
        val hasAtLeastOneOrgCapableOfVoip = TTCallUtils.hasAtLeastOneOrgCapableOfVoip(organizations)
        // always allowed with voip; otherwise the stored setting applies, defaulting to on when click-to-call is available
        return hasAtLeastOneOrgCapableOfVoip ||
                TTDataSaverUtil.getInstance().getBoolean("missed_call_notification_key", hasAtLeastOneOrgCapableOfClickToCall)
    }

    /**
     * Always builds a fresh entry and overwrites any entry under the same tag, so an earlier count
     * is not carried over. Unlike the other overloads, nothing here checks org capability or the
     * user setting.
     */
    fun add(callInfo: VoIPManager.CallInfo) {
        val info = MissedCallNotificationInfo.Builder()
                .setId(callInfo.callerId)
                .setDisplayName(CallPresenterUtils.getUsernameFromSipAddress(callInfo.displayName))
                .setOrgId(callInfo.orgId)
                .setTimestamp(System.currentTimeMillis())
                .build()

        // Incrementing after insertion still updates the stored entry, since the map holds the
        // same object.
        missedCallInfos[TTNotificationUtil.getTagForCallInfo(callInfo)] = info

        info.missedCallCount = info.missedCallCount + 1

        updateNotifications(info, missedCallInfos.size > 1)
    }

    /**
     * Per-entry notifications are cancelled before the map is cleared, because their tags come
     * from its keys. Stored JSON is left as is until the next saveState.
     */
    override fun clear() {
        for (tag in missedCallInfos.keys) {
            TTNotificationManager.cancelNotifications(tag, NotificationId.MISSED_CALL)
        }
        missedCallInfos.clear()
        TTNotificationManager.cancelNotifications("missed_call_summary", NotificationId.MISSED_CALL)
    }

    /**
     * Sums the per-entry counts, matching the summary total.
     */
    override val badgeCount: Int get() {
        var badgeCount = 0
        for (info in missedCallInfos.values) {
            badgeCount += info.missedCallCount
        }
        return badgeCount
    }

    /**
     * Creates the "missed_calls" channel used by both builders, placed in the given channel group.
     * It requires API 26 or higher.
     */
    @RequiresApi(Build.VERSION_CODES.O)
    override fun initNotificationChannels(notificationManager: NotificationManager, channelGroupId: String?) {
        val channel = TTNotificationUtil.createDefaultNotificationChannel(context, "missed_calls", R.string.notification_channel_missed_calls)
        channel.group = channelGroupId
        notificationManager.createNotificationChannel(channel)
    }

    override fun isEmpty() = missedCallInfos.isEmpty()

    /**
     * Every entry is reposted with alerts. The summary is reposted only when there is more than
     * one entry, matching updateNotifications.
     */
    override fun redisplayAllNotifications() {
        if (!isEmpty()) {
            for (missedCallInfo in missedCallInfos.values) {
                showMissedCallNotification(missedCallInfo, true)
            }
            if (missedCallInfos.size > 1) {
                showSummaryNotification(true)
            }
        }
    }

    /**
     * Matching tags are collected first, so the map is not modified while it is being iterated.
     * Nothing happens when no entry matches the org.
     */
    fun removeByOrgId(orgId: String) {
        val tagsToRemove = ArraySet<String>()
        for ((tag, value) in missedCallInfos) {
            if (orgId == value.orgId) {
                tagsToRemove.add(tag)
            }
        }
        if (!tagsToRemove.isEmpty()) {
            for (tag in tagsToRemove) {
                missedCallInfos.remove(tag)
                TTNotificationManager.cancelNotifications(tag, NotificationId.MISSED_CALL)
            }
            saveState()
            // Reposts the summary with the remaining entries, or cancels it if none are left.
            showSummaryNotification(true)
        }
    }

    /**
     * Does nothing for an unknown tag. Otherwise it saves, cancels that notification and refreshes
     * or cancels the summary.
     */
    fun removeByTag(tag: String) {
        val removed = missedCallInfos.remove(tag)
        if (removed != null) {
            saveState()
            TTNotificationManager.cancelNotifications(tag, NotificationId.MISSED_CALL)
            showSummaryNotification(true)
        }
    }

    override fun restoreState() {
        // If missed call notifications are off, don't bother
        if (!isMissedCallNotificationAllowed()) {
            return
        }

        // A missing or empty string leaves the map unchanged. The do-while only runs when the
        // array has at least one element.
        val json = TTDataSaverUtil.getInstance().getString("missed_call_info")
        if (json != null && !json.isEmpty()) {
            try {
                val jsonArray = JSONArray(json)
                val length = jsonArray.length()
                if (length > 0) {
                    var i = 0
                    do {
                        val infoJson = jsonArray.getJSONObject(i)
                        val id = infoJson.getString("id")
                        val orgId = infoJson.getString("organization_id")
                        val entity: BaseEntity?
                        val callType = infoJson.getString("type")

                        // PBX entries rebuild their entity from the stored id and number. Other
                        // entries are resolved from the roster first, then by a synchronous
                        // participant lookup.
                        entity = if (callType == CallType.PBX.name) {
                            PBXCallEntity(infoJson.optString("id"), infoJson.optString("number"))
                        } else {
                            TT.getInstance().rosterManager.getRosterEntryForInbox(id, orgId)
                                    ?: TT.getInstance().userManager.getParticipantSync(id, orgId)
                        }
                        val info = MissedCallNotificationInfo.fromJson(infoJson, entity)
                        // Restored entries are keyed by the tag derived from the info, not from
                        // call info.
                        missedCallInfos[TTNotificationUtil.getTagForMissedCallNotificationInfo(info)] = info
                        i++
                    } while (i < length)
                }
            } catch (e: Exception) {
                Timber.e(e, "Error restoring from sharedPrefs")
            }
        }
    }

    /**
     * An empty map removes the stored key rather than writing an empty array. An entry that fails
     * to serialize is skipped, and the rest are still saved.
     */
    override fun saveState() {
        if (isEmpty()) {
            TTDataSaverUtil.getInstance().remove("missed_call_info")
            return
        }
        val jsonArray = JSONArray()
        val missedCallInfos = missedCallInfos.values
        for (info in missedCallInfos) {
            try {
                info.let { jsonArray.put(MissedCallNotificationInfo.toJson(it)) }
            } catch (e: JSONException) {
                Timber.e(e, "error parsing MissedCallNotificationInfo into JSON")
            }
        }

        TTDataSaverUtil.getInstance().putString("missed_call_info", jsonArray.toString())
    }

    /**
     * Returns early unless some org supports VoIP or the entity is a PBX call. For an existing
     * entry, only the count changes and the passed entity is ignored.
     */
    fun add(callInfo: VoIPManager.CallInfo, entity: BaseEntity?) {
        if (!hasVoipOrganization() && entity !is PBXCallEntity) {
            return
        }
        // TODO: make a new extension function for this?
        var info = missedCallInfos[TTNotificationUtil.getTagForCallInfo(callInfo)]
        val call = callInfo.groupId
        // A non-empty groupId becomes the entry id, so missed group calls are recorded under the
        // group. Otherwise the caller id is used.
        var participant = if (call.isNullOrEmpty()) callInfo.callerId else callInfo.groupId
        if (info == null) {
            // A missing entity is resolved only for non-PBX calls, and that path requires a
            // non-null participant.
            val entityToUse = if (callInfo.callType != CallType.PBX && entity == null) resolveEntity(participant!!, callInfo) else entity
            val builder = MissedCallNotificationInfo.Builder().setId(participant)
                    .setDisplayName(if (entity?.displayName.isNullOrEmpty()) {callInfo.displayName } else { entity?.displayName })
                    .setOrgId(callInfo.orgId)
                    .setTimestamp(System.currentTimeMillis())
                    .setEntity(entityToUse)
            if (entity is PBXCallEntity) builder.setType(CallType.PBX.name)
            // Non-PBX entries must carry a feature service, or the !! throws. The feature service
            // later chooses the call-log intent.
            if (entity !is  PBXCallEntity) builder.setFeatureService(callInfo.featureService!!)
            info = builder.build()

            missedCallInfos[TTNotificationUtil.getTagForCallInfo(callInfo)] = info
        }

        info.missedCallCount = info.missedCallCount + 1
        updateNotifications(info, missedCallInfos.size > 1)
    }

    /**
     * Gated only by the user setting, defaulting to whether click-to-call is available. The
     * timestamp comes from the call data, not the current time.
     */
    fun add(item: IncomingProxyCallHandler.CallData) {
        if (!isMissedCallNotificationEnabledForCall(context)) {
            return
        }
        val tag = TTNotificationUtil.getTagForCallData(item)
        var info = missedCallInfos[tag]
        if (info == null) {
            info = MissedCallNotificationInfo.Builder()
                    .setId(item.callerId)
                    .setDisplayName(item.callerDisplayName)
                    .setOrgId(item.callerOrgId)
                    .setTimestamp(item.timestamp)
                    .setAvatar(item.callerAvatar)
                    .setEntity(TT.getInstance().userManager.getParticipantSync(item.callerId, item.callerOrgId))
                    .build()

            missedCallInfos[tag] = info
        }

        info.missedCallCount = info.missedCallCount + 1

        updateNotifications(info, missedCallInfos.size > 1)
    }

    companion object {
        @JvmStatic
        fun buildMissedCallNotificationString(missedCallNotificationInfo: MissedCallNotificationInfo, resources: Resources): String {
            return resources.getQuantityString(R.plurals.notification_missed_call_plurals, missedCallNotificationInfo.missedCallCount, missedCallNotificationInfo.missedCallCount, missedCallNotificationInfo.displayName)
        }

        @JvmStatic
        fun isMissedCallNotificationEnabledForCall(context: Context, organizationManager: OrganizationManager = TT.getInstance().organizationManager): Boolean {
            if (!organizationManager.isInitialized) {
                try {
                    organizationManager.initOrganizationsManager()
                } catch (e: TTException) {
                    Timber.e(e, "Couldn't init org manager")
                    return false
                }

            }
            val orgCapableOfClickToCall = TTCallUtils.hasAtLeastOneOrgCapableOfClickToCall(organizationManager.organizations.values, context)
            // if the setting hasn't been set, default to on when an org supports click-to-call
            return TTDataSaverUtil.getInstance().getBoolean("missed_call_notification_key", orgCapableOfClickToCall)
        }
    }
}
