/*
 * Holds the metadata for a SIP account, readable by both Moshi through its generated adapter and
 * kotlinx.serialization. Only orgId and voicemailAccessNumber need @SerialName, because every
 * other property's Kotlin name already matches its JSON key.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A missing isNurseCall, extensionNumber, targetId or deploymentModel falls back to its default:
 * false, null, null or 1.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class SipAccountMetadata(
    @Json(name = "orgName") val orgName: String,
    @Json(name = "organizationId") @SerialName("organizationId") val orgId: String?,
    @Json(name = "unitName") val unitName: String,
    @Json(name = "location") val location: String,
    @Json(name = "type") val type: Type,
    @Json(name = "isNurseCall") val isNurseCall: Boolean = false,
    @Json(name = "voicemailNumber") val voicemailNumber: String?,
    @Json(name = "voiceMailAccessNumber") @SerialName("voiceMailAccessNumber") val voicemailAccessNumber: String?,
    @Json(name = "extensionNumber") val extensionNumber: String? = null,
    @Json(name = "targetId") val targetId: String? = null,
    @Json(name = "deploymentModel") val deploymentModel: Int = 1
) {

    /**
     * Values are matched by constant name, so the JSON must spell User, Role, ClinicalAlert or
     * Device exactly.
     */
    enum class Type {
        User,
        Role,
        ClinicalAlert,
        Device
    }

}
