/*
 * Wraps NotificationManager calls so that OEM-specific failures reported by OEMProvider are
 * absorbed or worked around. Every public method runs its call through runOEMSafe, which filters
 * cross-user SecurityExceptions. The notify variants also pass the notification through
 * maybeRemoveCallStyle, which may post it again without its CallStyle and full-screen intent. The
 * OEM flags are queried on every call rather than cached.
 */
package cz.dorvezo.libsoftphone.internal

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import cz.dorvezo.libsoftphone.internal.oem.HasBrokenCallStyleNotificationFullscreenIntentValidation
import cz.dorvezo.libsoftphone.internal.oem.HasBrokenUserIdInNotificationManager
import cz.dorvezo.libsoftphone.internal.oem.OEMProvider

/**
 * Functions that guard [NotificationManager] calls against issues caused by OEM-specific implementations.
 */
object NotificationManagerOEMCompat {
    /**
     * Posts the notification through action, and retries once in a degraded form only when the OEM
     * flag is Yes and full-screen intents are not known to be allowed. The rebuilt copy keeps the
     * original's content but has no full-screen intent and uses a BigTextStyle in place of its
     * style. If the retry throws, that exception propagates.
     */
    private fun maybeRemoveCallStyle(context: Context, notificationManager: NotificationManager, notification: Notification, action: (Notification) -> Unit) {
        if (OEMProvider.get().hasBrokenCallStyleNotificationFullscreenIntentValidation() != HasBrokenCallStyleNotificationFullscreenIntentValidation.Yes) {
            action(notification)
            return
        }
        // On API 34 and later, when the app may use full-screen intents, the notification is
        // posted unchanged with no retry path.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE && notificationManager.canUseFullScreenIntent()) {
            action(notification)
            return
        }
        try {
            action(notification)
        } catch (e: IllegalArgumentException) {
            // Only failures whose text mentions CallStyle are treated as the validation rejection;
            // any other IllegalArgumentException is rethrown unchanged.
            if (e.toString().contains("CallStyle")) {
                val newNotification = Notification.Builder.recoverBuilder(context, notification).setFullScreenIntent(null, false).setStyle(Notification.BigTextStyle()).build()
                action(newNotification)
            } else {
                throw e
            }
        }
    }

    @JvmStatic
    fun cancel(notificationManager: NotificationManager, tag: String?, id: Int) {
        runOEMSafe {
            notificationManager.cancel(tag, id)
        }
    }

    /**
     * Wraps [NotificationManager.notify], guarding against OEM-specific failures.
     *
     * @param context the context used to recover the notification builder.
     * @param notificationManager the notification manager used to post the notification.
     * @param id the id of the notification.
     * @param notification the notification to be displayed.
     */
    @JvmStatic
    fun notify(context: Context, notificationManager: NotificationManager, id: Int, notification: Notification) {
        // runOEMSafe wraps the whole attempt, so a cross-user SecurityException from either the
        // first post or the retry without CallStyle is filtered the same way.
        runOEMSafe {
            maybeRemoveCallStyle(context, notificationManager, notification) {
                notificationManager.notify(id, it)
            }
        }
    }

    @JvmStatic
    fun cancel(notificationManager: NotificationManager, id: Int) {
        runOEMSafe {
            notificationManager.cancel(id)
        }
    }

    @JvmStatic
    fun cancelAll(notificationManager: NotificationManager) {
        runOEMSafe {
            notificationManager.cancelAll()
        }
    }

    @JvmStatic
    fun createNotificationChannel(notificationManager: NotificationManager, channel: NotificationChannel) {
        runOEMSafe {
            notificationManager.createNotificationChannel(channel)
        }
    }

    @JvmStatic
    fun createNotificationChannels(notificationManager: NotificationManager, channels: List<NotificationChannel>) {
        runOEMSafe {
            notificationManager.createNotificationChannels(channels)
        }
    }

    @JvmStatic
    fun deleteNotificationChannel(notificationManager: NotificationManager, channelId: String) {
        runOEMSafe {
            notificationManager.deleteNotificationChannel(channelId)
        }
    }


    /**
     * Wraps [NotificationManager.notify], guarding against OEM-specific failures.
     *
     * @param context the context used to recover the notification builder.
     * @param notificationManager the notification manager used to post the notification.
     * @param tag the tag of the notification.
     * @param id the id of the notification.
     * @param notification the notification to be displayed.
     */
    @JvmStatic
    fun notify(context: Context, notificationManager: NotificationManager, tag: String?, id: Int, notification: Notification) {
        runOEMSafe {
            maybeRemoveCallStyle(context, notificationManager, notification) {
                notificationManager.notify(tag, id, it)
            }
        }
    }

    /**
     * Runs block and swallows SecurityExceptions whose message contains INTERACT_ACROSS_USERS;
     * when the OEM flag is not Yes, the block runs with no catch at all.
     */
    private fun runOEMSafe(block: () -> Unit) {
        if (OEMProvider.get().hasBrokenUserIdInNotificationManager() != HasBrokenUserIdInNotificationManager.Yes) {
            block()
            return
        }
        try {
            block()
        } catch (e: SecurityException) {
            // A SecurityException with a null message can't be matched and is rethrown.
            val msg = e.message
            // When the exception is swallowed, the notification operation silently does nothing,
            // and the caller gets no signal.
            if (msg != null && msg.contains("INTERACT_ACROSS_USERS")) {
                // Cross-user permission failures are ignored.
            } else {
                throw e
            }
        }
    }
}
