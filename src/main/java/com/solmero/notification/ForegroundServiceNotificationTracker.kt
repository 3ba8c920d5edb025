/*
 * Keeps TTService's foreground state in line with a setting. It combines the latest non-null
 * service with the enabled flag. When enabled, it builds a running-tasks notification that has a
 * disable action and promotes the service. When disabled, it removes the foreground notification.
 * The function suspends while collection runs, so it belongs in a coroutine whose lifetime matches
 * the need for tracking.
 */
package com.solmero.notification

import android.app.Service
import android.content.Context
import androidx.core.app.NotificationCompat
import com.solmero.R
import com.solmero.ttandroid.sse.service.TTService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import timber.log.Timber

object ForegroundServiceNotificationTracker {

    suspend fun enablePromoteServiceToForeground(
        context: Context,
        ttServiceFlow: Flow<TTService?>,
        isEnabledFlow: Flow<Boolean>
    ) {
        // Null services are dropped. combine emits only after both flows have produced a value,
        // and then again on every change to either flow.
        ttServiceFlow
            .filterNotNull()
            .combine(isEnabledFlow) { ttService, isEnabled -> ttService to isEnabled }
            .collectLatest { (ttService, isEnabled) ->
                try {
                    if (isEnabled) {
                        // Builds a non-silent, grouped notification on the RUNNING_TASKS channel
                        // with no group key, and alerts every time it is posted.
                        val runningTasksNotificationManager =
                            TTNotificationSystem.builder.create(
                                NotificationChannelId.RUNNING_TASKS,
                                groupingOn = true,
                                silent = false,
                                groupKey = null,
                                onlyAlertOnce = false)
                        val ttServiceNotification =
                            runningTasksNotificationManager
                                .setSmallIcon(R.drawable.ic_cloud_sync)
                                .setContentTitle(context.getString(R.string.service_is_running_title))
                                .setContentText(context.getString(R.string.service_is_running_text))
                                .setShowWhen(false)
                                .setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_IMMEDIATE)
                                .addAction(
                                    R.drawable.ic_round_close,
                                    context.getString(R.string.disable),
                                    NotificationIntentUtils.getDisableForegroundServiceIntent(context)
                                )
                                .build()
                        // TT_SERVICE is a Long above the Int range. toInt() keeps its low 32 bits,
                        // and that value is the ID passed to startForeground.
                        ttService.startForeground(NotificationId.TT_SERVICE.toInt(), ttServiceNotification)
                    } else {
                        // STOP_FOREGROUND_REMOVE also dismisses the notification that was posted
                        // with startForeground.
                        ttService.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error starting foreground service")
                }
            }
    }
}
