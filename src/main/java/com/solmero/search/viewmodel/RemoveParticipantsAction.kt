package com.solmero.search.viewmodel

/**
 * true removes ids from viewModel.groupId; addParticipantsAction passes false to add.
 */
internal suspend inline fun removeParticipantsAction(
    viewModel: MultiSearchViewModel,
    ids: Set<String>
) = viewModel.tt.rosterManager.addOrRemoveGroupParticipants(
    viewModel.groupId,
    ids,
    true
)
