/*
 * Shows a save or unsave control for a role and sends each tap to the matching callback. bind must
 * run before any tap, because it sets the lateinit role that the click handler reads. The holder
 * never changes isSaved itself, so the control only changes on the next bind.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileRoleOptionsBinding
import com.solmero.ttandroid.Role

class ProfileRoleSaveViewHolder(
  private val binding: ProfileRoleOptionsBinding,
  saveRole: (Role) -> Unit,
  unsaveRole: (Role) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
  var isSaved = false
  /**
   * The click handler reads this, so a tap before the first bind throws.
   */
  lateinit var role: Role

  init {

    binding.saveRoleArea.setOnClickListener { view ->
      onSaveRoleClick(unsaveRole, saveRole, view)
    }
  }

  private fun onSaveRoleClick(
    unsaveRole: (Role) -> Unit,
    saveRole: (Role) -> Unit,
    view: View,
  ) {
    if (isSaved) {
      unsaveRole.invoke(role)
    } else {
      saveRole.invoke(role)
    }
  }

  fun bind(
    role: Role,
    isSaved: Boolean,
  ) {
    this.isSaved = isSaved
    this.role = role

    binding.saveRoleIcon.setImageResource(if (isSaved) R.drawable.profile_saved_icon else R.drawable.profile_save_icon)
    binding.saveRoleText.setText(if (isSaved) R.string.role_saved else R.string.save_role)
  }
}
