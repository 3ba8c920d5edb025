/*
 * Starts a conversation with the given role for the participant's id and organization, passing the
 * role string twice, and returns the resulting group.
 */
package com.solmero.search.viewmodel

import com.solmero.ttandroid.Group
import com.solmero.ttandroid.group.Participant

internal class StartRoleConversation(
    private val model: MultiSearchViewModel,
    private val participant: Participant,
    private val role: String,
) {
    suspend operator fun invoke(): Group{
        return model.tt.roleManager.startConversationWithRole(participant.id, role, role, participant.orgId)
    }
}
