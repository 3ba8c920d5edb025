/*
 * Wraps the "values" array of a tag search response, each tag inside a
 * SearchResultEntityContainer.
 */
package com.solmero.ttandroid.search.parity.model

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class NetworkSearchTags(
    @SerialName("values")
    override val entities: List<SearchResultEntityContainer<NetworkSearchTag>>
) : NetworkSearchEntityResult<NetworkSearchTag> {
    /**
     * Getter without backing field, so it is never serialized.
     */
    override val type: Type
        get() = Type.tag
}
