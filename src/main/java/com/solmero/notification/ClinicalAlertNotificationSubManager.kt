/*
 * Tracks clinical alert messages in a map keyed by message id, posts one Android notification for
 * each tracked alert, and persists the tracked ids so they can be restored later. Alerts arrive in
 * one of two ways. addAlertMessage takes a full Message, stores it, saves the id list and shows
 * it. buildAndShowPushNotification builds a notification from push intent extras without tracking
 * it, and skips pushes whose client id is already tracked. Each notification uses one index into
 * the parallel arrays of ClinicalAlertChannelMappings to pick its channel, sound and vibration.
 * restoreState and saveState move the id list to and from TTDataSaverUtil, while the remove
 * methods and clear cancel notifications. Callback progress events are posted to the notification
 * handler, which redraws the matching alert.
 */
package com.solmero.notification

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.res.Resources
import android.graphics.PorterDuff
import android.media.AudioAttributes
import android.media.AudioManager
import android.os.Build
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.RequiresApi
import androidx.collection.ArrayMap
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.utils.FileUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.viewcomponents.CallbackProgressManager
import com.solmero.viewcomponents.utils.ViewComponentUtils
import org.json.JSONArray
import org.json.JSONException
import timber.log.Timber

/**
 * Handles the notification layer of the nurse alert component.
 */
class ClinicalAlertNotificationSubManager(val context: Context) : NotificationSubManager, CallbackProgressManager.ProgressListener {

    /**
     * Tracked alerts keyed by message id; these keys are what saveState persists, what
     * notifications are posted and cancelled under, and what incoming push client ids are checked
     * against.
     */
    private val clinicalAlertMessages = ArrayMap<String,Message>()
    /**
     * Passed to optColorInt as the default tint when a notification's tag_color gives no usable
     * colour.
     */
    private val headerTagColor = ContextCompat.getColor(context, R.color.view_component_nurse_header_tag)
    /**
     * One TextView shared by every notification; showNotification overwrites its text and tint and
     * then renders it, so each render depends on the state written just before it.
     */
    private val tagView  = LayoutInflater.from(context).inflate(R.layout.view_clinical_alert_notification_tag, null, false) as TextView

    init {
        // Sized to the avatar renderer's bitmap dimensions so the rendered tag fills the large
        // icon.
        tagView.layoutParams = ViewGroup.LayoutParams(TTNotificationManager.avatarBitmapRenderer.bitmapWidth, TTNotificationManager.avatarBitmapRenderer.bitmapHeight)
        // Registration is posted to the main handler; once registered, progress updates arrive
        // through onCallbackProgress.
        TTNotificationManager.runOnMainHandler {
            registerAsProgressListener(this)
        }
    }

    /**
     * Notification channels exist only from API 26, so this is never called on older releases.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    override fun initNotificationChannels(notificationManager: NotificationManager, channelGroupId: String?) {
        val resources  = context.resources
        // Builds one channel per entry in CHANNEL_NAME_IDS, so index i pairs name i with channel
        // id i, sound i and vibration pattern i; the sound and vibration arrays must be at least
        // as long as the names array.
        val channels: MutableList<NotificationChannel> = ArrayList(ClinicalAlertChannelMappings.CHANNEL_NAME_IDS.size)
        for (channelIndex in ClinicalAlertChannelMappings.CHANNEL_NAME_IDS.indices) {
            val channel = TTNotificationUtil.createDefaultNotificationChannel(context, ClinicalAlertChannelMappings.getChannelIdFromIndex(channelIndex), ClinicalAlertChannelMappings.CHANNEL_NAME_IDS[channelIndex])
            channel.group = channelGroupId
            val audioAttrs = AudioAttributes.Builder()
                .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT)
                .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                .build()
            // From API 26 on, the channel's sound and vibration apply rather than the builder's,
            // so they are set here to match what showNotification sets on the builder.
            channel.setSound( FileUtils.getUriForResource(resources, ClinicalAlertChannelMappings.CHANNEL_SOUND_IDS[channelIndex]), audioAttrs)
            channel.vibrationPattern = ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[channelIndex]
            channels.add(channel)
        }
        notificationManager.createNotificationChannels(channels)
    }

    /**
     * Clinical alerts always report zero, so they never add to the badge.
     */
    override val badgeCount: Int
        get() = 0

    /**
     * Gives Java callers a one-argument form that plays sound.
     */
    @JvmOverloads
    fun addAlertMessage(alertMessage: Message, silent: Boolean = false) {
        // Alerts without metadata are rejected before tracking, because showNotification would
        // have nothing to build from.
        if (alertMessage.getClinicalAlertMetadata() == null) {
            Timber.wtf("Message doesn't have nurse metadata")
            return
        }
        // Adding an id that is already tracked replaces the stored message.
        clinicalAlertMessages[alertMessage.messageId] = alertMessage
        // Saved before the notification is shown, so the id is already in the persisted list if
        // the process ends right after.
        saveState()
        showNotification(alertMessage, silent, false)
        onAlertsChanged(true)
    }

