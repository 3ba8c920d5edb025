package com.solmero.search.viewmodel

/**
 * true adds ids to viewModel.groupId; removeParticipantsAction passes false to remove.
 */
internal suspend inline fun addParticipantsAction(
    viewModel: MultiSearchViewModel,
    ids: Set<String>
) = viewModel.tt.rosterManager.addOrRemoveGroupParticipants(
    viewModel.groupId,
    ids,
    true
)
