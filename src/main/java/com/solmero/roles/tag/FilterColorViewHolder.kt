/*
 * Draws one selectable color circle in a filter list and toggles that color's membership in a set
 * shared with FilterColorsAdapter. bind sets the tint, the tooltip and the current selection
 * marks. It then installs a click handler that adds or removes the color from the shared set and
 * updates the ring and check mark in place, without notifying the adapter.
 */
package com.solmero.roles.tag

import android.content.res.ColorStateList
import android.view.View
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewFilterColorRowBinding
import com.solmero.ttandroid.roles.TagColor
import com.solmero.utils.TTAnimationUtil

class FilterColorViewHolder(
    private val binding: ViewFilterColorRowBinding,
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * When selected, the ring and check mark are shown and scale in only if shouldAnimate is true.
     * When deselected, they become INVISIBLE, which keeps the row's size, and they never animate.
     */
    private fun updateSelectionState(isSelected: Boolean, shouldAnimate: Boolean) {
        if (isSelected) {
            binding.tagColorSelectedRing.visibility = View.VISIBLE
            binding.tagColorCheckMark.visibility = View.VISIBLE
            if (shouldAnimate) {
                TTAnimationUtil.scaleInOvershoot(binding.tagColorSelectedRing, 200)
                TTAnimationUtil.scaleInOvershoot(binding.tagColorCheckMark, 200)
            }
        } else {
            binding.tagColorSelectedRing.visibility = View.INVISIBLE
            binding.tagColorCheckMark.visibility = View.INVISIBLE
        }
    }

    private fun onColorClicked(selectedColors: MutableSet<TagColor>, tagColor: TagColor, view: View) {
        if (selectedColors.contains(tagColor)) {
            selectedColors.remove(tagColor)
            updateSelectionState(isSelected = false, shouldAnimate = true)
        } else {
            selectedColors.add(tagColor)
            updateSelectionState(isSelected = true, shouldAnimate = true)
        }
    }

    /**
     * shouldAnimate is false here, so recycled or refreshed rows show their state without
     * replaying the scale-in. The click listener is replaced on every bind because the row's color
     * changes as the view holder is recycled.
     */
    fun bind(tagColor: TagColor, selectedColors: MutableSet<TagColor>) {
        binding.tagColorCircle.imageTintList = ColorStateList.valueOf(tagColor.colorInt)
        ViewCompat.setTooltipText(binding.tagColorCircle, tagColor.colorName)
        updateSelectionState(
            isSelected = selectedColors.contains(tagColor),
            shouldAnimate = false
        )
        binding.tagColorCircle.setOnClickListener { view: View ->
            onColorClicked(selectedColors, tagColor, view)
        }
    }
}
