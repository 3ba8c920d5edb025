/*
 * JSON-valued flags; entries default to release-disallowed with a null fallback.
 */
package com.solmero.feature_flags

enum class JsonFeature(val allowedInRelease: Boolean = false, val fallback: String? = null) {
    SEARCH_FUZZINESS(allowedInRelease = true)
}
