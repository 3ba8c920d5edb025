package com.solmero.inbox.adapters.binders

import android.content.Context

import com.solmero.R
import com.solmero.inbox.groups.InboxGroupsAdapter
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntryExtensions.patientInfo
import com.solmero.ttandroid.group.metadata.GroupExtensions.description
import com.solmero.ttandroid.group.metadata.GroupExtensions.isPublic
import com.solmero.utils.ui.views.TTViewUtils

/**
 * Binds the name and subtext of group and broadcast rows of the groups tab.
 */
class GroupsAndBroadcastViewBinder {

    fun bindContactDisplayName(displayName: String?, holder: InboxGroupsAdapter.GroupAndBroadcastViewHolder) {
        holder.displayView.text = displayName
    }

    /**
     * Patient care groups show the patient's details, public groups (forums) their description
     * when [showForumDescription] is set, and private groups their member count.
     */
    fun bindSubText(
        context: Context,
        group: Group,
        holder: InboxGroupsAdapter.GroupAndBroadcastViewHolder,
        showForumDescription: Boolean
    ) {
        val subtext = when {
            "patient_care" == group.featureService ->
                PatientUtils.getPatientInfoString(context, group.patientInfo)
            group.isPublic ->
                if (showForumDescription) group.description else context.getString(R.string.group_room_subtext)
            else -> {
                val memberCount = TTUtilsForEntity.getUniqueMembersCount(group)
                val membersText = if (memberCount <= 1) {
                    context.getString(R.string.you_are_the_only_member)
                } else {
                    context.resources.getQuantityString(R.plurals.plural_members, memberCount, memberCount)
                }
                context.getString(R.string.group_private_subtext) + " - " + membersText
            }
        }
        TTViewUtils.bindOrHideIfEmpty(holder.subText, subtext)
    }
}
