/*
 * Maps each participant to exactly one Boolean for downstream and never emits null.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.team.Team
import kotlinx.coroutines.flow.FlowCollector

class SpecialInlinedMap6Collector(
    private val collector: FlowCollector<Boolean>,
    private val model: ProfileIntroSubViewModel
): FlowCollector<Participant?> {
    override suspend fun emit(value: Participant?) {
        // True only when the current user is a member of a team that allows leaving
        collector.emit(value?.let(block = lambda@ {
            // A null participant makes let yield null, which the elvis turns into false. A team
            // with canMembersLeave false also gives false, even when the user is listed among
            // memberIds.
            if(it is Team && it.canMembersLeave)it.memberIds.contains(model.login.userId)
            else false
        }) ?: false)
    }
}
