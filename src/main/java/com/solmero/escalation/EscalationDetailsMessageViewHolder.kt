/*
 * Binds the message header row. It shows the sender, prefixed with the role name when the message
 * carries a non-empty role, along with a message preview and the formatted creation time.
 */
package com.solmero.escalation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewEscalationDetailsMessageBinding
import com.solmero.ttandroid.Message
import com.solmero.utils.TTMessagePreviewUtil
import com.solmero.utils.ui.views.TTUtilsForTimes

class EscalationDetailsMessageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val binding = ViewEscalationDetailsMessageBinding.bind(itemView)

    fun bindTo(message: Message) {
        val role = message.roleMessageMetadata?.roleDisplayName
        // Both null and empty role names fall back to the bare sender name.
        val displayName = if (role.isNullOrEmpty()) {
            message.senderDisplayName
        } else {
            itemView.context.getString(R.string.role_and_user_name, role, message.senderDisplayName)
        }
        binding.displayName.text = displayName

        TTMessagePreviewUtil.INSTANCE.setMessagePreview(binding.messageBody, message, false)

        binding.lastTimestamp.text = TTUtilsForTimes.getFormattedDateOrTime(
            itemView.context,
            message.createdTime,
            true
        )
    }
}
