/*
 * Event whose only payload is an Android Intent, held as data.
 */
package com.solmero.ttandroid.pubsub.event

import android.content.Intent

data class FCMPushNotificationReceivedEvent(val data: Intent) : Event
