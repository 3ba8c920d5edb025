/*
 * Works out the status line for a call screen and returns it next to the call state, which is
 * passed through unchanged. The text follows a fixed order of priority, and the method only reads
 * the session's end flag, its participants and the current user id.
 */
package com.solmero.voip.states

import com.solmero.R
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.CallSessionExt

/**
 * Combines call state and status messages based on session state
 */
internal class CallStatusCombiner(
    private val session: TwilioVideoSession
) {
    /**
     * Combines state with status text following the priority:
     * - If call is ended: no status text
     * - If the call is on hold: return "On hold"
     * - If not on hold: is any participant muted (except user)? - return "Muted"
     * - If not muted: is established? - if so return the given status text
     */
    suspend fun combine(
        state: CallSession.State,
        isAnyParticipantMuted: Boolean,
        isParticipantMuted: String?
    ): Pair<CallSession.State, String?> {
        // An ended session always yields null, whatever the flags say.
        val statusText = if (!CallSessionExt.isEnded(session)) {
            if (isAnyParticipantMuted) {
                // A true isAnyParticipantMuted yields the on-hold string before any participant is
                // checked.
                session.context.getString(R.string.call_on_hold)
            } else {
                // Scans every participant except the current user, and one muted remote
                // participant is enough for the muted label.
                val somebodyIsMuted = session.webRoom.participants.value.values.any { p ->
                    p.participant.identity != session.currentUserId && p.isMuted.value
                }

                if (somebodyIsMuted) {
                    session.context.getString(R.string.call_muted)
                } else if (state is CallSession.State.Established) {
                    // The caller's isParticipantMuted text is passed through only when the call is
                    // established; any other state gets null.
                    isParticipantMuted
                } else {
                    null
                }
            }
        } else {
            null
        }

        return Pair(state, statusText)
    }
}
