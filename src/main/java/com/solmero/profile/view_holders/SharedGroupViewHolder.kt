/*
 * Shows one shared group as a row with avatar, mute state and name, and sends taps and long
 * presses to the callbacks. Content and card shape are bound separately: bindPosition passes the
 * card radius and the row's top and bottom flags to TTDrawableUtils.setCorners.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewProfileGroupBinding
import com.solmero.ttandroid.Group
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R

class SharedGroupViewHolder(
  private val binding: ViewProfileGroupBinding,
  private val onClick: (Group) -> Unit,
  private val onLongClick: (Group) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  /**
   * Read once per holder and reused on every bindPosition call.
   */
  private val cornerRadius: Float = itemView.resources.getDimension(R.dimen.radius_card)

  private fun onItemClick(rosterEntry: Group, view: View) {
    onClick.invoke(rosterEntry)
  }

  private fun onItemLongClick(rosterEntry: Group, view: View): Boolean {
    onLongClick.invoke(rosterEntry)
    // Returning true consumes the long press, so a click does not fire as well.
    return true
  }

  fun bindContent(rosterEntry: Group) {
    binding.avatarView.setAvatar(rosterEntry)
    binding.avatarView.setMute(rosterEntry.isMuted())
    binding.displayName.text = rosterEntry.displayName
    itemView.setOnClickListener { view -> onItemClick(rosterEntry, view) }
    itemView.setOnLongClickListener { view -> onItemLongClick(rosterEntry, view) }
  }

  fun bindPosition(isTop: Boolean, isBottom: Boolean) {
    TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
  }

}
