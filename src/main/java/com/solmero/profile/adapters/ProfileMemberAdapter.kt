/*
 * Binds profile member rows from the participant list held by PagedListAdapter, which is built
 * with true passed to its constructor. Each row gets the participant and a flag saying whether it
 * is the last one.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.R
import com.solmero.databinding.ViewProfileMemberRowBinding
import com.solmero.profile.view_holders.ProfileMemberViewHolder
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.recyclerview.PagedListAdapter

/**
 * Used to fill the rows of profile members.
 * Layout is @see [R.layout.view_profile_member_row].
 */
class ProfileMemberAdapter : PagedListAdapter<Participant, ProfileMemberViewHolder>(true)
{
  override fun onBindViewHolder(holder: ProfileMemberViewHolder, position: Int)
  {
    holder.bind(list[position])
    // The first-row flag is always false, so only the last-row styling changes between rows. For
    // example, with 5 members only position 4 is marked last.
    holder.bindPosition(false, position == list.lastIndex)
  }
  
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileMemberViewHolder
  {
    val binding = ViewProfileMemberRowBinding.inflate(
      LayoutInflater.from(viewGroup.context),
      viewGroup,
      false
    )
    
    return ProfileMemberViewHolder(binding)
  }
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.view_profile_member_row
  }
}
