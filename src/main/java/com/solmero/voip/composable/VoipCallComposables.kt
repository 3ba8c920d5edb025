/*
 * Builds the Compose call screen: a header with avatar, name and status lines, a top bar with
 * minimize and network-quality actions, and a grid of call-control buttons above a decline/accept
 * row. Every piece reads the CallSession's flows as Compose state, so the screen recomposes when
 * the session changes. Taps are never applied to the session here; each is reported as a
 * CallButton through the caller's onClick. computeCallOptionButtons decides which controls appear,
 * in which order and whether each is toggled. CallOptionButtons then gives each one an icon and an
 * optional label and lays them out.
 */
package com.solmero.voip.composable

import android.telecom.CallAudioState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.SignalCellularAlt
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.voip.VoIPViewUtils
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.presenter.SipCallSession
import com.solmero.voip.states.CallSessionManager
import com.solmero.voip.states.CallSessionUtils
import com.solmero.voip.states.CallType
import com.solmero.voip.states.ConferenceState
import com.solmero.voip.states.TwilioVideoSession

object VoipCallComposables {

    /**
     * Every tappable control the call screen can report. Accept and Decline are drawn only by
     * CallButtonContainer; the rest can come from computeCallOptionButtons.
     */
    enum class CallButton {
        Accept,
        Decline,
        Mute,
        Camera,
        SwitchCamera,
        Transfer,
        Hold,
        Keypad,
        Speaker,
        Conference,
        Swap,
        Message,
        Participants
    }

