/*
 * Defines the app's Room database as a set of fourteen tables covering organizations, rosters,
 * users, messages, reactions, attachments, group message statuses, saved role and team ids,
 * account roles and several organization side tables. When Room opens the file, it calls the open
 * delegate built here to create, drop, migrate and validate the schema. After that, each DAO is
 * created once, on first request, and bound to this database instance. The same fourteen table
 * names appear in four places that must stay in step: table creation, dropping, clearing and
 * invalidation tracking. Schema changes also need matching updates to the validation block and to
 * the auto-migration list.
 */
package com.solmero.ttandroid.db.room

import androidx.room.InvalidationTracker
import androidx.room.RoomOpenDelegate
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.room.util.TableInfo
import androidx.room.util.TableInfo.Companion.read
import androidx.room.util.dropFtsSyncTriggers
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.execSQL
import kotlin.reflect.KClass

/**
 * Concrete Room database behind DB. It keeps one lazily built DAO per accessor and supplies Room
 * with the schema delegate, the invalidation tracker, auto-migrations and the type-converter
 * requirements. It declares no constructor parameters, so Room can instantiate it directly.
 */
@Suppress("KotlinRedundantDiagnosticSuppress")
internal class DB_Impl : DB() {
  /**
   * Each DAO sits behind Kotlin's default lazy, which is synchronized. Concurrent first calls
   * still build exactly one instance per database object, and every later call returns that same
   * instance. Passing this ties the DAO to this database, so a DAO must not be used after its
   * database is closed.
   */
  private val organizationDaoLazy: Lazy<OrganizationDao> = lazy {
    createOrganizationDao(this)
  }

  /**
   * Same once-only pattern as the organization DAO. The instance is created on the first
   * rosterDao() call, not when the database is constructed.
   */
  private val rosterDaoLazy: Lazy<RosterDao> = lazy {
    createRosterDao(this)
  }

  private val userDaoLazy: Lazy<UserDao> = lazy {
    createUserDao(this)
  }

  private val messageDaoLazy: Lazy<MessageDao> = lazy {
    createMessageDao(this)
  }

  private val reactionDaoLazy: Lazy<ReactionDao> = lazy {
    createReactionDao(this)
  }

  private val attachmentDaoLazy: Lazy<AttachmentDao> = lazy {
    createAttachmentDao(this)
  }

  private val savedRoleIdDaoLazy: Lazy<SavedRoleIdDao> = lazy {
    createSavedRoleIdDao(this)
  }

  private val savedTeamIdDaoLazy: Lazy<SavedTeamIdDao> = lazy {
    createSavedTeamIdDao(this)
  }

  private val accountRolesDaoLazy: Lazy<AccountRolesDao> = lazy {
    createAccountRolesDao(this)
  }

  /**
   * This DAO reads and writes the group_message_status table. That table allows only one row per
   * message and user pair because of its unique index.
   */
  private val groupMessageStatusDaoLazy: Lazy<GroupMessageStatusDao> = lazy {
    createGroupMessageStatusDao(this)
  }

