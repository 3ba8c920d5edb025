/*
 * Reduces each combined map to one Boolean that is true if at least one value is non-null; for
 * example, {a=null, b=track} gives true and an empty map gives false.
 */
package com.solmero.voip.states

import kotlinx.coroutines.flow.FlowCollector

/**
 * Collects participant presence data
 */
internal class ParticipantsPresenceCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Map<String, Any?>> {

    override suspend fun emit(value: Map<String, Any?>) {
        collector.emit(value.values.filterNotNull().isNotEmpty())
    }
}
