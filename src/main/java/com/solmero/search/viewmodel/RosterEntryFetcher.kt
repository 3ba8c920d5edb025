package com.solmero.search.viewmodel

/**
 * Only looks up an existing group through findExistingConversation; it never creates one.
 */
internal suspend inline fun rosterEntryFetcher(
    viewModel: MultiSearchViewModel
) = viewModel.findExistingConversation()
