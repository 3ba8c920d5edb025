/*
 * Defines the SQLite schema of the app's local database as string constants. Each nested holder
 * class gives one table its name, its column names, a CREATE TABLE statement and a DROP TABLE IF
 * EXISTS statement. Some classes also carry ALTER TABLE statements that add columns to a table
 * built from an older schema. Nothing here runs SQL: each string is handed to a SQLite execute
 * call elsewhere. Each CREATE_TABLE already contains the columns its class's ALTER strings add, so
 * a new table gets them at once, and an older one must be brought up by running the matching ALTER
 * once.
 */
package com.solmero.ttandroid.db;

import android.provider.BaseColumns;

/**
 * Only static constants and helpers live here, and every nested table class implements BaseColumns
 * to inherit _ID, whose value is "_id".
 */
public final class DatabaseContract {
    public static final String DB_NAME = "ttandroid.db";

    /**
     * Private so this constant holder is never instantiated.
     */
    private DatabaseContract() {
    }

    /**
     * Joins the parts with no separator between column and type, so columnType must start with a
     * space: ("message", "msg_roster_id", " TEXT") gives "ALTER TABLE message ADD msg_roster_id
     * TEXT". Names go in unquoted, so each argument has to be valid SQL identifier or type text.
     * SQLite rejects the statement if the column already exists.
     */
    private static String alterTableAddColumnSql(String tableName, String columnName, String columnType) {
        return "ALTER TABLE " + tableName + " ADD " + columnName + columnType;
    }

    /**
     * Message rows have two keys: the internal AUTOINCREMENT _ID and the message_id text, which
     * CREATE_TABLE makes unique.
     */
    public static final class MessageTable implements BaseColumns {
        public static final String TABLE_NAME = "message";

        public static final String COL_MESSAGE_ID = "message_id";

        public static final String COL_STATUS = "status";

        public static final String COL_BODY = "body";

        public static final String COL_SORT_SERIES = "sort_series";

        public static final String COL_SORT_NUMBER = "sort_number";

        public static final String COL_SENDER_ID = "sender_id";

        public static final String COL_SENDER_ORG_ID = "sender_org_id";

        public static final String COL_RECIPIENT_ID = "recipient_id";

        public static final String COL_RECIPIENT_ORG_ID = "recipient_org_id";

        /**
         * SQLite has no boolean type, so this and the other yes/no columns of the table are
         * declared INTEGER.
         */
        public static final String COL_IS_GROUP = "is_group";

        public static final String COL_IS_PUBLIC_GROUP = "public_group";

        public static final String COL_CREATED_TIME = "created_time";

        public static final String COL_TTL = "ttl";

        public static final String COL_IS_DOR = "dor";

        public static final String COL_HAS_ATTACHMENT = "has_attachment";

        public static final String COL_EXPIRES_AT = "expires_at";

        public static final String COL_IS_FORWARDED = "forwarded";

        public static final String COL_ORIGINAL_SENDER_ID = "original_sender";

        public static final String COL_ORIGINAL_SENDER_DISPLAY_NAME = "original_sender_display_name";

        public static final String COL_ORIGINAL_TIMESTAMP = "original_timestamp";

        public static final String COL_READ_COUNT = "read_count";

        public static final String COL_READ_COUNT_MAX = "read_count_max";

        public static final String COL_MSG_METADATA = "msg_metadata";

        public static final String COL_PRIORITY = "priority";

        /**
         * CREATE_TABLE gives this column DEFAULT 0, so an insert that omits it stores 0; the V13
         * copy carries the stored value over explicitly.
         */
        public static final String COL_MESSAGE_TYPE = "message_type";

        /**
         * Neither roster column is listed in V13_INSERT_FROM_TEMPORARY, so rows copied by that
         * statement read NULL here; older tables gain the columns through ADD_COLUMN_ROSTER_ID and
         * ADD_COLUMN_ROSTER_ORG_ID.
         */
        public static final String COL_ROSTER_ID = "msg_roster_id";

        public static final String COL_ROSTER_ORG_ID = "msg_roster_org_id";

