/*
 * Holds patient broadcast search results read from the JSON key values, with type defaulting to
 * patient_distribution_list when it is absent.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchPatientBroadcasts(
    override val type: Type = Type.patient_distribution_list,
    @Json(name = "values") override val entities: List<SearchResultEntityContainer<NetworkSearchPatientBroadcast>>
) : NetworkSearchEntityResult<NetworkSearchPatientBroadcast>
