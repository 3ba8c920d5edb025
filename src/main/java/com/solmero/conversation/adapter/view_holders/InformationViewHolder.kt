/*
 * Shows a user's title and department as two sublines on an information card.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewCardInformationBinding
import com.solmero.ttandroid.User

class InformationViewHolder(
    itemView: View,
) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewCardInformationBinding.bind(itemView)

    fun bind(user: User?) {
        // A null user sets null on both lines instead of skipping them, so text from a previous
        // bind is not left behind.
        binding.detailsSublineText.setText(user?.title)
        binding.detailsSublineText2.setText(user?.department)
    }
}
