/*
 * Declares the Room queries over the user table, where lookups pair user_id with user_org_id and
 * user_type tells plain users apart from roles. Rows are inserted only when they cause no
 * conflict, and they are read singly, in bulk, or by a metadata pattern.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solmero.ttandroid.db.room.entity.User

@Dao
interface UserDao {
    /**
     * A conflicting row is skipped, and the returned id is then -1.
     */
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    fun insertUser(user: User): Long

    // user_type:
    // 0 - user
    // 1 - role
    @Query("SELECT * FROM user WHERE user_id = :userId AND user_org_id = :orgId")
    fun getUser(userId: String, orgId: String): User?

    @Query("SELECT * FROM user WHERE user_id = :userId AND user_org_id = :orgId AND user_type = 1")
    fun getRole(userId: String, orgId: String): User?

    @Query("SELECT user_id FROM user WHERE user_org_id = :orgId")
    fun getAllUserIdsForOrg(orgId: String): List<String>

    /**
     * No org filter applies here, so this returns the plain-user row for this id from every org
     * and leaves out roles.
     */
    @Query("SELECT * FROM user WHERE user_id = :userId AND user_type = 0")
    fun getAllUsersForId(userId: String): List<User>

    /**
     * Room expands userIds into one placeholder per element; an empty collection matches no rows.
     */
    @Query("SELECT * FROM user WHERE user_id IN (:userIds) AND user_org_id = :orgId")
    fun getUsers(userIds: Collection<String>, orgId: String): List<User>

    // metadataLike is an SQL LIKE pattern matched against the usermetadata column.
    @Query(
        """
            SELECT * FROM user
            WHERE user_org_id = :orgId
            AND user_type = :userType
            AND usermetadata LIKE :metadataLike
    """,
    )
    /**
     * userType takes the same 0/1 codes used by getRole and getAllUsersForId.
     */
    fun findUsersWithMetadata(orgId: String, userType: Int, metadataLike: String): List<User>
}
