/*
 * Base adapter that shows at most one item; the count comes from whether item is set, and
 * assigning item sends the matching RecyclerView change notification at position 0.
 */
package com.solmero.utils.ui.recyclerview

import androidx.recyclerview.widget.RecyclerView
import kotlin.properties.Delegates
import kotlin.reflect.KProperty

/**
 * A [RecyclerView.Adapter] implementation which only has one single item of flexible type
 */
abstract class SingleItemAdapter<T, VH : RecyclerView.ViewHolder>
    : RecyclerView.Adapter<VH>() {

    /**
     * The item to hold
     */
    var item: T? by Delegates.observable(null) { _: KProperty<*>, old: T?, new: T? ->
        if (old != new) {
            // Equal values send nothing; null to a value inserts, a value to null removes, and one
            // value to another changes position 0.
            when {
                old == null && new != null -> notifyItemInserted(0)
                old != null && new == null -> notifyItemRemoved(0)
                else -> notifyItemChanged(0)
            }
        }
    }

    /**
     * 1 if an item is set, else 0
     */
    override fun getItemCount() = if (item != null) 1 else 0

    /**@see RecyclerView.Adapter.getItemViewType */
    abstract override fun getItemViewType(position: Int): Int
}
