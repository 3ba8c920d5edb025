/*
 * Bundles the callbacks the unavailable-people sheet invokes, from dismissing or leaving the
 * auto-forward details to fetching recipient info, team members and adding users to the group.
 */
package com.solmero.conversation.ui

import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import kotlinx.coroutines.flow.Flow

data class UnavailablePeopleSheetActions(
    val onDismiss: () -> Unit,
    val navigateBackFromDetails: () -> Unit,
    val getAutoForwardRecipientInfo: (Participant, Boolean) -> Flow<AutoForwardRecipientInfo>,
    val addUserToGroup: (List<String>) -> Unit,
    val getMembersOfTeam: (Set<String>) -> Flow<List<AutoForwardRecipientInfo>>,
    val onViewAllClicked: (User) -> Unit
)
