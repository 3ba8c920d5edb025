/*
 * Applies incoming event callbacks to a connection-state flow owned by the caller. Each change
 * goes through MutableStateFlow.update, which retries the lambda until its write succeeds, and
 * only alters a Connected state. Connecting and Disconnected pass through unchanged, so events
 * that arrive while not connected are dropped. Reconnecting is handed to the injected function
 * with retryIncremented set to true.
 */
package com.solmero.ttandroid.sse.service

import com.solmero.network.model.response.websocket.UserStatus
import com.solmero.ttandroid.metrics.MetricsManager
import com.solmero.ttandroid.sse.RolesProcessingHandler
import com.solmero.ttandroid.sse.TTMessageHandler
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import timber.log.Timber

class TCConnectionStateUpdater(
    private val connectionState: MutableStateFlow<TCConnectionState>,
    private val connectOnSSEThread: (retryIncremented: Boolean) -> Unit,
    private val metricsManager: MetricsManager
) : TTMessageHandler.EventCallback {
    fun incrementDownloadCount() {
        // While replay is null the copy keeps it null, so increments do nothing until setReplay
        // has started a replay; with one, a count of 3 becomes 4.
        connectionState.update { state ->
            if (state is TCConnectionState.Connected) {
                state.copy(
                    replay = state.replay?.copy(
                        downloadCount = state.replay.downloadCount + 1
                    )
                )
            } else {
                state
            }
        }
    }

    override fun reconnect() {
        connectOnSSEThread(true)
    }

    override fun setReplay(replayMessageCount: Int) {
        Timber.d("Batch: ReplayCount: %d", replayMessageCount)
        connectionState.update { state ->
            if (state is TCConnectionState.Connected) {
                state.copy(
                    replay = if (replayMessageCount > 0) {
                        TCConnectionState.Connected.Replay(downloadTotalCount = replayMessageCount)
                    } else {
                        null
                    }
                )
            } else {
                state
            }
        }
    }

    override fun updateRolesOptingIn(event: RolesProcessingHandler.RolesProcessingEvent) {
        val role = event.toRoleInfo()
        val actionStart = event.eventName == RolesProcessingHandler.EventName.start
        // Metrics go out for every event, including ones that show no notice or arrive while not
        // connected.
        metricsManager.sendMetrics(role, actionStart)
        if (!event.shouldDisplayNotice) return
        connectionState.update { state ->
            if (state is TCConnectionState.Connected) {
                // RoleInfo compares by id and orgId, so a repeated start or a stop for an absent
                // role leaves the set unchanged.
                val currRolesOptingIn = state.rolesOptingIn.toMutableSet()
                if (actionStart) {
                    currRolesOptingIn.add(role)
                } else {
                    currRolesOptingIn.remove(role)
                }
                state.copy(rolesOptingIn = currRolesOptingIn)
            } else {
                state
            }
        }
    }

    override fun updateUserStatus(status: UserStatus) {
        connectionState.update { state ->
            if (state is TCConnectionState.Connected) {
                val currentUserStatuses = state.userStatuses.toMutableMap()
                // Keyed by userId, so a newer status replaces the older one for that user.
                currentUserStatuses[status.userId] = status
                state.copy(userStatuses = currentUserStatuses)
            } else {
                state
            }
        }
    }
}
