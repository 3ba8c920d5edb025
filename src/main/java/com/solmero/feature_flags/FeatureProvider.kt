package com.solmero.feature_flags

/**
 * get is consulted only for a provider whose has returned true.
 */
interface FeatureProvider {
    fun get(feature: BooleanFeature): Boolean
    fun has(feature: BooleanFeature): Boolean

    /**
     * How much in hierarchy this provider suits.
     * Should be constant.
     * The more, the more prioritized.
     */
    val priority: Int
}
