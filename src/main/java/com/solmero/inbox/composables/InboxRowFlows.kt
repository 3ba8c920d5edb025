/*
 * Turns a roster entry and the current login into a Flow of the participant that an inbox row
 * should show. getOtherParticipantFlow finds the other party from the entry's role properties, and
 * getSenderFlow finds the sender of a group's latest message. Both pass a user id and org id,
 * together with the login's managers, to LoadEntityUtils.getParticipantFlow. Whenever a needed
 * piece is missing, they return flowOf(null) instead.
 */
package com.solmero.inbox.composables

import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOf

object InboxRowFlows {

    fun getOtherParticipantFlow(rosterEntry: RosterEntry, login: Login?): Flow<Participant?> {
        // Without a login there are no managers to load with, so the result is a flow that emits a
        // single null.
        login ?: return flowOf(null)
        // Role roster properties are required here. If they are absent, cannot be converted, or
        // have no other part, the result is a null flow.
        val myProperties = rosterEntry.roleRosterProps?.let {
            MyRoleGroupProperties.toMyProperties(it, rosterEntry.orgId, login)
        } ?: return flowOf(null)
        val otherRolePart =
            myProperties.other ?: return flowOf(null)
        return LoadEntityUtils.getParticipantFlow(
            userManager = login.userManager,
            userId = otherRolePart.participantId,
            orgId = rosterEntry.orgId,
            eventsManager = login.eventsManager
        )
    }

    fun getSenderFlow(rosterEntry: RosterEntry, login: Login?): Flow<Participant?> {
        login ?: return flowOf(null)
        // Only Group entries are read for a latest message, so every other kind of roster entry
        // yields a null flow.
        if (rosterEntry !is Group) {
            return flowOf(null)
        }
        val latestMessage = rosterEntry.getLatestMessage() ?: return flowOf(null)
        val senderId =
            latestMessage.roleMessageMetadata?.roleId ?: latestMessage.senderId
        return LoadEntityUtils.getParticipantFlow(
            userManager = login.userManager,
            userId = senderId,
            orgId = latestMessage.senderOrgId,
            eventsManager = login.eventsManager
        )
    }
}