        /**
         * AUTOINCREMENT stops SQLite from reusing the _ID of a deleted row. UNIQUE(message_id) ON
         * CONFLICT ABORT makes a second insert of an existing message_id fail and undoes that
         * statement's changes. SQLite treats NULLs as distinct, so any number of rows with a NULL
         * message_id are accepted.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_MESSAGE_ID + " TEXT,"
                + COL_STATUS + " TEXT,"
                + COL_BODY + " TEXT,"
                + COL_SORT_SERIES + " INTEGER,"
                + COL_SORT_NUMBER + " INTEGER,"
                + COL_SENDER_ID + " TEXT,"
                + COL_SENDER_ORG_ID + " TEXT,"
                + COL_RECIPIENT_ID + " TEXT,"
                + COL_RECIPIENT_ORG_ID + " TEXT,"
                + COL_IS_GROUP + " INTEGER,"
                + COL_IS_PUBLIC_GROUP + " INTEGER,"
                + COL_CREATED_TIME + " INTEGER,"
                + COL_TTL + " INTEGER,"
                + COL_IS_DOR + " INTEGER,"
                + COL_HAS_ATTACHMENT + " INTEGER,"
                + COL_EXPIRES_AT + " INTEGER,"
                + COL_IS_FORWARDED + " INTEGER,"
                + COL_ORIGINAL_SENDER_ID + " TEXT,"
                + COL_ORIGINAL_SENDER_DISPLAY_NAME + " TEXT,"
                + COL_ORIGINAL_TIMESTAMP + " INTEGER,"
                + COL_READ_COUNT + " INTEGER,"
                + COL_READ_COUNT_MAX + " INTEGER,"
                + COL_MSG_METADATA + " TEXT,"
                + COL_PRIORITY + " INTEGER,"
                + COL_MESSAGE_TYPE + " INTEGER DEFAULT 0 ,"
                + COL_ROSTER_ID + " TEXT,"
                + COL_ROSTER_ORG_ID + " TEXT,"
                + "UNIQUE (" + COL_MESSAGE_ID + ") ON CONFLICT ABORT"
                + ")";
        /**
         * IF EXISTS keeps the drop from failing on a database where the table was never created.
         */
        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;
        /**
         * ALTER TABLE ADD fails when the column is already present, so this may run only against a
         * message table that lacks msg_metadata; existing rows read NULL for it afterwards.
         */
        public static final String UPDATE_TABLE_TO_V6 = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_MSG_METADATA + " TEXT";
        /**
         * Same rule as UPDATE_TABLE_TO_V6: priority is added with no default, so existing rows
         * read NULL.
         */
        public static final String UPDATE_TABLE_TO_V7 = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_PRIORITY + " INTEGER";
        /**
         * Renames the current table to TEMP_message so that CREATE_TABLE can then build a fresh
         * message table under the original name. The rename fails if a table called TEMP_message
         * already exists.
         */
        public static final String MOVE_TO_TEMPORARY_TABLE = "ALTER TABLE " + TABLE_NAME + " RENAME TO TEMP_message";
        /**
         * Has no IF EXISTS, so it fails when TEMP_message is absent. It has to come after
         * V13_INSERT_FROM_TEMPORARY, because dropping first throws away the rows that were to be
         * copied.
         */
        public static final String DROP_TEMPORARY_TABLE = "DROP TABLE TEMP_message";
        /**
         * Names the same 25 columns in the same order on both sides, so each old value lands in
         * its own column. It needs TEMP_message, from MOVE_TO_TEMPORARY_TABLE, and a new message
         * table, from CREATE_TABLE, to exist, and TEMP_message must have every listed column. _ID
         * is left out, so each copied row receives a fresh AUTOINCREMENT id rather than its old
         * one. A duplicate message_id in the source aborts the whole INSERT through the UNIQUE
         * clause.
         */
        public static final String V13_INSERT_FROM_TEMPORARY =
                "INSERT INTO " + TABLE_NAME + " (" +
                        COL_MESSAGE_ID + "," +
                        COL_STATUS + "," +
                        COL_BODY + "," +
                        COL_SORT_SERIES + "," +
                        COL_SORT_NUMBER + "," +
                        COL_SENDER_ID + "," +
                        COL_SENDER_ORG_ID + "," +
                        COL_RECIPIENT_ID + "," +
                        COL_RECIPIENT_ORG_ID + "," +
                        COL_IS_GROUP + "," +
                        COL_IS_PUBLIC_GROUP + "," +
                        COL_CREATED_TIME + "," +
                        COL_TTL + "," +
                        COL_IS_DOR + "," +
                        COL_HAS_ATTACHMENT + "," +
                        COL_EXPIRES_AT + "," +
                        COL_IS_FORWARDED + "," +
                        COL_ORIGINAL_SENDER_ID + "," +
                        COL_ORIGINAL_SENDER_DISPLAY_NAME + "," +
                        COL_ORIGINAL_TIMESTAMP + "," +
                        COL_READ_COUNT + "," +
                        COL_READ_COUNT_MAX + "," +
                        COL_MSG_METADATA + "," +
                        COL_PRIORITY + "," +
                        COL_MESSAGE_TYPE +
                        ") SELECT " +
                        COL_MESSAGE_ID + "," +
                        COL_STATUS + "," +
                        COL_BODY + "," +
                        COL_SORT_SERIES + "," +
                        COL_SORT_NUMBER + "," +
                        COL_SENDER_ID + "," +
                        COL_SENDER_ORG_ID + "," +
                        COL_RECIPIENT_ID + "," +
                        COL_RECIPIENT_ORG_ID + "," +
                        COL_IS_GROUP + "," +
                        COL_IS_PUBLIC_GROUP + "," +
                        COL_CREATED_TIME + "," +
                        COL_TTL + "," +
                        COL_IS_DOR + "," +
                        COL_HAS_ATTACHMENT + "," +
                        COL_EXPIRES_AT + "," +
                        COL_IS_FORWARDED + "," +
                        COL_ORIGINAL_SENDER_ID + "," +
                        COL_ORIGINAL_SENDER_DISPLAY_NAME + "," +
                        COL_ORIGINAL_TIMESTAMP + "," +
                        COL_READ_COUNT + "," +
                        COL_READ_COUNT_MAX + "," +
                        COL_MSG_METADATA + "," +
                        COL_PRIORITY + "," +
                        COL_MESSAGE_TYPE +
                        " FROM TEMP_message";

