/*
 * Fetches the roster entry for the view model's current groupId.
 */
package com.solmero.search.viewmodel

internal suspend inline fun groupEntryFetcher(
    viewModel: MultiSearchViewModel
) = viewModel.tt.rosterManager.getGroupEntry(viewModel.groupId)
