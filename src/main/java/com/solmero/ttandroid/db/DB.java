/*
 * Static helpers that read and write the app's SQLite database through SupportSQLiteDatabase:
 * roster entries, users and roles, group membership, messages with their attachments, per-user
 * group message statuses, organizations with their settings, and some one-time upgrade migrations.
 * Most methods take the database handle from the caller, bind values to "?" placeholders, turn
 * cursor rows into model objects through their fromCursor factories and close the cursor in a
 * finally block. Some writes span several tables: deleting a roster entry also deletes its
 * messages, memberships and statuses, and saving status events also adjusts the message's read
 * counters. Beyond the tables, the only shared state is the TT singleton, which supplies the
 * current user id, opted-in role ids and the default readable database.
 */
package com.solmero.ttandroid.db;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArraySet;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import com.solmero.ttandroid.DistList;
import com.solmero.ttandroid.Entity;
import com.solmero.ttandroid.Group;
import com.solmero.ttandroid.Message;
import com.solmero.ttandroid.Messages;
import com.solmero.ttandroid.NonFatalErrorReporter;
import com.solmero.ttandroid.Role;
import com.solmero.ttandroid.RosterEntry;
import com.solmero.ttandroid.User;
import com.solmero.ttandroid.Util;
import com.solmero.ttandroid.api.TT;
import com.solmero.ttandroid.group.Participant;
import com.solmero.ttandroid.group.StatusEvent;
import com.solmero.ttandroid.message.MessageData;
import com.solmero.ttandroid.modules.outgoing.AttachmentHelper;
import com.solmero.ttandroid.org.Organization;
import com.solmero.ttandroid.org.OrganizationManager;
import com.solmero.ttandroid.org.OrganizationSetting;
import com.solmero.ttandroid.org.OrganizationSettings;
import com.solmero.ttandroid.provider.DBQueries;
import com.solmero.ttandroid.settings.OrgSetting;
import com.solmero.ttandroid.team.TeamTag;
import com.solmero.ttandroid.utils.RosterEntryUtils;

import java.security.InvalidParameterException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.jetbrains.annotations.NotNull;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

/**
 * Has no instance state. Every member is static and works only on the database handle it is given,
 * or on the readable database that TT's database helper returns.
 */
public class DB {

    /**
     * A left outer join keeps messages that have no attachment row; for those messages the
     * attachment columns come back null instead of the message being dropped.
     */
    protected static final String JOIN_ATTACHMENTS = " left outer join attachment  on attachment.message_id=message.message_id ";

    /**
     * Qualified with the table name because both message and attachment have a message_id column,
     * so an unqualified name would be ambiguous in joined queries.
     */
    protected static final String MESSAGE_MESSAGE_ID = "message.message_id";

