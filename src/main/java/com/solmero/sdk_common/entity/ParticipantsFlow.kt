/*
 * Builds a cold flow that first emits the participants fetched for the given ids, then keeps
 * collecting participant update events against that same map.
 */
package com.solmero.sdk_common.entity

import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.user.UserManager
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow

internal fun getParticipantsFlow(userManager: UserManager, ids: Collection<String>, xid:String, eventsManager: EventsManager): Flow<Collection<Participant>> {
  return flow {
    val participantsByKey = Ref.ObjectRef<Map<Pair<String?, String?>, Participant>>()
    participantsByKey.element = userManager.getParticipantsSync(ids, xid).associateBy { it.id to it.orgId }
    emit(participantsByKey.element.values)
    ParticipantUpdatedFilterFlow(eventsManager.eventsFlow).collect(ParticipantsMapCollector(participantsByKey, this))
  }
}
