package com.solmero.inbox.adapters.holders

import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.databinding.RowFilterResultsBinding
import com.solmero.roles.adapters.TagChipAdapter
import com.solmero.ttandroid.roles.RoleTag

/**
 * Header row of a filtered list: the selected tags as removable chips, a button that opens the
 * tag filter, and the number of results the filter gives.
 */
class FilterTagViewHolder(
    private val binding: RowFilterResultsBinding,
    openFilterTags: () -> Unit,
    removeFilterTag: (RoleTag) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    private val tagChipAdapter = TagChipAdapter(removeFilterTag)

    init {
        binding.filterOptionsRecyclerView.layoutManager =
            LinearLayoutManager(itemView.context, LinearLayoutManager.HORIZONTAL, false)
        binding.filterOptionsRecyclerView.adapter = tagChipAdapter
        binding.filterTextView.setOnClickListener { openFilterTags() }
    }

    fun bind(resultCount: Int, filterTags: List<RoleTag>) {
        tagChipAdapter.setTags(filterTags)
        // The chip row shows only while tags are selected; the count is of the whole list.
        binding.filterOptionsRecyclerView.visibility = if (filterTags.isNotEmpty()) View.VISIBLE else View.GONE
        binding.resultsCountTextView.text =
            itemView.resources.getQuantityString(R.plurals.filter_results_count, resultCount, resultCount)
    }
}
