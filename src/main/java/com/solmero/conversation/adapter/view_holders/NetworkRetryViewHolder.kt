/*
 * Row shown when a list load needs a retry. The retry panel is made visible, the progress bar is
 * hidden, and tapping the panel invokes the supplied callback.
 */
package com.solmero.conversation.adapter.view_holders

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ListProgressBarNetworkRetryBinding

class NetworkRetryViewHolder(
    row: View,
    onClick: () -> Unit,
) : RecyclerView.ViewHolder(row) {
    private val binding: ListProgressBarNetworkRetryBinding = ListProgressBarNetworkRetryBinding.bind(row)

    init {
        binding.llNoNetworkRetry.root.setOnClickListener { onClick() }
        // Set only once, at construction; nothing else here changes these visibilities. INVISIBLE
        // keeps the progress bar's space in the layout.
        binding.llNoNetworkRetry.root.visibility = View.VISIBLE
        binding.pbList.visibility = View.INVISIBLE
    }
}
