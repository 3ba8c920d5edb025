/*
 * Forwards stored messages to a roster entry and builds outgoing message content, adding role
 * sender metadata when the user is acting as a role. forwardMessages looks up each id, keeps only
 * messages that reached the server and sorts them. It then picks one sender role for the whole
 * batch from the last selected role, and hands each message to forwardMessageWithRole, which wraps
 * that role in a JSON array inside ForwardMessageContent. generateMessageContent builds a
 * MessageContent whose metadata may hold a "data" array with role sender metadata and an
 * "escalation" object.
 */
package com.solmero.utils

import androidx.annotation.WorkerThread
import com.solmero.roles.RolesDataSaver
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.message.ForwardMessageContent
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.message.escalation.EscalationPolicy
import kotlin.jvm.JvmOverloads
import org.json.JSONArray
import org.json.JSONObject

object TTMessageUtils {

    /**
     * JvmOverloads gives Java callers an overload that falls back to TT's conversation manager;
     * the method is marked for worker threads because it looks up messages and roles
     * synchronously.
     */
    @JvmOverloads
    @WorkerThread
    fun forwardMessages(
        rosterEntry: RosterEntry,
        messageIds: Collection<String>,
        priority: Int,
        conversationManager: ConversationManager = TT.getInstance().conversationManager
    ) {
        val messages = mutableListOf<Message>()
        // Ids with no stored message, or whose message has not reached the server, are dropped
        // silently; a duplicate id adds the same message twice.
        for (messageId in messageIds) {
            conversationManager.getMessage(messageId)?.let {
                if (it.didMessageReachedServer()) {
                    messages.add(it)
                }
            }
        }

        // Sorting uses Message's own ordering and is skipped for zero or one message.
        if (messages.size > 1) {
            messages.sortBy { it }
        }

        val lastSelectedRoleId = RolesDataSaver.INSTANCE.lastSelectedRole
        val myId = TT.getInstance().accountManager.userId
        // For a role entry, the role is used only when the entry's own role id matches the last
        // selected role and that role is the user's. For a group, it is used when the user is
        // acting as a role (the last selected id differs from the user id) and that role is a
        // group member. Otherwise it is null and messages go out as the user.
        val senderRole = if (rosterEntry.isTypeRole) {
            val roleSourceId = RolePropertiesHelper.getMyId(rosterEntry.roleRosterProps, RolePropertiesHelper.isCreatorMine(rosterEntry.roleRosterProps, rosterEntry.orgId))
            //check if the role that was selected is one we can post to.
            if (roleSourceId == lastSelectedRoleId && RoleUtils.isMyRole(roleSourceId, rosterEntry.orgId)) {
                TT.getInstance().userManager.getRoleSync(roleSourceId, rosterEntry.orgId)
            } else {
                null
            }
        } else if (rosterEntry is Group && myId != lastSelectedRoleId && rosterEntry.memberIdsSet.contains(lastSelectedRoleId)) {
            TT.getInstance().userManager.getRoleSync(lastSelectedRoleId, rosterEntry.orgId)
        } else {
            null
        }

        // Every message in the batch is forwarded with the same sender role.
        for (message in messages) {
            forwardMessageWithRole(rosterEntry, message, priority, senderRole, conversationManager)
        }
    }

    private fun forwardMessageWithRole(rosterEntry: RosterEntry, message: Message, priority: Int, role: Role?, conversationManager: ConversationManager) {
        // A null role gives null metadata, so the forward carries no sender array.
        val senderMetadataArray = role?.let {
            val roleSenderMetadata = Message.generateRoleSenderMetadata(it)
            JSONArray().put(roleSenderMetadata)
        }
        conversationManager.forwardMessage(rosterEntry, message, ForwardMessageContent(priority, senderMetadataArray))
    }

    @WorkerThread
    fun generateMessageContent(
        body: String,
        priority: Int,
        entry: RosterEntry,
        ttl: Long,
        dor: Boolean,
        attachment: MessageContent.Attachment?,
        selectedRole: Role?,
        escalationPolicy: EscalationPolicy?
    ): MessageContent {
        // The object is new, so optJSONArray finds nothing and a fresh "data" array holding one
        // role entry is stored; with no role and no policy the metadata stays an empty object.
        val metadata = JSONObject().also {
            selectedRole?.let { role ->
                val dataArray = it.optJSONArray("data") ?: JSONArray()
                dataArray.put(Message.generateRoleSenderMetadata(role))
                it.put("data", dataArray)
            }

            escalationPolicy?.let { policy ->
                it.put("escalation", EscalationExecution.generateMessageEscalationMetadata(policy, entry.orgId))
            }
        }

        return MessageContent(body, ttl, dor, priority, attachment, metadata)
    }
}
