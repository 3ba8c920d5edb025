/*
 * Collects the query flow until its coroutine is cancelled, so each settled query reaches the
 * SearchMetrics counter at most once.
 */
package com.solmero.search.parity.composables

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

// Counts a search once a non-empty query has stayed unchanged for two seconds.
internal suspend fun DebouncedQueryCollector(flow: MutableStateFlow<String>, metrics: SearchMetrics) = flow
    .debounce(2000)
    .collectLatest{
        // An empty settled query, such as a cleared field, is skipped and not counted.
        if (it.isNotEmpty()) {
            metrics.increaseCount()
        }
    }
