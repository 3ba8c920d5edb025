package com.solmero.notification

import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * State holder for one notification type.
 */
interface NotificationSubManager {
    /**
     * Persist the state of notifications.
     */
    fun saveState()

    /**
     * Load the state of notifications.
     */
    fun restoreState()

    /**
     * Clean up existing state.
     */
    fun clear()


    /**
     * Channels exist only from API 26, so callers must guard this call by SDK version.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    fun initNotificationChannels(notificationManager: NotificationManager, channelGroupId: String?)

    /**
     * Display all active notifications (which have not been cancelled).
     */
    fun redisplayAllNotifications()

    /**
     * Return the badge count to be displayed for this notification type.
     */
    val badgeCount: Int

    /**
     * Returns whether this manager needs to display a notification for its type.
     */
    fun isEmpty(): Boolean
}
