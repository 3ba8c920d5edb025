/*
 * Maps a participant to a stream of the display name of the user that receives its DND
 * auto-forwards. It emits null when there is no such user, otherwise the resolved name and then
 * that user's later name updates.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.pubsub.event.UserUpdatedEvent
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow

/**
 * A special flatMap transform that resolves the DND forwarding user name.
 * It emits the forwarding user's display name if the user is in DND mode, otherwise null,
 * and then keeps emitting the name whenever that user is updated.
 */
class SpecialFlatMapTransform(
    private val model: ProfileIntroSubViewModel
) {
    /**
     * Transforms a Participant into a Flow of the forwarding user's name or null.
     */
    suspend fun FlowCollector<String?>.transform(participant: Participant) {
        val inner = flow {
            // Participants that are not users, and users who are not in DND, produce a single null
            // and the flow ends.
            if (participant !is User || !participant.isDnd) {
                emit(null)
                return@flow
            }
            val dndAutoForwardReceiver = participant.dndAutoForwardReceiverId
            // A DND user whose forward target id is null or empty also yields a single null.
            if (dndAutoForwardReceiver.isNullOrEmpty()) {
                emit(null)
                return@flow
            }
            // Looks up the receiver synchronously within the view model's organization; if no user
            // is found, the first emission is null.
            val receiver = model.login.userManager.getUserSync(
                dndAutoForwardReceiver,
                model.organizationId
            )
            emit(receiver?.displayName)

            // After that, each UserUpdatedEvent whose participant id equals the receiver id
            // re-emits that participant's current display name; all other events are ignored.
            model.login.eventsManager.eventsFlow
                .filterIsInstance<UserUpdatedEvent>()
                .collect { event ->
                    if (event.participant.id == dndAutoForwardReceiver) {
                        emit(event.participant.displayName)
                    }
                }
        }
        // Passes every value of the inner flow on to the outer collector.
        emitAll(inner)
    }
}
