/*
 * Applies server-pushed changes to roster entries, messages, users, roles, tags and escalations to
 * the local database, then hands the matching notifications to a BatchUpdateHelper. Each database
 * step gets its handle from the helper's writableDbAndStartTransaction, so the calls made for one
 * batch share whatever transaction the helper holds. Notifications go to the helper through
 * addPubSub, addEvent, addRosterEntryUpdated and addUpdatedOrgId. User and role changes flow into
 * updateRosterEntriesForParticipant, which rewrites the names and tags cached in role peer-to-peer
 * conversations. Metadata edits read the JSON stored in the ttmetadata or msg_metadata column,
 * change it and write it back.
 */
package com.solmero.ttandroid.sse

import android.content.ContentValues
import android.util.Pair

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.NonFatalErrorReporter
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.Util
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.ttandroid.db.DBDaoUtils
import com.solmero.ttandroid.exceptions.TTException
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.http.retrofit.HttpUtils
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.roles.TagColor
import com.solmero.ttandroid.team.TeamTag
import com.solmero.ttandroid.utils.RosterEntryUtils

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

import timber.log.Timber

/**
 * Holds no state of its own; everything a batch accumulates lives in the BatchUpdateHelper passed
 * to each method.
 */
object BatchUpdateUtils {

    /**
     * With mergeMetadata true, the stored ttMetadata becomes the base and the incoming keys are
     * merged into it, so stored keys the incoming entry lacks are kept. If no stored metadata is
     * found, the incoming entry is written unchanged.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun updateRosterEntry(batchHelper: BatchUpdateHelper, rosterEntry: RosterEntry, mergeMetadata: Boolean) {
        val db = batchHelper.writableDbAndStartTransaction

        if (mergeMetadata) {
            val existingTTMetadata = DB.getRosterTTMetadata(db, rosterEntry.id, rosterEntry.orgId)
            if (existingTTMetadata != null) {
                val newTTMetadata = rosterEntry.ttMetadata
                if (newTTMetadata != null) {
                    Util.mergeJsonObjects(existingTTMetadata, newTTMetadata)
                }
                // This runs even when the incoming metadata is null, so a null incoming value
                // keeps the stored metadata instead of clearing it.
                rosterEntry.ttMetadata = existingTTMetadata
            }
        }

        DB.updateRosterEntry(db, rosterEntry)

        // The entry is marked updated whatever DB.updateRosterEntry reports.
        batchHelper.addRosterEntryUpdated(rosterEntry.id, rosterEntry.orgId)
    }

    @JvmStatic
    fun insertRosterEntry(helper: BatchUpdateHelper, rosterEntry: RosterEntry) {
        // A result of -1 is treated as a failed insert, and nothing is published.
        val newId = DB.insertEntityInDB(helper.writableDbAndStartTransaction, rosterEntry)
        if (newId != -1L) {
            helper.addPubSub("TT.rosterEntryAdded", rosterEntry)
            helper.addEvent(ConversationAddedEvent(rosterEntry))
        }
    }

    @JvmStatic
    fun deleteRosterEntry(helper: BatchUpdateHelper, rosterId: String, orgId: String): RosterEntry? {
        val db = helper.writableDbAndStartTransaction
        val existingRosterEntry = DB.fetchRosterEntry(db, rosterId, orgId) ?: return null

        val success = DB.deleteRosterEntry(db, rosterId, orgId, existingRosterEntry.type)

        if (existingRosterEntry.isRoleOwnershipGroup) {
            DB.deleteRoleOwnerToRoleByGroupId(db, rosterId)
        }

        (existingRosterEntry as? Group)?.let {
            // Only the in-memory Group changes. This object is the one published and returned, and
            // it is not written back.
            it.memberCount = it.memberCount - 1
        }

        if (success) {
            helper.addPubSub("TT.rosterEntryRemoved", existingRosterEntry)
            helper.addEvent(ConversationRemovedEvent(existingRosterEntry))
            // The org's unread total drops by the entry's own count. For example, an entry with 3
            // unread lowers the org count by 3, and the org id is recorded so the change is
            // reported.
            if (existingRosterEntry.unreadCount > 0) {
                DBDaoUtils.decrementOrgUnreadCount(db, orgId, existingRosterEntry.unreadCount)
                helper.addUpdatedOrgId(orgId)
            }
        }

        return existingRosterEntry
    }

    /**
     * Returns false without writing anything when merging is requested but the message is not
     * stored. Otherwise it returns whether any row changed.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun updateMessage(helper: BatchUpdateHelper, newMessage: Message, mergeMetadata: Boolean): Boolean {

        val db = helper.writableDbAndStartTransaction

        if (mergeMetadata) {
            val oldMessage = DBDaoUtils.getMessage(db, newMessage.messageId) ?: return false
            if (oldMessage.messageMetadataJson != null) {
                // With no incoming metadata, the stored metadata is carried over so the update
                // does not clear it.
                if (newMessage.messageMetadataJson == null) {
                    newMessage.messageMetadataJson = oldMessage.messageMetadataJson
                } else {
                    newMessage.messageMetadataJson?.let {
                        // The incoming keys are merged into the stored object, and the stored
                        // object is then adopted as the message's metadata.
                        Util.mergeJsonObjects(oldMessage.messageMetadataJson as JSONObject, it)
                        newMessage.messageMetadataJson = oldMessage.messageMetadataJson
                    }
                }
            }
        }

        val contentValues = newMessage.serverUpdateContentValues()
        val rowsUpdated = DB.updateMessage(db, newMessage.messageId, contentValues)

        val messageUpdated = rowsUpdated != 0
        if (messageUpdated) {
            // The message is read back after the write, so subscribers get the stored row rather
            // than the partial server object.
            val message = DBDaoUtils.getMessage(db, newMessage.messageId)!!
            helper.addPubSub("TT.messageUpdated", message)
        }

        return messageUpdated
    }

    /*
        Recalculates the message status from the status events stored for it and publishes the received event.
        Returns the unread count change computed for the message.
     */
    @JvmStatic
    fun updateMessageWithMyStatuses(
        batchUpdateHelper: BatchUpdateHelper,
        message: Message,
        event: StatusEvent?,
    ): Int {
        // The message's recipient ids are used to look up which of my ids belong to that group.
        val db = batchUpdateHelper.writableDbAndStartTransaction

        val statusEvents = DB.statusEventsSetForMessage(db, message.messageId)
        val myGroupUserIds = DB.getMyIdsForGroup(db, message.recipientId, message.recipientOrgId)
        val unreadCountDiff =
            updateMessageWithMyStatuses(batchUpdateHelper, message, statusEvents, myGroupUserIds)
        // The single event is wrapped in a set even when it is null.
        batchUpdateHelper.addPubSub("statusEventReceived", setOf(event))
        return unreadCountDiff
    }

