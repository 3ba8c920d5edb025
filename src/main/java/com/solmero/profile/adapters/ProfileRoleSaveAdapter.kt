/*
 * Shows one save/unsave options card for a role, present exactly while role is non-null. The role
 * setter chooses insert, remove or change from the old and new nullness, while isSaved rebinds
 * only when a card exists. The save and unsave callbacks go to each created view holder.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileRoleOptionsBinding
import com.solmero.profile.view_holders.ProfileRoleSaveViewHolder
import com.solmero.ttandroid.Role

class ProfileRoleSaveAdapter(
    private val saveRole: (role: Role) -> Unit,
    private val unsaveRole: (role: Role) -> Unit,
) : RecyclerView.Adapter<ProfileRoleSaveViewHolder>() {

    var role: Role? = null
        set(value) {
            // Null to a role inserts position 0, a role to null removes it, and one role to a
            // different one marks it changed; equal values do nothing.
            if (field != value) {
                val oldValue = field
                field = value
                if (oldValue == null && value != null) {
                    notifyItemInserted(0)
                } else if (oldValue != null && value == null) {
                    notifyItemRemoved(0)
                } else if (oldValue != null && value != null) {
                    notifyItemChanged(0)
                }
            }
        }

    var isSaved: Boolean = false
        set(value) {
            if (field != value) {
                field = value
                // With no role there is no card to rebind; the flag is read when a role is next
                // set.
                if (role != null) {
                    notifyItemChanged(0)
                }
            }
        }

    override fun getItemCount(): Int {
        return if (role != null) 1 else 0
    }

    override fun onBindViewHolder(holder: ProfileRoleSaveViewHolder, position: Int) {
        // The card is bound only when getItemCount is 1, which requires a non-null role.
        holder.bind(role!!, isSaved)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ProfileRoleSaveViewHolder {
        return ProfileRoleSaveViewHolder(
            ProfileRoleOptionsBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            ),
            saveRole,
            unsaveRole
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.profile_role_options
    }
}
