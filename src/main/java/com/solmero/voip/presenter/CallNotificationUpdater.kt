/*
 * On each emission, pushes the current session state to the notification and to one presenter
 * target, but only while the call is established. The pair's contents are ignored.
 */
package com.solmero.voip.presenter

import com.solmero.notification.TTNotificationSystem
import kotlinx.coroutines.flow.FlowCollector

/**
 * While the call is established, refreshes the call notification and forwards the
 * state to the conference if there is one, otherwise to the connection.
 */
internal class CallNotificationUpdater(
    private val session: SipCallSession,
) : FlowCollector<Pair<*, *>> {
    override suspend fun emit(value: Pair<*, *>) {
        // Emissions before the call is established are dropped, so nothing is refreshed or
        // forwarded.
        if (with(CallSessionExt) { session.isEstablished() }) {
            TTNotificationSystem.updateCallNotification(session)
            // The conference takes precedence, so the state reaches exactly one target. A null
            // connection means nothing is forwarded.
            if (session.softPhoneConference.voipConference != null) {
                session.softPhoneConference.voipConference?.setStateWithPresenter(session)
            } else {
                session.connection?.setStateWithPresenter(session)
            }
        }
    }
}
