/*
 * Reads every row of the user_org table into Organization objects. getAllOrganizations runs its
 * SQL through performSuspending on the RoomDatabase held in __db. It resolves each column's index
 * by name once, then steps through the result row by row. Each row's integers become Ints or
 * Booleans and its NULLs become nulls before the Organization constructor is called. The statement
 * is closed in a finally block whether reading succeeds or throws, and the companion object
 * reports that no type converters are needed.
 */
package com.solmero.ttandroid.db.room

import androidx.room.RoomDatabase
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement

import com.solmero.ttandroid.db.room.entity.Organization

import kotlin.reflect.KClass

/**
 * These suppressions only silence lint and compiler warnings; they change nothing at runtime.
 */
@Suppress("CAST_NEVER_SUCCEEDS", "ArrayInDataClass", "ArrayInNamedArgs",
    "ArrayInEquals", "ArrayInHashCode")
public class OrganizationDao_Impl(
  __db: RoomDatabase,
) : OrganizationDao {
  /**
   * Holds the database that every query in this class runs against. It is assigned once in init
   * and never replaced.
   */
  private val __db: RoomDatabase

  init {
    this.__db = __db
  }

  /**
   * Returns all organizations in whatever order SQLite yields them, since the query has no ORDER
   * BY. An empty table gives an empty list, never null.
   */
  public override suspend fun getAllOrganizations(): List<Organization> {
    val _sql: String = "SELECT * FROM user_org"
    // The flags ask for a read-only connection and no wrapping transaction. The lambda's last
    // expression becomes the suspending call's result.
    return performSuspending(__db, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The try starts right after prepare, so the statement is closed even if a column lookup or
      // a conversion below throws.
      try {
        // Column positions are looked up by name once, before the loop, so SELECT * works whatever
        // the table's physical column order is. getColumnIndexOrThrow throws when a column is
        // missing, which fails the whole read instead of building partial objects.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfOrgId: Int = getColumnIndexOrThrow(_stmt, "org_id")
        val _columnIndexOfOrgName: Int = getColumnIndexOrThrow(_stmt, "org_name")
        val _columnIndexOfMembers: Int = getColumnIndexOrThrow(_stmt, "members")
        val _columnIndexOfPaid: Int = getColumnIndexOrThrow(_stmt, "paid")
        val _columnIndexOfPending: Int = getColumnIndexOrThrow(_stmt, "pending")
        val _columnIndexOfPendingAdminApproval: Int = getColumnIndexOrThrow(_stmt,
            "pending_admin_approval")
        val _columnIndexOfPendingEmail: Int = getColumnIndexOrThrow(_stmt, "pending_email")
        val _columnIndexOfOrgUnreadCount: Int = getColumnIndexOrThrow(_stmt, "org_unread_count")
        val _columnIndexOfDndAutoForward: Int = getColumnIndexOrThrow(_stmt, "dnd_auto_forward")
        val _columnIndexOfRoomsEnabled: Int = getColumnIndexOrThrow(_stmt, "rooms_enabled")
        val _columnIndexOfRolesEnabled: Int = getColumnIndexOrThrow(_stmt, "roles_enabled")
        val _columnIndexOfClickToCall: Int = getColumnIndexOrThrow(_stmt, "click_to_call")
        val _columnIndexOfCalendarEnabled: Int = getColumnIndexOrThrow(_stmt, "calendar_enabled")
        val _columnIndexOfClickToCallPhoneLabel: Int = getColumnIndexOrThrow(_stmt,
            "click_to_call_phone_label")
        val _columnIndexOfEula: Int = getColumnIndexOrThrow(_stmt, "eula")
        val _columnIndexOfEulaContent: Int = getColumnIndexOrThrow(_stmt, "eula_content")
        val _columnIndexOfAlertsEnabled: Int = getColumnIndexOrThrow(_stmt, "alerts_enabled")
        val _columnIndexOfVoipEnabled: Int = getColumnIndexOrThrow(_stmt, "voip_enabled")
        val _columnIndexOfVideoEnabled: Int = getColumnIndexOrThrow(_stmt, "video_enabled")
        val _columnIndexOfPatientCareEnabled: Int = getColumnIndexOrThrow(_stmt,
            "patient_care_enabled")
        val _columnIndexOfGalleryDisabled: Int = getColumnIndexOrThrow(_stmt, "gallery_disabled")
        val _columnIndexOfFilesDisabled: Int = getColumnIndexOrThrow(_stmt, "files_disabled")
        val _columnIndexOfRolesEscalationEnabled: Int = getColumnIndexOrThrow(_stmt,
            "roles_escalation_enabled")
        val _columnIndexOfGroupAudioEnabled: Int = getColumnIndexOrThrow(_stmt,
            "group_audio_enabled")
        val _columnIndexOfGroupVideoEnabled: Int = getColumnIndexOrThrow(_stmt,
            "group_video_enabled")
        val _columnIndexOfOrgNetworkSettings: Int = getColumnIndexOrThrow(_stmt,
            "org_network_settings")
        val _columnIndexOfPatientGalleryDisabled: Int = getColumnIndexOrThrow(_stmt,
            "patient_gallery_disabled")
        val _columnIndexOfPatientFilesDisabled: Int = getColumnIndexOrThrow(_stmt,
            "patient_files_disabled")
        val _columnIndexOfPatientVideoTtl: Int = getColumnIndexOrThrow(_stmt, "patient_video_ttl")
        val _columnIndexOfSmsEnabledScheduleMessage: Int = getColumnIndexOrThrow(_stmt,
            "sms_enabled_schedule_message")
        val _columnIndexOfRoleTransition: Int = getColumnIndexOrThrow(_stmt, "role_transition")
        val _columnIndexOfLinkPreviewDisabled: Int = getColumnIndexOrThrow(_stmt,
            "link_preview_disabled")
        val _columnIndexOfMentions: Int = getColumnIndexOrThrow(_stmt, "mentions")
        val _columnIndexOfEmojiReactions: Int = getColumnIndexOrThrow(_stmt, "emoji_reactions")
        val _columnIndexOfPreserveGroupConversation: Int = getColumnIndexOrThrow(_stmt,
            "preserve_group_conversation")
        val _columnIndexOfPersonaManagement: Int = getColumnIndexOrThrow(_stmt,
            "persona_management")
        val _columnIndexOfDisableDisplayNameEditing: Int = getColumnIndexOrThrow(_stmt,
            "disable_display_name_editing")
        // Rows are gathered in a mutable list, which is returned as the read-only List the
        // interface declares.
        val _result: MutableList<Organization> = mutableListOf()
        // step() is true while a row is available and false once the result set is exhausted. With
        // zero rows the loop body never runs.
        while (_stmt.step()) {
          val _item: Organization
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            // A NULL _id yields a null id, which the constructor accepts as Int?.
            _tmpId = null
          } else {
            // The stored Long is narrowed with toInt(), which keeps only the low 32 bits. For
            // example, 2147483648 would read back as -2147483648.
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpOrgId: String
          // org_id and org_name go straight to getText with no isNull check, so the code treats
          // them as always present.
          _tmpOrgId = _stmt.getText(_columnIndexOfOrgId)
          val _tmpOrgName: String
          _tmpOrgName = _stmt.getText(_columnIndexOfOrgName)
          val _tmpMembers: Int
          _tmpMembers = _stmt.getLong(_columnIndexOfMembers).toInt()
          val _tmpPaid: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfPaid).toInt()
          // Any non-zero stored value reads as true. Both 1 and 2 give paid = true, and only 0
          // gives false; the same rule applies to every flag below.
          _tmpPaid = _tmp != 0
          val _tmpPending: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPending).toInt()
          _tmpPending = _tmp_1 != 0
          val _tmpPendingAdminApproval: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfPendingAdminApproval).toInt()
          _tmpPendingAdminApproval = _tmp_2 != 0
          // Nullable text columns are tested with isNull first and become null instead of being
          // read.
          val _tmpPendingEmail: String?
          if (_stmt.isNull(_columnIndexOfPendingEmail)) {
            _tmpPendingEmail = null
          } else {
            _tmpPendingEmail = _stmt.getText(_columnIndexOfPendingEmail)
          }
          val _tmpOrgUnreadCount: Int
          // org_unread_count stays a plain number; it is narrowed to Int but not turned into a
          // flag.
          _tmpOrgUnreadCount = _stmt.getLong(_columnIndexOfOrgUnreadCount).toInt()
          val _tmpDndAutoForward: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfDndAutoForward).toInt()
          _tmpDndAutoForward = _tmp_3 != 0
          val _tmpRoomsEnabled: Boolean
          val _tmp_4: Int
          _tmp_4 = _stmt.getLong(_columnIndexOfRoomsEnabled).toInt()
          _tmpRoomsEnabled = _tmp_4 != 0
          val _tmpRolesEnabled: Boolean
          val _tmp_5: Int
          _tmp_5 = _stmt.getLong(_columnIndexOfRolesEnabled).toInt()
          _tmpRolesEnabled = _tmp_5 != 0
          // click_to_call is a nullable integer, unlike the Boolean flags around it. NULL gives
          // null, and any stored number is narrowed to Int unchanged.
          val _tmpClickToCall: Int?
          if (_stmt.isNull(_columnIndexOfClickToCall)) {
            _tmpClickToCall = null
          } else {
            _tmpClickToCall = _stmt.getLong(_columnIndexOfClickToCall).toInt()
          }
          val _tmpCalendarEnabled: Boolean
          val _tmp_6: Int
          _tmp_6 = _stmt.getLong(_columnIndexOfCalendarEnabled).toInt()
          _tmpCalendarEnabled = _tmp_6 != 0
          val _tmpClickToCallPhoneLabel: String?
          if (_stmt.isNull(_columnIndexOfClickToCallPhoneLabel)) {
            _tmpClickToCallPhoneLabel = null
          } else {
            _tmpClickToCallPhoneLabel = _stmt.getText(_columnIndexOfClickToCallPhoneLabel)
          }
          val _tmpEula: String?
          if (_stmt.isNull(_columnIndexOfEula)) {
            _tmpEula = null
          } else {
            _tmpEula = _stmt.getText(_columnIndexOfEula)
          }
          val _tmpEulaContent: String?
          if (_stmt.isNull(_columnIndexOfEulaContent)) {
            _tmpEulaContent = null
          } else {
            _tmpEulaContent = _stmt.getText(_columnIndexOfEulaContent)
          }
          val _tmpAlertsEnabled: Boolean
          val _tmp_7: Int
          _tmp_7 = _stmt.getLong(_columnIndexOfAlertsEnabled).toInt()
          _tmpAlertsEnabled = _tmp_7 != 0
          val _tmpVoipEnabled: Boolean
          val _tmp_8: Int
          _tmp_8 = _stmt.getLong(_columnIndexOfVoipEnabled).toInt()
          _tmpVoipEnabled = _tmp_8 != 0
          val _tmpVideoEnabled: Boolean
          val _tmp_9: Int
          _tmp_9 = _stmt.getLong(_columnIndexOfVideoEnabled).toInt()
          _tmpVideoEnabled = _tmp_9 != 0
          val _tmpPatientCareEnabled: Boolean
          val _tmp_10: Int
          _tmp_10 = _stmt.getLong(_columnIndexOfPatientCareEnabled).toInt()
          _tmpPatientCareEnabled = _tmp_10 != 0
          val _tmpGalleryDisabled: Boolean
          val _tmp_11: Int
          _tmp_11 = _stmt.getLong(_columnIndexOfGalleryDisabled).toInt()
          _tmpGalleryDisabled = _tmp_11 != 0
          val _tmpFilesDisabled: Boolean
          val _tmp_12: Int
          _tmp_12 = _stmt.getLong(_columnIndexOfFilesDisabled).toInt()
          _tmpFilesDisabled = _tmp_12 != 0
          val _tmpRolesEscalationEnabled: Boolean
          val _tmp_13: Int
          _tmp_13 = _stmt.getLong(_columnIndexOfRolesEscalationEnabled).toInt()
          _tmpRolesEscalationEnabled = _tmp_13 != 0
          val _tmpGroupAudioEnabled: Boolean
          val _tmp_14: Int
          _tmp_14 = _stmt.getLong(_columnIndexOfGroupAudioEnabled).toInt()
          _tmpGroupAudioEnabled = _tmp_14 != 0
          val _tmpGroupVideoEnabled: Boolean
          val _tmp_15: Int
          _tmp_15 = _stmt.getLong(_columnIndexOfGroupVideoEnabled).toInt()
          _tmpGroupVideoEnabled = _tmp_15 != 0
          val _tmpOrgNetworkSettings: String?
          if (_stmt.isNull(_columnIndexOfOrgNetworkSettings)) {
            _tmpOrgNetworkSettings = null
          } else {
            _tmpOrgNetworkSettings = _stmt.getText(_columnIndexOfOrgNetworkSettings)
          }
          val _tmpPatientGalleryDisabled: Boolean
          val _tmp_16: Int
          _tmp_16 = _stmt.getLong(_columnIndexOfPatientGalleryDisabled).toInt()
          _tmpPatientGalleryDisabled = _tmp_16 != 0
          val _tmpPatientFilesDisabled: Boolean
          val _tmp_17: Int
          _tmp_17 = _stmt.getLong(_columnIndexOfPatientFilesDisabled).toInt()
          _tmpPatientFilesDisabled = _tmp_17 != 0
          val _tmpPatientVideoTtl: Int
          // patient_video_ttl is kept as an Int rather than a Boolean, so its numeric value passes
          // through as stored.
          _tmpPatientVideoTtl = _stmt.getLong(_columnIndexOfPatientVideoTtl).toInt()
          val _tmpSmsEnabledScheduleMessage: Boolean
          val _tmp_18: Int
          _tmp_18 = _stmt.getLong(_columnIndexOfSmsEnabledScheduleMessage).toInt()
          _tmpSmsEnabledScheduleMessage = _tmp_18 != 0
          val _tmpRoleTransition: String
          // role_transition is non-null text and is read like org_id, without a null check.
          _tmpRoleTransition = _stmt.getText(_columnIndexOfRoleTransition)
          val _tmpLinkPreviewDisabled: Boolean
          val _tmp_19: Int
          _tmp_19 = _stmt.getLong(_columnIndexOfLinkPreviewDisabled).toInt()
          _tmpLinkPreviewDisabled = _tmp_19 != 0
          val _tmpMentions: Boolean
          val _tmp_20: Int
          _tmp_20 = _stmt.getLong(_columnIndexOfMentions).toInt()
          _tmpMentions = _tmp_20 != 0
          val _tmpEmojiReactions: Boolean
          val _tmp_21: Int
          _tmp_21 = _stmt.getLong(_columnIndexOfEmojiReactions).toInt()
          _tmpEmojiReactions = _tmp_21 != 0
          val _tmpPreserveGroupConversation: Boolean
          val _tmp_22: Int
          _tmp_22 = _stmt.getLong(_columnIndexOfPreserveGroupConversation).toInt()
          _tmpPreserveGroupConversation = _tmp_22 != 0
          val _tmpPersonaManagement: Boolean
          val _tmp_23: Int
          _tmp_23 = _stmt.getLong(_columnIndexOfPersonaManagement).toInt()
          _tmpPersonaManagement = _tmp_23 != 0
          val _tmpDisableDisplayNameEditing: Boolean
          val _tmp_24: Int
          _tmp_24 = _stmt.getLong(_columnIndexOfDisableDisplayNameEditing).toInt()
          _tmpDisableDisplayNameEditing = _tmp_24 != 0
          // The constructor arguments are positional, so their order must match Organization's
          // parameter list. Swapping two adjacent Booleans here would still compile but would
          // silently mix up the flags.
          _item =
              Organization(_tmpId,_tmpOrgId,_tmpOrgName,_tmpMembers,_tmpPaid,_tmpPending,_tmpPendingAdminApproval,_tmpPendingEmail,_tmpOrgUnreadCount,_tmpDndAutoForward,_tmpRoomsEnabled,_tmpRolesEnabled,_tmpClickToCall,_tmpCalendarEnabled,_tmpClickToCallPhoneLabel,_tmpEula,_tmpEulaContent,_tmpAlertsEnabled,_tmpVoipEnabled,_tmpVideoEnabled,_tmpPatientCareEnabled,_tmpGalleryDisabled,_tmpFilesDisabled,_tmpRolesEscalationEnabled,_tmpGroupAudioEnabled,_tmpGroupVideoEnabled,_tmpOrgNetworkSettings,_tmpPatientGalleryDisabled,_tmpPatientFilesDisabled,_tmpPatientVideoTtl,_tmpSmsEnabledScheduleMessage,_tmpRoleTransition,_tmpLinkPreviewDisabled,_tmpMentions,_tmpEmojiReactions,_tmpPreserveGroupConversation,_tmpPersonaManagement,_tmpDisableDisplayNameEditing)
          _result.add(_item)
        }
        // This list is the lambda's result and therefore what the caller receives.
        _result
      } finally {
        // Closing in finally releases the prepared statement on both the normal and the
        // exceptional path.
        _stmt.close()
      }
    }
  }

  public companion object {
    /**
     * Reports that this DAO needs no type converters, since every column maps to Int, String or
     * Boolean by built-in conversion.
     */
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
