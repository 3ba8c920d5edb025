/*
 * Configures and inspects Android notifications for messages and calls: it builds
 * NotificationCompat builders and NotificationChannels with sound, vibration, lights and grouping,
 * and reads user settings from TT's settings manager to choose the ringtone and vibration. On
 * Android O and later, silence is encoded through group alert behavior, and isNotificationSilent
 * and getNotificationSound decode the same encoding, so createDefaultNotificationBuilder and those
 * readers must change together. It also copies bundled raw audio into shared storage (through
 * MediaStore on Q and later, through a file path before that) and builds notification tags by
 * joining an id with an org id. Settings reads that throw fall back to fixed defaults.
 */
package com.solmero.notification

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.RingtoneManager
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.provider.MediaStore
import android.provider.Settings
import android.text.TextUtils
import androidx.annotation.RawRes
import androidx.annotation.RequiresApi
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.ttandroid.sse.IncomingProxyCallHandler
import com.solmero.utils.FileUtils
import com.solmero.utils.TTDataSaverUtil
import com.solmero.voip.VoIPManager
import java.io.File
import timber.log.Timber

object TTNotificationUtil {
    /**
     * Path relative to the public notifications directory, ending in a slash. It can serve as the
     * RELATIVE_PATH directory for copyNotificationFileToMediaStore or as the argument to
     * getExternalDirectory.
     */
    @JvmField
    val DIRECTORY_NOTIFICATIONS = Environment.DIRECTORY_NOTIFICATIONS + "/ExampleApp/"

    /**
     * Vibrate patterns are millisecond durations: a delay first, then alternating on and off
     * times. This one has no delay, then 300 on, 300 off, 300 on, 300 off.
     */
    private val defaultVibratePattern = longArrayOf(0, 300, 300, 300, 300)
    /**
     * Two 1000 ms pulses separated by a 300 ms pause. getVibrateSetting picks it when the chosen
     * ringtone's title is "Loud".
     */
    private val loudVibratePattern = longArrayOf(0, 1000, 300, 1000, 300)
    /**
     * After a 100 ms delay, four bursts of three pulses (240, 200 and 210 ms on, with 50 ms gaps)
     * separated by 720 ms pauses: 100 + 4×750 + 3×720 = 5260 ms in total.
     */
    private val priorityVibratePattern = longArrayOf(100, 240, 50, 200, 50, 210, 720,
        240, 50, 200, 50, 210, 720,
        240, 50, 200, 50, 210, 720,
        240, 50, 200, 50, 210)
    /**
     * Points at the same array as priorityVibratePattern, so in-app and priority notifications
     * vibrate identically.
     */
    private val inAppVibratePattern = priorityVibratePattern

    /**
     * All durations are zero, so nothing vibrates while a non-null pattern is still handed to the
     * builder.
     */
    private val silentVibratePattern = longArrayOf(0, 0, 0, 0, 0)

    /**
     * Applies the bundled alert sound, the given pattern and a white light blinking 1 s on and 1 s
     * off. Because it runs after the builder's own setLights, it replaces the LED color and timing
     * set there. On O and later, the channel's settings govern sound and vibration;
     * setPrioritySettingsForNotificationChannel gives channels this same sound and pattern.
     */
    private fun applyAlertSettings(context: Context, builder: NotificationCompat.Builder, vibratePattern: LongArray) {
        val ALARM_SOUND = Uri.parse("android.resource://${context.packageName}/${R.raw.notification_alert}")
        builder.setSound(ALARM_SOUND, AudioManager.STREAM_NOTIFICATION)
        builder.setVibrate(vibratePattern)
        builder.setLights(Color.WHITE, 1000, 1000)
    }

    /**
     * Inserts an audio entry marked IS_PENDING=1 so other apps don't see it while it is half
     * written, copies the raw resource into it, then clears the flag. If insert returns null, the
     * `!!` on the final update throws. Callers must handle the declared Exception.
     */
    @JvmStatic
    @RequiresApi(Build.VERSION_CODES.Q)
    @Throws(Exception::class)
    fun copyNotificationFileToMediaStore(context: Context, directory: String, @RawRes fileRes: Int, copyFileName: String) {
        val contentResolver = context.contentResolver
        val values = ContentValues()
        values.put(MediaStore.Audio.Media.DISPLAY_NAME, copyFileName)
        values.put(MediaStore.Audio.Media.MIME_TYPE, "audio/mp3")
        // A path relative to the storage volume, for example DIRECTORY_NOTIFICATIONS.
        values.put(MediaStore.Audio.Media.RELATIVE_PATH, directory)
        values.put(MediaStore.Audio.Media.IS_PENDING, 1)
        val contentUri = contentResolver.insert(MediaStore.Audio.Media.getContentUri("external_primary"), values)
        val rawFile = Uri.parse("android.resource://" + context.packageName + "/" + fileRes)
        FileUtils.copyUriToUri(rawFile, contentUri, contentResolver)
        // Clearing first means the update changes only IS_PENDING, leaving the name, type and path
        // as inserted.
        values.clear()
        values.put(MediaStore.Audio.Media.IS_PENDING, 0)
        contentResolver.update(contentUri!!, values, null, null)
    }

