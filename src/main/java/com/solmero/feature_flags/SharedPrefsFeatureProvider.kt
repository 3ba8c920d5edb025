package com.solmero.feature_flags

import android.content.SharedPreferences

/**
 * Provides temporary forcing of boolean feature toggles via shared preferences
 */
class SharedPrefsFeatureProvider(
    private val sharedPreferences: SharedPreferences
) : FeatureProvider {
    /**
     * Priority 1 places these local overrides ahead of LaunchDarkly.
     */
    override val priority = 1

    override fun get(feature: BooleanFeature): Boolean =
        sharedPreferences.getBoolean(feature.name, false)

    /**
     * The key's presence decides the override, not its value, so a stored false still hides a true
     * remote flag.
     */
    override fun has(feature: BooleanFeature): Boolean =
        sharedPreferences.contains(feature.name)
}
