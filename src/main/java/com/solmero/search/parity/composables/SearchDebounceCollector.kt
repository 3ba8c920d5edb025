/*
 * Suspending block that waits until the query flow has stayed unchanged for 2000 ms and then
 * passes each settled query to SearchCountCollector.
 */
package com.solmero.search.parity.composables

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.debounce

private class SearchDebounceCollector(
    private val flow: MutableStateFlow<String>,
    private val metrics: SearchMetrics,
) : suspend (CoroutineScope) -> Unit {
    /**
     * For example, typing quickly with pauses under two seconds yields one count for the final
     * text, and collectLatest cancels any unfinished older collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.debounce(2000L).collectLatest(SearchCountCollector(metrics))
}
