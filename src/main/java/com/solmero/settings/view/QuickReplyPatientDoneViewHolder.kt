/*
 * Binds one quick-reply row in a RecyclerView: it shows the item's message and also passes that
 * message to the test tagger as the row's content description.
 */
package com.solmero.settings.view

import androidx.recyclerview.widget.RecyclerView

import com.solmero.databinding.QuickReplyPatientDoneRowBinding
import com.solmero.settings.adapter.QuickReplyAdapter
import com.solmero.utils.AutomatedTestTagger

class QuickReplyPatientDoneViewHolder(
    private val binding: QuickReplyPatientDoneRowBinding,
) : RecyclerView.ViewHolder(binding.root) {
    fun bindView(data: QuickReplyAdapter.QuickReplyItemData) {
        binding.quickReplyMessage.text = data.mMessage
        AutomatedTestTagger.setContentDescriptionIfEnabled(itemView, data.mMessage)
    }
}
