package com.solmero.search.viewmodel

/**
 * Only looks up an existing group through findExistingGroup; it never creates one.
 */
private suspend inline fun rosterEntryFetcher(
    viewModel: MultiSearchViewModel
) = viewModel.findExistingGroup()
