/*
 * Holds at most one row with a user's description, and show controls whether that row exists,
 * separately from the text. Toggling show inserts or removes position 0, while changing
 * description asks for position 0 to be rebound. The holder receives the description as it is,
 * including null.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileItemStatusBinding
import com.solmero.profile.view_holders.ProfileDescriptionViewHolder

/**
 * Shows the description of a user.
 */
class ProfileDescriptionAdapter : RecyclerView.Adapter<ProfileDescriptionViewHolder>()
{
  // Properties
  //===============================
  
  /**
   * The description to show. Can be null.
   */
  var description: String? = null
    set(value)
    {
      if (field != value)
      {
        val oldValue = field
        field = value
        
        // Any change of the text, including to or from null, requests a rebind of position 0.
        if (oldValue != value)
        {
          notifyItemChanged(0)
        }
      }
    }
  
  /**
   * If true, the description will be shown.
   */
  var show: Boolean = false
    set(value)
    {
      val oldValue = field
      if (oldValue != value)
      {
        field = value
        
        // Equal values return early above, so only false-to-true and true-to-false reach here.
        // They map to inserting or removing the single row.
        if (oldValue.not() && value)
        {
          notifyItemInserted(0)
        }
        else if (oldValue && value.not())
        {
          notifyItemRemoved(0)
        }
      }
    }
  
  // RecyclerView.Adapter Implementation
  //===============================
  
  override fun getItemCount(): Int
  {
    // The row count depends only on show, not on whether description is null.
    return if (show) 1 else 0
  }
  
  override fun onBindViewHolder(holder: ProfileDescriptionViewHolder, position: Int)
  {
    holder.bind(description)
  }
  
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileDescriptionViewHolder
  {
    val binding = ProfileItemStatusBinding.inflate(
      LayoutInflater.from(viewGroup.context),
      viewGroup,
      false
    )
    
    return ProfileDescriptionViewHolder(binding)
  }
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.profile_item_status
  }
}
