/*
 * Adapts a flow of optional participants into a flow of sorted team member lists. Each collect
 * subscribes to the source once and passes every value through a new SpecialInlinedMap5Collector.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap5Flow(
    private val source: Flow<Participant?>,
    private val viewModel: ProfileIntroSubViewModel
): Flow<List<Participant>?> {
    override suspend fun collect(collector: FlowCollector<List<Participant>?>) {
        source.collect(
            SpecialInlinedMap5Collector(
                collector = collector,
                model = viewModel
            )
        )
    }
}
