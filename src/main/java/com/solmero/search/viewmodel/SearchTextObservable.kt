/*
 * Delegate for a search-text property that, on each real change, pushes the new text into the
 * device-contact and recent-conversation filters and into the seven search sub view models of the
 * given SingleSearchViewModel.
 */
package com.solmero.search.viewmodel

import com.solmero.search.viewmodel.SearchSubViewModel.Companion.applyText
import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SearchTextObservable(initialValue: String, val viewModel: SingleSearchViewModel) : ObservableProperty<String>(initialValue) {
  override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
    // Assigning an identical string is skipped, so the sub view models see only actual changes.
    if (oldValue != newValue) {
      viewModel.deviceContacts.filterText = newValue
      viewModel.recentConversations.filterText = newValue
      viewModel.patientSearch.applyText(newValue)
      viewModel.roleSearch.applyText(newValue)
      viewModel.userSearch.applyText(newValue)
      viewModel.teamSearch.applyText(newValue)
      viewModel.groupSearch.applyText(newValue)
      viewModel.forumSearch.applyText(newValue)
      viewModel.broadcastSearch.applyText(newValue)
    }
  }
}
