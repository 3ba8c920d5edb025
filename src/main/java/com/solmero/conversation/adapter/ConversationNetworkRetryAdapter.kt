/*
 * Adapter that shows no row or one network-retry row at position 0. Setting networkErrorOccurred
 * to true inserts the row, and setting it to false removes it. getItemCount reads the same flag,
 * so the count and the notifications always agree. Each created holder receives the retry callback
 * given to the constructor.
 */
package com.solmero.conversation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.conversation.adapter.view_holders.NetworkRetryViewHolder
import com.solmero.databinding.ListProgressBarNetworkRetryBinding
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class ConversationNetworkRetryAdapter(private val retry: () -> Unit) : RecyclerView.Adapter<NetworkRetryViewHolder>() {
    private val networkErrorOccurredDelegate = object : ObservableProperty<Boolean>(false) {
        override fun afterChange(property: KProperty<*>, oldValue: Boolean, newValue: Boolean) {
            // Notifying only on a real change avoids a second insert or remove when the same value
            // is set again.
            if (oldValue != newValue) {
                if (newValue)
                    notifyItemInserted(0)
                else
                    notifyItemRemoved(0)
            }
        }
    }

    var networkErrorOccurred by networkErrorOccurredDelegate

    /**
     * Nothing to bind, because the holder gets everything it needs when it is created.
     */
    override fun onBindViewHolder(holder: NetworkRetryViewHolder, position: Int) {}

    override fun getItemCount(): Int = if (networkErrorOccurred) 1 else 0

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): NetworkRetryViewHolder {
        val binding = ListProgressBarNetworkRetryBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        return NetworkRetryViewHolder(binding.root, retry)
    }

    override fun getItemViewType(position: Int): Int = R.layout.list_progress_bar_network_retry
}
