/*
 * Wraps a status row through view binding and shows the given text in its searchingText view.
 */
package com.solmero.search.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewSearchStatusRowBinding

class SearchStatusViewHolder(val view: View) : RecyclerView.ViewHolder(view) {
    private val binding: ViewSearchStatusRowBinding = ViewSearchStatusRowBinding.bind(view)

    fun onBind(text: String) {
        binding.searchingText.setText(text)
    }
}
