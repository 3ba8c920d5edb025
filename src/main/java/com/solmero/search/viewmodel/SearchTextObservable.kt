package com.solmero.search.viewmodel

import kotlin.properties.ObservableProperty
import kotlin.reflect.KProperty

class SearchTextObservable(initialValue: String, val viewModel: SingleSearchViewModel) : ObservableProperty<String>(initialValue) {
  override fun afterChange(property: KProperty<*>, oldValue: String, newValue: String) {
    // Setting the same text again does nothing, so identical input does not refilter every source.
    if (oldValue != newValue) {
      // Device contacts and recent conversations filter directly; the remaining searches go
      // through SearchSubViewModel.applyText.
      viewModel.deviceContacts.setFilterText(newValue)
      viewModel.recentConversations.setFilterText(newValue)
      SearchSubViewModel.applyText(viewModel.patientSearch, newValue)
      SearchSubViewModel.applyText(viewModel.roleSearch, newValue)
      SearchSubViewModel.applyText(viewModel.userSearch, newValue)
      SearchSubViewModel.applyText(viewModel.teamSearch, newValue)
      SearchSubViewModel.applyText(viewModel.groupSearch, newValue)
      SearchSubViewModel.applyText(viewModel.forumSearch, newValue)
      SearchSubViewModel.applyText(viewModel.broadcastSearch, newValue)
    }
  }
}
