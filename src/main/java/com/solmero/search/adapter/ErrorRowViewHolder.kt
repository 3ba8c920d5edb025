/*
 * Makes a click anywhere on the retry row invoke the callback supplied at bind time.
 */
package com.solmero.search.adapter

import androidx.compose.runtime.internal.StabilityInferred
import androidx.recyclerview.widget.RecyclerView

import com.solmero.databinding.NetworkRetryBinding

@StabilityInferred(parameters = 0)
class ErrorRowViewHolder(private val binding: NetworkRetryBinding) : RecyclerView.ViewHolder(binding.root) {

    fun bind(onClick: () -> Unit) {
        binding.root.setOnClickListener { onClick.invoke() }
    }
}
