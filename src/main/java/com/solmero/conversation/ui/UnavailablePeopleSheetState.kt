/*
 * Holds the immutable data the unavailable-people sheet renders; every field has a default
 * describing an empty sheet with the auto-forward details closed, so copies override only what
 * changed.
 */
package com.solmero.conversation.ui

import com.solmero.sdk_common.entity.GroupMember
import com.solmero.ttandroid.group.Participant

data class UnavailablePeopleSheetState(
    val unavailablePeopleInGroup: List<GroupMember> = emptyList(),
    val showingAutoForwardDetails: Boolean = false,
    val autoForwardRecipientsDetail: List<Participant> = emptyList(),
    val autoForwardOriginalParticipantName: String = "",
    val isIntraTeam: Boolean = false,
    val isGroup: Boolean = false,
    val rosterId: String = ""
)
