/*
 * Takes the state-and-text pairs built by CallStatusCombiner and writes them into the session's
 * observable color and text fields. The color is picked by comparing the text with the on-hold and
 * muted strings, so both classes must use the same string resources.
 */
package com.solmero.voip.states

import com.solmero.R
import com.solmero.utils.ui.R as UiR
import com.solmero.voip.presenter.CallSession
import kotlinx.coroutines.flow.FlowCollector

/**
 * Updates the call state colors and text
 */
internal class CallStateCollector(
    private val session: TwilioVideoSession
) : FlowCollector<Pair<CallSession.State, String?>> {

    override suspend fun emit(value: Pair<CallSession.State, String?>) {
        val (state, statusText) = value
        // Warning color for hold/muted, otherwise depends on whether the call is established
        session.callStateColor.value =
            if (statusText != session.context.getString(R.string.call_on_hold) &&
                statusText != session.context.getString(R.string.call_muted)
            ) {
                // Plain status text gets the success color once the call is established and the
                // neutral color before that.
                if (state is CallSession.State.Established) UiR.color.success_500 else UiR.color.cool_neutral_900
            } else {
                R.color.voip_state_warning
            }
        // A null text is stored as an empty string, so this collector never writes null.
        session.callState.value = statusText ?: ""
    }
}