    /**
     * silent drops the builder's sound and vibration and never overrides silent mode;
     * isWaitingForCallback adds an indeterminate progress bar and leaves out all action buttons.
     */
    private fun showNotification(message: Message, silent: Boolean, isWaitingForCallback: Boolean) {

        val resources  = context.resources
        // Returns without posting if the metadata or its notification block is missing.
        val metadata = message.getClinicalAlertMetadata() ?: return
        val notification = metadata.getNotification() ?: return
        // The sound name selects one index, which then picks the channel id, sound and vibration,
        // so the builder agrees with the channel made in initNotificationChannels.
        val soundIndex = ClinicalAlertChannelMappings.getIndexForSound(metadata.getNotification().optString("sound"))
        val builder = TTNotificationManager.createNotificationBuilder(ClinicalAlertChannelMappings.getChannelIdFromIndex(soundIndex), false, silent, null, "clinical_alerts_group", false)
        if (!silent) {
            builder.setSound(FileUtils.getUriForResource(resources, ClinicalAlertChannelMappings.CHANNEL_SOUND_IDS[soundIndex]), AudioManager.STREAM_NOTIFICATION)
            builder.setVibrate(ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[soundIndex])
        }
        builder.setWhen(message.createdTime)
        builder.setContentTitle(notification.optString("title"))
        builder.setContentText(notification.optString("text"))
        // The tag_value text and tag_color tint are drawn onto the shared tagView, and the view is
        // then rendered into a bitmap for the large icon.
        tagView.text = notification.optString("tag_value")
        val color = notification.optString("tag_color")
        val colorInt = ViewComponentUtils.optColorInt(color, headerTagColor)

        // SRC_IN keeps the background drawable's shape and replaces its colour with colorInt.
        tagView.background.setColorFilter(colorInt, PorterDuff.Mode.SRC_IN)
        builder.setLargeIcon(TTNotificationManager.avatarBitmapRenderer.loadViewAsLargeIcon(tagView))
        NotificationBuilderUtil.setOrgNameAsSubText(builder, context, message.rosterOrganizationId)
        builder.setContentIntent(NotificationIntentUtils.getOpenAlertsIntent(context, message.rosterOrganizationId))
        val messageId = message.messageId
        // The delete intent carries the message id, so a swipe-away can be matched to this alert;
        // auto-cancel is off, so tapping keeps it shown.
        builder.setDeleteIntent(NotificationIntentUtils.getDismissAlertIntent(context, messageId))
        builder.setAutoCancel(false)
        if (isWaitingForCallback) {
            builder.setProgress(0, 0, true)
        }
        // Every top-level component, and every entry in its optional "data" array, can add one
        // action; null results are skipped. For example, two components where the first has a
        // three-entry data array give up to five candidate actions.
        if (!isWaitingForCallback && notification.optBoolean("include_action_items")) {
            val components = metadata.getComponents()
            val rosterId = message.rosterId
            val rosterOrgId = message.rosterOrganizationId
            for (i in 0 until components.length()) {
                val componentRoot = components.getJSONObject(i)
                val action = ViewComponentUtils.getNotificationAction(context, componentRoot, messageId, rosterId, rosterOrgId)
                if (action != null) {
                    builder.addAction(action)
                }
                val nestedComponents = componentRoot.optJSONArray("data")
                if (nestedComponents != null) {
                    for (j in 0 until nestedComponents.length()) {
                        val component = nestedComponents.getJSONObject(j)
                        val nestedAction = ViewComponentUtils.getNotificationAction(context, component, messageId, rosterId, rosterOrgId)
                        if (nestedAction != null) {
                            builder.addAction(nestedAction)
                        }
                    }
                }
            }
        }
        // Silent redraws never override silent mode; otherwise the alert priority decides.
        val overrideOpsConfig = !silent && ClinicalAlertChannelMappings.overridesSilentMode(metadata.getAlertPriority())
        TTNotificationManager.notifyNotificationManager(builder, message.getMessageId(), ALERT_SUMMARY_ID, overrideOpsConfig)
    }

    private fun onAlertsChanged(callbackUserToViewAlert: Boolean) {}

