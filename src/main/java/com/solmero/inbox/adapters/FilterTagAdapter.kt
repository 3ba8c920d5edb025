/*
 * Supplies a RecyclerView with at most one row: a filter-results header showing a result count and
 * the chosen role tags. The show flag decides whether that row exists, and the two lambdas are
 * passed to each view holder so taps can open the tag picker or remove a tag.
 */
package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.databinding.RowFilterResultsBinding
import com.solmero.inbox.adapters.holders.FilterTagViewHolder
import com.solmero.ttandroid.roles.RoleTag

class FilterTagAdapter(
    val openFilterTags: () -> Unit,
    val removeFilterTag: (RoleTag) -> Unit
) : RecyclerView.Adapter<FilterTagViewHolder>() {

    /**
     * Row 0 is inserted or removed only on a real change, so the notification agrees with
     * getItemCount switching between 0 and 1.
     */
    var show = false
        set(value) {
            if (field != value) {
                field = value
                if (value) {
                    notifyItemInserted(0)
                } else {
                    notifyItemRemoved(0)
                }
            }
        }
    var resultCount: Int = 0
        set(value) {
            if (field != value) {
                field = value
                notifyItemChanged(0)
            }
        }
    /**
     * Unlike resultCount, there is no equality check here, so assigning any list, even the same
     * one, rebinds row 0.
     */
    var filterTags: ArrayList<RoleTag> = ArrayList()
        set(value) {
            field = value
            notifyItemChanged(0)
        }

    override fun getItemCount(): Int {
        return if (show) {
            1
        } else 0
    }

    override fun onBindViewHolder(holder: FilterTagViewHolder, position: Int) {
        holder.bind(resultCount, filterTags)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterTagViewHolder {
        val binding = RowFilterResultsBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return FilterTagViewHolder(
            binding,
            openFilterTags,
            removeFilterTag
        )
    }

    override fun getItemViewType(position: Int): Int = R.layout.row_filter_results
}
