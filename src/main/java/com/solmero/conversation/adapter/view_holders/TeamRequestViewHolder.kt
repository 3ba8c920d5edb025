/*
 * TeamRequestViewHolder renders a join-team request message: timestamp, the requester's avatar and
 * name, a body naming the roster entry, and a status area. The request's status string picks
 * either accept/decline buttons, a coloured completed label, or nothing. The buttons send the
 * decision through ConversationViewModel.updateJoinTeamRequest, using the team id derived from the
 * roster entry. As a MessageHolder it also exposes and replaces the bound message and shows or
 * hides the date bang. bindTo or setMessage must run before getMessage or setDateBang, since
 * message is lateinit.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.databinding.ViewConversationTeamRequestBinding
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.message.team.TeamRequest
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.views.TTUtilsForTimes

class TeamRequestViewHolder(itemView: View, private val conversationViewModel: ConversationViewModel) :
    RecyclerView.ViewHolder(itemView), MessageHolder {

    private val binding = ViewConversationTeamRequestBinding.bind(itemView)

    /**
     * Reading this before bindTo or setMessage has assigned it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var message: Message

    fun bindTo(message: Message, rosterEntry: RosterEntry) {
        this.message = message
        binding.conversationItemTimeStamp.text =
            TTUtilsForTimes.getFormattedTime(itemView.context, message.createdTime)

        val request: TeamRequest? = message.teamRequest

        // Requires message.teamRequest to be non-null; a message without one throws
        // NullPointerException here.
        binding.avatarView.setParticipantAvatar(request!!.createdBy)
        binding.avatarView.addLaunchProfileOnClickListener(request.createdBy, ProfileLaunched.From.P2P)
        binding.displayName.text = request.createdBy.displayName
        binding.messageBody.text = itemView.context
            .getString(R.string.sent_a_request_to_join_the_name, rosterEntry.displayName)

        // Statuses are matched as exact lowercase strings; any other value hides both buttons and
        // the completed label.
        when (request.status) {
            "accepted" -> {
                binding.acceptButton.visibility = View.GONE
                binding.declineButton.visibility = View.GONE
                binding.completedStatus.visibility = View.VISIBLE
                binding.completedStatus.setText(R.string.accepted)
                // The check icon and the label text are tinted with the same green, so they match.
                val drawable = ContextCompat.getDrawable(
                    itemView.context,
                    R.drawable.ic_round_check
                )
                val color = ContextCompat.getColor(itemView.context, R.color.green_accept)
                TTDrawableUtils.setColor(drawable, color)
                binding.completedStatus.setTextColor(color)
                binding.completedStatus.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
            "pending" -> {
                binding.acceptButton.visibility = View.VISIBLE
                binding.declineButton.visibility = View.VISIBLE
                binding.completedStatus.visibility = View.GONE
            }
            "declined" -> {
                binding.acceptButton.visibility = View.GONE
                binding.declineButton.visibility = View.GONE
                binding.completedStatus.visibility = View.VISIBLE
                binding.completedStatus.setText(R.string.declined)
                // Same layout as the accepted case, with the close icon and label sharing one
                // colour.
                val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.ic_close)
                val color =
                    ContextCompat.getColor(itemView.context, R.color.up_next_no_one_on_duty_color)
                TTDrawableUtils.setColor(drawable, color)
                binding.completedStatus.setTextColor(color)
                binding.completedStatus.setCompoundDrawablesWithIntrinsicBounds(
                    drawable,
                    null,
                    null,
                    null
                )
            }
            else -> {
                binding.acceptButton.visibility = View.GONE
                binding.declineButton.visibility = View.GONE
                binding.completedStatus.visibility = View.GONE
            }
        }

        // Enabled state is set only at bind time, so a change in multi-select mode takes effect on
        // the button only after the row is bound again.
        binding.acceptButton.isEnabled = !conversationViewModel.isInMultiSelectMode()
        binding.acceptButton.setOnClickListener(fun(view: View) {
            // If no team id can be derived from the roster entry, the click does nothing.
            // Otherwise the id becomes the receiver of run, and the request id comes from the
            // message captured at bind time.
            TeamUtils.getTeamId(rosterEntry)?.run {
                conversationViewModel.updateJoinTeamRequest(
                    this,
                    rosterEntry.orgId,
                    message.teamRequest!!.id
                    , "accepted"
                )
            }
        })

        // Mirrors the accept button but sends "declined".
        binding.declineButton.isEnabled = !conversationViewModel.isInMultiSelectMode()
        binding.declineButton.setOnClickListener(fun(view: View) {
            TeamUtils.getTeamId(rosterEntry)?.run {
                conversationViewModel.updateJoinTeamRequest(
                    this,
                    rosterEntry.orgId,
                    message.teamRequest!!.id
                    , "declined"
                )
            }
        })

    }

    override fun getMessage(): Message {
        return message
    }

    override fun hideDateBang() {
        binding.dateTextView.visibility = View.GONE
    }

    /**
     * Uses the createdTime of whichever message is currently held, including one set through
     * setMessage.
     */
    override fun setDateBang() {
        TTUtilsForTimes.setBangDateOnTextView(binding.dateTextView, message.createdTime)
    }

    override fun setMessage(message: Message?) {
        // A null message throws NullPointerException here; callers must pass a non-null message.
        this.message = message!!
    }
}
