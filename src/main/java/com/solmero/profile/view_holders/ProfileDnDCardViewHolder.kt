/*
 * Renders the do-not-disturb card in one of two modes: auto-forward when autoForwardDisplayName is
 * non-empty, plain DnD otherwise. The mode picks the background, the icon, and the title and
 * subtitle sizes and typefaces. In DnD mode the subtitle shows the user's trimmed DnD message, or
 * is hidden if there is none; in auto-forward mode it shows the message_are_af_to string with the
 * forward target's name.
 */
package com.solmero.profile.view_holders

import android.util.TypedValue
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.LayoutDndAfProfileBinding
import com.solmero.ttandroid.User
import com.solmero.utils.ui.views.SolmeRoFontProvider

class ProfileDnDCardViewHolder(private val binding: LayoutDndAfProfileBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * All three sizes are read once per holder in pixels, which is why setTextSize below is called
     * with COMPLEX_UNIT_PX.
     */
    private val titleTextSize1 =
        binding.dndAutoForwardArea.context.resources.getDimension(R.dimen.profile_dnd_title_text_size_1)
    private val titleTextSize2 =
        binding.dndAutoForwardArea.context.resources.getDimension(R.dimen.profile_dnd_title_text_size_2)
    private val titleTextSize3 =
        binding.dndAutoForwardArea.context.resources.getDimension(R.dimen.profile_dnd_title_text_size_3)

    fun bind(user: User, autoForwardDisplayName: String?) {
        val isAF: Boolean = !autoForwardDisplayName.isNullOrEmpty()
        binding.dndAutoForwardArea.apply {
            setBackgroundResource(
                if (isAF) R.drawable.room_label_bg else R.drawable.profile_dnd_bg
            )
        }
        binding.dndOrAfIndicator.apply {
            setImageResource(
                if (isAF) com.solmero.R.drawable.ic_info_room_icon else R.drawable.profile_dnd_indicator
            )
        }
        // Sizes swap between modes: the title uses size 2 in auto-forward and size 1 in DnD, while
        // the subtitle uses size 1 in auto-forward and size 3 in DnD; the typeface values 1 and 3
        // are swapped likewise.
        binding.userOnDndTitle.apply {
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                if (isAF) titleTextSize2 else titleTextSize1
            )
            SolmeRoFontProvider.setTypeFace(this,
                if (isAF) 1 else 3
            )
        }
        binding.userOnDndAfSubtitle.apply {
            SolmeRoFontProvider.setTypeFace(this,
                if (isAF) 3 else 1
            )
            setTextSize(TypedValue.COMPLEX_UNIT_PX,
                if (isAF) titleTextSize1 else titleTextSize3
            )
        }
        if (!isAF) {
            // A message of only spaces trims to empty, so the subtitle is hidden and its text
            // cleared rather than showing blank space.
            val trimmedStatus: String = user.dndMessage.trim()
            if (trimmedStatus.isNotEmpty()) {
                binding.userOnDndAfSubtitle.visibility = View.VISIBLE
                binding.userOnDndAfSubtitle.text = trimmedStatus
            } else {
                binding.userOnDndAfSubtitle.visibility = View.GONE
                binding.userOnDndAfSubtitle.text = ""
            }
        } else if (
            autoForwardDisplayName?.isNotEmpty() == true
        ) {
            // Sets visibility back to VISIBLE because a recycled holder may have hidden the
            // subtitle in DnD mode.
            binding.userOnDndAfSubtitle.visibility = View.VISIBLE
            binding.userOnDndAfSubtitle.text =
                binding.dndAutoForwardArea.context.getString(
                    R.string.message_are_af_to,
                    autoForwardDisplayName
                )
        }
    }
}
