/*
 * Provides exactly one row, which holds a nested list whose adapter is the supplied
 * SuggestedAdapter.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewSearchSuggestAreaBinding

class SuggestedAreaAdapter(
    private val suggestedAdapter: SuggestedAdapter
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding =
            ViewSearchSuggestAreaBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        // The nested list gets its data here, at creation, so onBindViewHolder has nothing left to
        // do.
        binding.suggestedMembersList.adapter = suggestedAdapter
        return object : RecyclerView.ViewHolder(binding.root) {}
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    /**
     * One row regardless of how many suggestions exist; the count lives in the nested adapter.
     */
    override fun getItemCount(): Int = 1

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_search_suggest_area
    }
}
