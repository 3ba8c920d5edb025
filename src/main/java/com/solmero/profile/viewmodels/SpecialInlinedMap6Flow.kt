/*
 * Adapts a flow of optional participants into a flow of Booleans. Each collect runs the source
 * through a fresh SpecialInlinedMap6Collector, so separate collections never share a collector.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap6Flow(
    private val source: Flow<Participant?>,
    private val viewModel: ProfileIntroSubViewModel
): Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        source.collect(
            SpecialInlinedMap6Collector(
                collector = collector,
                model = viewModel
            )
        )
    }
}
