/*
 * Declares one method that builds an Android Notification from a title, content, optional login
 * and org ids, and a Context.
 */
package com.solmero.softphone

import android.app.Notification
import android.content.Context

interface SoftPhoneNotificationBuilder {

    fun buildNotification(title: String, content: String, loginId: String?, orgId: String?, context: Context) : Notification
}
