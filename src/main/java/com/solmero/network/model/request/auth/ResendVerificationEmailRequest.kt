/*
 * Holds one email address in the emailId property, read and written under the JSON key
 * email_address by both serializers.
 */
package com.solmero.network.model.request.auth

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@JsonClass(generateAdapter = true)
class ResendVerificationEmailRequest(
    @SerialName(value = "email_address")
    @Json(name = "email_address")
    val emailId: String,
)
