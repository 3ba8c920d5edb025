/*
 * Adapts a flow of optional participants into a flow of patient contact lists by collecting the
 * source through a new SpecialInlinedMap7Collector on every collect.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.User
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap7Flow(
    private val source: Flow<Participant?>
): Flow<List<User>?> {
    override suspend fun collect(collector: FlowCollector<List<User>?>) {
        source.collect(SpecialInlinedMap7Collector(collector = collector))
    }
}
