/*
 * Shows a single retry row while exception is non-null, and nothing otherwise. The exception
 * setter turns each change into an insert, remove or change notification at position 0. Clicking
 * the row runs the callback passed in at construction.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.databinding.NetworkRetryBinding

@StabilityInferred(parameters = 0)
class ErrorRowAdapter(private val onClick: () -> Unit) : RecyclerView.Adapter<ErrorRowViewHolder>() {

    var exception: Throwable? = null
        set(value) {
            // Setting an equal value sends no notification.
            if (field != value) {
                val oldValue = field
                field = value

                when {
                    oldValue == null && value != null -> notifyItemInserted(0)
                    oldValue != null && value == null -> notifyItemRemoved(0)
                    oldValue != null && value != null -> notifyItemChanged(0)
                }
            }
        }

    override fun getItemCount() = if (exception != null) 1 else 0

    override fun onBindViewHolder(holder: ErrorRowViewHolder, position: Int) {
        holder.bind(onClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ErrorRowViewHolder {
        val binding = NetworkRetryBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ErrorRowViewHolder(binding)
    }

    /**
     * The layout id doubles as the view type.
     */
    override fun getItemViewType(position: Int) = R.layout.network_retry
}
