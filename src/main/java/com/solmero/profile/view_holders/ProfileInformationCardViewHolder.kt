/*
 * Fills a profile information card with the given title and department, showing nothing in a field
 * whose value is null.
 */
package com.solmero.profile.view_holders

import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ProfileItemInformationBinding

class ProfileInformationCardViewHolder(private val binding: ProfileItemInformationBinding): RecyclerView.ViewHolder(binding.root) {

    fun bind(title: String?, department: String?) {
        binding.title.text = title
        binding.department.text = department
    }
}
