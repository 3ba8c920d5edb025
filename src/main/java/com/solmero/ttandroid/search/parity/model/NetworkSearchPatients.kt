/*
 * Holds patient-account search results read from "values"; type defaults to Type.patient_account,
 * and Moshi handles it through NetworkSearchPatientsJsonAdapter.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NetworkSearchPatients(
    override val type: Type = Type.patient_account,
    @Json(name = "values") override val entities: List<SearchResultEntityContainer<NetworkSearchPatient>>
) : NetworkSearchEntityResult<NetworkSearchPatient>
