/*
 * Sends one analytics event per executed search, bucketing long search times and large refinement
 * counts into capped labels.
 */
package com.solmero.search.parity.utils

import com.solmero.analytics.Analytics

fun trackSearchEvent(
    searchLocation: SearchLocation,
    action: String,
    searchTime: Long,
    refinements: Int?
) {
    val map = buildMap {
        put("SearchLocation", searchLocation.value)
        put("ActionResult", action)
        // A time of exactly 120 also reports as "121+", and a null refinement count reports 0.
        put("SearchTime", searchTime.takeIf { it < 120 } ?: "121+")
        put("Refinements", refinements?.let { if (it < 50) it else "50+" } ?: 0)
    }
    Analytics.track("CCP Android | Inbox | Search - Execute Search", map.toMap())
}
