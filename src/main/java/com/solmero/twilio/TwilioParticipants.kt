/*
 * Keeps wrapped participants keyed by user id and publishes an immutable copy through a state flow
 * when an id is added or removed. Setting an id that already exists only resyncs the stored
 * wrapper, ignoring the passed participant, and emits no new snapshot.
 */
package com.solmero.twilio

import com.twilio.video.Participant
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow

class TwilioParticipants {
    private val participants = mutableMapOf<String, TwilioParticipant>()
    val value: Map<String, TwilioParticipant>
        get() = participantMap
    /**
     * Read-only view of the live map, so value always reflects current contents while stateFlow
     * holds copies taken at each add or remove.
     */
    private val participantMap: Map<String, TwilioParticipant> = participants

    private val mutableStateFlow = MutableStateFlow(participantMap.toMap())
    val stateFlow =  mutableStateFlow.asStateFlow()

    operator fun contains(userId: String): Boolean {
        return participants.containsKey(userId)
    }

    operator fun get(userId: String): TwilioParticipant? {
        return participants[userId]
    }

    fun remove(userId: String) {
        participants.remove(userId)
        mutableStateFlow.value = participantMap.toMap()
    }

    operator fun set(userId: String, participant: Participant) {
        if (participants.containsKey(userId)) {
            participants[userId]?.sync()
        } else {
            participants[userId] = TwilioParticipant(participant)
            mutableStateFlow.value = participantMap.toMap()
        }
    }
}
