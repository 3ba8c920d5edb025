/*
 * Maps User objects to and from the `user` SQLite table using Room's statement API. One insert
 * adapter binds a User's nineteen fields to numbered placeholders. Each query method prepares its
 * SQL, binds its arguments, looks up column positions by name and steps through rows to build User
 * objects. Every call goes through performBlocking on the shared RoomDatabase: reads use a
 * read-only connection with no transaction, and the insert runs on a writable connection inside
 * one. Statements are opened and closed within a single call, so no cursor outlives a method; the
 * only lasting state is the database and the adapter.
 */
package com.solmero.ttandroid.db.room

import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.appendPlaceholders
import androidx.room.util.getColumnIndexOrThrow
import androidx.room.util.performBlocking
import androidx.sqlite.SQLiteStatement
import com.solmero.ttandroid.db.room.entity.User
import kotlin.reflect.KClass

@Suppress("UNCHECKED_CAST")
class UserDao_Impl(
    __db: RoomDatabase
) : UserDao {
  /**
   * Every method passes this database to performBlocking, which supplies the connection. The class
   * never opens or keeps a connection of its own.
   */
  private val database: RoomDatabase = __db

  /**
   * Built once per instance and reused by every insertUser call. The adapter prepares its
   * statement from createQuery and fills it through bind for each entity it inserts.
   */
  private val insertAdapterOfUser: EntityInsertAdapter<User> = object : EntityInsertAdapter<User>()
      {
    // INSERT OR IGNORE makes SQLite skip a row that would break a UNIQUE, PRIMARY KEY or NOT NULL
    // constraint instead of failing, so an existing row is left as it was and not updated. The
    // column list fixes the placeholder numbers: `_id` is 1 and `usermetadata` is 19, and bind
    // must follow that order exactly.
    protected override fun createQuery(): String = "INSERT OR IGNORE INTO `user` (`_id`,`user_id`,`user_org_id`,`user_display_name`,`user_first_name`,`user_last_name`,`user_avatar`,`user_status`,`dnd`,`dnd_text`,`user_type`,`title`,`username`,`department`,`emails`,`phone_numbers`,`dnd_auto_forward_id`,`disabled_capabilities`,`usermetadata`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"

    // Fills placeholders 1 to 19 in the column order of createQuery; SQLite parameter indices
    // start at 1. Nullable fields are bound as SQL NULL when null. userId, orgId and displayName
    // are bound as text directly, and dnd and userType are bound as integers.
    protected override fun bind(statement: SQLiteStatement, entity: User) {
      val _tmpId: Int? = entity.id
      // A null id is still bound, as NULL, so this placeholder always gets a value and the table's
      // own definition of `_id` decides what is stored.
      if (_tmpId == null) {
        statement.bindNull(1)
      } else {
        statement.bindLong(1, _tmpId.toLong())
      }
      // These three fields are non-null in User, so they need no null branch. The query methods
      // also read them back without isNull checks, so every stored row must hold text in these
      // columns.
      statement.bindText(2, entity.userId)
      statement.bindText(3, entity.orgId)
      statement.bindText(4, entity.displayName)
      val _tmpUserFirstName: String? = entity.firstName
      if (_tmpUserFirstName == null) {
        statement.bindNull(5)
      } else {
        statement.bindText(5, _tmpUserFirstName)
      }
      val _tmpUserLastName: String? = entity.lastName
      if (_tmpUserLastName == null) {
        statement.bindNull(6)
      } else {
        statement.bindText(6, _tmpUserLastName)
      }
      val _tmpUserAvatar: String? = entity.avatar
      if (_tmpUserAvatar == null) {
        statement.bindNull(7)
      } else {
        statement.bindText(7, _tmpUserAvatar)
      }
      val _tmpUserStatus: String? = entity.status
      if (_tmpUserStatus == null) {
        statement.bindNull(8)
      } else {
        statement.bindText(8, _tmpUserStatus)
      }
      // The Boolean is stored as an integer: true becomes 1 and false becomes 0. The readers
      // convert back with != 0, so any nonzero value found later, say 2, also reads as true.
      val _tmp: Int = if (entity.dnd) 1 else 0
      statement.bindLong(9, _tmp.toLong())
      val _tmpDndText: String? = entity.dndText
      if (_tmpDndText == null) {
        statement.bindNull(10)
      } else {
        statement.bindText(10, _tmpDndText)
      }
      // userType is stored as an integer. getAllUsersForId filters on 0 and getRole on 1, so those
      // values must be stored unchanged for the filters to find the row.
      statement.bindLong(11, entity.userType.toLong())
      val _tmpTitle: String? = entity.title
      if (_tmpTitle == null) {
        statement.bindNull(12)
      } else {
        statement.bindText(12, _tmpTitle)
      }
      val _tmpUsername: String? = entity.userName
      if (_tmpUsername == null) {
        statement.bindNull(13)
      } else {
        statement.bindText(13, _tmpUsername)
      }
      val _tmpDepartment: String? = entity.department
      if (_tmpDepartment == null) {
        statement.bindNull(14)
      } else {
        statement.bindText(14, _tmpDepartment)
      }
      // The User field is email while the column is `emails`. The insert pairs values by position,
      // so any change must keep index 15 bound to this value.
      val _tmpEmails: String? = entity.email
      if (_tmpEmails == null) {
        statement.bindNull(15)
      } else {
        statement.bindText(15, _tmpEmails)
      }
      val _tmpPhoneNumbers: String? = entity.phoneNumbers
      if (_tmpPhoneNumbers == null) {
        statement.bindNull(16)
      } else {
        statement.bindText(16, _tmpPhoneNumbers)
      }
      val _tmpDndAutoForwardId: String? = entity.dndAutoForwardId
      if (_tmpDndAutoForwardId == null) {
        statement.bindNull(17)
      } else {
        statement.bindText(17, _tmpDndAutoForwardId)
      }
      val _tmpDisabledCapabilities: String? = entity.disabledCapabilities
      if (_tmpDisabledCapabilities == null) {
        statement.bindNull(18)
      } else {
        statement.bindText(18, _tmpDisabledCapabilities)
      }
      // This is the last placeholder. Its index 19 must equal the number of `?` marks in
      // createQuery, or a placeholder stays unbound or the bind falls outside the statement's
      // range.
      val _tmpUsermetadata: String? = entity.userMetadata
      if (_tmpUsermetadata == null) {
        statement.bindNull(19)
      } else {
        statement.bindText(19, _tmpUsermetadata)
      }
    }
  }

  /**
   * Returns every user in orgId with the given userType whose usermetadata matches metadataLike
   * under SQL LIKE. The pattern is bound as given, so the caller supplies any `%` or `_`
   * wildcards. For example, `%abc%` matches metadata containing abc anywhere, while a bare `abc`
   * matches only a whole value equal to abc, ignoring ASCII case by SQLite's default. Rows whose
   * usermetadata is NULL never match, and no matches give an empty list.
   */
  public override fun findUsersWithMetadata(
    orgId: String,
    userType: Int,
    metadataLike: String,
  ): List<User> {
    // trimMargin strips everything up to each `|` and drops the blank first and last lines,
    // leaving a three-placeholder query. The remaining line breaks and spaces do not change what
    // SQLite executes.
    val _sql: String = """
        |
        |            SELECT * FROM user
        |            WHERE user_org_id = ?
        |            AND user_type = ?
        |            AND usermetadata LIKE ?
        |    
        """.trimMargin()
    // The two flags request a read-only connection and no transaction. performBlocking blocks the
    // calling thread until the lambda returns, then hands back the lambda's value.
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      // The finally closes the prepared statement whether mapping succeeds or throws, so a row
      // that fails to map does not leave the statement open.
      try {
        // Indices 1, 2 and 3 follow the order of the `?` marks in the SQL: org id, then user type,
        // then the LIKE pattern.
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        _argIndex = 2
        _stmt.bindLong(_argIndex, userType.toLong())
        _argIndex = 3
        _stmt.bindText(_argIndex, metadataLike)
        // Column positions are looked up by name once, before stepping, so the column order that
        // SELECT * returns does not matter. A column absent from the result throws before any row
        // is read.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserOrgId: Int = getColumnIndexOrThrow(_stmt, "user_org_id")
        val _columnIndexOfUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "user_display_name")
        val _columnIndexOfUserFirstName: Int = getColumnIndexOrThrow(_stmt, "user_first_name")
        val _columnIndexOfUserLastName: Int = getColumnIndexOrThrow(_stmt, "user_last_name")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "user_avatar")
        val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "user_status")
        val _columnIndexOfDnd: Int = getColumnIndexOrThrow(_stmt, "dnd")
        val _columnIndexOfDndText: Int = getColumnIndexOrThrow(_stmt, "dnd_text")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfEmails: Int = getColumnIndexOrThrow(_stmt, "emails")
        val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
        val _columnIndexOfDndAutoForwardId: Int = getColumnIndexOrThrow(_stmt, "dnd_auto_forward_id")
        val _columnIndexOfDisabledCapabilities: Int = getColumnIndexOrThrow(_stmt, "disabled_capabilities")
        val _columnIndexOfUsermetadata: Int = getColumnIndexOrThrow(_stmt, "usermetadata")
        val _result: MutableList<User> = mutableListOf()
        // step returns true while a row is available and false after the last one, so an empty
        // result leaves the list empty rather than null.
        while (_stmt.step()) {
          val _item: User
          // The id is nullable in User, so a NULL column maps to null. Otherwise the 64-bit value
          // is narrowed by toInt, which keeps only the low 32 bits.
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpUserId: String
          // Read without an isNull check because User takes a non-null String for this field.
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUserOrgId: String
          _tmpUserOrgId = _stmt.getText(_columnIndexOfUserOrgId)
          val _tmpUserDisplayName: String
          _tmpUserDisplayName = _stmt.getText(_columnIndexOfUserDisplayName)
          val _tmpUserFirstName: String?
          if (_stmt.isNull(_columnIndexOfUserFirstName)) {
            _tmpUserFirstName = null
          } else {
            _tmpUserFirstName = _stmt.getText(_columnIndexOfUserFirstName)
          }
          val _tmpUserLastName: String?
          if (_stmt.isNull(_columnIndexOfUserLastName)) {
            _tmpUserLastName = null
          } else {
            _tmpUserLastName = _stmt.getText(_columnIndexOfUserLastName)
          }
          val _tmpUserAvatar: String?
          if (_stmt.isNull(_columnIndexOfUserAvatar)) {
            _tmpUserAvatar = null
          } else {
            _tmpUserAvatar = _stmt.getText(_columnIndexOfUserAvatar)
          }
          val _tmpUserStatus: String?
          if (_stmt.isNull(_columnIndexOfUserStatus)) {
            _tmpUserStatus = null
          } else {
            _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus)
          }
          val _tmpDnd: Boolean
          val _tmp: Int
          // The integer column is read as a Long and narrowed. Then `_tmp != 0` turns 0 into false
          // and 1 into true, matching how bind stores the flag.
          _tmp = _stmt.getLong(_columnIndexOfDnd).toInt()
          _tmpDnd = _tmp != 0
          val _tmpDndText: String?
          if (_stmt.isNull(_columnIndexOfDndText)) {
            _tmpDndText = null
          } else {
            _tmpDndText = _stmt.getText(_columnIndexOfDndText)
          }
          val _tmpUserType: Int
          // Narrowed the same way as the id. This is the same value the query filtered on, so
          // every row here has the requested userType.
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDepartment: String?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          }
          val _tmpEmails: String?
          if (_stmt.isNull(_columnIndexOfEmails)) {
            _tmpEmails = null
          } else {
            _tmpEmails = _stmt.getText(_columnIndexOfEmails)
          }
          val _tmpPhoneNumbers: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumbers)) {
            _tmpPhoneNumbers = null
          } else {
            _tmpPhoneNumbers = _stmt.getText(_columnIndexOfPhoneNumbers)
          }
          val _tmpDndAutoForwardId: String?
          if (_stmt.isNull(_columnIndexOfDndAutoForwardId)) {
            _tmpDndAutoForwardId = null
          } else {
            _tmpDndAutoForwardId = _stmt.getText(_columnIndexOfDndAutoForwardId)
          }
          val _tmpDisabledCapabilities: String?
          if (_stmt.isNull(_columnIndexOfDisabledCapabilities)) {
            _tmpDisabledCapabilities = null
          } else {
            _tmpDisabledCapabilities = _stmt.getText(_columnIndexOfDisabledCapabilities)
          }
          val _tmpUsermetadata: String?
          if (_stmt.isNull(_columnIndexOfUsermetadata)) {
            _tmpUsermetadata = null
          } else {
            _tmpUsermetadata = _stmt.getText(_columnIndexOfUsermetadata)
          }
          // Arguments are positional and follow the constructor's parameter order. Swapping two
          // String arguments would still compile but would silently exchange those fields in every
          // User read.
          _item =
              User(_tmpId,_tmpUserId,_tmpUserOrgId,_tmpUserDisplayName,_tmpUserFirstName,_tmpUserLastName,_tmpUserAvatar,_tmpUserStatus,_tmpDnd,_tmpDndText,_tmpUserType,_tmpTitle,_tmpUsername,_tmpDepartment,_tmpEmails,_tmpPhoneNumbers,_tmpDndAutoForwardId,_tmpDisabledCapabilities,_tmpUsermetadata)
          _result.add(_item)
        }
        // The list is the lambda's last expression, so performBlocking returns it to the caller
        // after finally has closed the statement.
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the user_id of every row in orgId, whatever its user_type. An id stored under more
   * than one type therefore appears once per row. There is no DISTINCT or ORDER BY, so duplicates
   * and ordering are as SQLite yields them.
   */
  public override fun getAllUserIdsForOrg(orgId: String): List<String> {
    val _sql: String = "SELECT user_id FROM user WHERE user_org_id = ?"
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, orgId)
        val _result: MutableList<String> = mutableListOf()
        while (_stmt.step()) {
          val _item: String
          // Index 0 is the first and only selected column; result column indices start at 0, while
          // bind indices start at 1. user_id is read as non-null text.
          _item = _stmt.getText(0)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Searches every org: returns each row for userId whose user_type is 0, possibly several, for
   * example one in each org that holds such a row. An id with no type 0 rows gives an empty list.
   */
  public override fun getAllUsersForId(userId: String): List<User> {
    // The type 0 filter is fixed in the SQL, unlike findUsersWithMetadata, where the caller passes
    // the type.
    val _sql: String = "SELECT * FROM user WHERE user_id = ? AND user_type = 0"
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserOrgId: Int = getColumnIndexOrThrow(_stmt, "user_org_id")
        val _columnIndexOfUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "user_display_name")
        val _columnIndexOfUserFirstName: Int = getColumnIndexOrThrow(_stmt, "user_first_name")
        val _columnIndexOfUserLastName: Int = getColumnIndexOrThrow(_stmt, "user_last_name")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "user_avatar")
        val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "user_status")
        val _columnIndexOfDnd: Int = getColumnIndexOrThrow(_stmt, "dnd")
        val _columnIndexOfDndText: Int = getColumnIndexOrThrow(_stmt, "dnd_text")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfEmails: Int = getColumnIndexOrThrow(_stmt, "emails")
        val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
        val _columnIndexOfDndAutoForwardId: Int = getColumnIndexOrThrow(_stmt, "dnd_auto_forward_id")
        val _columnIndexOfDisabledCapabilities: Int = getColumnIndexOrThrow(_stmt, "disabled_capabilities")
        val _columnIndexOfUsermetadata: Int = getColumnIndexOrThrow(_stmt, "usermetadata")
        val _result: MutableList<User> = mutableListOf()
        // Only rows with this user id and type 0 reach this loop, and each becomes one User in
        // step order.
        while (_stmt.step()) {
          val _item: User
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUserOrgId: String
          _tmpUserOrgId = _stmt.getText(_columnIndexOfUserOrgId)
          val _tmpUserDisplayName: String
          _tmpUserDisplayName = _stmt.getText(_columnIndexOfUserDisplayName)
          val _tmpUserFirstName: String?
          if (_stmt.isNull(_columnIndexOfUserFirstName)) {
            _tmpUserFirstName = null
          } else {
            _tmpUserFirstName = _stmt.getText(_columnIndexOfUserFirstName)
          }
          val _tmpUserLastName: String?
          if (_stmt.isNull(_columnIndexOfUserLastName)) {
            _tmpUserLastName = null
          } else {
            _tmpUserLastName = _stmt.getText(_columnIndexOfUserLastName)
          }
          val _tmpUserAvatar: String?
          if (_stmt.isNull(_columnIndexOfUserAvatar)) {
            _tmpUserAvatar = null
          } else {
            _tmpUserAvatar = _stmt.getText(_columnIndexOfUserAvatar)
          }
          val _tmpUserStatus: String?
          if (_stmt.isNull(_columnIndexOfUserStatus)) {
            _tmpUserStatus = null
          } else {
            _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus)
          }
          val _tmpDnd: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDnd).toInt()
          _tmpDnd = _tmp != 0
          val _tmpDndText: String?
          if (_stmt.isNull(_columnIndexOfDndText)) {
            _tmpDndText = null
          } else {
            _tmpDndText = _stmt.getText(_columnIndexOfDndText)
          }
          val _tmpUserType: Int
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDepartment: String?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          }
          val _tmpEmails: String?
          if (_stmt.isNull(_columnIndexOfEmails)) {
            _tmpEmails = null
          } else {
            _tmpEmails = _stmt.getText(_columnIndexOfEmails)
          }
          val _tmpPhoneNumbers: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumbers)) {
            _tmpPhoneNumbers = null
          } else {
            _tmpPhoneNumbers = _stmt.getText(_columnIndexOfPhoneNumbers)
          }
          val _tmpDndAutoForwardId: String?
          if (_stmt.isNull(_columnIndexOfDndAutoForwardId)) {
            _tmpDndAutoForwardId = null
          } else {
            _tmpDndAutoForwardId = _stmt.getText(_columnIndexOfDndAutoForwardId)
          }
          val _tmpDisabledCapabilities: String?
          if (_stmt.isNull(_columnIndexOfDisabledCapabilities)) {
            _tmpDisabledCapabilities = null
          } else {
            _tmpDisabledCapabilities = _stmt.getText(_columnIndexOfDisabledCapabilities)
          }
          val _tmpUsermetadata: String?
          if (_stmt.isNull(_columnIndexOfUsermetadata)) {
            _tmpUsermetadata = null
          } else {
            _tmpUsermetadata = _stmt.getText(_columnIndexOfUsermetadata)
          }
          _item =
              User(_tmpId,_tmpUserId,_tmpUserOrgId,_tmpUserDisplayName,_tmpUserFirstName,_tmpUserLastName,_tmpUserAvatar,_tmpUserStatus,_tmpDnd,_tmpDndText,_tmpUserType,_tmpTitle,_tmpUsername,_tmpDepartment,_tmpEmails,_tmpPhoneNumbers,_tmpDndAutoForwardId,_tmpDisabledCapabilities,_tmpUsermetadata)
          _result.add(_item)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Returns the row for userId in orgId whose user_type is 1, or null when there is none. Apart
   * from the extra type filter, it maps a row exactly as getUser does.
   */
  public override fun getRole(userId: String, orgId: String): User? {
    val _sql: String =
        "SELECT * FROM user WHERE user_id = ? AND user_org_id = ? AND user_type = 1"
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        // Resolved by name as in the other queries, so all nineteen columns must be present even
        // though at most one row is mapped.
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserOrgId: Int = getColumnIndexOrThrow(_stmt, "user_org_id")
        val _columnIndexOfUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "user_display_name")
        val _columnIndexOfUserFirstName: Int = getColumnIndexOrThrow(_stmt, "user_first_name")
        val _columnIndexOfUserLastName: Int = getColumnIndexOrThrow(_stmt, "user_last_name")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "user_avatar")
        val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "user_status")
        val _columnIndexOfDnd: Int = getColumnIndexOrThrow(_stmt, "dnd")
        val _columnIndexOfDndText: Int = getColumnIndexOrThrow(_stmt, "dnd_text")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfEmails: Int = getColumnIndexOrThrow(_stmt, "emails")
        val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
        val _columnIndexOfDndAutoForwardId: Int = getColumnIndexOrThrow(_stmt, "dnd_auto_forward_id")
        val _columnIndexOfDisabledCapabilities: Int = getColumnIndexOrThrow(_stmt, "disabled_capabilities")
        val _columnIndexOfUsermetadata: Int = getColumnIndexOrThrow(_stmt, "usermetadata")
        // Only the first row is stepped. If several rows match, the one returned depends on
        // SQLite's scan order, since there is no ORDER BY, and the rest are ignored.
        val _result: User?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUserOrgId: String
          _tmpUserOrgId = _stmt.getText(_columnIndexOfUserOrgId)
          val _tmpUserDisplayName: String
          _tmpUserDisplayName = _stmt.getText(_columnIndexOfUserDisplayName)
          val _tmpUserFirstName: String?
          if (_stmt.isNull(_columnIndexOfUserFirstName)) {
            _tmpUserFirstName = null
          } else {
            _tmpUserFirstName = _stmt.getText(_columnIndexOfUserFirstName)
          }
          val _tmpUserLastName: String?
          if (_stmt.isNull(_columnIndexOfUserLastName)) {
            _tmpUserLastName = null
          } else {
            _tmpUserLastName = _stmt.getText(_columnIndexOfUserLastName)
          }
          val _tmpUserAvatar: String?
          if (_stmt.isNull(_columnIndexOfUserAvatar)) {
            _tmpUserAvatar = null
          } else {
            _tmpUserAvatar = _stmt.getText(_columnIndexOfUserAvatar)
          }
          val _tmpUserStatus: String?
          if (_stmt.isNull(_columnIndexOfUserStatus)) {
            _tmpUserStatus = null
          } else {
            _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus)
          }
          val _tmpDnd: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDnd).toInt()
          _tmpDnd = _tmp != 0
          val _tmpDndText: String?
          if (_stmt.isNull(_columnIndexOfDndText)) {
            _tmpDndText = null
          } else {
            _tmpDndText = _stmt.getText(_columnIndexOfDndText)
          }
          val _tmpUserType: Int
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDepartment: String?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          }
          val _tmpEmails: String?
          if (_stmt.isNull(_columnIndexOfEmails)) {
            _tmpEmails = null
          } else {
            _tmpEmails = _stmt.getText(_columnIndexOfEmails)
          }
          val _tmpPhoneNumbers: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumbers)) {
            _tmpPhoneNumbers = null
          } else {
            _tmpPhoneNumbers = _stmt.getText(_columnIndexOfPhoneNumbers)
          }
          val _tmpDndAutoForwardId: String?
          if (_stmt.isNull(_columnIndexOfDndAutoForwardId)) {
            _tmpDndAutoForwardId = null
          } else {
            _tmpDndAutoForwardId = _stmt.getText(_columnIndexOfDndAutoForwardId)
          }
          val _tmpDisabledCapabilities: String?
          if (_stmt.isNull(_columnIndexOfDisabledCapabilities)) {
            _tmpDisabledCapabilities = null
          } else {
            _tmpDisabledCapabilities = _stmt.getText(_columnIndexOfDisabledCapabilities)
          }
          val _tmpUsermetadata: String?
          if (_stmt.isNull(_columnIndexOfUsermetadata)) {
            _tmpUsermetadata = null
          } else {
            _tmpUsermetadata = _stmt.getText(_columnIndexOfUsermetadata)
          }
          _result =
              User(_tmpId,_tmpUserId,_tmpUserOrgId,_tmpUserDisplayName,_tmpUserFirstName,_tmpUserLastName,_tmpUserAvatar,_tmpUserStatus,_tmpDnd,_tmpDndText,_tmpUserType,_tmpTitle,_tmpUsername,_tmpDepartment,_tmpEmails,_tmpPhoneNumbers,_tmpDndAutoForwardId,_tmpDisabledCapabilities,_tmpUsermetadata)
        } else {
          // No matching row yields null rather than an exception.
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Fetches one user by user id and org id with no user_type filter, so a row of type 0, type 1 or
   * any other type can come back.
   */
  public override fun getUser(userId: String, orgId: String): User? {
    val _sql: String = "SELECT * FROM user WHERE user_id = ? AND user_org_id = ?"
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        var _argIndex: Int = 1
        _stmt.bindText(_argIndex, userId)
        _argIndex = 2
        _stmt.bindText(_argIndex, orgId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserOrgId: Int = getColumnIndexOrThrow(_stmt, "user_org_id")
        val _columnIndexOfUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "user_display_name")
        val _columnIndexOfUserFirstName: Int = getColumnIndexOrThrow(_stmt, "user_first_name")
        val _columnIndexOfUserLastName: Int = getColumnIndexOrThrow(_stmt, "user_last_name")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "user_avatar")
        val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "user_status")
        val _columnIndexOfDnd: Int = getColumnIndexOrThrow(_stmt, "dnd")
        val _columnIndexOfDndText: Int = getColumnIndexOrThrow(_stmt, "dnd_text")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfEmails: Int = getColumnIndexOrThrow(_stmt, "emails")
        val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
        val _columnIndexOfDndAutoForwardId: Int = getColumnIndexOrThrow(_stmt, "dnd_auto_forward_id")
        val _columnIndexOfDisabledCapabilities: Int = getColumnIndexOrThrow(_stmt, "disabled_capabilities")
        val _columnIndexOfUsermetadata: Int = getColumnIndexOrThrow(_stmt, "usermetadata")
        // With more than one match, say a type 0 row and a type 1 row sharing both ids, only the
        // first row stepped is mapped. getRole and getAllUsersForId fix the type instead.
        val _result: User?
        if (_stmt.step()) {
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUserOrgId: String
          _tmpUserOrgId = _stmt.getText(_columnIndexOfUserOrgId)
          val _tmpUserDisplayName: String
          _tmpUserDisplayName = _stmt.getText(_columnIndexOfUserDisplayName)
          val _tmpUserFirstName: String?
          if (_stmt.isNull(_columnIndexOfUserFirstName)) {
            _tmpUserFirstName = null
          } else {
            _tmpUserFirstName = _stmt.getText(_columnIndexOfUserFirstName)
          }
          val _tmpUserLastName: String?
          if (_stmt.isNull(_columnIndexOfUserLastName)) {
            _tmpUserLastName = null
          } else {
            _tmpUserLastName = _stmt.getText(_columnIndexOfUserLastName)
          }
          val _tmpUserAvatar: String?
          if (_stmt.isNull(_columnIndexOfUserAvatar)) {
            _tmpUserAvatar = null
          } else {
            _tmpUserAvatar = _stmt.getText(_columnIndexOfUserAvatar)
          }
          val _tmpUserStatus: String?
          if (_stmt.isNull(_columnIndexOfUserStatus)) {
            _tmpUserStatus = null
          } else {
            _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus)
          }
          val _tmpDnd: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDnd).toInt()
          _tmpDnd = _tmp != 0
          val _tmpDndText: String?
          if (_stmt.isNull(_columnIndexOfDndText)) {
            _tmpDndText = null
          } else {
            _tmpDndText = _stmt.getText(_columnIndexOfDndText)
          }
          val _tmpUserType: Int
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDepartment: String?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          }
          val _tmpEmails: String?
          if (_stmt.isNull(_columnIndexOfEmails)) {
            _tmpEmails = null
          } else {
            _tmpEmails = _stmt.getText(_columnIndexOfEmails)
          }
          val _tmpPhoneNumbers: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumbers)) {
            _tmpPhoneNumbers = null
          } else {
            _tmpPhoneNumbers = _stmt.getText(_columnIndexOfPhoneNumbers)
          }
          val _tmpDndAutoForwardId: String?
          if (_stmt.isNull(_columnIndexOfDndAutoForwardId)) {
            _tmpDndAutoForwardId = null
          } else {
            _tmpDndAutoForwardId = _stmt.getText(_columnIndexOfDndAutoForwardId)
          }
          val _tmpDisabledCapabilities: String?
          if (_stmt.isNull(_columnIndexOfDisabledCapabilities)) {
            _tmpDisabledCapabilities = null
          } else {
            _tmpDisabledCapabilities = _stmt.getText(_columnIndexOfDisabledCapabilities)
          }
          val _tmpUsermetadata: String?
          if (_stmt.isNull(_columnIndexOfUsermetadata)) {
            _tmpUsermetadata = null
          } else {
            _tmpUsermetadata = _stmt.getText(_columnIndexOfUsermetadata)
          }
          _result =
              User(_tmpId,_tmpUserId,_tmpUserOrgId,_tmpUserDisplayName,_tmpUserFirstName,_tmpUserLastName,_tmpUserAvatar,_tmpUserStatus,_tmpDnd,_tmpDndText,_tmpUserType,_tmpTitle,_tmpUsername,_tmpDepartment,_tmpEmails,_tmpPhoneNumbers,_tmpDndAutoForwardId,_tmpDisabledCapabilities,_tmpUsermetadata)
        } else {
          _result = null
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Looks up many users in one org with a single query. Rows come back in SQLite's order, not the
   * order of userIds, and ids with no row are simply absent. The result can hold more rows than
   * ids when an id has rows of several user types.
   */
  public override fun getUsers(userIds: Collection<String>, orgId: String): List<User> {
    // The SQL is built on each call because the number of placeholders depends on the size of
    // userIds. Each id adds one host parameter, so the size plus one must stay within SQLite's
    // per-statement parameter limit.
    val _stringBuilder: StringBuilder = StringBuilder()
    _stringBuilder.append("SELECT * FROM user WHERE user_id IN (")
    // Read once so that the placeholder count and the org id's index both come from the same size.
    val _inputSize: Int = userIds.size
    // One placeholder per id; the org id is bound after them
    appendPlaceholders(_stringBuilder, _inputSize)
    // With three ids, the finished SQL reads `SELECT * FROM user WHERE user_id IN (?,?,?) AND
    // user_org_id = ?`, four parameters in all.
    _stringBuilder.append(") AND user_org_id = ")
    _stringBuilder.append("?")
    val _sql: String = _stringBuilder.toString()
    return performBlocking(database, true, false) { _connection ->
      val _stmt: SQLiteStatement = _connection.prepare(_sql)
      try {
        // Ids are bound in iteration order to indices 1 through size. An id repeated in the
        // collection is bound twice, but each matching row is still returned once.
        var _argIndex: Int = 1
        for (_item: String in userIds) {
          _stmt.bindText(_argIndex, _item)
          _argIndex++
        }
        // Set from the size rather than taken from the loop counter; with three ids the org id
        // goes to index 4. An empty collection puts it at index 1 and leaves `IN ()` in the SQL,
        // which SQLite accepts as matching nothing, so the result is an empty list.
        _argIndex = 1 + _inputSize
        _stmt.bindText(_argIndex, orgId)
        val _columnIndexOfId: Int = getColumnIndexOrThrow(_stmt, "_id")
        val _columnIndexOfUserId: Int = getColumnIndexOrThrow(_stmt, "user_id")
        val _columnIndexOfUserOrgId: Int = getColumnIndexOrThrow(_stmt, "user_org_id")
        val _columnIndexOfUserDisplayName: Int = getColumnIndexOrThrow(_stmt, "user_display_name")
        val _columnIndexOfUserFirstName: Int = getColumnIndexOrThrow(_stmt, "user_first_name")
        val _columnIndexOfUserLastName: Int = getColumnIndexOrThrow(_stmt, "user_last_name")
        val _columnIndexOfUserAvatar: Int = getColumnIndexOrThrow(_stmt, "user_avatar")
        val _columnIndexOfUserStatus: Int = getColumnIndexOrThrow(_stmt, "user_status")
        val _columnIndexOfDnd: Int = getColumnIndexOrThrow(_stmt, "dnd")
        val _columnIndexOfDndText: Int = getColumnIndexOrThrow(_stmt, "dnd_text")
        val _columnIndexOfUserType: Int = getColumnIndexOrThrow(_stmt, "user_type")
        val _columnIndexOfTitle: Int = getColumnIndexOrThrow(_stmt, "title")
        val _columnIndexOfUsername: Int = getColumnIndexOrThrow(_stmt, "username")
        val _columnIndexOfDepartment: Int = getColumnIndexOrThrow(_stmt, "department")
        val _columnIndexOfEmails: Int = getColumnIndexOrThrow(_stmt, "emails")
        val _columnIndexOfPhoneNumbers: Int = getColumnIndexOrThrow(_stmt, "phone_numbers")
        val _columnIndexOfDndAutoForwardId: Int = getColumnIndexOrThrow(_stmt, "dnd_auto_forward_id")
        val _columnIndexOfDisabledCapabilities: Int = getColumnIndexOrThrow(_stmt, "disabled_capabilities")
        val _columnIndexOfUsermetadata: Int = getColumnIndexOrThrow(_stmt, "usermetadata")
        val _result: MutableList<User> = mutableListOf()
        // Same mapping as the other queries: every matching row becomes one User, appended in step
        // order.
        while (_stmt.step()) {
          val _userItem: User
          val _tmpId: Int?
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null
          } else {
            _tmpId = _stmt.getLong(_columnIndexOfId).toInt()
          }
          val _tmpUserId: String
          _tmpUserId = _stmt.getText(_columnIndexOfUserId)
          val _tmpUserOrgId: String
          _tmpUserOrgId = _stmt.getText(_columnIndexOfUserOrgId)
          val _tmpUserDisplayName: String
          _tmpUserDisplayName = _stmt.getText(_columnIndexOfUserDisplayName)
          val _tmpUserFirstName: String?
          if (_stmt.isNull(_columnIndexOfUserFirstName)) {
            _tmpUserFirstName = null
          } else {
            _tmpUserFirstName = _stmt.getText(_columnIndexOfUserFirstName)
          }
          val _tmpUserLastName: String?
          if (_stmt.isNull(_columnIndexOfUserLastName)) {
            _tmpUserLastName = null
          } else {
            _tmpUserLastName = _stmt.getText(_columnIndexOfUserLastName)
          }
          val _tmpUserAvatar: String?
          if (_stmt.isNull(_columnIndexOfUserAvatar)) {
            _tmpUserAvatar = null
          } else {
            _tmpUserAvatar = _stmt.getText(_columnIndexOfUserAvatar)
          }
          val _tmpUserStatus: String?
          if (_stmt.isNull(_columnIndexOfUserStatus)) {
            _tmpUserStatus = null
          } else {
            _tmpUserStatus = _stmt.getText(_columnIndexOfUserStatus)
          }
          val _tmpDnd: Boolean
          val _tmp: Int
          _tmp = _stmt.getLong(_columnIndexOfDnd).toInt()
          _tmpDnd = _tmp != 0
          val _tmpDndText: String?
          if (_stmt.isNull(_columnIndexOfDndText)) {
            _tmpDndText = null
          } else {
            _tmpDndText = _stmt.getText(_columnIndexOfDndText)
          }
          val _tmpUserType: Int
          _tmpUserType = _stmt.getLong(_columnIndexOfUserType).toInt()
          val _tmpTitle: String?
          if (_stmt.isNull(_columnIndexOfTitle)) {
            _tmpTitle = null
          } else {
            _tmpTitle = _stmt.getText(_columnIndexOfTitle)
          }
          val _tmpUsername: String?
          if (_stmt.isNull(_columnIndexOfUsername)) {
            _tmpUsername = null
          } else {
            _tmpUsername = _stmt.getText(_columnIndexOfUsername)
          }
          val _tmpDepartment: String?
          if (_stmt.isNull(_columnIndexOfDepartment)) {
            _tmpDepartment = null
          } else {
            _tmpDepartment = _stmt.getText(_columnIndexOfDepartment)
          }
          val _tmpEmails: String?
          if (_stmt.isNull(_columnIndexOfEmails)) {
            _tmpEmails = null
          } else {
            _tmpEmails = _stmt.getText(_columnIndexOfEmails)
          }
          val _tmpPhoneNumbers: String?
          if (_stmt.isNull(_columnIndexOfPhoneNumbers)) {
            _tmpPhoneNumbers = null
          } else {
            _tmpPhoneNumbers = _stmt.getText(_columnIndexOfPhoneNumbers)
          }
          val _tmpDndAutoForwardId: String?
          if (_stmt.isNull(_columnIndexOfDndAutoForwardId)) {
            _tmpDndAutoForwardId = null
          } else {
            _tmpDndAutoForwardId = _stmt.getText(_columnIndexOfDndAutoForwardId)
          }
          val _tmpDisabledCapabilities: String?
          if (_stmt.isNull(_columnIndexOfDisabledCapabilities)) {
            _tmpDisabledCapabilities = null
          } else {
            _tmpDisabledCapabilities = _stmt.getText(_columnIndexOfDisabledCapabilities)
          }
          val _tmpUsermetadata: String?
          if (_stmt.isNull(_columnIndexOfUsermetadata)) {
            _tmpUsermetadata = null
          } else {
            _tmpUsermetadata = _stmt.getText(_columnIndexOfUsermetadata)
          }
          _userItem =
              User(_tmpId,_tmpUserId,_tmpUserOrgId,_tmpUserDisplayName,_tmpUserFirstName,_tmpUserLastName,_tmpUserAvatar,_tmpUserStatus,_tmpDnd,_tmpDndText,_tmpUserType,_tmpTitle,_tmpUsername,_tmpDepartment,_tmpEmails,_tmpPhoneNumbers,_tmpDndAutoForwardId,_tmpDisabledCapabilities,_tmpUsermetadata)
          _result.add(_userItem)
        }
        _result
      } finally {
        _stmt.close()
      }
    }
  }

  /**
   * Inserts one user through the adapter on a writable connection inside a transaction and returns
   * the new row's id. Because the insert uses OR IGNORE, a conflicting row is skipped rather than
   * replacing the stored one, and Room then returns -1, so callers must not read that result as an
   * existing row's id.
   */
  public override fun insertUser(user: User): Long = performBlocking(database, false, true) { _connection ->
      insertAdapterOfUser.insertAndReturnId(_connection, user)
    }

  /**
   * Reports that this DAO needs no type converters, since every column is written and read as
   * plain text or integer.
   */
  public companion object {
    public fun getRequiredConverters(): List<KClass<*>> = emptyList()
  }
}
