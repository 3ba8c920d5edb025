/*
 * Central notification coordinator: it keeps one TTNotificationManager per logged-in user,
 * rebuilding that map whenever TT emits its current logins, and sends call, voicemail, badge and
 * text-to-speech requests to those managers. All shared work runs on one background handler thread
 * through a supervised scope, so a failing task is logged without stopping the others. init must
 * run before any other member is used, because every lateinit field is assigned there and the
 * login collection that creates managers starts there.
 */
package com.solmero.notification

import android.annotation.SuppressLint
import android.content.Context
import android.os.HandlerThread
import androidx.collection.ArraySet
import androidx.core.os.HandlerCompat
import com.solmero.fcm.GenericActivityLifecycleTracker
import com.solmero.pbx.PbxLine
import com.solmero.sdk_common.data.DeviceDataSaver
import com.solmero.sdk_common.data.DeviceIntKey
import com.solmero.sdk_common.data.SharedBooleanKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedStringKey
import com.solmero.sdk_common.data.TrackedNotificationSaver
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import com.solmero.voiceassist.settings.ZebraBadgeManager
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.CallSessionExt.isEnded
import com.zebra.audio.connect.sdk.event.ButtonState
import com.zebra.audio.connect.sdk.event.ZWAButton
import com.zebra.audio.connect.sdk.event.ZWAButtonEventListener
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.android.HandlerDispatcher
import kotlinx.coroutines.android.asCoroutineDispatcher
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object TTNotificationSystem {
    // Notification work runs on its own background thread
    private val dispatcher: HandlerDispatcher = run {
        val thread = HandlerThread("TTNotificationThread", -1).apply {
            start()
        }
        val handler = HandlerCompat.createAsync(thread.looper)
        val coroutineDispatcher = handler.asCoroutineDispatcher()
        // The immediate variant runs a launched block at once when the caller is already on this
        // thread, instead of posting it to the queue again.
        coroutineDispatcher.immediate
    }

    /**
     * Catches exceptions that reach the scope without being handled and only logs them. Together
     * with the SupervisorJob, one failed task does not cancel the scope or its other tasks.
     */
    private val exceptionHandler = object : AbstractCoroutineContextElement(CoroutineExceptionHandler.Key),
        CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Timber.e(exception, "TTNotificationSystem caught exception in %s", context)
        }
    }

    private val scope = CoroutineScope(SupervisorJob() + dispatcher + exceptionHandler)

    private val tt = TT.getInstance()
    private lateinit var context: Context
    private lateinit var sharedDataSaver: SharedDataSaver
    private lateinit var deviceDataSaver: DeviceDataSaver
    private lateinit var actor: NotificationActor
    private lateinit var zebraBadgeManager: ZebraBadgeManager
    /**
     * Keyed by login userId. The whole map is replaced rather than edited in place, so readers
     * always see either the old map or the new one.
     */
    private val managersByLogin: MutableStateFlow<Map<String, TTNotificationManager>> =
        MutableStateFlow(emptyMap())

    /**
     * Keyed by (orgId, userId) and holding the ids of the rosters currently on screen. Removing a
     * roster leaves its set in the map, possibly empty, and lookups on it then return false.
     */
    private val visibleConversations: MutableMap<Pair<String, String>, ArraySet<String>> = mutableMapOf()

    const val EXTRA_REPLY = "reply"
    const val EXTRA_MUTE_TIME = "mute_time"

    const val NOTIFICATION_SYSTEM_VERSION = 6

    internal lateinit var systemState: NotificationSystemState

    internal lateinit var builder: TTNotificationBuilder

    private lateinit var onGoingCallNotificationManager: OnGoingCallNotificationManager

    private fun clearBadgeCount() {
        scope.launch {
            if (ShortcutBadger.isBadgeCounterSupported(context)) {
                ShortcutBadger.removeCount(context)
            }
        }
    }

    /**
     * Only the listed notification ids trigger a recount. Any other id is ignored, so the launcher
     * badge is not recomputed on every notification change.
     */
    internal fun updateBadgeCountIfNecessary(notificationId: Int) {
        when (notificationId) {
            NotificationId.CLINICAL_ALERT,
            NotificationId.MISSED_CALL,
            NotificationId.ESCALATIONS,
            NotificationId.PRIORITY,
            NotificationId.MESSAGES,
            NotificationId.MENTION -> updateBadgeCount()
        }
    }

    private fun updateBadgeCount() {
        if (!ShortcutBadger.isBadgeCounterSupported(context)) {
            return
        }

        // Sums badgeCount over every sub-manager of every login. For example, one login with
        // sub-manager counts 3 and 1 plus another with 2 gives a badge of 6.
        val addUp = managersByLogin.value.values.sumOf { notificationManager ->
            notificationManager.subManagers.all.sumOf { it.badgeCount }
        }

        ShortcutBadger.applyCount(context, addUp)
    }

    fun updateVoiceMailMessages(map: Map<PbxLine, Int>) {
        managersByLogin.value.forEach { (userId, manager) ->
            updateVoiceMailForManager(map, userId, manager)
        }
    }

    private fun updateVoiceMailForManager(
        map: Map<PbxLine, Int>,
        userId: String,
        manager: TTNotificationManager
    ) {
        manager.runInScope {
            // The elvis operator binds tighter than ==, so a line without its own userId is
            // matched against the stored last user token. For a null userId and a token "u1", only
            // the manager for "u1" receives that line.
            map.filter { (pbxLine, _) -> pbxLine.userId ?: sharedDataSaver.get(SharedStringKey.LAST_USER_TOKEN) == userId }
                .mapKeys { (pbxLine, _) -> pbxLine.sipAddress }
                .let { filtered ->
                    subManagers.voiceMail.updateAll(filtered)
                }
        }
    }

    /**
     * Collects the logins emitted by TT: creates a [TTNotificationManager] for each new [Login]
     * and removes the managers of logins that are gone.
     */
    private class LoginsCollector(private val context: Context) : FlowCollector<Map<String, Login>> {
        override suspend fun emit(value: Map<String, Login>) = collectLogins(value)

        /**
         * Runs in three steps. Managers whose login is gone are closed and cleared. Missing
         * managers are then created. The new map is published before any redisplay, so managerFor
         * and runFor already find the new managers.
         */
        private suspend fun collectLogins(loginsMap: Map<String, Login>) {
            val newManagers = managersByLogin.value.toMutableMap()
            val createdNotificationManagers = mutableListOf<TTNotificationManager>()

            for (userId in newManagers.keys.toList()) {
                if (userId !in loginsMap) {
                    newManagers.remove(userId)?.let {
                        it.close()
                        it.clear()
                        updateBadgeCount()
                    }
                }
            }

            // Read before any new manager is created, so it reflects only what was showing
            // beforehand.
            val activeNotification = actor.hasActiveNotifications

            loginsMap.values.forEach { newLogin ->
                if (newManagers.containsKey(newLogin.userId).not()) {
                    val newManager =
                        TTNotificationManager(
                            context,
                            TTNotificationSystem,
                            newLogin,
                            builder,
                            actor,
                            dispatcher
                        ).apply {
                            // restore must come before migration, so that the legacy data being
                            // migrated is already loaded, and event registration comes last.
                            restore()
                            migrateToCurrentVersion(this)
                            registerForEvents()
                        }
                    newManagers[newLogin.userId] = newManager
                    createdNotificationManagers += newManager
                }
            }

            managersByLogin.value = newManagers

            createdNotificationManagers.forEach {
                // Redisplay happens only when the new manager has stored items and nothing was
                // already showing. This avoids rebuilding notifications that are still on screen.
                if (!it.subManagers.isEmpty() && !activeNotification) {
                    it.redisplayAllNotifications()
                    updateBadgeCount()
                }
            }
        }
    }

    /**
     * The stored version is per device, not per login. The first manager created after an upgrade
     * migrates, and any later one sees the new version and returns. For example, with a stored 4,
     * legacy messages are migrated from 4, unsupported channels are removed, and 6 is saved.
     */
    private fun migrateToCurrentVersion(manager: TTNotificationManager) {
        val previousVersion = deviceDataSaver.get(DeviceIntKey.NOTIFICATION_SYSTEM_VERSION)

        if (previousVersion >= NOTIFICATION_SYSTEM_VERSION) return

        manager.migrateLegacyMessages(previousVersion)
        actor.channelManager.removeUnsupportedChannels(previousVersion)

        deviceDataSaver.set(DeviceIntKey.NOTIFICATION_SYSTEM_VERSION, NOTIFICATION_SYSTEM_VERSION)
    }

    /**
     * Order matters here. context and the savers are needed by systemState and builder, actor
     * needs both plus the scope, and login collection starts last because LoginsCollector uses
     * builder and actor.
     */
    fun init(context: Context, genericActivityLifecycleTracker: GenericActivityLifecycleTracker) {
        this.context = context.applicationContext
        sharedDataSaver = SharedDataSaver(context)
        deviceDataSaver = DeviceDataSaver(context)
        systemState = NotificationSystemState(genericActivityLifecycleTracker, sharedDataSaver)
        builder = TTNotificationBuilder(context)
        actor = NotificationActor(context, systemState, sharedDataSaver, builder, scope, ::updateBadgeCountIfNecessary)
        // Throws if ZebraBadgeManager has no instance yet, so that instance must exist before init
        // is called.
        zebraBadgeManager = ZebraBadgeManager.instance!!
        zebraBadgeManager.addButtonEventListener(object : ZWAButtonEventListener {
            override fun onButtonEvent(button: ZWAButton, state: ButtonState) {
                // Only a press of P2 stops speech. Other buttons and other states are ignored.
                if (button == ZWAButton.P2 && state == ButtonState.PRESS) {
                    stopAllTextToSpeech()
                }
            }
        })

        onGoingCallNotificationManager = OnGoingCallNotificationManager(context, builder, actor)

        tt.logins.collectIn(scope, LoginsCollector(context))
    }

    fun clearAll() {
        // Clearing runs inside the scope, so it is ordered with the other notification work on the
        // same thread.
        scope.launch {
            actor.clear()
            managersByLogin.value.forEach { (_, notificationManager) ->
                notificationManager.clear()
            }
            clearBadgeCount()
            TrackedNotificationSaver(context, "").clear()
        }
    }

    fun redisplayAllNotifications() {
        managersByLogin.value.forEach { (_, notificationManager) ->
            notificationManager.runInScope {
                redisplayAllNotifications()
            }
        }
    }

    fun redisplayUnreadNotifications() {
        managersByLogin.value.forEach { (_, notificationManager) ->
            notificationManager.runInScope {
                subManagers.unreadRosterEntry.redisplayAllNotifications()
            }
        }
    }

    fun stopAllTextToSpeech() {
        managersByLogin.value.forEach { (_, notificationManager) ->
            notificationManager.runInScope {
                stopTextToSpeech()
            }
        }
    }

    /**
     * The same roster can be visible for several (org, user) pairs at once. Adding a duplicate
     * leaves the set unchanged.
     */
    fun addCurrentVisibleConversation(rosterId: String, orgId: String, userId: String) {
        val key = orgId to userId
        visibleConversations.getOrPut(key) { ArraySet() }.add(rosterId)
    }

    fun removeCurrentVisibleConversation(rosterId: String, orgId: String, userId: String) {
        val key = orgId to userId

        visibleConversations[key]?.remove(rosterId)
    }

    fun isCurrentVisibleConversation(rosterEntry: RosterEntry, userId: String): Boolean {
        val key = rosterEntry.orgId to userId

        // The comparison with true turns a missing key into false instead of null.
        return visibleConversations[key]?.contains(rosterEntry.id) == true
    }

    fun managerFor(loginId: String): TTNotificationManager? = managersByLogin.value[loginId]

    /**
     * Returns null and runs nothing when no manager exists for loginId.
     */
    fun runFor(loginId: String, block: suspend TTNotificationManager.() -> Unit) =
        managerFor(loginId)?.runInScope(block)

    fun removeOngoingCallNotification(localId: String) {
        scope.launch {
            onGoingCallNotificationManager.removeOngoingCallNotification(localId)
        }
    }

    fun showIncomingCallNotification(callSession: CallSession) {
        scope.launch {
            onGoingCallNotificationManager.buildAndShowOnGoingCallNotification(callSession)
        }
    }

    fun updateCallNotification(callSession: CallSession) {
        // An ended session removes its notification by localId. Any other state shows the
        // ongoing-call notification or updates it.
        if (callSession.isEnded) {
            removeOngoingCallNotification(callSession.callInfo.localId)
        } else {
            showIncomingCallNotification(callSession)
        }
    }

    fun showMissedCallNotification(callInfo: VoipCallInfo, baseEntity: BaseEntity?) {
        // The setting is on unless it has been explicitly turned off. If no manager exists for
        // callInfo.loginId, the missed call is dropped without any notification.
        if (sharedDataSaver.get(SharedBooleanKey.MISSED_CALL_NOTIFICATION, true)) {
            scope.launch {
                val currentManager = managersByLogin.value[callInfo.loginId]
                currentManager?.subManagers?.missedCall?.add(callInfo, baseEntity)
            }
        }
    }

}
