/*
 * Defines the Room schema migrations for this database. The hand-written 42 to 43 step rebuilds
 * two tables so they carry UNIQUE constraints, then adds unique indexes across many tables. The
 * hand-written 46 to 47 step cleans NULLs: it deletes rows whose identifying columns are NULL and
 * fills default values into other NULL columns. Two AutoMigrationSpec classes list columns that
 * Room's generated auto migrations should drop. The 46 to 47 step relies on the two extension
 * helpers at the end, which build a WHERE clause from a value and switch to IS NULL when that
 * value is null.
 */
package com.solmero.ttandroid.db.room

import android.database.sqlite.SQLiteDatabase
import androidx.annotation.VisibleForTesting
import androidx.core.content.contentValuesOf
import androidx.room.DeleteColumn
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase

/**
 * A singleton, so each Migration object is built once when the object is first used and the same
 * instance is shared afterwards.
 */
object RoomMigrations {

  /**
   * SQLite's ALTER TABLE cannot add a UNIQUE constraint, so each table is rebuilt. The steps are:
   * create a new table with the constraint, rename the old one aside, copy the rows, give the new
   * table the real name, and drop the old one. Because of ON CONFLICT IGNORE, the copy keeps only
   * the first row inserted for each org id. For example, two account_roles rows with org id "a"
   * become one row.
   */
  private val MIGRATION_42_43 = object : Migration(42, 43) {
    override fun migrate(db: SupportSQLiteDatabase) {
      // Custom migration, run for those who upgrade from 42 to 43.

      // Rebuild account_roles and user_org_preferences with their unique constraints.
      db.execSQL(
        "CREATE TABLE account_roles_new (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, account_roles_org_id TEXT, account_roles_granted_roles TEXT, UNIQUE (account_roles_org_id) ON CONFLICT IGNORE)"
      )
      // The old table must give up the name account_roles before the new table can be renamed to
      // it, so this rename has to come before the later one.
      db.execSQL("ALTER TABLE account_roles RENAME TO account_roles_old")
      // Selecting NULL for _id makes AUTOINCREMENT assign fresh ids, so _id values are not kept
      // from the old table.
      db.execSQL(
        "INSERT INTO account_roles_new(_id, account_roles_org_id, account_roles_granted_roles) SELECT NULL, account_roles_org_id, account_roles_granted_roles FROM account_roles_old"
      )
      // The new table takes the final name only after the copy has finished, while the old data is
      // still present under account_roles_old.
      db.execSQL("ALTER TABLE account_roles_new RENAME TO account_roles")
      // The old table is dropped last, after every row has been copied out. IF EXISTS keeps the
      // statement from failing if the table is already gone.
      db.execSQL("DROP TABLE IF EXISTS account_roles_old")

      // The uniqueness here spans all three key columns. SQLite treats NULLs as distinct in unique
      // constraints, so rows with a NULL in any key column are never seen as duplicates during
      // this copy.
      db.execSQL(
        "CREATE TABLE user_org_preferences_new (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, org_preference_org_id TEXT, org_preference_network TEXT, org_preference_type TEXT, org_preference_value TEXT, UNIQUE (org_preference_org_id,org_preference_network,org_preference_type) ON CONFLICT IGNORE)"
      )
      // The rename, copy, rename and drop follow the same order as for account_roles, for the same
      // reason.
      db.execSQL("ALTER TABLE user_org_preferences RENAME TO user_org_preferences_old")
      db.execSQL(
        "INSERT INTO user_org_preferences_new(_id, org_preference_org_id, org_preference_network, org_preference_type, org_preference_value) SELECT NULL, org_preference_org_id, org_preference_network, org_preference_type, org_preference_value FROM user_org_preferences_old"
      )

      // The table takes its final name only after the copy into user_org_preferences_new is done.
      db.execSQL("ALTER TABLE user_org_preferences_new RENAME TO user_org_preferences")
      db.execSQL("DROP TABLE IF EXISTS user_org_preferences_old")

      // With that migrated, let's add the unique indexes and we should have our table
      // structure.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_roles_account_roles_org_id` ON `account_roles` (`account_roles_org_id`)")
      // Each CREATE UNIQUE INDEX fails if the existing rows already hold duplicates on the indexed
      // columns, and the migration then throws. IF NOT EXISTS makes a statement do nothing when an
      // index of that name already exists.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachment_message_id` ON `attachment` (`message_id`)")
      // Index names follow Room's index_<table>_<columns> pattern, so Room's schema check after
      // migration can match them by name.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_message_status_status_message_id_status_user_id` ON `group_message_status` (`status_message_id`, `status_user_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_group_group_id_group_user_id` ON `user_group` (`group_id`, `group_user_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_message_id` ON `message` (`message_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_org_id` ON `user_org` (`org_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_preferences_org_preference_org_id_org_preference_network_org_preference_type` ON `user_org_preferences` (`org_preference_org_id`, `org_preference_network`, `org_preference_type`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_settings_org_setting_org_id_org_setting_type` ON `user_org_settings` (`org_setting_org_id`, `org_setting_type`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_role_owner_to_role_role_owner_group_id` ON `role_owner_to_role` (`role_owner_group_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_roster_roster_id_roster_org_id` ON `roster` (`roster_id`, `roster_org_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_role_ids_saved_role_id_saved_role_org_id` ON `saved_role_ids` (`saved_role_id`, `saved_role_org_id`)")
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_team_ids_saved_team_id_saved_team_org_id` ON `saved_team_ids` (`saved_team_id`, `saved_team_org_id`)")
      // The user index is composite, so the same user_id may appear once per distinct user_org_id.
      db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_user_id_user_org_id` ON `user` (`user_id`, `user_org_id`)")

    }
  }

