/*
 * Binds one Boolean flag row, showing the flag name, the value from the top provider in the
 * current environment, and which provider supplied it. The override checkbox is checked only when
 * that provider is the SharedPrefs one, and only then is the value switch enabled. Checkbox and
 * switch changes go through companion helpers to the two callbacks passed in by the adapter.
 */
package com.solmero.featureflag.adapter

import android.widget.CompoundButton
import com.solmero.databinding.RowFeatureFlagBooleanBinding
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.feature_flags.FeatureProvider
import com.solmero.feature_flags.LaunchDarklyFeatureProvider
import com.solmero.feature_flags.SharedPrefsFeatureProvider
import com.solmero.featureflag.FeatureFlagExtensions

class BooleanFeatureFlagViewHolder(
    private val binding: RowFeatureFlagBooleanBinding,
    private val onEnabledChange: (BooleanFeature, Boolean) -> Unit,
    private val onValueChange: (BooleanFeature, Boolean) -> Unit,
) : FeatureFlagViewHolder<BooleanFeature>(binding.root) {

    companion object {
        private fun handleEnabledChange(
            selfHolder: BooleanFeatureFlagViewHolder,
            feature: BooleanFeature,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            selfHolder.onEnabledChange(feature, isChecked)
        }

        private fun handleValueChange(
            selfHolder: BooleanFeatureFlagViewHolder,
            feature: BooleanFeature,
            compoundButton: CompoundButton,
            isChecked: Boolean
        ) {
            selfHolder.onValueChange(feature, isChecked)
        }

        /**
         * Turns the provider that supplied a value into the label for the status line; null means
         * no provider answered, so the row shows the feature fallback.
         */
        fun FeatureProvider?.getProviderName(): String {
            return when (this) {
                is SharedPrefsFeatureProvider -> "Override"
                is LaunchDarklyFeatureProvider -> "LaunchDarkly"
                null -> "Fallback"
                else -> "Unknown"
            }
        }
    }

    override fun bindContent(feature: BooleanFeature) {
        binding.apply {
            val self = this@BooleanFeatureFlagViewHolder
            // clear old listeners
            overrideCheckbox.setOnCheckedChangeListener(null)
            flagValue.setOnCheckedChangeListener(null)

            // update data
            flagName.text = feature.name
            val provider = with(FeatureFlagExtensions) { FeatureFlagManager.currentEnv() }.getTopProvider(feature)
            flagValue.isChecked = provider?.get(feature) ?: feature.fallback
            val hasOverride = provider is SharedPrefsFeatureProvider
            flagValue.isEnabled = hasOverride
            overrideCheckbox.isChecked = hasOverride
            // For example, a flag with a SharedPrefs override shows From: Override.
            flagStatus.text = "Prod: ${feature.allowedInRelease} From: ${provider.getProviderName()}"

            // attach new listeners
            overrideCheckbox.setOnCheckedChangeListener { compoundButton, isChecked ->
                handleEnabledChange(self, feature, compoundButton, isChecked)
            }

            flagValue.setOnCheckedChangeListener { compoundButton, isChecked ->
                handleValueChange(self, feature, compoundButton, isChecked)
            }
        }
    }
}
