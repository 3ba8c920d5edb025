/*
 * Turns a role-changed event into saved roles notification info and asks the inbox activity to
 * show that notification.
 */
package com.solmero.inbox.activities

import com.solmero.roles.SavedRolesNotificationInfo
import com.solmero.ttandroid.pubsub.RoleChangedEvent

class RoleChangedHandler(private val event: RoleChangedEvent, private val activity: InboxActivity) {
    suspend fun execute() {
        val notificationInfo = SavedRolesNotificationInfo.fromRoleChangedEvent(event)
        activity.showRoleChangedNotification(notificationInfo)
    }
}
