/*
 * Shows the handoffDisabledPrivateGroupsExcluded notice only when the flag is true; otherwise it
 * is GONE so it takes no space in the card.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ProfileRoleDetailsBinding

class ProfileRoleDetailsViewHolder(private val binding: ProfileRoleDetailsBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(isRoleTransitionExcludePrivateGroups: Boolean) {
        binding.handoffDisabledPrivateGroupsExcluded.visibility = if (isRoleTransitionExcludePrivateGroups)
            View.VISIBLE else View.GONE
    }
}
