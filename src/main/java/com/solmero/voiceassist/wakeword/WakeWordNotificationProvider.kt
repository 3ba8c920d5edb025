/*
 * Contract for supplying a notification together with the id to show it under.
 */
package com.solmero.voiceassist.wakeword

import android.app.Notification

interface WakeWordNotificationProvider {

    val notification: Notification

    val notificationId: Int

}
