/*
 * A cold flow that tags each event from one login with that login. Every collect subscribes to the
 * underlying event flow again and ends when that flow ends.
 */
package com.solmero.application.plugins

import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginEventPairFlow(private val eventFlow: Flow<Event>, private val login: Login) : Flow<Pair<Login, Event>> {
    override suspend fun collect(collector: FlowCollector<Pair<Login, Event>>) {
        eventFlow.collect(EventPairCollector(collector, login))
    }
}
