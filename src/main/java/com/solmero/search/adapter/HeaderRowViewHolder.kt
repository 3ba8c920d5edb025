/*
 * Holds one inflated header row binding and writes the given text into its header text view.
 */
package com.solmero.search.adapter

import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewSearchHeaderRowBinding

class HeaderRowViewHolder(
    private val binding: ViewSearchHeaderRowBinding
) :
    RecyclerView.ViewHolder(binding.root) {

    fun onBind(text: String) {
        binding.viewSearchHeaderText.setText(text)
    }
}
