/*
 * Defines how one organization record is stored as a Room row in the table user_org, one column
 * per constructor property. Room builds the table schema from these annotations, so the string in
 * each @ColumnInfo is the name the database uses, not the Kotlin property name, and the names mix
 * snake_case and camelCase as written. Renaming one of those strings changes the stored schema.
 * Nullable property types become nullable columns. Non-null types such as roleTransition or
 * patientVideoTTL must always be given a value when an instance is built.
 */
package com.solmero.ttandroid.db.room.entity

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "user_org", indices = [Index("org_id", unique = true)])
data class Organization(
        @ColumnInfo(name = "row_id")
        @PrimaryKey(autoGenerate = true)
        val id: Int? = null,
        @ColumnInfo(name = "org_id")
        val orgId: String,
        @ColumnInfo(name = "org_name")
        val orgName: String,
        @ColumnInfo(name = "members")
        val members: Int,
        @ColumnInfo(name = "paid")
        val isPaid: Boolean,
        @ColumnInfo(name = "pending")
        val isPending: Boolean,
        @ColumnInfo(name = "has_pending_admin")
        val hasPendingAdmin: Boolean,
        @ColumnInfo(name = "pending_email")
        val pendingEmail: String?,
        @ColumnInfo(name = "unread_count")
        val unreadCount: Int,
        @ColumnInfo(name = "org_dns_autoforward")
        val dnsAutoForward: Boolean,
        @ColumnInfo(name = "rooms_enabled")
        val isRoomsEnabled: Boolean,
        @ColumnInfo(name = "roles_enabled")
        val isRolesEnabled: Boolean,
        @ColumnInfo(name = "proxy_number")
        val clickToCallProxyNumber: Int?,
        @ColumnInfo(name = "calendar_enabled")
        val isCalendarEnabled: Boolean,
        @ColumnInfo(name = "clickToCallPhoneNumber")
        val clickToCallPhoneNumber: String?,
        @ColumnInfo(name = "eula")
        val eula: String?,
        @ColumnInfo(name = "eulaContent")
        val eulaContent: String?,
        @ColumnInfo(name = "alerts_enabled")
        val isAlertsEnabled: Boolean,
        @ColumnInfo(name = "voip_enabled")
        val isVoipEnabled: Boolean,
        @ColumnInfo(name = "video_enabled")
        val isVideoEnabled: Boolean,
        @ColumnInfo(name = "patientCareEnabled")
        val isPatientCareEnabled: Boolean,
        @ColumnInfo(name = "gallery_disabled")
        val isGalleryAttachmentDisabled: Boolean,
        @ColumnInfo(name = "file_disabled")
        val isFileAttachmentDisabled: Boolean,
        @ColumnInfo(name = "rolesEscalationEnabled")
        val isRolesEscalationEnabled: Boolean,
        @ColumnInfo(name = "groupAudioEnabled")
        val isGroupAudioEnabled: Boolean,
        @ColumnInfo(name = "groupVideoEnabled")
        val isGroupVideoEnabled: Boolean,
        @ColumnInfo(name = "network_settings")
        val networkSettings: String?,
        @ColumnInfo(name = "patient_gallery_disabled")
        val isPatientGalleryAttachmentsDisabled: Boolean,
        @ColumnInfo(name = "patient_file_disabled")
        val isPatientFileAttachmentsDisabled: Boolean,
        @ColumnInfo(name = "patient_video_lifespan_seconds")
        val patientVideoTTL: Int,
        @ColumnInfo(name = "schedule_message_sms_enabled")
        val isScheduleMessageSmsEnabled: Boolean,
        @ColumnInfo(name = "org_role_transition")
        val roleTransition: String,
        @ColumnInfo(name = "link_previews_disabled")
        val isLinkPreviewDisabled: Boolean,
        @ColumnInfo(name = "mentionsEnabled")
        val isMentionsEnabled: Boolean,
        @ColumnInfo(name = "reactionsEnabled")
        val isReactionsEnabled: Boolean,
        @ColumnInfo(name = "preserveGroupConvEnable")
        val preserveGroupConversation: Boolean,
        @ColumnInfo(name = "personaManagementEnabled")
        val personaManagementEnabled: Boolean,
        @ColumnInfo(name = "disable_display_name_editing")
        val disableDisplayNameEditing: Boolean
)
