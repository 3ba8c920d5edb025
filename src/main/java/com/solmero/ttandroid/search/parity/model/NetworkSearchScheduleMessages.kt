/*
 * Holds deserialized scheduled-message search results, taking entities from the serialized
 * "values" field and always reporting the schedule_message type for them.
 */
package com.solmero.ttandroid.search.parity.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSearchScheduleMessages(@SerialName("values") override val entities: List<SearchResultEntityContainer<NetworkSearchScheduleMessage>>) : NetworkSearchEntityResult<NetworkSearchScheduleMessage> {
    override val type: Type
        get() = Type.schedule_message
}
