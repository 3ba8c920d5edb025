/*
 * Keeps a Service in the foreground while phone work runs. onCreate builds a notification on the
 * "running_tasks" channel and promotes the service with it. onDestroy leaves the foreground state
 * and removes that notification. The two calls bracket the foreground period, and onDestroy undoes
 * what onCreate set up.
 */
package com.solmero.voip.service

import android.app.Notification
import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.notification.TTNotificationBuilder
import com.solmero.notification.TTNotificationSystem
import timber.log.Timber

class PhoneForegroundServiceDelegate(private val context: Context, private val service: Service, private val notificationSystem: TTNotificationSystem) {

    public fun onCreate() {
        Timber.i("onCreate")

        // The same notification id must be used for as long as the service stays in the
        // foreground. Posting with another id would show a second notification.
        val notification = buildNotification(notificationSystem, context)

        // Foreground notification id
        service.startForeground(PhoneForegroundService.NOTIFICATION_ID, notification)
    }

    public fun onDestroy() {
        Timber.i("onDestroy")

        // STOP_FOREGROUND_REMOVE dismisses the notification as well as ending foreground state. It
        // does not stop the service itself.
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE)
    }

    companion object {

        internal fun buildNotification(notificationSystem: TTNotificationSystem, context: Context): Notification {

            // The three unnamed trailing arguments are passed by position, so their order must
            // match TTNotificationBuilder.create.
            val builder =
                TTNotificationBuilder.create(
                    builder = notificationSystem.builder,
                    channelId = "running_tasks",
                    isForegroundService = true,
                    isVoipCallService = false,
                    null,
                    null,
                    false,
                )

            return builder.apply {
                setSmallIcon(R.drawable.ic_mic_outline)
                setContentTitle(context.getString(com.solmero.voip.R.string.phone_foreground_service_title))
                setContentText(context.getString(com.solmero.voip.R.string.phone_foreground_service_text))
                // Hides the timestamp on the notification.
                setShowWhen(false)
                setCategory(NotificationCompat.CATEGORY_SERVICE)
                // Deferred behaviour lets the system hold back showing the notification for a
                // short time after the service enters the foreground.
                setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFERRED)
            }.build()
        }
    }
}
