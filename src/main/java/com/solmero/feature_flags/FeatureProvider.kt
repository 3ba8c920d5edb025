package com.solmero.feature_flags

/**
 * get is consulted only for a provider whose has returned true.
 */
interface FeatureProvider {
    fun get(feature: BooleanFeature): Boolean
    fun has(feature: BooleanFeature): Boolean

    /** The value this provider holds for the feature, or null when it holds none. */
    fun get(feature: DoubleFeature): Double? = null
    fun get(feature: JsonFeature): String? = null

    /**
     * How much in hierarchy this provider suits.
     * Should be constant.
     * The more, the more prioritized.
     */
    val priority: Int
}
