/*
 * Tracks which conversations the local user is typing in and tells the server, keeping a shared
 * set of active entries and one timeout job per entry. start adds an entry and schedules stop
 * three seconds later, and stop removes it, so entries clear themselves unless start is called
 * again. sendUpdate tries the websocket connection manager first and falls back to an HTTP
 * request. Each time the connection turns connected with an empty status map, all active entries
 * are sent again.
 */
package com.solmero.ttandroid.conversation

import androidx.annotation.VisibleForTesting
import com.solmero.network.common.NetworkExtensions.orThrow
import com.solmero.network.model.request.message.UpdateTypingStatusRequest
import com.solmero.network.model.request.websocket.TypingEvent
import com.solmero.network.model.response.websocket.UserStatus
import com.solmero.ttandroid.http.retrofit.MessagingService
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.sse.service.TCConnectionState
import com.solmero.ttandroid.sse.service.TTService
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.cancel
import kotlinx.coroutines.job
import kotlinx.coroutines.launch
import timber.log.Timber

class LocalTypingManager internal constructor(private val login: Login) {

    @VisibleForTesting
    internal val typingInfo: MutableSet<Info> = Collections.newSetFromMap(ConcurrentHashMap<Info, Boolean>())
    private val statusFlow =
        TTService.connectionStates.flatMapLatest { it[login.userId] ?: flowOf(TCConnectionState.Disconnected) }
    val state: StateFlow<Map<String, UserStatus>> =
        statusFlow.mapLatest { (it as? TCConnectionState.Connected)?.userStatuses ?: emptyMap() }
            .stateIn(login.loginScope, SharingStarted.Eagerly, initialValue = emptyMap())

    private val jobs = ConcurrentHashMap<Info, Job>() // info to the coroutine that stops typing after the timeout

    init {
        login.loginScope.launch {
            // distinctUntilChanged means only changes between connected and disconnected get
            // through, so later Connected emissions that only carry new statuses never trigger a
            // resend.
            statusFlow.mapLatest { it is TCConnectionState.Connected }
                .distinctUntilChanged()
                .collectLatest { connected ->
                    // only resend typing messages when we may have lost a websocket connection
                    if (connected && state.value.isEmpty()) {
                        resendTyping()
                    }
                }
        }
    }

    private fun resendTyping() {
        Timber.v("Resending %d typing", typingInfo.size)
        typingInfo.forEach { sendUpdate(login, it, true) }
    }

    fun start(info: Info) {
        // add returns false when the entry is already present, so repeated calls while typing send
        // nothing new and only push back the timeout.
        val wasAdded = typingInfo.add(info)
        Timber.v("start(%s) - wasAdded=%b", info, wasAdded)
        if (wasAdded) {
            sendUpdate(login, info, true)
        }
        // put returns the previous timer, which is cancelled so only the newest one runs; for
        // example, calls at 0s and 2s lead to a stop at 5s.
        jobs.put(info, login.loginScope.launch {
            delay(timeout)
            // Only the timer still registered for this entry clears it, so a newer timer left by
            // a concurrent start keeps running.
            if (jobs.remove(info, coroutineContext.job)) {
                val wasRemoved = typingInfo.remove(info)
                Timber.v("timeout(%s) - wasRemoved=%b", info, wasRemoved)
                if (wasRemoved) {
                    sendUpdate(login, info, false)
                }
            }
        })?.cancel("resubscribe")
    }

    fun stop(info: Info) {
        val wasRemoved = typingInfo.remove(info)
        Timber.v("stop(%s) - wasRemoved=%b", info, wasRemoved)
        if (wasRemoved) {
            sendUpdate(login, info, false)
        }
        // The timer is removed from the map so that a later start begins with no leftover job.
        jobs.remove(info)?.cancel("unsubscribe")
    }

    /**
     * proxyId is part of equality, so the same roster and org with a different proxyId is a
     * separate entry.
     */
    data class Info(val rosterId: String, val orgId: String, val proxyId: String?)

    companion object {
        private val timeout = 3.seconds

        @VisibleForTesting
        internal fun sendUpdate(login: Login, info: Info, isTyping: Boolean) {
            val connectionManager = login.findConnectionManager()
            // If there is no connection manager or sendEvent returns false, success is false and
            // the HTTP fallback below runs.
            val success = connectionManager != null && connectionManager.sendEvent(
                TypingEvent(
                    if (isTyping) TypingEvent.Status.typing else TypingEvent.Status.clear,
                    info.rosterId,
                    info.orgId,
                    info.proxyId
                )
            )
            if (!success) {
                // The fallback runs on the IO dispatcher, and a failure is only logged, not
                // retried.
                login.loginScope.launch(login.ioDispatcher) {
                    kotlin.runCatching {
                        if (isTyping) {
                            val request =
                                UpdateTypingStatusRequest(recipient = info.rosterId, proxyId = info.proxyId)
                            login.httpManager.messagingService.sendTypingStatus(info.orgId, request).orThrow()
                        } else {
                            MessagingService.deleteTypingStatus(
                                login.httpManager.messagingService,
                                rosterId = info.rosterId, orgId = info.orgId, proxyId = info.proxyId
                            ).orThrow()
                        }
                    }.onFailure {
                        Timber.e(
                            it,
                            "Error updating typing status info %s isTyping %b",
                            info,
                            isTyping
                        )
                    }
                }
            }
        }
    }
}
