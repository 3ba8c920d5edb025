/*
 * Forwards each event downstream as a (login, event) pair, suspending until the downstream
 * collector has processed it.
 */
package com.solmero.application.plugins

import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.Event
import kotlinx.coroutines.flow.FlowCollector

class EventPairCollector(private val collector: FlowCollector<Pair<Login, Event>>, private val login: Login) : FlowCollector<Event> {
    override suspend fun emit(event: Event) {
        collector.emit(Pair(login, event))
    }
}
