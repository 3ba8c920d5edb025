/*
 * Loads participants for the given user ids synchronously, scoped to the view model's orgId.
 */
package com.solmero.conversation.viewmodel

import com.solmero.ttandroid.group.Participant

internal fun ConversationViewModel.ParticipantsSyncLoader(userIds: Collection<String>): Set<Participant?>? =
    tt.userManager.getParticipantsSync(userIds, orgId)
