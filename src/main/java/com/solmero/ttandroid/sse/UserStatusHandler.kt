/*
 * Forwards a decoded UserStatus to the callback's updateUserStatus, or logs and drops it when
 * there is no callback; both paths return false.
 */
package com.solmero.ttandroid.sse

import com.solmero.network.model.response.websocket.UserStatus
import timber.log.Timber

/** Generic data type handler that passes off the details to the callback to update. */
object UserStatusHandler : EventConverter<UserStatus> {

  fun handleEvent(
      eventCallback: TTMessageHandler.EventCallback?,
      event: UserStatus,
  ): Boolean {
    if (eventCallback == null) {
      Timber.d("eventCallback is null, ignoring")
      return false
    }
    Timber.v("Handling event: %s", event)

    eventCallback.updateUserStatus(event)
    return false
  }
}