        /**
         * Built through alterTableAddColumnSql, giving "ALTER TABLE message ADD msg_roster_id
         * TEXT"; the leading space in " TEXT" is what separates name from type.
         */
        public static final String ADD_COLUMN_ROSTER_ID = alterTableAddColumnSql(MessageTable.TABLE_NAME, MessageTable.COL_ROSTER_ID, " TEXT");

        /**
         * Gives "ALTER TABLE message ADD msg_roster_org_id TEXT" and, like every ADD here, fails
         * if the column is already there.
         */
        public static final String ADD_COLUMN_ROSTER_ORG_ID = alterTableAddColumnSql(MessageTable.TABLE_NAME, MessageTable.COL_ROSTER_ORG_ID, " TEXT");

        /**
         * Lets queries that filter on msg_roster_id, or on both roster columns, use index mr1
         * instead of scanning every message. Table and column names are written literally and must
         * match TABLE_NAME, COL_ROSTER_ID and COL_ROSTER_ORG_ID. Both columns must exist first,
         * and with no IF NOT EXISTS the statement fails if mr1 already exists.
         */
        public static final String ADD_ROSTER_INDEX = "CREATE INDEX mr1 ON message(msg_roster_id , msg_roster_org_id)";

        private MessageTable() {
        }
    }

    /**
     * Attachment rows point at a message through the message_id text; no foreign key is declared,
     * so SQLite does not cascade deletes from the message table.
     */
    public static final class AttachmentTable implements BaseColumns {
        public static final String TABLE_NAME = "attachment";

        public static final String COL_MESSAGE_ID = "message_id";

        public static final String COL_ATTACHMENT_TYPE = "attachment_type";

        /**
         * Declared TEXT, so SQL comparisons and ORDER BY on this column are textual: '100' sorts
         * before '9'.
         */
        public static final String COL_ATTACHMENT_SIZE = "attachment_size";

        /**
         * The SQL column behind this constant is attachment_path.
         */
        public static final String COL_ATTACHMENT_NAME = "attachment_path";

