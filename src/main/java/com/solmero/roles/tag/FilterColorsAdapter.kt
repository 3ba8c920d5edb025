/*
 * Supplies the filter colors to a RecyclerView and owns selectedColors, the set that every bound
 * FilterColorViewHolder edits directly when tapped. Callers read selectedColors for the current
 * choice. They fill it with setSelectedColors or empty it with clearSelectedColors.
 */
package com.solmero.roles.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewFilterColorRowBinding
import com.solmero.ttandroid.roles.TagColor

class FilterColorsAdapter : RecyclerView.Adapter<FilterColorViewHolder>() {
    private val colorList = ArrayList<TagColor>()

    /**
     * ArraySet keeps each color only once, so duplicate entries in an input list collapse into
     * one.
     */
    val selectedColors: MutableSet<TagColor> = ArraySet()

    /**
     * The removal is announced for the old size before the new range is inserted, so the
     * RecyclerView's item count stays in step at each notification.
     */
    fun setColorList(colors: List<TagColor>) {
        val existingSize = colorList.size

        if (existingSize > 0) {
            colorList.clear()
            notifyItemRangeRemoved(0, existingSize)
        }

        if (colors.isNotEmpty()) {
            colorList.addAll(colors)
            notifyItemRangeInserted(0, colors.size)
        }
    }

    fun setSelectedColors(colors: List<TagColor>) {
        selectedColors.clear()
        if (colors.isNotEmpty()) {
            selectedColors.addAll(colors)
            notifyDataSetChanged()
        }
    }

    /**
     * The full rebind is skipped when nothing was selected.
     */
    fun clearSelectedColors() {
        if (selectedColors.isNotEmpty()) {
            selectedColors.clear()
            notifyDataSetChanged()
        }
    }

    override fun getItemCount() = colorList.size

    override fun getItemViewType(position: Int) = R.layout.view_filter_color_row

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FilterColorViewHolder {
        return ViewFilterColorRowBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            FilterColorViewHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: FilterColorViewHolder, position: Int) {
        holder.bind(colorList[position], selectedColors)
    }
}
