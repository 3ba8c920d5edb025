package com.solmero.inbox.adapters.holders

import android.content.Context
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewInboxGroupRowBinding
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.DistList
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.RosterEntryExtensions.patientInfo
import com.solmero.ttandroid.group.metadata.GroupExtensions.description
import com.solmero.ttandroid.group.metadata.GroupExtensions.isPublic
import com.solmero.utils.AutomatedTestTagger
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTViewUtils

/**
 * View holder for group and broadcast roster items in the Inbox/Friends view
 */
class GroupAndBroadcastViewHolder(
    view: View,
    private val listener: InboxAdapterUtils.ItemClickListener
) : RecyclerView.ViewHolder(view), View.OnLongClickListener, View.OnClickListener {

    init {
        view.setOnClickListener(this)
        view.setOnLongClickListener(this)
    }

    val binding = ViewInboxGroupRowBinding.bind(view)
    private val cornerRadius: Float = view.resources.getDimension(R.dimen.radius_card)
    private lateinit var rosterEntry: RosterEntry

    fun bindPosition(isTop: Boolean, isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)

        // Hide the divider if the item is the last in the list.
        binding.inboxGroupRowDivider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }

    /**
     * Function to bind a Broadcast to an item view in the inbox/friends view.
     *
     * @param distList the roster item object that displays broadcast attributes
     */
    fun handleBindingBroadcasts(distList: DistList) {
        rosterEntry = distList
        itemView.setOnLongClickListener(null)
        itemView.isLongClickable = false
        val displayName = distList.displayName
        binding.displayName.text = displayName
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, displayName)
        binding.avatarHolder.setAvatar(distList)

        // The member count is only used for ids without "@"
        val totalMembers = if (distList.id.contains("@")) 0 else distList.totalMembers
        val subText = if (totalMembers > 0) {
            itemView.context.resources.getQuantityString(
                com.solmero.R.plurals.search_patient_broadcast_size_text,
                totalMembers,
                totalMembers
            )
        } else {
            itemView.context.getString(com.solmero.R.string.group_distribution_subtext)
        }
        binding.subtext.text = subText
    }

    /**
     * Function to bind a Group to an item view in the inbox/friends view.
     * If [showForumDescription] is true, public groups show their description as subtext.
     *
     * @param group a group roster entry to display in the current view holder
     * @param showForumDescription whether the group is considered to be a forum to display its description
     * in the inbox
     */
    fun handleBindingGroups(group: Group, showForumDescription: Boolean) {
        rosterEntry = group
        val displayName = group.displayName
        binding.displayName.text = displayName
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, displayName)
        TTViewUtils.bindOrHideIfEmpty(
            binding.subtext,
            buildSubtext(itemView.context, group, showForumDescription)
        )
        binding.avatarHolder.setAvatar(group)
        binding.avatarHolder.setMute(group.isMuted())
    }

    override fun onClick(v: View) {
        listener.onItemClick(rosterEntry)
    }

    override fun onLongClick(v: View): Boolean {
        listener.onItemLongClick(rosterEntry)
        return true
    }

    companion object {
        /**
         * Build the appropriate subtext for roster items.
         *
         * @param context The context for resource and I18N formatting.
         * @param group The group for which to build subtext.
         * @param showPublicDescription If true, public groups will display their description
         * instead of the generic room subtext.
         * @return The formatted subtext for the group.
         */
        private fun buildSubtext(
            context: Context,
            group: Group,
            showPublicDescription: Boolean
        ): String {
            if ("patient_care" == group.featureService) {
                return PatientUtils.getPatientInfoString(
                    context,
                    group.patientInfo
                )
            }
            if (group.isPublic) {
                return if (showPublicDescription) {
                    group.description ?: ""
                } else {
                    context.getString(com.solmero.R.string.group_room_subtext)
                }
            }
            val memberCount = TTUtilsForEntity.getUniqueMembersCount(group)
            val membersText = if (memberCount <= 1) {
                context.getString(com.solmero.R.string.you_are_the_only_member)
            } else {
                context.resources.getQuantityString(
                    com.solmero.R.plurals.plural_members,
                    memberCount,
                    memberCount
                )
            }
            return context.getString(com.solmero.R.string.group_private_subtext) + " - " + membersText
        }
    }
}
