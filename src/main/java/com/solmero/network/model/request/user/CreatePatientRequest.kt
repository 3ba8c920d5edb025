/*
 * Describes the JSON body for creating a patient with a list of contacts. It can be encoded by
 * either Moshi's generated adapters or kotlinx.serialization, and both produce the same snake_case
 * keys.
 */
package com.solmero.network.model.request.user

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
data class CreatePatientRequest(
    @Json(name = "first_name")
    @SerialName("first_name") val firstName: String,
    @Json(name = "last_name")
    @SerialName("last_name") val lastName: String,
    @Json(name = "dob") val dob: String,
    @Json(name = "mrn") val mrn: String,
    @Json(name = "gender") val gender: String,
    @Json(name = "phone_number")
    @SerialName("phone_number") val phoneNumber: String,
    @Json(name = "contacts") val contacts: List<PatientContactInfo>,
) {
    /**
     * One entry of the contacts array, using the same dual key mapping.
     */
    @JsonClass(generateAdapter = true)
    @Serializable
    data class PatientContactInfo(
        @Json(name = "first_name")
        @SerialName("first_name") val firstName: String,
        @Json(name = "last_name")
        @SerialName("last_name") val lastName: String,
        @Json(name = "phone_number")
        @SerialName("phone_number") val phoneNumber: String,
        @Json(name = "relation") val relation: String,
    )
}
