/*
 * Tracks one search session: the start time, plus a refinement count that stays null until the
 * first refinement.
 */
package com.solmero.search.parity.composables

data class SearchMetrics(
    var startTime: Long = System.currentTimeMillis(),
    var refinementsCount: Int? = null
) {
    /**
     * Whole seconds by integer division, so 2500 ms elapsed gives 2.
     */
    fun elapsedTime()
            = (System.currentTimeMillis() - startTime) / 1000

    fun increaseCount() {
        // A null count is treated as zero, so the first call sets it to 1.
        refinementsCount = refinementsCount?.let { it + 1 } ?: run { 1 }
    }

    fun reset() {
        startTime = System.currentTimeMillis()
        refinementsCount = null
    }
}
