package com.solmero.ttandroid.sse

import android.content.Intent
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.gcm.TTGcm
import com.solmero.ttandroid.pubsub.TTEvent
import com.solmero.ttandroid.pubsub.event.SSEPushNotificationReceivedEvent
import org.json.JSONObject

/**
 * Push-style events that arrive on the event stream (new user joined, address book match, repeat
 * push, e-mail verification) are handed to the app as the same display-alert intent an FCM push
 * gives.
 */
object PushNotificationHandler {
    /**
     * Never changes stored data, so it always returns false.
     */
    @JvmStatic
    fun sendAlertBroadcast(type: String, json: JSONObject): Boolean {
        val intent = Intent(TTGcm.ACTION_DISPLAY_ALERT)
            .putExtra(TTGcm.TYPE, type)
            .putExtra(TTGcm.ALERT, json.optString(TTGcm.ALERT))
        val tt = TT.getInstance()
        tt.ttPubSub.publishEvent(TTEvent.SSE_PUSH_NOTIFICATION_RECEIVED, intent)
        tt.eventsManager.emit(SSEPushNotificationReceivedEvent(intent))
        return false
    }
}
