/*
 * Rebinds only the item views currently attached to a RecyclerView by sending notifyItemChanged
 * for each visible holder, optionally filtered to those bound by one sub-adapter.
 */
package com.solmero.utils.recyclerview

import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewExtensions {

    @JvmOverloads
    fun RecyclerView.notifyOnScreenViewsChanged(changedAdapter: RecyclerView.Adapter<*>? = null) {
        children.forEach { view ->
            val holder = getChildViewHolder(view)
            if (holder != null && (changedAdapter == null || changedAdapter == holder.bindingAdapter)) {
                // The absolute position is used because the notification goes to the outer
                // adapter, not to the matched bindingAdapter.
                val position = holder.absoluteAdapterPosition
                if (position != RecyclerView.NO_POSITION) {
                    this.adapter?.notifyItemChanged(position)
                }
            }
        }
    }
}
