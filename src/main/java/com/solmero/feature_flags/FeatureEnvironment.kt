package com.solmero.feature_flags

class FeatureEnvironment(
    val providers: List<FeatureProvider>
) {
    fun get(feature: BooleanFeature): Boolean {
        // If no provider has the flag, the enum's fallback is used.
        return getTopProvider(feature)?.get(feature) ?: feature.fallback
    }

    /**
     * Providers are assumed sorted by descending priority, so the first match wins.
     */
    fun getTopProvider(feature: BooleanFeature): FeatureProvider? {
        return providers.firstOrNull { it.has(feature) }
    }
}
