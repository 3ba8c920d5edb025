/*
 * Pairs a profile's list of SIP accounts with its custom settings. The JSON key "sipAccount" is
 * singular, while the Kotlin property is plural.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
data class FullPbxProfile(
    @SerialName("sipAccount") @Json(name = "sipAccount") val sipAccounts: List<PbxProfile.SipAccount>,
    @Json(name = "customSettings") val customSettings: PbxProfile.CustomSettings
)
