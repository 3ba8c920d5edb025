/*
 * Shows how long a conversation has left before it expires, as a rounded duration inside a
 * localized sentence.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewConversationExpireTimeBinding
import com.solmero.utils.ui.views.TTUtilsForTimes

class ExpireInViewHolder(
    row: View,
) : RecyclerView.ViewHolder(row) {
    private val binding: ViewConversationExpireTimeBinding = ViewConversationExpireTimeBinding.bind(row)

    /**
     * Lets callers pass an already inflated binding; it delegates with the binding's root view.
     */
    constructor(binding: ViewConversationExpireTimeBinding) : this(binding.root)

    fun bindTime(expireTime: Long) {
        // Computed once per bind, so the text stays fixed until the next bind. For example, an
        // expiry 90,000 ms from now passes 90000 to the rounding helper, and an expiry in the past
        // passes a negative value.
        val timeLeft = expireTime - System.currentTimeMillis()
        binding.root.text =
            binding.root.context.getString(
                R.string.this_conversation_will_expire_in_string,
                TTUtilsForTimes.getRoundedDuration(binding.root.resources, timeLeft),
            )
    }
}
