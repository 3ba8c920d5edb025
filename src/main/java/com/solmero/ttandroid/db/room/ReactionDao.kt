/*
 * Declares the queries over the reactions table, scoped by message_id and narrowed by user_id,
 * emoji or roster entry. Writes come in as single or batch inserts that skip duplicates. Removals
 * work at three scopes: one user's emoji on a message, everything tied to a roster entry and org,
 * or everything on a set of messages. The two Flow queries observe a message's reactions and its
 * per-emoji counts, emitting again when the reactions table changes. The plain non-suspending
 * methods run on the calling thread and block it until done.
 */
package com.solmero.ttandroid.db.room

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.solmero.ttandroid.db.room.entity.Reaction

import kotlinx.coroutines.flow.Flow

/**
 * Data access object for message reactions.
 */
@Dao
public interface ReactionDao {
  /**
   * Returns every reaction row one user left on one message, or an empty list when there is none.
   * Unlike the suspending and Flow reads below, it is a plain blocking call.
   */
  @Query(value = "SELECT * FROM reactions WHERE user_id = :userId AND message_id = :messageId")
  public fun getReactionsForUser(userId: String, messageId: String): List<Reaction>

  /**
   * Get all user IDs that reacted with a given emoji on a message.
   */
  @Query(value = "SELECT user_id FROM reactions WHERE message_id = :messageId AND emoji = :emoji")
  public suspend fun getUserIdsForReaction(messageId: String, emoji: String): List<String>

  /**
   * Insert a reaction. A reaction that already exists is left unchanged.
   *
   * @param reaction Reaction to insert.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public fun insert(reaction: Reaction)

  /**
   * Delete a reaction.
   *
   * @param messageId MessageId from the reaction.
   * @param emoji String value of a reaction
   * @param userId Id of the user who reacted.
   */
  @Query(value = "DELETE FROM reactions WHERE message_id = :messageId AND emoji = :emoji AND user_id = :userId")
  public fun deleteReaction(
    messageId: String,
    emoji: String,
    userId: String,
  )

  /**
   * Delete reactions for a roster entry.
   *
   * @param rosterId The roster entry ID.
   * @param orgId   The Organization ID associated with the roster entry.
   */
  @Query(value = "DELETE FROM reactions WHERE roster_id = :rosterId AND org_id = :orgId")
  public fun deleteReactionsByRosterEntry(rosterId: String, orgId: String)

  /**
   * Delete reactions for a collection of message IDs.
   *
   * @param messageIds The message IDs.
   */
  @Query(value = "DELETE FROM reactions WHERE message_id IN (:messageIds)")
  public fun deleteReactions(messageIds: Collection<String>)

  /**
   * Observe the reactions of a message.
   *
   * @param messageId   Id of the target Message.
   *
   * @return a Flow of the Reactions for the given messageId
   */
  @Query(value = "SELECT * FROM reactions WHERE message_id = :messageId")
  public fun getReactionsForMessageAsFlow(messageId: String): Flow<List<Reaction>>

  /**
   * Observe how many reactions with a given emoji a message has.
   *
   * @param messageId   Id of the target Message.
   * @param emoji       String value of a reaction.
   *
   * @return a Flow of the reaction count for the given messageId and emoji
   */
  @Query(value = "SELECT COUNT(*) FROM reactions WHERE message_id = :messageId AND emoji = :emoji")
  public fun getReactionCountFlow(messageId: String, emoji: String): Flow<Int>

  /**
   * Insert reactions. Reactions that already exist are left unchanged.
   *
   * @param reactions Reactions to insert.
   */
  @Insert(onConflict = OnConflictStrategy.IGNORE)
  public suspend fun insertReactions(reactions: List<Reaction>)
}