        /**
         * UNIQUE(message_id) ON CONFLICT ABORT allows at most one attachment row per non-NULL
         * message_id; a second insert for the same id fails.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_MESSAGE_ID + " TEXT,"
                + COL_ATTACHMENT_TYPE + " TEXT,"
                + COL_ATTACHMENT_SIZE + " TEXT,"
                + COL_ATTACHMENT_NAME + " TEXT,"
                + "UNIQUE (" + COL_MESSAGE_ID + ") ON CONFLICT ABORT"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private AttachmentTable() {
        }
    }

    /**
     * Roster entries are identified by the pair (roster_id, roster_org_id), not by _ID.
     */
    public static final class RosterTable implements BaseColumns {
        public static final String TABLE_NAME = "roster";

        public static final String COL_ID = "roster_id";

        public static final String COL_DISPLAY_NAME = "display_name";

        public static final String COL_AVATAR_URL = "avatar_url";

        public static final String COL_TYPE = "type";

        public static final String COL_ORG_ID = "roster_org_id";

        public static final String COL_LATEST_MESSAGE_ID = "latest_message_id";

        public static final String COL_UNREAD_COUNT = "unread_count";

        public static final String COL_MUTE_EXPIRES_AT = "mute_expires_at";

        public static final String COL_METADATA = "metadata";

        public static final String COL_TT_METADATA = "ttmetadata";

        /**
         * Both key columns are NOT NULL, and roster_org_id has a fixed default literal, so an
         * insert that omits the org id still stores a value. The UNIQUE pair therefore applies to
         * every row, and inserting an existing pair aborts. unread_count and mute_expires_at start
         * at 0 when an insert omits them.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_ID + " TEXT NOT NULL,"
                + COL_DISPLAY_NAME + " TEXT,"
                + COL_AVATAR_URL + " TEXT,"
                + COL_TYPE + " TEXT,"
                + COL_ORG_ID + " TEXT NOT NULL DEFAULT 'UpM28mnfW65vJkbqEATtKvxm',"
                + COL_LATEST_MESSAGE_ID + " TEXT,"
                + COL_UNREAD_COUNT + " INTEGER DEFAULT 0 ,"
                + COL_MUTE_EXPIRES_AT + " INTEGER DEFAULT 0" + " ,"
                + COL_METADATA + " TEXT,"
                + COL_TT_METADATA + " TEXT,"
                + "UNIQUE (" + COL_ID + "," + COL_ORG_ID + ")" + " ON CONFLICT ABORT"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Adds ttmetadata to an older roster table; existing rows read NULL for it.
         */
        public static final String UPDATE_TABLE_TO_ADD_TT_METADATA = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_TT_METADATA + " TEXT";

        /**
         * Unlike CREATE_TABLE, this adds mute_expires_at without DEFAULT 0. On an upgraded table,
         * existing rows and later inserts that omit the column hold NULL, while a freshly created
         * table stores 0.
         */
        public static final String UPDATE_TABLE_TO_V5 = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_MUTE_EXPIRES_AT + " INTEGER";

        private RosterTable() {
        }
    }

    public static final class UserTable implements BaseColumns {
        public static final String TABLE_NAME = "user";

        public static final String COL_DISABLED_CAPABILITIES = "disabled_capabilities";
        /**
         * Kept as a separate fragment, leading space included, so CREATE_TABLE and
         * UPDATE_TABLE_TO_V9 attach the same default: "disabled_capabilities TEXT DEFAULT '[]'".
         */
        public static final String COL_DISABLED_CAPABILITIES_DEFAULT = " DEFAULT '[]'";

        public static final String COL_ID = "user_id";

        public static final String COL_ORG_ID = "user_org_id";

        public static final String COL_DISPLAY_NAME = "user_display_name";

        public static final String COL_FIRST_NAME = "user_first_name";

        public static final String COL_LAST_NAME = "user_last_name";

        public static final String COL_AVATAR = "user_avatar";

        public static final String COL_STATUS = "user_status";

        public static final String COL_DOR = "user_dor";

        public static final String COL_DND = "dnd";

        public static final String COL_DND_TEXT = "dnd_text";

        public static final String COL_USER_TYPE = "user_type";

        public static final String COL_TITLE = "title";

        public static final String COL_USERNAME = "username";

        public static final String COL_DEPARTMENT = "department";

        public static final String COL_EMAILS = "emails";

        public static final String COL_PHONE_NUMBERS = "phone_numbers";

        public static final String COL_DND_AUTO_FORWARD_ID = "dnd_auto_forward_id";

