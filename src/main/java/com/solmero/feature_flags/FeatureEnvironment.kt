package com.solmero.feature_flags

class FeatureEnvironment(
    val providers: List<FeatureProvider>
) {
    fun get(feature: BooleanFeature): Boolean {
        // If no provider has the flag, the enum's fallback is used.
        return getTopProvider(feature)?.get(feature) ?: feature.fallback
    }

    /** The first provider holding a value in the feature's range wins, else its fallback. */
    fun get(feature: DoubleFeature): Double =
        providers.firstNotNullOfOrNull { it.get(feature)?.takeIf { value -> value in feature.acceptableRange } } ?: feature.fallback

    fun get(feature: JsonFeature): String? = providers.firstNotNullOfOrNull { it.get(feature) } ?: feature.fallback

    /**
     * Providers are assumed sorted by descending priority, so the first match wins.
     */
    fun getTopProvider(feature: BooleanFeature): FeatureProvider? {
        return providers.firstOrNull { it.has(feature) }
    }
}
