/*
 * Applies the server's acknowledgement of a sent message to the local database inside a
 * BatchUpdateHelper transaction, and marks messages as failed. updateSentMessage opens the
 * writable transaction. It then either drops the local copy, when the server-assigned message
 * already exists, or rewrites it. On the rewrite path it computes group recipients with
 * getRecipientIdsForMessage and seeds their sent statuses with insertGroupStatusesInDb. Each path
 * queues its events on the helper, and the rewrite path also queues roster entry changes.
 */
package com.solmero.ttandroid.conversation

import android.content.ContentValues
import androidx.core.content.contentValuesOf
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.UserMetadataExtensions
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.MessageDaoUtils
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.MessageSentEvent
import com.solmero.ttandroid.pubsub.event.MessageUpdatedEvent
import com.solmero.ttandroid.sse.BatchUpdateHelper
import com.solmero.ttandroid.sse.BatchUpdateUtils
import com.solmero.ttandroid.user.UserManager
import org.json.JSONException
import timber.log.Timber

object MessageSendUtils {

  /**
   * True when the participant can't be found locally in the group's org, or is a User flagged
   * invisible. The cast to Group relies on callers passing only Group entries, as
   * getRecipientIdsForMessage does.
   */
  private fun isParticipantHiddenOrAbsent(manager: UserManager, entry: RosterEntry, participantId: String): Boolean {
    val participant = manager.getParticipantLocally(participantId, (entry as Group).orgId)
    return participant == null || participant is User && with(UserMetadataExtensions) { participant.isInvisible }
  }

  /**
   * Get the participant IDs who are participants in the roster entry
   * excluding [message]'s sender ID(s) and participants that are unknown
   * locally or invisible. For [Users][User], this gets the recipient
   * ID of the message; for [DistLists][DistList], an empty set.
   */
  fun getRecipientIdsForMessage(
      message: Message,
      rosterEntry: RosterEntry,
      userManager: UserManager,
  ): Set<String> {
    // Only Groups can have multiple recipients on any given message.
    return when (rosterEntry) {
      is DistList -> emptySet()
      is User -> setOf(message.recipientId)
      is Group -> {
          // This works on a copy, so the group's own member set is left untouched. For example,
          // members {a, b, c} with sender a and c invisible yield {b}.
          rosterEntry.memberIdsSet
              .toMutableSet().apply {
                  // Filter out the sender ID(s).
                  removeAll(Message.getSenderIds(message))
                  removeAll { isParticipantHiddenOrAbsent(userManager, rosterEntry, it) }
              }
      }
      else -> emptySet()
    }
  }

  /**
   * Populate the DB status table with an initial "sent" status for each of [groupMembers] and add
   * the inserted statuses to [message].
   */
  fun insertGroupStatusesInDb(
      db: SupportSQLiteDatabase,
      groupMembers: Collection<String>,
      message: Message,
  ) {
      Timber.d("insertGroupStatusesInDb - Update message for group - Group has %d recipients", groupMembers.size)
      // Only statuses whose insert didn't return -1 are attached. Because they are keyed by user
      // ID, each replaces any existing entry for the same user when merged into the current map.
      message.statusEvents = message.statusEvents + groupMembers
          .map { StatusEvent.with(message, it, Message.Status.SENT) }
          .filter { DB.insertStatusInDB(db, it) != -1L }
          .associateBy { it.userId }
  }

    fun markMessageAsFailed(batchHelper: BatchUpdateHelper, messageId: String, errorType: String?) {
        // Sets status FAILED and the error type, which may be null, on the stored row. It then
        // reloads the row so listeners get the persisted version. If the row is missing, no event
        // is queued.
        val contentValues = contentValuesOf(
            "status" to Message.Status.FAILED.toString(),
            "error_type" to errorType,
        )
        val db = batchHelper.writableDbAndStartTransaction
        MessageDaoUtils.updateMessage(db, messageId, contentValues)
        // Notify listeners of the updated message
        val updatedMessage = batchHelper.messageDao.getMessage(messageId)?.toMessage()
        if (updatedMessage != null) {
            batchHelper.addEvent(MessageUpdatedEvent(updatedMessage))
        }
    }

  /**
   * Update a [sent][message] message in the database. If the entry is a non-public [Group], it
   * inserts "sent" [status events][StatusEvent] for each recipient. A [MessageSentEvent] is then
   * added to the [BatchUpdateHelper].
   */
  @Throws(JSONException::class)
  fun updateSentMessage(
      batchUpdateHelper: BatchUpdateHelper,
      message: Message,
      originalMessageId: String,
      entry: RosterEntry,
      login: Login,
  ) {
    val db = batchUpdateHelper.writableDbAndStartTransaction
    // Looks up the server-assigned ID. If a row already has it, the local row stored under
    // originalMessageId is a duplicate, so it is deleted and the sent event carries the stored
    // message instead of this one.
    val existingMessage = batchUpdateHelper.messageDao.getMessage(message.id)?.toMessage()
    if (existingMessage != null) {
      val isDeleted = DB.deleteMessage(db, originalMessageId, login.userId)
      Timber.d("Message %s already exists, deleting original (aka request id): %s - isDeleted: %b", message.id, originalMessageId, isDeleted)
      batchUpdateHelper.addEvent(MessageSentEvent(originalMessageId, existingMessage))
      return
    }

    // Set a sane status if it hasn't been set on the inbound message.
    if (message.status == Message.Status.NEW) {
      message.status = Message.Status.SENT
    }

    // Public groups get no per-recipient statuses. For other groups, statuses are inserted before
    // the message row is written and are then flagged as synced with the server.
    if (entry is Group && !with(GroupExtensions) { entry.isPublic }) {
      val memberIds = getRecipientIdsForMessage(message, entry, login.userManager)
      insertGroupStatusesInDb(db, memberIds, message)
      StatusEvent.setStatusesSyncedWithServer(message, true)
    }

    // The row is located by the original request ID and overwritten with the values of the
    // acknowledged message.
    DB.updateMessageAndAttachmentInDB(db, originalMessageId, message.contentValues(), message.attachmentContentValues())

    // update roster entry with latest message id
    val rosterChangeContent = ContentValues().apply { put("latest_message_id", message.id) }
    // The roster change is reported only when a row actually changed; the count is 0, for example,
    // when the entry isn't stored locally.
    val updated = DB.updateRosterEntry(db, entry.id, entry.orgId, rosterChangeContent)
    if (updated > 0) {
      batchUpdateHelper.addRosterEntryUpdated(entry.id, entry.orgId)
    }

    batchUpdateHelper.addEvent(MessageSentEvent(originalMessageId, message))

    val escalationContext = message.escalationExecution
    // Only the message that triggered an active escalation updates the original escalation entry.
    // Any exception there is logged and swallowed, so the sent-message update still stands.
    if (escalationContext != null && escalationContext.isActive && message.id == escalationContext.triggeringMessageId) {
      try {
        BatchUpdateUtils.updateOriginalEscalationEntry(
            batchUpdateHelper,
            escalationContext.triggeringMessageId,
            entry.id,
            entry.orgId,
            escalationContext.isActive,
        )
      } catch (e: Exception) {
        Timber.e(e, "Error updating original escalation entry")
      }
    }
  }
}
