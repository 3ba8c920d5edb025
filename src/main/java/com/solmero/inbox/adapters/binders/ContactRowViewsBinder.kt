package com.solmero.inbox.adapters.binders

import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.solmero.R
import com.solmero.sdk_common.AttachmentPreviewUtil
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.message.MessageData
import com.solmero.utils.TTMessageStatusUtil
import com.solmero.utils.ui.views.UnreadBadgeView

/**
 * Binds the views shared by the inbox contact rows (conversations, care teams, patient network):
 * name, unread badge, subtext and the delivery status of the latest message.
 */
object ContactRowViewsBinder {

    fun bindContactDisplayName(displayName: String?, displayNameView: TextView) {
        displayNameView.text = displayName
    }

    fun bindUnreadBadge(unreadCount: Int, badge: UnreadBadgeView) {
        UnreadBadgeView.setWithVisibility(badge, unreadCount)
    }

    /**
     * The names of the participants typing, users by first name, joined with ", " into the
     * singular or plural typing text.
     */
    fun getIsTypingString(context: Context, participantsTyping: Set<Participant>): String {
        val names = participantsTyping.joinToString { participant ->
            if (participant is User && participant.firstName.isNotEmpty()) participant.firstName else participant.displayName
        }
        return if (participantsTyping.size == 1) {
            context.getString(R.string.text_typing_status, names)
        } else {
            context.getString(R.string.text_typing_status_plural, names)
        }
    }

    /**
     * Shows [text] (someone typing, or the draft) when it is not empty, else a preview of
     * [latestMessage]: its body or its attachment type, after the sender's name in groups other
     * than role conversations. The view is hidden when there is nothing to show.
     */
    fun bindSubText(subtext: TextView, rosterEntry: RosterEntry, latestMessage: MessageData?, text: String?) {
        val context = subtext.context
        val value: String = when {
            !text.isNullOrEmpty() -> text
            latestMessage != null -> {
                var body = if (latestMessage.messageType == 0) latestMessage.body ?: "" else ""
                val attachment = latestMessage.attachment
                if (attachment != null && body.isEmpty()) {
                    body = context.getString(
                        R.string.type_attachment,
                        context.getString(AttachmentPreviewUtil.getAttachmentTypeRes(attachment.mimeType))
                    )
                }
                val senderName = if (rosterEntry is Group && !rosterEntry.isTypeRole) {
                    latestMessage.roleMessageMetadata?.roleDisplayName ?: latestMessage.senderDisplayName
                } else null
                if (senderName.isNullOrEmpty()) body else context.getString(R.string.join_string_colon_string, senderName, body)
            }
            else -> ""
        }
        subtext.text = value
        subtext.visibility = if (value.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * A draft shows "Draft". Otherwise only the user's own messages show their status, with the
     * read count out of the members in groups once read ([isGroup] also shows delivered as sent).
     */
    fun bindMessageStatus(
        status: Message.Status?,
        isMine: Boolean,
        messageStatusView: TextView,
        hasDraft: Boolean,
        isGroup: Boolean,
        readCount: Int,
        readCountMax: Int
    ) {
        val context = messageStatusView.context
        if (hasDraft) {
            messageStatusView.setText(R.string.draft)
            messageStatusView.setTextColor(ContextCompat.getColor(context, com.solmero.utils.ui.R.color.primary_700))
            messageStatusView.visibility = View.VISIBLE
            return
        }
        val messageStatus = if (status != null && isMine) {
            TTMessageStatusUtil.INSTANCE.getMessageTextAndColor(status, true, isGroup)
        } else null
        if (messageStatus == null) {
            messageStatusView.text = null
            messageStatusView.visibility = View.INVISIBLE
            return
        }
        messageStatusView.text = if (isGroup && status!!.isAtLeast(Message.Status.READ)) {
            context.getString(R.string.message_read_count_fraction_status, readCount, readCountMax, messageStatus.statusText)
        } else {
            messageStatus.statusText
        }
        messageStatusView.setTextColor(messageStatus.color)
        messageStatusView.visibility = View.VISIBLE
    }

    /**
     * The on-duty roles (keyed by role id) the user takes part in the conversation as: the user's
     * side of a role conversation, or the group's members. One role shows its name, more show
     * their count; none hides the view.
     */
    fun bindMyRoles(rosterEntry: RosterEntry, roleAssignmentGroups: Map<String, RoleAssignmentGroup>?, roleView: TextView) {
        val myRoles: List<RoleAssignmentGroup> = when {
            roleAssignmentGroups.isNullOrEmpty() -> emptyList()
            rosterEntry.isTypeRole -> {
                val properties = rosterEntry.roleRosterProps
                val myId = RolePropertiesHelper.getMyId(
                    properties,
                    RolePropertiesHelper.isCreatorMine(properties, rosterEntry.orgId)
                )
                listOfNotNull(roleAssignmentGroups[myId])
            }
            rosterEntry is Group -> rosterEntry.memberIdsSet.mapNotNull { roleAssignmentGroups[it] }
            else -> emptyList()
        }
        roleView.text = when (myRoles.size) {
            0 -> null
            1 -> myRoles.first().displayName
            else -> roleView.resources.getQuantityString(R.plurals.assigned_roles, myRoles.size, myRoles.size)
        }
        roleView.visibility = if (myRoles.isEmpty()) View.GONE else View.VISIBLE
    }
}
