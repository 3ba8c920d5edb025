/*
 * Generic event contract exposing a participant of a chosen Participant subtype.
 */
package com.solmero.ttandroid.pubsub.event

import com.solmero.ttandroid.group.Participant

internal interface ParticipantUpdatedEvent<T: Participant> : Event {
    val participant: T
}
