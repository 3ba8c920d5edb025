/*
 * Turns a server pin event into a call to BatchUpdateUtils.pinConversation, keyed by the entity's
 * roster id and organization, asking it to pin or unpin.
 */
package com.solmero.ttandroid.sse

import com.solmero.network.model.request.roster.FlagConversationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object PinConversationHandler : EventConverter<PinConversationHandler.Event> {

    override fun handleEvent(batchHelper: BatchUpdateHelper, event: Event): Boolean {
        // Any action other than add passes false, so it unpins.
        val shouldPin = event.action == Action.add
        BatchUpdateUtils.pinConversation(batchHelper, event.entity.rosterId, event.orgId, shouldPin)
        // Always reports the event as handled.
        return true
    }

    @Serializable
    data class Event(
        val action: Action,
        val entity: Entity,
        @SerialName("organization_id") val orgId: String,
    )

    @Serializable
    data class Entity(
        val type: FlagConversationType,
        @SerialName("token") val rosterId: String,
    )

}
