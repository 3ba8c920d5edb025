/*
 * RowViewHolder binds one participant row of a conversation's member list: the display name, the
 * avatar with its profile-launch click and indicator, and a subtitle chosen by participant type.
 * For a Role, the subtitle shows its tag and who is on duty. For a User, it shows patient-contact
 * or title text. An edit-mode checkbox reports toggles through the onCheck callback. bindPosition
 * is a separate call that only adjusts the background corners, so the adapter can set position
 * styling apart from content.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import android.widget.CompoundButton

import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.analytics.events.ProfileLaunched
import com.solmero.databinding.ConversationDetailsMemberRowBinding
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.TTUtilsForStrings
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.views.AvatarView

class RowViewHolder(itemView: View, private val onCheck: (participant: Participant, checked: Boolean) -> Unit) :
    RecyclerView.ViewHolder(itemView) {

    private companion object {
        /**
         * GONE rather than INVISIBLE, so outside edit mode the checkbox takes no space in the row.
         */
        private fun visibilityFor(isEditMode: Boolean) = if (isEditMode) View.VISIBLE else View.GONE
    }

    private val binding = ConversationDetailsMemberRowBinding.bind(itemView)

    /**
     * Colours and the corner radius are resolved once per holder and reused on every bind.
     */
    private val onDutyTextColor = ContextCompat.getColor(itemView.context, R.color.on_duty_text_color)
    private val noOneOnDutyTextColor =
        ContextCompat.getColor(itemView.context, R.color.no_one_is_on_duty_text_color)
    private val rolesUserNameTextColor =
        ContextCompat.getColor(itemView.context, R.color.roles_user_name_text_color)
    private val cardRadius = itemView.resources.getDimension(com.solmero.utils.ui.R.dimen.radius_card)

    /**
     * Shows the subheadline in one of three cases: the current account is on duty, another user is
     * on duty (name formatted into the string), or no user is given (no one on duty, own colour).
     */
    private fun showOnDutyStatus(onDutyUser: User?) {
        binding.detailsSubHeadline.isVisible = true
        if (onDutyUser != null) {
            // check if its me
            if (onDutyUser.id == TT.getInstance().accountManager.userId) {
                binding.detailsSubHeadline.setText(R.string.youre_on_duty)
                binding.detailsSubHeadline.setTextColor(onDutyTextColor)
            } else {
                binding.detailsSubHeadline.text =
                    itemView.context.getString(R.string.on_duty_user, onDutyUser.displayName)
                binding.detailsSubHeadline.setTextColor(rolesUserNameTextColor)
            }
        } else {
            binding.detailsSubHeadline.setText(R.string.no_one_is_on_duty)
            binding.detailsSubHeadline.setTextColor(noOneOnDutyTextColor)
        }
    }

    fun bind(participant: Participant, isEditMode: Boolean, isChecked: Boolean) {
        binding.detailsHeadlineText.text = TTUtilsForStrings.convertUserDisplayName(
            itemView.context,
            TT.getInstance().accountManager.userId,
            participant
        )
        binding.detailsIcon.setParticipantAvatar(participant)
        binding.detailsIcon.addLaunchProfileOnClickListener(participant, ProfileLaunched.From.CONVERSATION_DETAILS)
        AvatarView.bindIndicator(binding.detailsIcon, participant)
        // Only Role and User are handled; any other participant type throws IllegalStateException
        // while binding.
        when (participant) {
            is Role -> {
                // Init the UI.
                val roleTag = participant.roleTag?.takeIf { !it.isEmpty() }?.tagName

                TTViewUtils.bindOrHideIfEmpty(binding.detailsTagText, roleTag)

                // Only the first owner is shown; an empty owners list gives null and so the "no
                // one on duty" text.
                val onDutyUser = participant.owners.firstOrNull()
                showOnDutyStatus(onDutyUser)
            }
            is User -> {
                // Init the UI.
                binding.detailsTagText.visibility = View.GONE
                // The colour is reset here because a recycled row may still carry an on-duty
                // colour from an earlier Role bind.
                binding.detailsSubHeadline.setTextColor(rolesUserNameTextColor)
                TTViewUtils.bindOrHideIfEmpty(binding.detailsSubHeadline, resolveSubtitle(participant))
            }
            else -> throw IllegalStateException("Right now only Users and Groups are supported, check that the participant type is correct...")
        }
        binding.groupMemberEditCheckbox.visibility = visibilityFor(isEditMode)
        // The listener is detached before isChecked is set; otherwise restoring the checked state
        // on a recycled row would fire the callback with the new participant as if the user had
        // tapped it.
        binding.groupMemberEditCheckbox.setOnCheckedChangeListener(null)
        binding.groupMemberEditCheckbox.isChecked = isChecked
        binding.groupMemberEditCheckbox.setOnCheckedChangeListener { buttonView, isChecked ->
            onCheckChanged(participant, buttonView, isChecked)
        }
    }

    private fun onCheckChanged(
        model: Participant,
        buttonView: CompoundButton?,
        isChecked: Boolean,
    ) {
        onCheck.invoke(model, isChecked)
    }

    /**
     * Passes cardRadius and isBottom to TTDrawableUtils.setCorners on the row's own background.
     */
    fun bindPosition(isBottom: Boolean) {
        TTDrawableUtils.setCorners(itemView.background, cardRadius, false, isBottom)
    }

    /**
     * With metadata, a patient contact gets its relationName and anyone else gets the generic user
     * string; without metadata the user's title is used, which may be null.
     */
    private fun resolveSubtitle(user: User): String? {
        val metadata = user.userPatientMetadata
        var subtitle = if (metadata != null) {
            if (metadata.isPatientContact) {
                metadata.relationName
            } else {
                itemView.context.getString(R.string.user)
            }
        } else {
            user.title
        }
        return subtitle
    }

}
