package com.solmero.search.viewmodel

/**
 * Fetches the entry for whatever viewModel.groupId holds at call time.
 */
private suspend inline fun groupEntryFetcher(
    viewModel: MultiSearchViewModel
) = viewModel.tt.rosterManager.getGroupEntry(viewModel.groupId)