    /**
     * @see TTNotificationUtil.copyNotificationFileToMediaStore
     */
    @Deprecated("use {@link #copyNotificationFileToMediaStore(Context, String, int, String)} instead")
    @JvmStatic
    @Throws(Exception::class)
    fun copyRawFileToExternal(context: Context, externalFilePath: String, @RawRes fileRes: Int, copyFileName: String) {
        // mkdirs also returns false when the directory already exists, so the result is only
        // logged and is not treated as an error.
        val externalDirectory = getExternalDirectory(externalFilePath)
        val createdPath = externalDirectory.mkdirs()
        Timber.d("Created path %s: %b", externalDirectory.path, createdPath)
        val copyFile = File(externalDirectory, copyFileName)
        val copyUri = Uri.fromFile(copyFile)
        val rawFile = Uri.parse("android.resource://${context.packageName}/$fileRes")
        FileUtils.copyUriToUri(rawFile, copyUri, context.contentResolver)
        // Asks the media scanner to index the copied file so that it shows up in the media store.
        val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
        scanIntent.data = copyUri
        context.sendBroadcast(scanIntent)
    }

    /**
     * Returns the external directory file for the specified [directory]
     */
    @JvmStatic
    fun getExternalDirectory(directory: String): File {
        // For example, DIRECTORY_NOTIFICATIONS resolves to <external
        // root>/Notifications/ExampleApp/.
        return File(Environment.getExternalStorageDirectory().absolutePath, directory)
    }

    /**
     * A null URI, or the literal "silent" in any case (the same marker ringtoneUri checks in the
     * RINGTONE setting), gives the localized "silent" label. A URI that RingtoneManager cannot
     * resolve gives the "invalid" label. Otherwise the ringtone's own title is returned.
     */
    @JvmStatic
    fun getRingtoneName(context: Context, ringtoneUri: Uri?): String {
        if (ringtoneUri == null || "silent".equals(ringtoneUri.toString(), ignoreCase = true)) {
            return context.getString(R.string.settings_ringtone_silent_ringtone)
        } else {
            val ringtone = RingtoneManager.getRingtone(context, ringtoneUri) ?: return context.getString(R.string.settings_ringtone_invalid_ringtone)
            return ringtone.getTitle(context)
        }
    }

