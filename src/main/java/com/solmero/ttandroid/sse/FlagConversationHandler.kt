/*
 * Turns a server event that flags or unflags a conversation into a batch update keyed by the
 * entity's roster id and the organization id.
 */
package com.solmero.ttandroid.sse

import com.solmero.network.model.request.roster.FlagConversationType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

internal object FlagConversationHandler : EventConverter<FlagConversationHandler.Event> {

    override fun handleEvent(batchHelper: BatchUpdateHelper, event: Event): Boolean {
        // The flag flag is true only when the action is add; every other action clears it.
        BatchUpdateUtils.flagConversation(
            batchHelper,
            event.entity.rosterId,
            event.orgId,
            event.action == Action.add,
        )

        return true
    }

    @Serializable
    internal data class Event(
        val action: Action,
        val entity: Entity,
        @SerialName("organization_id")
        val orgId: String,
    )

    /**
     * The JSON field "token" supplies rosterId.
     */
    @Serializable
    internal data class Entity(
        val type: FlagConversationType,
        @SerialName("token")
        val rosterId: String,
    )
}
