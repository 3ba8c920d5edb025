package com.solmero.inbox.adapters.holders

import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ViewInboxRowBinding
import com.solmero.inbox.adapters.binders.ContactRowViewsBinder
import com.solmero.inbox.viewmodel.InboxContactsViewModel
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.sdk_common.entity.RolePropertiesHelper
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.StatusEvent.Companion.isStatusesSyncedWithServer
import com.solmero.ttandroid.group.metadata.GroupExtensions.escalationExecution
import com.solmero.ttandroid.group.metadata.GroupExtensions.isPublic
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.views.TTUtilsForTimes

/**
 * Row of a conversation in the inbox: avatar, name with the role or team tag, the escalation,
 * priority and forum labels, the latest message (or who is typing, or the draft), its time and
 * delivery status, the unread badge, and the roles the user holds in the conversation.
 */
class InboxItemViewHolder(
    private val binding: ViewInboxRowBinding,
    private val onItemClick: (RosterEntry) -> Unit,
    private val onItemLongPress: (RosterEntry) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        view: View,
        onItemClick: (RosterEntry) -> Unit,
        onItemLongPress: (RosterEntry) -> Unit
    ) : this(ViewInboxRowBinding.bind(view), onItemClick, onItemLongPress)

    private val cornerRadius: Float = itemView.resources.getDimension(com.solmero.utils.ui.R.dimen.radius_card)

    /**
     * Set by bindContent; the listeners read it at click time.
     */
    private lateinit var rosterEntry: RosterEntry

    init {
        itemView.setOnClickListener { onItemClick(rosterEntry) }
        itemView.setOnLongClickListener {
            onItemLongPress(rosterEntry)
            true
        }
    }

    fun bindContent(
        rosterEntry: RosterEntry,
        isTypingMap: Map<String, Set<Participant>>,
        roleAssignmentGroups: Map<String, RoleAssignmentGroup>?,
        statusEventsListener: InboxContactsViewModel.StatusEventsListener
    ) {
        this.rosterEntry = rosterEntry
        val context = itemView.context
        val group = rosterEntry as? Group
        val isPublicGroup = group?.isPublic == true

        binding.avatarHolder.setAvatar(rosterEntry)
        binding.avatarHolder.setMute(rosterEntry.isMuted())
        binding.avatarHolder.addLaunchProfileOnClickListener(rosterEntry, ProfileLaunched.From.INBOX)

        val displayName = RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry)
        ContactRowViewsBinder.bindContactDisplayName(displayName, binding.displayName)
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, displayName)

        // The other side's role tag, else the team tag.
        val roleTag = rosterEntry.roleRosterProps?.let {
            RolePropertiesHelper.getOtherTag(it, RolePropertiesHelper.isCreatorMine(it, rosterEntry.orgId))
        }
        val tagName = if (roleTag != null && !roleTag.isEmpty()) roleTag.tagName else TeamUtils.getTeamTag(rosterEntry)?.name
        bindLabel(binding.tag, tagName)

        // Header labels
        val metadata = rosterEntry.ttMetadata
        val isEscalated = (group != null && "escalation" == group.featureService && group.escalationExecution != null) ||
            metadata?.has("TC:active_escalation_message_ids") == true
        bindLabel(binding.escalationType, if (isEscalated) context.getString(R.string.escalated) else null)
        bindLabel(
            binding.priorityType,
            if (metadata?.has("TC:active_priority_message_ids") == true) context.getString(R.string.priority_mentioned) else null
        )
        bindLabel(binding.forumType, if (isPublicGroup) context.getString(R.string.forum) else null)

        ContactRowViewsBinder.bindUnreadBadge(rosterEntry.unreadCount, binding.newMessageOrgUnreadBadge)

        // Missing metadata and a missing draft key both mean no draft.
        val draftValue: String = metadata?.optString("draft", "") ?: ""
        val hasDraft = !TextUtils.isEmpty(draftValue)
        val latestMessage = rosterEntry.getLatestMessage()

        // Typing text takes precedence over the draft in the subtext.
        val isTypingList = isTypingMap[rosterEntry.id]
        if (!isTypingList.isNullOrEmpty()) {
            binding.isTypingDots.visibility = View.VISIBLE
            binding.isTypingDots.startAnimationForIsTyping()
            ContactRowViewsBinder.bindSubText(
                binding.subtext,
                rosterEntry,
                latestMessage,
                ContactRowViewsBinder.getIsTypingString(context, isTypingList)
            )
        } else {
            binding.isTypingDots.visibility = View.GONE
            binding.isTypingDots.stopAnimationForIsTyping()
            ContactRowViewsBinder.bindSubText(binding.subtext, rosterEntry, latestMessage, draftValue)
        }

        if (latestMessage != null) {
            binding.lastTimestamp.text = TTUtilsForTimes.getFormattedDateOrTime(context, latestMessage.createdTime, false)
            binding.lastTimestamp.visibility = View.VISIBLE
        } else {
            binding.lastTimestamp.visibility = View.GONE
        }

        // Public groups show no delivery status. Plain groups show how many members read it.
        if (isPublicGroup) {
            binding.messageStatus.visibility = View.INVISIBLE
        } else {
            val isPlainGroup = group != null && !rosterEntry.isTypeRole && !PatientUtils.isPatientGroup(rosterEntry)
            ContactRowViewsBinder.bindMessageStatus(
                if (hasDraft) null else latestMessage?.status,
                latestMessage?.isMine ?: false,
                binding.messageStatus,
                hasDraft,
                isPlainGroup,
                latestMessage?.readCount ?: 0,
                latestMessage?.readCountMax ?: 0
            )
            // The members' statuses of the latest message are fetched once they are known to
            // differ from the server's.
            if (group != null && latestMessage != null && !latestMessage.isStatusesSyncedWithServer()) {
                latestMessage.id?.let { statusEventsListener.fetchStatusEventsForMessage(it) }
            }
        }

        ContactRowViewsBinder.bindMyRoles(rosterEntry, roleAssignmentGroups, binding.tvRole)
    }

    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
        // INVISIBLE keeps the divider's space, so the last row keeps the height of the others.
        binding.inboxRowDivider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }

    private fun bindLabel(textView: TextView, text: String?) {
        textView.text = text
        textView.visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
    }
}
