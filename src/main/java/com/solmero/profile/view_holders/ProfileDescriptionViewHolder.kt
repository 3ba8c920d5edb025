/*
 * Shows a description card under a fixed header, with links made clickable.
 */
package com.solmero.profile.view_holders

import android.text.util.Linkify
import androidx.core.text.util.LinkifyCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileItemStatusBinding

class ProfileDescriptionViewHolder(private val binding: ProfileItemStatusBinding) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.profileCardHeader.setText(R.string.description)
    }

    fun bind(description: String?) {
        binding.profileStatus.text = description
        // Runs after the text is set because addLinks works on the text currently in the view; a
        // null description leaves nothing to link.
        LinkifyCompat.addLinks(binding.profileStatus, Linkify.ALL)
    }
}
