/*
 * Maps a participant to a list key by prefixing its id with "Member:", so id 42 gives "Member:42".
 */
package com.solmero.teams.activities

import com.solmero.ttandroid.group.Participant

/**
 * Participant key mapper
 */
internal object ParticipantKeyMapper : (Participant) -> String {
    override fun invoke(participant: Participant): String {
        return "Member:" + participant.id
    }
}
