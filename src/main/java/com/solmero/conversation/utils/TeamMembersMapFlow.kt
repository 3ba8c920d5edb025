/*
 * Wraps a participant flow so that each emitted set is turned into a member list by
 * TeamMembersMapCollector.
 */
package com.solmero.conversation.utils

import com.solmero.conversation.ui.AutoForwardRecipientInfo
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TeamMembersMapFlow(
    private val upstream: Flow<Collection<Participant>>,
    private val entry: RosterEntry?,
    private val login: Login,
    private val collection: Collection<Participant>,
) : Flow<List<AutoForwardRecipientInfo>> {
    /**
     * Builds a new collector for each call to collect. entry, login and the fixed collection
     * snapshot are passed along unchanged.
     */
    override suspend fun collect(collector: FlowCollector<List<AutoForwardRecipientInfo>>) {
        upstream.collect(
            TeamMembersMapCollector(
                collector = collector,
                entry = entry,
                login = login,
                collection = collection,
            )
        )
    }
}
