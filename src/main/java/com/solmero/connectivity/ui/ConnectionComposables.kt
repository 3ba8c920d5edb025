/*
 * Renders the connection status banners in Compose from a ConnectionUiState.UiState. FullState
 * picks text and background color from the network and socket state. LoggedOutState shows only
 * whether the network is present. OptingIntoBanner shows a spinner while roles are being joined.
 * isVisible and getConnectedStatusText share the same 100-message replay threshold, so a change to
 * one must be made in the other too, or the banner would show "connected" text when it should be
 * hidden.
 */
package com.solmero.connectivity.ui

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.connectivity.ConnectionUiState
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.sse.service.TCConnectionState
import com.solmero.ttandroid.sse.service.TCConnectionState.Connected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOf

object ConnectionComposables {
  @Composable
  fun FullState(
    state: ConnectionUiState.UiState,
    modifier: Modifier = Modifier
  ) {
    val context = LocalContext.current
    // Text is resolved through the Context instead of stringResource, which keeps getStateText an
    // ordinary function; only the color lookup needs composition.
    val text = getStateText(context, state)
    Text(
      text = text,
      modifier = modifier.background(getStateColor(state)).padding(horizontal = 8.dp, vertical = 4.dp),
      color = colorResource(com.solmero.utils.ui.R.color.white),
      fontSize = 13.sp,
      fontWeight = FontWeight.Normal,
      textAlign = TextAlign.Center
    )
  }

  @Composable
  fun LoggedOutState(
    state: ConnectionUiState.UiState,
    modifier: Modifier = Modifier
  ) {
    // Only NoNetwork is singled out here, so Connecting and Disconnected still show the green
    // connected banner.
    val isNetworkOff = state is ConnectionUiState.UiState.NoNetwork
    val text =
      if (isNetworkOff) stringResource(R.string.no_internet_connection) else stringResource(R.string.connected)
    val backgroundColor =
      if (isNetworkOff) colorResource(R.color.tt_connecting_red) else colorResource(R.color.tt_connecting_green)

    Text(
      text = text,
      modifier = modifier.background(backgroundColor).padding(horizontal = 8.dp, vertical = 4.dp),
      color = colorResource(com.solmero.utils.ui.R.color.white),
      fontSize = 13.sp,
      fontWeight = FontWeight.Normal,
      textAlign = TextAlign.Center
    )
  }

  @Composable
  fun OptingIntoBanner(
    roleInfoSet: Collection<Connected.RoleInfo>,
    modifier: Modifier = Modifier,
    login: Login,
  ) {
    // A participant is loaded only when exactly one role is given; zero or several roles fall back
    // to flowOf(null). The flow is collected on Dispatchers.IO with a null start value. With one
    // role the first frames therefore show the num_roles text for 1 until the participant arrives,
    // and three roles always show the num_roles text for 3.
    val participant by (
      roleInfoSet
        .singleOrNull()
        ?.let { role ->
          LoadEntityUtils.getParticipantFlow(login.userManager, role.id, role.orgId, login.eventsManager)
        }
        ?: flowOf(null)
    ).collectAsState(null, Dispatchers.IO)
    val participantName = participant?.displayName
      ?: stringResource(R.string.num_roles, roleInfoSet.size)

    OptingIntoBanner(
      stringResource(R.string.opting_into_string, participantName),
      modifier = modifier
    )
  }

  /**
   * Shared layout for the role-based overload, which passes in the finished opting_into_string
   * text.
   */
  @Composable
  internal fun OptingIntoBanner(
    text: String,
    modifier: Modifier = Modifier
  ) {
    Row(
      modifier = modifier
        .background(colorResource(com.solmero.utils.ui.R.color.cool_neutral_300))
        .padding(10.dp),
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically
    ) {
      // Has no progress value, so it spins indeterminately for as long as the banner is shown.
      CircularProgressIndicator()
      Spacer(modifier = Modifier.width(11.dp))
      Text(
        text = text,
        color = colorResource(com.solmero.utils.ui.R.color.patient_network_700),
        fontSize = 13.sp,
        fontWeight = FontWeight.Normal
      )
    }
  }

  // Hidden only while connected, unless a replay of at least 100 messages is being downloaded.
  fun isVisible(state: ConnectionUiState.UiState): Boolean {
    // Connected with no replay or a total of 99 is hidden, and Connected with a total of 150 is
    // shown. Connecting, Disconnected and NoNetwork are always shown.
    return state !is ConnectionUiState.UiState.TCState || (state.connectionState !is Connected || ((state.connectionState as Connected).replay?.downloadTotalCount ?: 0) >= 100)
  }

  private fun getStateText(context: Context, state: ConnectionUiState.UiState): String {
    return when (state) {
      is ConnectionUiState.UiState.NoNetwork -> context.getString(R.string.no_internet_connection)
      is ConnectionUiState.UiState.TCState -> {
        // This when has no else branch, so adding a TCConnectionState subtype stops the build
        // until it is handled here.
        when (val connectionState = state.connectionState) {
          is TCConnectionState.Connecting -> context.getString(R.string.connecting)
          is TCConnectionState.Disconnected -> context.getString(R.string.no_connection)
          is Connected -> getConnectedStatusText(connectionState, context)
        }
      }
    }
  }

  private fun getConnectedStatusText(connected: Connected, context: Context): String {
    // A null replay maps to 0 and takes the else branch, so the !! below is reached only when
    // replay is present. For example, 20 of 250 downloaded gives the fetching text with 20 and
    // 250.
    return if ((connected.replay?.downloadTotalCount ?: 0) >= 100) {
      val replay = connected.replay!!
      context.getString(
        R.string.fetching_count_total_messages,
        replay.downloadCount,
        replay.downloadTotalCount
      )
    } else context.getString(R.string.connected)
  }

  @Composable
  private fun getStateColor(state: ConnectionUiState.UiState): Color {
    // Needs composition because of colorResource.
    return when (state) {
      is ConnectionUiState.UiState.NoNetwork -> colorResource(R.color.tt_connecting_red)
      is ConnectionUiState.UiState.TCState -> {
        // Connecting and Connected, including a replay in progress, share green; only Disconnected
        // and NoNetwork turn red.
        if (state.connectionState is TCConnectionState.Disconnected) {
          colorResource(R.color.tt_connecting_red)
        } else {
          colorResource(R.color.tt_connecting_green)
        }
      }
    }
  }
}
