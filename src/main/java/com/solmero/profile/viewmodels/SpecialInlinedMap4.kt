/*
 * Emits, for each map of organization ids to id sets, a success state saying whether the model's
 * participantId belongs to its organization's set.
 */
package com.solmero.profile.viewmodels

import com.solmero.utils.ui.flows.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap4(
  private val upstream: Flow<Map<String, Set<String>>>,
  private val model: ProfileIntroSubViewModel
) : Flow<LoadState.Success<Boolean>> {
    override suspend fun collect(collector: FlowCollector<LoadState.Success<Boolean>>) {
        upstream.collect { value: Map<String, Set<String>> ->
            val set = value[model.organizationId]
            // With organizationId "o1" and participantId "p1", {"o1": {"p1"}} emits true, and
            // {"o2": {"p1"}} emits false.
            collector.emit(LoadState.Success(set != null && set.contains(model.participantId)))
        }
    }
}
