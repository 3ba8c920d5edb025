/*
 * Collects maps from organization id to saved ids and sets the team options adapter's saved flag
 * to whether the model's organization entry contains the model's id.
 */
package com.solmero.profile.viewmodels

import kotlinx.coroutines.flow.FlowCollector

internal class SavedTeamsCollector(private val model: ProfileViewModel) :
  FlowCollector<Map<String, Set<String>>> {
  override suspend fun emit(value: Map<String, Set<String>>) {
    // An empty adapter is left unchanged, and a missing organization entry counts as not saved.
    if (model.teamOptionsAdapter.itemCount > 0) {
      model.teamOptionsAdapter.isSaved = value[model.orgId]?.contains(model.id) ?: false
    }
  }
}
