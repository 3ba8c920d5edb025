/*
 * Lists filter tags as removable chips. setTags replaces the whole list. A chip's close button
 * removes that tag here first and then reports it through removeFilterTag, so the row disappears
 * without the caller having to push a new list.
 */
package com.solmero.roles.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.databinding.ViewTagChipBinding
import com.solmero.ttandroid.roles.RoleTag

class TagChipAdapter(val removeFilterTag: (RoleTag) -> Unit) :
    RecyclerView.Adapter<TagChipViewHolder>() {
    private val tags = mutableListOf<RoleTag>()

    /**
     * Clears list
     */
    fun clear() {
        val count = tags.size
        if (count > 0) {
            tags.clear()
            notifyItemRangeRemoved(0, count)
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }

    /**
     * Removes a tag from the chip
     */
    fun removeTag(tag: RoleTag) {
        // indexOf finds the first equal tag; an absent tag changes nothing and sends no
        // notification.
        val position = tags.indexOf(tag)
        if (position >= 0) {
            tags.removeAt(position)
            notifyItemRemoved(position)
        }
    }

    /**
     * Sets the tags on the recycler view
     */
    fun setTags(tagList: List<RoleTag>) {
        // Equal lists skip the clear-and-reinsert, so no remove or insert animation plays; any
        // difference replaces every row.
        if (tags == tagList) {
            return
        }
        clear()
        if (tagList.isNotEmpty()) {
            tags.addAll(tagList)
            notifyItemRangeInserted(0, tagList.size)
        }
    }

    override fun onBindViewHolder(holder: TagChipViewHolder, position: Int) {
        holder.bindTo(tags[position])
    }

    /**
     * viewType is ignored here; every holder is built from the view_tag_chip binding.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagChipViewHolder {
        return TagChipViewHolder(
            ViewTagChipBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        ) {
            removeTag(it)
            removeFilterTag(it)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return com.solmero.R.layout.view_tag_chip
    }

}
