/*
 * Lists groups on a profile and picks one of two row layouts from each group's featureService,
 * handing the click and long-click callbacks to the holders. The public add, update, remove and
 * clear methods change the backing list and then report the change to RecyclerView. Rows are
 * styled by whether they are first or last, so when the last position moves, the row next to it
 * gets a CORNERS_CHANGED payload. The payload overload of onBindViewHolder then refreshes only
 * that first/last styling and does not rebind the content.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewProfileGroupBinding
import com.solmero.databinding.ViewProfilePatientGroupBinding
import com.solmero.profile.view_holders.SharedGroupViewHolder
import com.solmero.profile.view_holders.SharedPatientGroupViewHolder
import com.solmero.ttandroid.Group
import com.solmero.utils.TTConstants
import com.solmero.utils.ui.recyclerview.AdapterUtils

class GroupsProfileAdapter(
  private val onClick: (Group) -> Unit,
  private val onLongClick: (Group) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>()
{
  private val rosterEntries = ArrayList<Group>()
  
  fun addRosterEntries(rosterEntries: List<Group>)
  {
    // skip empty list, no items need to be added
    if (rosterEntries.isEmpty())
    {
      return
    }
    
    // The old size is where the first new entry lands. For example, with 3 entries and 2 added,
    // positions 3 and 4 are inserted.
    val index = this.rosterEntries.size
    this.rosterEntries.addAll(rosterEntries)
    notifyItemRangeInserted(index, rosterEntries.size)
    
    // update corners of the previous last row
    if (index > 0)
    {
      // The former last row (index 2 in that example) is no longer last, so it is rebound with a
      // payload that refreshes only its corner styling.
      notifyItemChanged(index - 1, TTConstants.ObjectConstants.CORNERS_CHANGED)
    }
  }
  
  fun addRosterEntry(rosterEntry: Group)
  {
    val index = rosterEntries.size
    rosterEntries.add(index, rosterEntry)
    notifyItemInserted(index)
    
    // update corners
    val cornerIndex = AdapterUtils.getIndexToUpdateCorners(rosterEntries.size, index)
    if (cornerIndex >= 0)
    {
      notifyItemChanged(cornerIndex, TTConstants.ObjectConstants.CORNERS_CHANGED)
    }
  }
  
  fun clear()
  {
    val itemsSize = rosterEntries.size
    rosterEntries.clear()
    notifyItemRangeRemoved(0, itemsSize)
  }
  
  // RecyclerView Adapter Overridden Methods
  //==========================================================================
  
  override fun getItemCount(): Int = rosterEntries.size
  
  override fun getItemViewType(position: Int): Int
  {
    // Only a featureService equal to patient_messaging selects the patient layout. The returned
    // layout id also serves as the view type that onCreateViewHolder switches on.
    return if (rosterEntries[position].featureService == "patient_messaging")
    {
      R.layout.view_profile_patient_group
    }
    else
    {
      R.layout.view_profile_group
    }
  }
  
  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>)
  {
    if (holder is SharedPatientGroupViewHolder)
    {
      // An empty payload list means a full bind. A CORNERS_CHANGED payload skips the content and
      // refreshes only the first/last styling.
      if (payloads.isEmpty())
      {
        holder.bindContent(rosterEntries[position])
      }
      holder.bindPosition(position == 0, position == rosterEntries.lastIndex)
    }
    else
    {
      // Any holder that is not the patient variant is cast to the plain group holder, since
      // onCreateViewHolder creates only these two types.
      holder as SharedGroupViewHolder
      if (payloads.isEmpty())
      {
        holder.bindContent(rosterEntries[position])
      }
      holder.bindPosition(position == 0, position == rosterEntries.lastIndex)
    }
  }
  
  /**
   * RecyclerView sends its binds to the overridden payload overload, so this overload has nothing
   * to do.
   */
  override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int)
  {
    // binding is done in the overload that takes payloads
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder
  {
    return when (viewType)
    {
      R.layout.view_profile_group         ->
      {
        SharedGroupViewHolder(
          ViewProfileGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          onClick,
          onLongClick
        )
      }
      R.layout.view_profile_patient_group ->
      {
        SharedPatientGroupViewHolder(
          ViewProfilePatientGroupBinding.inflate(LayoutInflater.from(parent.context), parent, false),
          onClick,
          onLongClick
        )
      }
      else                                ->
      {
        // Reached only if getItemViewType returns a layout other than the two handled above.
        throw IllegalArgumentException("Unknown view type: $viewType")
      }
    }
  }
  
  fun removeRosterEntry(rosterEntry: Group)
  {
    // The corner row is worked out from the size before removal. indexOf gives -1 when the group
    // is absent, and that value is passed to AdapterUtils as well.
    val index = rosterEntries.indexOf(rosterEntry)
    
    // update corners
    val cornerIndex = AdapterUtils.getIndexToUpdateCorners(rosterEntries.size, index)
    if (cornerIndex >= 0)
    {
      notifyItemChanged(cornerIndex, TTConstants.ObjectConstants.CORNERS_CHANGED)
    }
    
    // The entry is removed only when indexOf, which compares by Group equality, found it.
    if (index >= 0)
    {
      rosterEntries.removeAt(index)
      notifyItemRemoved(index)
    }
  }
  
  fun updateRosterEntry(rosterEntry: Group)
  {
    // Group equality finds the stored entry, which is then replaced by the new object and fully
    // rebound without a payload.
    val index = rosterEntries.indexOf(rosterEntry)
    if (index >= 0)
    {
      rosterEntries[index] = rosterEntry
      notifyItemChanged(index)
    }
  }
}
