/*
 * Turns each map of organization ids to id sets into a success state that says whether the model's
 * participantId is in its organization's set.
 */
package com.solmero.profile.viewmodels

import com.solmero.utils.ui.flows.LoadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap3(
  private val upstream: Flow<Map<String, Set<String>>>,
  private val model: ProfileIntroSubViewModel
) : Flow<LoadState.Success<Boolean>> {
    override suspend fun collect(collector: FlowCollector<LoadState.Success<Boolean>>) {
        upstream.collect { value: Map<String, Set<String>> ->
            val set = value[model.organizationId]
            // A missing organization key gives false, never a failure state.
            collector.emit(LoadState.Success(set != null && set.contains(model.participantId)))
        }
    }
}
