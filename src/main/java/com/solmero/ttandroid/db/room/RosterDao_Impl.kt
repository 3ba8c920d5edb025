/*
 * Implements the roster data-access interface over a Room database. It runs hand-bound SQL on a
 * pooled SQLite connection to read the roster and user_group tables, add and remove group members,
 * and clear mute times in bulk. Each public method hands its work to performBlocking or
 * performSuspending, which lend a connection with the given read-only and transaction flags. Each
 * block then prepares one statement, binds arguments by position from 1, steps through rows and
 * maps columns into entities. The three RosterWithMessage methods read their roster rows twice: a
 * first pass gathers latest_message_id keys, the private fetch helpers fill keyed maps with
 * message, attachment and status rows, and a second pass after reset joins them in memory.
 */
package com.solmero.ttandroid.db.room

import androidx.collection.ArrayMap
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndex
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.getTotalChangedRows
import androidx.room.util.performBlocking
import androidx.room.util.performSuspending
import androidx.room.util.recursiveFetchArrayMap
import androidx.sqlite.SQLiteConnection
import androidx.sqlite.SQLiteStatement
import com.solmero.ttandroid.db.room.entity.Attachment
import com.solmero.ttandroid.db.room.entity.GroupMessageStatus
import com.solmero.ttandroid.db.room.entity.GroupUser
import com.solmero.ttandroid.db.room.entity.Message
import com.solmero.ttandroid.db.room.entity.Roster
import com.solmero.ttandroid.db.room.entity.query.RosterIdPair
import com.solmero.ttandroid.db.room.entity.query.RosterWithMessage
import kotlin.reflect.KClass

/**
 * Holds no per-call state beyond its two constructor-built fields, so one instance can serve many
 * callers. Each call borrows a connection from the database for the length of its block instead of
 * keeping one open.
 */
