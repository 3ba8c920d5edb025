/*
 * Turns each participant from upstream into the list sent downstream, one emission per value in
 * arrival order, and keeps no state between values.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.team.Team
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap5Collector(
    private val collector: FlowCollector<List<Participant>?>,
    private val model: ProfileIntroSubViewModel
): FlowCollector<Participant?> {
    override suspend fun emit(value: Participant?) {
        // Team members sorted case-insensitively; null for any other participant
        collector.emit(value?.let(block = lambda@ {
            if(it is Team) {
                // Members are looked up by the team's memberIds within its orgId; for example,
                // display names "bob" and "Alice" come out as Alice, then bob.
                model.login.userManager.getParticipantsSync(it.memberIds, it.orgId).sortedWith(
                    comparator = compareBy(String.CASE_INSENSITIVE_ORDER) { member -> member.displayName }
                    )
            } else
            null
        }))
    }
}
