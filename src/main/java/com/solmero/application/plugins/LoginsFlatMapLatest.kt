/*
 * Turns the current map of logins into one stream of every login's events, each paired with its
 * login; an empty map gives a flow that emits nothing.
 */
package com.solmero.application.plugins

import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.Event
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.merge

class LoginsFlatMapLatest {
    operator fun invoke(logins: Map<String, Login>): Flow<Pair<Login, Event>> {
        return logins.values.map { login ->
            LoginEventPairFlow(login.eventsManager.eventsFlow, login)
        }.merge()
    }
}
