/*
 * Builds the OkHttp request for the event WebSocket by appending v2/events/ws to the base URL. It
 * adds a tt-presence-status header, holding the enum name, only when a presence is given. It also
 * maps foreground to online and background to away.
 */
package com.solmero.ttandroid.sse.service

import com.solmero.network.model.request.misc.OnlinePresence
import okhttp3.HttpUrl
import okhttp3.Request

internal object ConnectionBuilderUtils {
  fun getWebSocketRequest(baseUrl: HttpUrl, onlinePresence: OnlinePresence?): Request {
    return Request.Builder()
        .url(baseUrl.newBuilder().addPathSegments("v2/events/ws").build())
        .apply {
          if (onlinePresence != null) {
            addHeader("tt-presence-status", onlinePresence.name)
          }
        }.build()
  }

  internal fun getOnlinePresence(isForeground: Boolean): OnlinePresence =
      if (isForeground) {
        OnlinePresence.online
      } else {
        OnlinePresence.away
      }
}