  /**
   * Builds the delegate Room uses while opening the file. Room calls back into it to create tables
   * on a fresh file, to wrap migrations, and to confirm afterwards that the on-disk schema matches
   * what the entities expect.
   */
  @Suppress("KotlinRedundantDiagnosticSuppress")
  override fun createOpenDelegate(): RoomOpenDelegate {
    // 54 is the schema version this build expects. The two strings are the current and legacy
    // identity hashes that Room compares against the hash stored in the file. Bumping the version
    // requires a path from the old version, through the auto-migrations below or another route,
    // plus an updated hash and validation block.
    val _openDelegate: RoomOpenDelegate = object : RoomOpenDelegate(54, "892038971f08fb50150949ff28430847",
        "6318bec0e82def2fa3a46e862b8517e7") {
      // Runs only on a brand-new database file. Every statement uses IF NOT EXISTS, so re-running
      // it against a partially built file does not fail on tables that already exist. The last two
      // statements record the identity hash that later opens are checked against.
      override fun createAllTables(connection: SQLiteConnection) {
        // Unlike most tables here, _id is declared NOT NULL explicitly. The validation block
        // mirrors this with notNull true, so the two must change together.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `account_roles` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `account_roles_org_id` TEXT, `account_roles_granted_roles` TEXT NOT NULL)")
        // org_id is nullable but uniquely indexed. SQLite treats NULLs as distinct in a unique
        // index, so several rows with a null org id can coexist, while each non-null org id
        // appears at most once.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_account_roles_account_roles_org_id` ON `account_roles` (`account_roles_org_id`)")
        // attachment_size has DEFAULT 0, so inserts that omit it store 0 rather than failing the
        // NOT NULL check. The validation entry expects that default as the string "0".
        connection.execSQL("CREATE TABLE IF NOT EXISTS `attachment` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `attachment_path` TEXT, `attachment_type` TEXT NOT NULL, `message_id` TEXT NOT NULL, `attachment_size` INTEGER NOT NULL DEFAULT 0)")
        // The unique index on message_id means a message has at most one attachment row. A second
        // insert for the same message id conflicts, and the outcome depends on the DAO's conflict
        // strategy.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_attachment_message_id` ON `attachment` (`message_id`)")
        // Holds one status entry per user per message, with the roster id and org id stored
        // alongside each entry.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `group_message_status` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `status_message_id` TEXT NOT NULL, `status_user_id` TEXT NOT NULL, `status_roster_id` TEXT NOT NULL, `status_roster_org_id` TEXT NOT NULL, `status_timestamp` INTEGER NOT NULL, `status_status` TEXT NOT NULL)")
        // A composite unique key on (status_message_id, status_user_id). One user's status for one
        // message is stored once and updates must target that pair. The same user may still have
        // rows for many messages.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_group_message_status_status_message_id_status_user_id` ON `group_message_status` (`status_message_id`, `status_user_id`)")
        // Pairs a group id with a user id.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_group` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `group_id` TEXT NOT NULL, `group_user_id` TEXT NOT NULL)")
        // The unique index on the pair stops the same user being recorded twice in the same group.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_group_group_id_group_user_id` ON `user_group` (`group_id`, `group_user_id`)")
        // The widest table. The roster id and roster org id columns are NOT NULL, so every stored
        // message is tied to a conversation, while the sender and recipient columns may be null.
        // Adding a column here also needs a matching validation entry and a migration step.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `message` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `message_id` TEXT NOT NULL, `status` TEXT NOT NULL, `body` TEXT NOT NULL, `sort_number` INTEGER NOT NULL, `sender_id` TEXT, `sender_org_id` TEXT, `recipient_id` TEXT, `recipient_org_id` TEXT, `is_group` INTEGER NOT NULL, `public_group` INTEGER NOT NULL, `created_time` INTEGER NOT NULL, `ttl` INTEGER, `dor` INTEGER NOT NULL, `expires_at` INTEGER, `forwarded` INTEGER NOT NULL, `original_sender` TEXT, `original_sender_display_name` TEXT, `original_timestamp` INTEGER, `msg_metadata` TEXT, `priority` INTEGER NOT NULL, `message_type` INTEGER NOT NULL, `msg_roster_id` TEXT NOT NULL, `msg_roster_org_id` TEXT NOT NULL, `error_type` TEXT)")
        // message_id is unique across the whole table, not per roster. The same message id cannot
        // be stored twice, even under different conversations.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_message_message_id` ON `message` (`message_id`)")
        // A non-unique index on the roster id and org id pair, serving lookups of all messages in
        // one conversation. It is matched in validation with unique set to false.
        connection.execSQL("CREATE INDEX IF NOT EXISTS `mr1` ON `message` (`msg_roster_id`, `msg_roster_org_id`)")
        // Boolean flags are stored as INTEGER. The columns with DEFAULT 0 let older rows and
        // inserts that omit those flags read as 0. Every DEFAULT written here must appear
        // identically in the validation block, or opening the database reports a schema mismatch.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_org` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `org_id` TEXT NOT NULL, `org_name` TEXT NOT NULL, `members` INTEGER NOT NULL, `paid` INTEGER NOT NULL, `pending` INTEGER NOT NULL, `pending_admin_approval` INTEGER NOT NULL, `pending_email` TEXT, `org_unread_count` INTEGER NOT NULL, `dnd_auto_forward` INTEGER NOT NULL, `rooms_enabled` INTEGER NOT NULL, `roles_enabled` INTEGER NOT NULL, `click_to_call` INTEGER, `calendar_enabled` INTEGER NOT NULL, `click_to_call_phone_label` TEXT, `eula` TEXT, `eula_content` TEXT, `alerts_enabled` INTEGER NOT NULL, `voip_enabled` INTEGER NOT NULL, `video_enabled` INTEGER NOT NULL, `patient_care_enabled` INTEGER NOT NULL, `gallery_disabled` INTEGER NOT NULL, `files_disabled` INTEGER NOT NULL, `roles_escalation_enabled` INTEGER NOT NULL, `group_audio_enabled` INTEGER NOT NULL, `group_video_enabled` INTEGER NOT NULL, `org_network_settings` TEXT, `patient_gallery_disabled` INTEGER NOT NULL, `patient_files_disabled` INTEGER NOT NULL, `patient_video_ttl` INTEGER NOT NULL, `sms_enabled_schedule_message` INTEGER NOT NULL, `role_transition` TEXT NOT NULL, `link_preview_disabled` INTEGER NOT NULL, `mentions` INTEGER NOT NULL DEFAULT 0, `emoji_reactions` INTEGER NOT NULL DEFAULT 0, `preserve_group_conversation` INTEGER NOT NULL DEFAULT 0, `persona_management` INTEGER NOT NULL DEFAULT 0, `disable_display_name_editing` INTEGER NOT NULL DEFAULT 0)")
        // Each organization id appears at most once.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_org_id` ON `user_org` (`org_id`)")
        // As with account_roles, _id here is explicitly NOT NULL, and validation records notNull
        // true for it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_org_preferences` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `org_preference_org_id` TEXT NOT NULL, `org_preference_network` TEXT NOT NULL, `org_preference_type` TEXT NOT NULL, `org_preference_value` TEXT)")
        // One preference value per organization, network and type triple. Only the value column
        // may be null.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_preferences_org_preference_org_id_org_preference_network_org_preference_type` ON `user_org_preferences` (`org_preference_org_id`, `org_preference_network`, `org_preference_type`)")
        // org_setting_locked is an INTEGER flag. The source column is required, while the value
        // may be null.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user_org_settings` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `org_setting_org_id` TEXT NOT NULL, `org_setting_type` TEXT NOT NULL, `org_setting_value` TEXT, `org_setting_source` TEXT NOT NULL, `org_setting_locked` INTEGER NOT NULL)")
        // One setting row per organization and setting type.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_org_settings_org_setting_org_id_org_setting_type` ON `user_org_settings` (`org_setting_org_id`, `org_setting_type`)")
        // Maps a group id to a role id within an organization.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `role_owner_to_role` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `role_owner_group_id` TEXT NOT NULL, `role_owner_role_id` TEXT NOT NULL, `role_owner_org_id` TEXT NOT NULL)")
        // Only role_owner_group_id is unique. Each group id maps to a single role row, while one
        // role id may appear under many group ids.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_role_owner_to_role_role_owner_group_id` ON `role_owner_to_role` (`role_owner_group_id`)")
        // roster_org_id is NOT NULL with a fixed text default, so inserts that omit the org id
        // fall back to that literal. unread_count and mute_expires_at default to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `roster` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `roster_id` TEXT NOT NULL, `display_name` TEXT NOT NULL, `avatar_url` TEXT, `type` TEXT NOT NULL, `roster_org_id` TEXT NOT NULL DEFAULT 'UpM28mnfW65vJkbqEATtKvxm', `latest_message_id` TEXT, `unread_count` INTEGER NOT NULL DEFAULT 0, `mute_expires_at` INTEGER NOT NULL DEFAULT 0, `ttmetadata` TEXT)")
        // A conversation is identified by its roster id together with its org id. The same roster
        // id may exist under different organizations.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_roster_roster_id_roster_org_id` ON `roster` (`roster_id`, `roster_org_id`)")
        // Stores role ids per organization.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_role_ids` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `saved_role_id` TEXT NOT NULL, `saved_role_org_id` TEXT NOT NULL)")
        // The unique pair prevents saving the same role twice for one organization.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_role_ids_saved_role_id_saved_role_org_id` ON `saved_role_ids` (`saved_role_id`, `saved_role_org_id`)")
        // Same shape as saved_role_ids, but for team ids.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `saved_team_ids` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `saved_team_id` TEXT NOT NULL, `saved_team_org_id` TEXT NOT NULL)")
        // The unique pair prevents saving the same team twice for one organization.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_saved_team_ids_saved_team_id_saved_team_org_id` ON `saved_team_ids` (`saved_team_id`, `saved_team_org_id`)")
        // disabled_capabilities is a nullable TEXT column that defaults to the literal '[]' when
        // omitted. user_type defaults to 0.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `user` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT, `user_id` TEXT NOT NULL, `user_org_id` TEXT NOT NULL, `user_display_name` TEXT NOT NULL, `user_first_name` TEXT, `user_last_name` TEXT, `user_avatar` TEXT, `user_status` TEXT, `dnd` INTEGER NOT NULL, `dnd_text` TEXT, `user_type` INTEGER NOT NULL DEFAULT 0, `title` TEXT, `username` TEXT, `department` TEXT, `emails` TEXT, `phone_numbers` TEXT, `dnd_auto_forward_id` TEXT, `disabled_capabilities` TEXT DEFAULT '[]', `usermetadata` TEXT)")
        // A user is unique per user id and org id, so the same person can hold separate rows in
        // different organizations.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_user_user_id_user_org_id` ON `user` (`user_id`, `user_org_id`)")
        // This table alone names its key column id rather than _id. created_at defaults to 0 when
        // not supplied.
        connection.execSQL("CREATE TABLE IF NOT EXISTS `reactions` (`id` INTEGER PRIMARY KEY AUTOINCREMENT, `roster_id` TEXT NOT NULL, `org_id` TEXT NOT NULL, `message_id` TEXT NOT NULL, `user_id` TEXT NOT NULL, `emoji` TEXT NOT NULL, `created_at` INTEGER NOT NULL DEFAULT 0)")
        // Uniqueness on (message_id, emoji, user_id) means one user can attach a given emoji to a
        // given message once. Different emojis from the same user, or the same emoji from other
        // users, are separate rows.
        connection.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_reactions_message_id_emoji_user_id` ON `reactions` (`message_id`, `emoji`, `user_id`)")
        // Room's bookkeeping table holding the schema identity hash. It sits outside the entity
        // list, so dropAllTables and clearAllTables never touch it.
        connection.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)")
        // INSERT OR REPLACE with a fixed id keeps exactly one row. Re-running creation overwrites
        // the stored hash instead of adding a duplicate.
        connection.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '892038971f08fb50150949ff28430847')")
      }

      // Drops every entity table, used when Room falls back to rebuilding the schema
      // destructively. IF EXISTS lets it run on a file where some tables are already gone. It
      // leaves room_master_table in place, and createAllTables then rewrites its hash.
      override fun dropAllTables(connection: SQLiteConnection) {
        connection.execSQL("DROP TABLE IF EXISTS `account_roles`")
        connection.execSQL("DROP TABLE IF EXISTS `attachment`")
        connection.execSQL("DROP TABLE IF EXISTS `group_message_status`")
        connection.execSQL("DROP TABLE IF EXISTS `user_group`")
        connection.execSQL("DROP TABLE IF EXISTS `message`")
        connection.execSQL("DROP TABLE IF EXISTS `user_org`")
        connection.execSQL("DROP TABLE IF EXISTS `user_org_preferences`")
        connection.execSQL("DROP TABLE IF EXISTS `user_org_settings`")
        connection.execSQL("DROP TABLE IF EXISTS `role_owner_to_role`")
        connection.execSQL("DROP TABLE IF EXISTS `roster`")
        connection.execSQL("DROP TABLE IF EXISTS `saved_role_ids`")
        connection.execSQL("DROP TABLE IF EXISTS `saved_team_ids`")
        connection.execSQL("DROP TABLE IF EXISTS `user`")
        connection.execSQL("DROP TABLE IF EXISTS `reactions`")
      }

      // Nothing extra runs after first creation, so a new file starts with empty tables and no
      // seed rows.
      override fun onCreate(connection: SQLiteConnection) {
      }

      // Runs on every open, after any creation or migration. It prepares invalidation tracking on
      // this connection so observers of the tables listed in createInvalidationTracker get
      // notified of writes.
      override fun onOpen(connection: SQLiteConnection) {
        internalInitInvalidationTracker(connection)
      }

      // Before migrations run, removes any full-text-search sync triggers so that migration
      // statements can alter tables without tripping them.
      override fun onPreMigrate(connection: SQLiteConnection) {
        dropFtsSyncTriggers(connection)
      }

      // No follow-up work is done once migrations finish. Validation runs separately through
      // onValidateSchema.
      override fun onPostMigrate(connection: SQLiteConnection) {
      }

      // Checks the on-disk schema against the entity definitions, table by table and in a fixed
      // order. It reads each real table's columns and indices, compares them with the expected
      // description, and returns at the first mismatch. Later tables are not checked once one
      // fails. Success is returned only if all fourteen match.
      override fun onValidateSchema(connection: SQLiteConnection): ValidationResult {
        val _columnsAccountRoles: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Column arguments are name, type affinity, notNull, primary key position (1 for the key,
        // 0 otherwise), default value and origin. Here _id is notNull true, because the CREATE
        // statement declares it NOT NULL.
        _columnsAccountRoles.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountRoles.put("account_roles_org_id", TableInfo.Column("account_roles_org_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAccountRoles.put("account_roles_granted_roles", TableInfo.Column("account_roles_granted_roles", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // An empty set, since no table declares foreign keys. This agrees with the false flag
        // passed to performClear in clearAllTables.
        val _foreignKeysAccountRoles: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAccountRoles: MutableSet<TableInfo.Index> = mutableSetOf()
        // The index is described by name, uniqueness, ordered column list and per-column sort
        // order. Comparing it with the real index catches a missing index or one whose uniqueness
        // has changed.
        _indicesAccountRoles.add(TableInfo.Index("index_account_roles_account_roles_org_id", true, listOf("account_roles_org_id"), listOf("ASC")))
        val _infoAccountRoles: TableInfo = TableInfo("account_roles", _columnsAccountRoles, _foreignKeysAccountRoles, _indicesAccountRoles)
        // Builds a TableInfo from the live file for the named table, including its columns,
        // foreign keys and indices.
        val _existingAccountRoles: TableInfo = read(connection, "account_roles")
        // Equality compares the table name, column definitions, foreign keys and indices. A
        // difference in type affinity, nullability, primary key position or default value
        // therefore fails validation.
        if (!_infoAccountRoles.equals(_existingAccountRoles)) {
          // The failure message holds the table name, its entity class, and the expected and found
          // descriptions one after the other, so the differing column or index can be spotted by
          // comparing them.
          return ValidationResult(false, """
              |account_roles(com.solmero.ttandroid.db.room.entity.AccountRole).
              | Expected:
              |""".trimMargin() + _infoAccountRoles + """
              | Found:
              |""".trimMargin() + _existingAccountRoles)
        }
        val _columnsAttachment: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // Here _id is notNull false, matching a CREATE statement that does not write NOT NULL on
        // the key. The table keeps that flag on both sides, so adding NOT NULL to the key in only
        // one place fails the check.
        _columnsAttachment.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("attachment_path", TableInfo.Column("attachment_path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("attachment_type", TableInfo.Column("attachment_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsAttachment.put("message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // Defaults are compared as SQL text. "0" here must correspond to DEFAULT 0 in
        // createAllTables.
        _columnsAttachment.put("attachment_size", TableInfo.Column("attachment_size", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysAttachment: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesAttachment: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesAttachment.add(TableInfo.Index("index_attachment_message_id", true, listOf("message_id"), listOf("ASC")))
        val _infoAttachment: TableInfo = TableInfo("attachment", _columnsAttachment, _foreignKeysAttachment, _indicesAttachment)
        val _existingAttachment: TableInfo = read(connection, "attachment")
        if (!_infoAttachment.equals(_existingAttachment)) {
          return ValidationResult(false, """
              |attachment(com.solmero.ttandroid.db.room.entity.Attachment).
              | Expected:
              |""".trimMargin() + _infoAttachment + """
              | Found:
              |""".trimMargin() + _existingAttachment)
        }
        val _columnsGroupMessageStatus: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsGroupMessageStatus.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupMessageStatus.put("status_message_id", TableInfo.Column("status_message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupMessageStatus.put("status_user_id", TableInfo.Column("status_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupMessageStatus.put("status_roster_id", TableInfo.Column("status_roster_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupMessageStatus.put("status_roster_org_id", TableInfo.Column("status_roster_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupMessageStatus.put("status_timestamp", TableInfo.Column("status_timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsGroupMessageStatus.put("status_status", TableInfo.Column("status_status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysGroupMessageStatus: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesGroupMessageStatus: MutableSet<TableInfo.Index> = mutableSetOf()
        // Both columns are listed in key order with ASC for each. Reordering them in the CREATE
        // INDEX statement without updating this list would fail validation.
        _indicesGroupMessageStatus.add(TableInfo.Index("index_group_message_status_status_message_id_status_user_id", true, listOf("status_message_id", "status_user_id"), listOf("ASC", "ASC")))
        val _infoGroupMessageStatus: TableInfo = TableInfo("group_message_status", _columnsGroupMessageStatus, _foreignKeysGroupMessageStatus, _indicesGroupMessageStatus)
        val _existingGroupMessageStatus: TableInfo = read(connection, "group_message_status")
        if (!_infoGroupMessageStatus.equals(_existingGroupMessageStatus)) {
          return ValidationResult(false, """
              |group_message_status(com.solmero.ttandroid.db.room.entity.GroupMessageStatus).
              | Expected:
              |""".trimMargin() + _infoGroupMessageStatus + """
              | Found:
              |""".trimMargin() + _existingGroupMessageStatus)
        }
        val _columnsUserGroup: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserGroup.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserGroup.put("group_id", TableInfo.Column("group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserGroup.put("group_user_id", TableInfo.Column("group_user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserGroup: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserGroup: MutableSet<TableInfo.Index> = mutableSetOf()
        // This must match the unique pair index created for user_group.
        _indicesUserGroup.add(TableInfo.Index("index_user_group_group_id_group_user_id", true, listOf("group_id", "group_user_id"), listOf("ASC", "ASC")))
        val _infoUserGroup: TableInfo = TableInfo("user_group", _columnsUserGroup, _foreignKeysUserGroup, _indicesUserGroup)
        val _existingUserGroup: TableInfo = read(connection, "user_group")
        if (!_infoUserGroup.equals(_existingUserGroup)) {
          return ValidationResult(false, """
              |user_group(com.solmero.ttandroid.db.room.entity.GroupUser).
              | Expected:
              |""".trimMargin() + _infoUserGroup + """
              | Found:
              |""".trimMargin() + _existingUserGroup)
        }
        // The expected description of the message table, with one entry per column of its CREATE
        // statement. Omitting any column here, or adding an extra one, causes a mismatch.
        val _columnsMessage: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsMessage.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("status", TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("body", TableInfo.Column("body", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("sort_number", TableInfo.Column("sort_number", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("sender_id", TableInfo.Column("sender_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("sender_org_id", TableInfo.Column("sender_org_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("recipient_id", TableInfo.Column("recipient_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("recipient_org_id", TableInfo.Column("recipient_org_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("is_group", TableInfo.Column("is_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("public_group", TableInfo.Column("public_group", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("created_time", TableInfo.Column("created_time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("ttl", TableInfo.Column("ttl", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("dor", TableInfo.Column("dor", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("expires_at", TableInfo.Column("expires_at", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("forwarded", TableInfo.Column("forwarded", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("original_sender", TableInfo.Column("original_sender", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("original_sender_display_name", TableInfo.Column("original_sender_display_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("original_timestamp", TableInfo.Column("original_timestamp", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("msg_metadata", TableInfo.Column("msg_metadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("priority", TableInfo.Column("priority", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("message_type", TableInfo.Column("message_type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("msg_roster_id", TableInfo.Column("msg_roster_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("msg_roster_org_id", TableInfo.Column("msg_roster_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsMessage.put("error_type", TableInfo.Column("error_type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysMessage: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesMessage: MutableSet<TableInfo.Index> = mutableSetOf()
        // The unique message id index. Dropping the unique flag from either side would make
        // validation fail.
        _indicesMessage.add(TableInfo.Index("index_message_message_id", true, listOf("message_id"), listOf("ASC")))
        // The roster lookup index is recorded with unique set to false, matching its plain CREATE
        // INDEX.
        _indicesMessage.add(TableInfo.Index("mr1", false, listOf("msg_roster_id", "msg_roster_org_id"), listOf("ASC", "ASC")))
        val _infoMessage: TableInfo = TableInfo("message", _columnsMessage, _foreignKeysMessage, _indicesMessage)
        val _existingMessage: TableInfo = read(connection, "message")
        if (!_infoMessage.equals(_existingMessage)) {
          return ValidationResult(false, """
              |message(com.solmero.ttandroid.db.room.entity.Message).
              | Expected:
              |""".trimMargin() + _infoMessage + """
              | Found:
              |""".trimMargin() + _existingMessage)
        }
        // The expected description of the organization table. Its boolean flags are stored as
        // INTEGER affinity, and the nullable ones are click_to_call, the label, eula,
        // eula_content, pending_email and org_network_settings.
        val _columnsUserOrg: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserOrg.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("org_id", TableInfo.Column("org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("org_name", TableInfo.Column("org_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("members", TableInfo.Column("members", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("paid", TableInfo.Column("paid", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("pending", TableInfo.Column("pending", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("pending_admin_approval", TableInfo.Column("pending_admin_approval", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("pending_email", TableInfo.Column("pending_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("org_unread_count", TableInfo.Column("org_unread_count", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("dnd_auto_forward", TableInfo.Column("dnd_auto_forward", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("rooms_enabled", TableInfo.Column("rooms_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("roles_enabled", TableInfo.Column("roles_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("click_to_call", TableInfo.Column("click_to_call", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("calendar_enabled", TableInfo.Column("calendar_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("click_to_call_phone_label", TableInfo.Column("click_to_call_phone_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("eula", TableInfo.Column("eula", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("eula_content", TableInfo.Column("eula_content", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("alerts_enabled", TableInfo.Column("alerts_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("voip_enabled", TableInfo.Column("voip_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("video_enabled", TableInfo.Column("video_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("patient_care_enabled", TableInfo.Column("patient_care_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("gallery_disabled", TableInfo.Column("gallery_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("files_disabled", TableInfo.Column("files_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("roles_escalation_enabled", TableInfo.Column("roles_escalation_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("group_audio_enabled", TableInfo.Column("group_audio_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("group_video_enabled", TableInfo.Column("group_video_enabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("org_network_settings", TableInfo.Column("org_network_settings", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("patient_gallery_disabled", TableInfo.Column("patient_gallery_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("patient_files_disabled", TableInfo.Column("patient_files_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("patient_video_ttl", TableInfo.Column("patient_video_ttl", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("sms_enabled_schedule_message", TableInfo.Column("sms_enabled_schedule_message", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("role_transition", TableInfo.Column("role_transition", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("link_preview_disabled", TableInfo.Column("link_preview_disabled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The five trailing flags carry the default "0", mirroring their DEFAULT 0 clauses. A
        // later flag added with a default needs the same string here.
        _columnsUserOrg.put("mentions", TableInfo.Column("mentions", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("emoji_reactions", TableInfo.Column("emoji_reactions", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("preserve_group_conversation", TableInfo.Column("preserve_group_conversation", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("persona_management", TableInfo.Column("persona_management", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrg.put("disable_display_name_editing", TableInfo.Column("disable_display_name_editing", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserOrg: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserOrg: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserOrg.add(TableInfo.Index("index_user_org_org_id", true, listOf("org_id"), listOf("ASC")))
        val _infoUserOrg: TableInfo = TableInfo("user_org", _columnsUserOrg, _foreignKeysUserOrg, _indicesUserOrg)
        val _existingUserOrg: TableInfo = read(connection, "user_org")
        if (!_infoUserOrg.equals(_existingUserOrg)) {
          return ValidationResult(false, """
              |user_org(com.solmero.ttandroid.db.room.entity.Organization).
              | Expected:
              |""".trimMargin() + _infoUserOrg + """
              | Found:
              |""".trimMargin() + _existingUserOrg)
        }
        val _columnsUserOrgPreferences: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // As in account_roles, _id here carries notNull true, because its CREATE statement
        // declares it NOT NULL.
        _columnsUserOrgPreferences.put("_id", TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgPreferences.put("org_preference_org_id", TableInfo.Column("org_preference_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgPreferences.put("org_preference_network", TableInfo.Column("org_preference_network", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgPreferences.put("org_preference_type", TableInfo.Column("org_preference_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgPreferences.put("org_preference_value", TableInfo.Column("org_preference_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserOrgPreferences: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserOrgPreferences: MutableSet<TableInfo.Index> = mutableSetOf()
        // The three-column unique index, listed in the same order as its CREATE INDEX statement.
        _indicesUserOrgPreferences.add(TableInfo.Index("index_user_org_preferences_org_preference_org_id_org_preference_network_org_preference_type", true, listOf("org_preference_org_id", "org_preference_network", "org_preference_type"), listOf("ASC", "ASC", "ASC")))
        val _infoUserOrgPreferences: TableInfo = TableInfo("user_org_preferences", _columnsUserOrgPreferences, _foreignKeysUserOrgPreferences, _indicesUserOrgPreferences)
        val _existingUserOrgPreferences: TableInfo = read(connection, "user_org_preferences")
        if (!_infoUserOrgPreferences.equals(_existingUserOrgPreferences)) {
          return ValidationResult(false, """
              |user_org_preferences(com.solmero.ttandroid.db.room.entity.OrganizationPreference).
              | Expected:
              |""".trimMargin() + _infoUserOrgPreferences + """
              | Found:
              |""".trimMargin() + _existingUserOrgPreferences)
        }
        val _columnsUserOrgSettings: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUserOrgSettings.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgSettings.put("org_setting_org_id", TableInfo.Column("org_setting_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgSettings.put("org_setting_type", TableInfo.Column("org_setting_type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgSettings.put("org_setting_value", TableInfo.Column("org_setting_value", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUserOrgSettings.put("org_setting_source", TableInfo.Column("org_setting_source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The locked flag is expected as a non-null INTEGER.
        _columnsUserOrgSettings.put("org_setting_locked", TableInfo.Column("org_setting_locked", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUserOrgSettings: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUserOrgSettings: MutableSet<TableInfo.Index> = mutableSetOf()
        _indicesUserOrgSettings.add(TableInfo.Index("index_user_org_settings_org_setting_org_id_org_setting_type", true, listOf("org_setting_org_id", "org_setting_type"), listOf("ASC", "ASC")))
        val _infoUserOrgSettings: TableInfo = TableInfo("user_org_settings", _columnsUserOrgSettings, _foreignKeysUserOrgSettings, _indicesUserOrgSettings)
        val _existingUserOrgSettings: TableInfo = read(connection, "user_org_settings")
        if (!_infoUserOrgSettings.equals(_existingUserOrgSettings)) {
          return ValidationResult(false, """
              |user_org_settings(com.solmero.ttandroid.db.room.entity.OrganizationSetting).
              | Expected:
              |""".trimMargin() + _infoUserOrgSettings + """
              | Found:
              |""".trimMargin() + _existingUserOrgSettings)
        }
        val _columnsRoleOwnerToRole: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoleOwnerToRole.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoleOwnerToRole.put("role_owner_group_id", TableInfo.Column("role_owner_group_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoleOwnerToRole.put("role_owner_role_id", TableInfo.Column("role_owner_role_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoleOwnerToRole.put("role_owner_org_id", TableInfo.Column("role_owner_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoleOwnerToRole: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoleOwnerToRole: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects uniqueness on the group id column alone.
        _indicesRoleOwnerToRole.add(TableInfo.Index("index_role_owner_to_role_role_owner_group_id", true, listOf("role_owner_group_id"), listOf("ASC")))
        val _infoRoleOwnerToRole: TableInfo = TableInfo("role_owner_to_role", _columnsRoleOwnerToRole, _foreignKeysRoleOwnerToRole, _indicesRoleOwnerToRole)
        val _existingRoleOwnerToRole: TableInfo = read(connection, "role_owner_to_role")
        if (!_infoRoleOwnerToRole.equals(_existingRoleOwnerToRole)) {
          return ValidationResult(false, """
              |role_owner_to_role(com.solmero.ttandroid.db.room.entity.RoleOwnerRole).
              | Expected:
              |""".trimMargin() + _infoRoleOwnerToRole + """
              | Found:
              |""".trimMargin() + _existingRoleOwnerToRole)
        }
        val _columnsRoster: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsRoster.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("roster_id", TableInfo.Column("roster_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("display_name", TableInfo.Column("display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("avatar_url", TableInfo.Column("avatar_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("type", TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // A text default is compared with its SQL quotes included, so the expected value wraps the
        // same literal in single quotes.
        _columnsRoster.put("roster_org_id", TableInfo.Column("roster_org_id", "TEXT", true, 0, "'UpM28mnfW65vJkbqEATtKvxm'", TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("latest_message_id", TableInfo.Column("latest_message_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // unread_count and mute_expires_at both expect the default "0".
        _columnsRoster.put("unread_count", TableInfo.Column("unread_count", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("mute_expires_at", TableInfo.Column("mute_expires_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsRoster.put("ttmetadata", TableInfo.Column("ttmetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysRoster: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesRoster: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects the unique roster id and org id pair.
        _indicesRoster.add(TableInfo.Index("index_roster_roster_id_roster_org_id", true, listOf("roster_id", "roster_org_id"), listOf("ASC", "ASC")))
        val _infoRoster: TableInfo = TableInfo("roster", _columnsRoster, _foreignKeysRoster, _indicesRoster)
        val _existingRoster: TableInfo = read(connection, "roster")
        if (!_infoRoster.equals(_existingRoster)) {
          return ValidationResult(false, """
              |roster(com.solmero.ttandroid.db.room.entity.Roster).
              | Expected:
              |""".trimMargin() + _infoRoster + """
              | Found:
              |""".trimMargin() + _existingRoster)
        }
        val _columnsSavedRoleIds: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedRoleIds.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedRoleIds.put("saved_role_id", TableInfo.Column("saved_role_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedRoleIds.put("saved_role_org_id", TableInfo.Column("saved_role_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedRoleIds: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedRoleIds: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects the unique role id and org id pair.
        _indicesSavedRoleIds.add(TableInfo.Index("index_saved_role_ids_saved_role_id_saved_role_org_id", true, listOf("saved_role_id", "saved_role_org_id"), listOf("ASC", "ASC")))
        val _infoSavedRoleIds: TableInfo = TableInfo("saved_role_ids", _columnsSavedRoleIds, _foreignKeysSavedRoleIds, _indicesSavedRoleIds)
        val _existingSavedRoleIds: TableInfo = read(connection, "saved_role_ids")
        if (!_infoSavedRoleIds.equals(_existingSavedRoleIds)) {
          return ValidationResult(false, """
              |saved_role_ids(com.solmero.ttandroid.db.room.entity.SavedRoleId).
              | Expected:
              |""".trimMargin() + _infoSavedRoleIds + """
              | Found:
              |""".trimMargin() + _existingSavedRoleIds)
        }
        val _columnsSavedTeamIds: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsSavedTeamIds.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedTeamIds.put("saved_team_id", TableInfo.Column("saved_team_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsSavedTeamIds.put("saved_team_org_id", TableInfo.Column("saved_team_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysSavedTeamIds: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesSavedTeamIds: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects the unique team id and org id pair.
        _indicesSavedTeamIds.add(TableInfo.Index("index_saved_team_ids_saved_team_id_saved_team_org_id", true, listOf("saved_team_id", "saved_team_org_id"), listOf("ASC", "ASC")))
        val _infoSavedTeamIds: TableInfo = TableInfo("saved_team_ids", _columnsSavedTeamIds, _foreignKeysSavedTeamIds, _indicesSavedTeamIds)
        val _existingSavedTeamIds: TableInfo = read(connection, "saved_team_ids")
        if (!_infoSavedTeamIds.equals(_existingSavedTeamIds)) {
          return ValidationResult(false, """
              |saved_team_ids(com.solmero.ttandroid.db.room.entity.SavedTeamId).
              | Expected:
              |""".trimMargin() + _infoSavedTeamIds + """
              | Found:
              |""".trimMargin() + _existingSavedTeamIds)
        }
        val _columnsUser: MutableMap<String, TableInfo.Column> = mutableMapOf()
        _columnsUser.put("_id", TableInfo.Column("_id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_org_id", TableInfo.Column("user_org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_display_name", TableInfo.Column("user_display_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_first_name", TableInfo.Column("user_first_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_last_name", TableInfo.Column("user_last_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_avatar", TableInfo.Column("user_avatar", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("user_status", TableInfo.Column("user_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("dnd", TableInfo.Column("dnd", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("dnd_text", TableInfo.Column("dnd_text", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // user_type expects the default "0" and notNull true.
        _columnsUser.put("user_type", TableInfo.Column("user_type", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("title", TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("username", TableInfo.Column("username", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("department", TableInfo.Column("department", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("emails", TableInfo.Column("emails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("phone_numbers", TableInfo.Column("phone_numbers", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("dnd_auto_forward_id", TableInfo.Column("dnd_auto_forward_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // The default is compared including its quotes, '[]', and the column stays nullable
        // (notNull false), matching its CREATE statement.
        _columnsUser.put("disabled_capabilities", TableInfo.Column("disabled_capabilities", "TEXT", false, 0, "'[]'", TableInfo.CREATED_FROM_ENTITY))
        _columnsUser.put("usermetadata", TableInfo.Column("usermetadata", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysUser: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesUser: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects the unique user id and org id pair.
        _indicesUser.add(TableInfo.Index("index_user_user_id_user_org_id", true, listOf("user_id", "user_org_id"), listOf("ASC", "ASC")))
        val _infoUser: TableInfo = TableInfo("user", _columnsUser, _foreignKeysUser, _indicesUser)
        val _existingUser: TableInfo = read(connection, "user")
        if (!_infoUser.equals(_existingUser)) {
          return ValidationResult(false, """
              |user(com.solmero.ttandroid.db.room.entity.User).
              | Expected:
              |""".trimMargin() + _infoUser + """
              | Found:
              |""".trimMargin() + _existingUser)
        }
        val _columnsReactions: MutableMap<String, TableInfo.Column> = mutableMapOf()
        // The key column is id here, with primary key position 1, matching the reactions CREATE
        // statement.
        _columnsReactions.put("id", TableInfo.Column("id", "INTEGER", false, 1, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReactions.put("roster_id", TableInfo.Column("roster_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReactions.put("org_id", TableInfo.Column("org_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReactions.put("message_id", TableInfo.Column("message_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReactions.put("user_id", TableInfo.Column("user_id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        _columnsReactions.put("emoji", TableInfo.Column("emoji", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY))
        // created_at expects the default "0".
        _columnsReactions.put("created_at", TableInfo.Column("created_at", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY))
        val _foreignKeysReactions: MutableSet<TableInfo.ForeignKey> = mutableSetOf()
        val _indicesReactions: MutableSet<TableInfo.Index> = mutableSetOf()
        // Expects the three-column uniqueness that limits each user to one row per emoji per
        // message.
        _indicesReactions.add(TableInfo.Index("index_reactions_message_id_emoji_user_id", true, listOf("message_id", "emoji", "user_id"), listOf("ASC", "ASC", "ASC")))
        val _infoReactions: TableInfo = TableInfo("reactions", _columnsReactions, _foreignKeysReactions, _indicesReactions)
        val _existingReactions: TableInfo = read(connection, "reactions")
        if (!_infoReactions.equals(_existingReactions)) {
          return ValidationResult(false, """
              |reactions(com.solmero.ttandroid.db.room.entity.Reaction).
              | Expected:
              |""".trimMargin() + _infoReactions + """
              | Found:
              |""".trimMargin() + _existingReactions)
        }
        // Reached only after every table has matched, so the open can proceed.
        return ValidationResult(true, null)
      }
    }
    // A new delegate object is returned on each call. It holds no state of its own beyond the
    // version and hashes.
    return _openDelegate
  }

  /**
   * Each factory wraps this database in the matching DAO implementation. They are called only from
   * the lazy initializers above, so each runs at most once per database instance.
   */
  private fun createOrganizationDao(_db: DB_Impl): OrganizationDao_Impl {
    return OrganizationDao_Impl(_db)
  }

  private fun createRosterDao(_db: DB_Impl): RosterDao_Impl {
    return RosterDao_Impl(_db)
  }

  private fun createUserDao(_db: DB_Impl): UserDao_Impl {
    return UserDao_Impl(_db)
  }

  private fun createMessageDao(_db: DB_Impl): MessageDao_Impl {
    return MessageDao_Impl(_db)
  }

  private fun createReactionDao(_db: DB_Impl): ReactionDao_Impl {
    return ReactionDao_Impl(_db)
  }

  private fun createAttachmentDao(_db: DB_Impl): AttachmentDao_Impl {
    return AttachmentDao_Impl(_db)
  }

  private fun createGroupMessageStatusDao(_db: DB_Impl): GroupMessageStatusDao_Impl {
    return GroupMessageStatusDao_Impl(_db)
  }

  private fun createSavedRoleIdDao(_db: DB_Impl): SavedRoleIdDao_Impl {
    return SavedRoleIdDao_Impl(_db)
  }

  private fun createSavedTeamIdDao(_db: DB_Impl): SavedTeamIdDao_Impl {
    return SavedTeamIdDao_Impl(_db)
  }

  private fun createAccountRolesDao(_db: DB_Impl): AccountRolesDao_Impl {
    return AccountRolesDao_Impl(_db)
  }

  /**
   * Returns the cached account roles DAO, building it on the first call.
   */
  override fun accountRolesDao(): AccountRolesDao = accountRolesDaoLazy.value

  /**
   * Returns the cached attachment DAO, building it on the first call.
   */
  override fun attachmentDao(): AttachmentDao = attachmentDaoLazy.value

  /**
   * Deletes all rows from the fourteen entity tables while keeping the tables and the identity
   * row. The false argument means no foreign-key handling is requested, which matches that no
   * table declares foreign keys. A table added to the schema must also be added here, or its rows
   * survive a clear.
   */
  public override fun clearAllTables() {
    super.performClear(false, "account_roles", "attachment", "group_message_status", "user_group",
        "message", "user_org", "user_org_preferences", "user_org_settings", "role_owner_to_role",
        "roster", "saved_role_ids", "saved_team_ids", "user", "reactions")
  }

  /**
   * Lists the schema-diff migrations in ascending order, each stepping the file forward by one
   * version. Room chains them to reach version 54 from an older file. The specs map goes unused
   * because none of these steps needs a spec, as getRequiredAutoMigrationSpecClasses confirms.
   */
  override fun createAutoMigrations(autoMigrationSpecs: Map<KClass<out AutoMigrationSpec>,
      AutoMigrationSpec>): List<Migration> {
    val _autoMigrations: MutableList<Migration> = mutableListOf()
    _autoMigrations.add(DB_AutoMigration_43_44_Impl())
    _autoMigrations.add(DB_AutoMigration_44_45_Impl())
    _autoMigrations.add(DB_AutoMigration_45_46_Impl())
    _autoMigrations.add(DB_AutoMigration_47_48_Impl())
    _autoMigrations.add(DB_AutoMigration_48_49_Impl())
    _autoMigrations.add(DB_AutoMigration_49_50_Impl())
    _autoMigrations.add(DB_AutoMigration_50_51_Impl())
    _autoMigrations.add(DB_AutoMigration_51_52_Impl())
    _autoMigrations.add(DB_AutoMigration_52_53_Impl())
    // The final step ends at 54, the version passed to the open delegate.
    _autoMigrations.add(DB_AutoMigration_53_54_Impl())
    return _autoMigrations
  }

  /**
   * Tracks writes to the fourteen entity tables so that observing queries re-run when those tables
   * change. Both maps are empty because the schema has no full-text shadow tables and no views. A
   * table omitted from this list would never trigger observers.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: MutableMap<String, String> = mutableMapOf()
    val _viewTables: MutableMap<String, Set<String>> = mutableMapOf()
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "account_roles", "attachment",
        "group_message_status", "user_group", "message", "user_org", "user_org_preferences",
        "user_org_settings", "role_owner_to_role", "roster", "saved_role_ids", "saved_team_ids",
        "user", "reactions")
  }

  /**
   * Returns an empty set, so callers building this database need not register any auto-migration
   * spec instances.
   */
  public override fun getRequiredAutoMigrationSpecClasses(): Set<KClass<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: MutableSet<KClass<out AutoMigrationSpec>> = mutableSetOf()
    return _autoMigrationSpecsSet
  }

  /**
   * Maps each DAO interface to the converter classes its implementation reports as required. Room
   * uses the map to check that every needed converter has been provided when the database is
   * built.
   */
  protected override fun getRequiredTypeConverterClasses(): Map<KClass<*>, List<KClass<*>>> {
    val _typeConvertersMap: MutableMap<KClass<*>, List<KClass<*>>> = mutableMapOf()
    _typeConvertersMap.put(OrganizationDao::class, OrganizationDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(RosterDao::class, RosterDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(UserDao::class, UserDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(MessageDao::class, MessageDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(ReactionDao::class, ReactionDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AttachmentDao::class, AttachmentDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SavedRoleIdDao::class, SavedRoleIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(SavedTeamIdDao::class, SavedTeamIdDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(AccountRolesDao::class, AccountRolesDao_Impl.getRequiredConverters())
    _typeConvertersMap.put(GroupMessageStatusDao::class, GroupMessageStatusDao_Impl.getRequiredConverters())
    return _typeConvertersMap
  }

  /**
   * Returns the cached group message status DAO, building it on the first call.
   */
  override fun groupMessageStatusDao(): GroupMessageStatusDao = groupMessageStatusDaoLazy.value

  /**
   * Returns the cached message DAO, building it on the first call.
   */
  override fun messageDao(): MessageDao = messageDaoLazy.value

  /**
   * Returns the cached organization DAO, building it on the first call.
   */
  override fun organizationDao(): OrganizationDao = organizationDaoLazy.value

  /**
   * Returns the cached reaction DAO, building it on the first call.
   */
  override fun reactionDao(): ReactionDao = reactionDaoLazy.value

  /**
   * Returns the cached roster DAO, building it on the first call.
   */
  override fun rosterDao(): RosterDao = rosterDaoLazy.value

  /**
   * Returns the cached saved role id DAO, building it on the first call.
   */
  override fun savedRoleIdDao(): SavedRoleIdDao = savedRoleIdDaoLazy.value

  /**
   * Returns the cached saved team id DAO, building it on the first call.
   */
  override fun savedTeamIdDao(): SavedTeamIdDao = savedTeamIdDaoLazy.value

  /**
   * Returns the cached user DAO. Like the others, it stays tied to this database instance for its
   * whole life.
   */
  override fun userDao(): UserDao = userDaoLazy.value
}
