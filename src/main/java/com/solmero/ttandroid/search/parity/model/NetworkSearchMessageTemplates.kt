/*
 * Holds deserialized message-template search results, taking entities from the serialized "values"
 * field and always reporting the message_template type for them.
 */
package com.solmero.ttandroid.search.parity.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSearchMessageTemplates(@SerialName("values") override val entities: List<SearchResultEntityContainer<NetworkSearchMessageTemplate>>) : NetworkSearchEntityResult<NetworkSearchMessageTemplate> {
    override val type: Type
        get() = Type.message_template
}
