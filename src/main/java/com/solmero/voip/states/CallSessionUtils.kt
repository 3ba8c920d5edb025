/*
 * Picks audio routes and builds caller labels for VoIP call sessions. getDefaultCallAudioRoute
 * gives the starting route. linkCallAudioState then follows the session's route flow and applies
 * each value to the telecom connection if there is one. Without a connection it sets the
 * VoIPManager toggles and the badge manager's SCO link instead. getDisplayName builds the caller
 * label from the session and server data.
 */
package com.solmero.voip.states

import android.annotation.SuppressLint
import android.content.Context
import android.telecom.CallAudioState

import com.solmero.pbx.SipUtils
import com.solmero.sdk_common.TTUtilsForStrings
import com.solmero.utils.ui.R
import com.solmero.utils.ui.flows.FlowExtensions.collectLatestIn
import com.solmero.voiceassist.settings.ZebraBadgeManager
import com.solmero.voip.VoIPManager
import com.solmero.voip.VoipCallInfo
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.SipCallSession

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.delay

object CallSessionUtils {
    /**
     * A connected badge comes first; with no badge manager instance the comparison is false, so
     * earpiece or speaker is used.
     */
    fun CallSession.getDefaultCallAudioRoute() = when {
        ZebraBadgeManager.getInstance()?.isConnected?.value == true -> CallAudioState.ROUTE_BLUETOOTH
        isEarpieceAudioAllowed -> CallAudioState.ROUTE_EARPIECE
        else -> CallAudioState.ROUTE_SPEAKER
    }

    fun getDisplayName(context: Context, callInfo: VoipCallInfo, session: CallSession?): String {
        val serverDisplayName = callInfo.displayName

        // The live session entity name wins over the server-supplied name, which may be null.
        val displayName: String = session?.otherEntity?.value?.displayName ?: callInfo.displayName.orEmpty()

        val role = session?.otherRole?.value

        val displayNameWithRole = TTUtilsForStrings.getRoleAndUserDisplayName(role, displayName)
        // Any known role returns the role-prefixed name before SIP or group handling is reached.
        if (role != null) {
            return displayNameWithRole
        }

        if (session is SipCallSession) {
            if (session.conference.conferenceState.value == ConferenceState.SPLIT) {
                return displayName
            }

            val numberFromSip = SipUtils.getUsernameFromSipAddress(callInfo.remoteSip)
            // The server name and SIP username are joined only when the name does not already
            // contain that number; a name equal to the raw SIP address falls back to the bare
            // number.
            return if (!serverDisplayName.isNullOrEmpty() && numberFromSip != null && !serverDisplayName.contains(numberFromSip)) {
                context.getString(R.string.join_string_dash_string, serverDisplayName, numberFromSip)
            } else if (!serverDisplayName.isNullOrEmpty() && serverDisplayName != callInfo.remoteSip) {
                serverDisplayName
            } else {
                numberFromSip.orEmpty()
            }
        }

        if (!callInfo.groupId.isNullOrEmpty()) {
            return displayNameWithRole
        }

        val totalNumberOfParticipants = (session as? TwilioVideoSession)?.callParticipants?.connectedAndPendingUserCount ?: 1
        // Sessions other than video ones count as 1, so only video calls with more than two
        // connected or pending users get the group label.
        if (totalNumberOfParticipants > 2) {
            return context.getString(com.solmero.R.string.name_group_call, displayNameWithRole)
        }
        return displayNameWithRole
    }

    @SuppressLint("InlinedApi")
    fun CallSession.linkCallAudioState(scope: CoroutineScope) {
        callAudioState.collectLatestIn(scope) { route ->
            if (!isEarpieceAudioAllowed && route == CallAudioState.ROUTE_EARPIECE) {
                setCallAudioState(CallAudioState.ROUTE_SPEAKER)
                return@collectLatestIn
            }

            connection?.let { connection ->
                val currentRoute = connection.callAudioState?.route
                // The route is pushed only when it differs from the connection's current route.
                if (currentRoute == null || currentRoute != route) connection.setAudioRoute(route)
                return@collectLatestIn
            }

            // Each toggle is set from the same route, so at most one of them is left on.
            VoIPManager.setSpeakerphone(route == CallAudioState.ROUTE_SPEAKER)
            VoIPManager.setWiredHeadsetOn(route == CallAudioState.ROUTE_WIRED_HEADSET)
            VoIPManager.setBluetoothSco(route == CallAudioState.ROUTE_BLUETOOTH)

            val zebraBadgeManager = ZebraBadgeManager.getInstance() ?: return@collectLatestIn
            if (route != CallAudioState.ROUTE_BLUETOOTH) {
                zebraBadgeManager.stopSco()
                return@collectLatestIn
            }

            // The delay is cancellable, so a route change within 500 ms stops SCO from ever
            // starting.
            delay(500L)
            // SCO stays open until a newer route cancels this collector
            try {
                zebraBadgeManager.startSco()
                awaitCancellation()
            } finally {
                zebraBadgeManager.stopSco()
            }
        }
    }
}
