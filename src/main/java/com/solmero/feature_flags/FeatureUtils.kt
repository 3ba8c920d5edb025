/*
 * Finds a flag of each kind by exact enum constant name, returning null when no constant matches,
 * including for names that differ only in case.
 */
package com.solmero.feature_flags

object FeatureUtils {
    fun booleanFeatureOrNull(name: String) : BooleanFeature? {
        return BooleanFeature.entries.firstOrNull { it.name == name }
    }
    fun doubleFeatureOrNull(name: String) : DoubleFeature? {
        return DoubleFeature.entries.firstOrNull { it.name == name }
    }
    fun jsonFeatureOrNull(name: String) : JsonFeature? {
        return JsonFeature.entries.firstOrNull { it.name == name }
    }
}
