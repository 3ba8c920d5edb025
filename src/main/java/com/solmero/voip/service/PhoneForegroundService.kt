/*
 * Keeps a foreground notification only while CallSessionManager reports an active call session.
 * From outside the service, startServiceWhenActive watches the session flow and starts the service
 * when a session appears. onCreate collects the same flow, goes to the foreground while a session
 * exists and stops once it becomes null. Work runs in serviceScope on the main thread, with a
 * handler that stops the service on failure, and onDestroy cancels that scope. The mutable fields
 * let tests swap the manager, notification system, scope and context.
 */
package com.solmero.voip.service

import android.app.Notification
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.IBinder
import androidx.annotation.VisibleForTesting
import androidx.core.app.NotificationCompat
import com.solmero.notification.TTNotificationSystem
import com.solmero.voip.R
import com.solmero.voip.states.CallSessionManager
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.plus
import timber.log.Timber

/**
 * Foreground service that stays in the foreground while a call session is active
 */
class PhoneForegroundService : Service() {
    @VisibleForTesting
    internal var callSessionManager: CallSessionManager = CallSessionManager

    @VisibleForTesting
    @JvmField
    internal var ttNotificationSystem: TTNotificationSystem = TTNotificationSystem

    /**
     * MainScope uses a supervisor job, so a failing child leaves its siblings running, and the
     * added handler receives the failure.
     */
    @VisibleForTesting
    internal var serviceScope: CoroutineScope = MainScope() +
        PhoneForegroundServiceExceptionHandler(CoroutineExceptionHandler.Key, this)

    @VisibleForTesting
    internal var context: Context = this

    /**
     * The service is only started, never bound, so binding returns null.
     */
    override fun onBind(intent: Intent?): IBinder? {
        Timber.i("onBind(%s)", intent)
        return null
    }

    override fun onCreate() {
        super.onCreate()
        Timber.i("onCreate")
        serviceScope.launch {
            callSessionManager.activeSession.collectLatest {
                if (it == null) {
                    Timber.v("No active call session, stopping foreground service")
                    // Removing the notification before stopSelf keeps it from lingering after the
                    // call ends.
                    stopForeground(STOP_FOREGROUND_REMOVE)
                    stopSelf()
                } else {
                    Timber.v("Active call session detected, keeping service in foreground")
                    // This runs on every non-null emission, and reusing NOTIFICATION_ID updates
                    // the one notification instead of adding another.
                    startForeground(NOTIFICATION_ID, ttNotificationSystem.buildNotification(context))
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the activeSession collector after the service is gone.
        serviceScope.cancel("onDestroy")
        Timber.i("onDestroy")
    }

    companion object {
        /**
         * Builds the notification shown while the service is in the foreground
         */
        internal fun TTNotificationSystem.buildNotification(context: Context): Notification = with(
            builder.create(
                "running_tasks",
                true,
                false,
                contentIntent = null,
                showWhen = false,
            )
        ) {
            setSmallIcon(com.solmero.R.drawable.ic_mic_outline)
            setContentTitle(context.getString(R.string.phone_foreground_service_title))
            setContentText(context.getString(R.string.phone_foreground_service_text))
            setShowWhen(false)
            // Deferred behavior lets the system delay showing this notification briefly.
            setForegroundServiceBehavior(NotificationCompat.FOREGROUND_SERVICE_DEFERRED)
            build()
        }

        /**
         * Starts the service whenever a call session becomes active
         */
        suspend fun startServiceWhenActive(
            context: Context,
            callSessionManager: CallSessionManager,
        ) = callSessionManager.activeSession
            .mapLatest { it != null }
            .distinctUntilChanged()
            .collectLatest {
                // distinctUntilChanged means this runs only on transitions: if session A is
                // replaced by session B, the value stays true and the service is not started
                // again.
                if (it) {
                    Timber.i("Active call session, starting")
                    val intent = Intent(context, PhoneForegroundService::class.java)
                    // startForegroundService can throw when a foreground start is not allowed; the
                    // failure is logged and collection continues.
                    runCatching { context.startForegroundService(intent) }
                        .onFailure { t -> Timber.w(t, "Failed to start PhoneForegroundService") }
                } else {
                    Timber.i("No active call session, not starting")
                }
            }

        /**
         * A fixed id makes every startForeground call target the same notification.
         */
        internal const val NOTIFICATION_ID = -1059147518
    }
}
