/*
 * Turns a decoded roles-processing server event into a callback update. handleEvent logs the
 * event, sends opt-in actions to the callback's updateRolesOptingIn, and only logs opt-out
 * actions. Every path returns false.
 */
package com.solmero.ttandroid.sse

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.ttandroid.sse.service.TCConnectionState
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import timber.log.Timber

object RolesProcessingHandler : EventConverter<RolesProcessingHandler.RolesProcessingEvent> {
    enum class ActionType {
        role_opt_in, role_opt_out
    }

    enum class EventName {
        start, stop
    }

    /**
     * Data class containing event data that will be pushed to the [com.solmero.ttandroid.sse.TTMessageHandler.EventCallback]s
     * This may not contain all the data from the server
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    data class RolesProcessingEvent(
        @SerialName("event_name") @Json(name = "event_name") val eventName: EventName,
        @SerialName("action_type") @Json(name = "action_type") val actionType: ActionType,
        @SerialName("role_id") @Json(name = "role_id") val roleId: String,
        @SerialName("organization_id") @Json(name = "organization_id") val orgId: String,
        @SerialName("should_display_notice") @Json(name = "should_display_notice") val shouldDisplayNotice: Boolean = true
    ) {
        /**
         * Builds the connection-state RoleInfo from the role and organization ids only, so event
         * name, action type and the notice flag are dropped.
         */
        fun toRoleInfo() = TCConnectionState.Connected.RoleInfo(roleId, orgId)
    }

    override fun handleEvent(eventCallback: TTMessageHandler.EventCallback?, event: RolesProcessingEvent): Boolean {
        // A null callback cannot receive the update, so the event is skipped with a debug log
        // before anything else runs.
        if(eventCallback == null) {
            Timber.d("eventCallback is null, ignoring")
            return false
        }

        Timber.v("Handling event: %s", event)

        // The when covers every ActionType, so adding a constant will not compile until it gets a
        // branch here.
        return when(event.actionType) {
            ActionType.role_opt_in -> {
                eventCallback.updateRolesOptingIn(event)
                false
            }
            ActionType.role_opt_out -> {
                false
            }
        }
    }
}
