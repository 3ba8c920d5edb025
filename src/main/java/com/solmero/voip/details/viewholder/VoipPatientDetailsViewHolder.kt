/*
 * Fills one patient row of a call-details list from a User and the current TwilioVideoPresenter.
 * bindContent sets the avatar, name and patient info, colors the name by the SMS opt-out flag,
 * then asks VoipStatusBinder for the call state and invite-button state and wires the button to
 * the presenter. Each bind replaces the click listener, so a recycled row invites only the user it
 * was last bound to.
 */
package com.solmero.voip.details.viewholder

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.RowVoipDetailPatientBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.User
import com.solmero.utils.ui.ButtonState
import com.solmero.voip.states.TwilioVideoPresenter

class VoipPatientDetailsViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    private val patientBinding: RowVoipDetailPatientBinding = RowVoipDetailPatientBinding.bind(view)

    private fun inviteUserToCall(currentPresenter: TwilioVideoPresenter, user: User, view: View) {
        currentPresenter.inviteParticipant(user.id, null, "p_id")
    }

    fun bindContent(presenter: TwilioVideoPresenter, user: User) {
        patientBinding.avatar.setParticipantAvatar(user)
        patientBinding.displayName.text = user.displayName

        patientBinding.description.text = PatientUtils.getPatientInfoString(itemView.context, user.userPatientMetadata)
        patientBinding.displayName.setTextColor(
            ContextCompat.getColor(
                itemView.context,
                if (user.userPatientMetadata?.smsOptedOut == true) {
                    R.color.patient_opt_disabled_color
                } else {
                    com.solmero.utils.ui.R.color.new_title_gray
                }
            )
        )

        val state = VoipStatusBinder.getState(presenter, user.id)

        VoipStatusBinder.bindStatus(
            patientBinding.status,
            state,
            presenter.disconnectedReasonMap[user.id],
            user
        )

        val inviteButtonState = VoipStatusBinder.getInviteButtonState(presenter, user)

        // Only GONE hides the button and only CLICKABLE enables it, so any other state shows a
        // disabled button.
        patientBinding.invite.visibility = if (inviteButtonState == ButtonState.GONE) View.GONE else View.VISIBLE
        patientBinding.invite.isEnabled = inviteButtonState == ButtonState.CLICKABLE

        patientBinding.invite.setOnClickListener {
            inviteUserToCall(presenter, user, it)
        }
    }

}
