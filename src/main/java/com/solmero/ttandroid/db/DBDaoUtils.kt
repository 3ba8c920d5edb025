package com.solmero.ttandroid.db

import android.content.ContentValues
import android.database.sqlite.SQLiteDatabase
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.ttandroid.Entity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Messages
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.message.MessageParse
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.org.OrganizationNetworkPreferences
import com.solmero.ttandroid.provider.DBQueries
import org.json.JSONArray
import org.json.JSONObject
import timber.log.Timber

/**
 * Reads and writes of the SDK database that callers in Java and Kotlin share. Every method takes
 * the database, so the caller decides the transaction.
 */
object DBDaoUtils {

    private const val SELECT_MESSAGE = "select message.*, attachment.attachment_path, attachment.attachment_size, " +
            "attachment.attachment_type from message left outer join attachment on attachment.message_id = " +
            "message.message_id where message.message_id = ? limit 1"

    /**
     * The stored message with its attachment columns, or null when there is none.
     */
    @JvmStatic
    fun getMessage(db: SupportSQLiteDatabase, messageId: String): Message? =
        db.query(SELECT_MESSAGE, arrayOf(messageId)).use { cursor ->
            if (cursor.moveToFirst()) Messages.fromCursor(cursor) else null
        }

    /**
     * The stored group with its latest message and its member ids, or null when there is none.
     */
    @JvmStatic
    fun getGroup(db: SupportSQLiteDatabase, groupId: String): Group? {
        val group = db.query(DBQueries.GET_SINGLE_GROUP_ALL_INFO, arrayOf(groupId)).use { cursor ->
            if (cursor.moveToFirst()) RosterEntry.fromCursor(cursor) as? Group else null
        } ?: return null
        group.setMemberSet(getGroupMemberIds(db, groupId))
        return group
    }

    @JvmStatic
    fun getGroupMemberIds(db: SupportSQLiteDatabase, groupId: String): Set<String> =
        db.query("select group_user_id from user_group where group_id = ?", arrayOf(groupId)).use { cursor ->
            val ids = LinkedHashSet<String>()
            while (cursor.moveToNext()) {
                cursor.getString(0)?.let { ids.add(it) }
            }
            ids
        }

    @JvmStatic
    fun getRosterEntryUnreadCount(db: SupportSQLiteDatabase, rosterId: String, rosterOrgId: String): Int =
        db.query("select unread_count from roster where roster_id = ? and roster_org_id = ?",
                arrayOf(rosterId, rosterOrgId)).use { cursor ->
            if (cursor.moveToFirst()) cursor.getInt(0) else 0
        }

    /**
     * Lowers the entry's unread count by count, never below 0.
     */
    @JvmStatic
    fun decrementRosterEntryUnreadCount(db: SupportSQLiteDatabase, rosterId: String, rosterOrgId: String, count: Int) {
        db.execSQL("update roster set unread_count = max(0, unread_count - ?) where roster_id = ? and roster_org_id = ?",
                arrayOf<Any>(count, rosterId, rosterOrgId))
    }

    /**
     * Lowers the organization's unread count by count, never below 0.
     */
    @JvmStatic
    fun decrementOrgUnreadCount(db: SupportSQLiteDatabase, orgId: String, count: Int) {
        db.execSQL("update user_org set org_unread_count = max(0, org_unread_count - ?) where org_id = ?",
                arrayOf<Any>(count, orgId))
    }

    /**
     * Deletes the organization with its settings and preferences.
     */
    @JvmStatic
    fun deleteOrg(db: SupportSQLiteDatabase, orgId: String) {
        db.delete("user_org_settings", "org_setting_org_id = ?", arrayOf(orgId))
        db.delete("user_org_preferences", "org_preference_org_id = ?", arrayOf(orgId))
        db.delete("user_org", "org_id = ?", arrayOf(orgId))
    }

    /**
     * Stores the value as text (a JSONArray as its JSON text); null stores NULL.
     */
    @JvmStatic
    fun replaceOrgNetworkPreference(db: SupportSQLiteDatabase, orgId: String, type: OrganizationNetworkPreferences.Type, value: Any?) {
        db.delete("user_org_preferences", "org_preference_org_id = ? and org_preference_network = ? and org_preference_type = ?",
                arrayOf(orgId, type.network, type.key))
        val values = ContentValues()
        values.put("org_preference_org_id", orgId)
        values.put("org_preference_network", type.network)
        values.put("org_preference_type", type.key)
        values.put("org_preference_value", value?.toString())
        db.insert("user_org_preferences", SQLiteDatabase.CONFLICT_REPLACE, values)
    }

