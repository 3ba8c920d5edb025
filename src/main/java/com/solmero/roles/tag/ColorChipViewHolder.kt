/*
 * Binds one tag color to a chip, tinting its image and showing its name, and reports close taps
 * with whichever color was last bound.
 */
package com.solmero.roles.tag

import android.content.res.ColorStateList
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewTagChipBinding
import com.solmero.ttandroid.roles.TagColor

class ColorChipViewHolder(
    private val binding: ViewTagChipBinding,
    private val onRemoveSelectedColor: (color: TagColor) -> Unit,
) : RecyclerView.ViewHolder(binding.root) {
    private lateinit var tagColor: TagColor

    /**
     * The listener is set once and reads tagColor when clicked. bindTo must therefore run before
     * any close tap, or the lateinit read throws.
     */
    init {
        binding.closeView.setOnClickListener(::onCloseClicked)
    }

    private fun onCloseClicked(view: View) {
        onRemoveSelectedColor.invoke(tagColor)
    }

    fun bindTo(tagColor: TagColor) {
        this.tagColor = tagColor
        binding.colorImageView.imageTintList = ColorStateList.valueOf(tagColor.colorInt)
        binding.colorNameTextView.setText(tagColor.colorName)
    }
}
