/*
 * Shows one button row that exists only while text is non-empty, so the empty string hides the row
 * and any other string shows it. The text setter reports that change to RecyclerView as an insert
 * or removal at position 0, and each bind passes the shared click callback and the current text to
 * the holder.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.profile.view_holders.ButtonViewHolder

class ButtonAdapter(
  val onClick: () -> Unit
) : RecyclerView.Adapter<ButtonViewHolder>()
{
  // Contents
  //==========================================================================
  
  var text: String = ""
    set(value)
    {
      if (field != value)
      {
        val oldValue = field
        field = value
        
        // Only the changes between empty and non-empty text change the number of rows, so only
        // these two cases are reported, as an insert or a removal of the single row.
        if (oldValue.isEmpty() && value.isNotEmpty())
        {
          notifyItemInserted(0)
        }
        else if (oldValue.isNotEmpty() && value.isEmpty())
        {
          notifyItemRemoved(0)
        }
      }
    }
  
  // RecyclerView.Adapter overrides
  //==========================================================================
  
  override fun getItemCount(): Int = if (text.isNotEmpty()) 1 else 0
  
  override fun onBindViewHolder(holder: ButtonViewHolder, position: Int)
  {
    holder.bind(onClick, text)
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ButtonViewHolder
  {
    // The view type from getItemViewType is itself the layout resource id, so it is inflated
    // directly.
    val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
    return ButtonViewHolder(view)
  }
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.view_button_row
  }
}
