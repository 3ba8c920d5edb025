/*
 * Boolean feature flags; every entry here is allowed in release and falls back to false when no
 * provider holds a value.
 */
package com.solmero.feature_flags

enum class BooleanFeature(
    val allowedInRelease: Boolean = false,
    val fallback: Boolean = false
) {
    PBX_RELEASE(true, false),
    PBX_CC(true, false),
    PBX_CF(true, false),
    AAR(true, false),
    MFA(true, false),
    PBX_NCC(true, false),
    TEAMS_TAGGING(true, false),
    FORCE_UPDATE_APP(true, false),
    UP(true, false),
    ALLOW_EDGE_TO_EDGE(true, false)

}