        public static final String COL_USER_METADATA = "usermetadata";

        public static final String COL_TTL = "user_ttl";

        /**
         * UNIQUE(user_id, user_org_id) ON CONFLICT IGNORE keeps the first stored row for a pair
         * and silently drops later plain inserts of it, so a stored user is changed with UPDATE.
         * user_org_id is NOT NULL but user_id is nullable, and since SQLite treats NULLs as
         * distinct, rows with a NULL user_id never collide. user_type defaults to 0 and
         * disabled_capabilities to '[]' when omitted.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_ID + " TEXT,"
                + COL_ORG_ID + " TEXT NOT NULL,"
                + COL_DISPLAY_NAME + " TEXT,"
                + COL_FIRST_NAME + " TEXT,"
                + COL_LAST_NAME + " TEXT,"
                + COL_AVATAR + " TEXT,"
                + COL_STATUS + " TEXT,"
                + COL_DND + " INTEGER,"
                + COL_DND_TEXT + " TEXT,"
                + COL_USER_TYPE + " INTEGER DEFAULT 0,"
                + COL_TITLE + " TEXT,"
                + COL_USERNAME + " TEXT,"
                + COL_DEPARTMENT + " TEXT,"
                + COL_EMAILS + " TEXT,"
                + COL_PHONE_NUMBERS + " TEXT,"
                + COL_DND_AUTO_FORWARD_ID + " TEXT,"
                + COL_DISABLED_CAPABILITIES + " TEXT" + COL_DISABLED_CAPABILITIES_DEFAULT + ","
                + COL_USER_METADATA + " TEXT,"
                + "UNIQUE (" + COL_ID + "," + COL_ORG_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        /**
         * Each of the user ALTER strings fails if its column already exists, so each may run only
         * against a user table lacking it; added TEXT columns read NULL on existing rows.
         */
        public static final String UPDATE_TABLE_TO_ADD_COLUMN_FIRST_NAME = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_FIRST_NAME + " TEXT";

        public static final String UPDATE_TABLE_TO_ADD_COLUMN_LAST_NAME = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_LAST_NAME + " TEXT";

        /**
         * Adds user_type without the DEFAULT 0 that CREATE_TABLE gives it. On an upgraded table,
         * existing rows read NULL rather than 0, and so do later inserts that omit the column.
         */
        public static final String UPDATE_TABLE_TO_ADD_COLUMN_IS_ROLE = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_USER_TYPE + " INTEGER";

        public static final String UPDATE_TABLE_TO_V6 = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_DND_AUTO_FORWARD_ID + " TEXT";

        /**
         * The column is added with DEFAULT '[]', so after the upgrade SQLite reports '[]' for
         * every existing row, the same as in a freshly created table.
         */
        public static final String UPDATE_TABLE_TO_V9 = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_DISABLED_CAPABILITIES + " TEXT" + COL_DISABLED_CAPABILITIES_DEFAULT;

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Adds usermetadata to an older user table; existing rows read NULL for it.
         */
        public static final String UPDATE_TABLE_TO_V8 = "ALTER TABLE " + TABLE_NAME + " ADD " + COL_USER_METADATA + " TEXT";

        private UserTable() {
        }
    }

    /**
     * Holds one status row per (status_message_id, status_user_id) pair, plus the roster id pair
     * of the conversation.
     */
    public static final class GroupMessageStatusTable implements BaseColumns {
        public static final String TABLE_NAME = "group_message_status";

        public static final String COL_MESSAGE_ID = "status_message_id";

        public static final String COL_USER_ID = "status_user_id";

        public static final String COL_ROSTER_ID = "status_roster_id";

        public static final String COL_ROSTER_ORG_ID = "status_roster_org_id";

        public static final String COL_TIMESTAMP = "status_timestamp";

        public static final String COL_STATUS = "status_status";

