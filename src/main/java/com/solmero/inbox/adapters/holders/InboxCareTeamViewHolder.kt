package com.solmero.inbox.adapters.holders

import android.text.TextUtils
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ViewInboxCareTeamRowBinding
import com.solmero.inbox.adapters.binders.ContactRowViewsBinder
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.RosterEntryExtensions.patientInfo
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.TTViewUtils

/**
 * Row of a patient's care team conversation: the patient's avatar and details, the latest message
 * or the draft, its time and status, the priority label, the unread badge and the user's roles.
 */
class InboxCareTeamViewHolder(
    private val binding: ViewInboxCareTeamRowBinding,
    private val openConversation: (RosterEntry) -> Unit,
    private val openMenu: (RosterEntry) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    constructor(
        view: View,
        openConversation: (RosterEntry) -> Unit,
        openMenu: (RosterEntry) -> Unit
    ) : this(ViewInboxCareTeamRowBinding.bind(view), openConversation, openMenu)

    /**
     * Set by bindTo. The listeners read it at click time.
     */
    private lateinit var rosterEntry: RosterEntry

    init {
        itemView.setOnClickListener { openConversation(rosterEntry) }
        itemView.setOnLongClickListener {
            openMenu(rosterEntry)
            true
        }
    }

    fun bindTo(rosterEntry: RosterEntry, roleAssignmentGroupMap: Map<String, RoleAssignmentGroup>?) {
        this.rosterEntry = rosterEntry
        val context = itemView.context

        binding.patientAvatar.setAvatar(rosterEntry)
        binding.patientAvatar.addLaunchProfileOnClickListener(rosterEntry, ProfileLaunched.From.INBOX)

        ContactRowViewsBinder.bindContactDisplayName(rosterEntry.displayName, binding.displayName)
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, rosterEntry.displayName)
        TTViewUtils.bindOrHideIfEmpty(
            binding.patientInfo,
            PatientUtils.getPatientInfoString(context, rosterEntry.patientInfo)
        )

        binding.priority.visibility =
            if (rosterEntry.ttMetadata?.has("TC:active_priority_message_ids") == true) View.VISIBLE else View.GONE
        binding.priority.setText(R.string.priority_mentioned)

        ContactRowViewsBinder.bindUnreadBadge(rosterEntry.unreadCount, binding.newMessageOrgUnreadBadge)

        // A draft replaces the latest message in the subtext and the status.
        val draftValue: String = rosterEntry.ttMetadata?.optString("draft", "") ?: ""
        val hasDraft = !TextUtils.isEmpty(draftValue)
        val latestMessage = rosterEntry.getLatestMessage()
        ContactRowViewsBinder.bindSubText(binding.subtext, rosterEntry, latestMessage, draftValue)

        if (latestMessage != null) {
            binding.lastTimestamp.text = TTUtilsForTimes.getFormattedDateOrTime(context, latestMessage.createdTime, false)
            binding.lastTimestamp.visibility = View.VISIBLE
        } else {
            binding.lastTimestamp.visibility = View.GONE
        }

        ContactRowViewsBinder.bindMessageStatus(
            if (hasDraft) null else latestMessage?.status,
            latestMessage?.isMine ?: false,
            binding.messageStatus,
            hasDraft,
            false,
            latestMessage?.readCount ?: 0,
            latestMessage?.readCountMax ?: 0
        )

        ContactRowViewsBinder.bindMyRoles(rosterEntry, roleAssignmentGroupMap, binding.tvRole)
    }
}