  /**
   * Returns the same shared instance on every call.
   */
  fun getMIGRATION_42_43(): Migration {
    return MIGRATION_42_43
  }

  /**
   * Replaces null values in required columns with defaults and deletes rows whose key columns are null.
   */
  private val MIGRATION_46_47 = object : Migration(46, 47) {
    // Deletions and updates run in the order written. Rows deleted by an earlier call are no
    // longer there for later updates, and an update may change rows that a later delete then
    // removes. Each helper call matches only the NULL values in one column. Example: a message row
    // with a NULL message_id is deleted, while a row with a NULL status gets "NEW".
    override fun migrate(db: SupportSQLiteDatabase) {
      // account roles
      db.updateRowsWithValue(
        "account_roles",
        "account_roles_granted_roles", // column name
        null, // old value
        "[]" // new value
      )

      // attachments
      db.deleteRowsWithValue(
        "attachment",
        "attachment_type",
        null // value
      )
      // Together with the previous delete, this leaves only attachments that have both an
      // attachment_type and a message_id.
      db.deleteRowsWithValue(
        "attachment",
        "message_id",
        null // value
      )
      // Passing null as the old value makes the helper build "attachment_size IS NULL", because "=
      // NULL" never matches in SQL.
      db.updateRowsWithValue(
        "attachment",
        "attachment_size", // column name
        null, // old value
        0 // new value
      )

      // group message status
      db.deleteRowsWithValue(
        "group_message_status",
        "status_message_id",
        null // value
      )
      db.deleteRowsWithValue(
        "group_message_status",
        "status_user_id",
        null // value
      )
      db.deleteRowsWithValue(
        "group_message_status",
        "status_roster_id",
        null // value
      )
      db.deleteRowsWithValue(
        "group_message_status",
        "status_roster_org_id",
        null // value
      )
      // 0L puts a Long into ContentValues while 0 puts an Int. SQLite stores both as INTEGER 0.
      db.updateRowsWithValue(
        "group_message_status",
        "status_timestamp", // column name
        null, // old value
        0L // new value
      )
      // Status columns get the text "NEW", not a number.
      db.updateRowsWithValue(
        "group_message_status",
        "status_status", // column name
        null, // old value
        "NEW" // new value
      )

      // message
      db.deleteRowsWithValue(
        "message",
        "message_id",
        null // value
      )
      db.updateRowsWithValue(
        "message",
        "status", // column name
        null, // old value
        "NEW" // new value
      )
      // A missing body becomes an empty string, so the column holds no NULLs afterwards.
      db.updateRowsWithValue(
        "message",
        "body", // column name
        null, // old value
        "" // new value
      )
      db.updateRowsWithValue(
        "message",
        "sort_number", // column name
        null, // old value
        0L // new value
      )
      db.updateRowsWithValue(
        "message",
        "is_group", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "public_group", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "created_time", // column name
        null, // old value
        0L // new value
      )
      db.updateRowsWithValue(
        "message",
        "dor", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "has_attachment", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "forwarded", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "read_count", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "read_count_max", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "priority", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "message_type", // column name
        null, // old value
        0 // new value
      )
      // The roster id columns of message are filled with the number 0.
      db.updateRowsWithValue(
        "message",
        "msg_roster_id", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "message",
        "msg_roster_org_id", // column name
        null, // old value
        0 // new value
      )

      // org
      db.deleteRowsWithValue(
        "user_org",
        "org_id",
        null // value
      )
      // The remaining user_org columns are defaulted one at a time. Each call issues its own
      // UPDATE and affects only rows where that column is NULL.
      db.updateRowsWithValue(
        "user_org",
        "org_name", // column name
        null, // old value
        "" // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "members", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "paid", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "pending", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "pending_admin_approval", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "org_unread_count", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "dnd_auto_forward", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "rooms_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "roles_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "calendar_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "alerts_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "voip_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "video_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "patient_care_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "gallery_disabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "files_disabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "roles_escalation_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "group_audio_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "group_video_enabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "patient_gallery_disabled", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "patient_files_disabled", // column name
        null, // old value
        0 // new value
      )
      // This is the only numeric default in this step that is not 0. NULL becomes 60.
      db.updateRowsWithValue(
        "user_org",
        "patient_video_ttl", // column name
        null, // old value
        60 // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "sms_enabled_schedule_message", // column name
        null, // old value
        0 // new value
      )
      // role_transition gets the text "off".
      db.updateRowsWithValue(
        "user_org",
        "role_transition", // column name
        null, // old value
        "off" // new value
      )
      db.updateRowsWithValue(
        "user_org",
        "link_preview_disabled", // column name
        null, // old value
        0 // new value
      )

      // org preferences
      db.deleteRowsWithValue(
        "user_org_preferences",
        "org_preference_org_id",
        null // value
      )
      // These three deletes cover the same key columns as the unique constraint created in 42 to
      // 43. Because NULLs never collide in that constraint, such rows could hold NULL keys until
      // they are removed here.
      db.deleteRowsWithValue(
        "user_org_preferences",
        "org_preference_network",
        null // value
      )
      db.deleteRowsWithValue(
        "user_org_preferences",
        "org_preference_type",
        null // value
      )

      // org setting
      db.deleteRowsWithValue(
        "user_org_settings",
        "org_setting_org_id",
        null // value
      )
      db.deleteRowsWithValue(
        "user_org_settings",
        "org_setting_type",
        null // value
      )
      db.updateRowsWithValue(
        "user_org_settings",
        "org_setting_source", // column name
        null, // old value
        "" // new value
      )
      db.updateRowsWithValue(
        "user_org_settings",
        "org_setting_locked", // column name
        null, // old value
        0 // new value
      )

      // A role_owner_to_role row is removed if any of its group, role or org ids is NULL.
      db.deleteRowsWithValue(
        "role_owner_to_role",
        "role_owner_group_id",
        null // value
      )
      db.deleteRowsWithValue(
        "role_owner_to_role",
        "role_owner_role_id",
        null // value
      )
      db.deleteRowsWithValue(
        "role_owner_to_role",
        "role_owner_org_id",
        null // value
      )

      // roster
      db.updateRowsWithValue(
        "roster",
        "display_name", // column name
        null, // old value
        "" // new value
      )
      // The display_name update above already ran, so rows with a NULL type are deleted even if
      // their name was just filled in.
      db.deleteRowsWithValue(
        "roster",
        "type",
        null // value
      )
      db.updateRowsWithValue(
        "roster",
        "unread_count", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "roster",
        "mute_expires_at", // column name
        null, // old value
        0L // new value
      )

      // For saved role ids and saved team ids, a row with either half of its id/org key NULL is
      // deleted.
      db.deleteRowsWithValue(
        "saved_role_ids",
        "saved_role_id",
        null // value
      )
      db.deleteRowsWithValue(
        "saved_role_ids",
        "saved_role_org_id",
        null // value
      )
      db.deleteRowsWithValue(
        "saved_team_ids",
        "saved_team_id",
        null // value
      )
      db.deleteRowsWithValue(
        "saved_team_ids",
        "saved_team_org_id",
        null // value
      )

      // user
      db.deleteRowsWithValue(
        "user",
        "user_id",
        null // value
      )
      // These run after the delete on user_id, so only users that still have an id get defaults.
      db.updateRowsWithValue(
        "user",
        "user_display_name", // column name
        null, // old value
        "" // new value
      )
      db.updateRowsWithValue(
        "user",
        "dnd", // column name
        null, // old value
        0 // new value
      )
      db.updateRowsWithValue(
        "user",
        "user_type", // column name
        null, // old value
        0 // new value
      )
    }
  }

