/*
 * Handles a participant joining the call. It announces the name, cancels any queued removal for
 * that identity and registers the participant. On the first join it promotes the call to
 * established. The work runs inside session.run, so unqualified names refer to session members.
 */
package com.solmero.voip.states

import com.solmero.notification.TTNotificationSystem
import com.solmero.voip.R
import com.solmero.voip.logging.VoipKibanaLogger
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.CallSessionExt
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles participant joined events
 */
internal class ParticipantJoinedCollector(
    private val session: TwilioVideoSession
) : FlowCollector<String> {

    override suspend fun emit(value: String) {
        session.run {
            val participantName = value
            announce(participantName, R.string.name_joined_the_call)
            // Drops any pending removal for this identity and, if one existed, passes it to the
            // handler's removeCallbacks so it does not run.
            pendingRemovals.remove(value)?.let(handler()::removeCallbacks)
            callParticipants.onParticipantConnected(value)

            // Update state to established when anyone joins.
            if (!CallSessionExt.isEstablished(this)) {
                // The state is set before logging and the notification update, so both run with
                // the session already established; later joins skip this block.
                state.value = CallSession.State.Established(System.currentTimeMillis())
                VoipKibanaLogger.logCallEstablishedOnce(this, isIncoming(), login)
                TTNotificationSystem.updateCallNotification(this)
                // The tone generator is released and nulled, so it is released only once.
                toneGenerator?.release()
                toneGenerator = null

                // Set the call state with presenter
                connection?.setStateWithPresenter(this)
            }
        }
    }
}