    /*
        Messages I sent take their status from the given events and always return 0.
        Messages from others take the lowest status among my member ids and return the unread count change.
     */
    @JvmStatic
    fun updateMessageWithMyStatuses(
        batchUpdateHelper: BatchUpdateHelper,
        message: Message,
        statusEvents: Set<StatusEvent>,
        myMemberIds: Set<String>,
    ): Int {

        // unreadCountDiff stays 0 on the path for my own messages, because only the other branch
        // computes it.
        val db = batchUpdateHelper.writableDbAndStartTransaction
        var unreadCountDiff = 0

        if (message.isMine) {
            val recipientGroup = DBDaoUtils.getGroup(db, message.recipientId)
            if (recipientGroup != null && recipientGroup.isTypeRole) {
                // Use the status of the other side of the role conversation
                val otherId: String? =
                    if (myMemberIds.contains(recipientGroup.roleRosterProps.roleCreatedbyId)) recipientGroup.roleRosterProps.roleTargetId else recipientGroup.roleRosterProps.roleCreatedbyId
                // The first event from the other side at DELIVERED or above is applied, even if it
                // is lower than the current status.
                val s = statusEvents.firstOrNull { it.userId == otherId && it.status.isAtLeast(Message.Status.DELIVERED) }
                if (s != null) {
                    message.status = s.status
                    DB.updateMessageStatus(db, message.messageId, s.status)
                }
            } else {
                // Outside role conversations, the highest status from anyone only ever raises the
                // stored status. Example: stored DELIVERED, highest READ gives READ; highest SENT
                // leaves it unchanged.
                val s = StatusEvent.getHighestStatus(statusEvents)
                if (s != null && s > message.status) {
                    message.status = s
                    DB.updateMessageStatus(db, message.messageId, s)
                }
            }
        } else {
            val myGroupStatusEvents = LinkedHashSet<StatusEvent>()
            // Only update the status based on the statuses of users in this group
            for (event in statusEvents) {
                if (myMemberIds.contains(event.userId)) {
                    myGroupStatusEvents.add(event)
                }
            }
            // The lowest status across my ids wins. Example: one of my ids READ and another
            // DELIVERED gives DELIVERED. If none of my ids has an event, the status is left as it
            // was. The status is not written here; it goes to
            // MessageHandler.updateUnreadCountsForStatus, which produces the returned diff.
            StatusEvent.getLowestStatus(myGroupStatusEvents)?.let { status ->
                message.status = status
            }
            unreadCountDiff = MessageHandler.updateUnreadCountsForStatus(batchUpdateHelper, message, false)
        }
        return unreadCountDiff
    }