    /**
     * Stacks the option buttons above a bottom row that always holds Decline and, for an incoming
     * call not yet answered, Accept.
     */
    @Composable
    fun CallButtonContainer(
        session: CallSession,
        onClick: (CallButton) -> Unit,
        modifier: Modifier,
    ) {
        // Collected as state so Accept disappears on recomposition once the session leaves
        // NotConnected.
        val currentState = session.state.collectAsState()

        // For non-video calls the options and the bottom row are pushed to opposite ends; video
        // calls stack both at the bottom.
        Column(modifier = modifier,
            verticalArrangement = if (session.callInfo.callType != CallType.VOIP_VIDEO) Arrangement.SpaceBetween else Arrangement.Bottom,
            horizontalAlignment = Alignment.Start
        ) {

            CallOptionButtons(session, onClick)

            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.Top,
            ) {
                // Weight 1 on each bottom button splits the row evenly: two buttons take half
                // each, and a lone Decline takes the full width.
                CircleButton(
                    null,
                    R.drawable.ic_call_decline,
                    false,
                    Modifier.weight(1f),
                    com.solmero.utils.ui.R.color.primary_700,
                ) {
                    onClick(CallButton.Decline)
                }

                // Outgoing calls and calls already past NotConnected show only Decline.
                if (session.isIncoming && currentState.value is CallSession.State.NotConnected) {
                    CircleButton(
                        null,
                        R.drawable.ic_round_call,
                        false,
                        Modifier.weight(1f),
                        com.solmero.utils.ui.R.color.success_500,
                    ) {
                        onClick(CallButton.Accept)
                    }
                }

            }
        }
    }

    /**
     * Renders the list from computeCallOptionButtons in list order, passing each entry's Boolean
     * to CircleButton as its toggled flag.
     */
    @Composable
    private fun CallOptionButtons(
        session: CallSession,
        onClick: (CallButton) -> Unit,
    ) {
        val options = computeCallOptionButtons(session)
        val audioState = session.callAudioState.collectAsState()

        // Video calls get icon-only buttons in one unbounded row; other call types get labelled
        // buttons wrapped three per row.
        val useTextButtons = session.callInfo.callType != CallType.VOIP_VIDEO
        // Sets the width share of each button. Five audio options give 3, so each is 1/3 wide
        // across two rows. Two audio options give 2, so each is 1/2. Four video options give 4, so
        // each is 1/4. The division runs only inside the loop, so an empty list never reaches it.
        val optionsPerRow = if (useTextButtons && options.size >= 3) 3 else options.size

        Box(
            contentAlignment = if (useTextButtons) Alignment.Center else Alignment.BottomCenter,
        ) {
            FlowRow(
                horizontalArrangement = if (useTextButtons) Arrangement.Start else Arrangement.Center,
                maxItemsInEachRow = if (useTextButtons) 3 else Int.MAX_VALUE
            ) {
                options.forEach { buttonConfig ->
                    val textResId = if (useTextButtons) {
                        when (buttonConfig.first) {
                            CallButton.Mute -> R.string.mute
                            CallButton.Camera -> R.string.camera
                            CallButton.SwitchCamera -> R.string.switch_camera
                            CallButton.Keypad -> R.string.keypad
                            CallButton.Speaker -> R.string.speaker
                            CallButton.Message -> com.solmero.utils.ui.R.string.message
                            CallButton.Participants -> R.string.participants
                            CallButton.Transfer -> R.string.transfer
                            CallButton.Hold -> R.string.hold
                            // The Conference label follows the conference state: merge, split or
                            // add call.
                            CallButton.Conference -> getConferenceText(session)
                            CallButton.Swap -> R.string.swap
                            else -> null
                        }
                    } else null // No text labels for video calls in list

                    val iconResId = when (buttonConfig.first) {
                        CallButton.Mute -> R.drawable.ic_round_mic_off
                        CallButton.Camera -> R.drawable.ic_video_camera_off
                        CallButton.SwitchCamera -> R.drawable.ic_switch_camera
                        CallButton.Keypad -> R.drawable.ic_dialpad
                        // The Speaker icon reflects the current audio route, not a fixed drawable.
                        CallButton.Speaker -> VoIPViewUtils.getAudioRouteDrawable(audioState.value, true)
                        CallButton.Message -> R.drawable.ic_message_create
                        CallButton.Participants -> R.drawable.ic_group_add
                        CallButton.Transfer -> R.drawable.ic_call_transfer
                        CallButton.Hold -> R.drawable.ic_pause
                        CallButton.Conference -> getConferenceIcon(session)
                        CallButton.Swap -> R.drawable.ic_swap_calls
                        else -> null
                    }

                    // Any button without an icon mapping, which here means Accept and Decline, is
                    // skipped.
                    if (iconResId == null) return@forEach

                    CircleButton(
                        textResId,
                        iconResId,
                        buttonConfig.second,
                        Modifier.fillMaxWidth(1f / optionsPerRow),
                    ) {
                        onClick(buttonConfig.first)
                    }
                }
            }
        }
    }

    /**
     * Builds the ordered list of (button, toggled) pairs from the session's flows and
     * capabilities. It is a composable because it collects those flows, so the list is rebuilt
     * when any of them changes.
     */
    @Composable
    private fun computeCallOptionButtons(session: CallSession): List<Pair<CallButton, Boolean>> {
        val currentState = session.state.collectAsState()
        val mutedState = session.isMuted.collectAsState()
        val audioState = session.callAudioState.collectAsState()
        val availableAudio = session.availableAudio.collectAsState()
        val sessions = CallSessionManager.sessions.collectAsState()
        val conference = session.conference
        // With no conference object, the state falls back to a remembered ADD, so the Transfer
        // check below treats the call as not merging or splitting.
        val conferenceState = conference?.conferenceState?.collectAsState() ?: remember { mutableStateOf(ConferenceState.ADD) }

        val options = mutableListOf<Pair<CallButton, Boolean>>()

        // In-call controls appear once the call is established, and for outgoing calls even while
        // they are still ringing.
        if (currentState.value is CallSession.State.Established || session.isOutgoing) {
            options.add(Pair(CallButton.Mute, mutedState.value))

            session.video?.let {
                val cameraEnabledState = it.isCameraEnabled.collectAsState()
                val cameraSwitchedState = it.isCameraSwitched.collectAsState()
                // Negated so the button reads as toggled when the camera is off, matching its
                // camera-off icon.
                options.add(Pair(CallButton.Camera, !cameraEnabledState.value))
                // Switch camera is offered only when the device reports more than one camera.
                if (it.numCameras > 1) {
                    options.add(Pair(CallButton.SwitchCamera, cameraSwitchedState.value))
                }
            }

            if (session.isKeypadSupported) {
                options.add(Pair(CallButton.Keypad, false))
            }

            // Speaker is offered only with at least two audio routes to choose between, such as
            // earpiece and speaker. It is toggled when the current route is ROUTE_SPEAKER.
            if (availableAudio.value.size >= 2) {
                options.add(Pair(CallButton.Speaker, audioState.value == CallAudioState.ROUTE_SPEAKER))
            }

            if (session.isMultipleParticipantsSupported) {
                options.add(Pair(CallButton.Participants, false))
            }

            // Transfer also needs the conference state to be ADD. During MERGE or SPLIT it is
            // hidden even when transfer is supported.
            if (session.isCallTransferSupported) {
                val nonHeldCallConferenceState = conferenceState.value
                if (nonHeldCallConferenceState == ConferenceState.ADD){
                    options.add(Pair(CallButton.Transfer, false))
                }
            }

            // Hold is always present among the in-call controls and is toggled while the local
            // side holds the call.
            options.add(Pair(CallButton.Hold, session.hold.onLocalHold.collectAsState().value))

            if (session.isConferenceCallSupported) {
                options.add(Pair(CallButton.Conference, false))
            }

            // Swap appears only when the shared CallSessionManager tracks more than one session.
            if (sessions.value.size > 1) {
                options.add(Pair(CallButton.Swap, false))
            }
        }

        // Message is offered only on an incoming call that has not been answered, and only if the
        // session supports it.
        if (currentState.value is CallSession.State.NotConnected && session.isMessageSupported && session.isIncoming) {
            options.add(Pair(CallButton.Message, false))
        }

        return options
    }

    /**
     * Maps the conference state to its icon. A session without a conference gets the add icon.
     */
    @Composable
    private fun getConferenceIcon(session: CallSession): Int {
        return session.conference?.let { conference ->
            when(conference.conferenceState.collectAsState().value) {
                ConferenceState.MERGE -> R.drawable.ic_call_merge
                ConferenceState.SPLIT -> R.drawable.ic_call_split
                ConferenceState.ADD -> R.drawable.ic_round_add
            }
        } ?: R.drawable.ic_round_add
    }

    /**
     * Label counterpart of getConferenceIcon, with the same ADD fallback when there is no
     * conference.
     */
    @Composable
    private fun getConferenceText(session: CallSession): Int {
        return session.conference?.let { conference ->
            when(conference.conferenceState.collectAsState().value) {
                ConferenceState.MERGE -> R.string.merge
                ConferenceState.SPLIT -> R.string.split
                ConferenceState.ADD -> R.string.add_call
            }
        } ?: R.string.add_call
    }

    /**
     * Header showing who is on the call and its status. Each text line below appears only when its
     * value is present or non-empty.
     */
    @Composable
    fun VoipCallInfo(session: CallSession, modifier: Modifier) {
        val callTypeText = session.callTypeText.collectAsState()
        val callText = session.callState.collectAsState()
        val connectionState = session.state.collectAsState()
        val callStateColor = session.callStateColor.collectAsState()
        val otherEntity = session.otherEntity.collectAsState()
        val otherRole = session.otherRole.collectAsState()
        val roleTag = otherRole.value?.roleTag
        val avatarSize = 74.dp

        Column(modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Twilio video sessions show the other entity's avatar. All other sessions show a
            // generic calling drawable of the same size.
            if (session is TwilioVideoSession) {
                ConstraintLayout(
                    modifier = Modifier
                        .padding(top = 24.dp)
                ) {
                    val avatar = createRef()
                    AvatarComposables.Avatar(
                        AvatarType.EntityAvatar(otherEntity.value),
                        Modifier.constrainAs(avatar) {
                            top.linkTo(parent.top)
                            centerHorizontallyTo(parent)
                        },
                        avatarSize
                    )
                }
            } else {
                AvatarComposables.Avatar(
                    AvatarType.FullDrawable(com.solmero.sdk_common.R.drawable.ic_pbx_calling_grey, true),
                    Modifier.padding(top = 24.dp),
                    avatarSize
                )
            }

            // The display name comes from CallSessionUtils using the call info and the session.
            Text(
                text = CallSessionUtils.getDisplayName(LocalContext.current, session.callInfo, session),
                modifier = Modifier.padding(start = 8.dp, top = 12.dp, end = 8.dp),
                color = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis
            )
            // The incoming label is limited to SIP sessions that are incoming and not yet
            // connected. For a role call, a null role name is shown as an empty string in the
            // formatted text.
            if (session is SipCallSession && connectionState.value is CallSession.State.NotConnected && session.isIncoming) {
                Text(
                    text = if (session.isRoleCall) stringResource(R.string.incoming_role_call, session.myRoleName ?: "") else stringResource(R.string.incoming_call),
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(com.solmero.utils.ui.R.color.cool_neutral_900),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Medium
                )
            }
            // Shown only when the other party's role carries a tag.
            if (roleTag != null) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(com.solmero.utils.ui.R.color.neutral_1000),
                    text = roleTag.tagName,
                    fontSize = 13.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            if (callTypeText.value.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(com.solmero.utils.ui.R.color.cool_neutral_900),
                    text = callTypeText.value,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
            // The status text color comes from a resource id held in the session's callStateColor
            // flow.
            if (callText.value.isNotEmpty()) {
                Text(
                    modifier = Modifier.padding(top = 8.dp),
                    color = colorResource(callStateColor.value),
                    text = callText.value,
                    fontSize = 14.sp,
                    maxLines = 1,
                    overflow = TextOverflow.Ellipsis
                )
            }
        }
    }

    /**
     * Top row with a back arrow that calls onMinimize, plus an optional network-quality button at
     * the far end.
     */
    @Composable
    fun VoipCallTopBar(
        session: CallSession,
        onMinimize: () -> Unit,
        onNetworkQualityClick: () -> Unit,
        modifier: Modifier = Modifier,
    ) {
        session.debugState.collectAsState()
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            IconButton(onClick = onMinimize) {
                Icon(
                    painter = painterResource(R.drawable.ic_arrow_left),
                    contentDescription = null
                )
            }
            // The flexible spacer pushes the network-quality button to the end of the row.
            Spacer(Modifier.weight(1f))
            // The feature flag is exposed as a state flow tied to this composition's coroutine
            // scope, so the row reacts to the flag changing.
            val showNetworkQuality = with(FeatureFlagExtensions) {
                FeatureFlagManager.stateFlowFor(BooleanFeature.SHOW_VOIP_NETWORK_QUALITY, rememberCoroutineScope())
            }.collectAsStateWithLifecycle()
            // Null when the session has no network-quality flow, which hides the button.
            val networkQuality = session.networkQuality?.collectAsStateWithLifecycle()?.value
            // The button shows only when the flag is on and the quality value is 1 or 2. For
            // example, a value of 2 shows the error-colored button, while 3 or null shows nothing.
            if (showNetworkQuality.value && networkQuality != null && networkQuality in 1..2) {
                IconButton(
                    onClick = onNetworkQualityClick,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = colorResource(com.solmero.utils.ui.R.color.error_50),
                        contentColor = colorResource(com.solmero.utils.ui.R.color.error_500)
                    )
                ) {
                    Icon(Icons.Filled.SignalCellularAlt, "Network quality")
                }
            }
        }
    }
}
