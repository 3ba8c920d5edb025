/*
 * Posts and clears every notification of the signed-in user. It listens to the SDK's pubsub
 * (pushes, new messages, status changes) and its event flow (conversation updates and removals),
 * keeps one notification per conversation with unread messages plus a summary, and hands the
 * other kinds to the sub-managers: priority, patient care, clinical alerts, escalations, waiting
 * room and missed calls. Posting runs on one background handler thread. init must run once, from
 * the Application, before any other member is used.
 */
package com.solmero.notification

import android.annotation.SuppressLint
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import androidx.core.app.NotificationCompat
import androidx.core.app.RemoteInput
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.gcm.GenericActivityLifecycleTracker
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.gcm.TTGcm
import com.solmero.ttandroid.mute.MuteProcessor
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.utils.TTConstants
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.ui.AvatarBitmapRenderer
import com.solmero.voip.VoIPManager
import com.solmero.voip.states.CallPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import me.leolin.shortcutbadger.ShortcutBadger
import org.json.JSONArray
import timber.log.Timber

@SuppressLint("StaticFieldLeak")
object TTNotificationManager : TTPubSub.Listener {

    private const val MESSAGE_NOTIFICATION_ID = 12245589
    private const val MESSAGE_SUMMARY_TAG = "message_summary"
    private const val MESSAGE_GROUP = "group_messages"
    private const val OTHER_NOTIFICATION_ID = 663207
    private const val ROLE_NOTIFICATION_ID = 13242861
    private const val ROLE_NOTIFICATION_TAG = "role_opt"
    private const val TEAM_REQUEST_NOTIFICATION_ID = -900216303
    private const val REG_FAILED_NOTIFICATION_ID = 5513
    private const val CALL_NOTIFICATION_ID = 3303
    private const val EXTRA_MUTE_TIME = "mute_time"

    private val listenedEventNames = arrayOf(
        "TT.fcmPushNotificationReceived",
        "TT.messageAdded",
        "TT.messageStatusUpdated",
        "missed_calls_seen",
        "incoming_proxy_call",
    )

    lateinit var context: Context
        private set
    private lateinit var activityTracker: GenericActivityLifecycleTracker
    private lateinit var notificationManager: NotificationManager

    lateinit var avatarBitmapRenderer: AvatarBitmapRenderer
        private set

    private lateinit var priorityNotificationSubManager: PriorityNotificationSubManager
    private lateinit var patientCareNotificationSubManager: PatientCareNotificationSubManager
    private lateinit var clinicalAlertNotificationSubManager: ClinicalAlertNotificationSubManager
    private lateinit var escalationSubManager: EscalationSubManager
    private lateinit var vwrSubManager: VwrSubManager
    private lateinit var missedCallNotificationSubManager: MissedCallNotificationSubManager
    private lateinit var subManagers: List<NotificationSubManager>

    private val mainHandler = Handler(Looper.getMainLooper())
    private val notificationHandler: Handler by lazy {
        Handler(HandlerThread("TTNotificationThread").apply { start() }.looper)
    }

    /**
     * Conversations shown with an unread-messages notification, keyed by their tag (id + orgId),
     * with the newest message body shown for each.
     */
    private val unreadRosterEntries = LinkedHashMap<String, RosterEntry>()
    private val unreadMessageBodies = HashMap<String, String?>()

    /**
     * Conversations on screen, as tags. New messages in them post no notification.
     */
    private val visibleConversations = HashSet<String>()

    fun init(context: Context, activityTracker: GenericActivityLifecycleTracker) {
        this.context = context.applicationContext
        this.activityTracker = activityTracker
        notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val iconSize = context.resources.getDimensionPixelSize(android.R.dimen.notification_large_icon_height)
        avatarBitmapRenderer = AvatarBitmapRenderer(this.context, iconSize, iconSize)

        priorityNotificationSubManager = PriorityNotificationSubManager(this.context)
        patientCareNotificationSubManager = PatientCareNotificationSubManager(this.context)
        clinicalAlertNotificationSubManager = ClinicalAlertNotificationSubManager(this.context)
        escalationSubManager = EscalationSubManager(this.context)
        vwrSubManager = VwrSubManager(this.context)
        missedCallNotificationSubManager = MissedCallNotificationSubManager(this.context)
        subManagers = listOf(
            priorityNotificationSubManager,
            patientCareNotificationSubManager,
            clinicalAlertNotificationSubManager,
            escalationSubManager,
            vwrSubManager,
            missedCallNotificationSubManager,
        )

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            initNotificationChannels()
        }
        subManagers.forEach { it.restoreState() }
        restoreState()

