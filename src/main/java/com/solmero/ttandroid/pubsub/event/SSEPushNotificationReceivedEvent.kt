/*
 * Data class event that wraps the Android Intent of a received SSE push notification.
 */
package com.solmero.ttandroid.pubsub.event

import android.content.Intent

data class SSEPushNotificationReceivedEvent(val data: Intent) : Event
