/*
 * Holds one patient's identity, contact and admission details as decoded from the network, usable
 * with Moshi, kotlinx.serialization and Android parcels alike. Each property carries matching JSON
 * names for both libraries so they read the same keys.
 */
package com.solmero.network.model.response.patientcontext

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The six leading properties are non-null and have no defaults. Only patientLocation has a
 * default, so it is the one that may be left out when constructing.
 */
@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class PatientContext(
    @Json(name = "uuid") @SerialName("uuid") val id: String,
    @Json(name = "first_name") @SerialName("first_name") val firstName: String,
    @Json(name = "last_name") @SerialName("last_name") val lastName: String,
    @Json(name = "mrn") @SerialName("mrn") val mrn: String,
    @Json(name = "organization") @SerialName("organization") val orgId: String,
    @Json(name = "dob") @SerialName("dob") val dob: String,
    @Json(name = "phone_number") @SerialName("phone_number") val phoneNumber: Map<String, String>?,
    @Json(name = "gender") @SerialName("gender") val gender: String?,
    @Json(name = "email") @SerialName("email") val email: List<String>?,
    @Json(name = "account_token") @SerialName("account_token") val accountId: String?,
    @Json(name = "status") @SerialName("status") val status: Status?,
    @Json(name = "patient_location") @SerialName("patient_location") val patientLocation: PatientContextLocation? = null
) : Parcelable {
    /**
     * The constant names are lowercase so they match the status strings exactly under both
     * libraries' default enum naming.
     */
    enum class Status {
        admitted, discharged
    }

    // Personal fields are masked so they never appear in logs.
    override fun toString(): String {
        // This hand-written string replaces the generated data-class toString, so a newly added
        // property appears here only if listed by hand.
        return "PatientContext(id=$id, firstName=██, lastName=██, mrn=██, orgId=$orgId, dob=██, phoneNumber=██, gender=$gender, email=██, accountId=$accountId, status=$status, patientLocation=$patientLocation)"
    }
}
