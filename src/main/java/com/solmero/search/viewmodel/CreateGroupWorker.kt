/*
 * Creates a group through rosterManager.createGroup from the ids, name and avatar. A null metadata
 * passes a null group name and does not exclude the creator.
 */
package com.solmero.search.viewmodel

import com.solmero.search.states.data.GroupCreationMetadata
import java.io.File

internal suspend fun createGroupWorker(
    viewModel: MultiSearchViewModel,
    idList: List<String>,
    name: String,
    groupCreationMetadata: GroupCreationMetadata?,
    avatar: File?
) = viewModel.tt.rosterManager.createGroup(
    false,
    idList,
    name,
    groupCreationMetadata?.mGroupName,
    avatar,
    false,
    null,
    groupCreationMetadata?.mExcludeCreator == true
)
