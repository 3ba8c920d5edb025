/*
 * Gives activities a single call that turns on edge-to-edge drawing only when the
 * ALLOW_EDGE_TO_EDGE boolean is on in the current feature-flag environment; otherwise the window
 * is left untouched.
 */
package com.solmero.views

import android.annotation.SuppressLint

import androidx.activity.ComponentActivity
import androidx.activity.enableEdgeToEdge
import androidx.compose.runtime.internal.StabilityInferred

import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.currentEnv

/**
 * Utility object to handle edge-to-edge activity styling across the codebase
 * Edge-to-edge is only enabled when the ALLOW_EDGE_TO_EDGE feature flag is enabled
 */
@StabilityInferred(parameters = 1)
object EdgeToEdgeUtils {
    /**
     * Extension function for ComponentActivity (View-based activities) to conditionally enable edge-to-edge
     *
     * Usage example in onCreate():
     *   ```
     *   applyEdgeToEdge()
     *   super.onCreate(savedInstanceState)
     *   ```
     */
    @SuppressLint("ExternalDeprecatedFunctionDetected-enableEdgeToEdge")
    fun ComponentActivity.applyEdgeToEdge() {
        // The flag is read on every call, and this function only ever enables edge-to-edge, never
        // turns it off.
        if (FeatureFlagManager.currentEnv().get(BooleanFeature.ALLOW_EDGE_TO_EDGE)) {
            enableEdgeToEdge()
        }
    }

    /** Plain-call form of the applyEdgeToEdge extension, for `EdgeToEdgeUtils.applyEdgeToEdge(activity)`. */
    @JvmName("applyEdgeToEdgeOn")
    fun applyEdgeToEdge(activity: ComponentActivity) = activity.applyEdgeToEdge()
}