    @JvmStatic
    fun onMessageFoundByRequestId(
        batchHelper: BatchUpdateHelper,
        originalMessage: Message,
        msgId: String?,
        requestId: String,
    ) {
        // Rows still keyed by the client request id receive the server's message id. The same
        // values are applied to both the message and its attachments, and a null msgId is stored
        // as null.
        val db = batchHelper.writableDbAndStartTransaction
        val values = ContentValues()
        values.put("message_id", msgId)
        DB.updateMessageAndAttachmentInDB(db, requestId, values, values)

        batchHelper.addPubSub("msg_sent_to_server", Pair(requestId, originalMessage))
    }

    /**
     * After the write, every stored user row with that id is published and has its role
     * conversations refreshed.
     */
    @JvmStatic
    fun updateUser(helper: BatchUpdateHelper, user: User) {
        val db = helper.writableDbAndStartTransaction

        DB.updateUserDB(db, user)

        val entries = DB.getUsersById(db, user.id)
        for (entry in entries) {
            helper.addPubSub("userupdated", entry)
            updateRosterEntriesForParticipant(helper, entry)
        }
    }

    /**
     * Participants that are neither User nor Role are logged and reported as non-fatal, and
     * nothing is written.
     */
    fun updateParticipant(helper: BatchUpdateHelper, participant: Participant) {
        if (participant is User) {
            updateUser(helper, participant)
        } else if (participant is Role) {
            updateOrInsertRole(helper, participant)
        } else {
            Timber.e("Unknown participant: %s", participant)
            NonFatalErrorReporter.reportException(TTException("Unknown participant: $participant"))
        }
    }

    /**
     * Tries an update first and inserts only when no row matched. role_updated is published when
     * either succeeds. The refresh of role conversations runs even when both fail.
     */
    @JvmStatic
    fun updateOrInsertRole(helper: BatchUpdateHelper, role: Role) {
        val db = helper.writableDbAndStartTransaction

        var isUpdate = false
        val rowsUpdated = DB.updateRole(db, role)
        if (rowsUpdated > 0) {
            isUpdate = true
        } else if (DB.insertRoleDB(db, role) != -1L) {
            isUpdate = true
        }
        if (isUpdate) {
            helper.addPubSub("role_updated", role)
        }

        updateRosterEntriesForParticipant(helper, role)
    }

    /**
     * Returns quietly when the role has no ownership group or the group has no role metadata. The
     * tag fields are put on the object returned by getRoleMetadataFromEntityJson. The group is
     * then saved with mergeMetadata false, so its in-memory state replaces the stored row. JSON
     * errors are logged, not thrown.
     */
    @JvmStatic
    fun updateRoleAssignmentGroupWithRole(helper: BatchUpdateHelper, role: Role) {
        val db = helper.writableDbAndStartTransaction
        val roleAssignmentGroup = DB.getRoleOwnershipGroupFromRoleId(db, role.id) ?: return
        try {
            val roleMetadata =
                RosterEntryUtils.getRoleMetadataFromEntityJson(roleAssignmentGroup.ttMetadata) ?: return
            roleAssignmentGroup.setRosterDisplayName(role.displayName)
            roleMetadata.put("tag_id", role.roleTag.tagId)
            roleMetadata.put("tag_name", role.roleTag.tagName)
            roleMetadata.put("tag_color", role.roleTag.tagColor)

            updateRosterEntry(helper, roleAssignmentGroup, false)
        } catch (e: JSONException) {
            Timber.e(e, "Error updating role data for Role Assignment Group")
        }
    }

