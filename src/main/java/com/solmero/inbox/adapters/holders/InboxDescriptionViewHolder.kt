package com.solmero.inbox.adapters.holders

import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.solmero.databinding.ViewListDescriptionBinding

/**
 * The single description row above a list; the layout's root is the text view itself.
 */
class InboxDescriptionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding = ViewListDescriptionBinding.bind(view)

    fun onBind(description: String) {
        binding.root.text = description
    }
}
