/*
 * Reads boolean flags from LaunchDarkly at priority 0, counting a flag as present only when
 * release use is allowed and the client returned a real value.
 */
package com.solmero.feature_flags

import com.launchdarkly.sdk.android.LDClient

class LaunchDarklyFeatureProvider(
    internal val ldClient: LDClient,
    private val allowedInReleaseOverride: Boolean? = null
) : FeatureProvider {
    override val priority = 0

    override fun get(feature: BooleanFeature): Boolean =
        ldClient.boolVariation(feature.name, false)

    override fun has(feature: BooleanFeature): Boolean {
        if (!(allowedInReleaseOverride ?: feature.allowedInRelease)) {
            return false
        }

        // A default-value result means LaunchDarkly gave no value.
        return !ldClient.boolVariationDetail(feature.name, false)
            .isDefaultValue
    }
}