    /**
     * Sets unread_count to 0 on the single roster row keyed by id and org and returns the number
     * of rows changed, which is 0 when no such entry exists. CONFLICT_IGNORE means a constraint
     * conflict skips the row instead of aborting the statement.
     */
    private static int resetRosterUnreadCount(final SupportSQLiteDatabase db,
                                              final String rosterEntryId,
                                              final String rosterOrgId) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("unread_count", 0);
        return db.update("roster",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues,
                "roster_id=? and roster_org_id=?",
                new String[]{rosterEntryId, rosterOrgId});
    }

    /**
     * Adds one membership row linking the user to the group and returns the new row id. When the
     * insert reports -1 it is logged and -1 is still returned to the caller.
     */
    public static long addUserToGroupDB(SupportSQLiteDatabase db, String groupId, String userId) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("group_id", groupId);
        contentValues.put("group_user_id", userId);
        long newGroupUserId = db.insert("user_group", SQLiteDatabase.CONFLICT_NONE, contentValues);
        if (newGroupUserId == -1) {
            Timber.e("addUserToGroupDB - there was an error inserting into GroupUserTable");
        }
        return newGroupUserId;
    }

    /**
     * Deletes the attachment rows for the message. Only if at least one row was removed does it
     * also delete the encrypted file and the temp file that AttachmentHelper derives from the
     * message id. The return value reflects the row delete only; the results of the file deletes
     * are ignored.
     */
    private static boolean deleteMessageAttachment(final SupportSQLiteDatabase db,
                                                   final String messageId) {
        int deleted = db.delete("attachment", "message_id=?", new String[] {
                messageId
        });
        if (deleted > 0) {
            AttachmentHelper.getEncryptedFile(messageId).delete();
            AttachmentHelper.getTempFile(messageId).delete();
            return true;
        }
        return false;
    }

    /**
     * Returns true when any stored message has message_type 1 and exactly the same body text as
     * warn. Only the body column is selected because just the row count matters. A query exception
     * is logged at debug level and yields false.
     */
    public static boolean bangExists(SupportSQLiteDatabase db, @NonNull Message warn) {
        boolean result = false;
        Cursor cursor = null;
        try {
            cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                    .columns(new String[]{"body"})
                    .selection("message_type=? and body=?" ,
                            new String[]{String.valueOf(1), warn.getBody()}).create());
            if (cursor.getCount() != 0) {
                result = true;
            }
        } catch (Exception e) {
            Timber.d(e, "bangExists");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Joins roster with user on both id and org so that the User is built from the columns of both
     * tables. Because the join is left outer, a roster row with no matching user row still comes
     * back, with its user columns null. Only the first row is read; no match or an exception gives
     * null.
     */
    private static User getUserRosterEntry(final SupportSQLiteDatabase db, final String userId, final String userOrgId) {
        User user = null;
        Cursor c = null;
        try {
            c = db.query("select user.*, roster.*from roster left outer join user on roster.roster_id = user.user_id  and  roster.roster_org_id = user.user_org_id where roster.roster_id = ?  and roster.roster_org_id = ?",
                    new String[]{userId, userOrgId});

            if (c.moveToFirst()) {
                Timber.v("getUserRosterEntry found at least one");
                user = User.fromCursor(c);
            }

        } catch (Exception e) {
            Timber.e(e, "getUserRosterEntry");
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return user;
    }

    /**
     * Reads the entry's current unread count before resetting it, so the org total can be lowered
     * by exactly the amount being cleared. Example: an entry with 3 unread is reset to 0,
     * decrementOrgUnreadCount receives 3 for that org, and 3 is returned. When the count is 0 or
     * below, nothing is written and 0 is returned.
     */
    public static int clearRosterEntryUnreadCountAndUpdateOrgUnreadCount(final SupportSQLiteDatabase db,
                                                                         @NonNull final String rosterEntryId,
                                                                         @NonNull final String rosterOrgId) {
        int unreadCount = DBDaoUtils.INSTANCE.getRosterEntryUnreadCount(db, rosterEntryId, rosterOrgId);
        if (unreadCount <= 0) {
            Timber.d("clearRosterEntryUnreadCount - roster doesn't have unread count: %s", rosterEntryId);
            return 0;
        }
        // The reset must come after the read above; in the other order the count passed to the org
        // update would always be 0.
        resetRosterUnreadCount(db, rosterEntryId, rosterOrgId);
        DBDaoUtils.INSTANCE.decrementOrgUnreadCount(db, rosterOrgId, unreadCount);
        return unreadCount;
    }

    /**
     * Fills the roster id and roster org id of every group message status from its message.
     *
     * @param db database
     * @return numRowsModified
     */
    static int upgradeGroupReadStatusTable(SupportSQLiteDatabase db) {
        // the number of rows affected by the update statement
        int totalRows = 0;
        //Get all group messages
        String columns[] = {"message_id"
                , "recipient_id"
                , "recipient_org_id"};
        // Only rows with is_group=1 are read. For each group message, every status row of that
        // message gets the message's recipient id and recipient org id as its status roster id and
        // status roster org id.
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                .columns(columns)
                .selection("is_group=?",
                        new String[]{String.valueOf(1)}).create());
        if (cursor != null) {
            int indexMessageId = cursor.getColumnIndex("message_id");
            int indexRecipientId = cursor.getColumnIndex("recipient_id");
            int indexRecipientOrgId = cursor.getColumnIndex("recipient_org_id");
            while (cursor.moveToNext()) {
                //Per message - update the group message read status table with the recipient id.
                String messageId = cursor.getString(indexMessageId);
                // A row with a null or empty message id is skipped and no update is issued for it.
                if (TextUtils.isEmpty(messageId)) {
                    continue;
                }
                String messageRecipientId = cursor.getString(indexRecipientId);
                String messageRecipientOrgId = cursor.getString(indexRecipientOrgId);
                ContentValues contentValues = new ContentValues(2);
                contentValues.put("status_roster_id",
                        messageRecipientId);
                contentValues.put("status_roster_org_id",
                        messageRecipientOrgId);
                int numRows = db.update("group_message_status", SQLiteDatabase.CONFLICT_NONE,
                        contentValues,
                        "status_message_id=?",
                        new String[]{messageId});
                // Sums rows changed across all messages. Example: two group messages with 3 and 2
                // status rows give a total of 5.
                totalRows += numRows;
            }
            try {
                cursor.close();
            } catch (Exception e) {
                Timber.e("upgradeGroupReadStatusTableWithRosterAndOrgId: Exception in closing cursor");
            }
        }
        Timber.d("upgradeGroupReadStatusTableWithRosterAndOrgId: Rows updated: %d", totalRows);
        return totalRows;
    }

    /**
     * Deletes every per-user status row recorded under this conversation's roster id and org,
     * whatever message it belongs to.
     */
    public static void deleteAllGroupMessageStatuses(SupportSQLiteDatabase db, String rosterId, String rosterOrgId) {
        db.delete("group_message_status",
                "status_roster_id=? and status_roster_org_id=?",
                new String[]{rosterId, rosterOrgId});
    }

    /**
     * Clears mutes by setting mute_expires_at to 0 on every roster row, since the where clause is
     * null. No rows are deleted. Returns how many roster rows were touched.
     */
    public static int deleteAllMuteEvents(final SupportSQLiteDatabase db) {
        final ContentValues contentValues = new ContentValues(1);
        contentValues.put("mute_expires_at", 0L);
        return db.update("roster", SQLiteDatabase.CONFLICT_IGNORE, contentValues, null, new String[0]);
    }

    /**
     * Deletes a message, its attachment and its group message statuses
     *
     * @param db        db
     * @param messageId messageId
     */
    public static boolean deleteMessage(SupportSQLiteDatabase db, String messageId) {

        // The attachment and status cleanup below runs only when a message row was actually
        // deleted. Deleting a message id that does not exist returns false and leaves any
        // attachment or status rows with that id alone.
        int deleted = db.delete("message", "message_id=?",
                new String[]{messageId});
        if (deleted > 0) {
            // Delete the corresponding file
            deleteMessageAttachment(db, messageId);
            //Delete GroupMessageStatus corresponding to this
            db.delete("group_message_status",
                    "status_message_id=?",
                    new String[]{messageId});
            return true;
        } else {
            return false;
        }
    }

    /**
     * Deletes every message of one conversation, matched on msg_roster_id and msg_roster_org_id.
     * Attachment rows, attachment files and status rows are not touched by this method.
     */
    public static int deleteMessages(@NonNull final SupportSQLiteDatabase db, @NonNull final String rosterId, @NonNull final String rosterOrgId) {
        final int numDeleted = db.delete("message", "msg_roster_id=? and msg_roster_org_id=?",
                new String[]{rosterId, rosterOrgId});
        Timber.v("deleteMessages total rows deleted : %d", numDeleted);
        return numDeleted;
    }

    /**
     * Deletes the role-ownership mapping rows whose group id matches. There is no org filter, so
     * the mappings of that group id in every org are removed.
     */
    public static int deleteRoleOwnerToRoleByGroupId(@NonNull final SupportSQLiteDatabase db,
                                                     @NonNull final String groupId) {
        return db.delete("role_owner_to_role",
                "role_owner_group_id=?",
                new String[]{groupId});
    }

    /**
     * All three arguments must be non-empty; otherwise it returns false without touching the
     * database. It deletes the roster row and then the conversation's messages, even when no
     * roster row matched. The return value reports only whether the roster row existed.
     */
    public static boolean deleteRosterEntry(final SupportSQLiteDatabase db,
                                            final String rosterEntryId,
                                            final String rosterEntryOrgId,
                                            final String rosterEntryType) {

        if (TextUtils.isEmpty(rosterEntryId) || TextUtils.isEmpty(rosterEntryOrgId) || TextUtils.isEmpty(rosterEntryType)) {
            return false;
        }

        final int numDeleted = db.delete("roster", "roster_id=? and roster_org_id=?",
                new String[]{
                        rosterEntryId, rosterEntryOrgId
                });

        deleteMessages(db, rosterEntryId, rosterEntryOrgId);

        // Only the group type has membership rows and per-user status rows to clean up; every
        // other type falls through to the default case with nothing more to delete.
        switch (rosterEntryType) {
            case "solmero:entity:group": {
                db.delete("user_group", "group_id=?", new String[]{
                        rosterEntryId
                });
                deleteAllGroupMessageStatuses(db, rosterEntryId, rosterEntryOrgId);
            }
            break;
            default:
                break;
        }

        return (numDeleted != 0);
    }

    /**
     * SQL EXISTS returns exactly one row holding 1 or 0, so reading column 0 as an int answers the
     * question without loading any message. LIMIT 1 stops the inner scan at the first match.
     */
    public static boolean doesMessageExist(@NonNull final SupportSQLiteDatabase db, @NonNull final String messageId) {
        boolean exists = false;
        final Cursor cursor = db.query("select EXISTS (select * from message where message_id=? LIMIT 1)",
                new String[]{messageId});

        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getInt(0) == 1) {
                    exists = true;
                }
            } finally {
                cursor.close();
            }
        }
        return exists;
    }

    public static boolean doesRosterEntryExist(final SupportSQLiteDatabase db, final String rosterEntryId, final String rosterEntryOrgId) {
        boolean exists = false;
        // In SQLite "==" is the same equality test as "=", so this matches on both roster_id and
        // roster_org_id.
        final Cursor cursor = db.query("select EXISTS (select * from roster where roster_id=? and roster_org_id==? LIMIT 1)",
                new String[]{rosterEntryId, rosterEntryOrgId});

        if (cursor != null) {
            try {
                if (cursor.moveToFirst() && cursor.getInt(0) == 1) {
                    exists = true;
                }
            } finally {
                cursor.close();
            }
        }
        return exists;
    }

    /**
     * For every org id in user_org, it reads that org's SharedPreferences file (its name comes
     * from createSecureOrgPref), converts it to a settings map, upserts the map into
     * user_org_settings and then clears the file. A failure for one org is logged and the loop
     * moves on to the next org. The clear runs only if the upsert call returns normally. The
     * upsert catches each setting's exception internally, so a file can still be cleared after
     * some of its settings failed to save.
     */
    static void migrateOrgSettingsFromPrefs(SupportSQLiteDatabase db) {
        Cursor orgsCursor = db.query(SupportSQLiteQueryBuilder.builder("user_org")
                .columns(new String[]{"org_id"}).create());
        if (orgsCursor != null) {
            try {
                // The Context needed to open the preference files comes from the TT SDK
                // configuration, not from the database handle.
                Context ctx = TT.getInstance().getSdkConfig().getContext();
                int orgIdCol = orgsCursor.getColumnIndex("org_id");
                while (orgsCursor.moveToNext()) {
                    String orgId = orgsCursor.getString(orgIdCol);
                    try {
                        String prefFileName = OrganizationManager.createSecureOrgPref(orgId);
                        SharedPreferences secureOrgInfo = ctx.getSharedPreferences(prefFileName,
                                Context.MODE_PRIVATE);
                        Map<OrgSetting, OrganizationSetting<?>> settings = OrganizationSettings.fromSharedPreferences(secureOrgInfo);
                        updateOrInsertOrganizationSettings(db, orgId, settings);
                        secureOrgInfo.edit().clear().apply();
                    } catch (Exception e) {
                        Timber.e(e, "Couldn't save org settings %s", orgId);
                    }
                }
            } finally {
                orgsCursor.close();
            }
        }
    }

    /**
     * Moves a top-level "roleMetadata" object under the key "metadata" in the ttmetadata JSON of
     * each roster group returned by the upgrade query. Example: {"a":1,"roleMetadata":{"id":"r"}}
     * becomes {"a":1,"metadata":{"id":"r"}}. JSONObject.put replaces any existing "metadata"
     * value. Rows with empty metadata or no roleMetadata are left unchanged, and rows with
     * malformed JSON are logged and skipped.
     */
    static void upgradeRoleMetadata(final SupportSQLiteDatabase db) {
        final Cursor cursor = db.query(DBQueries.UPGRADE_GET_ROSTER_GROUPS);
        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    final int idColumn = cursor.getColumnIndex("roster_id");
                    final int orgIdColumn = cursor.getColumnIndex("roster_org_id");
                    final int ttMetadataColumn = cursor.getColumnIndex("ttmetadata");
                    final String id = cursor.getString(idColumn);
                    final String orgId = cursor.getString(orgIdColumn);
                    final String ttmetadata = cursor.getString(ttMetadataColumn);
                    if (!TextUtils.isEmpty(ttmetadata)) {
                        try {
                            // Extract the roleMetadata json value
                            final JSONObject metadata = new JSONObject(ttmetadata);
                            final JSONObject roleMetadata = metadata.optJSONObject("roleMetadata");
                            if (roleMetadata != null) {
                                // Nest the role metadata under the metadata root
                                // Remove the old roleMetadata object
                                metadata.remove("roleMetadata");
                                // Place roleMetadata within the "metadata" object
                                metadata.put("metadata", roleMetadata);
                                final ContentValues values = new ContentValues(1);
                                values.put("ttmetadata", metadata.toString());
                                // Writes back only the ttmetadata column, through the values-based
                                // updateRosterEntry that matches on both roster id and org.
                                updateRosterEntry(db, id, orgId, values);
                            }
                        } catch (final JSONException exception) {
                            Timber.e(exception, "Error upgrading roleMetadata");
                        }
                    }
                }
            } finally {
                cursor.close();
            }
        }
    }

    /**
     * Uses TT's readable database and returns null when the helper provides none; otherwise the
     * lookup is the same as the overload that takes a handle.
     */
    @Nullable
    public static Message fetchMessage(final String messageId) {
        final SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
        if (db == null) {
            return null;
        }
        return DBDaoUtils.INSTANCE.getMessage(db, messageId);
    }

    /**
     * Builds the Organization from the first user_org row with this id and attaches that org's
     * settings, which getOrganizationSettings loads in a second query while this cursor is still
     * open. Returns null when there is no row; an exception while parsing is logged and also gives
     * null.
     */
    @Nullable
    public static Organization fetchOrganizationEntry(@NonNull final SupportSQLiteDatabase db, @NonNull final String orgId) {
        Organization organization = null;
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user_org")
                .selection("org_id=?", new String[]{ orgId }).create());

        try {
            if (cursor.moveToFirst()) {
                organization = Organization.fromCursor(cursor,
                        getOrganizationSettings(db, orgId));
            }
        } catch (final Exception exception) {
            Timber.e(exception, "fetchOrganizationEntry");
        } finally {
            cursor.close();
        }

        return organization;
    }

    /**
     * Delegates to the overload that takes a handle, using TT's readable database; it returns null
     * when that database is unavailable.
     */
    @Nullable
    public static RosterEntry fetchRosterEntry(String rosterEntryId, String rosterEntryOrgId) {
        final SupportSQLiteDatabase db = TT.getInstance().getDatabaseHelper().getReadableDatabase();
        if (db == null) {
            return null;
        }
        return fetchRosterEntry(db, rosterEntryId, rosterEntryOrgId);
    }

    /**
     * isPublic picks one of two queries, each bound to orgId alone. Each row is built with
     * RosterEntry.fromCursor and cast to Group. A group whose isPublic flag differs from the one
     * requested is dropped. A row that fails to parse or cast is logged and skipped, because the
     * generic catch also catches ClassCastException. An empty result returns
     * Collections.emptyList(), which cannot be modified, while a non-empty one returns an
     * ArrayList.
     */
    @NonNull
    public static List<Group> getAllMyGroups(@NonNull final SupportSQLiteDatabase db,
                                             @NonNull final String orgId,
                                             final boolean isPublic) {
        final Cursor cursor = db.query(isPublic ? DBQueries.GET_ALL_MY_GROUPS_WITHOUT_COUNT : DBQueries.GET_ROSTER_GROUPS_ORG,
                new String[]{orgId});
        if (cursor != null && cursor.getCount() > 0) {
            try {
                List<Group> rosterGroups = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    try {
                        Group group = (Group) RosterEntry.fromCursor(cursor);
                        if (isPublic == group.isPublic()) {
                            rosterGroups.add(group);
                        }
                    } catch (Exception e) {
                        Timber.e(e, "Exception");
                    }
                }
                return rosterGroups;
            } finally {
                cursor.close();
            }
        } else {
            if (cursor != null) {
                cursor.close();
            }
            return Collections.emptyList();
        }
    }

    /**
     * Reads every row of user_org_settings in one query and returns a map keyed by org id, built
     * by OrganizationSettings.fromAllCursor; getAllOrganizations looks settings up in this map by
     * org id.
     */
    @NonNull
    public static Map<String, Map<OrgSetting, OrganizationSetting<?>>> getAllOrganizationSettings(@NonNull SupportSQLiteDatabase db) {
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user_org_settings").create());
        if (cursor != null) {
            try {
                return OrganizationSettings.fromAllCursor(cursor);
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyMap();
    }

    /**
     * Loads all settings once up front and matches them to each org row by org_id, so only two
     * queries run in total, where fetchOrganizationEntry runs a settings query for each org. An
     * org with no settings gets an empty map. Rows with a null org_id, and rows that throw while
     * parsing, are logged and left out. Results go into a HashSet, so row order is not kept and
     * Organizations that are equal collapse into one.
     */
    @NonNull
    public static Set<Organization> getAllOrganizations(@NonNull SupportSQLiteDatabase db) {
        Map<String, Map<OrgSetting, OrganizationSetting<?>>> orgSettings = getAllOrganizationSettings(db);
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user_org").create());
        if (cursor == null) {
            return Collections.emptySet();
        }
        try {
            final Set<Organization> organizations = new HashSet<>(cursor.getCount());
            int indexOrgId = cursor.getColumnIndex("org_id");
            while (cursor.moveToNext()) {
                final long startTime = System.currentTimeMillis();
                try {
                    final String orgId = cursor.getString(indexOrgId);
                    if (orgId == null) {
                        Timber.e("parseOrganizationsCursor - orgId is null");
                    } else {
                        Map<OrgSetting, OrganizationSetting<?>> orgRoster = orgSettings.get(orgId);
                        if (orgRoster == null) {
                            orgRoster = Collections.emptyMap();
                        }
                        organizations.add(Organization.fromCursor(cursor, orgRoster));
                    }
                } catch (final Exception exception) {
                    Timber.e("parseOrganizationsCursor ERROR parsing an Org from the cursor!");
                }
                // Logs how long each org row took to parse, whether or not the row produced an
                // Organization.
                Timber.e("Parsing org took %d millis", System.currentTimeMillis() - startTime);
            }
            return organizations;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the user_id of every user row in the org, in cursor order. It returns an empty list
     * when there are no rows or when the cursor has no user_id column.
     */
    public static List<String> getAllUserIdsForOrg(SupportSQLiteDatabase db, String orgId) {
        String columns[] = {"user_id"};
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user")
                .columns(columns)
                .selection("user_org_id=?", new String[]{orgId}).create());
        int count = cursor.getCount();
        List<String> userIds = new ArrayList<>(count);
        if (count > 0) {
            int indexUserId = cursor.getColumnIndex("user_id");
            if (indexUserId >= 0) {
                while (cursor.moveToNext()) {
                    userIds.add(cursor.getString(indexUserId));
                }
            }
        }
        try {
            cursor.close();
        } catch (final Exception e) {
            Timber.e(e, "getAllUserIdsForOrg: Couldn't close cursor");
        }
        return userIds;
    }

    /**
     * Returns an open cursor that the caller must close. The rows are messages whose recipient is
     * this roster id and org and whose message_type is "0", with the three attachment columns
     * joined in, sorted ascending by sort_series and then sort_number. A null rosterId throws
     * InvalidParameterException; rosterOrgId is not checked.
     */
    public static Cursor getDLMessages(SupportSQLiteDatabase db, String rosterId, String rosterOrgId) {

        if (rosterId == null) {
            throw new InvalidParameterException("rosterId cannot be null");
        }
        return db.query("select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from message left outer join attachment on  attachment.message_id = message.message_id where recipient_id = ?  and recipient_org_id = ?  and message_type = ? order by message.sort_series , message.sort_number ",
                new String[]{
                        rosterId, rosterOrgId, "0"
                });
    }

    /**
     * Builds a DistList from the first roster row that matches both id and org. Returns null when
     * there is no such row or the cursor is null.
     */
    @Nullable
    public static DistList getDistList(@NonNull final SupportSQLiteDatabase db,
                                       @NonNull final String rosterEntryId,
                                       @NonNull final String rosterEntryOrgId) {
        DistList distList = null;
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("roster")
                .selection("roster_id=? and roster_org_id=?",
                        new String[]{rosterEntryId, rosterEntryOrgId}).create());
        try {
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            distList = DistList.fromCursor(cursor);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return distList;
    }

    /**
     * GET_SINGLE_GROUP_ALL_INFO is bound to the group id alone. The first row, if there is one, is
     * converted with RosterEntry.fromCursor and cast to Group. There is no catch here, so a parse
     * or cast exception reaches the caller after the cursor has been closed.
     */
    @Nullable
    public static Group getGroupForInbox(@NonNull final SupportSQLiteDatabase db, @NonNull final String groupId) {
        final Cursor cursor = db.query(DBQueries.GET_SINGLE_GROUP_ALL_INFO, new String[]{groupId});
        Group group = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    group = (Group) RosterEntry.fromCursor(cursor);
                }
            } finally {
                cursor.close();
            }
        }
        return group;
    }

    @NonNull
    public static List<Group> getGroupsSharedWithUser(@NonNull final SupportSQLiteDatabase db,
                                                      @NonNull final String userId,
                                                      @NonNull final String orgId) {
        // The subquery gathers the ids of every group the user has a membership row for. The outer
        // query keeps those roster rows in the given org, sorted by display name. NOT LIKE drops
        // rows whose ttmetadata text contains "feature_service":"role". It also drops rows whose
        // ttmetadata is NULL, because NOT LIKE on NULL evaluates to NULL and does not match.
        final Cursor cursor = db.query("select * from roster where roster_id in (select group_id from user_group where group_user_id = ?) and roster_org_id = ? and ttmetadata NOT LIKE '%\"feature_service\":\"role\"%' order by display_name",
                new String[]{userId, orgId});
        if (cursor != null) {
            try {
                final List<Group> groups = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final RosterEntry rosterEntry = RosterEntry.fromCursor(cursor);
                    // fromCursor may return any RosterEntry subtype, so only rows that actually
                    // produce a Group are kept.
                    if (rosterEntry instanceof Group) {
                        groups.add((Group) rosterEntry);
                    }
                }
                return groups;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Runs GET_GROUPS_WITH_MESSAGES with orgId bound twice. With getRoles set, only role-typed
     * entries are kept; otherwise only entries whose feature service is exactly "patient_care" are
     * kept. Anything else is dropped. When the cursor is null, the unmodifiable empty list set at
     * the start is returned.
     */
    @NonNull
    public static List<RosterEntry> getInboxConversations(final SupportSQLiteDatabase db, final String orgId, final boolean getRoles) {
        List<RosterEntry> rosterEntries = Collections.emptyList();
        Cursor cursor = null;
        try {
            cursor = db.query(DBQueries.GET_GROUPS_WITH_MESSAGES, new String[]{
                    orgId, orgId
            });
            if (cursor != null) {
                rosterEntries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final RosterEntry rosterEntry = RosterEntry.fromCursor(cursor);
                    if (getRoles) {
                        if (rosterEntry.isTypeRole()) {
                            rosterEntries.add(rosterEntry);
                        }
                    } else {
                        if (rosterEntry.getFeatureService().equals("patient_care")) {
                            rosterEntries.add(rosterEntry);
                        }
                    }
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        return rosterEntries;
    }

    /**
     * SQL narrows the rows to group entries in the org whose ttmetadata text contains
     * "feature_service":"teams". Java then requires the meta type "intra_team" and compares tagId
     * with the id TeamTag reads from the first element of the role metadata's "tags" array.
     * Example: a team with tags [t1, t2] is returned for tagId t1 but not for t2.
     */
    @NotNull
    public static List<Group> getIntraTeamsWithTag(@NotNull SupportSQLiteDatabase db, @NotNull String tagId,
                                                   @NotNull String orgId) {
        final Cursor cursor = db.query("select * from roster where roster_org_id = ? and type = 'solmero:entity:group' and ttmetadata like ?",
                new String[]{orgId, "%\"feature_service\":\"teams\"%"});
        if (cursor != null) {
            try {
                final List<Group> groups = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Group group = Group.fromCursor(cursor);
                    if (Util.areEqual("intra_team", group.getMetaType())) {
                        JSONObject teamMetadata = RosterEntryUtils.getRoleMetadataFromEntityJson(group.getTTMetadata());
                        if (teamMetadata != null) {
                            JSONArray tagsJson = teamMetadata.optJSONArray("tags");
                            if (tagsJson != null && tagsJson.length() > 0) {
                                JSONObject tagJson = tagsJson.optJSONObject(0); // only the first tag is checked
                                if (tagJson != null) {
                                    String existingTagId = new TeamTag(tagJson).getId();
                                    if (tagId.equals(existingTagId)) {
                                        groups.add(group);
                                    }
                                }
                            }
                        }
                    }
                }
                return groups;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Sorts descending on sort_series and then sort_number and takes one row, so the highest
     * series wins first and the number only breaks ties. Example: series 2 number 0 beats series 1
     * number 50. Only rows with message_type 0 count. Returns null when the conversation has no
     * such message.
     */
    @Nullable
    public static String getLastMessageIdForRosterEntry(@NonNull final SupportSQLiteDatabase db,
                                                        @NonNull final String rosterEntryId,
                                                        @NonNull final String rosterEntryOrgId) {
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                .columns(new String[]{"message_id"})
                .selection("msg_roster_id=? and msg_roster_org_id=? and message_type=0",
                        new String[]{rosterEntryId, rosterEntryOrgId})
                .orderBy("sort_series DESC, sort_number DESC")
                .limit("1").create());
        if (cursor != null) {
            try {
                int indexMessageId = cursor.getColumnIndex("message_id");
                if (cursor.moveToFirst()) {
                    return cursor.getString(indexMessageId);
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * When after is -1 there is no position filter, which gives the first page. Otherwise a row is
     * kept if its sort_number is below after OR its sort_series is below before. Rows are ordered
     * ascending by series and descending by number within a series, then limited to pageSize.
     */
    @NonNull
    public static List<Message> getMessagesByPage(@NonNull final SupportSQLiteDatabase db,
                                                  @NonNull final String rosterEntryId,
                                                  @NonNull final String rosterEntryOrgId,
                                                  int pageSize,
                                                  long before,
                                                  long after) {
        final Cursor cursor;
        if (after == -1) {
            cursor = db.query("select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from message left outer join attachment on  attachment.message_id = message.message_id where msg_roster_id = ?  and msg_roster_org_id = ? order by message.sort_series , message.sort_number DESC limit ?",
                    new String[]{rosterEntryId, rosterEntryOrgId, String.valueOf(pageSize)});
        } else {
            cursor = db.query("select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from message left outer join attachment on  attachment.message_id = message.message_id where msg_roster_id = ?  and msg_roster_org_id = ? and (message.sort_number <? OR message.sort_series <?) order by message.sort_series , message.sort_number DESC limit ?",
                    new String[]{rosterEntryId, rosterEntryOrgId, String.valueOf(after), String.valueOf(before), String.valueOf(pageSize)});
        }
        try {
            final List<Message> messages = new ArrayList<>(cursor.getCount());
            // The loop walks from the last row back to the first, so the list is the query order
            // reversed. Example: within one series the numbers 5, 4, 3 come out as 3, 4, 5. When
            // there are no rows this returns the empty ArrayList.
            if (!cursor.moveToLast()) return messages;
            do {
                try {
                    // A row that fails to convert is logged and skipped, so a page can hold fewer
                    // than pageSize messages even when more rows exist.
                    messages.add(Messages.INSTANCE.fromCursor(cursor));
                } catch (Exception e) {
                    Timber.e(e, "Exception");
                }
            } while (cursor.moveToPrevious());
            return messages;
        } finally {
            cursor.close();
        }
    }

    /**
     * Collects the message ids of this participant's status rows in the org and loads each message
     * with its own getMessage query, one query per row. Ids whose message no longer exists are
     * skipped.
     */
    public static List<Message> getMessagesWithParticipantReadStatus(SupportSQLiteDatabase db, String participantId, String orgId) {
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("group_message_status")
                .columns(new String[]{"status_message_id"})
                .selection("status_user_id=? and status_roster_org_id=?",
                        new String[]{participantId, orgId}).create());
        List<Message> messages = new ArrayList<>(cursor.getCount());
        int indexGroupMessageStatusMessageId = cursor.getColumnIndex("status_message_id");
        while (cursor.moveToNext()) {
            String messageId = cursor.getString(indexGroupMessageStatusMessageId);
            Message message = DBDaoUtils.INSTANCE.getMessage(db, messageId);
            if (message != null) {
                messages.add(message);
            }
        }
        cursor.close();
        return messages;
    }

    /**
     * Returns the ids under which the current user counts as a member of the group. These are the
     * group's member ids that are also among optedIntoRoleIds, plus the user's own id unless the
     * user-to-proxy map has an entry for the user that leaves the user out. Example: members {u1,
     * r1, r2}, opted {r2, r3} and no map entry for u1 give {r2, u1}; a map entry {r1} for u1 gives
     * {r2}. An unknown group gives an empty set.
     */
    public static Set<String> getMyIdsForGroup(final SupportSQLiteDatabase db,
                                               final String rosterEntryId,
                                               final String rosterEntryOrgId,
                                               final Set<String> optedIntoRoleIds) {
        final Set<String> myIds = new HashSet<>();
        final Group group = DBDaoUtils.INSTANCE.getGroup(db, rosterEntryId);
        if (group == null) {
            return myIds;
        }

        // Check my roles
        myIds.addAll(group.getMemberIdsSet());
        // Keep only those roles I have opted into (myRoles)
        myIds.retainAll(optedIntoRoleIds);

        // Check my ID
        String myUserId = TT.getInstance().getAccountManager().getUserId();
        Set<String> assignedUsers = group.getUserToProxyMap().get(myUserId);
        // If the user isn't added at all it falls back to the user
        boolean iAmAssigned = assignedUsers == null || assignedUsers.contains(myUserId);
        if (iAmAssigned) {
            myIds.add(myUserId);
        }

        return myIds;
    }

    @NonNull
    public static List<StatusEvent> getMyUnreadStatusesInConversation(final SupportSQLiteDatabase db,
                                                                      final String rosterId,
                                                                      final String rosterOrgId,
                                                                      final String userId) {
        // Status is stored as the enum's name, so != READ's name keeps every row whose stored text
        // is anything other than exactly "READ", including null-free values of every other status.
        final Cursor cursor = db
                .query(SupportSQLiteQueryBuilder.builder("group_message_status")
                        .selection("status_roster_id=? and status_roster_org_id=? and status_user_id=? and status_status!=?",
                        new String[]{rosterId, rosterOrgId, userId, Message.Status.READ.name()}).create());
        if (cursor != null) {
            try {
                final List<StatusEvent> statusEvents = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    statusEvents.add(new StatusEvent(cursor));
                }
                return statusEvents;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * Selects messages in the org, matched on recipient_org_id, whose msg_metadata contains the
     * alert marker, newest first. When status is non-null the stored status text must also equal
     * its name. If any row fails to convert, the catch logs it and control falls through to the
     * empty list, so the caller gets no messages at all rather than a partial list.
     */
    @NonNull
    public static List<Message> getNurseCallMessages(@NonNull final SupportSQLiteDatabase db,
                                                     @NonNull final String orgId,
                                                     @Nullable final Message.Status status) {
        final Cursor cursor;
        if (status != null) {
            cursor = db.query("select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from message left outer join attachment on  attachment.message_id = message.message_id where recipient_org_id = ?  and status = ?  and msg_metadata like '%solmero:message:alert%' order by message.sort_series desc, message.sort_number desc",
                    new String[]{orgId, status.name()});
        } else {
            cursor = db.query("select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from message left outer join attachment on  attachment.message_id = message.message_id where recipient_org_id = ?  and msg_metadata like '%solmero:message:alert%' order by message.sort_series desc, message.sort_number desc",
                    new String[]{orgId});
        }
        if (cursor != null) {
            try {
                List<Message> callMessages = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    Message message = Messages.INSTANCE.fromCursor(cursor);
                    callMessages.add(message);
                }
                return callMessages;
            } catch (Exception e) {
                Timber.e("Error loading nurse call messages");
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * There are three outcomes. A missing org row, or invalid JSON (which is also sent to
     * NonFatalErrorReporter), gives null. An empty or null column gives a new empty JSONObject.
     * Otherwise the parsed object is returned. updateOrgNetworkSettings stores SQL NULL for an
     * empty object, so an empty object read back comes out as an empty object, not null.
     */
    @Nullable
    public static JSONObject getOrgNetworkSettings(SupportSQLiteDatabase db, String orgId) {
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user_org")
                .columns(new String[]{
                        "org_network_settings"
                })
                .selection("org_id=?", new String[]{orgId})
                .limit("1").create());
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int indexNetworkSettings = cursor.getColumnIndex("org_network_settings");
                    String networkSettings = cursor.getString(indexNetworkSettings);
                    if (TextUtils.isEmpty(networkSettings)) {
                        return new JSONObject();
                    }
                    try {
                        return new JSONObject(networkSettings);
                    } catch (JSONException e) {
                        Timber.e("Error getting org network settings");
                        NonFatalErrorReporter.INSTANCE.reportException(e);
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Converts this org's rows in user_org_settings with OrganizationSettings.fromCursor. The
     * unmodifiable empty map is returned only when the cursor is null.
     */
    @NonNull
    public static Map<OrgSetting, OrganizationSetting<?>> getOrganizationSettings(@NonNull final SupportSQLiteDatabase db,
                                                                                  @NonNull final String orgId) {
        Map<OrgSetting, OrganizationSetting<?>> orgSettings = Collections.emptyMap();
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user_org_settings")
                .selection("org_setting_org_id=?", new String[]{ orgId }).create());
        if (cursor != null) {
            try {
                orgSettings = OrganizationSettings.fromCursor(cursor);
            } finally {
                cursor.close();
            }
        }
        return orgSettings;
    }

    /**
     * Expects exactly one user row for the id and org. Any other count is logged, but if there are
     * rows the first one is still used. A missing user_type column counts as 0, so such a row is
     * built as a User.
     */
    public static Participant getParticipant(SupportSQLiteDatabase db, String userId, String orgId) {
        Participant user = null;
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user")
                .selection("user_id=? and user_org_id=?",
                        new String[]{userId, orgId}).create());
        if (cursor.getCount() != 1) {
            Timber.e("createGetUserRequest - query returned invalid # of users - %s", cursor.getCount());
        }
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    int columnIndex = cursor.getColumnIndex("user_type");
                    // user_type 1 marks a role, anything else a user
                    int type = columnIndex > -1 ? cursor.getInt(columnIndex) : 0;
                    user = 1 == type ? Role.fromCursor(cursor) : User.fromCursor(cursor);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "Exception while getting user");
        } finally {
            cursor.close();
        }
        return user;
    }

    /**
     * Selects messages addressed to this roster id and org that have the given status and whose
     * msg_metadata contains the patient-care marker, newest first. Unlike the nurse-call lookup
     * there is no catch here, so a conversion exception reaches the caller after the cursor is
     * closed.
     */
    @NonNull
    public static List<Message> getPatientCareMessages(SupportSQLiteDatabase db, String rosterEntryId,
                                                       String rosterEntryOrgId, @NonNull Message.Status status) {
        Cursor cursor = db.query("select message.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from message left outer join attachment on  attachment.message_id = message.message_id where recipient_id = ?  and recipient_org_id = ?  and status = ?  and msg_metadata like '%tigertext:message:patient_care%' order by message.sort_series desc, message.sort_number desc",
                new String[]{rosterEntryId, rosterEntryOrgId, status.name()});
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            List<Message> messages = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                Message message = Messages.INSTANCE.fromCursor(cursor);
                messages.add(message);
            }
            return messages;
        } finally {
            cursor.close();
        }
    }

    /**
     * Builds a Role from the first matching user row without checking user_type, unlike
     * getParticipant, which picks Role or User from that column. Exceptions while reading or
     * closing are logged and give null.
     */
    public static Role getRole(SupportSQLiteDatabase db, String userId, String orgId) {
        Role role = null;
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user")
                .selection("user_id=? and user_org_id=?",
                        new String[]{userId, orgId}).create());
        try {
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    role = Role.fromCursor(cursor);
                }
            }
        } catch (Exception e) {
            Timber.e(e, "getRole");
        } finally {
            try {
                cursor.close();
            } catch (Exception e) {
                Timber.e(e, "getRole");
            }
        }
        return role;
    }

    @NonNull
    public static List<Group> getRoleAssignmentGroupsByOrgId(@NonNull final SupportSQLiteDatabase db,
                                                             @NonNull final String orgId) {
        // Joins each roster row to the role-ownership mapping rows of the org whose group id and
        // org equal the roster's id and org. A group mapped to several roles therefore appears
        // once for each mapping.
        final Cursor cursor = db.query("select  * from roster join role_owner_to_role where role_owner_to_role.role_owner_org_id = ? and role_owner_to_role.role_owner_group_id = roster.roster_id and roster.roster_org_id = role_owner_to_role.role_owner_org_id",
                new String[]{orgId});
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            final List<Group> groups = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                groups.add(Group.fromCursor(cursor));
            }
            return groups;
        } finally {
            cursor.close();
        }
    }

    /**
     * Returns the distinct role ids that have an owner group in the org. The ArraySet removes
     * duplicates when several groups map to the same role.
     */
    @NonNull
    public static Set<String> getRoleOwnerRoleIdsByOrgId(@NonNull final SupportSQLiteDatabase db,
                                                         @NonNull final String orgId) {
        String columns[] = new String[]{"role_owner_role_id"};
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("role_owner_to_role")
                .columns(columns)
                .selection("role_owner_org_id=?", new String[]{orgId})
                .create());
        if (cursor == null) {
            return Collections.emptySet();
        }
        try {
            final Set<String> roleIds = new ArraySet<>(cursor.getCount());
            int indexRoleId = cursor.getColumnIndex("role_owner_role_id");
            while (cursor.moveToNext()) {
                roleIds.add(cursor.getString(indexRoleId));
            }
            return roleIds;
        } finally {
            cursor.close();
        }
    }

    /**
     * Reads the first mapping row for the role id, with no org filter and no ORDER BY, so with
     * several mappings the row chosen is whichever SQLite returns first. That group is then loaded
     * with getGroup. Returns null when there is no mapping or the group is missing.
     */
    @Nullable
    public static Group getRoleOwnershipGroupFromRoleId(@NonNull SupportSQLiteDatabase db,
                                                              @NonNull String roleId) {
        String columns[] = new String[]{"role_owner_group_id"};
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("role_owner_to_role")
                .columns(columns)
                .selection("role_owner_role_id=?", new String[]{roleId})
                .create());
        if (cursor == null) {
            return null;
        }
        try {
            final int indexGroupId = cursor.getColumnIndex("role_owner_group_id");
            if (cursor.moveToNext()) {
                String groupId = cursor.getString(indexGroupId);
                return DBDaoUtils.INSTANCE.getGroup(db, groupId);
            }
        } finally {
            cursor.close();
        }
        return null;
    }

    @NonNull
    public static List<RosterEntry> getRoleP2pRosterEntriesWithParticipant(SupportSQLiteDatabase db,
                                                                           @NonNull String participantId,
                                                                           @NonNull String orgId) {
        final Cursor cursor = db.query(DBQueries.GET_ROLE_P2PS_WITH_PARTICIPANT,
                new String[]{orgId, "%\"" + participantId + "\"%"});
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            final List<RosterEntry> roleEntries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                RosterEntry rosterEntry = RosterEntry.fromCursor(cursor);
                // Be sure the entry is representing a role p2p
                if (rosterEntry.isTypeRole() && !rosterEntry.isRoleOwnershipGroup()) {
                    roleEntries.add(rosterEntry);
                } else {
                    Timber.w("Found unexpected RosterEntry when looking for role p2p");
                }
            }
            return roleEntries;
        } finally {
            cursor.close();
        }
    }

    @NonNull
    public static List<Role> getRolesWithTag(final SupportSQLiteDatabase db, @NonNull final String tagId,
                                             @NonNull final String orgId) {
        // The LIKE on usermetadata only prefilters the rows. The exact comparison with the parsed
        // role tag below rejects rows where the text matched somewhere else, and rows matched
        // because % or _ in tagId act as LIKE wildcards.
        final Cursor cursor = db.query("select * from user where user_type = '1' and user_org_id = ? and usermetadata like ?",
                new String[]{orgId, "%\"tag_id\":\"" + tagId + "\"%"});
        if (cursor != null) {
            try {
                final List<Role> roles = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final Role role = Role.fromCursor(cursor);
                    if (tagId.equals(role.getRoleTag().getTagId())) {
                        roles.add(role);
                    } else {
                        Timber.w("Found role not associated with tagId: %s", tagId);
                    }
                }
                return roles;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * A null type counts every roster row; otherwise only rows whose type matches exactly are
     * counted. Returns -1 when the cursor is null or yields no row or column.
     */
    public static int getRosterCountByType(@NonNull final SupportSQLiteDatabase db, @Nullable final String type) {
        final Cursor cursor;
        if (type == null) {
            // Return the count of all roster entries
            cursor = db.query("select count(*) from roster");
        } else {
            // Return the number of roster entries matching the type
            cursor = db.query("select count(*) from roster where type = ?",
                    new String[]{type});
        }
        if (cursor != null) {
            try {
                int numRows = -1;
                if (cursor.moveToFirst()) {
                    if (cursor.getColumnCount() > 0) {
                        numRows = cursor.getInt(0);
                    }
                }
                return numRows;
            } finally {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Dispatches on the entity type string. The list type goes to getDistList, the group type to
     * getGroup (which takes only the id, so orgId plays no part), and the account type to the
     * joined user and roster lookup. Any other type gives null, and a null type throws
     * NullPointerException when the switch evaluates it.
     */
    public static RosterEntry getRosterEntry(SupportSQLiteDatabase db, String type, String id,
                                             String orgId) {
        switch (type) {
            case "solmero:entity:list":
                return getDistList(db, id, orgId);

            case "solmero:entity:group":
                return DBDaoUtils.INSTANCE.getGroup(db, id);

            case "solmero:entity:account":
                return getUserRosterEntry(db, id, orgId);

            default:
                return null;
        }
    }

    /**
     * GET_SINGLE_ROSTER_ENTRY_ALL_INFO is bound to the id and org. The first row is converted with
     * RosterEntry.fromCursor; an exception is logged and gives null.
     */
    @Nullable
    public static RosterEntry getRosterEntryForInbox(@NonNull final SupportSQLiteDatabase db,
                                                     @NonNull final String rosterEntryId,
                                                     @NonNull final String rosterEntryOrgId) {
        RosterEntry rosterEntry = null;
        final Cursor cursor = db.query(DBQueries.GET_SINGLE_ROSTER_ENTRY_ALL_INFO,
                new String[]{rosterEntryId, rosterEntryOrgId});
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    rosterEntry = RosterEntry.fromCursor(cursor);
                }
            } catch (Exception e) {
                Timber.e(e, "getRosterEntryForInbox");
            } finally {
                cursor.close();
            }
        }
        return rosterEntry;
    }

    /**
     * Picks one of four queries depending on whether orgId and searchText are non-empty; an empty
     * string is treated the same as null. Search text is wrapped in % so the LIKE matches it
     * anywhere in the display name. The cursor is returned open and the caller must close it.
     */
    public static Cursor getRosterEverything(SupportSQLiteDatabase db, String orgId, String searchText) {

        boolean hasOrgId = !TextUtils.isEmpty(orgId);
        boolean hasSearchText = !TextUtils.isEmpty(searchText);

        if (!hasOrgId && !hasSearchText) {
            // Select everything.  UF = Unfiltered
            return db.query(DBQueries.GET_ROSTER_ALL_UF);
        } else if (!hasOrgId && hasSearchText) {
            // Select all rosters with displayName LIKE '%searchText%'.  DN = Displayed Name
            return db.query(DBQueries.GET_ROSTER_ALL_DN, new String[]{
                    "%" + searchText + "%"
            });
        } else if (hasOrgId && !hasSearchText) {
            // Select everything for orgId
            return db.query("select roster.*, message.*, user.*, attachment.attachment_path, attachment.attachment_size, attachment.attachment_type from roster left outer join message on roster.latest_message_id = message.message_id left outer join user on roster.roster_id = user.user_id  and  roster.roster_org_id = user.user_org_id left outer join attachment on  attachment.message_id = message.message_id where roster.roster_org_id = ?  and  ( user.user_org_id = ?  or  user.user_org_id IS NULL ) order by message.sort_series desc, message.sort_number desc",
                    new String[]{orgId, orgId});
        } else if (hasOrgId && hasSearchText) {
            // Only look for roster entries that contain 'searchText'
            return db.query(DBQueries.GET_ROSTER_ALL_ORG_DN,
                    new String[]{
                            orgId, "%" + searchText + "%"
                    });
        }

        return null;
    }

    /**
     * Converts every row of the matching getRosterEverything cursor into a RosterEntry and closes
     * the cursor. Returns an unmodifiable empty list only when no cursor is produced.
     */
    public static List<RosterEntry> getRosterEverythingAsList(SupportSQLiteDatabase db, String orgId, String searchText) {
        Cursor cursor = getRosterEverything(db, orgId, searchText);
        if (cursor != null) {
            try {
                List<RosterEntry> rosterEntries = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    final RosterEntry rosterEntry = RosterEntry.fromCursor(cursor);
                    rosterEntries.add(rosterEntry);
                }
                return rosterEntries;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * A null orgId throws InvalidParameterException before any query. Rows are kept only when they
     * produce a Group that is not role-typed. A row that fails to convert is logged and skipped,
     * and an exception outside the row loop is logged and gives the empty list.
     */
    public static List<Group> getRosterGroups(SupportSQLiteDatabase db, String orgId) {
        if (orgId == null) {
            throw new InvalidParameterException("orgId cannot be null");
        }
        try {
            final Cursor cursor = db.query(DBQueries.GET_ROSTER_GROUPS, new String[]{orgId});
            if (cursor != null) {
                List<Group> rosterGroups = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    try {
                        RosterEntry rosterEntry = RosterEntry.fromCursor(cursor);
                        if (rosterEntry instanceof Group && !rosterEntry.isTypeRole()) {
                            rosterGroups.add((Group) rosterEntry);
                        }
                    } catch (Exception e) {
                        Timber.e(e, "Exception");
                    }
                }
                cursor.close();
                return rosterGroups;
            }
        } catch (Exception exception) {
            Timber.e(exception, "DB getRosterGroups Exception while closing");
        }
        return Collections.emptyList();
    }

    /**
     * Follows the same three outcomes as getOrgNetworkSettings, applied to the roster row's
     * ttmetadata. No row or invalid JSON gives null, an empty column gives a new empty object, and
     * anything else gives the parsed JSON.
     */
    @Nullable
    public static JSONObject getRosterTTMetadata(SupportSQLiteDatabase db,
                                                 String rosterId,
                                                 String rosterOrgId) {
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("roster")
                .columns(new String[]{
                        "ttmetadata"
                })
                .selection("roster_id=? and roster_org_id=?", new String[]{
                        rosterId, rosterOrgId
                })
                .limit("1").create());
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    int indexRosterTTMetadata = cursor.getColumnIndex("ttmetadata");
                    String rosterTTMetadata = cursor.getString(indexRosterTTMetadata);
                    if (TextUtils.isEmpty(rosterTTMetadata)) {
                        return new JSONObject();
                    }
                    try {
                        return new JSONObject(rosterTTMetadata);
                    } catch (JSONException e) {
                        Timber.e("Error getting roster TTMetadata");
                    }
                }
            } finally {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * The limit is passed as a bound string argument to GET_TOP_ROSTERS_ALL_ORG; each returned row
     * is converted with RosterEntry.fromCursor, in query order.
     */
    @NonNull
    public static List<RosterEntry> getTopRosterEntries(@NonNull final SupportSQLiteDatabase db, final int limit) {
        final Cursor cursor = db.query(DBQueries.GET_TOP_ROSTERS_ALL_ORG,
                new String[]{String.valueOf(limit)});
        if (cursor == null) {
            return Collections.emptyList();
        }
        try {
            final List<RosterEntry> rosterEntries = new ArrayList<>(cursor.getCount());
            while (cursor.moveToNext()) {
                rosterEntries.add(RosterEntry.fromCursor(cursor));
            }
            return rosterEntries;
        } finally {
            cursor.close();
        }
    }

    /**
     * Both the sender org and the recipient org must equal orgId. The message must have priority 1
     * and a status stored as DELIVERED's name, and its sender must not be the current user. isMine
     * is then checked again in Java. Rows that fail to convert are logged and skipped.
     */
    @NonNull
    public static List<Message> getUnreadPriorityMessagesReceived(SupportSQLiteDatabase db, String orgId) {
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                .selection("sender_org_id=? and recipient_org_id=? and priority= 1 and status=? and sender_id!=?",
                        new String[]{orgId, orgId, Message.Status.DELIVERED.name(), TT.getInstance().getAccountManager().getUserId()})
                .create());
        if (cursor != null) {
            try {
                List<Message> messages = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    try {
                        Message message = Messages.INSTANCE.fromCursor(cursor);
                        // Make sure this is not my message
                        if (!message.isMine()) {
                            messages.add(message);
                        }
                    } catch (Exception e) {
                        Timber.e(e, "getUnreadPriorityMessagesReceived");
                    }
                }
                return messages;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }

    /**
     * A user id can have one row for each org it belongs to, so this can return several Users. The
     * HashSet merges any that compare equal. An exception stops the reading but keeps the users
     * already collected.
     */
    public static Set<User> getUsersById(SupportSQLiteDatabase db, String userId) {

        Set<User> users = new HashSet<>();
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("user")
                .selection("user_id=?",
                        new String[]{userId}).create());

        try {
            while (cursor.moveToNext()) {
                users.add(User.fromCursor(cursor));
            }
        } catch (Exception exception) {
            Timber.d(exception, "getUsersWithId");
        } finally {
            cursor.close();
        }

        return users;
    }

    /**
     * With CONFLICT_IGNORE, a row that would violate a constraint is not written and the call
     * returns -1 instead of throwing; any existing row stays as it is.
     */
    public static long insertAttachmentInDB(SupportSQLiteDatabase db, ContentValues contentValues) {
        return db.insert("attachment", SQLiteDatabase.CONFLICT_IGNORE, contentValues);
    }

    /**
     * Inserts the roster row with conflicts ignored, then adds rows that depend on the type. A
     * group gets a role-ownership mapping when it is role-typed and its metadata marks it as a
     * role ownership room, followed by one membership row per relationship. An account gets a user
     * row. Any other type gets only the roster row. The return value is the roster insert's result
     * alone.
     */
    public static long insertEntityInDB(SupportSQLiteDatabase db, Entity entity) {

        long newRowId = db.insert("roster", SQLiteDatabase.CONFLICT_IGNORE,
                entity.rosterEntryContentValues());

        // Insert user related entries
        switch (entity.getType()) {
            case "solmero:entity:group":
                Group group = (Group) entity;
                if (group.isTypeRole()) {
                    JSONObject roleMetadata = RosterEntryUtils.getRoleMetadataFromEntityJson(group.getTTMetadata());
                    boolean isRoleAssignmentGroup = RosterEntryUtils.isRoomRepresentingRoleOwnership(roleMetadata);
                    if (isRoleAssignmentGroup) {
                        // The group is representing a role ownership relationship
                        String roleId = roleMetadata.optString("id");
                        if (TextUtils.isEmpty(roleId)) {
                            Timber.wtf("Role assignment group is missing id: %s", roleMetadata);
                        } else {
                            // Record the role ownership relationship
                            insertRoleOwnerToRoleEntry(db, group.getId(), roleId, group.getOrgId());
                        }
                    }
                }
                for (ContentValues relationValues : group.userRelationships()) {
                    db.insert("user_group", SQLiteDatabase.CONFLICT_NONE,
                            relationValues);
                }
                break;
            case "solmero:entity:account":
                //Insert to user table too
                db.insert("user", SQLiteDatabase.CONFLICT_NONE, entity.contentValues());
                break;
        }
        return newRowId;
    }

    /**
     * Stores the message's own content values; the return is the new row id, or -1 if a conflict
     * was ignored.
     */
    public static long insertMessage(SupportSQLiteDatabase db, Message message) {
        return insertMessageInDB(db, message.contentValues());
    }

    public static long insertMessageInDB(SupportSQLiteDatabase db, ContentValues contentValues) {
        // CONFLICT_IGNORE makes inserting a row that violates a constraint return -1 and leave the
        // stored message unchanged.
        return db.insert("message", SQLiteDatabase.CONFLICT_IGNORE, contentValues);
    }

    /**
     * Each message is inserted separately; an exception on one is logged and the loop continues
     * with the next. The attachment row is inserted whenever the message has an attachment, even
     * when the message insert itself was ignored as a conflict.
     */
    public static void insertMessagesDB(SupportSQLiteDatabase db, @NonNull List<Message> messages) {
        for (int i = 0, n = messages.size(); i < n; i++) {
            try {
                Message message = messages.get(i);
                insertMessageInDB(db, message.contentValues());
                if (message.getAttachment() != null) {
                    insertAttachmentInDB(db, message.attachmentContentValues());
                }
            } catch (Exception e) {
                Timber.e(e, "Exception while inserting pending messages in DB");
            }
        }
        Timber.d("MESSAGES: Inserting " + messages.size() + " messages");
    }

    public static long insertRole(SupportSQLiteDatabase db, Role role) {
        // CONFLICT_REPLACE deletes any conflicting user row and writes this role in its place.
        // insertRoleDB below instead uses CONFLICT_NONE and returns -1 for a null role without
        // touching the table.
        return db.insert("user", SQLiteDatabase.CONFLICT_REPLACE, role.contentValues());
    }

    public static long insertRoleDB(SupportSQLiteDatabase db, Role role) {
        if (role == null) {
            return -1;
        }
        return db.insert("user", SQLiteDatabase.CONFLICT_NONE, role.contentValues());
    }

    /**
     * Records that this group represents ownership of the role in the org. A row that conflicts
     * with an existing one is ignored and -1 is returned.
     */
    public static long insertRoleOwnerToRoleEntry(@NonNull final SupportSQLiteDatabase db,
                                                  @NonNull final String groupId,
                                                  @NonNull final String roleId,
                                                  @NonNull final String orgId) {
        final ContentValues contentValues = new ContentValues(3);
        contentValues.put("role_owner_group_id", groupId);
        contentValues.put("role_owner_role_id", roleId);
        contentValues.put("role_owner_org_id", orgId);
        return db.insert("role_owner_to_role",
                SQLiteDatabase.CONFLICT_IGNORE, contentValues);
    }

    public static long insertStatusInDB(SupportSQLiteDatabase db, StatusEvent statusEvent) {
        // Adds a status row with conflicts ignored. Callers that must keep read_count and
        // read_count_max in step with the status rows go through updateStatusesInDB, which inserts
        // through here and counts the new rows.
        return db.insert("group_message_status", SQLiteDatabase.CONFLICT_IGNORE, statusEvent.contentValues());
    }

    /**
     * A null user returns -1 without a query; otherwise the user's content values are inserted
     * with CONFLICT_NONE.
     */
    public static long insertUserDB(SupportSQLiteDatabase db, User user) {
        if (user == null) {
            return -1;
        }
        return db.insert("user", SQLiteDatabase.CONFLICT_NONE, user.contentValues());
    }

    /**
     * Works only for groups. For each message it builds one READ status, with the given timestamp,
     * for every id returned by getMyIdsForGroup. Example: 2 messages and ids {u1, r2} give 2
     * events per message. Calling updateStatusesInDB once per message keeps each message's read
     * counters correct for that message alone.
     */
    public static void markMessageStatusesForRolesRead(SupportSQLiteDatabase db, RosterEntry inbox, List<Message> messages, long timeStamp) {
        if (!(inbox instanceof Group)) {
            return;
        }
        final Set<String> myIds = DB.getMyIdsForGroup(db, inbox.getId(), inbox.getOrgId());
        if (myIds.isEmpty()) {
            return;
        }
        final Set<StatusEvent> statusEvents = new HashSet<>();
        for (final Message message : messages) {
            for (final String myId : myIds) {
                StatusEvent statusEvent = StatusEvent.with(message, myId, Message.Status.READ);
                statusEvent.timestamp = timeStamp;
                statusEvents.add(statusEvent);
            }
            DB.updateStatusesInDB(db, statusEvents, message.getMessageId());
            // Cleared after each message so the next message's batch does not contain the previous
            // message's events.
            statusEvents.clear();
        }
    }

    /**
     * Deletes the single membership row for this group and user and returns the number of rows
     * removed; a result of 0 is logged.
     */
    public static int removeUserFromGroupDB(SupportSQLiteDatabase db, String groupId, String userId) {
        int rowsDeleted = db.delete("user_group", "group_id=? and group_user_id=?",
                new String[]{groupId, userId});
        if (rowsDeleted == 0) {
            Timber.e("removeUserFromGroupDB  - no rows were deleted");
        }
        return rowsDeleted;
    }

    /**
     * Replaces the group's membership by deleting every existing row and then inserting the new
     * ones. The returned number adds the deleted rows to the successful inserts. Example: 3 old
     * members replaced by 4 new ones returns 7.
     */
    public static int setMembersForGroup(SupportSQLiteDatabase db, String groupId, ArrayList<ContentValues> relationshipValues) {
        // Remove any previous group members
        int deletedRows = db.delete("user_group", "group_id=?",
                new String[]{groupId});
        // Add the participants
        for (ContentValues relationshipValue : relationshipValues) {
            boolean added = db.insert("user_group", SQLiteDatabase.CONFLICT_NONE,
                    relationshipValue) >= 0;
            if (added) {
                ++deletedRows;
            }
        }
        return deletedRows;
    }

    /**
     * Returns every per-user status row of the message as a StatusEvent. The ArraySet merges
     * events that compare equal.
     */
    @NonNull
    public static Set<StatusEvent> statusEventsSetForMessage(@NonNull final SupportSQLiteDatabase db, @NonNull final String messageId) {
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("group_message_status")
                .selection("status_message_id=?", new String[]{messageId}).create());

        if (cursor != null) {
            try {
                final Set<StatusEvent> statuses = new ArraySet<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    statuses.add(new StatusEvent(cursor));
                }
                return statuses;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptySet();
    }

    /**
     * A null picture leaves avatar_url unchanged and an empty name leaves display_name unchanged.
     * The match is on roster_id alone, so the roster rows with that id in every org are updated.
     */
    public static int updateGroupNameAndAvatar(SupportSQLiteDatabase db, String groupId, String groupName, String groupPicture) {
        ContentValues newValues = new ContentValues();
        if (groupPicture != null) {
            newValues.put("avatar_url", groupPicture);
        }
        if (!TextUtils.isEmpty(groupName)) {
            newValues.put("display_name", groupName);
        }
        int rowsAffected = db.update("roster", SQLiteDatabase.CONFLICT_IGNORE, newValues,
                "roster_id=?", new String[]{groupId});
        if (rowsAffected == 0) {
            Timber.e("updateGroupNameAndAvatar - no rows were updated");
        }
        return rowsAffected;
    }

    /**
     * A null ContentValues returns 0 without running any query.
     */
    public static int updateMessage(SupportSQLiteDatabase db, String msgId, ContentValues contentValues) {
        int rowsAffected = 0;
        if (contentValues != null) {
            rowsAffected = db.update("message", SQLiteDatabase.CONFLICT_IGNORE, contentValues,
                    "message_id=?", new String[]{msgId});
        }
        return rowsAffected;

    }

    /**
     * Each of the two updates runs only when its values are non-null, and both are keyed by the
     * same message id.
     */
    public static void updateMessageAndAttachmentInDB(SupportSQLiteDatabase db, String
            msgId, ContentValues msgContentValues, ContentValues attachmentContentValues) {
        if (msgContentValues != null) {
            db.update("message", SQLiteDatabase.CONFLICT_IGNORE, msgContentValues,
                    "message_id=?", new String[]{msgId});
        }

        if (attachmentContentValues != null) {
            db.update("attachment", SQLiteDatabase.CONFLICT_IGNORE, attachmentContentValues,
                    "message_id=?", new String[]{msgId});
        }
    }

    /**
     * Applies the changes inside SQL as relative increments. Example: 2 and 1 give "UPDATE message
     * SET read_count = read_count + 2, read_count_max = read_count_max + 1 WHERE message_id = ?".
     * A negative change produces "+ -1", which SQLite evaluates as a subtraction. If both changes
     * are 0, no statement runs.
     */
    public static void updateMessageReadCountAndMaxCountInDB(SupportSQLiteDatabase db, String messageId, int readCountChange, int maxCountChange) {

        if (readCountChange == 0 && maxCountChange == 0) {
            return;
        }

        StringBuilder sqlCommand = new StringBuilder();
        //append the first part of the command
        sqlCommand.append("UPDATE ").append("message").append(" SET ")
                .append("read_count")
                .append(" = ")
                .append("read_count")
                .append(" + ")
                .append(readCountChange);
        //append the second part of the command if any
        if (maxCountChange != 0) {
            // The read_count_max clause is added only for a non-zero change. The read_count clause
            // is always emitted, as "+ 0" when only the maximum changes.
            sqlCommand.append(", ")
                    .append("read_count_max")
                    .append(" = ")
                    .append("read_count_max")
                    .append(" + ")
                    .append(maxCountChange);
        }
        //append the third part of the command, the message id is bound as an argument
        sqlCommand.append(" WHERE ")
                .append("message_id")
                .append(" = ?");

        final String sql = sqlCommand.toString();
        Timber.d("Executing command : %s", sql);
        // The integers are written straight into the SQL text, while the message id is bound as an
        // argument.
        db.execSQL(sql, new Object[]{messageId});
    }

    /**
     * Stores the enum constant's name as text; status-based queries in this class compare against
     * that same name.
     */
    public static int updateMessageStatus(@NonNull final SupportSQLiteDatabase db, @NonNull final String messageId,
                                          @NonNull final Message.Status status) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("status", status.name());
        return db.update("message", SQLiteDatabase.CONFLICT_IGNORE, contentValues,
                "message_id=?", new String[]{messageId});
    }

    /**
     * Writes status, expires_at and ttl in one update, so all three change together.
     */
    public static int updateMessageStatusAndExpire(@NonNull final SupportSQLiteDatabase db, @NonNull final Message message) {
        final ContentValues contentValues = new ContentValues();
        contentValues.put("status", message.getStatus().name());
        contentValues.put("expires_at", message.getExpiresAtTime());
        contentValues.put("ttl", message.getTtl());
        return db.update("message",
                SQLiteDatabase.CONFLICT_IGNORE,
                contentValues,
                "message_id=?", new String[]{message.getMessageId()});
    }


    /**
     * Reads the highest sort_series and then sort_number across the whole message table, not one
     * conversation. The new message gets the same series and that number plus 1. Only the fields
     * of newMessage change; nothing is written to the database. An empty table gives series 0 and
     * number 0.
     */
    public static void updateMessageWithLatestSortInfo(SupportSQLiteDatabase db, Message newMessage) {
        String orderBy = "sort_series DESC, sort_number DESC";

        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                .columns(new String[]{"sort_series", "sort_number"})
                .orderBy(orderBy).limit("1").create());
        if (cursor == null) {
            return;
        }
        if (cursor.moveToFirst()) {

            int indexSortSeries = cursor.getColumnIndex("sort_series");
            int indexSortNumber = cursor.getColumnIndex("sort_number");

            newMessage.setSortSeries(cursor.getLong(indexSortSeries));
            // Adding 1 to Long.MAX_VALUE wraps to a negative number, and that case, along with a
            // stored number below 0, is caught by the check below.
            newMessage.setSortNumber(cursor.getLong(indexSortNumber) + 1);

            // A non-positive sort number starts a new sort series instead.
            if (newMessage.getSortNumber() <= 0) {
                newMessage.setSortNumber(0);
                newMessage.setSortSeries(newMessage.getSortSeries() + 1);
            }
        } else {
            // There are no messages in the table yet. This will be the first
            newMessage.setSortSeries(0);
            newMessage.setSortNumber(0);
        }
        cursor.close();
    }

    /**
     * Goes through every OrgSetting constant and skips those missing from the map. The value is
     * cast according to which of the integer, string or boolean sets the setting belongs to; a
     * setting in none of them is saved without a value column. The row for the org and type is
     * updated, or inserted when no row matched. An exception on one setting, such as a failed
     * cast, is logged and the loop continues.
     */
    public static void updateOrInsertOrganizationSettings(final SupportSQLiteDatabase db,
                                                          final String orgId,
                                                          final Map<OrgSetting, OrganizationSetting<?>> orgSettings) {
        String strOrgSettingUpdate = "org_setting_org_id=? and org_setting_type=?";
        for (OrgSetting orgSetting : OrgSetting.values()) {
            try {
                OrganizationSetting<?> setting = orgSettings.get(orgSetting);
                if (setting == null) {
                    continue;
                }
                String type = orgSetting.name();
                ContentValues values = new ContentValues(5);
                values.put("org_setting_org_id", orgId);
                values.put("org_setting_type", type);
                if (OrganizationSettings.INTEGER_ORG_SETTINGS.contains(orgSetting)) {
                    values.put("org_setting_value",
                            (Integer) setting.getValue());
                } else if (OrganizationSettings.STRING_ORG_SETTINGS.contains(orgSetting)) {
                    values.put("org_setting_value",
                            (String) setting.getValue());
                } else if (OrganizationSettings.BOOLEAN_ORG_SETTINGS.contains(orgSetting)) {
                    values.put("org_setting_value",
                            (Boolean) setting.getValue());
                }
                values.put("org_setting_source",
                        setting.getSource());
                values.put("org_setting_locked",
                        setting.isLocked());
                // Try to update the setting
                int rowsUpdated = db.update("user_org_settings",
                        SQLiteDatabase.CONFLICT_NONE,
                        values, strOrgSettingUpdate, new String[]{ orgId, type } );
                if (rowsUpdated == 0) {
                    // The update failed, the setting likely doesn't exist and needs to be inserted
                    long insertedId = db.insert("user_org_settings",
                            SQLiteDatabase.CONFLICT_NONE, values);
                    if (insertedId == -1) {
                        Timber.e("Couldn't insert org setting");
                    }
                }
            } catch (Exception exception) {
                Timber.e(exception, "Couldn't insert org setting: %s", orgSetting.name());
            }
        }
    }

    /**
     * The organization's token is used as its org_id. Existing rows get updateContentValues, and
     * when nothing matched the full contentValues are inserted. The settings are then upserted
     * whether an update or an insert happened. A failure on one organization is logged and the
     * rest are still processed.
     */
    public static void updateOrInsertOrganizationsDB(SupportSQLiteDatabase db,
                                                     @NonNull List<Organization> organizations) {
        final String selection = "org_id=?";
        for (int i = 0, n = organizations.size(); i < n; i++) {
            try {
                Organization organization = organizations.get(i);
                int updatedRows = db.update("user_org", SQLiteDatabase.CONFLICT_NONE,
                        organization.updateContentValues(),
                        selection,
                        new String[]{organization.getToken()});
                if (updatedRows <= 0) {
                    db.insert("user_org", SQLiteDatabase.CONFLICT_NONE,
                            organization.contentValues());
                }
                updateOrInsertOrganizationSettings(db, organization.getToken(),
                        organization.getSettings());
            } catch (Exception e) {
                Timber.e(e, "Exception while updating or inserting organization value in DB");
            }
        }
    }

    /**
     * A Role is updated and inserted only if no row matched. A User goes through updateUserDB,
     * which performs its own update or insert. Other Participant types are ignored.
     */
    public static void updateOrInsertParticipant(SupportSQLiteDatabase db, @NonNull Participant participant) {
        if (participant instanceof Role) {
            // Try to update the participant
            Role role = (Role) participant;
            int rowsAffected = updateRole(db, role);
            if (rowsAffected == 0) {
                // The participant didn't exist, create it
                insertRoleDB(db, role);
            }
        } else if (participant instanceof User){
            updateUserDB(db, (User)participant);
        }
    }

    /**
     * Updates the list's roster row by id and org. When nothing matched, insertEntityInDB writes
     * the roster row only, since the list type adds no further rows there.
     */
    public static void updateOrInsertRosterDistList(SupportSQLiteDatabase db, @NonNull DistList distList) {
        int rowsAffected = db.update("roster", SQLiteDatabase.CONFLICT_NONE,
                distList.rosterEntryContentValues(),
                "roster_id=? and roster_org_id=?",
                new String[]{distList.getId(), distList.getOrgId()});
        if (rowsAffected <= 0) {
            insertEntityInDB(db, distList);
        }
    }

    /**
     * A null or empty JSON object is stored as SQL NULL; getOrgNetworkSettings reads that back as
     * an empty object. Returns the rows updated, and no row is inserted when the org is missing.
     */
    public static int updateOrgNetworkSettings(SupportSQLiteDatabase db, String orgId, @Nullable JSONObject orgNetworkSettings) {
        String value = null;
        if (orgNetworkSettings != null && orgNetworkSettings.length() > 0) {
            value = orgNetworkSettings.toString();
        }
        ContentValues values = new ContentValues(1);
        values.put("org_network_settings", value);
        return db.update("user_org", SQLiteDatabase.CONFLICT_NONE, values,
                "org_id=?", new String[]{
                        orgId
                });
    }

    /**
     * Writes each count as an absolute value on the org's user_org row. Orgs without a row are not
     * inserted.
     */
    public static void updateOrgUnreadCounts(SupportSQLiteDatabase db, Map<String, Integer> updatedOrgCounts) {
        for (Map.Entry<String, Integer> countEntry : updatedOrgCounts.entrySet()) {
            String orgId = countEntry.getKey();
            int unreadCount = countEntry.getValue();
            ContentValues values = new ContentValues();
            values.put("org_unread_count", unreadCount);
            db.update("user_org", SQLiteDatabase.CONFLICT_NONE, values,
                    "org_id=?",
                    new String[] { orgId });
        }
    }

    /**
     * Only updates an existing row. A missing row is logged and not inserted. For integer settings
     * a String value is parsed with Integer.valueOf, which throws NumberFormatException for
     * non-numeric text and is not caught here. The source and locked columns are not in the
     * values, so they keep their stored values.
     */
    public static void updateOrganizationSettingValue(final SupportSQLiteDatabase db,
                                                      final String orgId,
                                                      final OrgSetting setting,
                                                      final Object value) {
        String strOrgSettingUpdate = "org_setting_org_id=? and org_setting_type=?";
        String type = setting.name();
        ContentValues values = new ContentValues(5);
        values.put("org_setting_org_id", orgId);
        values.put("org_setting_type", type);
        if (OrganizationSettings.INTEGER_ORG_SETTINGS.contains(setting)) {
            values.put("org_setting_value",
                    value instanceof Integer ? (Integer) value : Integer.valueOf((String) value));
        } else if (OrganizationSettings.STRING_ORG_SETTINGS.contains(setting)) {
            values.put("org_setting_value",
                    (String) value);
        } else if (OrganizationSettings.BOOLEAN_ORG_SETTINGS.contains(setting)) {
            values.put("org_setting_value",
                    (Boolean) value);
        }
        // Try to update the setting
        int rowsUpdated = db.update("user_org_settings",
                SQLiteDatabase.CONFLICT_NONE,
                values, strOrgSettingUpdate, new String[]{ orgId, type } );
        if (rowsUpdated == 0) {
            Timber.e("Didn't update setting %s", type);
        }
    }

    /**
     * Updates the role's row keyed by both id and org with its update values, and returns the row
     * count so callers can fall back to an insert.
     */
    public static int updateRole(SupportSQLiteDatabase db, Role role) {
        return db.update("user",
                SQLiteDatabase.CONFLICT_NONE,
                role.updateContentValues(),
                "user_id=? and user_org_id=?",
                new String[]{role.getId(), role.getOrgId()});
    }

    /**
     * Writes ttmetadata every time, as "{}" when groupDetail or its metadata is null, so passing a
     * null groupDetail resets the stored metadata. A null avatar and an empty display name leave
     * those columns unchanged. The match is on roster_id alone.
     */
    public static int updateRoom(SupportSQLiteDatabase db, String groupId, Group groupDetail, String avatarUrl) {
        ContentValues newValues = new ContentValues();
        if (avatarUrl != null) {
            newValues.put("avatar_url", avatarUrl);
        }
        if (groupDetail != null && !TextUtils.isEmpty(groupDetail.getDisplayName())) {
            newValues.put("display_name", groupDetail.getDisplayName());
        }
        // Save the ttmetadata field (if valid)
        newValues.put("ttmetadata", groupDetail != null && groupDetail.getTTMetadata() != null ?
                groupDetail.getTTMetadata().toString() : "{}");

        int rowsAffected = db.update("roster",
                SQLiteDatabase.CONFLICT_IGNORE,
                newValues,
                "roster_id=?",
                new String[]{groupId});
        if (rowsAffected == 0) {
            Timber.e("updateGroupNameAndAvatar - no rows were updated");
        }
        return rowsAffected;
    }

    /**
     * The type string decides the path, and each cast assumes the object's class matches its type.
     * An account goes through updateUserDB, which also updates the roster rows. A group updates
     * its roster columns and replaces its membership only when the relationship list is non-empty,
     * so an empty list keeps the existing members. Any other type updates roster columns only.
     */
    public static void updateRosterEntry(final SupportSQLiteDatabase db, final RosterEntry rosterEntry) {
        switch (rosterEntry.getType()) {
            case "solmero:entity:account":
                updateUserDB(db, (User)rosterEntry);
                break;

            case "solmero:entity:group":
                updateRosterEntry(db, rosterEntry.getId(), rosterEntry.getOrgId(), rosterEntry.rosterEntryContentValues());
                ArrayList<ContentValues> participants = ((Group)rosterEntry).userRelationships();
                if (!participants.isEmpty()) {
                    setMembersForGroup(db, rosterEntry.getId(), participants);
                }
                break;

            default:
                updateRosterEntry(db, rosterEntry.getId(), rosterEntry.getOrgId(), rosterEntry.rosterEntryContentValues());
                break;
        }
    }

    /**
     * Simple function to update the last msg id in the roster column
     *
     * @param db          the database object
     * @param rosterId    roster entry id
     * @param rosterOrgId roster entry org id
     * @param msgId       id of the latest message
     */
    public static int updateRosterLastMsgId(SupportSQLiteDatabase db, String rosterId, String rosterOrgId, String msgId) {
        int rowsAffected;
        ContentValues newValues = new ContentValues();
        newValues.put("latest_message_id", msgId);
        String strClause = "roster_id=? and roster_org_id=?";
        // Matches on both roster id and org; returns 0 when the entry does not exist, since no row
        // is inserted.
        rowsAffected = db.update("roster", SQLiteDatabase.CONFLICT_IGNORE, newValues, strClause,
                new String[]{rosterId, rosterOrgId});

        Timber.d("Updating roster last msg id returned : %d", rowsAffected);

        return rowsAffected;
    }

    /**
     * For each event it looks up the stored status row by message and user. Moving from below READ
     * to READ or beyond adds 1 to the read count, and the reverse subtracts 1. A new row adds 1 to
     * the maximum, and 1 more to the read count if it is at least READ. Example: DELIVERED→READ, a
     * new READ row, and READ→READ give read +2 and max +1, applied in a single counter update.
     */
    public static void updateStatusesInDB(@NonNull final SupportSQLiteDatabase db, @NonNull Set<StatusEvent> statusEvents, @NonNull String messageId) {
        if (statusEvents == null || statusEvents.size() == 0 || messageId == null) {
            return;
        }
        int readCountChange = 0;
        int maxCountChange = 0;
        for (StatusEvent statusEvent : statusEvents) {
            Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("group_message_status")
                    .columns(new String[]{
                            "status_status"
                    })
                    .selection("status_message_id=? and status_user_id=?",
                            new String[]{statusEvent.messageId, statusEvent.userId}).create());
            // The lookup uses each event's own messageId, while the counters are applied to the
            // messageId argument, so every event in the set must belong to that message.
            if (cursor.moveToFirst()) {
                int indexStatus = cursor.getColumnIndexOrThrow("status_status");
                final String statusString = cursor.getString(indexStatus);
                // valueOf requires the stored text to be an exact enum name; any other text throws
                // IllegalArgumentException.
                final Message.Status currentStatus = Message.Status.valueOf(statusString);
                if (!currentStatus.isAtLeast(Message.Status.READ) && statusEvent.status.isAtLeast(Message.Status.READ)) {
                    ++readCountChange;
                } else if (currentStatus.isAtLeast(Message.Status.READ) && !statusEvent.status.isAtLeast(Message.Status.READ)) {
                    --readCountChange;
                }
                db.update("group_message_status", SQLiteDatabase.CONFLICT_NONE,
                        statusEvent.updateContentValues(),
                        "status_message_id=? and status_user_id=?",
                        new String[]{statusEvent.messageId, statusEvent.userId});
            } else {
                DB.insertStatusInDB(db, statusEvent);
                ++maxCountChange;
                if (statusEvent.status.isAtLeast(Message.Status.READ)) {
                    ++readCountChange;
                }
            }
            cursor.close();
        }

        DB.updateMessageReadCountAndMaxCountInDB(db, messageId, readCountChange, maxCountChange);
    }

    /**
     * First writes the common fields to the user's rows in every org (matched on user_id alone),
     * then the org-specific fields to this org's row. If that row is missing, the user is
     * inserted. Finally the roster rows with this user id are refreshed in every org.
     */
    public static void updateUserDB(SupportSQLiteDatabase db, User user) {
        if (user == null) {
            Timber.e("Cannot update a null user into DB");
            return;
        }
        //First update the common fields
        db.update("user",
                SQLiteDatabase.CONFLICT_NONE,
                user.commonContentValues(),
                "user_id=?",
                new String[]{user.getId()});

        //Now Update orgId specific content
        int rowsAffected = db.update("user", SQLiteDatabase.CONFLICT_NONE,
                user.orgContentValues(),
                "user_id=? and user_org_id=?",
                new String[]{user.getId(), user.getOrgId()});
        if (rowsAffected == 0) {
            insertUserDB(db, user);
        }
        //Update RosterEntry
        db.update("roster",
                SQLiteDatabase.CONFLICT_IGNORE,
                user.rosterEntryUpdateContentValues(),
                "roster_id=?",
                new String[]{user.getId()});
    }

    /**
     * Converts each stored status_timestamp string to epoch milliseconds with
     * Util.messageTimeInMillis, keyed by message and user. Rows with a null or unparsable
     * timestamp get no update and are not counted.
     */
    public static int upgradeGroupMessageStatusTableWithMillisTimestamp(SupportSQLiteDatabase db) {
        int totalRows = 0;
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("group_message_status")
                .columns(new String[]{
                        "status_message_id",
                        "status_user_id",
                        "status_timestamp"
                })
                .create());
        if (cursor != null) {
            try {
                int indexMessageId = cursor.getColumnIndex("status_message_id");
                int indexUserId = cursor.getColumnIndex("status_user_id");
                int indexTimestamp = cursor.getColumnIndex("status_timestamp");
                while (cursor.moveToNext()) {
                    String messageId = cursor.getString(indexMessageId);
                    String userId = cursor.getString(indexUserId);
                    ContentValues contentValues = new ContentValues(1);

                    final String timeStamp = cursor.getString(indexTimestamp);
                    if (timeStamp != null) {
                        try {
                            long millisArrivedAt = Util.messageTimeInMillis(timeStamp);
                            contentValues.put("status_timestamp", millisArrivedAt);
                        } catch (ParseException e) {
                            Timber.e(e, "Couldn't calculate new time stamp");
                        }
                    }
                    if (contentValues.size() > 0) {
                        int numRows = db.update("group_message_status", SQLiteDatabase.CONFLICT_NONE,
                                contentValues,
                                "status_message_id=? and status_user_id=?",
                                new String[]{messageId, userId});
                        totalRows += numRows;
                    }
                }
            } finally {
                cursor.close();
            }
        }
        Timber.d("upgradeGroupMessageStatusTableWithMillisTimestamp: Rows updated: %d", totalRows);
        return totalRows;
    }

    /**
     * Converts created_time, expires_at and original_timestamp separately, so one bad value does
     * not stop the others from being converted. Each row is updated by its _id and the changed row
     * counts are summed.
     */
    public static int upgradeMessageTableWithMillisTimestamp(SupportSQLiteDatabase db) {
        int totalRows = 0;
        Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                .columns(new String[]{
                        "_id",
                        "created_time",
                        "expires_at",
                        "original_timestamp"
                })
                .create());
        if (cursor != null) {
            try {
                int indexMessageId = cursor.getColumnIndex("_id");
                int indexCreatedAt = cursor.getColumnIndex("created_time");
                int indexExpiredAt = cursor.getColumnIndex("expires_at");
                int indexOriginalTimestamp = cursor.getColumnIndex("original_timestamp");
                while (cursor.moveToNext()) {
                    ContentValues contentValues = new ContentValues(3);
                    long messageId = cursor.getLong(indexMessageId);
                    final String creationTime = cursor.getString(indexCreatedAt);
                    if (creationTime != null) {
                        try {
                            long millisCreationTime = Util.messageTimeInMillis(creationTime);
                            contentValues.put("created_time", millisCreationTime);
                        } catch (ParseException e) {
                            Timber.e(e, "Couldn't calculate new created time");
                        }
                    }
                    final String expirationTime = cursor.getString(indexExpiredAt);
                    if (expirationTime != null) {
                        try {
                            long expiresAt = Util.messageTimeInMillis(expirationTime);
                            contentValues.put("expires_at", expiresAt);
                        } catch (ParseException e) {
                            Timber.e(e, "Couldn't calculate new expire time");
                        }
                    }
                    final String originalTimestamp = cursor.getString(indexOriginalTimestamp);
                    if (originalTimestamp != null) {
                        try {
                            long originalTimestampMillis = Util.messageTimeInMillis(originalTimestamp);
                            contentValues.put("original_timestamp", originalTimestampMillis);
                        } catch (ParseException e) {
                            Timber.e(e, "Couldn't calculate new original timestamp time");
                        }
                    }
                    int numRows = db.update("message", SQLiteDatabase.CONFLICT_IGNORE,
                            contentValues,
                            "_id=?",
                            new String[]{String.valueOf(messageId)});
                    totalRows += numRows;
                }
            } finally {
                cursor.close();
            }
        }
        Timber.d("upgradeMessageTableWithMillisTimestamp: Rows updated: %d", totalRows);
        return totalRows;
    }

    /**
     * Inserts the message with conflicts ignored and then sets the roster entry's
     * latest_message_id to the message id even when the insert was ignored. Returns the number of
     * roster rows updated, not the insert's row id.
     */
    public static int insertMessageInDB(final SupportSQLiteDatabase db, final Message message,
                                        final String rosterId, final String rosterOrgId) {
        insertMessage(db, message);

        ContentValues contentValues = new ContentValues();
        contentValues.put("latest_message_id", message.getId());
        String strClause = "roster_id=? and roster_org_id=?";
        int rowsAffected = db.update("roster", SQLiteDatabase.CONFLICT_IGNORE, contentValues, strClause,
                new String[]{rosterId, rosterOrgId});

        return rowsAffected;
    }

    @Nullable
    public static Message fetchMessage(@NonNull final SupportSQLiteDatabase db, final String messageId) {
        // Same lookup as the overload without a handle, but uses the database supplied by the
        // caller.
        return DBDaoUtils.INSTANCE.getMessage(db, messageId);
    }

    /**
     * Builds the entry from the first roster row that matches both id and org. An empty result
     * gives null, and a conversion exception is logged and also gives null.
     */
    @Nullable
    public static RosterEntry fetchRosterEntry(@NonNull final SupportSQLiteDatabase db, final String rosterEntryId,
                                               final String rosterEntryOrgId) {
        RosterEntry rosterEntry = null;
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("roster")
                .selection("roster_id=? and roster_org_id=?",
                        new String[]{rosterEntryId, rosterEntryOrgId}).create());
        try {
            if (cursor == null || cursor.getCount() == 0) {
                return null;
            }
            cursor.moveToFirst();
            rosterEntry = RosterEntry.fromCursor(cursor);
        } catch (final Exception exception) {
            Timber.e(exception, "fetchRosterEntry");
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return rosterEntry;
    }

    /**
     * Updates only the columns present in contentValues on the row that matches both id and org,
     * with conflicts ignored; returns the row count.
     */
    public static int updateRosterEntry(SupportSQLiteDatabase db, String rosterId, String rosterOrgId, ContentValues contentValues) {
        int rowsAffected;
        String strClause = "roster_id=? and roster_org_id=?";
        rowsAffected = db.update("roster", SQLiteDatabase.CONFLICT_IGNORE, contentValues, strClause,
                new String[]{rosterId, rosterOrgId});
        return rowsAffected;
    }

    /**
     * Takes the opted-in role ids for the org from TT's role manager and hands them to the
     * four-argument overload.
     */
    public static Set<String> getMyIdsForGroup(final SupportSQLiteDatabase db, final String rosterEntryId,
                                               final String rosterEntryOrgId) {
        return getMyIdsForGroup(db, rosterEntryId, rosterEntryOrgId,
                TT.getInstance().getRoleManager().getOptedIntoRoleIdsSet(rosterEntryOrgId));
    }

    /**
     * A null status removes the status filter, so alert messages in every status are returned.
     */
    @NonNull
    public static List<Message> getNurseCallMessages(SupportSQLiteDatabase db, String orgId) {
        return getNurseCallMessages(db, orgId, null);
    }

    @NonNull
    public static List<Message> getUnreadPriorityMessagesReceived(SupportSQLiteDatabase db,
                                                                  String targetUserId, String targetUserOrg,
                                                                  boolean group) {

        // Chooses the column that identifies the conversation. For a group it is recipient_id with
        // is_group "1"; for a one-to-one conversation it is sender_id with is_group "0". Example:
        // targetUserId u5 with group false returns delivered priority messages that u5 sent. The
        // current user's own messages are excluded both in SQL and through isMine.
        final String MSGS_FOR_DISPLAY_NAME_LIKE = "sender_org_id=? " +
                "and recipient_org_id=? and priority= 1 and status=? " +
                "and sender_id!=? and is_group=? " +
                "and " + (group ? "recipient_id" : "sender_id") +"=?";
        final Cursor cursor = db.query(SupportSQLiteQueryBuilder.builder("message")
                .selection(MSGS_FOR_DISPLAY_NAME_LIKE,
                        new String[]{targetUserOrg, targetUserOrg,
                                Message.Status.DELIVERED.name(),
                                TT.getInstance().getAccountManager().getUserId(),
                                group ? "1" : "0", targetUserId})
                .create());
        if (cursor != null) {
            try {
                List<Message> messages = new ArrayList<>(cursor.getCount());
                while (cursor.moveToNext()) {
                    try {
                        Message message = Messages.INSTANCE.fromCursor(cursor);
                        // Make sure this is not my message
                        if (!message.isMine()) {
                            messages.add(message);
                        }
                    } catch (Exception e) {
                        Timber.e(e, "getUnreadPriorityMessagesReceived");
                    }
                }
                return messages;
            } finally {
                cursor.close();
            }
        }
        return Collections.emptyList();
    }
}
