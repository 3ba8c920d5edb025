/*
 * Binds one RoleTag to a chip that shows a coloured marker and the tag name, with a close view
 * that reports the bound tag.
 */
package com.solmero.roles.adapters

import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewTagChipBinding
import com.solmero.ttandroid.roles.RoleTag

class TagChipViewHolder(
    private val binding: ViewTagChipBinding,
    private val removeFilterTag: (RoleTag) -> Unit
) : RecyclerView.ViewHolder(binding.root) {
    /**
     * Set by bindTo and read by the close listener at click time, so bindTo must run before any
     * click.
     */
    private lateinit var tag: RoleTag

    /**
     * Captured from the layout at construction so it can be restored after a zero-colour tag
     * swapped in the ring.
     */
    private val originalDrawable: Drawable? = binding.colorImageView.drawable
    private val noTagDrawable: Drawable? by lazy(LazyThreadSafetyMode.NONE) {
        ContextCompat.getDrawable(
            itemView.context, com.solmero.R.drawable.shape_ring_no_tag
        )
    }

    init {
        binding.closeView.setOnClickListener {
            removeFilterTag(tag)
        }
    }

    fun bindTo(tag: RoleTag) {
        this.tag = tag
        // A tagColorInt of 0 shows the no-tag ring untinted; any other value tints the layout's
        // drawable with that colour.
        if (tag.tagColorInt == 0) {
            binding.colorImageView.setImageDrawable(noTagDrawable)
            binding.colorImageView.imageTintList = null
        } else {
            binding.colorImageView.setImageDrawable(originalDrawable)
            binding.colorImageView.imageTintList = ColorStateList.valueOf(tag.tagColorInt)
        }
        binding.colorNameTextView.text = tag.tagName
    }

}
