/*
 * Holds one organization's profile and feature flags and converts it between three forms: server
 * JSON, a database cursor row, and ContentValues for writing that row. fromJson and listFromJson
 * build instances from server JSON and fill in defaults for missing fields. fromCursor rebuilds an
 * instance from a stored row whose columns updateContentValues and contentValues write. JSON keys
 * often differ from column names, so a new constructor field must be handled in fromJson,
 * fromCursor and updateContentValues together. The settings map is never written to ContentValues,
 * and fromCursor takes it from its caller; the companion also extracts distribution lists from
 * organization JSON.
 */
package com.solmero.ttandroid.org

import android.content.ContentValues
import android.database.Cursor
import android.telephony.PhoneNumberUtils
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.settings.OrgSetting
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import timber.log.Timber

/**
 * This class represents a single organization.
 */
class Organization(
    val token: String,
    val name: String,
    val members: Int,
    val isPaid: Boolean,
    val isPending: Boolean,
    val isPendingAdminApproval: Boolean,
    val pendingEmail: String?,
    val unreadCount: Int,
    val isDndAutoForwardEnabled: Boolean,
    val isRoomsEnabled: Boolean,
    val isRolesEnabled: Boolean,
    val isCalendarEnabled: Boolean,
    val clickToCallProxyNumber: String?,
    val clickToCallPhoneLabel: String?,
    val isShowEulaEnabled: Boolean,
    val eulaContent: String?,
    val isAlertsEnabled: Boolean,
    val isVoipEnabled: Boolean,
    val isVideoEnabled: Boolean,
    val isGroupAudioEnabled: Boolean,
    val isGroupVideoEnabled: Boolean,
    val isPatientCareEnabled: Boolean,
    val isScheduleMessageSmsEnabled: Boolean,
    val isGalleryAttachmentsDisabled: Boolean,
    val isFileAttachmentsDisabled: Boolean,
    val isRolesEscalationEnabled: Boolean,
    @Deprecated("Use [com.solmero.ttandroid.settings.SettingType.TEAMS]")
    val isTeamsEnabled: Boolean,
    val isPatientGalleryAttachmentsDisabled: Boolean,
    val isPatientFileAttachmentsDisabled: Boolean,
    val patientVideoCallTtl: Int,
    val roleTransition: OrgSwitch,
    val isLinkPreviewDisabled: Boolean,
    val settings: Map<OrgSetting, OrganizationSetting<*>?>,
    val networkSettings: OrganizationNetworkSettings
) {
    /**
     * Values for a full row write: the update values plus org_unread_count. A row written with
     * updateContentValues alone leaves its org_unread_count column untouched.
     */
    fun contentValues(): ContentValues {
        val organizationValues = updateContentValues()
        organizationValues.put("org_unread_count", unreadCount)
        return organizationValues
    }

    /**
     * True only for a non-null, non-empty proxy number. A JSON click_to_call_v2 object without
     * proxy_number yields "", so the result is false.
     */
    val isClickToCallEnabled: Boolean
        get() = !clickToCallProxyNumber.isNullOrEmpty()

    /**
     * Exact, case-sensitive string equality between token and the companion constant.
     */
    val isConsumerOrganization: Boolean
        get() = CONSUMER_ORG_ID == token

    /**
     * Builds every persisted column except org_unread_count; settings is not persisted here.
     * Booleans are put as Booleans, and fromCursor reads them back as ints where any nonzero value
     * means true.
     */
    fun updateContentValues(): ContentValues {
        val organizationValues = ContentValues()
        organizationValues.put("org_name", name)
        organizationValues.put("members", members)
        organizationValues.put("org_id", token)
        organizationValues.put("paid", isPaid)
        organizationValues.put("pending", isPending)
        organizationValues.put("pending_admin_approval", isPendingAdminApproval)
        organizationValues.put("pending_email", pendingEmail)
        organizationValues.put("dnd_auto_forward", isDndAutoForwardEnabled)
        organizationValues.put("rooms_enabled", isRoomsEnabled)
        organizationValues.put("roles_enabled", isRolesEnabled)
        organizationValues.put("calendar_enabled", isCalendarEnabled)
        organizationValues.put("click_to_call", clickToCallProxyNumber)
        organizationValues.put("click_to_call_phone_label", clickToCallPhoneLabel)
        organizationValues.put("eula", isShowEulaEnabled)
        organizationValues.put("eula_content", eulaContent)
        organizationValues.put("alerts_enabled", isAlertsEnabled)
        organizationValues.put("voip_enabled", isVoipEnabled)
        organizationValues.put("video_enabled", isVideoEnabled)
        organizationValues.put("group_audio_enabled", isGroupAudioEnabled)
        organizationValues.put("group_video_enabled", isGroupVideoEnabled)
        organizationValues.put("patient_care_enabled", isPatientCareEnabled)
        organizationValues.put("gallery_disabled", isGalleryAttachmentsDisabled)
        organizationValues.put("files_disabled", isFileAttachmentsDisabled)
        organizationValues.put("roles_escalation_enabled", isRolesEscalationEnabled)
        organizationValues.put("teams_enabled", isTeamsEnabled)
        organizationValues.put("patient_gallery_disabled", isPatientGalleryAttachmentsDisabled)
        organizationValues.put("patient_files_disabled", isPatientFileAttachmentsDisabled)
        organizationValues.put("patient_video_ttl", patientVideoCallTtl)
        // Serialized to a JSON string here and parsed back into a JSONObject by fromCursor; an
        // empty or unparsable string comes back as a null JSON object.
        organizationValues.put("org_network_settings", networkSettings.toJsonString())
        organizationValues.put("sms_enabled_schedule_message", isScheduleMessageSmsEnabled)
        // Stored as the enum constant's name, for example "individual", which fromCursor resolves
        // with valueOf. Renaming a constant makes existing rows throw IllegalArgumentException on
        // read.
        organizationValues.put("role_transition", roleTransition.name)
        organizationValues.put("link_preview_disabled", isLinkPreviewDisabled)
        return organizationValues
    }

    companion object {
        const val CONSUMER_ORG_ID = "UpM28mnfW65vJkbqEATtKvxm"

        @JvmStatic
        fun extractDistList(orgJson: JSONObject): DistList? {
            val json = orgJson.optJSONObject("known_distribution_lists")
            if (json == null) {
                return null
            }
            return DistList.fromJson(json)
        }

        @JvmStatic
        fun extractDistListsFromJson(jsonArray: JSONArray): List<DistList> {
            val distLists = mutableListOf<DistList>()
            for (i in 0 until jsonArray.length()) {
                val jsonObject = jsonArray.getJSONObject(i)
                val distList = extractDistList(jsonObject)
                if (distList != null) {
                    distLists.add(distList)
                }
            }
            return distLists
        }

        @JvmStatic
        fun fromCursor(cursor: Cursor, settings: Map<OrgSetting, OrganizationSetting<*>>): Organization {
            val token = cursor.getString(cursor.getColumnIndexOrThrow("org_id"))
            val name = cursor.getString(cursor.getColumnIndexOrThrow("org_name"))
            val members = cursor.getInt(cursor.getColumnIndexOrThrow("members"))
            val isPaid = cursor.getInt(cursor.getColumnIndexOrThrow("paid")) != 0
            val isPending = cursor.getInt(cursor.getColumnIndexOrThrow("pending")) != 0
            val isPendingAdminApproval = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("pending_admin_approval"))
            val pendingEmail = cursor.getString(cursor.getColumnIndexOrThrow("pending_email"))
            val unreadCount = cursor.getInt(cursor.getColumnIndexOrThrow("org_unread_count"))
            val isDndAutoForwardEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("dnd_auto_forward")) != 0
            val isRoomsEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("rooms_enabled"))
            val isRolesEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("roles_enabled"))
            val isCalendarEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("calendar_enabled"))
            // With TOA_International, a stored number lacking a leading "+" gets one prepended, so
            // "12345" becomes "+12345", and a null column stays null. fromJson does not apply this
            // prefix, so the two paths can differ for the same number.
            val clickToCallProxyNumber = PhoneNumberUtils.stringFromStringAndTOA(cursor.getString(cursor.getColumnIndexOrThrow("click_to_call")), PhoneNumberUtils.TOA_International)
            val clickToCallPhoneLabel = cursor.getString(cursor.getColumnIndexOrThrow("click_to_call_phone_label"))
            val isEulaEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("eula"))
            val eulaContent = cursor.getString(cursor.getColumnIndexOrThrow("eula_content"))
            val isAlertsEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("alerts_enabled"))
            val isVoipEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("voip_enabled"))
            val isVideoEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("video_enabled"))
            val isGroupAudioEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("group_audio_enabled"))
            val isGroupVideoEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("group_video_enabled"))
            val isPatientCareEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("patient_care_enabled"))
            val isScheduleMessageSmsEnabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("sms_enabled_schedule_message"))
            val isGalleryAttachmentsDisabled = cursor.getInt(cursor.getColumnIndexOrThrow("gallery_disabled")) != 0
            val isFileAttachmentsDisabled = cursor.getInt(cursor.getColumnIndexOrThrow("files_disabled")) != 0
            val isRolesEscalationEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("roles_escalation_enabled")) != 0
            val isTeamsEnabled = cursor.getInt(cursor.getColumnIndexOrThrow("teams_enabled")) != 0
            val isPatientGalleryAttachmentsDisabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("patient_gallery_disabled"))
            val isPatientFileAttachmentsDisabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("patient_files_disabled"))
            val patientVideoCallTtl = cursor.getInt(cursor.getColumnIndexOrThrow("patient_video_ttl"))
            // A null column falls back to off. A non-null name that matches no constant makes
            // valueOf throw, because the match is case-sensitive.
            val roleTransitionName = cursor.getString(cursor.getColumnIndexOrThrow("role_transition"))
            val roleTransition = roleTransitionName?.let {
                OrgSwitch.valueOf(it)
            } ?: OrgSwitch.off
            val isLinkPreviewDisabled = 0 != cursor.getInt(cursor.getColumnIndexOrThrow("link_preview_disabled"))
            val networkSettingsString = cursor.getString(
                cursor.getColumnIndexOrThrow("org_network_settings")
            )
            // Null or empty text gives a null JSON object without logging. Malformed text is
            // logged and reported as non-fatal, then also becomes null, so a bad column never
            // stops the row from loading.
            val networkSettingsJson = if (!networkSettingsString.isNullOrEmpty()) {
                try {
                    JSONObject(networkSettingsString)
                } catch (e: JSONException) {
                    Timber.e(e, "Error getting network settings from cursor")
                    NonFatalErrorReporter.reportException(e)
                    null
                }
            } else {
                null
            }
            val networkSettings = OrganizationNetworkSettings(networkSettingsJson)
            // Arguments are positional and many are adjacent Booleans, so a swapped pair still
            // compiles; keep this order matching the constructor.
            return Organization(
                token,
                name,
                members,
                isPaid,
                isPending,
                isPendingAdminApproval,
                pendingEmail,
                unreadCount,
                isDndAutoForwardEnabled,
                isRoomsEnabled,
                isRolesEnabled,
                isCalendarEnabled,
                clickToCallProxyNumber,
                clickToCallPhoneLabel,
                isEulaEnabled,
                eulaContent,
                isAlertsEnabled,
                isVoipEnabled,
                isVideoEnabled,
                isGroupAudioEnabled,
                isGroupVideoEnabled,
                isPatientCareEnabled,
                isScheduleMessageSmsEnabled,
                isGalleryAttachmentsDisabled,
                isFileAttachmentsDisabled,
                isRolesEscalationEnabled,
                isTeamsEnabled,
                isPatientGalleryAttachmentsDisabled,
                isPatientFileAttachmentsDisabled,
                patientVideoCallTtl,
                roleTransition,
                isLinkPreviewDisabled,
                settings,
                networkSettings
            )
        }

        @JvmStatic
        fun fromJson(json: JSONObject): Organization {
            val token = json.optString("token")
            val name = json.optString("name")
            val members = json.optInt("members")
            val isPaid = json.optBoolean("paid")
            val isPending = json.optBoolean("pending")
            val isPendingAdminApproval = json.optBoolean("pending_admin_approval")
            val pendingEmail = json.optString("pending_email", null)
            val isDndAutoForwardEnabled = json.optBoolean("dnd_auto_forward")
            // JSON keys here differ from the column names: allow_public_groups feeds the rooms
            // flag and role_service feeds the roles flag.
            val isRoomsEnabled = json.optBoolean("allow_public_groups")
            val isRolesEnabled = json.optBoolean("role_service")
            val isCalendarEnabled = json.optBoolean("calendar")
            // Both click-to-call values come from the nested click_to_call_v2 object. If the
            // object is absent, both are null; if it is present without a key, that value is "".
            val clickToCallProxyNumber = json.optJSONObject("click_to_call_v2")?.optString("proxy_number")
            val clickToCallPhoneLabel = json.optJSONObject("click_to_call_v2")?.optString("phone_label")
            val isEulaEnabled = json.optBoolean("eula")
            // Unlike pendingEmail, a missing eula_content becomes "" rather than null.
            val eulaContent = json.optString("eula_content")
            val isAlertsEnabled = json.optBoolean("alerts")
            val isVoipEnabled = json.optBoolean("voip")
            val isVideoEnabled = json.optBoolean("video_call")
            val isGroupAudioEnabled = json.optBoolean("group_audio_call")
            val isGroupVideoEnabled = json.optBoolean("group_video_call")
            val isPatientCareEnabled = json.optBoolean("patient_care")
            val isScheduleMessageSmsEnabled = json.optBoolean("pf_enable_sms_schedule_message")
            // no_photo and no_attachment are negative flags, so a missing key (false) means
            // attachments are allowed.
            val isGalleryAttachmentsDisabled = json.optBoolean("no_photo")
            val isFileAttachmentsDisabled = json.optBoolean("no_attachment")
            val isRolesEscalationEnabled = json.optBoolean("roles_escalation")
            val isTeamsEnabled = json.optBoolean("teams")
            val isPatientGalleryAttachmentsDisabled = json.optBoolean("pf_no_photo")
            val isPatientFileAttachmentsDisabled = json.optBoolean("pf_no_attachment")
            // When pf_video_call_link_ttl is absent, the value defaults to 60.
            val patientVideoCallTtl = json.optInt("pf_video_call_link_ttl", 60)
            // A non-string value, such as a number, is treated as absent and gives off. A string
            // such as "all" maps to OrgSwitch.all, but "ALL" or any unknown name makes valueOf
            // throw and fails the whole parse.
            val roleTransitionString = json.opt("role_transition") as? String
            val roleTransition = roleTransitionString?.let {
                OrgSwitch.valueOf(it)
            } ?: OrgSwitch.off
            val isLinkPreviewDisabled = json.optBoolean("no_link_preview")
            // An absent or non-array settings value gives an empty map; otherwise
            // OrganizationSettings.fromJson parses the array.
            val settingsJson = json.optJSONArray("settings")
            val settings = settingsJson?.let {
                OrganizationSettings.fromJson(it)
            } ?: mapOf()
            // Receives null when the network key is missing or is not an object.
            val networkSettings = OrganizationNetworkSettings(json.optJSONObject("network"))
            // Same positional ordering rule as in fromCursor; keep arguments aligned with the
            // constructor.
            return Organization(
                token,
                name,
                members,
                isPaid,
                isPending,
                isPendingAdminApproval,
                pendingEmail,
                0,  // unread count is not read from JSON
                isDndAutoForwardEnabled,
                isRoomsEnabled,
                isRolesEnabled,
                isCalendarEnabled,
                clickToCallProxyNumber,
                clickToCallPhoneLabel,
                isEulaEnabled,
                eulaContent,
                isAlertsEnabled,
                isVoipEnabled,
                isVideoEnabled,
                isGroupAudioEnabled,
                isGroupVideoEnabled,
                isPatientCareEnabled,
                isScheduleMessageSmsEnabled,
                isGalleryAttachmentsDisabled,
                isFileAttachmentsDisabled,
                isRolesEscalationEnabled,
                isTeamsEnabled,
                isPatientGalleryAttachmentsDisabled,
                isPatientFileAttachmentsDisabled,
                patientVideoCallTtl,
                roleTransition,
                isLinkPreviewDisabled,
                settings,
                networkSettings
            )
        }

        @JvmStatic
        fun listFromJson(jsonArray: JSONArray): List<Organization> {
            val jsonLength = jsonArray.length()
            val list = java.util.ArrayList<Organization>(jsonLength)
            for (i in 0 until jsonLength) {
                val jsonObject = jsonArray.getJSONObject(i)
                list += fromJson(jsonObject)
            }
            return list
        }
    }
}
