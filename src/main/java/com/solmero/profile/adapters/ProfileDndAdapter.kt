/*
 * Holds one row with a user's DND and auto-forward status, and the row exists exactly while user
 * is non-null. The user setter turns null changes into an insert or removal of position 0, and a
 * change from one user to another into a rebind. Setting autoForwardDisplayName rebinds the row
 * only if it exists. Each bind passes both values to the holder together.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.LayoutDndAfProfileBinding
import com.solmero.profile.view_holders.ProfileDnDCardViewHolder
import com.solmero.ttandroid.User

/**
 * Used to show the status and options for DND and AF.
 */
class ProfileDndAdapter : RecyclerView.Adapter<ProfileDnDCardViewHolder>()
{
  // Contents
  //===============================
  
  var user: User? = null
    set(value)
    {
      if (field != value)
      {
        val oldValue = field
        field = value
        
        // Cases: null to a user inserts the row, a user to null removes it, and one user to an
        // unequal user rebinds it. Equal users send nothing.
        if (oldValue == null && value != null)
        {
          notifyItemInserted(0)
        }
        else if (oldValue != null && value == null)
        {
          notifyItemRemoved(0)
        }
        else if (oldValue != null && value != null)
        {
          notifyItemChanged(0)
        }
      }
    }
  
  var autoForwardDisplayName: String? = null
    set(value)
    {
      if (field != value)
      {
        field = value
        // Without a user there is no row to rebind. The new name is still stored and used the next
        // time the row is bound.
        if (user != null)
        {
          notifyItemChanged(0)
        }
      }
    }
  
  // RecyclerView.Adapter Implementation
  //===============================
  
  override fun getItemCount(): Int
  {
    return if(user != null) 1 else 0
  }
  
  override fun onBindViewHolder(holder: ProfileDnDCardViewHolder, position: Int)
  {
    // The non-null assertion holds because getItemCount returns 0 while user is null, so no bind
    // happens then.
    holder.bind(user!!, autoForwardDisplayName)
  }
  
  override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ProfileDnDCardViewHolder
  {
    val binding = LayoutDndAfProfileBinding.inflate(
      LayoutInflater.from(viewGroup.context),
      viewGroup,
      false
    )
    
    return ProfileDnDCardViewHolder(binding)
  }
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.layout_dnd_af_profile
  }
}