    /**
     * The stored value in the form of the type's value type, or null when none is stored.
     */
    @JvmStatic
    fun getOrgNetworkPreference(db: SupportSQLiteDatabase, orgId: String, type: OrganizationNetworkPreferences.Type): Any? {
        val text = db.query("select org_preference_value from user_org_preferences where org_preference_org_id = ? " +
                "and org_preference_network = ? and org_preference_type = ?", arrayOf(orgId, type.network, type.key)).use { cursor ->
            if (cursor.moveToFirst() && !cursor.isNull(0)) cursor.getString(0) else null
        } ?: return null
        return when (type.valueType) {
            OrganizationNetworkPreferences.ValueType.Int -> text.toIntOrNull()
            OrganizationNetworkPreferences.ValueType.String -> text
            OrganizationNetworkPreferences.ValueType.JSONArray -> JSONArray(text)
        }
    }

    /**
     * Replaces the granted roles of an organization, or of the product when orgId is null.
     */
    @JvmStatic
    fun replaceAccountRole(db: SupportSQLiteDatabase, orgId: String?, roles: JSONArray) {
        if (orgId == null) {
            db.delete("account_roles", "account_roles_org_id is null", null)
        } else {
            db.delete("account_roles", "account_roles_org_id = ?", arrayOf(orgId))
        }
        val values = ContentValues()
        values.put("account_roles_org_id", orgId)
        values.put("account_roles_granted_roles", roles.toString())
        db.insert("account_roles", SQLiteDatabase.CONFLICT_NONE, values)
    }

    /**
     * Granted roles keyed by organization id; product roles are under the null key.
     */
    @JvmStatic
    fun getAllAccountRoles(db: SupportSQLiteDatabase): Map<String?, JSONArray> =
        db.query("select account_roles_org_id, account_roles_granted_roles from account_roles").use { cursor ->
            val roles = LinkedHashMap<String?, JSONArray>()
            while (cursor.moveToNext()) {
                val orgId = if (cursor.isNull(0)) null else cursor.getString(0)
                roles[orgId] = JSONArray(cursor.getString(1))
            }
            roles
        }

    /**
     * Inserts the entries that are not stored yet, with their users, members and role links.
     */
    @JvmStatic
    fun insertRoster(db: SupportSQLiteDatabase, entries: Collection<Entity>) {
        for (entry in entries) {
            try {
                DB.insertEntityInDB(db, entry)
            } catch (e: Exception) {
                Timber.e(e, "insertRoster %s", entry.id)
            }
        }
    }

    @JvmStatic
    fun insertOrganizations(db: SupportSQLiteDatabase, organizations: List<Organization>) {
        DB.updateOrInsertOrganizationsDB(db, organizations)
    }

    /**
     * Users and groups (with role groups unless hideRoles) this user wrote to most in the last two
     * weeks in the organization, at most limit of them.
     */
    @JvmStatic
    fun getSuggestedRosterEntries(db: SupportSQLiteDatabase, orgId: String, hideRoles: Boolean, limit: Int): List<RosterEntry> {
        val myUserId = TT.getInstance().accountManager.userId ?: return emptyList()
        val query = if (hideRoles) DBQueries.SUGGESTED_MEMBERS_WITHOUT_ROLES else DBQueries.SUGGESTED_MEMBERS_WITH_ROLES
        return db.query(query, arrayOf<Any>(myUserId, orgId, System.currentTimeMillis(), orgId, limit)).use { cursor ->
            val entries = ArrayList<RosterEntry>()
            while (cursor.moveToNext()) {
                try {
                    entries.add(RosterEntry.fromCursor(cursor))
                } catch (e: Exception) {
                    Timber.e(e, "getSuggestedRosterEntries")
                }
            }
            entries
        }
    }

    /**
     * Fills msg_roster_id and msg_roster_org_id of stored messages: a group message belongs to its
     * group, a message this user sent to its recipient, any other to its sender.
     */
    @JvmStatic
    fun upgrade_addMessageRosterId(db: SupportSQLiteDatabase, myUserId: String?) {
        db.execSQL("update message set msg_roster_id = case when is_group = 1 or sender_id = ? then recipient_id " +
                "else sender_id end, msg_roster_org_id = recipient_org_id", arrayOf<Any?>(myUserId ?: ""))
    }

    /**
     * Gives stored bang messages the bang time to live and the matching expiry.
     */
    @JvmStatic
    fun upgrade_addBangTTL(db: SupportSQLiteDatabase) {
        db.execSQL("update message set ttl = ?, expires_at = created_time + ? where message_type = ?",
                arrayOf<Any>(MessageParse.BANG_TTL, MessageParse.BANG_TTL * 60000, Message.MESSAGE_TYPE_BANG))
    }
}
