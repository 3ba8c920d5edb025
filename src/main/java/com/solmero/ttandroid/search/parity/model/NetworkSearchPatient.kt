/*
 * Moshi-mapped and parcelable patient search hit with required patient metadata. It fills a
 * missing organization_key with an empty string and a missing avatar with null.
 */
package com.solmero.ttandroid.search.parity.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

@Parcelize
@JsonClass(generateAdapter = true)
data class NetworkSearchPatient(
    @Json(name = "token") override val id: String,
    @Json(name = "organization_key") override val orgId: String = "",
    @Json(name = "display_name") override val displayName: String,
    @Json(name = "avatar") override val avatarUrl: String? = null,
    @Json(name = "metadata") val patientMetadata: PatientMetadata
) : NetworkSearchEntity, Parcelable {
    // Display name and avatar are masked
    override fun toString(): String {
        // Only the identifiers and metadata are printed, so logs never show the patient's name or
        // avatar URL.
        return "NetworkSearchPatient(id=$id, orgId=$orgId, displayName=\u2588\u2588, avatarUrl=\u2588\u2588, patientMetadata=$patientMetadata)"
    }
}
