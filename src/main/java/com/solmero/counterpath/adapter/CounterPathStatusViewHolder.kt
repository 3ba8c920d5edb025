/*
 * Holds one status card and copies the five text fields of a status onto its views each time
 * RecyclerView binds it.
 */
package com.solmero.counterpath.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.counterpath.model.CounterPathStatus
import com.solmero.databinding.PbxLineCardBinding

class CounterPathStatusViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Bound once per holder, so reused rows skip the view lookups on every bind.
     */
    val binding: PbxLineCardBinding = PbxLineCardBinding.bind(itemView)

    fun bind(counterPathStatus: CounterPathStatus) {
        binding.apply {
            line.text = counterPathStatus.line
            location.text = counterPathStatus.location
            unitName.text = counterPathStatus.unitName
            extension.text = counterPathStatus.extension
            registrationStatus.text = counterPathStatus.registrationStatus
        }
    }
}
