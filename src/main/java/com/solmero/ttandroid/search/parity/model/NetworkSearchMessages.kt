/*
 * Moshi-mapped search result holding one organization's message hits under "entity". When the JSON
 * has no "type", it defaults to message.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchMessages(
    override val type: Type = Type.message,
    @Json(name = "organization_id") override val orgId: String,
    @Json(name = "entity") override val values: NetworkSearchMessageContainer,
) : NetworkKeywordSearchEntityResult<NetworkSearchMessage>
