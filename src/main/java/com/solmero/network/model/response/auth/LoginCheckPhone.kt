package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Response object for login based on phone.
 */
@Serializable
@Parcelize
@JsonClass(generateAdapter = true)
data class LoginCheckPhone(
    @SerialName("number")
    @Json(name = "number")
    val phoneNumber: String,
    @SerialName("validated")
    @Json(name = "validated")
    val isValidated:Boolean
):Parcelable