    /**
     * The network request runs before this method touches the database. The role from the reply is
     * then stored through updateOrInsertRole and returned.
     */
    @JvmStatic
    @Throws(TTException::class)
    fun fetchAndUpdateRole(helper: BatchUpdateHelper, roleId: String, orgId: String): Role {
        val response = HttpUtils.executeOrThrow(
            TT.getInstance().httpManager.roleService
                .getRole(roleId, orgId),
        )
        val role = response.body()!!.reply
        updateOrInsertRole(helper, role)
        return role
    }

    /**
     * Keeps the set of ids listed under TC:active_priority_message_ids in the roster entry's
     * metadata. isUnread adds messageId; otherwise it removes it. Nothing is written when the set
     * would not change. Example: stored ["a","b"], removing "a" stores ["b"]; removing "b" next
     * deletes the key. Order is not kept, because the ids pass through a HashSet.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun updatePriorityTrackingForRosterEntry(
        batchHelper: BatchUpdateHelper,
        messageId: String,
        rosterId: String,
        orgId: String,
        isUnread: Boolean,
    ) {
        val db = batchHelper.writableDbAndStartTransaction

        val ttMetadata = DB.getRosterTTMetadata(db, rosterId, orgId) ?: return

        val array = ttMetadata.optJSONArray("TC:active_priority_message_ids")
        val idSet = HashSet<String>()
        // With no stored array there is nothing to remove, so only an add goes on.
        if (array == null) {
            if (!isUnread) {
                return
            }
        } else {
            for (i in 0 until array.length()) {
                idSet.add(array.optString(i))
            }
        }

        if (isUnread) {
            if (!idSet.add(messageId)) {
                Timber.d("Adding message Id already added")
                return
            }
        } else if (!idSet.remove(messageId)) {
            Timber.d("Removing message Id already removed")
            return
        }

        // Putting null removes the key in org.json, so an empty set leaves no key rather than an
        // empty array.
        ttMetadata.put("TC:active_priority_message_ids", if (idSet.isEmpty()) null else JSONArray(idSet))

        // Only the metadata column is written; addRosterEntryUpdated follows only when a row
        // changed.
        val values = ContentValues(1)
        values.put("ttmetadata", ttMetadata.toString())

        val rowsUpdated = DB.updateRosterEntry(db, rosterId, orgId, values)

        if (rowsUpdated > 0) {
            batchHelper.addRosterEntryUpdated(rosterId, orgId)
        }
    }

    /**
     * Same add/remove logic as updatePriorityTrackingForRosterEntry, but on
     * TC:active_escalation_message_ids, driven by whether the escalation is active.
     */
    @JvmStatic
    @Throws(JSONException::class)
    fun updateOriginalEscalationEntry(
        batchHelper: BatchUpdateHelper,
        messageId: String,
        rosterId: String,
        orgId: String,
        isActive: Boolean,
    ) {
        val db = batchHelper.writableDbAndStartTransaction

        val ttMetadata = DB.getRosterTTMetadata(db, rosterId, orgId) ?: return

        val array = ttMetadata.optJSONArray("TC:active_escalation_message_ids")
        val idSet = HashSet<String>()
        if (array == null) {
            if (!isActive) {
                return
            }
        } else {
            for (i in 0 until array.length()) {
                idSet.add(array.optString(i))
            }
        }

        if (isActive) {
            if (!idSet.add(messageId)) {
                Timber.d("Adding message Id already added")
                return
            }
        } else if (!idSet.remove(messageId)) {
            Timber.d("Removing message Id already removed")
            return
        }

        ttMetadata.put("TC:active_escalation_message_ids", if (idSet.isEmpty()) null else JSONArray(idSet))

        val values = ContentValues(1)
        values.put("ttmetadata", ttMetadata.toString())

        val rowsUpdated = DB.updateRosterEntry(db, rosterId, orgId, values)

        if (rowsUpdated > 0) {
            batchHelper.addRosterEntryUpdated(rosterId, orgId)
        }
    }

