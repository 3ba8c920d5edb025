/*
 * Holds patient conversation search results, whose entities are groups read from the values key,
 * with type defaulting to patient_context_conversations.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchPatientConversation(
    override val type: Type = Type.patient_context_conversations,
    @Json(name = "values") override val entities: List<SearchResultEntityContainer<NetworkSearchGroup>>
) :
    NetworkSearchEntityResult<NetworkSearchGroup>
