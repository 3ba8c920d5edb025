/*
 * Reference-counts interest in other users' statuses and turns the first subscription and the last
 * unsubscription of each user into events sent through the login's connection manager. The
 * connection state for the logged-in user feeds a StateFlow of statuses, which stays empty unless
 * that connection is Connected. Each time the connection becomes connected with no statuses yet,
 * every tracked id is subscribed again. subscribeWhile pairs subscribe and unsubscribe around a
 * block so the counts stay balanced.
 */
package com.solmero.ttandroid.user

import androidx.annotation.VisibleForTesting
import com.solmero.network.common.NetworkExtensions
import com.solmero.network.model.request.websocket.SubscribeUserStatusEvent
import com.solmero.network.model.request.websocket.UnsubscribeUserStatusEvent
import com.solmero.network.model.response.websocket.UserStatus
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.sse.service.TCConnectionState
import com.solmero.ttandroid.sse.service.TTService
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Keeps track of user status subscriptions and exposes the latest user statuses
 * reported by the current connection.
 * Resubscribes to all tracked users when the connection is established without any statuses.
 */
class UserStatusManager(internal val login: Login) {

    /**
     * Maps each user id to the number of subscribe calls not yet matched by unsubscribe; one map
     * is shared by all threads calling subscribe and unsubscribe.
     */
    @VisibleForTesting
    internal val subscriptions = ConcurrentHashMap<String, AtomicInteger>()

    /**
     * transformLatest switches to the current user's inner flow whenever the connection map
     * changes, and emits Disconnected when the map has no entry for this user.
     */
    private val userStatusFlows: Flow<TCConnectionState> =
        TTService.connectionStates.transformLatest { latestStatuses -> emitAll(latestStatuses[login.userId] ?: flowOf(TCConnectionState.Disconnected)) }

    /** Flow containing latest user statuses. While connection is active, it will emit new ones; empty otherwise */
    val state: StateFlow<Map<String, UserStatus>> = userStatusFlows
            .mapLatest { (it as? TCConnectionState.Connected)?.userStatuses ?: emptyMap() }
            .stateIn(login.loginScope, SharingStarted.Eagerly, emptyMap())

    init {
        login.loginScope.launch {
            // distinctUntilChanged lets only a change of the connected flag through, so repeated
            // Connected emissions do not resubscribe again.
            userStatusFlows.mapLatest { it is TCConnectionState.Connected }
                    .distinctUntilChanged()
                    .collectLatest { connected -> if (connected && state.value.isEmpty()) resubscribeAll() }
        }
    }

    internal fun resubscribeAll() {
        login.findConnectionManager()?.let { manager ->
            Timber.v("Restarting %d user status subscriptions", subscriptions.keys.size)
            // Sends one event per tracked id whatever its count, and nothing at all when no
            // connection manager is found.
            subscriptions.keys.forEach { manager.sendEvent(SubscribeUserStatusEvent(it)) }
        }
    }

    /**
     * Registers interest in the statuses of the given users.
     * A subscribe event is only sent for users that were not subscribed yet.
     */
    @Synchronized
    fun subscribe(userIds: Set<String>) {
        val newSubscriptions = mutableSetOf<String>()
        userIds.forEach {
            // If the id is untracked, a new counter is offered; putIfAbsent returns the counter
            // another caller stored first, so both callers increment the same one.
            val cnt = subscriptions[it] ?: run {
                newSubscriptions.add(it)
                val created = AtomicInteger(0)
                subscriptions.putIfAbsent(it, created) ?: created
            }
            // Example: subscribe(setOf("a")) twice leaves a count of 2 and sends only one
            // subscribe event.
            cnt.incrementAndGet()
        }
        Timber.v("Subscribing to %d user statuses", newSubscriptions.size)
        newSubscriptions.forEach { userId ->
            val command = SubscribeUserStatusEvent(userId)
            login.findConnectionManager()?.sendEvent(command)
        }
    }

    /**
     * Removes interest in the statuses of the given users.
     * Users left without any subscriber are unsubscribed and forgotten.
     */
    @Synchronized
    fun unsubscribe(userIds: Set<String>) {
        val removedSubscriptions = mutableSetOf<String>()
        // Ids with no counter are ignored; a counter falling to zero or below marks the id.
        // Example: a count of 2 drops to 1 with no event, and a later call drops it to 0 and sends
        // an unsubscribe.
        userIds.forEach { userId ->
            if (subscriptions[userId]?.decrementAndGet()?.let { it <= 0 } == true) removedSubscriptions.add(userId)
        }
        if (removedSubscriptions.isNotEmpty()) {
            Timber.v("Unsubscribing from %d user statuses", removedSubscriptions.size)
            removedSubscriptions.forEach { userId ->
                val command = UnsubscribeUserStatusEvent(userId)
                login.findConnectionManager()?.sendEvent(command)
            }
            // Keys are removed only after their unsubscribe events have been sent.
            subscriptions.keys.removeAll(removedSubscriptions)
        }
    }

    companion object {
        /**
         * Sends back a ping to the server to reply to an available status change mechanic.
         */
        internal fun sendAvailablePing(login: Login) {
                // Runs in the login scope, so the caller returns at once, and a failure is only
                // logged, never rethrown.
                login.loginScope.launch {
                    try {
                        with(NetworkExtensions) {
                            login.httpManager.miscService.pingAvailabilityStatus().orThrow()
                        }
                        Timber.v("Availability status ping sent")
                    } catch (e: Throwable) {
                        Timber.e(e, "Error sending ping back for availability status")
                    }
                }
        }

        /**
         * Set up interest to monitor other users' statuses while [body] runs
         * @param userIds: Collection of user IDs you're subscribing to
         * @param body: Block to run between subscribe() and unsubscribe()
         */
        inline fun UserStatusManager.subscribeWhile(userIds: Set<String>, body: UserStatusManager.() -> Unit) {
            subscribe(userIds)
            try {
                this.body()
            } finally {
                // The finally block runs even when body throws, so the same set is always released
                // and its counts drop back.
                unsubscribe(userIds)
            }
        }
    }
}
