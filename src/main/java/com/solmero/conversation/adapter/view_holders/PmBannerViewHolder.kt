/*
 * Holds the priority message banner card; its only behavior is calling priorityMessageBannerClose
 * when the close icon is tapped, with the listener set once in init.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewPriorityMessageCardBinding

class PmBannerViewHolder(
    itemView: View,
    private val priorityMessageBannerClose: () -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    private val binding: ViewPriorityMessageCardBinding = ViewPriorityMessageCardBinding.bind(itemView)

    init {
        binding.priorityMessageCardCloseImageView.setOnClickListener {
            priorityMessageBannerClose()
        }
    }
}
