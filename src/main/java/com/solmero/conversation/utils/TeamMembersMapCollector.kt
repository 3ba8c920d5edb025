/*
 * Maps each participant set to a list of AutoForwardRecipientInfo entries, skipping one id chosen
 * from the roster entry.
 */
package com.solmero.conversation.utils

import com.solmero.conversation.ui.AutoForwardRecipientInfo
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersMapCollector(
    private val collector: FlowCollector<List<AutoForwardRecipientInfo>>,
    private val entry: RosterEntry?,
    private val login: Login,
    private val collection: Collection<Participant>
) : FlowCollector<Collection<Participant>> {

    override suspend fun emit(value: Collection<Participant>) {
        // Id left out of the member list: the user entry itself, or the signed-in user for a group
        val currentUserId = when (entry) {
            is User -> entry.id
            is Group -> login.userId
            else -> null
        }
        // Membership is checked with contains against the fixed collection, so it relies on
        // Participant equality. For example, a Group entry with signed-in id u1 and participants
        // u1 and u2 yields only u2. A null entry filters out no participant whose id is non-null.
        collector.emit(value.filter { currentUserId != it.id }.map {
            AutoForwardRecipientInfo(
                name = it.displayName,
                userId = it.id,
                isRecipientInGroup = collection.contains(it),
                participant = it
            )
        })
    }
}