    @Throws(JSONException::class)
    fun updateEscalation(batchHelper: BatchUpdateHelper, escalationJson: JSONObject) {
        val execution = EscalationExecution.fromJson(escalationJson)
        // The else branch also runs when triggeringMessageId is empty. When a stored triggering
        // message is found, its roster entry's active-escalation set is updated by
        // execution.isActive().
        if (execution.triggeringMessageId.isNotEmpty() &&
            !updateMessageEscalationMetadata(batchHelper, execution.triggeringMessageId, escalationJson)
        ) {
            Timber.e("Couldn't update triggering message %s", execution.triggeringMessageId)
        } else {
            val triggeringMessage = DBDaoUtils.getMessage(
                batchHelper.writableDbAndStartTransaction,
                execution.triggeringMessageId,
            )
            if (triggeringMessage != null) {
                updateOriginalEscalationEntry(
                    batchHelper,
                    execution.triggeringMessageId,
                    triggeringMessage.rosterId,
                    execution.orgId,
                    execution.isActive(),
                )
            }
        }

        // Each of the escalation group and the triggered message is updated only when its id is
        // set.
        if (!execution.escalationGroupId.isNullOrEmpty() && !updateRosterEscalationMetadata(batchHelper, execution.escalationGroupId!!, execution.orgId, escalationJson)) {
            Timber.e("Couldn't update escalation group %s", execution.escalationGroupId)
        }

        if (!execution.triggeredMessageId.isNullOrEmpty() && !updateMessageEscalationMetadata(batchHelper, execution.triggeredMessageId!!, escalationJson)) {
            Timber.e("Couldn't update triggered message %s", execution.triggeredMessageId)
        }
    }

    /**
     * Stores the whole escalation JSON under "escalation" in the message metadata, creating the
     * object if none exists. Returns false when the message is missing or no row changed. On
     * success it publishes the in-memory message, not a fresh read.
     */
    private fun updateMessageEscalationMetadata(batchHelper: BatchUpdateHelper, messageId: String, json: JSONObject): Boolean {
        val db = batchHelper.writableDbAndStartTransaction

        val message = DBDaoUtils.getMessage(db, messageId)
        if (message == null) {
            return false
        }

        val metadataJson = message.messageMetadataJson ?: JSONObject()
        metadataJson.put("escalation", json)
        message.messageMetadataJson = metadataJson

        val values = ContentValues(1)
        values.put("msg_metadata", message.messageMetadataJson?.toString())

        val rowsUpdated = DB.updateMessage(db, messageId, values)

        if (rowsUpdated > 0) {
            batchHelper.addPubSub("TT.messageUpdated", message)
            return true
        }
        return false
    }

    /**
     * Same pattern on roster ttMetadata. Returns false when no metadata is stored or no row
     * changed.
     */
    private fun updateRosterEscalationMetadata(batchHelper: BatchUpdateHelper, rosterId: String, orgId: String, json: JSONObject): Boolean {
        val db = batchHelper.writableDbAndStartTransaction

        val ttMetadata = DB.getRosterTTMetadata(db, rosterId, orgId) ?: return false

        ttMetadata.put("escalation", json)

        val values = ContentValues(1)
        values.put("ttmetadata", ttMetadata.toString())

        val rowsUpdated = DB.updateRosterEntry(db, rosterId, orgId, values)

        if (rowsUpdated > 0) {
            batchHelper.addRosterEntryUpdated(rosterId, orgId)
            return true
        }
        return false
    }

