/*
 * Shows a free-text status and turns any web addresses, email addresses, phone numbers and map
 * addresses in it into tappable links.
 */
package com.solmero.profile.view_holders

import android.text.util.Linkify
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ProfileItemStatusBinding

class ProfileStatusCardViewHolder(private val binding: ProfileItemStatusBinding) : RecyclerView.ViewHolder(binding.root) {
  fun bind(status: String?) {
    binding.profileStatus.text = status
    LinkifyCompat.addLinks(binding.profileStatus, Linkify.ALL)
  }
}
