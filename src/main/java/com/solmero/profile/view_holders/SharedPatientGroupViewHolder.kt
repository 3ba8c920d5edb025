/*
 * Shows a shared patient group as a row with avatar, name, member summary and an optional creator
 * line, and sends taps and long presses to the callbacks. bindContent fills the row. bindPosition
 * shapes the card background and shows the divider on every row except the bottom one.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewProfilePatientGroupBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.Group
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R
import com.solmero.utils.ui.views.TTViewUtils

/**
 * Holds information about a shared patient group.
 */
class SharedPatientGroupViewHolder(
  private val binding: ViewProfilePatientGroupBinding,
  private val onClick: (Group) -> Unit,
  private val onLongClick: (Group) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {

  private val cornerRadius: Float = itemView.resources.getDimension(R.dimen.radius_card)

  private fun onItemClick(group: Group, view: View) {
    onClick.invoke(group)
  }

  private fun onItemLongClick(group: Group, view: View): Boolean {
    onLongClick.invoke(group)
    // True marks the long press as handled, so no click follows it.
    return true
  }

  fun bindContent(group: Group) {
    binding.groupAvatar.setAvatar(group)
    binding.groupName.text = group.displayName
    // The name uses the opted-out color only when patient info exists and smsOptedOut is true;
    // null info or false keeps it black.
    binding.groupName.setTextColor(
      ContextCompat.getColor(itemView.context,
        if (group.groupPatientInfo?.smsOptedOut == true) com.solmero.R.color.patient_opt_disabled_color else
          R.color.black)
    )
    binding.groupMembers.text = PatientUtils.getMembersText(itemView.context, group)
    // A null or empty creator name gives null text, which goes to bindOrHideIfEmpty instead of a
    // "created by" line with no name.
    val createdByText =
      if (group.createdByDisplayName.isNullOrEmpty()) null else itemView.context.getString(
        com.solmero.R.string.patient_created_by, group.createdByDisplayName)
    TTViewUtils.bindOrHideIfEmpty(binding.createdBy, createdByText)
    itemView.setOnClickListener { view -> onItemClick(group, view) }
    itemView.setOnLongClickListener { view -> onItemLongClick(group, view) }
  }

  fun bindPosition(isTop: Boolean, isBottom: Boolean) {
    TTDrawableUtils.setCorners(itemView.background, cornerRadius, isTop, isBottom)
    binding.divider.visibility = if (isBottom) View.GONE else View.VISIBLE
  }

}
