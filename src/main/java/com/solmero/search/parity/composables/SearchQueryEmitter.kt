/*
 * Suspending block that reads the string held in a Compose State through
 * MultiSearchPageComposables.stateStringValue and emits it into a MutableStateFlow.
 */
package com.solmero.search.parity.composables

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow

private class SearchQueryEmitter(
    private val flow: MutableStateFlow<String>,
    private val state: State<*>,
) : suspend (CoroutineScope) -> Unit {
    /**
     * A StateFlow ignores a value equal to its current one, so emitting the same text twice
     * produces no new collection.
     */
    override suspend fun invoke(scope: CoroutineScope) = flow.emit(MultiSearchPageComposables.stateStringValue(state))
}