        /**
         * ON CONFLICT IGNORE keeps the first row for a message and user pair, so a later plain
         * INSERT carrying a newer status is silently dropped and the stored status changes only
         * through UPDATE. The timestamp is declared TEXT, so it compares as text.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_MESSAGE_ID + " TEXT,"
                + COL_USER_ID + " TEXT,"
                + COL_ROSTER_ID + " TEXT,"
                + COL_ROSTER_ORG_ID + " TEXT,"
                + COL_TIMESTAMP + " TEXT,"
                + COL_STATUS + " TEXT,"
                + "UNIQUE (" + COL_MESSAGE_ID + "," + COL_USER_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        /**
         * Writes the column names literally; they equal COL_ROSTER_ID and COL_ROSTER_ORG_ID, so
         * renaming either constant means editing these two strings as well.
         */
        public static final String ADD_ROSTER_ID_COLUMN = "ALTER TABLE " + TABLE_NAME + " ADD status_roster_id TEXT";

        public static final String ADD_ROSTER_ORG_ID_COLUMN = "ALTER TABLE " + TABLE_NAME + " ADD status_roster_org_id TEXT";
    }

    public static final class GroupUserTable implements BaseColumns {
        public static final String TABLE_NAME = "user_group";

        public static final String COL_GROUP_ID = "group_id";

        public static final String COL_USER_ID = "group_user_id";

        public static final String COL_COUNT = "group_user_count";

        /**
         * Both columns are NOT NULL, so the UNIQUE pair applies to every row, and inserting a
         * membership that already exists is skipped rather than failing.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_GROUP_ID + " TEXT NOT NULL,"
                + COL_USER_ID + " TEXT NOT NULL,"
                + "UNIQUE (" + COL_GROUP_ID + "," + COL_USER_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private GroupUserTable() {
        }
    }

    /**
     * Flag columns such as the *_enabled and *_disabled ones are INTEGER, while network settings,
     * role transition and the eula columns are TEXT.
     */
    public static final class OrganizationTable implements BaseColumns {
        public static final String TABLE_NAME = "user_org";

        public static final String COL_ID = "org_id";

        public static final String COL_ORG_NAME = "org_name";

        public static final String COL_MEMBERS = "members";

        public static final String COL_PAID = "paid";

        public static final String COL_PENDING = "pending";

        public static final String COL_PENDING_ADMIN = "pending_admin_approval";

        public static final String COL_PENDING_EMAIL = "pending_email";

        public static final String COL_DIST_LIST_ID = "distribution_list_id";

        public static final String COL_UNREAD_COUNT = "org_unread_count";

        public static final String COL_DND_AUTO_FORWARD = "dnd_auto_forward";

        public static final String COL_ROOMS_ENABLED = "rooms_enabled";

        public static final String COL_ROLES_ENABLED = "roles_enabled";

        public static final String COL_CLICK_TO_CALL_PROXY_NUMBER = "click_to_call";

        public static final String COL_CALENDAR_ENABLED = "calendar_enabled";

        public static final String COL_CLICK_TO_CALL_PHONE_LABEL = "click_to_call_phone_label";

        public static final String COL_EULA = "eula";

        public static final String COL_EULA_CONTENT = "eula_content";

        public static final String COL_ALERTS_ENABLED = "alerts_enabled";

        public static final String COL_VOIP_ENABLED = "voip_enabled";

        public static final String COL_VIDEO_ENABLED = "video_enabled";

        public static final String COL_PATIENT_CARE_ENABLED = "patient_care_enabled";

        public static final String COL_GALLERY_DISABLED = "gallery_disabled";

        public static final String COL_FILES_DISABLED = "files_disabled";

        public static final String COL_ROLES_ESCALATION_ENABLED = "roles_escalation_enabled";

        public static final String COL_GROUP_AUDIO_ENABLED = "group_audio_enabled";

        public static final String COL_GROUP_VIDEO_ENABLED = "group_video_enabled";

        public static final String COL_NETWORK_SETTINGS = "org_network_settings";

        public static final String COL_TEAMS_ENABLED = "teams_enabled";

        public static final String COL_PATIENT_GALLERY_DISABLED = "patient_gallery_disabled";

        public static final String COL_PATIENT_FILES_DISABLED = "patient_files_disabled";

        public static final String COL_PATIENT_VIDEO_TTL = "patient_video_ttl";

        public static final String COL_SMS_ENABLED_SCHEDULE_MESSAGE = "sms_enabled_schedule_message";

        public static final String COL_ROLE_TRANSITION = "role_transition";

        public static final String COL_LINK_PREVIEW_DISABLED = "link_preview_disabled";

