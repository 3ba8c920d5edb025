/*
 * Holds two composable lambdas that render connection UI pieces with fixed inputs: the opting-into
 * banner, and a column with one FullState per connection state.
 */
package com.solmero.connectivity.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import com.solmero.connectivity.ConnectionUiState
import com.solmero.ttandroid.sse.service.TCConnectionState

val optingIntoBannerPreviewFun: @Composable () -> Unit = {
    ConnectionComposables.OptingIntoBanner("Opting into Surgeon")
}


val fullStatesPreviewFun: @Composable () -> Unit = {
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

        // NoNetwork comes first, then each TCConnectionState from Disconnected to Connected, so
        // the column reads top to bottom in that order.
        ConnectionComposables.FullState(ConnectionUiState.UiState.NoNetwork)

        ConnectionComposables.FullState(
            ConnectionUiState.UiState.TCState(TCConnectionState.Disconnected))

        ConnectionComposables.FullState(
            ConnectionUiState.UiState.TCState(TCConnectionState.Connecting))

        ConnectionComposables.FullState(
            ConnectionUiState.UiState.TCState(TCConnectionState.Connected()))

        // Only this Connected entry carries a Replay, so it renders beneath the plain Connected
        // one.
        ConnectionComposables.FullState(
            ConnectionUiState.UiState.TCState(
                TCConnectionState.Connected(TCConnectionState.Connected.Replay(456, 123))))
    }
}
