/*
 * Drives the header above a conversation's member list. It shows the member count, switches an
 * edit/save button and decides whether that button is visible for the given roster entry. The
 * click callback is attached once at construction. Each call to bind refreshes the corners, text,
 * icon, tooltip and tint as the holder is reused. runAnimation shakes the button with an animation
 * loaded once per holder.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewHeaderMembersBinding
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.TTDrawableUtils
import com.solmero.utils.ui.R

class MemberHeaderViewHolder(
    itemView: View,
    onClick: () -> Unit,
) : RecyclerView.ViewHolder(itemView) {
    val binding: ViewHeaderMembersBinding = ViewHeaderMembersBinding.bind(itemView)

    private val cornerRadius: Float = itemView.resources.getDimension(R.dimen.radius_card)
    private val shakeAnimation: Animation = AnimationUtils.loadAnimation(itemView.context, com.solmero.R.anim.shake)

    init {
        binding.editCommit.setOnClickListener { onClick() }
    }

    fun bind(
        count: Int,
        isEdit: Boolean,
        rosterEntry: RosterEntry?,
    ) {
        // The last flag is true only when the member count is zero, so the header's corner shape
        // differs when no members follow it.
        TTDrawableUtils.setCorners(itemView.background, cornerRadius, true, count == 0)
        binding.headerTextView.text =
            binding.headerTextView.context.getString(
                com.solmero.R.string.conversation_details_members_header,
                count,
            )
        binding.editCommit.setImageResource(
            if (isEdit) com.solmero.R.drawable.ic_check else com.solmero.R.drawable.ic_edit,
        )
        ViewCompat.setTooltipText(
            binding.editCommit,
            binding.editCommit.context.getString(if (isEdit) com.solmero.R.string.save else com.solmero.R.string.edit),
        )

        // Only the check icon is tinted with the primary color; the edit icon keeps the color it
        // was loaded with.
        if (isEdit) {
            TTDrawableUtils.setColor(
                binding.editCommit.drawable,
                ContextCompat.getColor(itemView.context, com.solmero.utils.ui.R.color.colorPrimary),
            )
        }

        // With no entry, the button keeps the visibility set by the previous bind.
        if (rosterEntry == null) {
            return
        }
        // Patient messaging groups need at least three members before they can be edited
        if ("patient_messaging" == rosterEntry.featureService && count < 3) {
            binding.editCommit.visibility = View.INVISIBLE
        } else if (TeamUtils.isIntraTeam(rosterEntry)) {
            binding.editCommit.visibility = View.INVISIBLE
        } else {
            binding.editCommit.visibility = View.VISIBLE
        }
    }

    fun runAnimation() {
        binding.editCommit.startAnimation(shakeAnimation)
    }
}