        TT.getInstance().ttPubSub.addListeners(this, *listenedEventNames)
        collectConversationEvents()
    }

    private fun initNotificationChannels() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) return
        val groupId = "messages"
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(groupId, context.getString(R.string.notification_channel_group_messages))
        )
        notificationManager.createNotificationChannel(
            TTNotificationUtil.createDefaultNotificationChannel(context, "unread_messages", R.string.new_message)
        )
        notificationManager.createNotificationChannel(
            TTNotificationUtil.createDefaultNotificationChannel(context, "other", R.string.notification_channel_other)
        )
        notificationManager.createNotificationChannel(
            TTNotificationUtil.createDefaultNotificationChannel(context, "ongoing_calls", R.string.notification_channel_ongoing_calls)
        )
        subManagers.forEach { it.initNotificationChannels(notificationManager, groupId) }
    }

    private fun collectConversationEvents() {
        CoroutineScope(SupervisorJob() + Dispatchers.IO).launch {
            TT.getInstance().eventsManager.eventsFlow.collect { event ->
                when (event) {
                    is ConversationAddedEvent -> runOnNotificationHandler { escalationSubManager.addRosterEntry(event.rosterEntry) }
                    is ConversationUpdatedEvent -> runOnNotificationHandler { onConversationUpdated(event.rosterEntry) }
                    is ConversationRemovedEvent -> runOnNotificationHandler { removeRosterEntry(event.rosterEntry) }
                }
            }
        }
    }

    fun runOnMainHandler(block: () -> Unit) {
        mainHandler.post { block() }
    }

    fun runOnNotificationHandler(block: () -> Unit) {
        notificationHandler.post { block() }
    }

    /**
     * True while one of the app's screens is started.
     */
    fun isInApp(): Boolean = !activityTracker.isBackgrounded()

    /**
     * In the app, new messages post silently unless the user keeps in-app alerts on (the default).
     */
    private fun isSilentInApp(): Boolean =
        isInApp() && !TTDataSaverUtil.getInstance().getBoolean(TTDataSaverUtil.ENABLE_IN_APP_ALERTS_KEY, true)

    /**
     * A push intent carries the sender's sound settings (TTGcm puts them): a push with
     * notifications off posts silently, and its vibration follows the push.
     */
    fun createNotificationBuilder(
        channelId: String,
        isPriority: Boolean,
        silent: Boolean,
        intent: Intent?,
        groupId: String?,
        isGroupSummary: Boolean,
    ): NotificationCompat.Builder {
        val pushSilent = intent != null && !intent.getBooleanExtra(TTGcm.NOTIFICATION_FLAG, true)
        val builder = TTNotificationUtil.createDefaultNotificationBuilder(
            context, channelId, isPriority, isInApp(), silent || pushSilent, groupId, isGroupSummary
        )
        if (intent != null && !silent && !pushSilent && intent.hasExtra(TTGcm.VIBRATE_FLAG)) {
            builder.setVibrate(
                TTNotificationUtil.getVibrateSetting(
                    context, intent.getBooleanExtra(TTGcm.VIBRATE_FLAG, false), intent.getStringExtra(TTGcm.RINGTONE)
                )
            )
        }
        return builder
    }

    /**
     * Posts the notification. With overrideSilentMode, a sounding notification is also played on
     * the alarm stream while the device's ringer is silent or on vibrate.
     */
    @JvmOverloads
    fun notifyNotificationManager(
        builder: NotificationCompat.Builder,
        tag: String?,
        id: Int,
        overrideSilentMode: Boolean = false,
    ) {
        val notification = builder.build()
        notificationManager.notify(tag, id, notification)
        if (overrideSilentMode && !TTNotificationUtil.isNotificationSilent(notification)) {
            val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
            if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
                val sound = TTNotificationUtil.getNotificationSound(notificationManager, notification)
                if (sound != null) {
                    RingtoneManager.getRingtone(context, sound)?.apply {
                        audioAttributes = AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_ALARM).build()
                        play()
                    }
                }
            }
        }
        updateBadgeCount()
    }

    fun cancelNotifications(tag: String?, id: Int) {
        notificationManager.cancel(tag, id)
        updateBadgeCount()
    }

    private fun updateBadgeCount() {
        val count = unreadRosterEntries.values.sumOf { it.unreadCount } + subManagers.sumOf { it.badgeCount }
        if (count > 0) {
            ShortcutBadger.applyCount(context, count)
        } else {
            ShortcutBadger.removeCount(context)
        }
    }

    override fun onEventReceived(event: String, payload: Any?) {
        when (event) {
            "TT.fcmPushNotificationReceived" -> runOnNotificationHandler { handlePush(payload as Intent) }
            "TT.messageAdded" -> runOnNotificationHandler { onMessageAdded(payload as Message) }
            "TT.messageStatusUpdated" -> runOnNotificationHandler { onMessageStatusUpdated(payload as Message) }
            "incoming_proxy_call" -> {
                val callData = payload as IncomingProxyCallHandler.CallData
                if (callData.isMissedCall) {
                    runOnNotificationHandler { missedCallNotificationSubManager.add(callData) }
                }
            }
            "missed_calls_seen" -> runOnNotificationHandler {
                val conversation = payload as? kotlin.Pair<*, *>
                if (conversation == null) {
                    missedCallNotificationSubManager.clear()
                } else {
                    missedCallNotificationSubManager.removeByTag("${conversation.first}${conversation.second}")
                }
            }
        }
    }

    private fun isMessageNotifiable(message: Message): Boolean {
        return !message.isMine && !message.isRead &&
            !synchronized(visibleConversations) {
                visibleConversations.contains(TTNotificationUtil.getTagForRosterEntryFromMessage(message))
            }
    }

    private fun onMessageAdded(message: Message) {
        if (!isMessageNotifiable(message)) return
        val rosterEntry = TT.getInstance().rosterManager
            .getRosterEntryForInbox(message.rosterId, message.rosterOrganizationId) ?: return
        val isPriority = message.priority == 1
        if (IsNotifiableUtil.skipNotificationForEntry(isPriority, rosterEntry)) return
        when {
            message.getClinicalAlertMetadata() != null -> clinicalAlertNotificationSubManager.addAlertMessage(message)
            isPriority -> priorityNotificationSubManager.addPriorityMessage(rosterEntry, message)
            message.patientCareMetadata != null -> patientCareNotificationSubManager.addMessage(rosterEntry, message)
            rosterEntry.featureService == "vwr" -> vwrSubManager.addRosterEntry(rosterEntry)
            else -> {
                val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
                unreadRosterEntries.remove(tag)
                unreadRosterEntries[tag] = rosterEntry
                unreadMessageBodies[tag] = message.body
                saveState()
                showMessageNotification(rosterEntry, isSilentInApp())
                showMessageSummaryNotification(isSilentInApp())
            }
        }
    }

    private fun onMessageStatusUpdated(message: Message) {
        if (message.isRead) {
            priorityNotificationSubManager.removeMessage(message)
            patientCareNotificationSubManager.removeMessage(message)
            clinicalAlertNotificationSubManager.removeAlertMessage(message)
        }
    }

    private fun onConversationUpdated(rosterEntry: RosterEntry) {
        val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
        if (rosterEntry.unreadCount <= 0 || rosterEntry.isMuted()) {
            removeRosterEntryFromNotification(tag)
            priorityNotificationSubManager.removeRosterEntryByTag(tag)
            patientCareNotificationSubManager.removeRosterEntry(rosterEntry)
        } else if (unreadRosterEntries.containsKey(tag)) {
            unreadRosterEntries[tag] = rosterEntry
        }
        escalationSubManager.updateRosterEntry(rosterEntry)
    }

    private fun removeRosterEntry(rosterEntry: RosterEntry) {
        val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
        removeRosterEntryFromNotification(tag)
        priorityNotificationSubManager.removeRosterEntryByTag(tag)
        patientCareNotificationSubManager.removeRosterEntry(rosterEntry)
        clinicalAlertNotificationSubManager.removeAlertsByRosterEntry(rosterEntry)
        escalationSubManager.removeRosterEntry(rosterEntry)
        vwrSubManager.removeRosterEntry(rosterEntry)
    }

    /**
     * Saves the conversations shown as "rosterId,orgId", as the sub-managers do, so the
     * notifications can be shown again after the process restarts.
     */
    private fun saveState() {
        val dataSaverUtil = TTDataSaverUtil.getInstance()
        if (unreadRosterEntries.isEmpty()) {
            dataSaverUtil.remove(TTDataSaverUtil.TRACKED_CONVERSATION_NOTIFICATIONS_KEY)
        } else {
            val jsonArray = JSONArray()
            unreadRosterEntries.values.forEach { jsonArray.put(it.id + "," + it.orgId) }
            dataSaverUtil.putString(TTDataSaverUtil.TRACKED_CONVERSATION_NOTIFICATIONS_KEY, jsonArray.toString())
        }
    }

    /**
     * Conversations read since they were saved are not restored.
     */
    private fun restoreState() {
        val serialized = TTDataSaverUtil.getInstance().getString(TTDataSaverUtil.TRACKED_CONVERSATION_NOTIFICATIONS_KEY)
        if (serialized.isNullOrEmpty()) return
        try {
            val jsonArray = JSONArray(serialized)
            for (i in 0 until jsonArray.length()) {
                val rosterAndOrgId = jsonArray.getString(i)
                val commaIndex = rosterAndOrgId.indexOf(",")
                if (commaIndex < 0) continue
                val rosterEntry = TT.getInstance().rosterManager.getRosterEntryForInbox(
                    rosterAndOrgId.substring(0, commaIndex), rosterAndOrgId.substring(commaIndex + 1)
                )
                if (rosterEntry != null && rosterEntry.unreadCount > 0) {
                    unreadRosterEntries[TTNotificationUtil.getTagForRosterEntry(rosterEntry)] = rosterEntry
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Error restoring from sharedPrefs")
        }
    }

    private fun showMessageNotification(rosterEntry: RosterEntry, silent: Boolean) {
        val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
        val builder = createNotificationBuilder("unread_messages", false, silent, null, MESSAGE_GROUP, false)
        builder.setContentTitle(rosterEntry.displayName)
        builder.setContentText(unreadMessageBodies[tag] ?: context.getString(R.string.new_message))
        builder.setNumber(rosterEntry.unreadCount)
        builder.setLargeIcon(avatarBitmapRenderer.getBitmap(rosterEntry))
        builder.setContentIntent(NotificationIntentUtils.getOpenConversationIntent(context, rosterEntry))
        builder.setDeleteIntent(NotificationIntentUtils.getDismissOneIntent(context, rosterEntry))
        builder.addAction(0, context.getString(R.string.mute), NotificationIntentUtils.getMuteOneIntent(context, rosterEntry))
        builder.extend(NotificationCompat.WearableExtender().addAction(muteWearAction(NotificationIntentUtils.getMuteOneWearIntent(context, rosterEntry))))
        NotificationBuilderUtil.setOrgNameAsSubText(builder, context, rosterEntry.orgId)
        notifyNotificationManager(builder, tag, MESSAGE_NOTIFICATION_ID)
    }

    private fun showMessageSummaryNotification(silent: Boolean) {
        if (unreadRosterEntries.isEmpty()) {
            cancelNotifications(MESSAGE_SUMMARY_TAG, MESSAGE_NOTIFICATION_ID)
            return
        }
        val entries = unreadRosterEntries.values.toList()
        val builder = createNotificationBuilder("unread_messages", false, silent, null, MESSAGE_GROUP, true)
        val style = NotificationCompat.InboxStyle()
        entries.asReversed().forEach { style.addLine(it.displayName) }
        builder.setStyle(style)
        builder.setContentText(entries.last().displayName)
        builder.setContentIntent(NotificationIntentUtils.getOpenInboxIntent(context))
        builder.setDeleteIntent(NotificationIntentUtils.getDismissSummaryIntent(context))
        builder.addAction(0, context.getString(R.string.mute), NotificationIntentUtils.getMuteAllIntent(context, entries))
        builder.extend(NotificationCompat.WearableExtender().addAction(muteWearAction(NotificationIntentUtils.getMuteAllWearIntent(context, entries))))
        notifyNotificationManager(builder, MESSAGE_SUMMARY_TAG, MESSAGE_NOTIFICATION_ID)
    }

    /**
     * The watch offers the mute durations as choices and sends the chosen one back under
     * EXTRA_MUTE_TIME.
     */
    private fun muteWearAction(intent: android.app.PendingIntent): NotificationCompat.Action {
        val remoteInput = RemoteInput.Builder(EXTRA_MUTE_TIME)
            .setChoices(context.resources.getTextArray(R.array.mute_conversation_options))
            .setAllowFreeFormInput(false)
            .build()
        return NotificationCompat.Action.Builder(0, context.getString(R.string.mute), intent)
            .addRemoteInput(remoteInput)
            .build()
    }

    /**
     * Handles a push that TTGcm turned into an intent. Alert pushes go to the clinical alerts;
     * message pushes show a notification only when the message itself was not synced.
     */
    private fun handlePush(intent: Intent) {
        try {
            if (TTGcm.SUB_TYPE_ALERTS == intent.getStringExtra(TTGcm.SUB_TYPE)) {
                clinicalAlertNotificationSubManager.buildAndShowPushNotification(intent)
                return
            }
            val silent = isSilentInApp()
            val rosterEntry: RosterEntry? = intent.getParcelableExtra(TTGcm.ROSTER_ENTRY)
            when (val type = intent.getStringExtra(TTGcm.TYPE)) {
                TTGcm.MSG_TYPE_REGULAR, TTGcm.MSG_TYPE_GROUP, TTGcm.MSG_TYPE_DIST_LIST, TTGcm.MSG_TYPE_REPEAT, TTGcm.MSG_TYPE_BADGE -> {
                    if (rosterEntry != null && rosterEntry.unreadCount > 0 &&
                        !IsNotifiableUtil.skipNotificationForEntry(intent.getIntExtra(TTGcm.PRIORITY, 0) == 1, rosterEntry)
                    ) {
                        val tag = TTNotificationUtil.getTagForRosterEntry(rosterEntry)
                        unreadRosterEntries.remove(tag)
                        unreadRosterEntries[tag] = rosterEntry
                        unreadMessageBodies[tag] = intent.getStringExtra(TTGcm.ALERT)
                        saveState()
                        showMessageNotification(rosterEntry, silent)
                        showMessageSummaryNotification(silent)
                    } else if (type != TTGcm.MSG_TYPE_BADGE && unreadRosterEntries.isEmpty()) {
                        showAlert(intent, MESSAGE_SUMMARY_TAG, MESSAGE_NOTIFICATION_ID, NotificationIntentUtils.getOpenInboxIntent(context), silent)
                    }
                }
                TTGcm.MSG_TYPE_NOTIFICATION -> when {
                    intent.hasExtra(TTGcm.NEW_MEMBER) -> showAlert(
                        intent, null, OTHER_NOTIFICATION_ID,
                        NotificationIntentUtils.getOpenComposeMessageIntent(
                            context, intent.getStringExtra(TTGcm.NEW_MEMBER)!!, intent.getStringExtra(TTGcm.ORG)!!, "solmero:entity:account"
                        ),
                        silent,
                    )
                    intent.hasExtra(TTGcm.ROLE) -> {
                        val builder = createNotificationBuilder("other", false, silent, intent, null, false)
                        builder.setDeleteIntent(NotificationIntentUtils.getDismissRoleIntent(context))
                        showAlert(builder, intent, ROLE_NOTIFICATION_TAG, ROLE_NOTIFICATION_ID,
                            NotificationIntentUtils.getOpenMyRolesIntent(context, intent.getStringExtra(TTGcm.ORG)))
                    }
                    else -> showAlert(intent, null, OTHER_NOTIFICATION_ID, NotificationIntentUtils.getOpenInboxIntent(context), silent)
                }
                TTGcm.MSG_TYPE_TEAM_REQUEST_UPDATE -> {
                    val teamId = intent.getStringExtra(TTGcm.TEAM_ID)!!
                    val orgId = NotificationIntentUtils.getOrganizationId(intent)!!
                    showAlert(
                        intent, teamId + orgId, TEAM_REQUEST_NOTIFICATION_ID,
                        NotificationIntentUtils.getOpenProfileIntent(context, teamId, orgId, "solmero:entity:team"),
                        silent,
                    )
                }
                TTGcm.MSG_TYPE_ESCALATION_GROUP_CREATED, TTGcm.MSG_TYPE_ESCALATION_GROUP_UPDATED ->
                    escalationSubManager.buildAndShowFcmNotification(intent)
                TTGcm.MSG_TYPE_VWR -> vwrSubManager.buildAndShowPushNotification(intent)
                else -> Timber.e("handlePush - no case for %s", type)
            }
        } catch (e: Exception) {
            Timber.e(e, "Couldn't handle push")
        }
    }

    private fun showAlert(intent: Intent, tag: String?, id: Int, contentIntent: android.app.PendingIntent, silent: Boolean) {
        showAlert(createNotificationBuilder("other", false, silent, intent, null, false), intent, tag, id, contentIntent)
    }

    private fun showAlert(builder: NotificationCompat.Builder, intent: Intent, tag: String?, id: Int, contentIntent: android.app.PendingIntent) {
        val alert = intent.getStringExtra(TTGcm.ALERT) ?: ""
        builder.setContentText(alert)
        builder.setStyle(NotificationCompat.BigTextStyle().bigText(alert))
        builder.setContentIntent(contentIntent)
        NotificationBuilderUtil.setOrgNameAsSubText(builder, context, intent.getStringExtra(TTGcm.ORG))
        notifyNotificationManager(builder, tag, id)
    }

    fun addCurrentVisibleConversation(id: String, orgId: String) {
        val tag = id + orgId
        synchronized(visibleConversations) { visibleConversations.add(tag) }
        runOnNotificationHandler { removeRosterEntryFromNotification(tag) }
    }

    fun removeCurrentVisibleConversation(id: String, orgId: String) {
        synchronized(visibleConversations) { visibleConversations.remove(id + orgId) }
    }

    fun removeRosterEntryFromNotification(tag: String) {
        if (unreadRosterEntries.remove(tag) != null) {
            unreadMessageBodies.remove(tag)
            saveState()
            cancelNotifications(tag, MESSAGE_NOTIFICATION_ID)
            showMessageSummaryNotification(true)
        }
    }

    fun clearAllMessageNotifications() {
        unreadRosterEntries.keys.forEach { notificationManager.cancel(it, MESSAGE_NOTIFICATION_ID) }
        unreadRosterEntries.clear()
        unreadMessageBodies.clear()
        saveState()
        cancelNotifications(MESSAGE_SUMMARY_TAG, MESSAGE_NOTIFICATION_ID)
    }

    fun removePriorityMessageNotification(tag: String) {
        priorityNotificationSubManager.removeRosterEntryByTag(tag)
    }

    fun clearAllPriorityNotifications() {
        priorityNotificationSubManager.clear()
    }

    fun clearAllPatientCareNotifications() {
        patientCareNotificationSubManager.clear()
    }

    fun removePatientCareNotifications(conversations: List<ConversationInfo>) {
        conversations.forEach { patientCareNotificationSubManager.removeRosterEntryByTag(it.toRosterEntryTag()) }
    }

    fun removeEscalationNotifications(conversations: List<ConversationInfo>) {
        conversations.forEach { conversation ->
            TT.getInstance().rosterManager.getRosterEntryForInbox(conversation.id, conversation.orgId)
                ?.let { escalationSubManager.removeRosterEntry(it) }
        }
    }

    fun removeAlertNotification(messageId: String) {
        clinicalAlertNotificationSubManager.removeAlertMessage(messageId)
    }

    fun clearVwrNotificationsByOrgId(orgId: String) {
        vwrSubManager.removeByOrgId(orgId)
    }

    fun removeMissedCall(entityId: String, orgId: String) {
        missedCallNotificationSubManager.removeByTag(entityId + orgId)
    }

    fun showMissedCallNotification(callInfo: VoIPManager.CallInfo, entity: BaseEntity?) {
        missedCallNotificationSubManager.add(callInfo, entity)
    }

    fun redisplayAllNotifications() {
        subManagers.forEach { it.redisplayAllNotifications() }
        unreadRosterEntries.values.forEach { showMessageNotification(it, true) }
        showMessageSummaryNotification(true)
    }

    /**
     * Mutes each conversation for muteDuration minutes and takes its notifications down.
     */
    fun muteList(conversations: List<ConversationInfo>, muteDuration: Int, triggeredFrom: String) {
        for (conversation in conversations) {
            val rosterEntry = TT.getInstance().rosterManager
                .getRosterEntryForInbox(conversation.id, conversation.orgId) ?: continue
            try {
                MuteProcessor.muteRosterEntry(rosterEntry, muteDuration, null)
                AnalyticsWrapper.trackMuteConversationOn(triggeredFrom, rosterEntry, muteDuration)
            } catch (e: IllegalArgumentException) {
                Timber.e(e, "Couldn't mute roster entry")
            }
            runOnNotificationHandler { removeRosterEntry(rosterEntry) }
        }
    }

    /**
     * The mute action of a watch: the chosen duration comes back as the text of one of the mute
     * options; anything else mutes for the first option.
     */
    fun muteAllAndroidWear(intent: Intent) {
        val conversations = intent.getParcelableArrayListExtra<ConversationInfo>("ConversationInfoList") ?: return
        val chosen = NotificationIntentUtils.getRemoteInputTextFromIntent(intent, EXTRA_MUTE_TIME)
        val index = context.resources.getTextArray(R.array.mute_conversation_options)
            .indexOfFirst { it.toString() == chosen }
        muteList(conversations, TTConstants.IntegerConstants.MUTE_OPTIONS[maxOf(index, 0)], "Android Wear")
    }

    fun cancelRoleOptedInOrOutNotification() {
        cancelNotifications(ROLE_NOTIFICATION_TAG, ROLE_NOTIFICATION_ID)
    }

    /**
     * Tells the user that push registration failed; tapping it opens the inbox, where registration
     * is retried.
     */
    fun createRegFailedPn() {
        val builder = createNotificationBuilder("other", false, true, null, null, false)
        builder.setContentText(context.getString(R.string.gcm_failed_no_internet_message))
        builder.setContentIntent(NotificationIntentUtils.getRegistrationFailedIntent(context))
        notifyNotificationManager(builder, null, REG_FAILED_NOTIFICATION_ID)
    }

    fun clearRegFailedPn() {
        cancelNotifications(null, REG_FAILED_NOTIFICATION_ID)
    }

    /**
     * The ringing notification of an incoming call: full screen on a locked device, with answer
     * and dismiss (which declines).
     */
    fun showIncomingCallNotification(callInfo: VoIPManager.CallInfo, presenter: CallPresenter) {
        val builder = createNotificationBuilder("ongoing_calls", true, false, null, null, false)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)
        builder.setOngoing(true)
        builder.setContentTitle(callInfo.displayName)
        builder.setFullScreenIntent(NotificationIntentUtils.getOpenVoipCallActivityIntent(context, callInfo), true)
        builder.setContentIntent(NotificationIntentUtils.getOpenVoipCallActivityIntent(context, callInfo))
        builder.addAction(0, context.getString(R.string.alert_dialog_dismiss_button_text), NotificationIntentUtils.getCallDeclineIntent(context, callInfo, false))
        builder.addAction(0, context.getString(R.string.accept), NotificationIntentUtils.getCallAnswerIntent(context, callInfo))
        notifyNotificationManager(builder, callInfo.callId, CALL_NOTIFICATION_ID)
    }

    /**
     * The ongoing notification of a call in progress, silent; tapping it opens the call screen.
     */
    fun updateCallNotification(callInfo: VoIPManager.CallInfo, presenter: CallPresenter) {
        if (presenter.isEnded) {
            removeOngoingCallNotification(callInfo.callId)
            return
        }
        val builder = createNotificationBuilder("ongoing_calls", false, true, null, null, false)
        builder.setCategory(NotificationCompat.CATEGORY_CALL)
        builder.setOngoing(true)
        builder.setContentTitle(callInfo.displayName)
        presenter.establishedTime?.let {
            builder.setWhen(it)
            builder.setUsesChronometer(true)
        }
        builder.setContentIntent(NotificationIntentUtils.getOpenVoipCallActivityIntent(context, callInfo))
        notifyNotificationManager(builder, callInfo.callId, CALL_NOTIFICATION_ID)
    }

    fun removeOngoingCallNotification(callId: String?) {
        cancelNotifications(callId, CALL_NOTIFICATION_ID)
    }
}
