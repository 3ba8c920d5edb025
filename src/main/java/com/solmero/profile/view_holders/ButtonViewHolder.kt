/*
 * A row holding one button whose label and click action are supplied on each bind.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewButtonRowBinding

class ButtonViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val binding: ViewButtonRowBinding = ViewButtonRowBinding.bind(view)

    fun bind(onClick: () -> Unit, text: String) {
        // The listener is replaced on every bind, so a recycled holder only runs the latest
        // callback.
        binding.button.setOnClickListener { onClick() }
        binding.button.text = text
    }
}
