/*
 * Header row for a member list: it formats the member count into
 * conversation_details_members_header and shapes its background corners from the position flags
 * given.
 */
package com.solmero.profile.view_holders

import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewProfileMembersHeaderBinding
import com.solmero.utils.TTDrawableUtils.setCorners
import com.solmero.utils.ui.R

class ProfileMembersHeaderViewHolder(private val binding: ViewProfileMembersHeaderBinding) : RecyclerView.ViewHolder(binding.root) {
    val radius = itemView.resources.getDimension(R.dimen.radius_card)

    fun bind(size: Int, isTop: Boolean, isBottom: Boolean) {
        binding.profileCardHeader.text = itemView.context
            .getString(
                com.solmero.R.string.conversation_details_members_header,
                size
            )
        // Must be called again whenever the header's position changes, since the corners are only
        // set here.
        setCorners(itemView.background, radius, isTop, isBottom)
    }
}
