/*
 * Creates and migrates the app's SQLite schema through the androidx SupportSQLite callback, at
 * schema version 42. A fresh database runs onCreate, which builds every table in its current
 * layout. An existing database with a lower version runs onUpgrade, which enters at the stored
 * version's case and falls through every later step up to 41. Steps record in a TableChanges which
 * tables need their data refreshed, and the UpgradeListener given to the constructor receives that
 * object once the switch completes; versions without a case are rebuilt empty instead.
 */
package com.solmero.ttandroid.db;

import android.content.ContentValues;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper;

public class DBCallback extends SupportSQLiteOpenHelper.Callback {
    /**
     * Receives the flags gathered by onUpgrade, once per upgrade, after the SQL steps that ran
     * have completed.
     */
    public interface UpgradeListener {
        void onUpgraded(TableChanges changes);
    }

    @NonNull
    private final UpgradeListener upgradeListener;

    public DBCallback(@NonNull UpgradeListener upgradeListener) {
        // 42 is the schema version; onUpgrade runs only for a stored version below it, so a new
        // migration needs this number raised and a matching case added before the final break.
        super(42);
        this.upgradeListener = upgradeListener;
    }

    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase database) {
        // ON CONFLICT ABORT on message_id makes a second insert of the same message fail with an
        // error instead of being silently dropped as in the IGNORE tables below.
        database.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT,status TEXT,body TEXT,sort_series INTEGER,sort_number INTEGER,sender_id TEXT,sender_org_id TEXT,recipient_id TEXT,recipient_org_id TEXT,is_group INTEGER,public_group INTEGER,created_time INTEGER,ttl INTEGER,dor INTEGER,has_attachment INTEGER,expires_at INTEGER,forwarded INTEGER,original_sender TEXT,original_sender_display_name TEXT,original_timestamp INTEGER,read_count INTEGER,read_count_max INTEGER,msg_metadata TEXT,priority INTEGER,message_type INTEGER DEFAULT 0 ,msg_roster_id TEXT,msg_roster_org_id TEXT,UNIQUE (message_id) ON CONFLICT ABORT)");
        // Index on the roster pair, which upgrades from version 37 and earlier also create after
        // backfilling these columns.
        database.execSQL("CREATE INDEX mr1 ON message(msg_roster_id , msg_roster_org_id)");
        database.execSQL("CREATE TABLE attachment (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT,attachment_type TEXT,attachment_size TEXT,attachment_path TEXT,UNIQUE (message_id) ON CONFLICT ABORT)");
        // A roster entry is unique per (roster_id, roster_org_id); rows inserted without an org id
        // receive the column default.
        database.execSQL("CREATE TABLE roster (_id INTEGER PRIMARY KEY AUTOINCREMENT, roster_id TEXT NOT NULL,display_name TEXT,avatar_url TEXT,type TEXT,roster_org_id TEXT NOT NULL DEFAULT 'UpM28mnfW65vJkbqEATtKvxm',latest_message_id TEXT,unread_count INTEGER DEFAULT 0 ,mute_expires_at INTEGER DEFAULT 0 ,metadata TEXT,ttmetadata TEXT,UNIQUE (roster_id,roster_org_id) ON CONFLICT ABORT)");
        // ON CONFLICT IGNORE means re-inserting a known (user_id, user_org_id) pair keeps the
        // existing row and reports no error.
        database.execSQL("CREATE TABLE user (_id INTEGER PRIMARY KEY AUTOINCREMENT, user_id TEXT,user_org_id TEXT NOT NULL,user_display_name TEXT,user_first_name TEXT,user_last_name TEXT,user_avatar TEXT,user_status TEXT,dnd INTEGER,dnd_text TEXT,user_type INTEGER DEFAULT 0,title TEXT,username TEXT,department TEXT,emails TEXT,phone_numbers TEXT,dnd_auto_forward_id TEXT,disabled_capabilities TEXT DEFAULT '[]',usermetadata TEXT,UNIQUE (user_id,user_org_id) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE user_group (_id INTEGER PRIMARY KEY AUTOINCREMENT, group_id TEXT NOT NULL,group_user_id TEXT NOT NULL,UNIQUE (group_id,group_user_id) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE user_org (_id INTEGER PRIMARY KEY AUTOINCREMENT, org_id TEXT,org_name TEXT,members INTEGER,paid INTEGER,pending INTEGER,pending_admin_approval INTEGER,pending_email TEXT,distribution_list_id TEXT,org_unread_count INTEGER,dnd_auto_forward INTEGER,rooms_enabled INTEGER,roles_enabled INTEGER,click_to_call INTEGER,calendar_enabled INTEGER,click_to_call_phone_label TEXT,eula TEXT,eula_content TEXT,alerts_enabled INTEGER,voip_enabled INTEGER,video_enabled INTEGER,patient_care_enabled INTEGER,gallery_disabled INTEGER,files_disabled INTEGER,roles_escalation_enabled INTEGER,group_audio_enabled INTEGER,group_video_enabled INTEGER,org_network_settings TEXT,teams_enabled INTEGER,patient_gallery_disabled INTEGER,patient_files_disabled INTEGER,patient_video_ttl INTEGER,sms_enabled_schedule_message INTEGER,role_transition TEXT,link_preview_disabled INTEGER,UNIQUE (org_id) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE group_message_status (_id INTEGER PRIMARY KEY AUTOINCREMENT, status_message_id TEXT,status_user_id TEXT,status_roster_id TEXT,status_roster_org_id TEXT,status_timestamp TEXT,status_status TEXT,UNIQUE (status_message_id,status_user_id) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE role_owner_to_role (_id INTEGER PRIMARY KEY AUTOINCREMENT, role_owner_group_id TEXT,role_owner_role_id TEXT,role_owner_org_id TEXT,UNIQUE (role_owner_group_id) ON CONFLICT ABORT)");
        database.execSQL("CREATE TABLE user_org_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, org_setting_org_id TEXT,org_setting_type TEXT,org_setting_value TEXT,org_setting_source TEXT,org_setting_locked INTEGER,UNIQUE (org_setting_org_id,org_setting_type) ON CONFLICT IGNORE)");
        // Unlike most tables here, this one and account_roles have no _id column, so the UNIQUE
        // constraint is their only row identity.
        database.execSQL("CREATE TABLE user_org_preferences (org_preference_org_id TEXT,org_preference_network TEXT,org_preference_type TEXT,org_preference_value TEXT,UNIQUE (org_preference_org_id,org_preference_network,org_preference_type) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE account_roles (account_roles_org_id TEXT,account_roles_granted_roles TEXT,UNIQUE (account_roles_org_id) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE saved_role_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, saved_role_id TEXT,saved_role_org_id TEXT,UNIQUE (saved_role_id,saved_role_org_id) ON CONFLICT IGNORE)");
        database.execSQL("CREATE TABLE saved_team_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, saved_team_id TEXT,saved_team_org_id TEXT,UNIQUE (saved_team_id,saved_team_org_id) ON CONFLICT IGNORE)");
    }

    @Override
    public void onUpgrade(@NonNull SupportSQLiteDatabase database, int oldVersion, int newVersion) {
        // All flags start false; the numbered cases only ever set them to true, and the default
        // rebuild sets none.
        TableChanges tableChanges = new TableChanges();

        // Cases fall through so every later migration step runs as well
        switch (oldVersion) {
            // A database at version 4 enters here and runs every following case, e.g. version 30
            // runs cases 30 through 41 and nothing before.
            case 4:
                database.execSQL("ALTER TABLE roster ADD mute_expires_at INTEGER");
            case 5:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("dnd_auto_forward"));
                database.execSQL("ALTER TABLE message ADD msg_metadata TEXT");
                database.execSQL("ALTER TABLE user ADD dnd_auto_forward_id TEXT");
            case 6:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("rooms_enabled"));
                database.execSQL("ALTER TABLE roster ADD ttmetadata TEXT");
                database.execSQL("ALTER TABLE message ADD priority INTEGER");
            case 7:
                database.execSQL("ALTER TABLE user ADD usermetadata TEXT");
                database.execSQL("ALTER TABLE user ADD user_type INTEGER");
                database.execSQL("ALTER TABLE user ADD user_first_name TEXT");
                database.execSQL("ALTER TABLE user ADD user_last_name TEXT");
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("roles_enabled"));
                tableChanges.org = true;
                tableChanges.roster = true;
                tableChanges.user = true;
            case 8:
                // SQLite fills existing user rows with the '[]' default when the column is added,
                // so old rows match newly inserted ones.
                database.execSQL("ALTER TABLE user ADD disabled_capabilities TEXT DEFAULT '[]'");
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("click_to_call"));
                tableChanges.org = true;
                tableChanges.user = true;
                database.execSQL("ALTER TABLE group_message_status ADD status_roster_id TEXT");
                database.execSQL("ALTER TABLE group_message_status ADD status_roster_org_id TEXT");
                // Called only after both new status_roster columns exist, since it runs on the
                // altered table.
                DB.upgradeGroupReadStatusTable(database);
            case 9:
                tableChanges.user = true;
            case 10:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("calendar_enabled"));
                tableChanges.org = true;
                tableChanges.userPreferences = true;
            case 11:
                tableChanges.org = true;
            case 12:
                // Rows with expired = 1 are removed first so the copy below does not carry them
                // into the rebuilt table.
                database.delete("message", "expired = 1", null);
                // Rebuild by rename, create, copy, drop: the new table takes the current schema,
                // including msg_roster_id and msg_roster_org_id, which the copy leaves NULL
                // because they are not in the column lists.
                database.execSQL("ALTER TABLE message RENAME TO TEMP_message");
                database.execSQL("CREATE TABLE message (_id INTEGER PRIMARY KEY AUTOINCREMENT, message_id TEXT,status TEXT,body TEXT,sort_series INTEGER,sort_number INTEGER,sender_id TEXT,sender_org_id TEXT,recipient_id TEXT,recipient_org_id TEXT,is_group INTEGER,public_group INTEGER,created_time INTEGER,ttl INTEGER,dor INTEGER,has_attachment INTEGER,expires_at INTEGER,forwarded INTEGER,original_sender TEXT,original_sender_display_name TEXT,original_timestamp INTEGER,read_count INTEGER,read_count_max INTEGER,msg_metadata TEXT,priority INTEGER,message_type INTEGER DEFAULT 0 ,msg_roster_id TEXT,msg_roster_org_id TEXT,UNIQUE (message_id) ON CONFLICT ABORT)");
                database.execSQL("INSERT INTO message (message_id,status,body,sort_series,sort_number,sender_id,sender_org_id,recipient_id,recipient_org_id,is_group,public_group,created_time,ttl,dor,has_attachment,expires_at,forwarded,original_sender,original_sender_display_name,original_timestamp,read_count,read_count_max,msg_metadata,priority,message_type) " +
                        "SELECT message_id,status,body,sort_series,sort_number,sender_id,sender_org_id,recipient_id,recipient_org_id,is_group,public_group,created_time,ttl,dor,has_attachment,expires_at,forwarded,original_sender,original_sender_display_name,original_timestamp,read_count,read_count_max,msg_metadata,priority,message_type FROM TEMP_message");
                database.execSQL("DROP TABLE TEMP_message");
                // Both timestamp conversions run on the rebuilt message data, after TEMP_message
                // is dropped.
                DB.upgradeMessageTableWithMillisTimestamp(database);
                DB.upgradeGroupMessageStatusTableWithMillisTimestamp(database);
            case 13:
                // Declared in this case but assigned again in case 26; all cases share one switch
                // scope, so an upgrade entering at 26 assigns before any use and compiles.
                ContentValues contentValues = new ContentValues(1);
                contentValues.putNull("click_to_call");
                // A null where clause updates every user_org row, clearing click_to_call for all
                // organizations.
                database.update("user_org", SQLiteDatabase.CONFLICT_NONE, contentValues, null, new String[]{});
                database.execSQL(DatabaseContract.OrganizationTable.addTextColumn("click_to_call_phone_label"));
                database.execSQL(DatabaseContract.OrganizationTable.addTextColumn("eula"));
                database.execSQL(DatabaseContract.OrganizationTable.addTextColumn("eula_content"));
                tableChanges.org = true;
            case 14:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("alerts_enabled"));
                tableChanges.org = true;
                tableChanges.roster = true;
            case 15:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("voip_enabled"));
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("patient_care_enabled"));
                tableChanges.org = true;
                tableChanges.user = true;
            case 16:
                database.execSQL("DROP TABLE IF EXISTS orglist");
                database.execSQL("DROP TABLE IF EXISTS sdkevents");
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("video_enabled"));
                tableChanges.org = true;
                // Plain CREATE without IF NOT EXISTS, so it fails if the table already exists; the
                // same holds for the other CREATE TABLE steps below.
                database.execSQL("CREATE TABLE role_owner_to_role (_id INTEGER PRIMARY KEY AUTOINCREMENT, role_owner_group_id TEXT,role_owner_role_id TEXT,role_owner_org_id TEXT,UNIQUE (role_owner_group_id) ON CONFLICT ABORT)");
                tableChanges.roster = true;
            case 17:
                database.execSQL("DROP TABLE IF EXISTS group_properties");
            case 18:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("gallery_disabled"));
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("files_disabled"));
                tableChanges.org = true;
            case 19:
                DB.upgradeRoleMetadata(database);
            case 20:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("roles_escalation_enabled"));
                tableChanges.org = true;
            case 21:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("group_audio_enabled"));
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("group_video_enabled"));
                tableChanges.org = true;
            case 22:
                database.execSQL("CREATE TABLE user_org_settings (_id INTEGER PRIMARY KEY AUTOINCREMENT, org_setting_org_id TEXT,org_setting_type TEXT,org_setting_value TEXT,org_setting_source TEXT,org_setting_locked INTEGER,UNIQUE (org_setting_org_id,org_setting_type) ON CONFLICT IGNORE)");
                DB.migrateOrgSettingsFromPrefs(database);
            case 23:
                // Deletes files rather than table rows, so a rollback of the SQL steps does not
                // restore them.
                AttachmentHelper.deleteEncryptedFolders();
            case 24:
                database.execSQL(DatabaseContract.OrganizationTable.addTextColumn("org_network_settings"));
                tableChanges.org = true;
                database.execSQL("CREATE TABLE user_org_preferences (org_preference_org_id TEXT,org_preference_network TEXT,org_preference_type TEXT,org_preference_value TEXT,UNIQUE (org_preference_org_id,org_preference_network,org_preference_type) ON CONFLICT IGNORE)");
                tableChanges.orgPreferences = true;
            case 25:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("teams_enabled"));
                tableChanges.org = true;
                database.execSQL("CREATE TABLE account_roles (account_roles_org_id TEXT,account_roles_granted_roles TEXT,UNIQUE (account_roles_org_id) ON CONFLICT IGNORE)");
                tableChanges.accountRoles = true;
            case 26:
                contentValues = new ContentValues(1);
                contentValues.putNull("attachment_path");
                // Clears attachment_path on every attachment row, again through a null where
                // clause.
                database.update("attachment", SQLiteDatabase.CONFLICT_IGNORE, contentValues, null, new String[]{});
            case 27:
                database.execSQL("DROP TABLE IF EXISTS calls_history");
            case 28:
                tableChanges.org = true;
            case 29:
                tableChanges.org = true;
            case 30:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("patient_gallery_disabled"));
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("patient_files_disabled"));
                tableChanges.org = true;
            case 31:
                tableChanges.org = true;
            case 32:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("patient_video_ttl"));
                tableChanges.org = true;
            case 33:
                tableChanges.org = true;
            case 34:
                tableChanges.org = true;
            case 35:
                tableChanges.org = true;
            case 36:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("sms_enabled_schedule_message"));
                tableChanges.org = true;
            case 37:
                // Databases at version 12 or lower got both roster columns from the rebuild in
                // case 12, so adding them again would fail; e.g. oldVersion 10 skips these ALTERs
                // while oldVersion 20 runs them.
                if (oldVersion > 12) {
                    database.execSQL(DatabaseContract.MessageTable.ADD_COLUMN_ROSTER_ID);
                    database.execSQL(DatabaseContract.MessageTable.ADD_COLUMN_ROSTER_ORG_ID);
                }
                // Reads the current user id through TT, so TT's account manager must be ready
                // whenever a database below version 38 is opened.
                DBDaoUtils.INSTANCE.upgrade_addMessageRosterId(database,TT.getInstance().getAccountManager().getUserId());
                // The index is built only after the columns exist and have been filled, matching
                // the one onCreate makes.
                database.execSQL("CREATE INDEX mr1 ON message(msg_roster_id , msg_roster_org_id)");
            case 38:
                database.execSQL(DatabaseContract.OrganizationTable.addTextColumn("role_transition"));
                tableChanges.org = true;
            case 39:
                database.execSQL("CREATE TABLE saved_role_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, saved_role_id TEXT,saved_role_org_id TEXT,UNIQUE (saved_role_id,saved_role_org_id) ON CONFLICT IGNORE)");
                tableChanges.savedRoles = true;
                database.execSQL("CREATE TABLE saved_team_ids (_id INTEGER PRIMARY KEY AUTOINCREMENT, saved_team_id TEXT,saved_team_org_id TEXT,UNIQUE (saved_team_id,saved_team_org_id) ON CONFLICT IGNORE)");
                tableChanges.savedTeams = true;
            case 40:
                DBDaoUtils.INSTANCE.upgrade_addBangTTL(database);
            case 41:
                database.execSQL(DatabaseContract.OrganizationTable.addIntegerColumn("link_preview_disabled"));
                tableChanges.org =true;
                // The only exit from the fall-through chain; without it the numbered cases would
                // run into default and drop every table.
                break;

            // Reached for any version with no case, such as 1 to 3: every table onCreate makes is
            // dropped and recreated empty at version 42.
            default:
                database.execSQL("DROP TABLE IF EXISTS message");
                database.execSQL("DROP TABLE IF EXISTS attachment");
                database.execSQL("DROP TABLE IF EXISTS roster");
                database.execSQL("DROP TABLE IF EXISTS user");
                database.execSQL("DROP TABLE IF EXISTS user_group");
                database.execSQL("DROP TABLE IF EXISTS user_org");
                database.execSQL("DROP TABLE IF EXISTS group_message_status");
                database.execSQL("DROP TABLE IF EXISTS role_owner_to_role");
                database.execSQL("DROP TABLE IF EXISTS user_org_settings");
                database.execSQL("DROP TABLE IF EXISTS user_org_preferences");
                database.execSQL("DROP TABLE IF EXISTS account_roles");
                database.execSQL("DROP TABLE IF EXISTS saved_role_ids");
                database.execSQL("DROP TABLE IF EXISTS saved_team_ids");
                // Every table that onCreate creates is dropped first, since its CREATE statements
                // would fail on an existing table.
                onCreate(database);
                break;
        }
        // Called for both the migration and the rebuild path, and only when no statement above
        // threw.
        upgradeListener.onUpgraded(tableChanges);
    }

    /**
     * Each flag names a table or data set whose stored data changed shape; they are plain public
     * fields set directly by onUpgrade.
     */
    public static class TableChanges {

        public boolean org;
        public boolean roster;
        public boolean user;
        public boolean userPreferences;
        public boolean orgPreferences;
        public boolean accountRoles;
        public boolean savedRoles;
        public boolean savedTeams;

    }


}
