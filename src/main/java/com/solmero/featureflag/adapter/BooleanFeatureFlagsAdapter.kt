/*
 * Supplies rows of Boolean flags by inflating the boolean row layout for each view holder and
 * handing it the two change callbacks. Item storage and binding come from FeatureFlagsAdapter.
 */
package com.solmero.featureflag.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import com.solmero.R
import com.solmero.databinding.RowFeatureFlagBooleanBinding
import com.solmero.feature_flags.BooleanFeature

class BooleanFeatureFlagsAdapter(
    startFlags: List<BooleanFeature>,
    private val onEnabledChange: (BooleanFeature, Boolean) -> Unit,
    private val onValueChange: (BooleanFeature, Boolean) -> Unit) : FeatureFlagsAdapter<BooleanFeature, BooleanFeatureFlagViewHolder>(startFlags) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BooleanFeatureFlagViewHolder {
        return BooleanFeatureFlagViewHolder(
            RowFeatureFlagBooleanBinding.inflate(LayoutInflater.from(parent.context), parent, false),
            onEnabledChange,
            onValueChange)
    }

    /**
     * Every position returns the same layout resource ID as its view type, so all rows share one
     * holder type.
     */
    override fun getItemViewType(position: Int): Int {
        return R.layout.row_feature_flag_boolean
    }
}