    /**
     * Create a new instance of a default notification builder. This
     * function applies non-zero defaults to the builder. Additional
     * settings can be applied to the returned builder
     * @see Notification.priority
     * @see NotificationChannel.importance
     * @param context Context for which to create the builder
     * @param channelId String id of the NotificationChannel to assign to the builder
     * @param isPriority Flag indicating whether the notification should be
     * promoted to a priority notification
     * @param isInApp Flag indicating whether the notification is shown in app,
     * used to change the alerts for the notification
     * @param silent Whether the notification should be silenced
     * @param groupId Id of the group to assign, null if none
     * @param isGroupSummary Whether this notification represents a summary of a group
     */
    fun createDefaultNotificationBuilder(
        context: Context,
        channelId: String,
        isPriority: Boolean,
        isInApp: Boolean,
        silent: Boolean,
        groupId: String?,
        isGroupSummary: Boolean
    ): NotificationCompat.Builder {
        val builder = NotificationCompat.Builder(context, channelId).apply {
            // Only priority notifications get a large icon. It is decoded from resources on every
            // call.
            setLargeIcon(if (isPriority) BitmapFactory.decodeResource(context.resources, R.drawable.tt_notification) else null)
            setSmallIcon(if (isPriority) R.drawable.pm_white else R.drawable.tt_mark_white)
            setContentTitle(context.getString(R.string.notification_title))
            setWhen(System.currentTimeMillis())
            setLights(ContextCompat.getColor(context, R.color.gcm_led_light), 1000, 500)
            setAutoCancel(true)
            setCategory(NotificationCompat.CATEGORY_MESSAGE)
            setColor(ContextCompat.getColor(context, com.solmero.utils.ui.R.color.tt_red))
            // Priority and the sound and vibration set here apply before O; from O on, the
            // channel's importance and settings decide.
            setPriority(NotificationCompat.PRIORITY_MAX)
            setVisibility(NotificationCompat.VISIBILITY_PRIVATE)
            // When silent, later updates posted under the same id do not alert again.
            setOnlyAlertOnce(silent)
            setGroup(groupId)
            setGroupSummary(isGroupSummary)

            // Priority notifications use the bundled alert sound and pattern. Others use the
            // user's vibration setting and ringtoneUri, which is null when the user picked
            // "silent", leaving the notification without sound.
            if (!silent) {
                // if not silent, then allow alerts based on priorities
                if (isPriority) {
                    applyAlertSettings(context, this, if (isInApp) inAppVibratePattern else priorityVibratePattern)
                } else {
                    setVibrate(getVibrateSetting(context))
                    setSound(ringtoneUri, AudioManager.STREAM_NOTIFICATION)
                }
                // GROUP_ALERT_ALL is the value isNotificationSilent checks first to report "not
                // silent".
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    // Allow this notification to alert
                    setGroupAlertBehavior(NotificationCompat.GROUP_ALERT_ALL)
                }
            } else {
                // Silence works by assigning the group alert behavior of the other role: a child
                // set to GROUP_ALERT_SUMMARY and a summary set to GROUP_ALERT_CHILDREN both
                // suppress their own alert. Group alert behavior needs a group, hence the "silent"
                // fallback group. Before O, no sound is set, and isNotificationSilent detects that
                // through the null sound.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    if (groupId == null) {
                        // Group this notification since group alert behavior is set
                        setGroup("silent")
                    }
                    // silence the notification
                    setGroupAlertBehavior(if (isGroupSummary) NotificationCompat.GROUP_ALERT_CHILDREN else NotificationCompat.GROUP_ALERT_SUMMARY)
                }
            }
        }

        return builder
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun createDefaultNotificationChannel(context: Context, channelId: String, @StringRes channelNameId: Int): NotificationChannel {
        // IMPORTANCE_HIGH lets notifications on this channel make sound. No sound is set, so the
        // channel keeps the platform default. An app can't change a registered channel's sound or
        // vibration, so setPrioritySettingsForNotificationChannel must run before the channel is
        // created with NotificationManager.
        val channel = NotificationChannel(channelId, context.getString(channelNameId), NotificationManager.IMPORTANCE_HIGH).apply {
            enableLights(true)
            enableVibration(true)
            setShowBadge(true)
            lockscreenVisibility = Notification.VISIBILITY_PRIVATE
            lightColor = ContextCompat.getColor(context, R.color.gcm_led_light)
        }

        return channel
    }

    /**
     * Returns a key for the specified notification with the given [notificationId] and [tag]
     */
    fun getKeyForNotification(tag: String?, notificationId: Int): String {
        // Plain concatenation with no separator: tag "abc" and id 7 give "abc7", and a null tag
        // gives "null7".
        return tag + notificationId
    }

    /**
     * Returns either `null` if the notification is silent, or the sound URI
     * @see NotificationChannel
     */
    fun getNotificationSound(notificationManager: NotificationManager, notification: Notification): Uri? {
        // Silent notifications report null before any channel lookup. On O and later the sound
        // comes from the channel; a missing channel is logged and yields null. Before O it is the
        // notification's own sound.
        if (isNotificationSilent(notification)) {
            return null
        }
        var ringtone: Uri? = null
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = notificationManager.getNotificationChannel(notification.channelId)
            if (channel != null) {
                ringtone = channel.sound
            } else {
                Timber.e("Channel not found, make sure channels are created before use!")
            }
        } else {
            ringtone = notification.sound
        }
        return ringtone
    }

    /**
     * Returns the ringtone Uri to use for notifications, or `null` if there is no
     * ringtone or the user selected a silent ringtone
     */
    val ringtoneUri: Uri?
        get() {
            // A "silent" setting (any case) yields null. Any other value is parsed as a URI
            // unchanged. A read that throws, including a null or non-String value failing the
            // cast, yields the system default notification URI.
            var ringtoneUri: Uri? = null
            try {
                val ringtone = TT.getInstance().settingsManager
                    .get(UserSetting.RINGTONE) as String
                if (!"silent".equals(ringtone, ignoreCase = true)) {
                    ringtoneUri = Uri.parse(ringtone)
                }
            } catch (e: Exception) {
                ringtoneUri = Settings.System.DEFAULT_NOTIFICATION_URI
            }
            return ringtoneUri
        }

    /**
     * Caller id followed by org id, with no separator: "42" and "7" give "427".
     */
    fun getTagForCallData(callData: IncomingProxyCallHandler.CallData): String {
        return callData.callerId + callData.callerOrgId
    }

    fun getTagForCallInfo(callInfo: VoIPManager.CallInfo): String {
        val forGroupId = callInfo.groupId
        // Group calls are tagged by group id, and one-to-one calls (empty group id) by caller id.
        val groupId = if (TextUtils.isEmpty(forGroupId)) callInfo.callerId else forGroupId
        return groupId + callInfo.orgId
    }

    fun getTagForMissedCallNotificationInfo(missedCallNotificationInfo: MissedCallNotificationInfo): String {
        return missedCallNotificationInfo.id + missedCallNotificationInfo.orgId
    }

    fun getTagForRosterEntry(entry: RosterEntry): String {
        return entry.id + entry.orgId
    }

    fun getTagForRosterEntryFromMessage(message: Message): String {
        return message.rosterId + message.rosterOrganizationId
    }

    /**
     * Reads the vibrate flag and ringtone setting and delegates to the three-argument overload.
     * Any failure while reading gives the default pattern.
     */
    fun getVibrateSetting(context: Context): LongArray {
        return try {
            val settingsManager = TT.getInstance().settingsManager
            val vibrateFlag = settingsManager.get(UserSetting.VIBRATE_FLAG) as Boolean
            val ringTone = settingsManager.get(UserSetting.RINGTONE) as String
            getVibrateSetting(context, vibrateFlag, ringTone)
        } catch (e: Exception) {
            defaultVibratePattern
        }
    }

    /**
     * Returns `true` if the given [Uri] is a file [Uri]
     */
    fun isFileUri(uri: Uri?): Boolean {
        return uri != null && ContentResolver.SCHEME_FILE == uri.scheme
    }

    /**
     * Returns `true` if notifications are currently allowed
     */
    fun isNotificationOn(): Boolean {
        // Do-not-disturb wins over the notification flag. If settings can't be read, notifications
        // are treated as allowed.
        return try {
            val settingsManager = TT.getInstance().settingsManager
            val dndFlag = settingsManager.get(UserSetting.DND) as Boolean
            if (dndFlag) {
                false
            } else {
                settingsManager.get(UserSetting.NOTIF_FLAG) as Boolean
            }
        } catch (e: Exception) {
            Timber.e("couldn't retrieve user's notification setting")
            true
        }
    }

    /**
     * Returns `true` if the given notification is silent
     */
    fun isNotificationSilent(notification: Notification): Boolean {
        // Decodes createDefaultNotificationBuilder's encoding. GROUP_ALERT_ALL, also the platform
        // default, means not silent. Otherwise a summary with GROUP_ALERT_CHILDREN, or a child
        // with any other behavior, is silent, while a summary with GROUP_ALERT_SUMMARY and a child
        // with GROUP_ALERT_CHILDREN are not. Before O, only a missing sound means silent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (notification.groupAlertBehavior == NotificationCompat.GROUP_ALERT_ALL) {
                return false
            }
            if (NotificationCompat.isGroupSummary(notification) != (notification.groupAlertBehavior != NotificationCompat.GROUP_ALERT_CHILDREN)) {
                return true
            }
        } else if (notification.sound == null) {
            return true
        }
        return false
    }

    /**
     * Returns `true` if we should override this device's silent mode settings
     */
    fun overrideSilentMode(): Boolean {
        // Do-not-disturb returns false. Otherwise the stored "override_silentmode" preference
        // decides, defaulting to false. If settings can't be read, this returns true.
        return try {
            val settingsManager = TT.getInstance().settingsManager
            val dndFlag = settingsManager.get(UserSetting.DND) as Boolean
            if (dndFlag) {
                false
            } else TTDataSaverUtil.getInstance().getBoolean("override_silentmode", false)
        } catch (e: Exception) {
            Timber.e("couldn't retrieve user's notification setting")
            true
        }
    }

    @RequiresApi(Build.VERSION_CODES.O)
    fun setPrioritySettingsForNotificationChannel(context: Context, notificationChannel: NotificationChannel) {
        // Gives the channel the same bundled sound and priority pattern that applyAlertSettings
        // gives pre-O builders, with instant-communication audio usage.
        val audioAttributes = AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
            .setUsage(AudioAttributes.USAGE_NOTIFICATION_COMMUNICATION_INSTANT).build()
        val ALARM_SOUND = Uri.parse("android.resource://${context.packageName}/${R.raw.notification_alert}")

        notificationChannel.setSound(ALARM_SOUND, audioAttributes)
        notificationChannel.vibrationPattern = priorityVibratePattern
        notificationChannel.lightColor = Color.WHITE
    }

    /**
     * With vibration off this returns the all-zero pattern. With it on, a ringtone whose title is
     * exactly "Loud" (case-sensitive) gets the loud pattern, and any other title gets the default.
     * A failed ringtone lookup also falls back to the default.
     */
    fun getVibrateSetting(context: Context, isVibrate: Boolean, ringtone: String?): LongArray {
        return try {
            if (isVibrate) {
                val title = getRingtoneName(context, Uri.parse(ringtone))
                if ("Loud" == title) loudVibratePattern else defaultVibratePattern
            } else {
                silentVibratePattern
            }
        } catch (e: Exception) {
            defaultVibratePattern
        }
    }
}
