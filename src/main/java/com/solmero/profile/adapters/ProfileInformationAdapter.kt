package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileItemInformationBinding
import com.solmero.profile.view_holders.ProfileInformationCardViewHolder

/**
 * Used to show the information related to the title and department of a user.
 */
class ProfileInformationAdapter : RecyclerView.Adapter<ProfileInformationCardViewHolder>()
{
  // Contents
  //===============================
  
  /**
   * Whether this item should be shown or not.
   */
  var show: Boolean = false
    set(value)
    {
      // Only a false/true transition of show adds or removes the single row.
      val oldValue = field
      if (oldValue != value)
      {
        field = value
        
        if (!oldValue && value)
        {
          notifyItemInserted(0)
        }
        else if (oldValue && !value)
        {
          notifyItemRemoved(0)
        }
      }
    }
  
  /**
   * The title and department used to bind the view holder. The first element is the title and
   * the second element is the department.
   */
  var titleAndDepartment: Pair<String?, String?> = Pair(null, null)
    set(value)
    {
      // Pair equality compares both components, so assigning an equal title and department does
      // nothing.
      if (field != value)
      {
        field = value
        // Row 0 exists only while show is true, so the refresh is skipped otherwise.
        if (show)
        {
          notifyItemChanged(0)
        }
      }
    }
  
  // RecyclerView.Adapter Implementation
  //===============================
  
  override fun getItemCount(): Int
  {
    return if (show) 1 else 0
  }
  
  override fun onBindViewHolder(holder: ProfileInformationCardViewHolder, position: Int)
  {
    holder.bind(titleAndDepartment.first, titleAndDepartment.second)
  }
  
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileInformationCardViewHolder
  {
    val binding = ProfileItemInformationBinding.inflate(
      LayoutInflater.from(viewGroup.context),
      viewGroup,
      false
    )
    
    return ProfileInformationCardViewHolder(binding)
  }
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.profile_item_information
  }
}
