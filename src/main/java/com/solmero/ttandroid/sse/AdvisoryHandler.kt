/*
 * Decodes server-sent advisory events and applies them to a message callback's replay state. The
 * polymorphic adapter uses an advisory's "name" field to pick ReplayStart or ReplayStop.
 * handleEvent then sets the replay count when a replay starts and clears it when it stops, and may
 * queue an unread-message sync.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.workmanager.worker.SyncUnreadMessagesWorker
import kotlinx.serialization.Polymorphic
import kotlinx.serialization.Serializable
import timber.log.Timber

object AdvisoryHandler : EventConverter<AdvisoryHandler.Event> {
    /**
     * Returns false on every path, including when no callback is present, in which case the
     * advisory is dropped with no effect.
     */
    fun handleEvent(eventCallback: TTMessageHandler.EventCallback?, event: Event, login: Login): Boolean {
        if (eventCallback == null) {
            Timber.d("eventCallback is null, ignoring advisory")
            return false
        }
        // No else branch is needed because AdvisoryEvent is sealed, so adding a subtype forces a
        // new branch here.
        return when (event.advisory) {
            is ReplayStart -> {
                eventCallback.setReplay((event.advisory as ReplayStart).replayMessageCount)
                false
            }
            is ReplayStop -> {
                // The sync is queued only when the SDK config enables it, and always before the
                // replay count is reset to 0.
                if (login.sdkConfig.syncUnreadMessages()) {
                    SyncUnreadMessagesWorker.enqueue(login.workManager, login.userId)
                }
                eventCallback.setReplay(0)
                false
            }
        }
    }


    /**
     * A "name" of "replay_start" or "replay_stop" selects the subtype, and no other names are
     * registered.
     */
    fun getPolymorphicAdapter() = PolymorphicJsonAdapterFactory
            .of(AdvisoryEvent::class.java, "name")
            .withSubtype(ReplayStart::class.java, "replay_start")
            .withSubtype(ReplayStop::class.java, "replay_stop")


    @JsonClass(generateAdapter = true)
    @Serializable
    class Event(
            @Json(name = "advisory")
            @Polymorphic
            val advisory: AdvisoryEvent
    )

    sealed interface AdvisoryEvent

    @JsonClass(generateAdapter = true)
    @Serializable
    class ReplayStart(
            @Json(name = "replay_message_count")
            val replayMessageCount: Int = 0,
    ) : AdvisoryEvent

    @JsonClass(generateAdapter = true)
    @Serializable
    class ReplayStop() : AdvisoryEvent
}
