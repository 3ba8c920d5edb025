/*
 * Holds one header row above the member list, present only while membersSize is above zero. The
 * setter turns a count change into an insert when the count rises from zero, a removal when it
 * drops to zero, and a rebind otherwise. The count shown in the header therefore follows the
 * value.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewProfileMembersHeaderBinding
import com.solmero.profile.view_holders.ProfileMembersHeaderViewHolder

/**
 * Used to fill the section header for the profile members.
 */
class ProfileMembersHeaderAdapter : RecyclerView.Adapter<ProfileMembersHeaderViewHolder>()
{
  // Contents
  //===============================
  
  /**
   * The number of profile members.
   */
  var membersSize: Int = 0
    set(value)
    {
      val oldValue = field
      if (oldValue != value)
      {
        field = value
        
        // For example, 0 to 3 inserts the header, 3 to 0 removes it, and 3 to 5 rebinds it.
        if (oldValue == 0 && value > 0)
        {
          notifyItemInserted(0)
        }
        else if (oldValue > 0 && value == 0)
        {
          notifyItemRemoved(0)
        }
        else if(oldValue != value)
        {
          // The outer check already guarantees the values differ, so every other change lands here
          // as a rebind.
          notifyItemChanged(0)
        }
      }
    }
  
  // RecyclerView.Adapter Implementation
  //===============================
  
  override fun getItemCount(): Int
  {
    return if (membersSize > 0) 1 else 0
  }
  
  override fun onBindViewHolder(holder: ProfileMembersHeaderViewHolder, position: Int)
  {
    // The third argument compares membersSize with 0. While the row exists membersSize is above
    // zero, so this argument is passed as false.
    holder.bind(membersSize, true, membersSize == 0)
  }
  
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileMembersHeaderViewHolder
  {
    val binding = ViewProfileMembersHeaderBinding.inflate(
      LayoutInflater.from(viewGroup.context),
      viewGroup,
      false
    )
    
    return ProfileMembersHeaderViewHolder(binding)
  }
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.view_profile_members_header
  }
}
