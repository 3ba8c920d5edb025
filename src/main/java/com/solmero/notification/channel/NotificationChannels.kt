/*
 * Registers the app's Android notification channel groups and channels, and deletes channels that
 * earlier notification versions left behind. initChannels builds every channel from the shared
 * defaults in createChannel and then adjusts each one for its purpose. The message-sound and
 * clinical-alert channels come from parallel arrays in mapping objects that are read with the same
 * index. After creating the channels, it logs when a sample sound channel has no sound and copies
 * bundled sounds to shared storage when they are missing there. The companion maps a push sound
 * name, or the user's push-sound setting, to the id of the matching sound channel.
 */
package com.solmero.notification.channel

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import androidx.core.content.ContextCompat
import com.solmero.R
import com.solmero.notification.NotificationSoundMappings
import com.solmero.notification.OnGoingCallNotificationManager
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.TTNotificationUtil
import com.solmero.ttandroid.settings.SettingsManager
import com.solmero.ttandroid.settings.UserSetting
import com.solmero.utils.ui.ResourcesUtils
import java.io.File
import java.util.Locale
import timber.log.Timber

class NotificationChannels(
    private val notificationManager: NotificationManager
) {

    /**
     * Builds a high-importance channel with lights, vibration, a badge, private lockscreen
     * visibility and the LED colour resource; callers then override what differs. Android keeps a
     * user's settings for a channel id that already exists, so changing these defaults only
     * affects channel ids that are new on the device.
     */
    private fun createChannel(
        context: Context,
        channelId: String,
        channelNameId: Int
    ): NotificationChannel {
        val channel =
            NotificationChannel(channelId, context.getString(channelNameId), NotificationManager.IMPORTANCE_HIGH)
        channel.enableLights(true)
        channel.enableVibration(true)
        channel.setShowBadge(true)
        channel.lockscreenVisibility = Notification.VISIBILITY_PRIVATE
        channel.lightColor = ContextCompat.getColor(context, R.color.fcm_led_light)
        return channel
    }

    private fun createClinicalAlertChannels(context: Context, notificationManager: NotificationManager, groupId: String) {
        val resources = context.resources
        // CHANNEL_SOUND_IDS and CHANNEL_VIBRATION_PATTERNS are indexed with the same i as
        // CHANNEL_NAME_IDS, so they must be at least as long and kept in the same order.
        val channels = ArrayList<NotificationChannel>(ClinicalAlertChannelMappings.CHANNEL_NAME_IDS.size)
        for (i in ClinicalAlertChannelMappings.CHANNEL_NAME_IDS.indices) {
            val channelId = ClinicalAlertChannelMappings.getChannelIdFromIndex(i)
            val channel = createChannel(context, channelId, ClinicalAlertChannelMappings.CHANNEL_NAME_IDS[i])
            channel.group = groupId
            val attributesBuilder = AudioAttributes.Builder()
            attributesBuilder.setUsage(AudioAttributes.USAGE_NOTIFICATION)
            attributesBuilder.setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
            channel.setSound(ResourcesUtils.resourceUriWithNames(resources, ClinicalAlertChannelMappings.CHANNEL_SOUND_IDS[i]), attributesBuilder.build())
            channel.vibrationPattern = ClinicalAlertChannelMappings.CHANNEL_VIBRATION_PATTERNS[i]
            channels.add(channel)
        }

        // All alert channels are registered in one batch call after each has been given its group,
        // sound and vibration.
        notificationManager.createNotificationChannels(channels)
    }

    private fun createNotificationSoundChannels(context: Context, notificationManager: NotificationManager, groupId: String) {
        val channels = ArrayList<NotificationChannel>(NotificationSoundMappings.NOTIFICATION_SOUNDS_CHANNEL_NAME_IDS.size)

        for (i in NotificationSoundMappings.NOTIFICATION_SOUNDS_CHANNEL_NAME_IDS.indices) {
            // The channel id is the sound name itself, which is what lets getChannelId turn a
            // sound into a channel id with a single SOUND_NAMES lookup.
            val channel = createChannel(context, NotificationSoundMappings.SOUND_NAMES[i], NotificationSoundMappings.NOTIFICATION_SOUNDS_CHANNEL_NAME_IDS[i])
            channel.group = groupId
            val audioAttributes =
                AudioAttributes.Builder()
                    .setLegacyStreamType(AudioManager.STREAM_NOTIFICATION)
                    .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                    .setUsage(AudioAttributes.USAGE_NOTIFICATION)
                    .build()
            channel.setSound(ResourcesUtils.resourceUriWithNames(context.resources, NotificationSoundMappings.CHANNEL_SOUND_IDS[i]), audioAttributes)
            channels.add(channel)
        }

        notificationManager.createNotificationChannels(channels)
    }

    private fun createPriorityMessagesChannel(context: Context, notificationManager: NotificationManager, groupId: String) {
        // This id differs from "priority_messages", which removeUnsupportedChannels deletes for
        // notification versions up to 4.
        val channelId = "priority"
        val messagesChannel = createChannel(context, channelId, R.string.notification_channel_priority_messages)
        val soundUri = ResourcesUtils.resourceUriWithNames(context.resources, com.solmero.notification.R.raw.priority)
        val builder = AudioAttributes.Builder()
        builder.setContentType(AudioAttributes.CONTENT_TYPE_UNKNOWN)
        builder.setUsage(AudioAttributes.USAGE_NOTIFICATION)
        messagesChannel.setSound(soundUri, builder.build())
        // Gives priority messages the loud vibration pattern from TTNotificationBuilder instead of
        // the default one.
        messagesChannel.vibrationPattern = TTNotificationBuilder.LOUD_VIBRATE_PATTERN_PM_CGM
        // -0x1 is the ARGB int for opaque white (Color.WHITE), and it replaces the LED colour set
        // by createChannel.
        messagesChannel.lightColor = -0x1
        // Raises the channel above the IMPORTANCE_HIGH default so priority messages get the
        // strongest interruption level.
        messagesChannel.importance = NotificationManager.IMPORTANCE_MAX
        messagesChannel.group = groupId
        notificationManager.createNotificationChannel(messagesChannel)
    }

    private fun downloadMissingSounds(context: Context) {
        // i moves in step with the loop; because it is incremented inside the getString call, i-1
        // on the download line is the current index. For example, on the first sound i becomes 1
        // and index 0 is passed.
        var i = 0
        for (soundId in NotificationSoundMappings.CHANNEL_SOUND_IDS) {
            val soundName = context.getString(NotificationSoundMappings.NOTIFICATION_SOUNDS_CHANNEL_NAME_IDS[i++])
            // The file is looked up by the localized channel name plus ".mp3", so the check only
            // tests whether a file with that name exists.
            val soundFile = File(TTNotificationUtil.getExternalDirectory(TTNotificationUtil.DIRECTORY_NOTIFICATIONS), "$soundName.mp3")
            if (!soundFile.exists()) {
                val soundUri = ResourcesUtils.resourceUriWithNames(context.resources, soundId)
                TTNotificationUtil.downloadSoundToSharedStorage(soundName, soundUri, context, i-1)
            } else {
                Timber.d("Sound already downloaded: $soundName")
            }
        }
    }

    private fun checkNotificationSoundsPresent() {
        // Only the channel at position 9 of SOUND_NAMES is inspected, as a sample for all sound
        // channels.
        val channelId = NotificationSoundMappings.SOUND_NAMES[9]
        val channel = notificationManager.getNotificationChannel(channelId)
        // A missing channel counts as a missing sound as well
        if (channel?.sound == null) {
            Timber.e("Missing notification sound detected: Channel ID: $channelId")
        }
    }

    /**
     * Each group is created before the channels that name it. The checks at the end run only after
     * every channel has been registered.
     */
    fun initChannels(context: Context) {
        //Messages
        val resources = context.resources
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                "0050_messages_group",
                resources.getString(R.string.notification_channel_group_messages)
            )
        )

        createNotificationSoundChannels(context, notificationManager, "0050_messages_group")
        createPriorityMessagesChannel(context, notificationManager, "0050_messages_group")

        //Calling
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                "0500_calling_group",
                resources.getString(R.string.notification_channel_group_calling)
            )
        )
        notificationManager.createNotificationChannel(
            createChannel(
                context,
                "missed_calls",
                R.string.notification_channel_missed_calls
            ).apply { group = "0500_calling_group" }
        )
        notificationManager.createNotificationChannel(
            createChannel(
                context,
                "incoming_calls",
                R.string.notification_channel_ongoing_calls
            ).apply {
                description = resources.getString(R.string.notification_channel_ongoing_calls_description)
                // A null sound means the channel itself plays nothing, while the audio attributes
                // still come from OnGoingCallNotificationManager.
                setSound(null, OnGoingCallNotificationManager.getAudioAttributes())
                setVibrationPattern(OnGoingCallNotificationManager.VIBRATE_PATTERN)
                // Setting a non-empty vibration pattern turns vibration on, so this call must come
                // after it for the channel to stay silent to the touch.
                enableVibration(false)
                group = "0500_calling_group"
            }
        )
        notificationManager.createNotificationChannel(
            createChannel(
                context,
                "voice_mail",
                R.string.notification_channel_voice_mails
            ).apply { group = "0500_calling_group" }
        )

        //Clinical Alerts
        notificationManager.createNotificationChannelGroup(
            NotificationChannelGroup(
                "5000_clinical_alerts_group",
                resources.getString(R.string.notification_channel_group_clinical_alerts)
            )
        )
        createClinicalAlertChannels(context, notificationManager, "5000_clinical_alerts_group")

        //Other
        notificationManager.createNotificationChannel(
            createChannel(context, "other", R.string.notification_channel_other).apply {
                description = resources.getString(R.string.notification_channel_other_description)
            })

        //Running tasks
        notificationManager.createNotificationChannel(
            createChannel(
                context,
                "running_tasks",
                R.string.notification_channel_running_tasks
            ).apply {
                // Running tasks turn off the lights, vibration and badge from createChannel and
                // drop to low importance so they stay quiet.
                enableLights(false)
                enableVibration(false)
                setShowBadge(false)
                importance = NotificationManager.IMPORTANCE_LOW
            }
        )

        // A missing sample sound is only logged; downloadMissingSounds then runs regardless of the
        // result.
        checkNotificationSoundsPresent()
        downloadMissingSounds(context)
    }

    /**
     * The thresholds are cumulative: a lower version runs every later block as well. For example,
     * version 3 deletes "ongoing_call", "priority_messages", "unread_messages" and
     * "virtual_waiting_room", while version 6 or higher deletes nothing.
     */
    fun removeUnsupportedChannels(notificationVersion: Int) {
        // Delete channels created by older notification versions
        if (notificationVersion <= 1) {
            notificationManager.deleteNotificationChannel("ongoing_call_id")
        }
        if (notificationVersion <= 2) {
            for (i in listOf(1, 3, 4)) {
                // The format zero-pads to three digits, so the ids deleted are
                // "clinical_alerts_001", "clinical_alerts_003" and "clinical_alerts_004".
                notificationManager.deleteNotificationChannel(String.format(Locale.ROOT, "clinical_alerts_%03d", i))
            }
        }
        if (notificationVersion <= 3) {
            notificationManager.deleteNotificationChannel("ongoing_call")
        }
        if (notificationVersion <= 4) {
            notificationManager.deleteNotificationChannel("priority_messages")
        }
        if (notificationVersion <= 5) {
            notificationManager.deleteNotificationChannel("unread_messages")
            notificationManager.deleteNotificationChannel("virtual_waiting_room")
        }
    }

    companion object {
        /**
         * Depends on getIndexForSound returning an index within SOUND_NAMES, including when
         * pushSound is null. The result matches the ids created by
         * createNotificationSoundChannels.
         */
        fun getChannelId(pushSound: String?): String {
            return NotificationSoundMappings.SOUND_NAMES[NotificationSoundMappings.getIndexForSound(pushSound)]
        }

        fun getChannelId(settingsManager: SettingsManager) : String {
            // The cast to String? throws if the setting holds a non-null value of another type; a
            // null value goes to getIndexForSound as it is.
            val sound = settingsManager[UserSetting.PUSH_SOUND] as String?
            return NotificationSoundMappings.SOUND_NAMES[NotificationSoundMappings.getIndexForSound(sound)]
        }
    }
}
