/*
 * Holds four required strings, a patient's name, date of birth, sex and mrn, taken from a JSON
 * response.
 */
package com.solmero.network.model.response.launch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Moshi and kotlinx.serialization both use the JSON keys name, dob, sex and mrn.
 */
@Serializable
@JsonClass(generateAdapter = true)
data class EpicLaunchPcmResponse(
    @Json(name = "name")
    @SerialName("name")
    val patientName: String,
    @Json(name = "dob")
    @SerialName("dob")
    val dateOfBirth: String,
    @Json(name = "sex")
    @SerialName("sex")
    val sex: String,
    @Json(name = "mrn")
    @SerialName("mrn")
    val mrn: String
)
