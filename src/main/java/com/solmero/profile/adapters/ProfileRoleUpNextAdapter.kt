/*
 * Shows one up-next shift card at position 0 while show is true. Visibility and data are set
 * independently. show inserts or removes the card, while shift, which may be null, rebinds it only
 * when shown and otherwise waits for the next bind.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileUpNextCardBinding
import com.solmero.profile.view_holders.ProfileUpNextViewHolder
import com.solmero.ttandroid.calendar.Shift

class ProfileRoleUpNextAdapter : RecyclerView.Adapter<ProfileUpNextViewHolder>() {

    var shift: Shift? = null
        set(value) {
            // Assigning an equal shift posts nothing; a new one set while hidden is stored and
            // used once show becomes true.
            if (field != value) {
                field = value
                if (show) {
                    notifyItemChanged(0)
                }
            }
        }

    var show: Boolean = false
        set(value) {
            val oldValue = field
            if (oldValue != value) {
                field = value
                if (!oldValue && value) {
                    notifyItemInserted(0)
                } else if (oldValue && !value) {
                    notifyItemRemoved(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (show) 1 else 0
    }

    override fun onBindViewHolder(holder: ProfileUpNextViewHolder, position: Int) {
        // Binds the shift even when it is null, leaving the holder to render that case.
        holder.bind(shift)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ProfileUpNextViewHolder {
        return ProfileUpNextViewHolder(
            ProfileUpNextCardBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.profile_up_next_card
    }
}
