/*
 * Moves the database schema from version 47 to 48 by rebuilding twelve tables and then passing the
 * connection to an AutoMigrationSpec hook. Each rebuild follows the same sequence: create a
 * `_new_` table with the target column definitions, copy every column across by name, drop the old
 * table, rename the new one into its place, and recreate its indexes. The steps within a table
 * must run in that order. The tables have no foreign keys between them, so each rebuild stands
 * alone. The only shared state is the connection passed to migrate, and the spec's onPostMigrate
 * call runs last, after every table is in its final form.
 */
package com.solmero.ttandroid.db.room

import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.execSQL
import androidx.sqlite.SQLiteConnection

@SuppressWarnings(value = ["unchecked", "ClassName", "REDUNDANT_PROJECTION"])
public class DB_AutoMigration_47_48_Impl : Migration(47, 48) {
    /**
     * This spec instance receives the onPostMigrate callback at the end of migrate, and nothing
     * else in this class reads it.
     */
    private val autoMigrationSpec: AutoMigrationSpec = RoomMigrations.AutoMigration_47_48()

    /**
     * Statements run one at a time on the given connection. If one throws, the ones after it never
     * run and the exception leaves migrate before onPostMigrate is reached.
     */
    public override fun migrate(connection: SQLiteConnection): Unit {
        // A rebuild is used because SQLite's ALTER TABLE cannot change an existing column's
        // nullability, defaults or key. The new table gets a temporary name so the old rows stay
        // readable for the copy. `_id` is an INTEGER PRIMARY KEY, so it aliases the rowid, and a
        // NULL inserted there is replaced by a fresh id rather than stored.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_account_roles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_roles_org_id` TEXT, `account_roles_granted_roles` TEXT NOT NULL)")
        // Columns are named on both sides, so values pair up by position in the two lists,
        // whatever the order in the CREATE statement. Copying `_id` keeps every row's existing id.
        // Any old row holding NULL in a column declared NOT NULL here makes this INSERT fail and
        // stops the migration.
        connection.execSQL("INSERT INTO `_new_account_roles` (`_id`,`account_roles_org_id`,`account_roles_granted_roles`) SELECT `_id`,`account_roles_org_id`,`account_roles_granted_roles` FROM `account_roles`")
        // The drop has to follow the copy, because the old rows are gone afterwards. It also
        // removes the old table's indexes, which is why each index is created again after the
        // rename.
        connection.execSQL("DROP TABLE `account_roles`")
        // The rename gives the rebuilt table the name the rest of the schema and its queries use.
        connection.execSQL("ALTER TABLE `_new_account_roles` RENAME TO `account_roles`")
        // This unique index is on a nullable column, and SQLite treats NULLs as distinct. Several
        // rows with a NULL org id are therefore allowed, but two rows sharing the same non-null
        // org id make this statement fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_roles_account_roles_org_id` ON `account_roles` (`account_roles_org_id`)")
        // The DEFAULT 0 on attachment_size applies only to later inserts that leave the column
        // out. The copy below supplies the value explicitly, so an existing NULL is not turned
        // into 0 and would break the NOT NULL rule.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachment_path` TEXT, `attachment_type` TEXT NOT NULL, `message_id` TEXT NOT NULL, `attachment_size` INTEGER NOT NULL DEFAULT 0)")
        connection.execSQL("INSERT INTO `_new_attachment` (`_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size`) SELECT `_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size` FROM `attachment`")
        connection.execSQL("DROP TABLE `attachment`")
        connection.execSQL("ALTER TABLE `_new_attachment` RENAME TO `attachment`")
        // The index is unique on message_id alone, so each message has at most one attachment row.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachment_message_id` ON `attachment` (`message_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_group_message_status` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `status_message_id` TEXT NOT NULL, `status_user_id` TEXT NOT NULL, `status_roster_id` TEXT NOT NULL, `status_roster_org_id` TEXT NOT NULL, `status_timestamp` INTEGER NOT NULL, `status_status` TEXT NOT NULL)")
        connection.execSQL("INSERT INTO `_new_group_message_status` (`_id`,`status_message_id`,`status_user_id`,`status_roster_id`,`status_roster_org_id`,`status_timestamp`,`status_status`) SELECT `_id`,`status_message_id`,`status_user_id`,`status_roster_id`,`status_roster_org_id`,`status_timestamp`,`status_status` FROM `group_message_status`")
        connection.execSQL("DROP TABLE `group_message_status`")
        connection.execSQL("ALTER TABLE `_new_group_message_status` RENAME TO `group_message_status`")
        // The pair of message id and user id must be unique, giving one status row per user per
        // message. For example, user A may have rows for message 1 and message 2, but not two rows
        // for message 1.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_message_status_status_message_id_status_user_id` ON `group_message_status` (`status_message_id`, `status_user_id`)")
        // The INSERT below must list the same 27 columns, in the same order, in both its target
        // list and its SELECT. A column added here without being added to both lists gets its
        // default in copied rows, and if it is NOT NULL with no default the copy fails.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` TEXT NOT NULL, `status` TEXT NOT NULL, `body` TEXT NOT NULL, `sort_number` INTEGER NOT NULL, `sender_id` TEXT, `sender_org_id` TEXT, `recipient_id` TEXT, `recipient_org_id` TEXT, `is_group` INTEGER NOT NULL, `public_group` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `ttl` INTEGER, `dor` INTEGER NOT NULL, `has_attachment` INTEGER NOT NULL, `expires_at` INTEGER, `forwarded` INTEGER NOT NULL, `original_sender` TEXT, `original_sender_display_name` TEXT, `original_timestamp` INTEGER, `read_count` INTEGER NOT NULL, `read_count_max` INTEGER NOT NULL, `msg_metadata` TEXT, `priority` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `msg_roster_id` TEXT NOT NULL, `msg_roster_org_id` TEXT NOT NULL)")
        connection.execSQL("INSERT INTO `_new_message` (`_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`has_attachment`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`read_count`,`read_count_max`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id`) SELECT `_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`has_attachment`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`read_count`,`read_count_max`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id` FROM `message`")
        connection.execSQL("DROP TABLE `message`")
        connection.execSQL("ALTER TABLE `_new_message` RENAME TO `message`")
        // Because message_id is unique, a lookup by message id returns at most one row.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_message_id` ON `message` (`message_id`)")
        // This is a non-unique composite index. A lookup by msg_roster_id alone, or by both roster
        // columns, can use it. A lookup by msg_roster_org_id alone cannot, because only a leading
        // prefix of the indexed columns is usable.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `mr1` ON `message` (`msg_roster_id`, `msg_roster_org_id`)")
        // At 34 columns this is the widest table here, and the later migrations to 50 and 51 add
        // two more columns to it with ADD COLUMN. The DEFAULT 0 on mentions matters only for rows
        // inserted later without that column, since the copy passes the old value through.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_org` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `org_id` TEXT NOT NULL, `org_name` TEXT NOT NULL, `members` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `pending_admin_approval` INTEGER NOT NULL, `pending_email` TEXT, `org_unread_count` INTEGER NOT NULL, `dnd_auto_forward` INTEGER NOT NULL, `rooms_enabled` INTEGER NOT NULL, `roles_enabled` INTEGER NOT NULL, `click_to_call` INTEGER, `calendar_enabled` INTEGER NOT NULL, `click_to_call_phone_label` TEXT, `eula` TEXT, `eula_content` TEXT, `alerts_enabled` INTEGER NOT NULL, `voip_enabled` INTEGER NOT NULL, `video_enabled` INTEGER NOT NULL, `patient_care_enabled` INTEGER NOT NULL, `gallery_disabled` INTEGER NOT NULL, `files_disabled` INTEGER NOT NULL, `roles_escalation_enabled` INTEGER NOT NULL, `group_audio_enabled` INTEGER NOT NULL, `group_video_enabled` INTEGER NOT NULL, `org_network_settings` TEXT, `patient_gallery_disabled` INTEGER NOT NULL, `patient_files_disabled` INTEGER NOT NULL, `patient_video_ttl` INTEGER NOT NULL, `sms_enabled_schedule_message` INTEGER NOT NULL, `role_transition` TEXT NOT NULL, `link_preview_disabled` INTEGER NOT NULL, `mentions` INTEGER NOT NULL DEFAULT 0)")
        connection.execSQL("INSERT INTO `_new_user_org` (`_id`,`org_id`,`org_name`,`members`,`paid`,`pending`,`pending_admin_approval`,`pending_email`,`org_unread_count`,`dnd_auto_forward`,`rooms_enabled`,`roles_enabled`,`click_to_call`,`calendar_enabled`,`click_to_call_phone_label`,`eula`,`eula_content`,`alerts_enabled`,`voip_enabled`,`video_enabled`,`patient_care_enabled`,`gallery_disabled`,`files_disabled`,`roles_escalation_enabled`,`group_audio_enabled`,`group_video_enabled`,`org_network_settings`,`patient_gallery_disabled`,`patient_files_disabled`,`patient_video_ttl`,`sms_enabled_schedule_message`,`role_transition`,`link_preview_disabled`,`mentions`) SELECT `_id`,`org_id`,`org_name`,`members`,`paid`,`pending`,`pending_admin_approval`,`pending_email`,`org_unread_count`,`dnd_auto_forward`,`rooms_enabled`,`roles_enabled`,`click_to_call`,`calendar_enabled`,`click_to_call_phone_label`,`eula`,`eula_content`,`alerts_enabled`,`voip_enabled`,`video_enabled`,`patient_care_enabled`,`gallery_disabled`,`files_disabled`,`roles_escalation_enabled`,`group_audio_enabled`,`group_video_enabled`,`org_network_settings`,`patient_gallery_disabled`,`patient_files_disabled`,`patient_video_ttl`,`sms_enabled_schedule_message`,`role_transition`,`link_preview_disabled`,`mentions` FROM `user_org`")
        connection.execSQL("DROP TABLE `user_org`")
        connection.execSQL("ALTER TABLE `_new_user_org` RENAME TO `user_org`")
        // This allows one row per org_id.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_org_id` ON `user_org` (`org_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_org_preferences` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org_preference_org_id` TEXT NOT NULL, `org_preference_network` TEXT NOT NULL, `org_preference_type` TEXT NOT NULL, `org_preference_value` TEXT)")
        connection.execSQL("INSERT INTO `_new_user_org_preferences` (`_id`,`org_preference_org_id`,`org_preference_network`,`org_preference_type`,`org_preference_value`) SELECT `_id`,`org_preference_org_id`,`org_preference_network`,`org_preference_type`,`org_preference_value` FROM `user_org_preferences`")
        connection.execSQL("DROP TABLE `user_org_preferences`")
        connection.execSQL("ALTER TABLE `_new_user_org_preferences` RENAME TO `user_org_preferences`")
        // Uniqueness covers the triple of org, network and type. For example, (org 1, net A, type
        // X) and (org 1, net A, type Y) can coexist. A second (org 1, net A, type X) makes this
        // index creation fail.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_preferences_org_preference_org_id_org_preference_network_org_preference_type` ON `user_org_preferences` (`org_preference_org_id`, `org_preference_network`, `org_preference_type`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_user_org_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `org_setting_org_id` TEXT NOT NULL, `org_setting_type` TEXT NOT NULL, `org_setting_value` TEXT, `org_setting_source` TEXT NOT NULL, `org_setting_locked` INTEGER NOT NULL)")
        connection.execSQL("INSERT INTO `_new_user_org_settings` (`_id`,`org_setting_org_id`,`org_setting_type`,`org_setting_value`,`org_setting_source`,`org_setting_locked`) SELECT `_id`,`org_setting_org_id`,`org_setting_type`,`org_setting_value`,`org_setting_source`,`org_setting_locked` FROM `user_org_settings`")
        connection.execSQL("DROP TABLE `user_org_settings`")
        connection.execSQL("ALTER TABLE `_new_user_org_settings` RENAME TO `user_org_settings`")
        // This allows at most one setting row per pair of org id and setting type.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_settings_org_setting_org_id_org_setting_type` ON `user_org_settings` (`org_setting_org_id`, `org_setting_type`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_role_owner_to_role` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `role_owner_group_id` TEXT NOT NULL, `role_owner_role_id` TEXT NOT NULL, `role_owner_org_id` TEXT NOT NULL)")
        connection.execSQL("INSERT INTO `_new_role_owner_to_role` (`_id`,`role_owner_group_id`,`role_owner_role_id`,`role_owner_org_id`) SELECT `_id`,`role_owner_group_id`,`role_owner_role_id`,`role_owner_org_id` FROM `role_owner_to_role`")
        connection.execSQL("DROP TABLE `role_owner_to_role`")
        connection.execSQL("ALTER TABLE `_new_role_owner_to_role` RENAME TO `role_owner_to_role`")
        // The index is unique on role_owner_group_id alone, so each group id maps to a single role
        // and org row.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_role_owner_to_role_role_owner_group_id` ON `role_owner_to_role` (`role_owner_group_id`)")
        // The defaults on roster_org_id, unread_count and mute_expires_at take effect only for
        // inserts that omit those columns. Rows copied below keep their old values.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_roster` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `roster_id` TEXT NOT NULL, `display_name` TEXT NOT NULL, `avatar_url` TEXT, `type` TEXT NOT NULL, `roster_org_id` TEXT NOT NULL DEFAULT 'UpM28mnfW65vJkbqEATtKvxm', `latest_message_id` TEXT, `unread_count` INTEGER NOT NULL DEFAULT 0, `mute_expires_at` INTEGER NOT NULL DEFAULT 0, `ttmetadata` TEXT)")
        connection.execSQL("INSERT INTO `_new_roster` (`_id`,`roster_id`,`display_name`,`avatar_url`,`type`,`roster_org_id`,`latest_message_id`,`unread_count`,`mute_expires_at`,`ttmetadata`) SELECT `_id`,`roster_id`,`display_name`,`avatar_url`,`type`,`roster_org_id`,`latest_message_id`,`unread_count`,`mute_expires_at`,`ttmetadata` FROM `roster`")
        connection.execSQL("DROP TABLE `roster`")
        connection.execSQL("ALTER TABLE `_new_roster` RENAME TO `roster`")
        // Roster ids are unique per org rather than across the whole table, so the same roster_id
        // can appear once under each roster_org_id.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_roster_roster_id_roster_org_id` ON `roster` (`roster_id`, `roster_org_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_saved_role_ids` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `saved_role_id` TEXT NOT NULL, `saved_role_org_id` TEXT NOT NULL)")
        connection.execSQL("INSERT INTO `_new_saved_role_ids` (`_id`,`saved_role_id`,`saved_role_org_id`) SELECT `_id`,`saved_role_id`,`saved_role_org_id` FROM `saved_role_ids`")
        connection.execSQL("DROP TABLE `saved_role_ids`")
        connection.execSQL("ALTER TABLE `_new_saved_role_ids` RENAME TO `saved_role_ids`")
        // Each saved role id is stored at most once per org.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_role_ids_saved_role_id_saved_role_org_id` ON `saved_role_ids` (`saved_role_id`, `saved_role_org_id`)")
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_saved_team_ids` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `saved_team_id` TEXT NOT NULL, `saved_team_org_id` TEXT NOT NULL)")
        connection.execSQL("INSERT INTO `_new_saved_team_ids` (`_id`,`saved_team_id`,`saved_team_org_id`) SELECT `_id`,`saved_team_id`,`saved_team_org_id` FROM `saved_team_ids`")
        connection.execSQL("DROP TABLE `saved_team_ids`")
        connection.execSQL("ALTER TABLE `_new_saved_team_ids` RENAME TO `saved_team_ids`")
        // Team ids follow the same per-org uniqueness rule as saved_role_ids.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_team_ids_saved_team_id_saved_team_org_id` ON `saved_team_ids` (`saved_team_id`, `saved_team_org_id`)")
        // disabled_capabilities is nullable with the text default '[]'. Later inserts that omit it
        // store that text, while an explicit NULL copied from an old row stays NULL.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `_new_user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `user_org_id` TEXT NOT NULL, `user_display_name` TEXT NOT NULL, `user_first_name` TEXT, `user_last_name` TEXT, `user_avatar` TEXT, `user_status` TEXT, `dnd` INTEGER NOT NULL, `dnd_text` TEXT, `user_type` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `username` TEXT, `department` TEXT, `emails` TEXT, `phone_numbers` TEXT, `dnd_auto_forward_id` TEXT, `disabled_capabilities` TEXT DEFAULT '[]', `usermetadata` TEXT)")
        connection.execSQL("INSERT INTO `_new_user` (`_id`,`user_id`,`user_org_id`,`user_display_name`,`user_first_name`,`user_last_name`,`user_avatar`,`user_status`,`dnd`,`dnd_text`,`user_type`,`title`,`username`,`department`,`emails`,`phone_numbers`,`dnd_auto_forward_id`,`disabled_capabilities`,`usermetadata`) SELECT `_id`,`user_id`,`user_org_id`,`user_display_name`,`user_first_name`,`user_last_name`,`user_avatar`,`user_status`,`dnd`,`dnd_text`,`user_type`,`title`,`username`,`department`,`emails`,`phone_numbers`,`dnd_auto_forward_id`,`disabled_capabilities`,`usermetadata` FROM `user`")
        connection.execSQL("DROP TABLE `user`")
        connection.execSQL("ALTER TABLE `_new_user` RENAME TO `user`")
        // A user row is keyed by user id together with org id, so one user_id may appear once in
        // each org.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_user_id_user_org_id` ON `user` (`user_id`, `user_org_id`)")
        // This call comes last so the spec's hook works against the finished version 48 schema, on
        // the same connection.
        autoMigrationSpec.onPostMigrate(connection)
    }
}
