/*
 * Shows one role-details card at position 0 while show is true. Toggling show inserts or removes
 * it. Its only data is isRoleTransitionExcludePrivateGroups, which is passed to the holder on each
 * bind.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileRoleDetailsBinding
import com.solmero.profile.view_holders.ProfileRoleDetailsViewHolder

class ProfileRoleDetailsAdapter : RecyclerView.Adapter<ProfileRoleDetailsViewHolder>() {

    var show: Boolean = false
        set(value) {
            val oldValue = field
            if (oldValue != value) {
                field = value
                // Position 0 is the only position, since getItemCount is at most 1.
                if (!oldValue && value) {
                    notifyItemInserted(0)
                } else if (oldValue && !value) {
                    notifyItemRemoved(0)
                }
            }
        }

    var isRoleTransitionExcludePrivateGroups: Boolean = false
        set(value) {
            // A change while hidden posts nothing, since there is no item; the new value is read
            // when the card is next bound after show turns true.
            if (field != value) {
                field = value
                if (show) {
                    notifyItemChanged(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (show) 1 else 0
    }

    override fun onBindViewHolder(holder: ProfileRoleDetailsViewHolder, position: Int) {
        holder.bind(isRoleTransitionExcludePrivateGroups)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ProfileRoleDetailsViewHolder {
        return ProfileRoleDetailsViewHolder(
            ProfileRoleDetailsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.profile_role_details
    }
}
