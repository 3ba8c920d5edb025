/*
 * Backs a feature flag list screen by building a Boolean flag adapter over every BooleanFeature
 * value and exposing it inside a ConcatAdapter. Row toggles write or remove keys in
 * FeatureFlagManager.sharedPrefs, using the feature name as the key. Each update emitted by
 * FeatureFlagManager.updateSharedFlow asks the adapter to rebind the listed boolean features.
 */
package com.solmero.featureflag

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.adapter.BooleanFeatureFlagsAdapter
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.launch

class FeatureFlagsViewModel(app: Application) : AndroidViewModel(app) {

    private val adapter = BooleanFeatureFlagsAdapter(
        startFlags = BooleanFeature.values().toList(),
        onEnabledChange = { feature, isEnabled ->
            val writer = FeatureFlagManager.sharedPrefs?.edit() ?: return@BooleanFeatureFlagsAdapter
            if (isEnabled) {
                // write the new override value
                writer.putBoolean(feature.name, feature.fallback)
            } else {
                // We don't have an override
                // The value will be read from other sources
                writer.remove(feature.name)
            }
            notifyFeatureChanged(feature)
            writer.apply()
        },
        onValueChange = { feature, value ->
            val writer = FeatureFlagManager.sharedPrefs?.edit() ?: return@BooleanFeatureFlagsAdapter
            writer.putBoolean(feature.name, value)
            writer.apply()
        }
    )

    val concatAdapter: ConcatAdapter =
        ConcatAdapter(ConcatAdapter.Config.Builder().setIsolateViewTypes(false).build(), adapter)

    init {
        // Collection runs for the ViewModel's lifetime and is cancelled with viewModelScope when
        // the ViewModel is cleared.
        this.viewModelScope.launch {
            FeatureFlagManager.updateSharedFlow.collect {
                it.booleans.forEach(adapter::onFeatureChanged)
            }
        }
    }

    private fun notifyFeatureChanged(feature: BooleanFeature) {
        adapter.onFeatureChanged(feature)
    }
}
