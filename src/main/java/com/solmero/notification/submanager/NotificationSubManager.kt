/*
 * Contract for one notification category: badge count, emptiness, clearing, state saving, and
 * suspendable restore and redisplay.
 */
package com.solmero.notification.submanager

import org.json.JSONException

interface NotificationSubManager {
    fun getBadgeCount(): Int
    fun isEmpty(): Boolean
    fun clear()
    fun saveState()
    @Throws(JSONException::class)
    suspend fun restoreState()
    suspend fun redisplayAllNotifications()
}
