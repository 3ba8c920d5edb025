/*
 * Posts, cancels and sounds the app's notifications through the system NotificationManager.
 * Callers either pass a prepared builder (alert, notify) or an FCM payload Intent (fcmAlert),
 * which is turned into a builder. Every path ends in the Notification-based notify, which wakes
 * the screen, updates the launcher badge, posts the notification, and may play the channel sound
 * itself when the silent-mode override applies. Each override playback runs as a coroutine job
 * keyed by tag and id, so a repeat post replaces the older sound and cancelNotifications stops it.
 * startAlertSound separately plays the login's channel sound once through the shared mediaPlayer
 * field, and startVibration runs a one-shot pattern.
 */
package com.solmero.notification

import android.app.Notification
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import android.os.Vibrator

import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat

import com.solmero.notification.channel.NotificationChannels
import com.solmero.sdk_common.data.AppDataSaver
import com.solmero.sdk_common.data.SharedBooleanKey
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.data.SharedIntKey
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.login.Login
import com.solmero.utils.TTUtils

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import me.leolin.shortcutbadger.ShortcutBadger

import timber.log.Timber

import java.io.IOException

/**
 * updateBadgeCount is called with the id of every notification cancelled through
 * cancelNotifications, and scope owns all sound coroutines.
 */
class NotificationActor(
    private val context: Context,
    private val systemState: NotificationSystemState,
    private val sharedDataSaver: SharedDataSaver,
    private val notificationBuilder: TTNotificationBuilder,
    private val scope: CoroutineScope,
    private val updateBadgeCount: (Int) -> Unit
) {

    /**
     * getOverrideSilentMode compares these against the stored level; any other stored value turns
     * the override off.
     */
    object OverrideSilentMode {
        /**
         * Default override silent mode, all notifications will play sound regardless of silent mode/ringer state.
         */
        const val ALL = 0

        /**
         * All priority escalated messages will play sound regardless of silent mode/ringer state.
         */
        const val PRIORITY_ESCALATED = 1

    }

    private val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
    private val appDataSaver = AppDataSaver(context)
    private val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    /**
     * Nullable cast, so startVibration does nothing when no vibrator service is returned.
     */
    private val vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

    val channelManager = NotificationChannels(notificationManager).apply {
        // Channels are created at construction, so later getNotificationChannel lookups can find
        // their sound settings.
        initChannels(context)
    }

    // player used by startAlertSound
    private var mediaPlayer: MediaPlayer? = null

    //region notification calls
    fun alert(
        builder: NotificationCompat.Builder,
        notificationId: Int,
        @StringRes message: Int,
        tag: String,
        login: Login,
        pendingIntent: PendingIntent,
        pending: Int = 0
    ) {
        // Resolves the string resource and delegates, so the same DND check and formatting apply.
        alert(builder, notificationId, context.getString(message), tag, login, pendingIntent, pending)
    }

    fun notify(
        builder: NotificationCompat.Builder,
        tag: String?,
        id: Int,
        overrideSilentMode: Boolean = false
    ) {
        // This path does no DND check; it posts whatever the builder describes, with the given
        // override flag.
        val notification = builder.build()
        notify(notification, tag, id, overrideSilentMode)
    }

    fun alert(
        builder: NotificationCompat.Builder,
        notificationId: Int,
        message: String?,
        tag: String?,
        login: Login,
        pendingIntent: PendingIntent,
        pending: Int = 0
    ) {
        // check if notifications disabled
        if (TTNotificationUtil.isDndOn(login)) {
            // The method returns before touching the builder, so nothing is posted.
            Timber.v("displayAlertNotification: notifications are turned off, ignoring notification")
            return
        }

        // format the message
        builder.setContentText(message)
        builder.setContentIntent(pendingIntent)

        // Zero or negative counts leave the builder's number unset.
        if (pending > 0) {
            builder.setNumber(pending)
        }

        // enabled multi-line text
        NotificationCompat.BigTextStyle(builder).bigText(message)
        // Always posts with overrideSilentMode false, so any sound override then depends only on
        // getOverrideSilentMode.
        notify(builder, tag, notificationId)
    }

    fun notify(
        notification: Notification,
        tag: String?,
        notificationId: Int,
        overrideSilentMode: Boolean,
    ) {

        // A failed-message id always wakes the screen, even when the group alert is suppressed.
        val isFailedMessage = isFailedMessageId(notificationId)

        // Turn the screen on (wake it) if the notification will trigger an alert for the user.
        // We always turn the screen on for a failed message so that the user can see the
        // message that failed to send
        if (!isGroupAlertSuppressed(notification) || isFailedMessage) {
            TTUtils.turnScreenOn(context, isFailedMessage, appDataSaver)
        }
        // The badge uses notification.number, which fcmAlert and alert set only when msg_pending
        // or pending is positive.
        ShortcutBadger.applyNotification(context, notification, notification.number)
        notificationManager.notify(tag, notificationId, notification)

        TTNotificationSystem.updateBadgeCountIfNecessary(notificationId)

        // Play sound if silent mode is overridden.
        if (overrideSilentMode || getOverrideSilentMode(notificationId)) {
            // Nothing plays when the group alert is suppressed, the channel is missing or the
            // channel has no sound.
            getChannelSound(notificationManager, notification)?.let { sound ->
                playNotificationSound(sound, tag, notificationId)
            }
        }
    }

    private fun getChannelSound(manager: NotificationManager, notification: Notification): Uri? {
        if (isGroupAlertSuppressed(notification)) {
            return null
        }

        val channel = manager.getNotificationChannel(notification.channelId)
        return channel?.sound
    }

    //Checking for failed message id
    private fun isFailedMessageId(id: Int): Boolean {
        // Matches exactly one fixed id; every other id is false.
        return id == -1059147518
    }

    /**
     * API-26: This determines if the alert is suppressed for the summary group
     * If the group alert behavior is suppressed and the notification is a group summary, then
     * the alert will not be played.
     */
    private fun isGroupAlertSuppressed(notification: Notification): Boolean {
        // GROUP_ALERT_ALL never suppresses, whether or not the notification is a summary.
        if(notification.groupAlertBehavior == Notification.GROUP_ALERT_ALL) {
            //alert is not suppressed
            return false
        }
        val isGroupSummary = NotificationCompat.isGroupSummary(notification)
        // Worked cases: summary with GROUP_ALERT_CHILDREN gives true != false = suppressed;
        // summary with GROUP_ALERT_SUMMARY gives true != true = not suppressed; child with
        // GROUP_ALERT_SUMMARY gives false != true = suppressed; child with GROUP_ALERT_CHILDREN is
        // not suppressed.
        val isAlertSummary = notification.groupAlertBehavior != Notification.GROUP_ALERT_CHILDREN

        // This will return true if the notification is suppressed.
        // So basically return true if its not summary and it alerts the summary or if its summary and it alerts the children.
        return isGroupSummary != isAlertSummary
    }

    private fun playNotificationSound(sound: Uri, tag: String?, id: Int) {
        // Plays only when the ringer is silent or notification volume is zero; otherwise this
        // method does nothing.
        if (audioManager.ringerMode == AudioManager.RINGER_MODE_SILENT ||
            audioManager.getStreamVolume(AudioManager.STREAM_NOTIFICATION) <= 0
        ) {

            try {
                val mediaPlayer = MediaPlayer()
                // Alarm stream and usage are chosen because the ringer and notification stream are
                // silent in this branch.
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_ALARM)
                mediaPlayer.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setLegacyStreamType(AudioManager.STREAM_ALARM)
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_ALARM)
                        .build()
                )
                mediaPlayer.setDataSource(context, sound)
                mediaPlayer.prepare()
                // prepare is synchronous; any failure up to here falls into the catch and no job
                // is stored.
                mediaPlayer.start()

                // Create a job that will run in scope and track it
                val soundJob = scope.launch {
                    // Example: a 1500 ms sound is released after 1.5 s; cancelling the job also
                    // reaches finally and releases the player early.
                    try {
                        // Wait for sound to finish playing
                        delay(mediaPlayer.duration.toLong())
                    } finally {
                        // Always release the MediaPlayer
                        mediaPlayer.release()
                    }
                }

                // Store the job
                val key = TTNotificationUtil.getKeyForNotification(tag, id)
                // put returns the job already stored under the same key; cancelling it stops and
                // releases that older player.
                activeSoundJobs.put (key, soundJob)?.cancel("Sound replaced")

            } catch (e: Exception) {
                // do not log the setDataSource failure with this status
                if (e.message == "setDataSource failed.: status=0x80000000") return
                // Other failures are logged, while the one matching setDataSource message returns
                // silently.
                Timber.e(e, "Error playing ringtone")
            }
        }
    }

    /**
     * Keyed by getKeyForNotification(tag, id). A finished job stays in the map until it is
     * replaced or removed by stopNotificationSound.
     */
    private val activeSoundJobs = mutableMapOf<String, Job>()

    private fun stopNotificationSound(tag: String?, id: Int) {
        val key = TTNotificationUtil.getKeyForNotification(tag, id)
        // Cancelling runs the job's finally block, which releases its MediaPlayer.
        activeSoundJobs.remove(key)?.cancel("Sound stopped")
    }

    /**
     * Raised when FCM is received, builds the notification from the payload (priority, sound, etc) and posts it.
     */
    suspend fun fcmAlert(
        payload: Intent,
        launchIntent: PendingIntent,
        tag: String?,
        id: Int,
        groupKey: String?,
        login: Login,
        isGroupSummary: Boolean = false
    ) {
        // The payload counts as silent when hasSoundInfo finds no sound data, and that flag is
        // passed to the builder.
        val isSilent = !NotificationIntentUtils.hasSoundInfo(payload)
        val sound = payload.getStringExtra("sound")
        val message = payload.getStringExtra("alert")
        val isMention = payload.getBooleanExtra("is_mention", false)
        val pending = payload.getIntExtra("msg_pending", 0)
        val priority = payload.getIntExtra("priority", NotificationCompat.PRIORITY_DEFAULT)
        // A null or empty alert text drops the message before any builder is created.
        if (message == null || message.isEmpty()) {
            Timber.v("displayFcmAlertNotification: FCM received with no alert message, ignoring notification")
            return
        }

        //Creating the builder for notification
        val builder = if (priority == NotificationCompat.PRIORITY_HIGH) {
            // High-priority payloads use the "priority" channel and skip the DND check, so they
            // post even when notifications are turned off.
            notificationBuilder.create(
                channelId = "priority",
                isSilent = isSilent,
                isPriority = true,
                groupKey = groupKey,
                isGroupSummary = isGroupSummary
            )
        } else {
            // check the notification setting to make sure we should display this notification
            if (TTNotificationUtil.isDndOn(login)) {
                Timber.v("displayFcmAlertNotification: notifications are turned off, ignoring notification")
                return
            }
            // Other payloads pick their channel from the "sound" extra.
            notificationBuilder.create(
                channelId = NotificationChannels.getChannelId(sound),
                isSilent = isSilent,
                groupKey = groupKey,
                isGroupSummary = isGroupSummary
            )
        }

        // if in a mention, then change title to the sender's name
        val entry = payload.getParcelableExtra<RosterEntry?>("roster_entry")
        // The title is only replaced for mentions that carry a roster entry; otherwise the
        // builder's title stays.
        if (isMention && entry != null) {
            builder.setContentTitle(RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(entry, login))
        }

        builder.setContentText(message)
        builder.setContentIntent(launchIntent)
        // The subtext shows the organization name resolved from the payload's organization id.
        builder.setSubText(
            NotificationBuilderUtil.getOrgName(
                context,
                NotificationIntentUtils.getOrganizationId(payload),
                login.organizationManager
            )
        )

        if (pending > 0) {
            builder.setNumber(pending)
        }

        // enabled multi-line text
        NotificationCompat.BigTextStyle(builder).bigText(message)

        // Any payload with a roster entry gets its avatar as the large icon, mention or not.
        if (entry != null) {
            val avatar = notificationBuilder.avatarRenderer.getBitmap(entry, login)
            builder.setLargeIcon(avatar)
        }

        val notification = builder.build()

        // FCM posts never force the override; sound override depends only on the id and stored
        // settings.
        notify(notification, tag, id, false)

    }

    /**
     * Returns `true` if the app has currently-posted notifications
     */
    fun getHasActiveNotifications(): Boolean {
        // Counts only notifications this app has posted and not yet cancelled.
        return notificationManager.activeNotifications.isNotEmpty()
    }

    /**
     * Cancels a single notification.
     */
    fun cancelNotifications(tag: String?, notificationId: Int) {
        notificationManager.cancel(tag, notificationId)
        // The badge callback receives the cancelled id, not a count.
        updateBadgeCount(notificationId)
        // Stops any override sound still playing for the same tag and id.
        stopNotificationSound(tag, notificationId)
    }

    fun clear() {
        // Cancels every notification but does not call updateBadgeCount or stop sound jobs.
        notificationManager.cancelAll()
    }

    /**
     * Cancels the active notifications tagged as summaries for the given login.
     */
    fun clearLogin(loginId: String) {

            // Only summaries tagged for this login are cancelled; each goes through
            // cancelNotifications so the badge and sounds are updated too.
            notificationManager.activeNotifications.forEach { sbn ->
                if (NotificationTagger.isSummaryForLogin(sbn.tag, loginId)) {
                    cancelNotifications(sbn.tag, sbn.id)
                }
            }

    }

    @VisibleForTesting
    fun getOverrideSilentMode(notificationId: Int): Boolean {

        // notification ids that play sound at the PRIORITY_ESCALATED level
        val isOverrideNotification = (notificationId == NotificationId.PRIORITY || notificationId == NotificationId.ESCALATIONS)

        // Example: flag on with level 1 returns true only for the two fixed ids; level 0 returns
        // true for all ids; level 2 or flag off returns false.
        return if (sharedDataSaver.get(SharedBooleanKey.OVERRIDE_SILENT_MODE)) {
            when (sharedDataSaver.get(SharedIntKey.OVERRIDE_SILENT_MODE_LEVEL)) {
                OverrideSilentMode.ALL -> true
                OverrideSilentMode.PRIORITY_ESCALATED -> isOverrideNotification
                else -> false
            }
        } else {
            false
        }
    }
    //endregion

    /**
     * Implementation of start alert sound.
     */
    fun startAlertSound(login: Login) {
        scope.launch {
            // Nothing plays when the notification stream is muted or the in-app silent setting is
            // on.
            if(audioManager.isStreamMute(AudioManager.STREAM_NOTIFICATION) || systemState.getSilentInApp()) {
                return@launch
            }

            var soundUri: Uri? = null
            // Uses the channel chosen by the login's settings, so the played sound matches that
            // channel's configuration.
            val channel = notificationManager.getNotificationChannel(NotificationChannels.getChannelId(login.settingsManager))

            if(channel.sound != null) {
                soundUri = channel.sound
            }

            if(soundUri == null) {
                return@launch
            }

            // Releases any player left from an earlier call before creating a new one.
            mediaPlayer?.release()
            try {
                val mediaPlayer = MediaPlayer().apply {
                    // The field is set before setup so the finally block can release the player
                    // even if prepare or start throws.
                    this@NotificationActor.mediaPlayer = this

                    setAudioStreamType(AudioManager.STREAM_NOTIFICATION)
                    setAudioAttributes(
                        AudioAttributes.Builder()
                            .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                            .build()
                    )
                    setDataSource(context, soundUri)
                    isLooping = false
                    prepare()
                    start()
                }

                // Wait for sound to finish playing
                delay(mediaPlayer.duration.toLong())

            } catch (e: IOException) {
                // Only an IOException with this exact message is swallowed; any other exception
                // leaves the coroutine after finally runs.
                if (e.message != "setDataSource failed.: status=0x80000000") {
                    throw e // only this setDataSource failure is ignored
                }
            } finally {
                // Runs after the sound's duration, on failure or on cancellation, and clears the
                // field for the next call.
                mediaPlayer?.release()
                mediaPlayer = null
            }
        }
    }

    fun startVibration(vibrationPattern: LongArray) {
       // NO_REPEAT of -1 plays the pattern once without looping.
       vibrator?.vibrate(vibrationPattern,NO_REPEAT)
    }

    companion object {
        const val NO_REPEAT = -1
        /**
         * Starts immediately with a 0 ms wait, then vibrates for 750 ms.
         */
        val FAILED_MESSAGE_VIBRATE_PATTERN = longArrayOf(0, 750)

    }



}