    /**
     * Builds an untracked notification from push extras alone; throws JSONException when
     * action_buttons is not a valid JSON array of objects.
     */
    @Throws(JSONException::class)
    fun buildAndShowPushNotification(intent: Intent) {

        val resources : Resources = context.resources

        //pick the channel sound for this notification
        val sound = intent.getStringExtra("sound")
        val soundIndex = ClinicalAlertChannelMappings.getIndexForSound(sound)
        val clientId = intent.getStringExtra("client_id")
        // If the push's client_id is already tracked, nothing is posted, because that alert
        // already has its own notification.
        if (clientId != null && clientId.isNotEmpty() && clinicalAlertMessages.containsKey(clientId)) {
            //don't show the notification. It is already being tracked
            return
        }

        // The channel is chosen even when silent; the silent flag goes to the builder factory.
        val showSilently : Boolean = !NotificationIntentUtils.hasSoundInfo(intent)
        val builder = TTNotificationManager.createNotificationBuilder(ClinicalAlertChannelMappings.getChannelIdFromIndex(soundIndex), false, showSilently, null, "clinical_alerts_group", false)
        builder.setSound(FileUtils.getUriForResource(resources, ClinicalAlertChannelMappings.CHANNEL_SOUND_IDS[soundIndex]), AudioManager.STREAM_NOTIFICATION)
        builder.setVibrate(ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[soundIndex])
        builder.setContentText(intent.getStringExtra("alert"))
        builder.setContentIntent(NotificationIntentUtils.getOpenAlertsIntent(context, NotificationIntentUtils.getOrganizationId(intent)))
        // Unlike tracked alerts, this one disappears when tapped.
        builder.setAutoCancel(true)

        val actionButtonsJsonStr = intent.getStringExtra("action_buttons")
        val senderId = intent.getStringExtra("sender_id")
        val orgId = intent.getStringExtra("org")
        // Action buttons are added only when client_id, sender_id, action_buttons and org are all
        // non-empty; if any is missing, the notification has no actions.
        if (clientId != null && clientId.isNotEmpty() && senderId != null && senderId.isNotEmpty() && actionButtonsJsonStr != null && actionButtonsJsonStr.isNotEmpty() && orgId != null && orgId.isNotEmpty()) {
            val actionButtons = JSONArray(actionButtonsJsonStr)
            for (i in 0 until actionButtons.length()) {
                val componentRoot = actionButtons.getJSONObject(i)
                val action = ViewComponentUtils.getNotificationAction(context, componentRoot, clientId, senderId, orgId)
                if (action != null) {
                    builder.addAction(action)
                }
            }
        }
        //without a client id, fall back to a shared local id
        val messageId = if (clientId == null || clientId.isEmpty()) NURSE_ALERT_GCM_LOCAL_ID else clientId

        // A missing priority reads as 0 before the override check.
        val priority = intent.getIntExtra("priority", 0)
        val overrideOpsConfig = ClinicalAlertChannelMappings.overridesSilentMode(priority)
        TTNotificationManager.notifyNotificationManager(builder, messageId, ALERT_SUMMARY_ID, overrideOpsConfig)
    }

    /**
     * Cancels each tracked notification and the shared push id, then removes the persisted list
     * directly rather than through saveState.
     */
    override fun clear() {
        for (messageId in clinicalAlertMessages.keys) {
            TTNotificationManager.cancelNotifications(messageId,
                ALERT_SUMMARY_ID)
        }
        clinicalAlertMessages.clear()
        TTNotificationManager.cancelNotifications(NURSE_ALERT_GCM_LOCAL_ID,
            ALERT_SUMMARY_ID)
        TTDataSaverUtil.getInstance().remove(TRACKED_CLINICAL_ALERT_NOTIFICATIONS_KEY)
    }

    override fun isEmpty(): Boolean {
        return clinicalAlertMessages.isEmpty()
    }

