/*
 * Declares the Room data-access interface for roster rows, which are identified by roster_id
 * together with roster_org_id, and for group membership rows in user_group. Room generates the
 * implementation. The suspend methods run as coroutines, and the others block their calling
 * thread. Queries returning RosterWithMessage are marked @Transaction, so Room performs their
 * reads inside one transaction.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.solmero.ttandroid.db.room.entity.GroupUser
import com.solmero.ttandroid.db.room.entity.Roster
import com.solmero.ttandroid.db.room.entity.query.RosterIdPair
import com.solmero.ttandroid.db.room.entity.query.RosterWithMessage

@Dao
interface RosterDao {

  @Query(
    """
        SELECT * FROM roster
        WHERE roster_org_id = :orgId
    """
  )
  /**
   * Room runs this query, and any extra queries it needs to fill RosterWithMessage, inside one
   * transaction so they see the same data.
   */
  @Transaction
  fun getInboxEntries(orgId: String): List<RosterWithMessage>

  /**
   * Returns 0 when the org has no roster rows.
   */
  @Query("SELECT COUNT(_id) FROM roster WHERE roster_org_id = :orgId")
  fun getRosterCountByOrgId(orgId: String): Int

  /**
   * LIMIT 1 with a nullable return type gives null when no row matches.
   */
  @Query("SELECT * FROM roster WHERE roster_id = :rosterId AND roster_org_id = :orgId LIMIT 1")
  fun getRosterEntry(rosterId: String, orgId: String): Roster?

  @Query("SELECT * FROM roster WHERE roster_id = :rosterId AND type = :entityType LIMIT 1")
  fun getGroup(rosterId: String, entityType: String = "solmero:entity:group"): Roster?

  @Query("SELECT * FROM roster WHERE roster_id = :rosterId AND roster_org_id = :orgId AND type = :entityType LIMIT 1")
  fun getRosterEntry(rosterId: String, orgId: String, entityType: String): Roster?

  @Query(
    """
        SELECT * FROM roster
        INNER JOIN message ON roster.latest_message_id = message.message_id
        ORDER BY message.sort_number DESC
        LIMIT :limit
        """
  )
  /**
   * The inner join leaves out rosters whose latest_message_id has no matching message. The rest
   * come newest first by sort_number.
   */
  fun getTopRosterEntries(limit: Int): List<Roster>

  /**
   * A row counts as muted whenever mute_expires_at is non-zero. After unmuteAll this query returns
   * an empty list.
   */
  @Query("SELECT roster_id, roster_org_id FROM roster WHERE mute_expires_at != 0")
  fun getMutedConversationIds(): List<RosterIdPair>

  @Query(
    """
        SELECT * FROM roster
        WHERE roster_id = :rosterId AND roster_org_id = :orgId
        LIMIT 1
    """
  )
  @Transaction
  fun getRosterEntryWithMessage(rosterId: String, orgId: String): RosterWithMessage?

  @Query(
    """
        SELECT * FROM roster
        WHERE roster_org_id = :orgId
        AND type = :entityType
        AND ttmetadata LIKE :like1
        AND ttmetadata LIKE :like2
    """
  )
  /**
   * Both LIKE patterns must match. Any % wildcards have to be inside the strings the caller passes
   * in.
   */
  fun getRostersMatchingMetadata(orgId: String, entityType: String, like1: String, like2: String): List<Roster>

  @Query(
    """
        SELECT * FROM roster
        WHERE roster_org_id = :orgId
        AND type = :entityType
        AND ttmetadata LIKE :ttMetadataLike
    """
  )
  @Transaction
  fun getRostersWithMessage(orgId: String, entityType: String, ttMetadataLike: String): List<RosterWithMessage>

  @Query("SELECT * FROM roster WHERE roster_org_id = :orgId AND type = :entityType")
  fun getRosterEntries(orgId: String, entityType: String): List<Roster>

  /**
   * EXISTS yields 0 or 1, which Room maps to a Boolean.
   */
  @Query("SELECT EXISTS(SELECT * FROM roster WHERE roster_id = :rosterId AND roster_org_id = :orgId LIMIT 1)")
  suspend fun rosterEntryExists(rosterId: String, orgId: String): Boolean

  /**
   * If the same roster_id exists under several orgs, there is no ORDER BY, so which org comes back
   * is not fixed.
   */
  @Query("SELECT roster_org_id FROM roster WHERE roster_id = :rosterId LIMIT 1")
  suspend fun getOrgIdForGroupId(rosterId: String): String?

  @Query("SELECT group_user_id FROM user_group WHERE group_id = :groupId")
  fun getGroupMemberIds(groupId: String): List<String>

  /**
   * Returns the number of rows updated, which is every roster row.
   */
  @Query("UPDATE roster SET mute_expires_at = 0")
  fun unmuteAll(): Int

  /**
   * Finds groups whose ids appear in the user's user_group memberships, limited to one org and one
   * entity type.
   */
  @Query("SELECT * FROM roster WHERE roster_id IN (SELECT group_id FROM user_group WHERE group_user_id = :userId) AND roster_org_id = :orgId AND type = :entityType")
  fun getSharedGroupsWithUser(userId: String, orgId: String, entityType: String = "solmero:entity:group"): List<Roster>

  /**
   * With IGNORE, an insert that would conflict is skipped and the method returns -1 instead of a
   * row id.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  suspend fun addGroupMember(groupUser: GroupUser): Long

  /**
   * Returns 0 when the user was not a member of that group.
   */
  @Query("DELETE FROM user_group WHERE group_id = :groupId AND group_user_id = :userId")
  suspend fun removeGroupMember(groupId: String, userId: String): Int

  @Query("SELECT * FROM roster WHERE roster_id IN (SELECT role_owner_group_id FROM role_owner_to_role WHERE role_owner_org_id = :orgId) AND roster_org_id = :orgId")
  fun getRoleAssignmentGroups(orgId: String): List<Roster>
}
