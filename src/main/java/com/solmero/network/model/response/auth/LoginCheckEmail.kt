/*
 * Holds an email address with its private-domain and validated flags from an auth response, mapped
 * from snake_case JSON keys by Moshi and kotlinx.serialization, and passed between Android
 * components as a Parcelable.
 */
package com.solmero.network.model.response.auth

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@JsonClass(generateAdapter = true)
@Serializable
@Parcelize
data class LoginCheckEmail(
        @Json(name = "address") @SerialName("address") var address: String,
        @Json(name = "private_domain") @SerialName("private_domain") val isPrivateDomain: Boolean,
        @Json(name = "validated") @SerialName("validated") val isValidated: Boolean) : Parcelable {
    /**
     * Prints the same three properties the data class would, under their Kotlin names.
     */
    override fun toString(): String {
        return "LoginCheckEmail(address=$address, isPrivateDomain=$isPrivateDomain, isValidated=$isValidated)"
    }
}
