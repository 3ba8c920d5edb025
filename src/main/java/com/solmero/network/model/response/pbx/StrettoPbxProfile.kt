/*
 * Describes a deprecated PBX profile that both Moshi and kotlinx.serialization can map: SIP
 * accounts read from the JSON key sipAccount, plus one nested settings object.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
@Deprecated("Only used for Stretto")
data class StrettoPbxProfile(
    @SerialName("sipAccount")
    @Json(name = "sipAccount")
    val sipAccounts: List<PbxProfile.SipAccount>,

    @Json(name = "customSettings")
    val customSettings: CustomSettings
) {
    /**
     * Only nurseCallDefault has a default, so it alone may be absent from the input; the three
     * strings are required and must not be null.
     */
    @Serializable
    @JsonClass(generateAdapter = true)
    data class CustomSettings(
        @Json(name = "orgName")
        val orgName: String,

        @Json(name = "unitName")
        val unitName: String,

        @Json(name = "location")
        val location: String,

        @Json(name = "nurseCallDefault")
        val nurseCallDefault: Int = 1
    )
}
