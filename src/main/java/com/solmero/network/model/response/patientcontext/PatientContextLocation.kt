/*
 * Holds where a patient is as ten optional text fields, from organization and facility down to
 * room and bed, plus status and type labels. Moshi and kotlinx.serialization both read it under
 * the same snake_case keys, and Android components can pass it to each other as a Parcelable.
 */
package com.solmero.network.model.response.patientcontext

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class PatientContextLocation(
    @Json(name = "bed")
    val bed: String?,
    @Json(name = "building")
    val building: String?,
    @Json(name = "facility")
    val facility: String?,
    @Json(name = "floor")
    val floor: String?,
    @SerialName("location_status")
    @Json(name = "location_status")
    val locationStatus: String?,
    @SerialName("location_type")
    @Json(name = "location_type")
    val locationType: String?,
    @Json(name = "organization")
    val organization: String?,
    @SerialName("personal_location_type")
    @Json(name = "personal_location_type")
    val personalLocationType: String?,
    @SerialName("point_of_care")
    @Json(name = "point_of_care")
    val pointOfCare: String?,
    @Json(name = "room")
    val room: String?
) : Parcelable
