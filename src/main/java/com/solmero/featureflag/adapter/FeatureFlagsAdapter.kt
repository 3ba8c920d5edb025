/*
 * Holds a copy of the start flags and binds each position's flag to its holder.
 */
package com.solmero.featureflag.adapter

import androidx.recyclerview.widget.RecyclerView

abstract class FeatureFlagsAdapter<T, V : FeatureFlagViewHolder<T>>(startFlags: List<T>) : RecyclerView.Adapter<V>() {
    private val items = ArrayList<T>(startFlags)
    override fun getItemCount(): Int {
        return items.size
    }

    fun onFeatureChanged(feature: T) {
        // A feature not in the list is ignored, and if it appears twice only the first index is
        // refreshed.
        val index = items.indexOf(feature)
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    override fun onBindViewHolder(holder: V, position: Int) {
        holder.bindContent(items[position])
    }
}