        /**
         * UNIQUE(org_id) ON CONFLICT IGNORE keeps the first row stored for an org, so refreshed
         * data for an org that is already present must be written with UPDATE. Rows with a NULL
         * org_id never collide, because SQLite treats NULLs as distinct.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_ID + " TEXT,"
                + COL_ORG_NAME + " TEXT,"
                + COL_MEMBERS + " INTEGER,"
                + COL_PAID + " INTEGER,"
                + COL_PENDING + " INTEGER,"
                + COL_PENDING_ADMIN + " INTEGER,"
                + COL_PENDING_EMAIL + " TEXT,"
                + COL_DIST_LIST_ID + " TEXT,"
                + COL_UNREAD_COUNT + " INTEGER,"
                + COL_DND_AUTO_FORWARD + " INTEGER,"
                + COL_ROOMS_ENABLED + " INTEGER,"
                + COL_ROLES_ENABLED + " INTEGER,"
                + COL_CLICK_TO_CALL_PROXY_NUMBER + " INTEGER,"
                + COL_CALENDAR_ENABLED + " INTEGER,"
                + COL_CLICK_TO_CALL_PHONE_LABEL + " TEXT,"
                + COL_EULA + " TEXT,"
                + COL_EULA_CONTENT + " TEXT,"
                + COL_ALERTS_ENABLED + " INTEGER,"
                + COL_VOIP_ENABLED + " INTEGER,"
                + COL_VIDEO_ENABLED + " INTEGER,"
                + COL_PATIENT_CARE_ENABLED + " INTEGER,"
                + COL_GALLERY_DISABLED + " INTEGER,"
                + COL_FILES_DISABLED + " INTEGER,"
                + COL_ROLES_ESCALATION_ENABLED + " INTEGER,"
                + COL_GROUP_AUDIO_ENABLED + " INTEGER,"
                + COL_GROUP_VIDEO_ENABLED + " INTEGER,"
                + COL_NETWORK_SETTINGS + " TEXT,"
                + COL_TEAMS_ENABLED + " INTEGER,"
                + COL_PATIENT_GALLERY_DISABLED + " INTEGER,"
                + COL_PATIENT_FILES_DISABLED + " INTEGER,"
                + COL_PATIENT_VIDEO_TTL + " INTEGER,"
                + COL_SMS_ENABLED_SCHEDULE_MESSAGE + " INTEGER,"
                + COL_ROLE_TRANSITION + " TEXT,"
                + COL_LINK_PREVIEW_DISABLED + " INTEGER,"
                + "UNIQUE (" + COL_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        /**
         * Produces "ALTER TABLE user_org ADD <columnName> TEXT";
         * addTextColumn(COL_ROLE_TRANSITION) gives "ALTER TABLE user_org ADD role_transition
         * TEXT". The name goes in unquoted, so it must be a plain identifier, and each column can
         * be added only once per database.
         */
        public static String addTextColumn(String columnName) {
            return alterTableAddColumnSql(TABLE_NAME, columnName, " TEXT");
        }

        /**
         * Integer counterpart of addTextColumn: addIntegerColumn(COL_TEAMS_ENABLED) gives "ALTER
         * TABLE user_org ADD teams_enabled INTEGER", and existing rows read NULL for the new
         * column.
         */
        public static String addIntegerColumn(String columnName) {
            return alterTableAddColumnSql(TABLE_NAME, columnName, " INTEGER");
        }

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private OrganizationTable() {
        }
    }

    public static final class OrganizationSettingTable implements BaseColumns {
        public static final String TABLE_NAME = "user_org_settings";

        public static final String COL_ORG_ID = "org_setting_org_id";

        public static final String COL_TYPE = "org_setting_type";

        public static final String COL_VALUE = "org_setting_value";

        public static final String COL_SOURCE = "org_setting_source";

        public static final String COL_IS_LOCKED = "org_setting_locked";

