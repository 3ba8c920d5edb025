/*
 * Base holder that a FeatureFlagsAdapter binds with one flag; Listener declares enable and value
 * callbacks typed by flag and value.
 */
package com.solmero.featureflag.adapter

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class FeatureFlagViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {
    abstract fun bindContent(feature: T)
    interface Listener<T, V> {
        fun onEnabledChange(feature: T, isEnabled: Boolean)
        fun onValueChange(feature: T, value: V)
    }
}