    /**
     * Spreads a renamed or recoloured tag over three stores: roles carrying it, role assignment
     * groups whose role metadata names it, and intra teams with it. JSON errors are logged per
     * item, so one bad item does not stop the rest.
     */
    fun updateTag(helper: BatchUpdateHelper, tagId: String, orgId: String, displayName: String, tagColor: TagColor) {
        val db = helper.writableDbAndStartTransaction

        val updatedTag = RoleTag(tagId, tagColor.colorHex, displayName)

        val roles = DB.getRolesWithTag(db, tagId, orgId)
        for (role in roles) {
            try {
                role.roleTag = updatedTag
                // Saving through updateOrInsertRole also refreshes the role conversations that
                // cache this role's tag.
                updateOrInsertRole(helper, role)
            } catch (e: JSONException) {
                Timber.e(e, "Error setting role tag")
            }
        }

        // Every role assignment group in the org is loaded and then filtered by tag_id here. Only
        // the name and color change, because the id already matches.
        val roleAssignmentGroups = DB.getRoleAssignmentGroupsByOrgId(db, orgId)
        for (roleAssignmentGroup in roleAssignmentGroups) {
            try {
                val roleMetadata =
                    RosterEntryUtils.getRoleMetadataFromEntityJson(roleAssignmentGroup.ttMetadata) ?: continue
                if (tagId != roleMetadata.optString("tag_id")) {
                    continue
                }
                roleMetadata.put("tag_name", updatedTag.tagName)
                roleMetadata.put("tag_color", updatedTag.tagColor)
                updateRosterEntry(helper, roleAssignmentGroup, false)
            } catch (e: JSONException) {
                Timber.e(e, "Error setting role tag for Role Assignment Group")
            }
        }

        val updatedTeamTag = TeamTag(tagId, displayName, tagColor.colorId, tagColor.colorHex)

        val intraTeams = DB.getIntraTeamsWithTag(db, tagId, orgId)
        for (intraTeam in intraTeams) {
            try {
                val roleMetadata = RosterEntryUtils.getRoleMetadataFromEntityJson(intraTeam.ttMetadata) ?: continue
                val tagObjects = roleMetadata.optJSONArray("tags") ?: continue
                // Only the first entry of the tags array is rewritten.
                val tagObject = tagObjects.optJSONObject(0)
                tagObject.put("id", updatedTeamTag.id)
                tagObject.put("name", updatedTeamTag.name)
                tagObject.put("color_id", updatedTeamTag.colorId)
                tagObject.put("color_value", updatedTeamTag.colorValue)
                updateRosterEntry(helper, intraTeam, false)
            } catch (e: JSONException) {
                Timber.e(e, "Error setting team tag for Intra Team")
            }
        }
    }

    /**
     * For each role peer-to-peer conversation involving the participant, updates whichever side it
     * is, creator or target, in the nested "metadata" object. Users update only the display name;
     * Roles also update the tag fields. A missing "metadata" object throws JSONException, which is
     * logged and skips that entry.
     */
    private fun updateRosterEntriesForParticipant(helper: BatchUpdateHelper, participant: Participant) {
        val db = helper.writableDbAndStartTransaction

        val rosterEntries = DB.getRoleP2pRosterEntriesWithParticipant(db, participant.id, participant.orgId)
        for (entry in rosterEntries) {
            try {
                // Entries without role properties cannot be matched to a side and are skipped.
                val roleRosterProps = entry.roleRosterProps ?: continue
                var updated: Boolean
                if (participant.id == roleRosterProps.roleCreatedbyId) {
                    val metadata = entry.ttMetadata.getJSONObject("metadata")
                    metadata.put("created_by_display_name", participant.displayName)
                    if (participant is Role) {
                        metadata.put("created_by_tag_id", participant.roleTag.tagId)
                        metadata.put("created_by_tag_name", participant.roleTag.tagName)
                        metadata.put("created_by_tag_color", participant.roleTag.tagColor)
                    }
                    updated = true
                } else if (participant.id == roleRosterProps.roleTargetId) {
                    val metadata = entry.ttMetadata.getJSONObject("metadata")
                    metadata.put("target_display_name", participant.displayName)
                    if (participant is Role) {
                        metadata.put("target_tag_id", participant.roleTag.tagId)
                        metadata.put("target_tag_name", participant.roleTag.tagName)
                        metadata.put("target_tag_color", participant.roleTag.tagColor)
                    }
                    updated = true
                } else {
                    Timber.w("Roster entry is not related to participant id: %s", participant.id)
                    updated = false
                }

                if (updated) {
                    val values = ContentValues(1)
                    values.put("ttmetadata", entry.ttMetadata.toString())

                    val result = DB.updateRosterEntry(db, entry.id, entry.orgId, values)
                    // From here, updated means a row actually changed, and only then is the entry
                    // reported.
                    updated = result > 0
                }

                if (updated) {
                    helper.addRosterEntryUpdated(entry.id, entry.orgId)
                }
            } catch (e: JSONException) {
                Timber.e(e, "Error updating RoleRosterProperties with participant")
            }
        }
    }
}
