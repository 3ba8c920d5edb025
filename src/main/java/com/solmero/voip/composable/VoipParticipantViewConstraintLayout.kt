/*
 * Renders one VoIP call participant tile inside a ConstraintLayout scope. The tile has a full-size
 * video surface and, when there is no video track or the call is ringing, a ringing pulse and
 * avatar, an optional role badge and a "ringing" label, plus an overlay showing pause or mute
 * state and the participant's name. The class is a composable function object. Its invoke marks
 * the layout state, resets the scope, creates five constraint references and places each child
 * against them. The constructor flags decide which children are emitted and which corner the
 * overlay anchors to. Once the children are emitted, a SideEffect hands the scope, the two shared
 * states and the channel to VoipParticipantViewConstraintLayoutSideEffect.
 */
package com.solmero.voip.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.solmero.R
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.voip.viewmodel.VoipCallViewModel
import kotlinx.coroutines.channels.Channel
import com.solmero.utils.ui.R as UiR

/**
 * Content of the [ConstraintLayoutScope] that renders a single participant tile of a VoIP call:
 * the video sink, the avatar or ringing pulse when there is no video, and the name / mute / pause overlay.
 */
class VoipParticipantViewConstraintLayoutContent(
    private val layoutState: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val layoutScope: ConstraintLayoutScope,
    private val channel: Channel<Any>,
    private val firstState: MutableState<Any?>,
    private val secondState: MutableState<Any?>,
    private val showRinging: Boolean,
    private val groupViewType: VoipCallViewModel.GroupViewType,
    private val memberCount: Int,
    private val role: Role?,
    private val showControls: Boolean,
    private val isDominantSpeaker: Boolean,
    private val videoTrack: State<*>,
    private val showVideo: Boolean,
    private val pulseAlphaState: State<Float>,
    private val pulseSizeState: State<Float>,
    private val user: User?,
    private val isPaused: Boolean,
    private val isMuted: State<Boolean>,
    private val participantName: String,
    private val subtitle: String?,
) : @Composable () -> Unit {

    @Composable
    override fun invoke(): Unit = with(layoutScope) {
        // Assigned on every composition of this content; the value carries no data, so only the
        // write itself matters to whatever reads layoutState.
        layoutState.value = Unit
        // Only an unknown source is promoted to Content, so a source already set elsewhere is left
        // as it was.
        if (compositionSource.value == CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }
        // Clears references and helpers left in the scope by the previous composition, so the
        // createRefs call below starts from a clean scope instead of accumulating references on
        // every recomposition.
        reset()

        // The five references are taken by position, so each name below is defined only by its
        // component index and must keep matching how it is used further down.
        val composingComponents = createRefs()
        val overlay = composingComponents.component1()
        val sVideoAvatarWrapper = composingComponents.component2()
        val sPulse = composingComponents.component3()
        val sRole = composingComponents.component4()
        val sRinging = composingComponents.component5()

        // — Root Box (video) —
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(UiR.color.cool_neutral_100))
                .then(
                    if (isDominantSpeaker) {
                        // A dominant speaker gets a 2dp coloured border; every other tile gets a
                        // 0.5dp dark grey hairline, so adjacent tiles stay visually separated.
                        Modifier.border(
                            2.dp,
                            colorResource(R.color.call_dominant_speaker_border),
                            RectangleShape,
                        )
                    } else {
                        Modifier.border(0.5.dp, Color.DarkGray, RectangleShape)
                    }
                ),
        ) {
            // The sink view is added on every composition, even when showVideo is false. The
            // update binder is remembered per videoTrack and showVideo pair, so a new binder is
            // built only when one of them changes; otherwise the same instance is passed back on
            // recomposition.
            AndroidView(
                factory = SinkViewFactory.instance,
                modifier = Modifier.fillMaxSize(),
                update = remember(videoTrack, showVideo) { SinkViewBinder(showVideo, videoTrack) }
            )
        }

        // — Ringing Pulse Circle —
        if (showRinging) {
            // The circle is centred on the avatar wrapper. Its alpha and size are read from the
            // animated states through the helper, so the pulse redraws as those states change.
            Box(
                modifier = Modifier
                    .background(
                        SolidColor(colorResource(R.color.call_participant_pulse)),
                        CircleShape,
                        TwilioVideoComposables.pulseAlphaOf(pulseAlphaState),
                    )
                    .size(TwilioVideoComposables.pulseSizeOf(pulseSizeState).dp)
                    .constrainAs(sPulse) { centerTo(sVideoAvatarWrapper) }
            )
        }

        // — Avatar/Video Placeholder —
        if (TwilioVideoComposables.videoTrackOf(videoTrack) == null || showRinging) {
            // In the P2P view no avatar or role badge is drawn, even when there is no video track.
            if (groupViewType != VoipCallViewModel.GroupViewType.P2P) {
                Box(
                    modifier = Modifier
                        .size(50.dp)
                        .constrainAs(sVideoAvatarWrapper) {
                            // Linking all four sides to the parent centres the 50dp wrapper in the
                            // tile, which makes it the anchor for the pulse, badge and ringing
                            // label.
                            start.linkTo(parent.start)
                            top.linkTo(parent.top)
                            end.linkTo(parent.end)
                            bottom.linkTo(parent.bottom)
                        },
                    contentAlignment = Alignment.TopStart,
                ) {
                    // With no user, avatarType stays null and the box is left empty, but it still
                    // takes its 50dp slot so the elements anchored to it keep their position.
                    val avatarType = user?.let {
                        AvatarType.toAvatarType(it, LocalContext.current, true)
                    }
                    if (avatarType != null) {
                        AvatarComposables.Avatar(avatarType, size = 50.dp)
                    }
                }

                // The role badge appears only when memberCount is exactly 1 and a role is known.
                // Its bottom aligns with the avatar's bottom and its start with the avatar's end,
                // so it sits just outside the avatar's lower right edge.
                if (memberCount == 1 && role != null) {
                    Box(
                        modifier = Modifier
                            .background(colorResource(UiR.color.tt_grey4), shape = CircleShape)
                            .size(24.dp)
                            .constrainAs(sRole) {
                                bottom.linkTo(sVideoAvatarWrapper.bottom)
                                start.linkTo(sVideoAvatarWrapper.end)
                            },
                        contentAlignment = Alignment.TopStart,
                    ) {
                        val roleAvatarType = AvatarType.toAvatarType(
                            role,
                            LocalContext.current,
                        )
                        AvatarComposables.Avatar(roleAvatarType)
                    }
                }
            }
        }

        // — Ringing Label —
        if (showRinging) {
            // The ringing row is linked only by its top edge, to the avatar wrapper's bottom, so
            // it appears directly beneath the avatar.
            Row(
                modifier = Modifier
                    .constrainAs(sRinging) { top.linkTo(sVideoAvatarWrapper.bottom) },
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_round_call),
                    contentDescription = null,
                    tint = colorResource(UiR.color.message_status_delivered),
                    modifier = Modifier.padding(end = 4.dp),
                )
                Text(
                    text = stringResource(R.string.ringing),
                    fontSize = 12.sp,
                    color = colorResource(UiR.color.message_status_delivered),
                )
            }
        }

        // — Overlay (mute / pause / name) —
        Column(
            modifier = Modifier
                .constrainAs(overlay) {
                    // With controls shown, the overlay moves to the top-end corner and holds only
                    // a status icon. Otherwise it sits at the bottom-start corner and carries the
                    // name panel.
                    if (showControls) {
                        top.linkTo(parent.top)
                        end.linkTo(parent.end)
                    } else {
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            if (showControls) {
                // Pause takes priority over mute: a participant who is both paused and muted shows
                // only the pause icon. When neither applies, the column stays empty.
                when {
                    isPaused ->
                        Icon(
                            imageVector = Icons.Default.Pause,
                            contentDescription = null,
                            tint = colorResource(UiR.color.primary_700),
                        )

                    TwilioVideoComposables.isMutedOf(isMuted) ->
                        Icon(
                            painter = painterResource(R.drawable.ic_round_mic_off),
                            contentDescription = null,
                            tint = colorResource(UiR.color.primary_700),
                        )
                }
            } else {
                // In this branch the status icon, name and subtitle share one row on a rounded
                // overlay background.
                Row(
                    modifier = Modifier
                        .background(
                            colorResource(R.color.profile_black_overlay),
                            RoundedCornerShape(2.dp)
                        ),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // The branches are in the same order as the controls branch above, so pause
                    // again wins over mute. Each icon is padded on the start, top and bottom so it
                    // lines up with the padded text column beside it.
                    when {
                        isPaused ->
                            Icon(
                                imageVector = Icons.Default.Pause,
                                contentDescription = null,
                                tint = colorResource(UiR.color.primary_700),
                                modifier = Modifier.padding(start = 10.dp, top = 4.dp, bottom = 4.dp),
                            )

                        TwilioVideoComposables.isMutedOf(isMuted) ->
                            Icon(
                                painter = painterResource(R.drawable.ic_round_mic_off),
                                contentDescription = null,
                                tint = colorResource(UiR.color.primary_700),
                                modifier = Modifier.padding(start = 10.dp, top = 4.dp, bottom = 4.dp),
                            )
                    }
                    // The padding here spaces the text away from the panel edges and from any icon
                    // to its left.
                    Column(
                        modifier = Modifier.padding(horizontal = 10.dp, vertical = 6.dp),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The name is always shown in this branch, whatever the pause or mute
                        // state.
                        Text(
                            text = participantName,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color.White,
                        )
                        // A null subtitle removes the second line entirely, so the panel shrinks
                        // to the name alone.
                        if (subtitle != null) {
                            Text(
                                text = subtitle,
                                fontSize = 12.sp,
                                color = Color.White,
                            )
                        }
                    }
                }
            }
        }

        // SideEffect runs after each composition that completes, so the side-effect object sees
        // the scope with every constraint set in this pass. A new instance is built on every
        // composition and given the same layout scope, firstState, secondState and channel that
        // this content was constructed with.
        SideEffect(VoipParticipantViewConstraintLayoutSideEffect(layoutScope, firstState, secondState, channel))
    }
}
