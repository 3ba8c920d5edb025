/*
 * Emits true for each source map in which at least one set is non-empty, and false otherwise,
 * including for an empty map.
 */
package com.solmero.voicecommand

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NonEmptySetsFlow(private val source: Flow<Map<*, Set<*>>>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect { resultSets ->
            collector.emit(resultSets.values.any(Set<*>::isNotEmpty))
        }
}
