/*
 * Tracks when a search began and how many refinements followed, to measure elapsed seconds; reset
 * restarts both.
 */
package com.solmero.search.parity.utils

data class SearchMetrics(
    var startTime: Long = System.currentTimeMillis(),
    var refinementsCount: Int? = null
) {
    fun elapsedTime(): Long {
        val endTime = System.currentTimeMillis()
        // Integer division truncates, so 1999 ms gives 1.
        return (endTime - startTime) / 1000
    }

    fun increaseCount() {
        refinementsCount = refinementsCount?.plus(1) ?: 1
    }

    fun reset() {
        startTime = System.currentTimeMillis()
        refinementsCount = null
    }
}
