package com.solmero.search.viewmodel

/**
 * false removes ids from viewModel.groupId; addParticipantsAction passes true to add.
 */
internal suspend inline fun removeParticipantsAction(
    viewModel: MultiSearchViewModel,
    ids: Set<String>
) = viewModel.tt.rosterManager.addOrRemoveGroupParticipants(
    viewModel.groupId,
    ids,
    false
)
