/*
 * Applies mute changes from server-sent events to locally stored conversations. Each event's JSON
 * "action" field selects Add, Delete or Clear, and the three types also carry
 * kotlinx.serialization names for the same snake_case keys. handleEvent sends each type to
 * BatchUpdateUtils through the caller's BatchUpdateHelper, so its writes join that helper's batch.
 */
package com.solmero.ttandroid.sse

import androidx.annotation.CheckResult
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.squareup.moshi.adapters.PolymorphicJsonAdapterFactory
import com.solmero.network.model.response.roster.GetMuteEventsResponse
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

object MuteHandler: EventConverter<MuteHandler.Event> {
    sealed interface Event {
        @JsonClass(generateAdapter = true)
        @Serializable
        data class Add(
            @SerialName("sender_type") @Json(name = "sender_type") val senderType: GetMuteEventsResponse.SenderType,
            @SerialName("sender_token") @Json(name = "sender_token") val rosterId: String,
            @SerialName("organization_id") @Json(name = "organization_id") val orgId: String,
            @SerialName("mute_start") @Json(name = "mute_start") val muteStart: Long,
            @SerialName("mute_duration") @Json(name = "mute_duration") val muteDuration: Int,
        ): Event {
            // muteStart is in seconds and muteDuration in minutes; the result is in milliseconds.
            val muteExpireAt get() =
                muteStart.toDuration(DurationUnit.SECONDS).plus(muteDuration.toDuration(DurationUnit.MINUTES)).inWholeMilliseconds
        }

        @JsonClass(generateAdapter = true)
        @Serializable
        data class Delete(
            @SerialName("sender_type") @Json(name = "sender_type") val senderType: GetMuteEventsResponse.SenderType,
            @SerialName("sender_token") @Json(name = "sender_token") val rosterId: String,
            @SerialName("organization_id") @Json(name = "organization_id") val orgId: String,
        ) : Event

        @JsonClass(generateAdapter = true)
        @Serializable
        class Clear : Event
    }

    /**
     * The getter builds a new factory on every access. Moshi rejects any action label other than
     * these three, because no default subtype is set.
     */
    val polymorphicAdapter: PolymorphicJsonAdapterFactory<Event>
        get() = PolymorphicJsonAdapterFactory.of(
            Event::class.java, "action"
        ).withSubtype(Event.Add::class.java, "add")
            .withSubtype(Event.Delete::class.java, "del")
            .withSubtype(Event.Clear::class.java, "clear")

    @CheckResult
    fun handleEvent(
        batchHelper: BatchUpdateHelper, event: Event
    ): Boolean {
        when(event) {
            is Event.Add -> {
                // For example, muteStart 1000 with muteDuration 5 gives 1000 s + 300 s = 1300 s,
                // so the expiry passed here is 1,300,000 ms.
                BatchUpdateUtils.updateConversationMute(
                    batchHelper, event.rosterId, event.orgId, event.muteExpireAt
                )
            }
            is Event.Delete -> {
                // Delete has no start or duration, so a fixed expiry of 0 is passed instead of a
                // computed time.
                BatchUpdateUtils.updateConversationMute(
                    batchHelper, event.rosterId, event.orgId, 0L
                )
            }
            is Event.Clear -> {
                // Clear has no fields, so it acts on all conversations rather than on one roster
                // or org.
                BatchUpdateUtils.unmuteAllConversations(batchHelper)
            }
        }
        // Every branch reaches this line, so the result is always true.
        return true
    }
}
