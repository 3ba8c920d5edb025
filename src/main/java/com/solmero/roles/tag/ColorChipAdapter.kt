/*
 * Holds an ordered list of tag colors shown as removable chips and sends item-level insert and
 * remove notifications instead of full refreshes. Each chip's close button calls
 * onRemoveSelectedColor with its color. The adapter does not drop the chip by itself, so the
 * caller decides whether to call removeColor.
 */
package com.solmero.roles.tag

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.ViewTagChipBinding
import com.solmero.ttandroid.roles.TagColor

class ColorChipAdapter(
    private val onRemoveSelectedColor: (color: TagColor) -> Unit,
) : RecyclerView.Adapter<ColorChipViewHolder>() {
    private val colors = ArrayList<TagColor>()

    fun setColors(colorList: List<TagColor>) {
        clear()

        if (colorList.isNotEmpty()) {
            colors.addAll(colorList)
            notifyItemRangeInserted(0, colorList.size)
        }
    }

    /**
     * Returns true only if there were colors to clear. The old size is captured before clearing so
     * that the removed range matches what the RecyclerView held.
     */
    fun clear() =
        colors.size.also { size ->
            if (size > 0) {
                colors.apply {
                    clear()
                    notifyItemRangeRemoved(0, size)
                }
            }
        } > 0

    /**
     * Removes only the first entry equal to color. If nothing matches, it returns false and sends
     * no notification.
     */
    fun removeColor(color: TagColor) =
        colors.indexOf(color).also { index ->
            if (index >= 0) {
                colors.apply {
                    removeAt(index)
                    notifyItemRemoved(index)
                }
            }
        } >= 0

    fun getColors(): List<TagColor> = colors

    override fun getItemCount() = colors.size

    override fun getItemViewType(position: Int) = R.layout.view_tag_chip

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorChipViewHolder {
        return ViewTagChipBinding.inflate(LayoutInflater.from(parent.context), parent, false).let { binding ->
            ColorChipViewHolder(binding, onRemoveSelectedColor)
        }
    }

    override fun onBindViewHolder(holder: ColorChipViewHolder, position: Int) {
        holder.bindTo(colors[position])
    }
}
