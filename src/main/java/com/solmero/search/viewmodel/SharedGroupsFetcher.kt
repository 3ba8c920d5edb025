/*
 * Fetches the groups shared with the given user, looked up by the user's id and orgId.
 */
package com.solmero.search.viewmodel

import com.solmero.ttandroid.User

internal suspend inline fun sharedGroupsFetcher(
    viewModel: MultiSearchViewModel,
    user: User
) = viewModel.tt.rosterManager.getSharedGroupsWithUser(user.id, user.orgId)
