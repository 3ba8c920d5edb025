package com.solmero.search.viewmodel

/**
 * false adds ids to viewModel.groupId; removeParticipantsAction passes true to remove.
 */
internal suspend inline fun addParticipantsAction(
    viewModel: MultiSearchViewModel,
    ids: Set<String>
) = viewModel.tt.rosterManager.addOrRemoveGroupParticipants(
    viewModel.groupId,
    ids,
    false
)
