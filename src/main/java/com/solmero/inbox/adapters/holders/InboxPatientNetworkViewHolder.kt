/*
 * Fills an inbox row for a patient conversation from a RosterEntry and a map of who is typing in
 * which conversation, showing the avatar, names, patient info, unread badge, subtext, timestamp,
 * member count and message status. Click and long-click listeners are set once in init and read
 * the entry stored by the most recent bindTo, so bindTo must run before the row can be tapped.
 * When the patient has opted out of SMS, the name is tinted, the subtext is replaced with a fixed
 * notice and the message status is not refreshed.
 */
package com.solmero.inbox.adapters.holders

import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ViewInboxPatientNetworkRowBinding
import com.solmero.inbox.adapters.binders.ContactRowViewsBinder
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.message.MessageData
import com.solmero.ttandroid.patient.GroupPatientInfo
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.utils.ui.views.TTViewUtils

class InboxPatientNetworkViewHolder(
    itemView: View,
    private val openConversation: (RosterEntry) -> Unit,
    private val openMenu: (RosterEntry) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewInboxPatientNetworkRowBinding.bind(itemView)

    /**
     * Set at the start of every bindTo; a click that arrives before the first bind would throw,
     * because Kotlin checks lateinit access.
     */
    private lateinit var rosterEntry: RosterEntry

    /**
     * These listeners are attached once per holder, so a recycled holder opens whichever entry it
     * was last bound to.
     */
    init {
        itemView.setOnClickListener { openConversation(rosterEntry) }
        itemView.setOnLongClickListener {
            openMenu(rosterEntry)
            // Returning true consumes the long press, so a normal click does not also fire.
            return@setOnLongClickListener true
        }
    }

    fun bindTo(patientEntry: RosterEntry, isTypingMap: Map<String, Set<Participant>>) {
        rosterEntry = patientEntry
        // Only Group entries carry patient info; for any other entry this is null, which makes
        // optedOut false and leaves the patient name blank.
        val patientInfo: GroupPatientInfo? = (patientEntry as? Group)?.groupPatientInfo
        // Comparing with true treats a null flag or missing info as not opted out.
        val optedOut: Boolean = patientInfo?.smsOptedOut == true

        binding.avatarView.setAvatar(rosterEntry)
        binding.avatarView.addLaunchProfileOnClickListener(patientEntry, ProfileLaunched.From.INBOX)

        ContactRowViewsBinder.bindContactDisplayName(rosterEntry.displayName, binding.displayName)
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, rosterEntry.displayName)

        TTViewUtils.bindOrHideIfEmpty(
            binding.patientInfo,
            PatientUtils.getPatientInfoString(itemView.context, patientInfo)
        )
        binding.displayName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                when (optedOut) {
                    true -> R.color.patient_opt_disabled_color
                    else -> com.solmero.utils.ui.R.color.new_title_gray
                }
            )
        )
        binding.patientName.text = patientInfo?.patientName

        val unreadCount = rosterEntry.unreadCount
        ContactRowViewsBinder.bindUnreadBadge(unreadCount, binding.newMessageOrgUnreadBadge)

        // A missing metadata object or a missing "draft" key both give an empty string, so
        // hasDraft is false.
        val draftValue: String = rosterEntry.ttMetadata?.optString("draft", "") ?: ""
        val hasDraft: Boolean = !TextUtils.isEmpty(draftValue)

        // SUBTEXT (read status, is-typing status, draft value)
        val isTypingList: Set<Participant>? = isTypingMap[rosterEntry.id]

        // When someone is typing, the typing text takes priority over any draft in the subtext.
        if (isTypingList != null) {
            // This conversation has someone typing.
            binding.isTypingDots.visibility = View.VISIBLE
            binding.isTypingDots.startAnimationForIsTyping()

            val isTypingString: String = ContactRowViewsBinder.getIsTypingString(
                itemView.context,
                isTypingList
            )

            ContactRowViewsBinder.bindSubText(
                binding.subtext,
                rosterEntry,
                rosterEntry.getLatestMessage(),
                isTypingString
            )
        } else {
            binding.isTypingDots.visibility = View.GONE
            binding.isTypingDots.stopAnimationForIsTyping()

            ContactRowViewsBinder.bindSubText(
                binding.subtext,
                rosterEntry,
                rosterEntry.getLatestMessage(),
                draftValue
            )
        }

        // When a draft exists, the timestamp is hidden, and message status is bound with a null
        // status, isMine false and read counts of 0.
        val latestMessageData: MessageData? = when (hasDraft) {
            true -> null
            else -> patientEntry.getLatestMessage()
        }

        // MESSAGE TIMESTAMP
        if (latestMessageData != null) {
            binding.lastTimestamp.text = TTUtilsForTimes.getFormattedDateOrTime(
                itemView.context,
                latestMessageData.createdTime,
                false
            )
            binding.lastTimestamp.visibility = View.VISIBLE
        } else {
            binding.lastTimestamp.visibility = View.GONE
        }

        // Message Status
        if (binding.messageStatus.visibility == View.GONE) binding.messageStatus.visibility = View.INVISIBLE

        // Group Members Details
        val membersCount: Int = if (patientEntry is Group) TTUtilsForEntity.getUniqueMembersCount(patientEntry) else 0
        // Three or more unique members count as a group. For example, a Group with 2 unique
        // members hides the member line, and a non-Group entry always uses 0.
        val isGroup: Boolean = membersCount >= 3

        if (isGroup) {
            binding.groupMemberDetails.text = itemView.resources.getQuantityString(
                R.plurals.plural_members,
                membersCount,
                membersCount
            )
            binding.groupMemberDetails.visibility = View.VISIBLE
        } else {
            binding.groupMemberDetails.visibility = View.GONE
        }

        // Messaging Message Status
        if (!optedOut) {
            // Read counts default to 0 when there is no latest message or it was dropped because
            // of a draft.
            ContactRowViewsBinder.bindMessageStatus(
                latestMessageData?.status,
                latestMessageData?.isMine ?: false,
                binding.messageStatus,
                hasDraft,
                isGroup,
                latestMessageData?.readCount ?: 0,
                latestMessageData?.readCountMax ?: 0
            )
        } else {
            // This overrides any subtext set above, including the typing text, and leaves the
            // message status view as it was.
            binding.subtext.setText(R.string.patient_opted_out_via_sms)
            binding.subtext.visibility = View.VISIBLE
        }
    }
}
