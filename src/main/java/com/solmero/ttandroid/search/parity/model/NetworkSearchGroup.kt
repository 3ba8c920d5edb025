/*
 * Describes one group returned by a search, as Moshi reads it from JSON. Each property names its
 * JSON key. The first four properties implement NetworkSearchEntity, and members is read through
 * the StringArray qualifier.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.StringArrayAdapter

/**
 * Moshi codegen pairs this class with NetworkSearchGroupJsonAdapter. Non-null properties must be
 * present and non-null in the JSON, and properties that default to null may be left out.
 */
@JsonClass(generateAdapter = true)
data class NetworkSearchGroup(
        @Json(name = "token") override val id: String,
        @Json(name = "organization_key") override val orgId: String,
        @Json(name = "name") override val displayName: String,
        @Json(name = "avatar") override val avatarUrl: String? = null,

        @Json(name = "description") val description: String,
        @Json(name = "num_members") val memberCount: Int,
        @Json(name = "members") @StringArrayAdapter.StringArray val members: Set<String>,

        @Json(name = "patient_context_id") val patientContextId: String?,
        @Json(name = "patient_context_mrn") val patientContextMrn: String? = null,
        @Json(name = "patient_context_first_name") val patientContextFirstName: String? = null,
        @Json(name = "patient_context_last_name") val patientContextLastName: String? = null,
        @Json(name = "patient_context_gender") val patientContextGender: String? = null,
        @Json(name = "patient_context_dob") val patientContextDob: String? = null
) : NetworkSearchEntity
