/*
 * Renders one patient contact row: relation, name, formatted phone number and call and message
 * buttons that hand the contact to callbacks supplied by whoever creates the holder. A contact who
 * opted out of SMS gets a label, a greyed name and no buttons. Otherwise the call button is
 * enabled only when getCallButtonState returns CLICKABLE and a phone number exists. Each bind sets
 * every visibility and colour it touches, so a recycled row keeps nothing from its previous
 * contact.
 */
package com.solmero.profile.view_holders

import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.application.SolmeRoApplication
import com.solmero.databinding.RowProfilePatientContactBinding
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.User
import com.solmero.utils.TTCallUtils.getCallButtonState
import com.solmero.utils.ui.ButtonState

class PatientContactViewHolder(
    private val binding: RowProfilePatientContactBinding,
    private val onCallClick: (View, User) -> Unit,
    private val onMessageClick: (User) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The name's colours as inflated, saved so the opted-out grey can be undone when the holder is
     * reused for a contact who hasn't opted out.
     */
    private val defaultNameColors = binding.contactName.textColors

    private fun handleCallClick(user: User, view: View) {
        onCallClick(view, user)
    }
    private fun handleMessageClick(user: User, view: View) {
        onMessageClick(user)
    }

    fun bind(user: User, isBottom: Boolean) {
        val metadata = user.userPatientMetadata
        binding.contactRelation.text = metadata?.relationName
        binding.contactName.text = user.displayName
        binding.phoneNumber.text = metadata?.phoneNumber?.let {
            PatientUtils.getPhoneNumberString(it, SolmeRoApplication.app.phoneNumberUtil)
        }

        // Null metadata counts as not opted out, because only an explicit true takes this branch.
        if (metadata?.smsOptedOut == true) {
            binding.optedOutLabel.visibility = View.VISIBLE
            binding.callButton.visibility = View.GONE
            binding.sendMessageBtn.visibility = View.GONE
            binding.contactName.setTextColor(ContextCompat.getColor(itemView.context, R.color.patient_opt_disabled_color))
        } else {
            binding.optedOutLabel.visibility = View.GONE
            binding.contactName.setTextColor(defaultNameColors)
            binding.callButton.visibility = View.VISIBLE
            binding.sendMessageBtn.visibility = View.VISIBLE

            binding.callButton.apply {
                val callButtonState = getCallButtonState(
                    user,
                    itemView.context
                )
                // For example a CLICKABLE state with a null or empty number still leaves the
                // button disabled and drawn at 0.3 alpha; the listener is set either way, but a
                // disabled button doesn't take taps.
                isEnabled = callButtonState == ButtonState.CLICKABLE && !metadata?.phoneNumber.isNullOrEmpty()
                alpha = if (isEnabled) 1f else 0.3f
                setOnClickListener { view -> handleCallClick(user, view) }
            }

            binding.sendMessageBtn.setOnClickListener {view -> handleMessageClick(user, view) }
        }

        // INVISIBLE rather than GONE hides the last row's divider while keeping its space, so row
        // heights stay equal.
        binding.divider.visibility = if (isBottom) View.INVISIBLE else View.VISIBLE
    }
}