  /**
   * Returns the same shared instance on every call.
   */
  fun getMIGRATION_46_47(): Migration {
    return MIGRATION_46_47
  }

  @DeleteColumn(tableName = "message", columnName = "sort_series")
  @DeleteColumn(tableName = "roster", columnName = "metadata")
  @DeleteColumn(tableName = "user_org", columnName = "distribution_list_id")
  @DeleteColumn(tableName = "user_org", columnName = "teams_enabled")
  class AutoMigration_47_48 : AutoMigrationSpec

  /**
   * These message columns were among those given defaults in 46 to 47. Listing them here tells the
   * auto migration to drop them and their values.
   */
  @DeleteColumn(tableName = "message", columnName = "read_count")
  @DeleteColumn(tableName = "message", columnName = "read_count_max")
  @DeleteColumn(tableName = "message", columnName = "has_attachment")
  class AutoMigration_51_52 : AutoMigrationSpec

  /**
   * Update all rows with a column value to a new value using the values given.
   *
   * May be used during migrations to make sure all null values in a column become a default value.
   */
  @VisibleForTesting
  internal fun SupportSQLiteDatabase.updateRowsWithValue(
    tableName: String,
    columnName: String,
    oldValue: Any?,
    newValue: Any?
  ): Int {
    // A non-null value becomes a bound "= ?" argument. A null value needs "IS NULL" with no
    // arguments, because "= NULL" never matches. Example: column "body" with a null oldValue gives
    // "body IS NULL" and an empty array. The table and column names are put into the SQL text
    // directly, because placeholders cannot bind identifiers.
    val where: Pair<String, Array<out Any?>> = when (oldValue != null) {
      true -> {
        "$columnName = ?" to arrayOf(oldValue)
      }
      else -> {
        "$columnName IS NULL" to emptyArray<Any?>()
      }
    }
    // newValue must be a type that contentValuesOf accepts, such as String, Int or Long, otherwise
    // it throws IllegalArgumentException. A null newValue stores NULL.
    val values = contentValuesOf(columnName to newValue)
    // With CONFLICT_ABORT, a constraint violation aborts this UPDATE statement and undoes its
    // changes. The return value is the number of rows changed, for example 3 if three rows held
    // NULL.
    return update(
      tableName,
      SQLiteDatabase.CONFLICT_ABORT,
      values,
      where.first,
      where.second
    )
  }

  /**
   * Deletes all rows with value
   */
  @VisibleForTesting
  internal fun SupportSQLiteDatabase.deleteRowsWithValue(
    tableName: String,
    columnName: String,
    value: Any?
  ): Int {
    // The WHERE clause is built the same way as in updateRowsWithValue, including the IS NULL case
    // for a null value.
    val where: Pair<String, Array<out Any?>> = when (value != null) {
      true -> {
        "$columnName = ?" to arrayOf(value)
      }
      else -> {
        "$columnName IS NULL" to emptyArray<Any?>()
      }
    }
    // Returns how many rows were deleted. The result is 0 when nothing matched.
    return delete(
      tableName,
      where.first,
      where.second
    )
  }
}
