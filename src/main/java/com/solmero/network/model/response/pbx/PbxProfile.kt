/*
 * Describes a PBX profile response that both Moshi, through generated adapters, and
 * kotlinx.serialization can decode, since every class carries both sets of annotations with
 * matching JSON keys.
 */
package com.solmero.network.model.response.pbx

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonObject

/**
 * The singular sipAccount key fills the plural property with raw JSON objects rather than
 * SipAccount values, so each entry has to be decoded on its own.
 */
@JsonClass(generateAdapter = true)
@Serializable
data class PbxProfile(
  @Json(name = "sipAccount")
  @SerialName("sipAccount")
  val sipAccounts: List<JsonObject>,
  @Json(name = "customSettings")
  @SerialName("customSettings")
  val customSettings: CustomSettings
) {
  /**
   * When the sipAccounts key is absent, the list defaults to empty instead of failing to decode.
   */
  @JsonClass(generateAdapter = true)
  @Serializable
  data class CustomSettings(
    @Json(name = "sipAccounts")
    @SerialName("sipAccounts")
    val sipAccounts: List<SipAccountMetadata> = listOf(),
  )

  /**
   * Wraps the settings found under the sipAccountSettings key of one account.
   */
  @JsonClass(generateAdapter = true)
  @Serializable
  data class SipAccount(
    @Json(name = "sipAccountSettings")
    @SerialName("sipAccountSettings")
    val settings: SipAccountSettings
  )

  /**
   * Password, auth_username, domain and username have no defaults, so input missing any of them
   * fails to decode, while displayName and outboundProxy fall back to an empty string and
   * sipTransportType to 1.
   */
  @JsonClass(generateAdapter = true)
  @Serializable
  data class SipAccountSettings(
    @Json(name = "password")
    @SerialName("password")
    val password: String,
    @Json(name = "auth_username")
    @SerialName("auth_username")
    val authUsername: String,
    @Json(name = "domain")
    @SerialName("domain")
    val domain: String,
    @Json(name = "displayName")
    @SerialName("displayName")
    val displayName: String = "",
    @Json(name = "username")
    @SerialName("username")
    val username: String,
    @Json(name = "sipTransportType")
    @SerialName("sipTransportType")
    val transportType: Int = 1,
    @Json(name = "outboundProxy")
    @SerialName("outboundProxy")
    val outboundProxy: String = "",
  )
}
