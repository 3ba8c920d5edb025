/*
 * Shows one status card at position 0 while show is true, binding the current status text. show
 * inserts or removes the card, and status rebinds it only while shown; a status set while hidden
 * is read at the next bind.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ProfileItemStatusBinding
import com.solmero.profile.view_holders.ProfileStatusCardViewHolder

class ProfileStatusAdapter : RecyclerView.Adapter<ProfileStatusCardViewHolder>() {

    var status: String? = null
        set(value) {
            // String equality compares content, so reassigning the same text posts no change.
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
                // show moves only between false and true, so each call here adds or removes
                // exactly one item, matching getItemCount.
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

    override fun onBindViewHolder(holder: ProfileStatusCardViewHolder, position: Int) {
        holder.bind(status)
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int,
    ): ProfileStatusCardViewHolder {
        return ProfileStatusCardViewHolder(
            ProfileItemStatusBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.profile_item_status
    }
}
