/*
 * Bridges user status updates into a channel producer. It subscribes the given ids, forwards each
 * status map from the manager's state into the channel, and unsubscribes the same set when the
 * producer closes.
 */
package com.solmero.profile.viewmodels

import com.solmero.utils.ui.flows.FlowExtensions.collectIn
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.awaitClose

/**
 * Produces the user status state for the given set.
 * Subscribes to status updates when the producer starts and unsubscribes when it is closed.
 */
class StatusSubscriptionProducer(
    private val model: ProfileIntroSubViewModel,
    private val set: Set<String>
) {
    /**
     * Forwards the status state into the producer until it is closed.
     */
    suspend operator fun ProducerScope<Map<*, *>>.invoke() {
        // The subscribe comes first, so the unsubscribe in awaitClose always has a matching
        // subscribe for the same set.
        model.login.userStatusManager.subscribe(set)
        model.login.userStatusManager.state.collectIn(this) { status ->
            send(status)
        }
        // awaitClose suspends until the channel is closed or the producer is cancelled, which
        // keeps the producer alive; its block then undoes the subscription.
        awaitClose {
            model.login.userStatusManager.unsubscribe(set)
        }
    }
}
