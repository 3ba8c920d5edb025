/*
 * Shows the next shift for a role: who is on duty and the shift's time range, with taps that offer
 * to message that person. When a participant exists, bind wires the avatar to open a profile and
 * the whole row to a confirm dialog. With no participant, it clears those listeners so a recycled
 * row cannot act on an earlier person. Confirming the dialog looks the participant up as a local
 * user before starting a conversation.
 */
package com.solmero.profile.view_holders

import android.content.Context
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.analytics.events.MessageSentEvent
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ProfileUpNextCardBinding
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.views.TTUtilsForTimes

class ProfileUpNextViewHolder(private val binding: ProfileUpNextCardBinding) : RecyclerView.ViewHolder(binding.root) {
  private fun setParticipantClickListener(participant: Participant) {
    itemView.setOnClickListener { view -> onParticipantClick(participant, view) }
  }

  private fun onParticipantClick(
    participant: Participant,
    view: View,
  ) {
    val context = view.context
    val myId = TT.getInstance().accountManager.userId
    // When the signed-in account id is null, the self check is skipped and the send prompt is
    // always shown.
    if (myId != null && myId == participant.id) {
      TTAlertsUtil.getBlankAlertDialogBuilder(context)
        .setMessage(R.string.cant_send_messages_to_yourself)
        .setPositiveButton(R.string.ok, null)
        .show()
    } else {
      TTAlertsUtil.getBlankAlertDialogBuilder(context).setMessage(context.getString(R.string.send_message_to, participant.displayName))
        .setPositiveButton(R.string.yes) { _, _ ->
          startConversationWithParticipant(participant, context)
        }
        .setNegativeButton(R.string.cancel, null)
        .show()
    }
  }

  private fun startConversationWithParticipant(participant: Participant, context: Context) {
    // The origin label is recorded before either branch below runs, including the case where
    // neither of them starts a conversation.
    MessageSentEvent.setConversationPossibleOrigin("Up Next Role Owner")
    val user: User? = TT.getInstance().userManager.getUserLocally(participant.id, participant.orgId)
    if (user != null) {
      TTUtilsForIntents.startConversation(context, user)
    } else if (participant.participantType == Participant.TYPE_USER) {
      TTUtilsForIntents.startConversation(context, participant as User)
    }
  }

  fun bind(shift: Shift?) {
    // A null shift leaves every view as it was after the previous bind.
    if (shift != null) {
      val participant = shift.participant
      binding.upNextDisplayName.text = participant?.displayName
        ?: binding.root.context.getString(R.string.no_one_is_on_duty)
      binding.upNextDisplayName.setTextColor(
        ContextCompat.getColor(binding.root.context,
          if (participant != null) com.solmero.utils.ui.R.color.tt_grey else R.color.up_next_no_one_on_duty_color)
      )
      binding.upNextHours.text = TTUtilsForTimes.getDateRange(binding.root.context, shift.startTime, shift.endTime)
      if (participant != null) {
        binding.upNextAvatar.setParticipantAvatar(participant)
        binding.upNextAvatar.addLaunchProfileOnClickListener(participant, ProfileLaunched.From.ROLES_UP_NEXT)
        setParticipantClickListener(participant)
      } else {
        binding.upNextAvatar.setUnknownUserAvatar(null)
        binding.upNextAvatar.removeLaunchProfileOnClickListener()
        itemView.setOnClickListener(null)
      }
    }
  }
}
