/*
 * Merges one login's connection state with network availability into a single UI state flow, where
 * a missing network overrides whatever the login reports.
 */
package com.solmero.connectivity

import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.sse.service.TCConnectionState
import com.solmero.ttandroid.sse.service.TTService
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest

/**
 * Aggregates [TTService.connectionStates] for a login with a network-availability signal into a
 * UI state.
 */
public object ConnectionUiState {

    public sealed interface UiState {
        public data object NoNetwork : UiState

        public data class TCState(
            val connectionState: TCConnectionState,
        ) : UiState
    }

    /**
     * The flow emits again when either source changes; transformLatest drops the previous inner
     * flow whenever the state map is re-emitted, so only the newest map's entry for loginId is
     * followed.
     */
    public fun loginUiState(
        loginId: String
    ): Flow<UiState> =
        combine(
            flow = TTService.connectionStates.transformLatest { statesByLogin ->
                // Falls back to a disconnected state when the login has no connection yet
                emitAll(statesByLogin[loginId] ?: flowOf(TCConnectionState.Disconnected))
            },
            flow2 = TT.instance.networkTracker.available
        ) { connectionState, available ->
            if (!available) {
                // This takes precedence even while the login reports being connected.
                UiState.NoNetwork
            } else {
                UiState.TCState(connectionState = connectionState)
            }
        }

    const val DOWNLOAD_THRESHOLD = 100
}