        /**
         * One row per (org id, setting type): a repeated pair is skipped by IGNORE, so a changed
         * value or lock flag has to be written with UPDATE.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + COL_ORG_ID + " TEXT,"
                + COL_TYPE + " TEXT,"
                + COL_VALUE + " TEXT,"
                + COL_SOURCE + " TEXT,"
                + COL_IS_LOCKED + " INTEGER,"
                + "UNIQUE (" + COL_ORG_ID + "," + COL_TYPE + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private OrganizationSettingTable() {
        }
    }

    public static final class OrganizationPreferenceTable implements BaseColumns {
        public static final String TABLE_NAME = "user_org_preferences";

        public static final String COL_ORG_ID = "org_preference_org_id";

        public static final String COL_NETWORK = "org_preference_network";

        public static final String COL_TYPE = "org_preference_type";

        public static final String COL_VALUE = "org_preference_value";

        /**
         * No _ID column is declared even though the class implements BaseColumns, so rows are told
         * apart only by the (org id, network, type) triple and SQLite's implicit rowid. A repeated
         * triple is skipped, but a NULL in any of the three lets the row through, since NULLs
         * never compare equal.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + COL_ORG_ID + " TEXT,"
                + COL_NETWORK + " TEXT,"
                + COL_TYPE + " TEXT,"
                + COL_VALUE + " TEXT,"
                + "UNIQUE (" + COL_ORG_ID + "," + COL_NETWORK + "," + COL_TYPE + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private OrganizationPreferenceTable() {
        }
    }

    public static final class AccountRolesTable implements BaseColumns {
        public static final String TABLE_NAME = "account_roles";

        public static final String COL_ORG_ID = "account_roles_org_id";

        public static final String COL_GRANTED_ROLES = "account_roles_granted_roles";

        /**
         * Also declared without _ID: one row per org id, with the granted roles kept as a single
         * TEXT value, and a second insert for the same org id is ignored, keeping the first.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + COL_ORG_ID + " TEXT,"
                + COL_GRANTED_ROLES + " TEXT,"
                + "UNIQUE (" + COL_ORG_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private AccountRolesTable() {
        }
    }

    public static final class RoleOwnerToRoleTable implements BaseColumns {
        public static final String TABLE_NAME = "role_owner_to_role";

        public static final String ROLE_OWNER_GROUP_ID = "role_owner_group_id";

        public static final String ROLE_OWNER_ROLE_ID = "role_owner_role_id";

        public static final String ROLE_OWNER_ORG_ID = "role_owner_org_id";

        /**
         * UNIQUE on the group id alone with ABORT: each group id maps to at most one role and org
         * row, and inserting the same group id again fails instead of replacing it.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + ROLE_OWNER_GROUP_ID + " TEXT,"
                + ROLE_OWNER_ROLE_ID + " TEXT,"
                + ROLE_OWNER_ORG_ID + " TEXT,"
                + "UNIQUE (" + ROLE_OWNER_GROUP_ID + ")" + " ON CONFLICT ABORT"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private RoleOwnerToRoleTable() {
        }
    }

    public static final class SavedRoleIdsTable implements BaseColumns {
        public static final String TABLE_NAME = "saved_role_ids";

        public static final String SAVED_ROLE_ID = "saved_role_id";

        public static final String SAVED_ORG_ID = "saved_role_org_id";

        /**
         * Stores each saved role id once per org; saving the same (role id, org id) again is
         * skipped by IGNORE and leaves a single row.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SAVED_ROLE_ID + " TEXT,"
                + SAVED_ORG_ID + " TEXT,"
                + "UNIQUE (" + SAVED_ROLE_ID + "," + SAVED_ORG_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private SavedRoleIdsTable() {
        }
    }

    public static final class SavedTeamIdsTable implements BaseColumns {
        public static final String TABLE_NAME = "saved_team_ids";

        public static final String SAVED_TEAM_ID = "saved_team_id";

        public static final String SAVED_ORG_ID = "saved_team_org_id";

        /**
         * Same layout as SavedRoleIdsTable, for team ids: a repeated (team id, org id) insert is
         * skipped, leaving one row per pair.
         */
        public static final String CREATE_TABLE = "CREATE TABLE " + TABLE_NAME + " ("
                + _ID + " INTEGER PRIMARY KEY AUTOINCREMENT, "
                + SAVED_TEAM_ID + " TEXT,"
                + SAVED_ORG_ID + " TEXT,"
                + "UNIQUE (" + SAVED_TEAM_ID + "," + SAVED_ORG_ID + ")" + " ON CONFLICT IGNORE"
                + ")";

        public static final String DROP_TABLE = "DROP TABLE IF EXISTS " + TABLE_NAME;

        private SavedTeamIdsTable() {
        }
    }
}
