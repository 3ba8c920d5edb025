/*
 * Collects the query flow that the emitters feed and bumps the SearchMetrics counter for settled
 * queries; it never returns unless its coroutine is cancelled.
 */
package com.solmero.search.parity.composables

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Counts a search once a non-empty query has stayed unchanged for two seconds.
internal suspend fun DebouncedTermCollector(flow: MutableStateFlow<String>, metrics: SearchMetrics) = flow
    .debounce(2000)
    .collectLatest{
        // An empty settled query, such as a cleared field, adds nothing to the count.
        if (it.isNotEmpty()) {
            metrics.increaseCount()
        }
    }
