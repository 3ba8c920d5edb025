package com.solmero.ttandroid.sse

import com.solmero.ttandroid.api.TT
import org.json.JSONObject

/**
 * The server asks for this device's push credentials again. The push token belongs to the app, so
 * the request is published for the app to register its token anew.
 */
object PushCredentialHandler {
    const val EVENT_PUSH_CREDENTIALS_REQUESTED = "TT.pushCredentialsRequested"

    @JvmStatic
    fun handleEvent(json: JSONObject) {
        TT.getInstance().ttPubSub.publishEvent(EVENT_PUSH_CREDENTIALS_REQUESTED, json)
    }
}
