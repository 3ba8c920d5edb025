/*
 * Fills one row of an escalation path list with the step label, the participant's name and
 * optional role tag, the acknowledge time, and the last message status with its color and time.
 * Rows are recycled, so the null branches hide or clear views to keep an earlier row's values from
 * showing.
 */
package com.solmero.escalation

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewEscalationDetailsPathStepBinding
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.utils.TTMessageStatusUtil
import com.solmero.utils.ui.views.TTUtilsForTimes

class EscalationDetailsPathStepViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewEscalationDetailsPathStepBinding.bind(itemView)

    fun bindTo(
        participantId: String,
        orgId: String,
        nameIfPendingParticipant: String?,
        backupNumberOneBased: Int,
        timeToAckMinutes: Int,
        lastStatusTimestamp: StatusEvent?
    ) {
        // Zero marks the original recipient; any other value is shown as a backup number, e.g. 2
        // fills the backup_int string with 2.
        binding.escalationPathStepName.text = if (backupNumberOneBased == 0) itemView.context.getString(R.string.original)
        else itemView.context.getString(R.string.backup_int, backupNumberOneBased)

        // A null lookup means the participant isn't known locally, so the name passed in for a
        // pending participant is shown instead.
        val participant = TT.getInstance().userManager.getParticipantLocally(participantId, orgId)
        if (participant != null) {
            binding.displayName.text = participant.displayName
            // The tag appears only for a Role whose tag name is non-empty; every other participant
            // hides it.
            if ((participant as? Role)?.roleTag?.tagName?.isNotEmpty() == true) {
                binding.tagName.text = participant.roleTag?.tagName
                binding.tagName.visibility = View.VISIBLE
            } else {
                binding.tagName.visibility = View.GONE
            }
        } else {
            binding.displayName.text = nameIfPendingParticipant
            binding.tagName.visibility = View.GONE
        }

        // The count both picks the plural form and fills in the number shown.
        binding.acknowledgeTime.text = itemView.resources.getQuantityString(R.plurals.time_to_acknowledge_int_minutes,
            timeToAckMinutes,
            timeToAckMinutes
        )

        if (lastStatusTimestamp != null) {
            val statusTextAndColor = TTMessageStatusUtil.INSTANCE.getMessageTextAndColor(lastStatusTimestamp.status, true, false)
            binding.messageStatus.text = statusTextAndColor?.statusText
            statusTextAndColor?.let {
                binding.messageStatus.setTextColor(it.color)
            }
            binding.statusTimestamp.text = TTUtilsForTimes.getFormattedDateOrTime(itemView.context, lastStatusTimestamp.timestamp, true)

        } else {
            binding.messageStatus.text = null
            binding.statusTimestamp.text = null
        }


    }
}
