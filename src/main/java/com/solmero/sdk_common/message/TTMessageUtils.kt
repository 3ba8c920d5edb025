/*
 * Builds outgoing message payloads and forwards existing messages into a conversation.
 * forwardMessages collects and sorts the messages and decides which role, if any, the user
 * forwards as. It then hands each message to forwardMessage, which wraps the role metadata into
 * ForwardMessageContent for the ConversationManager. generateMessageContent assembles the JSON
 * metadata for a new message, covering sender role, mentions and escalation.
 */
package com.solmero.sdk_common.message

import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.conversation.ConversationManager
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.message.ForwardMessageContent
import com.solmero.ttandroid.message.MentionMetadata
import com.solmero.ttandroid.message.MessageContent
import com.solmero.ttandroid.message.escalation.EscalationExecution
import com.solmero.ttandroid.message.escalation.EscalationPolicy

import org.json.JSONArray
import org.json.JSONObject

object TTMessageUtils {

    private suspend fun forwardMessage(
        rosterEntry: RosterEntry,
        outgoing: Message,
        priority: Int,
        role: Role?,
        conversationManager: ConversationManager
    ) {
        // With no role the content carries null json, so the message is forwarded as the user.
        val data = role?.let {
            val roleSenderJson = Message.generateRoleSenderMetadata(role)
            JSONArray().put(roleSenderJson)
        }
        val forwardMessageContent = ForwardMessageContent(
            priority = priority,
            json = data
        )
        conversationManager.forwardMessage(
            rosterEntry,
            outgoing,
            forwardMessageContent
        )
    }

    suspend fun forwardMessages(
        rosterEntry: RosterEntry,
        messageIds: Collection<String>,
        priority: Int,
        lastSelectedRoleId: String?,
        login: Login
    ) {
        val messages = ArrayList<Message>()
        // Ids with no stored message are skipped, and duplicate ids are not removed.
        messageIds.forEach { messageId ->
            login.conversationManager.getMessage(messageId)?.takeIf { message ->
                // do not forward messages that failed to reach server
                message.didMessageReachedServer()
            }?.let(messages::add)
        }
        // Forwarding follows the messages' natural order, not the order of messageIds.
        messages.sort()
        var myRole: Role? = null
        // The role branch is checked first; when neither branch applies, or its checks fail,
        // myRole stays null.
        when {
            rosterEntry.isTypeRole -> {
                val myRoleGroupProps =
                    MyRoleGroupProperties.toMyProperties(
                        rosterEntry.roleRosterProps,
                        rosterEntry.orgId,
                        login
                    )
                val userProps = myRoleGroupProps.mine
                // Sends as a role only if the user's side of this role conversation is that role,
                // it matches the last selected role, and the user currently holds it.
                if (userProps.isRole && userProps.participantId == lastSelectedRoleId &&
                    RoleUtils.isMyRole(userProps.participantId, rosterEntry.orgId, login)
                ) {
                    myRole =
                        login.userManager.getRoleSync(
                            userProps.participantId,
                            rosterEntry.orgId
                        )
                }
            }

            rosterEntry is Group -> {
                // In a group, a lastSelectedRoleId equal to the user's own id means sending as the
                // user; any other id is used only if it belongs to a group member.
                if (login.userId != lastSelectedRoleId) {
                    if (rosterEntry.memberIdsSet.contains(lastSelectedRoleId)) {
                        myRole = login.userManager.getRoleSync(
                            lastSelectedRoleId,
                            rosterEntry.orgId
                        )
                    }
                }
            }
        }
        // Each suspend call finishes before the next starts, so the messages go out one at a time
        // with the same priority and role.
        messages.forEach { forwardMessage(rosterEntry, it, priority, myRole,
            login.conversationManager
        ) }
    }

    fun generateMessageContent(
        body: String,
        priority: Int,
        entry: RosterEntry,
        ttl: Long,
        dor: Boolean,
        attachment: MessageContent.Attachment?,
        selectedRole: Role?,
        escalationPolicy: EscalationPolicy?,
        mentions: List<MentionMetadata>
    ): MessageContent {
        val json = JSONObject()
        val dataArray =
            json.optJSONArray("data") ?: JSONArray()
        // Role metadata is appended before mention metadata, and "data" is always written, as an
        // empty array when there is neither.
        selectedRole?.let {
            dataArray.put(Message.generateRoleSenderMetadata(it))
        }
        if(mentions.isNotEmpty()){
            dataArray.put(Message.generateMentionMetadata(mentions))
        }
        json.put("data", dataArray)

        // The escalation metadata is built with the conversation's organization id.
        escalationPolicy?.let {
            json.put(
                "escalation",
                EscalationExecution.generateMessageEscalationMetadata(escalationPolicy, entry.orgId)
            )
        }
        return MessageContent(
            body = body,
            ttl = ttl,
            isDOR = dor,
            priority = priority,
            attachment = attachment,
            json = json
        )
    }
}
