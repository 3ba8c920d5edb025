/*
 * Adds one to the SearchMetrics count for each non-empty query received; an empty query leaves the
 * count unchanged.
 */
package com.solmero.search.parity.composables

internal class SearchCountCollector(private val metrics: SearchMetrics) : suspend (String) -> Unit {
    override suspend fun invoke(query: String) {
        if (query.isNotEmpty()) {
            metrics.increaseCount()
        }
    }
}
