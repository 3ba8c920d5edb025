/*
 * On every emitted call state, the value itself is ignored and the session's connection, if there
 * is one, is asked to refresh its state with the presenter.
 */
package com.solmero.voip.states

import com.solmero.voip.presenter.CallSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Handles state changes
 */
internal class StateChangeCollector(
    private val session: TwilioVideoSession
) : FlowCollector<CallSession.State> {

    override suspend fun emit(value: CallSession.State) {
        session.connection?.setStateWithPresenter(session)
    }
}