    /**
     * Ids whose messages are no longer in the database are dropped. Any parse or database error is
     * logged and keeps whatever entries were added before it.
     */
    override fun restoreState() {

        //retrieve the list from sharedPrefs, fetch the messages from DB and re-add them to the map
        val persistedMesageIds = TTDataSaverUtil.getInstance().getString(TRACKED_CLINICAL_ALERT_NOTIFICATIONS_KEY)
        if (persistedMesageIds != null && !persistedMesageIds.isEmpty()) {

            try {
                val clientIds = JSONArray(persistedMesageIds)
                // When no readable database is returned, nothing is restored, but the empty check
                // below still runs.
                val db = TT.getInstance().databaseHelper.readableDatabase
                if (db != null) {
                    for (i in 0 until clientIds.length()) {
                        val clientId = clientIds.getString(i)
                        val nurseAlertMessage = DB.fetchMessage(db, clientId)
                        if (nurseAlertMessage != null) {
                            clinicalAlertMessages[clientId] = nurseAlertMessage
                        }
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error restoring from sharedPrefs")
            }

        }
        // With nothing tracked, any leftover notification under the shared push id is cancelled.
        if (isEmpty()) {
            TTNotificationManager.cancelNotifications(NURSE_ALERT_GCM_LOCAL_ID,
                ALERT_SUMMARY_ID)
        }
    }

    /**
     * The redraw is posted to the notification handler. The manager is captured because the
     * companion function takes it as an argument.
     */
    override fun onCallbackProgress(messageId: String, inProgress: Boolean) {
        val manager = this
        TTNotificationManager.runOnNotificationHandler {
            updateNotificationProgress(manager, messageId, inProgress)
        }
    }

    /**
     * An empty map removes the key rather than storing "[]", so restoreState finds no value.
     */
    override fun saveState() {
        if (isEmpty()) {
            TTDataSaverUtil.getInstance().remove(TRACKED_CLINICAL_ALERT_NOTIFICATIONS_KEY)
            return
        }
        val clientIdsJSON = JSONArray()
        for (message in clinicalAlertMessages.values) {
            clientIdsJSON.put(message.messageId)
        }
        val persistedClientIds = clientIdsJSON.toString()
        TTDataSaverUtil.getInstance().putString(TRACKED_CLINICAL_ALERT_NOTIFICATIONS_KEY, persistedClientIds)
    }

    /**
     * Only roster entries whose feature service is "role_alerts" or "alerts" are handled; an alert
     * matches only when both its roster id and organization id equal the entry's.
     */
    fun removeAlertsByRosterEntry(rosterEntry: RosterEntry) {
        val featureService = rosterEntry.getFeatureService()
        if (featureService != "role_alerts" && featureService != "alerts") {
            return
        }
        // Matches are gathered first and removed afterwards, so the map is not changed while its
        // entries are being iterated.
        val toRemove = LinkedHashMap<String, Message>()
        for (entry in clinicalAlertMessages.entries) {
            if (entry.value.rosterId == rosterEntry.id && entry.value.rosterOrganizationId == rosterEntry.orgId) {
                toRemove[entry.key] = entry.value
            }
        }
        for (clientId in toRemove.keys) {
            clinicalAlertMessages.remove(clientId)
            TTNotificationManager.cancelNotifications(clientId,
                ALERT_SUMMARY_ID)
        }
        // Saving and the empty check happen only if something was actually removed.
        if (!toRemove.isEmpty()) {
            saveState()
            if (isEmpty()) {
                TTNotificationManager.cancelNotifications(NURSE_ALERT_GCM_LOCAL_ID,
                    ALERT_SUMMARY_ID)
            }
        }
    }

    fun removeAlertMessage(alertMessage: Message) {
        removeAlertMessage(alertMessage.messageId)
    }

    /**
     * An id that is not tracked is a no-op: nothing is saved or cancelled.
     */
    fun removeAlertMessage(messageId: String) {
        val removed = clinicalAlertMessages.remove(messageId)
        if (removed != null) {
            saveState()
            TTNotificationManager.cancelNotifications(messageId,
                ALERT_SUMMARY_ID)
            if (isEmpty()) {
                TTNotificationManager.cancelNotifications(NURSE_ALERT_GCM_LOCAL_ID,
                    ALERT_SUMMARY_ID)
            }
        }
    }

    /**
     * Every tracked alert is redrawn silently, so redisplaying never plays sound or vibration and
     * never overrides silent mode.
     */
    override fun redisplayAllNotifications() {
        if (!isEmpty()) {
            for (message in clinicalAlertMessages.values) {
                showNotification(message, true, false)
            }
            onAlertsChanged(true)
        }
    }

    private companion object {
        /**
         * Summary id passed with every notify and cancel call in this class.
         */
        private const val ALERT_SUMMARY_ID = -1059147520
        /**
         * Id shared by every push notification that arrived without a client_id.
         */
        private const val NURSE_ALERT_GCM_LOCAL_ID = "clinical_alert_gcm"
        private const val TRACKED_CLINICAL_ALERT_NOTIFICATIONS_KEY = "tracked_clinical_alert_notifications_key"

        private fun registerAsProgressListener(manager: ClinicalAlertNotificationSubManager) {
            CallbackProgressManager.addProgressListener(manager)
        }

        /**
         * When the id is tracked, its alert is redrawn silently, with the progress bar and no
         * actions while showProgress is true, and with actions restored once it is false; an
         * untracked id's notification is cancelled.
         */
        private fun updateNotificationProgress(manager: ClinicalAlertNotificationSubManager, clientId: String, showProgress: Boolean) {
            val msg = manager.clinicalAlertMessages[clientId]
            if (msg != null) {
                manager.showNotification(msg, true, showProgress)
            }
            else {
                TTNotificationManager.cancelNotifications(clientId,
                    ALERT_SUMMARY_ID)
            }
        }
    }

}
