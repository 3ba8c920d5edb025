/*
 * Maps an organization record from a JSON response onto one immutable data class that both Moshi
 * (through a generated adapter) and kotlinx.serialization can read, with every key declared the
 * same way for both. Most Kotlin names differ from their keys, and some flip the meaning. For
 * example, "allow_public_groups" becomes isRoomsEnabled, and "no_photo", "no_attachment",
 * "pf_no_photo", "pf_no_attachment" and "no_link_preview" become is…Disabled flags, where true
 * turns the feature off. When a key is absent, a property with a default falls back to it:
 * booleans to false, members to 0, patientVideoCallTtl to 60, and roleTransition to OrgSwitch.off.
 * The keys "settings", "network" and "known_distribution_lists" are kept as raw kotlinx JsonArray
 * and JsonObject trees, so this class does not check their contents and leaves that to whatever
 * reads them later. To add or rename a field, the Moshi @Json name and the @SerialName must change
 * together, or the two libraries will read different keys.
 */
package com.solmero.network.model.response.org

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObject

/*
* implements the org json
*/
@JsonClass(generateAdapter = true)
@Serializable
data class OrgJson (
  @Json(name = "token") @SerialName("token") val token: String,
  @Json(name = "name") @SerialName("name") val name: String,
  @Json(name = "members") @SerialName("members") val members: Int = 0,
  @Json(name = "paid") @SerialName("paid") val isPaid: Boolean = false,
  @Json(name = "pending") @SerialName("pending") val isPending: Boolean = false,
  @Json(name = "pending_admin_approval") @SerialName("pending_admin_approval") val isPendingAdminApproval: Boolean = false,
  @Json(name = "pending_email") @SerialName("pending_email") val pendingEmail: String?,
  @Json(name = "dnd_auto_forward") @SerialName("dnd_auto_forward") val isDndAutoForwardEnabled: Boolean = false,
  @Json(name = "allow_public_groups") @SerialName("allow_public_groups") val isRoomsEnabled: Boolean = false, // does the org have the rooms feature enabled
  @Json(name = "role_service") @SerialName("role_service") val isRolesEnabled: Boolean = false,
  @Json(name = "calendar") @SerialName("calendar") val isCalendarEnabled: Boolean = false,
  @Json(name = "click_to_call_v2") @SerialName("click_to_call_v2") val clickToCallV2: ClickToCallV2?,
  @Json(name = "eula") @SerialName("eula") val isShowEulaEnabled: Boolean = false,
  @Json(name = "eula_content") @SerialName("eula_content") val eulaContent: String?,
  @Json(name = "alerts") @SerialName("alerts") val isAlertsEnabled: Boolean = false,
  @Json(name = "voip") @SerialName("voip") val isVoipEnabled: Boolean = false,
  @Json(name = "video_call") @SerialName("video_call") val isVideoEnabled: Boolean = false,
  @Json(name = "group_audio_call") @SerialName("group_audio_call") val isGroupAudioEnabled: Boolean = false,
  @Json(name = "group_video_call") @SerialName("group_video_call") val isGroupVideoEnabled: Boolean = false,
  @Json(name = "patient_care") @SerialName("patient_care") val isPatientCareEnabled: Boolean = false,
  @Json(name = "pf_enable_sms_schedule_message") @SerialName("pf_enable_sms_schedule_message") val isScheduleMessageSmsEnabled: Boolean = false,
  @Json(name = "no_photo") @SerialName("no_photo") val isGalleryAttachmentsDisabled: Boolean = false,
  @Json(name = "no_attachment") @SerialName("no_attachment") val isFileAttachmentsDisabled: Boolean = false,
  @Json(name = "roles_escalation") @SerialName("roles_escalation") val isRolesEscalationEnabled: Boolean = false,
  @Json(name = "pf_no_photo") @SerialName("pf_no_photo") val isPatientGalleryAttachmentsDisabled: Boolean = false,
  @Json(name = "pf_no_attachment") @SerialName("pf_no_attachment") val isPatientFileAttachmentsDisabled: Boolean = false,
  @Json(name = "pf_video_call_link_ttl") @SerialName("pf_video_call_link_ttl") val patientVideoCallTtl: Int = 60,
  @Json(name = "role_transition") @SerialName("role_transition") val roleTransition: OrgSwitch = OrgSwitch.off,
  @Json(name = "no_link_preview") @SerialName("no_link_preview") val isLinkPreviewDisabled: Boolean = false,
  @Json(name = "mentions") @SerialName("mentions") val isMentionsEnabled: Boolean = false,
  @Json(name = "emoji_reactions") @SerialName("emoji_reactions") val isReactionsEnabled: Boolean = false,
  @Json(name = "settings") @SerialName("settings") val settings: JsonArray?,
  @Json(name = "network") @SerialName("network") val networkSettings: JsonObject?,
  @Json(name = "preserve_group_conversation") @SerialName("preserve_group_conversation") val preserveGroupConversation: Boolean = false,
  @Json(name = "persona_management") @SerialName("persona_management") val isPersonaManagementEnabled: Boolean = false,
  @Json(name = "disable_display_name_editing") @SerialName("disable_display_name_editing") val disableDisplayNameEditing: Boolean = false,
  @Json(name = "known_distribution_lists") @SerialName("known_distribution_lists") val knownDistributionLists: JsonObject?
) {

  // Holds the nested "click_to_call_v2" object, which carries a proxy number and a phone label.
  // Both fields are nullable and have no default, and the parent's clickToCallV2 property is
  // itself nullable. Callers must therefore handle a missing object as well as a present object
  // whose proxy number or label is null.
  @JsonClass(generateAdapter = true)
  @Serializable
  data class ClickToCallV2(
    @Json(name = "proxy_number") @SerialName("proxy_number") val proxyNumber: String?,
    @Json(name = "phone_label") @SerialName("phone_label") val phoneLabel: String?
  )
}