@Suppress("UNCHECKED_CAST")
public class RosterDao_Impl(
  __db: RoomDatabase,
) : RosterDao {
  /**
   * Database whose connection pool every method borrows from through performBlocking or
   * performSuspending; it is assigned once in init and never replaced.
   */
  private val __db: RoomDatabase

  /**
   * Insert helper for user_group rows, built once so that addGroupMember only binds values per
   * call. Because of its OR IGNORE clause, a row that breaks a uniqueness or other constraint is
   * skipped without raising an error.
   */
  private val __insertAdapterOfGroupUser: EntityInsertAdapter<GroupUser>

  /**
   * The fields are set here rather than inline because the constructor parameter shares the
   * field's name, so the copy needs an explicit this.
   */
  init {
    this.__db = __db
    this.__insertAdapterOfGroupUser = object : EntityInsertAdapter<GroupUser>() {
      // The column order in this text fixes the bind positions used in bind below: 1 is _id, 2 is
      // group_id, 3 is group_user_id.
      protected override fun createQuery(): String =
          "INSERT OR IGNORE INTO `user_group` (`_id`,`group_id`,`group_user_id`) VALUES (?,?,?)"

      // A null id is bound as SQL NULL, which leaves the stored _id to the table's own key rules.
      // For example, an entity with id null, groupId "g1" and userId "u1" binds NULL, "g1" and
      // "u1" in that order.
      protected override fun bind(statement: SQLiteStatement, entity: GroupUser) {
        val _tmpId: Int? = entity.id
        if (_tmpId == null) {
          statement.bindNull(1)
        } else {
          statement.bindLong(1, _tmpId.toLong())
        }
        statement.bindText(2, entity.groupId)
        statement.bindText(3, entity.userId)
      }
    }
  }

  /**
   * Writes one membership row with read-only false and transaction true, then returns the id that
   * the adapter reports for the insert. Because the insert text uses OR IGNORE, a membership that
   * would break a constraint, such as a duplicate, is not written again and does not throw.
   */
  public override suspend fun addGroupMember(groupUser: GroupUser): Long = performSuspending(__db,
      false, true) { _connection ->
    val _result: Long = __insertAdapterOfGroupUser.insertAndReturnId(_connection, groupUser)
    _result
  }

  /**
   * Looks up one roster row by roster_id and type. Returns null when nothing matches. With LIMIT
   * 1, if several rows match, whichever row SQLite yields first is used. The flags run the query
   * read-only and outside a transaction.
   */
  public override fun getGroup(rosterId: String, entityType: String): Roster? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM roster WHERE roster_id = ? AND type = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rosterId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      // Positions are found by name because the order of columns in SELECT * depends on the table
      // definition. A missing column throws here, before any row is read, instead of mapping the
      // wrong data.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: Roster?
      if (_stmt.step()) {
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        // Only nullable entity fields get an isNull check first, so that SQL NULL becomes Kotlin
        // null. Non-null fields such as roster_id, display_name and type are read directly with
        // getText.
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        // unread_count and mute_expires_at have no null check, so both are always read as numbers.
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        // The arguments follow the entity's parameter order, not the column order; the named index
        // variables keep the two aligned whatever the table layout.
        _result = Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns every user id in the group in the order SQLite yields them, or an empty list for an
   * unknown group. Index 0 is correct because the query selects only group_user_id.
   */
  public override fun getGroupMemberIds(groupId: String): List<String> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT group_user_id FROM user_group WHERE group_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      val _result: MutableList<String> = mutableListOf()
      while (_stmt.step()) {
        val _item: String
        _item = _stmt.getText(0)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Builds inbox rows for one organization: each roster paired with its latest message, that
   * message's attachment and its list of group statuses. Both flags are true, so the roster query
   * and the three relation queries run in one read transaction. That way the second pass over the
   * same statement sees the same rows whose keys the first pass collected.
   */
  public override fun getInboxEntries(orgId: String): List<RosterWithMessage> =
      performBlocking(__db, true, true) { _connection ->
    val _sql: String =
        """
        |
        |        SELECT * FROM roster
        |        WHERE roster_org_id = ?
        |    
        """
        .trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, orgId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      // These maps are keyed by latest_message_id. Values start as null, or as an empty list for
      // statuses, and the fetch helpers fill them in. A key that finds no related row keeps its
      // placeholder.
      val _collectionMessage: ArrayMap<String, Message?> = ArrayMap()
      val _collectionAttachments: ArrayMap<String, Attachment?> = ArrayMap()
      val _collectionGetStatus: ArrayMap<String, MutableList<GroupMessageStatus>> = ArrayMap()
      // The first pass only collects keys. ArrayMap keys are unique, so rosters that share a
      // latest message cause a single fetch. For example, rows whose latest ids are "a", "a" and
      // null leave each map holding only the key "a".
      while (_stmt.step()) {
        val _key: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _key = null
        } else {
          _key = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        if (_key != null) {
          // Putting null registers the key; the message and attachment helpers later replace the
          // null with the loaded row, if one exists.
          _collectionMessage.put(_key, null)
          _collectionAttachments.put(_key, null)
          // The containsKey check avoids replacing a list already stored for a repeated key. The
          // two single-value maps can simply write null over null.
          if (!_collectionGetStatus.containsKey(_key)) {
            _collectionGetStatus.put(_key, mutableListOf())
          }
        }
      }
      // Rewinds the statement to before its first row so the second loop re-runs the same query.
      // The bound orgId stays in place, because an SQLite reset keeps parameter bindings.
      _stmt.reset()
      // All three loads must finish before the second pass, which only reads the maps. Their order
      // among themselves does not matter, because each fills its own map.
      __fetchRelationshipmessageAscommSolmeroTtandroidDbRoomEntityMessage(_connection,
          _collectionMessage)
      __fetchRelationshipattachmentAscommSolmeroTtandroidDbRoomEntityAttachment(_connection,
          _collectionAttachments)
      __fetchRelationshipgroupMessageStatusAscommSolmeroTtandroidDbRoomEntityGroupMessageStatus(_connection,
          _collectionGetStatus)
      // If the org has no rosters, the helpers above return at once on their empty maps and this
      // list is returned empty.
      val _result: MutableList<RosterWithMessage> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _item_1: RosterWithMessage
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        // The key is read again from the current row for each relation. A null latest_message_id
        // yields a null message, a null attachment and an empty status list.
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpMessage: Message?
        _tmpMessage = if (_tmpKey_1 != null) _collectionMessage.get(_tmpKey_1) else null
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpAttachments: Attachment? = if (_tmpKey_2 != null)
            _collectionAttachments.get(_tmpKey_2) else null
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpGetStatus: List<GroupMessageStatus>
        // getValue would throw for an absent key, but every non-null key on these rows was added
        // with an empty list during the first pass. Rosters that share a latest message receive
        // the same list instance.
        _tmpGetStatus = if (_tmpKey_3 != null) _collectionGetStatus.getValue(_tmpKey_3) else
            mutableListOf()
        _item_1 =
            RosterWithMessage(_item,_tmpMessage,_tmpAttachments,_tmpGetStatus)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Lists rosters whose mute_expires_at is anything other than 0. Only 0 counts as unmuted here;
   * no time comparison is made, so any non-zero value is returned. Columns 0 and 1 follow the
   * SELECT order: roster_id, then roster_org_id.
   */
  public override fun getMutedConversationIds(): List<RosterIdPair> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT roster_id, roster_org_id FROM roster WHERE mute_expires_at != 0"
    _connection.prepare(_sql).use { _stmt ->
      val _result: MutableList<RosterIdPair> = mutableListOf()
      while (_stmt.step()) {
        val _item: RosterIdPair
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(0)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(1)
        _item = RosterIdPair(_tmpRosterId,_tmpRosterOrgId)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Suspending lookup of a roster's org by roster_id alone, ignoring type. It returns null both
   * when no row matches and when the matched column is NULL. With LIMIT 1, a roster_id stored
   * under several orgs yields whichever row SQLite reads first.
   */
  public override suspend fun getOrgIdForGroupId(rosterId: String): String? =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String = "SELECT roster_org_id FROM roster WHERE roster_id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rosterId)
      val _result: String?
      if (_stmt.step()) {
        val _tmp: String?
        if (_stmt.isNull(0)) {
          _tmp = null
        } else {
          _tmp = _stmt.getText(0)
        }
        _result = _tmp
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns rosters whose roster_id appears as role_owner_group_id for the given org in
   * role_owner_to_role. The IN subquery returns each roster row at most once, even when several
   * role rows name it. The roster's own roster_org_id must be the same org.
   */
  public override fun getRoleAssignmentGroups(orgId: String): List<Roster> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM roster WHERE roster_id IN (SELECT role_owner_group_id FROM role_owner_to_role WHERE role_owner_org_id = ?) AND roster_org_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, orgId)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: MutableList<Roster> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Counts roster rows in one org; COUNT(_id) skips rows whose _id is NULL. An aggregate always
   * yields exactly one row, so the 0 branch is reached only if step() unexpectedly finds none.
   */
  public override fun getRosterCountByOrgId(orgId: String): Int =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT COUNT(_id) FROM roster WHERE roster_org_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, orgId)
      val _result: Int
      if (_stmt.step()) {
        _result = _stmt.getLong(0).toInt()
      } else {
        _result = 0
      }
      _result
    }
  }

  /**
   * Returns all rosters of one type in one org as full entities. There is no ORDER BY, so row
   * order is whatever SQLite yields. An empty list means no match.
   */
  public override fun getRosterEntries(orgId: String, entityType: String): List<Roster> =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM roster WHERE roster_org_id = ? AND type = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, orgId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: MutableList<Roster> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Exact lookup by roster id and org, for any type; returns null when absent. LIMIT 1 keeps just
   * the first row if more than one matches.
   */
  public override fun getRosterEntry(rosterId: String, orgId: String): Roster? =
      performBlocking(__db, true, false) { _connection ->
    val _sql: String = "SELECT * FROM roster WHERE roster_id = ? AND roster_org_id = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rosterId)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: Roster?
      if (_stmt.step()) {
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _result = Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Same as the two-key overload, but the type must also match, so a roster stored under a
   * different type returns null.
   */
  public override fun getRosterEntry(
    rosterId: String,
    orgId: String,
    entityType: String,
  ): Roster? = performBlocking(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM roster WHERE roster_id = ? AND roster_org_id = ? AND type = ? LIMIT 1"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rosterId)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
      _argIndex = 3
      _stmt.bindText(_argIndex, entityType)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: Roster?
      if (_stmt.step()) {
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _result = Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Single-roster form of getInboxEntries. It uses the same two-pass keyed load inside a read
   * transaction, so the relation maps hold at most one key. With no matching roster, the first
   * loop runs zero times, the helpers return at once on empty maps, and the result is null.
   */
  public override fun getRosterEntryWithMessage(rosterId: String, orgId: String): RosterWithMessage?
      = performBlocking(__db, true, true) { _connection ->
    val _sql: String =
        """
        |
        |        SELECT * FROM roster
        |        WHERE roster_id = ? AND roster_org_id = ?
        |        LIMIT 1
        |    
        """
        .trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rosterId)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _collectionMessage: ArrayMap<String, Message?> = ArrayMap()
      val _collectionAttachments: ArrayMap<String, Attachment?> = ArrayMap()
      val _collectionGetStatus: ArrayMap<String, MutableList<GroupMessageStatus>> = ArrayMap()
      // Because of LIMIT 1, this loop runs at most once. It only gathers the key; the row itself
      // is decoded after the reset below.
      while (_stmt.step()) {
        val _key: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _key = null
        } else {
          _key = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        if (_key != null) {
          _collectionMessage.put(_key, null)
          _collectionAttachments.put(_key, null)
          if (!_collectionGetStatus.containsKey(_key)) {
            _collectionGetStatus.put(_key, mutableListOf())
          }
        }
      }
      // Without this reset, the step() below would return false, since the cursor has already
      // moved past the only row, and the method would always return null.
      _stmt.reset()
      __fetchRelationshipmessageAscommSolmeroTtandroidDbRoomEntityMessage(_connection,
          _collectionMessage)
      __fetchRelationshipattachmentAscommSolmeroTtandroidDbRoomEntityAttachment(_connection,
          _collectionAttachments)
      __fetchRelationshipgroupMessageStatusAscommSolmeroTtandroidDbRoomEntityGroupMessageStatus(_connection,
          _collectionGetStatus)
      val _result: RosterWithMessage?
      if (_stmt.step()) {
        val _item: Roster
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpMessage: Message?
        _tmpMessage = if (_tmpKey_1 != null) _collectionMessage.get(_tmpKey_1) else null
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpAttachments: Attachment? = if (_tmpKey_2 != null)
            _collectionAttachments.get(_tmpKey_2) else null
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpGetStatus: List<GroupMessageStatus>
        _tmpGetStatus = if (_tmpKey_3 != null) _collectionGetStatus.getValue(_tmpKey_3) else
            mutableListOf()
        _result =
            RosterWithMessage(_item,_tmpMessage,_tmpAttachments,_tmpGetStatus)
      } else {
        _result = null
      }
      _result
    }
  }

  /**
   * Returns rosters of one org and type whose ttmetadata matches both LIKE patterns; callers
   * supply any % or _ wildcards. A NULL ttmetadata never satisfies LIKE, so such rows are left
   * out. For example, the patterns %a% and %b% keep metadata containing both a and b in either
   * order. SQLite's LIKE ignores ASCII case by default.
   */
  public override fun getRostersMatchingMetadata(
    orgId: String,
    entityType: String,
    like1: String,
    like2: String,
  ): List<Roster> = performBlocking(__db, true, false) { _connection ->
    val _sql: String =
        """
        |
        |        SELECT * FROM roster
        |        WHERE roster_org_id = ?
        |        AND type = ?
        |        AND ttmetadata LIKE ?
        |        AND ttmetadata LIKE ?
        |    
        """
        .trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, orgId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      _argIndex = 3
      _stmt.bindText(_argIndex, like1)
      _argIndex = 4
      _stmt.bindText(_argIndex, like2)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: MutableList<Roster> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Works like getRostersMatchingMetadata with a single pattern. Each roster also gets its latest
   * message, attachment and status list through the same two-pass keyed load as getInboxEntries,
   * so the whole read runs in one read transaction.
   */
  public override fun getRostersWithMessage(
    orgId: String,
    entityType: String,
    ttMetadataLike: String,
  ): List<RosterWithMessage> = performBlocking(__db, true, true) { _connection ->
    val _sql: String =
        """
        |
        |        SELECT * FROM roster
        |        WHERE roster_org_id = ?
        |        AND type = ?
        |        AND ttmetadata LIKE ?
        |    
        """
        .trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, orgId)
      _argIndex = 2
      _stmt.bindText(_argIndex, entityType)
      _argIndex = 3
      _stmt.bindText(_argIndex, ttMetadataLike)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _collectionMessage: ArrayMap<String, Message?> = ArrayMap()
      val _collectionAttachments: ArrayMap<String, Attachment?> = ArrayMap()
      val _collectionGetStatus: ArrayMap<String, MutableList<GroupMessageStatus>> = ArrayMap()
      while (_stmt.step()) {
        val _key: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _key = null
        } else {
          _key = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        if (_key != null) {
          _collectionMessage.put(_key, null)
          _collectionAttachments.put(_key, null)
          if (!_collectionGetStatus.containsKey(_key)) {
            _collectionGetStatus.put(_key, mutableListOf())
          }
        }
      }
      // Rewinds to the first row for the decoding pass; all three bound arguments stay set.
      _stmt.reset()
      __fetchRelationshipmessageAscommSolmeroTtandroidDbRoomEntityMessage(_connection,
          _collectionMessage)
      __fetchRelationshipattachmentAscommSolmeroTtandroidDbRoomEntityAttachment(_connection,
          _collectionAttachments)
      __fetchRelationshipgroupMessageStatusAscommSolmeroTtandroidDbRoomEntityGroupMessageStatus(_connection,
          _collectionGetStatus)
      val _result: MutableList<RosterWithMessage> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _item_1: RosterWithMessage
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        val _tmpKey_1: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_1 = null
        } else {
          _tmpKey_1 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpMessage: Message?
        _tmpMessage = if (_tmpKey_1 != null) _collectionMessage.get(_tmpKey_1) else null
        val _tmpKey_2: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_2 = null
        } else {
          _tmpKey_2 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpAttachments: Attachment? = if (_tmpKey_2 != null)
            _collectionAttachments.get(_tmpKey_2) else null
        val _tmpKey_3: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpKey_3 = null
        } else {
          _tmpKey_3 = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpGetStatus: List<GroupMessageStatus>
        _tmpGetStatus = if (_tmpKey_3 != null) _collectionGetStatus.getValue(_tmpKey_3) else
            mutableListOf()
        _item_1 =
            RosterWithMessage(_item,_tmpMessage,_tmpAttachments,_tmpGetStatus)
        _result.add(_item_1)
      }
      _result
    }
  }

  /**
   * Returns groups of the given org and type that list userId in user_group. The subquery matches
   * on group_user_id, and the outer filters apply to the roster row. A user who belongs to no
   * group gets an empty list.
   */
  public override fun getSharedGroupsWithUser(
    userId: String,
    orgId: String,
    entityType: String,
  ): List<Roster> = performBlocking(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT * FROM roster WHERE roster_id IN (SELECT group_id FROM user_group WHERE group_user_id = ?) AND roster_org_id = ? AND type = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, userId)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
      _argIndex = 3
      _stmt.bindText(_argIndex, entityType)
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: MutableList<Roster> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Returns rosters with the highest message sort_number first, at most limit rows. The INNER JOIN
   * drops rosters that have no latest_message_id or whose message row is missing. In SQLite a
   * negative LIMIT means no limit, and 0 returns no rows.
   */
  public override fun getTopRosterEntries(limit: Int): List<Roster> = performBlocking(__db, true,
      false) { _connection ->
    val _sql: String =
        """
        |
        |        SELECT * FROM roster
        |        INNER JOIN message ON roster.latest_message_id = message.message_id
        |        ORDER BY message.sort_number DESC
        |        LIMIT ?
        |        
        """
        .trimMargin()
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      // limit is widened to Long because statement binding works on 64-bit integers.
      _stmt.bindLong(_argIndex, limit.toLong())
      // SELECT * across the join also returns message columns. Only the names looked up here are
      // read into Roster; the other columns are ignored.
      val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
      val _columnIndexOfRosterId: Int = getColumnIndexOrThrow(_stmt, "roster_id")
      val _columnIndexOfDisplayName: Int = getColumnIndexOrThrow(_stmt, "display_name")
      val _columnIndexOfAvatarUrl: Int = getColumnIndexOrThrow(_stmt, "avatar_url")
      val _columnIndexOfType: Int = getColumnIndexOrThrow(_stmt, "type")
      val _columnIndexOfRosterOrgId: Int = getColumnIndexOrThrow(_stmt, "roster_org_id")
      val _columnIndexOfLatestMessageId: Int = getColumnIndexOrThrow(_stmt, "latest_message_id")
      val _columnIndexOfUnreadCount: Int = getColumnIndexOrThrow(_stmt, "unread_count")
      val _columnIndexOfMuteExpiresAt: Int = getColumnIndexOrThrow(_stmt, "mute_expires_at")
      val _columnIndexOfTtmetadata: Int = getColumnIndexOrThrow(_stmt, "ttmetadata")
      val _result: MutableList<Roster> = mutableListOf()
      while (_stmt.step()) {
        val _item: Roster
        val _tmpId: Int?
        if (_stmt.isNull(_columnIndexOfId)) {
          _tmpId = null
        } else {
          _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
        }
        val _tmpRosterId: String
        _tmpRosterId = _stmt.getText(_columnIndexOfRosterId)
        val _tmpDisplayName: String
        _tmpDisplayName = _stmt.getText(_columnIndexOfDisplayName)
        val _tmpAvatarUrl: String?
        if (_stmt.isNull(_columnIndexOfAvatarUrl)) {
          _tmpAvatarUrl = null
        } else {
          _tmpAvatarUrl = _stmt.getText(_columnIndexOfAvatarUrl)
        }
        val _tmpType: String
        _tmpType = _stmt.getText(_columnIndexOfType)
        val _tmpRosterOrgId: String
        _tmpRosterOrgId = _stmt.getText(_columnIndexOfRosterOrgId)
        val _tmpLatestMessageId: String?
        if (_stmt.isNull(_columnIndexOfLatestMessageId)) {
          _tmpLatestMessageId = null
        } else {
          _tmpLatestMessageId = _stmt.getText(_columnIndexOfLatestMessageId)
        }
        val _tmpUnreadCount: Int
        _tmpUnreadCount = _stmt.getLong(_columnIndexOfUnreadCount).toInt()
        val _tmpMuteExpiresAt: Long
        _tmpMuteExpiresAt = _stmt.getLong(_columnIndexOfMuteExpiresAt)
        val _tmpTtmetadata: String?
        if (_stmt.isNull(_columnIndexOfTtmetadata)) {
          _tmpTtmetadata = null
        } else {
          _tmpTtmetadata = _stmt.getText(_columnIndexOfTtmetadata)
        }
        _item =
            Roster(_tmpId,_tmpRosterId,_tmpDisplayName,_tmpAvatarUrl,_tmpType,_tmpRosterOrgId,_tmpLatestMessageId,_tmpUnreadCount,_tmpMuteExpiresAt,_tmpTtmetadata)
        _result.add(_item)
      }
      _result
    }
  }

  /**
   * Deletes membership rows for the pair inside a write transaction and returns how many rows the
   * delete changed. The result is 0 when the pair was absent, and more than 1 only if duplicate
   * rows existed.
   */
  public override suspend fun removeGroupMember(groupId: String, userId: String): Int =
      performSuspending(__db, false, true) { _connection ->
    val _sql: String = "DELETE FROM user_group WHERE group_id = ? AND group_user_id = ?"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, groupId)
      _argIndex = 2
      _stmt.bindText(_argIndex, userId)
      // A single step runs the DELETE. It yields no rows, so the count comes from the connection's
      // change counter, read right afterwards.
      _stmt.step()
      // getTotalChangedRows reports rows changed by the most recently completed write on this
      // connection. It must be read before any other statement runs on the connection.
      val _result: Int = getTotalChangedRows(_connection)
      _result
    }
  }

  /**
   * EXISTS always yields one row holding 0 or 1, so the result is that value compared with 0. The
   * false branch only guards against a result with no rows.
   */
  public override suspend fun rosterEntryExists(rosterId: String, orgId: String): Boolean =
      performSuspending(__db, true, false) { _connection ->
    val _sql: String =
        "SELECT EXISTS(SELECT * FROM roster WHERE roster_id = ? AND roster_org_id = ? LIMIT 1)"
    _connection.prepare(_sql).use { _stmt ->
      var _argIndex: Int = 1
      _stmt.bindText(_argIndex, rosterId)
      _argIndex = 2
      _stmt.bindText(_argIndex, orgId)
      val _result: Boolean
      if (_stmt.step()) {
        val _tmp: Int
        _tmp = _stmt.getLong(0).toInt()
        _result = _tmp != 0
      } else {
        _result = false
      }
      _result
    }
  }

  /**
   * Sets mute_expires_at to 0, the value getMutedConversationIds treats as unmuted, on every
   * roster in every org. It returns the number of rows the UPDATE matched. SQLite counts a row
   * even when it already held 0, so with 5 rosters of which 2 were muted the result is 5.
   */
  public override fun unmuteAll(): Int = performBlocking(__db, false, true) { _connection ->
    val _sql: String = "UPDATE roster SET mute_expires_at = 0"
    _connection.prepare(_sql).use { _stmt ->
      _stmt.step()
      val _result: Int = getTotalChangedRows(_connection)
      _result
    }
  }

  /**
   * Fills the map's values with Message rows whose message_id equals a key; keys with no matching
   * row keep null. The caller passes its own connection in, so this runs inside the caller's
   * transaction and borrows no connection of its own.
   */
  private
      fun __fetchRelationshipmessageAscommSolmeroTtandroidDbRoomEntityMessage(_connection:
      SQLiteConnection, _map: ArrayMap<String, Message?>) {
    // With no keys there is nothing to look up. Returning early also avoids preparing an IN ()
    // clause with no placeholders.
    if (_map.isEmpty()) {
      return
    }
    // 999 matches SQLite's long-standing default cap on bound parameters per statement. Larger
    // maps are split into batches; each batch re-enters this method, and the loaded values are
    // merged back into this map.
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) {
        __fetchRelationshipmessageAscommSolmeroTtandroidDbRoomEntityMessage(_connection,
            it)
      }
      return
    }
    // The IN list is built at run time with one ? per key. For 3 keys, appendPlaceholders adds
    // ?,?,? and the text ends with IN (?,?,?).
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`message_id`,`status`,`body`,`sort_number`,`sender_id`,`sender_org_id`,`recipient_id`,`recipient_org_id`,`is_group`,`public_group`,`created_time`,`ttl`,`dor`,`expires_at`,`forwarded`,`original_sender`,`original_sender_display_name`,`original_timestamp`,`msg_metadata`,`priority`,`message_type`,`msg_roster_id`,`msg_roster_org_id`,`error_type` FROM `message` WHERE `message_id` IN (")
    appendPlaceholders(_stringBuilder, _map.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    // The statement is prepared without use, so the try/finally below is what closes it on every
    // path, including the early return on a missing key column.
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    // Keys are bound in ArrayMap iteration order starting at position 1, so the bind count exactly
    // matches the placeholder count.
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column is located by name. If it is absent, the method returns with every value
      // still null instead of failing.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      // Fixed positions are valid only because the SELECT names its columns explicitly. They must
      // change together with that column list.
      val _columnIndexOfId: Int = 0
      val _columnIndexOfMessageId: Int = 1
      val _columnIndexOfStatus: Int = 2
      val _columnIndexOfBody: Int = 3
      val _columnIndexOfSortNumber: Int = 4
      val _columnIndexOfSenderId: Int = 5
      val _columnIndexOfSenderOrgId: Int = 6
      val _columnIndexOfRecipientId: Int = 7
      val _columnIndexOfRecipientOrgId: Int = 8
      val _columnIndexOfIsGroup: Int = 9
      val _columnIndexOfPublicGroup: Int = 10
      val _columnIndexOfCreatedTime: Int = 11
      val _columnIndexOfTtl: Int = 12
      val _columnIndexOfDOR: Int = 13
      val _columnIndexOfExpiresAt: Int = 14
      val _columnIndexOfForwarded: Int = 15
      val _columnIndexOfOriginalSender: Int = 16
      val _columnIndexOfOriginalSenderDisplayName: Int = 17
      val _columnIndexOfOriginalTimestamp: Int = 18
      val _columnIndexOfMsgMetadata: Int = 19
      val _columnIndexOfPriority: Int = 20
      val _columnIndexOfMessageType: Int = 21
      val _columnIndexOfMsgRosterId: Int = 22
      val _columnIndexOfMsgRosterOrgId: Int = 23
      val _columnIndexOfErrorType: Int = 24
      // Rows come back in SQLite's order, not in key order; matching goes through the map, so the
      // order does not matter.
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // This skips a returned id that is not a key of this map. A match replaces the null
        // placeholder, so a later row with the same message_id would overwrite an earlier one.
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Message?
          val _tmpId: Long?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId)
          }
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpStatus: String
          _tmpStatus = _stmt.getText(_columnIndexOfStatus)
          val _tmpBody: String
          _tmpBody = _stmt.getText(_columnIndexOfBody)
          val _tmpSortNumber: Long
          _tmpSortNumber = _stmt.getLong(_columnIndexOfSortNumber)
          val _tmpSenderId: String?
          if (_stmt.isNull(_columnIndexOfSenderId)) {
            _tmpSenderId = null
          } else {
            _tmpSenderId = _stmt.getText(_columnIndexOfSenderId)
          }
          val _tmpSenderOrgId: String?
          if (_stmt.isNull(_columnIndexOfSenderOrgId)) {
            _tmpSenderOrgId = null
          } else {
            _tmpSenderOrgId = _stmt.getText(_columnIndexOfSenderOrgId)
          }
          val _tmpRecipientId: String?
          if (_stmt.isNull(_columnIndexOfRecipientId)) {
            _tmpRecipientId = null
          } else {
            _tmpRecipientId = _stmt.getText(_columnIndexOfRecipientId)
          }
          val _tmpRecipientOrgId: String?
          if (_stmt.isNull(_columnIndexOfRecipientOrgId)) {
            _tmpRecipientOrgId = null
          } else {
            _tmpRecipientOrgId = _stmt.getText(_columnIndexOfRecipientOrgId)
          }
          val _tmpIsGroup: Boolean
          // Booleans are stored as integers. Any nonzero value reads as true, so 1, 2 or -1 all
          // give true and only 0 gives false.
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfIsGroup).toInt()
          _tmpIsGroup = _tmp != 0
          val _tmpPublicGroup: Boolean
          val _tmp_1: Int
          _tmp_1 = _stmt.getLong(_columnIndexOfPublicGroup).toInt()
          _tmpPublicGroup = _tmp_1 != 0
          val _tmpCreatedTime: Long
          _tmpCreatedTime = _stmt.getLong(_columnIndexOfCreatedTime)
          val _tmpTtl: Long?
          if (_stmt.isNull(_columnIndexOfTtl)) {
            _tmpTtl = null
          } else {
            _tmpTtl = _stmt.getLong(_columnIndexOfTtl)
          }
          val _tmpDOR: Boolean
          val _tmp_2: Int
          _tmp_2 = _stmt.getLong(_columnIndexOfDOR).toInt()
          _tmpDOR = _tmp_2 != 0
          val _tmpExpiresAt: Long?
          if (_stmt.isNull(_columnIndexOfExpiresAt)) {
            _tmpExpiresAt = null
          } else {
            _tmpExpiresAt = _stmt.getLong(_columnIndexOfExpiresAt)
          }
          val _tmpForwarded: Boolean
          val _tmp_3: Int
          _tmp_3 = _stmt.getLong(_columnIndexOfForwarded).toInt()
          _tmpForwarded = _tmp_3 != 0
          val _tmpOriginalSender: String?
          if (_stmt.isNull(_columnIndexOfOriginalSender)) {
            _tmpOriginalSender = null
          } else {
            _tmpOriginalSender = _stmt.getText(_columnIndexOfOriginalSender)
          }
          val _tmpOriginalSenderDisplayName: String?
          if (_stmt.isNull(_columnIndexOfOriginalSenderDisplayName)) {
            _tmpOriginalSenderDisplayName = null
          } else {
            _tmpOriginalSenderDisplayName = _stmt.getText(_columnIndexOfOriginalSenderDisplayName)
          }
          val _tmpOriginalTimestamp: Long?
          if (_stmt.isNull(_columnIndexOfOriginalTimestamp)) {
            _tmpOriginalTimestamp = null
          } else {
            _tmpOriginalTimestamp = _stmt.getLong(_columnIndexOfOriginalTimestamp)
          }
          val _tmpMsgMetadata: String?
          if (_stmt.isNull(_columnIndexOfMsgMetadata)) {
            _tmpMsgMetadata = null
          } else {
            _tmpMsgMetadata = _stmt.getText(_columnIndexOfMsgMetadata)
          }
          val _tmpPriority: Int
          _tmpPriority = _stmt.getLong(_columnIndexOfPriority).toInt()
          val _tmpMessageType: Int
          _tmpMessageType = _stmt.getLong(_columnIndexOfMessageType).toInt()
          val _tmpMsgRosterId: String
          _tmpMsgRosterId = _stmt.getText(_columnIndexOfMsgRosterId)
          val _tmpMsgRosterOrgId: String
          _tmpMsgRosterOrgId = _stmt.getText(_columnIndexOfMsgRosterOrgId)
          val _tmpErrorType: String?
          if (_stmt.isNull(_columnIndexOfErrorType)) {
            _tmpErrorType = null
          } else {
            _tmpErrorType = _stmt.getText(_columnIndexOfErrorType)
          }
          // Each decoded Message goes straight into the map under its key; nothing else keeps a
          // reference to it.
          _item_1 =
              Message(_tmpId,_tmpMessageId,_tmpStatus,_tmpBody,_tmpSortNumber,_tmpSenderId,_tmpSenderOrgId,_tmpRecipientId,_tmpRecipientOrgId,_tmpIsGroup,_tmpPublicGroup,_tmpCreatedTime,_tmpTtl,_tmpDOR,_tmpExpiresAt,_tmpForwarded,_tmpOriginalSender,_tmpOriginalSenderDisplayName,_tmpOriginalTimestamp,_tmpMsgMetadata,_tmpPriority,_tmpMessageType,_tmpMsgRosterId,_tmpMsgRosterOrgId,_tmpErrorType)
          val _item_2: Message? = _item_1
          _map.put(_tmpKey, _item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Uses the same batched keyed load as the message helper, but over attachment rows linked by
   * their message_id column. Each key ends with at most one Attachment, the last matching row
   * stepped, or null if none matched.
   */
  private
      fun __fetchRelationshipattachmentAscommSolmeroTtandroidDbRoomEntityAttachment(_connection:
      SQLiteConnection, _map: ArrayMap<String, Attachment?>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      recursiveFetchArrayMap(_map, false) {
        __fetchRelationshipattachmentAscommSolmeroTtandroidDbRoomEntityAttachment(_connection,
            it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    // attachment carries its own message_id column, so this IN list filters attachments by the
    // message ids collected from roster rows.
    _stringBuilder.append("SELECT `_id`,`attachment_path`,`attachment_type`,`message_id`,`attachment_size` FROM `attachment` WHERE `message_id` IN (")
    appendPlaceholders(_stringBuilder, _map.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // A missing key column ends the load with every attachment left null; the finally block
      // still closes the statement.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfAttachmentPath: Int = 1
      val _columnIndexOfAttachmentType: Int = 2
      val _columnIndexOfMessageId: Int = 3
      val _columnIndexOfAttachmentSize: Int = 4
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        if (_map.containsKey(_tmpKey)) {
          val _item_1: Attachment?
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpAttachmentPath: String?
          if (_stmt.isNull(_columnIndexOfAttachmentPath)) {
            _tmpAttachmentPath = null
          } else {
            _tmpAttachmentPath = _stmt.getText(_columnIndexOfAttachmentPath)
          }
          val _tmpAttachmentType: String
          _tmpAttachmentType = _stmt.getText(_columnIndexOfAttachmentType)
          val _tmpMessageId: String
          _tmpMessageId = _stmt.getText(_columnIndexOfMessageId)
          val _tmpAttachmentSize: Int
          _tmpAttachmentSize = _stmt.getLong(_columnIndexOfAttachmentSize).toInt()
          _item_1 =
              Attachment(_tmpId,_tmpAttachmentPath,_tmpAttachmentType,_tmpMessageId,_tmpAttachmentSize)
          val _item_2: Attachment? = _item_1
          _map.put(_tmpKey, _item_2)
        }
      }
    } finally {
      _stmt.close()
    }
  }

  /**
   * Keyed load in which each key collects a list: every status row whose status_message_id matches
   * is appended. One message can therefore carry many statuses, and a key with none keeps the
   * empty list the caller stored.
   */
  private
      fun __fetchRelationshipgroupMessageStatusAscommSolmeroTtandroidDbRoomEntityGroupMessageStatus(_connection:
      SQLiteConnection, _map: ArrayMap<String, MutableList<GroupMessageStatus>>) {
    if (_map.isEmpty()) {
      return
    }
    if (_map.size > 999) {
      // The true flag, where the two single-value helpers pass false, goes with this map's list
      // values when the batches are merged back.
      recursiveFetchArrayMap(_map, true) {
        __fetchRelationshipgroupMessageStatusAscommSolmeroTtandroidDbRoomEntityGroupMessageStatus(_connection,
            it)
      }
      return
    }
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT `_id`,`status_message_id`,`status_user_id`,`status_roster_id`,`status_roster_org_id`,`status_timestamp`,`status_status` FROM `group_message_status` WHERE `status_message_id` IN (")
    appendPlaceholders(_stringBuilder, _map.size)
    _stringBuilder.append(")")
    val _sql: String = _stringBuilder.toString()
    val _stmt: SQLiteStatement = _connection.prepare(_sql)
    var _argIndex: Int = 1
    for (_item: String in _map.keys) {
      _stmt.bindText(_argIndex, _item)
      _argIndex++
    }
    try {
      // The key column in this table is status_message_id, not message_id.
      val _itemKeyIndex: Int = getColumnIndex(_stmt, "status_message_id")
      if (_itemKeyIndex == -1) {
        return
      }
      val _columnIndexOfId: Int = 0
      val _columnIndexOfStatusMessageId: Int = 1
      val _columnIndexOfStatusUserId: Int = 2
      val _columnIndexOfStatusRosterId: Int = 3
      val _columnIndexOfStatusRosterOrgId: Int = 4
      val _columnIndexOfStatusTimestamp: Int = 5
      val _columnIndexOfStatusStatus: Int = 6
      while (_stmt.step()) {
        val _tmpKey: String
        _tmpKey = _stmt.getText(_itemKeyIndex)
        // get returns the list the caller stored, so appending here changes the same list that is
        // later handed to RosterWithMessage. A null means the row's key is not in this map, and
        // the row is skipped.
        val _tmpRelation: MutableList<GroupMessageStatus>? = _map.get(_tmpKey)
        if (_tmpRelation != null) {
          val _item_1: GroupMessageStatus
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpStatusMessageId: String
          _tmpStatusMessageId = _stmt.getText(_columnIndexOfStatusMessageId)
          val _tmpStatusUserId: String
          _tmpStatusUserId = _stmt.getText(_columnIndexOfStatusUserId)
          val _tmpStatusRosterId: String
          _tmpStatusRosterId = _stmt.getText(_columnIndexOfStatusRosterId)
          val _tmpStatusRosterOrgId: String
          _tmpStatusRosterOrgId = _stmt.getText(_columnIndexOfStatusRosterOrgId)
          val _tmpStatusTimestamp: Long
          _tmpStatusTimestamp = _stmt.getLong(_columnIndexOfStatusTimestamp)
          val _tmpStatusStatus: String
          _tmpStatusStatus = _stmt.getText(_columnIndexOfStatusStatus)
          _item_1 =
              GroupMessageStatus(_tmpId,_tmpStatusMessageId,_tmpStatusUserId,_tmpStatusRosterId,_tmpStatusRosterOrgId,_tmpStatusTimestamp,_tmpStatusStatus)
          _tmpRelation.add(_item_1)
        }
      }
    } finally {
      // Closing in finally covers the early return on a missing key column and any exception
      // thrown while stepping or decoding rows.
      _stmt.close()
    }
  }

  /**
   * Reports that no type converters are needed: every column read above maps directly to String,
   * Long, Int or Boolean.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
