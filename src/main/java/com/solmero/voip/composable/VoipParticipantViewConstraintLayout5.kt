/*
 * Builds one call participant's tile inside a ConstraintLayout scope: a video underlay, an
 * optional ringing pulse, an avatar with a role badge, a ringing label and a name and status
 * block. Their placements come from constraint objects in TwilioVideoComposables. All inputs
 * arrive through the constructor. invoke must run in the composition of the enclosing
 * ConstraintLayout, which owns the scope and the layoutPass state. Each call writes layoutPass,
 * clears the scope, recreates the references and compares helper hashes, so references are valid
 * only within one invocation.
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
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.solmero.R
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.utils.ui.R as UiR
import com.solmero.voip.viewmodel.VoipCallViewModel

/**
 * Content of the participant tile's ConstraintLayout: the video underlay, the ringing pulse,
 * the avatar with its role badge, the ringing row and the name and status column.
 */
class VoipParticipantViewConstraintLayout5(
  private val layoutPass: MutableState<Unit?>,
  private val scope: ConstraintLayoutScope,
  private val onLayoutChanged: () -> Unit,
  private val isRinging: Boolean,
  private val groupViewType: VoipCallViewModel.GroupViewType,
  private val badgeType: Int,
  private val role: Role?,
  private val showStatusIcons: Boolean,
  private val isDominantSpeaker: Boolean,
  private val videoTrackState: State<*>,
  private val hasVideo: Boolean,
  private val pulseAlphaState: State<Float>,
  private val pulseSizeState: State<Float>,
  private val user: User?,
  private val isPaused: Boolean,
  private val isMutedState: State<Boolean>,
  private val displayName: String,
  private val subtitle: String?,
) {
  /**
   * Children are emitted in a fixed order, so later ones such as the name column draw above the
   * video Box where they overlap.
   */
  @Composable
  operator fun invoke() {
    // Tells the enclosing ConstraintLayout that its content ran again.
    layoutPass.value = Unit
    // The helper hash is taken before the constraints are rebuilt; if it moved,
    // onLayoutChanged runs as a side effect at the end.
    val helpersHashCode = scope.helpersHashCode
    // Clearing the scope first lets createRefs hand out references in the same order on every
    // pass, so each constrainAs below keeps addressing the same slot from one recomposition to the
    // next.
    scope.reset()
    with(scope) {
      // All five references are created even when the blocks that use them are skipped. A
      // reference with no composable constrained to it is simply left unused.
      val (anchorRef, avatarRef, pulseRef, badgeRef, ringingRef) = createRefs()
      // Video surface underlay, bordered more strongly for the dominant speaker.
      Box(
        modifier = Modifier.fillMaxSize()
          .background(color = colorResource(id = UiR.color.cool_neutral_100))
          .border(
            width = if (isDominantSpeaker) 2.dp else 0.5.dp,
            brush = if (isDominantSpeaker) SolidColor(colorResource(id = R.color.call_dominant_speaker_border)) else SolidColor(Color.DarkGray),
            shape = RectangleShape
          )
      ) {
        // The view comes from a single shared factory instance. The remembered binder below is
        // passed as update, so a new binder object replaces the update callback only when its keys
        // change.
        AndroidView(
          factory = TwilioVideoComposables.SinkViewFactory.instance,
          modifier = Modifier.fillMaxSize(),
          update = remember(videoTrackState, hasVideo) {
            // Keyed on both videoTrackState and hasVideo, so a change to either builds a new
            // binder. Recompositions that change neither reuse the old one.
            TwilioVideoComposables.SinkViewBinder(hasVideo, videoTrackState)
          }
        )
      }
      // Pulse animation box anchored to the avatar while ringing.
      if (isRinging) {
        // The pulse is constrained to avatarRef even though the avatar block below may be skipped.
        // Its constraint object is remembered per avatarRef, so it is rebuilt only when that
        // reference changes.
        Box(
          modifier = Modifier
            .background(
              brush = SolidColor(colorResource(R.color.call_participant_pulse)),
              shape = CircleShape,
              alpha = TwilioVideoComposables.pulseAlphaOf(pulseAlphaState)
            )
            .size(TwilioVideoComposables.pulseSizeOf(pulseSizeState).dp)
            .constrainAs(pulseRef, remember(avatarRef) { TwilioVideoComposables.ReferenceConstraint(avatarRef) })
        )
      }
      // Skip the avatar when video is shown for a participant who is not ringing, or in a P2P call.
      if (!(TwilioVideoComposables.videoTrackOf(videoTrackState) != null && !isRinging || groupViewType == VoipCallViewModel.GroupViewType.P2P)) {
        // The avatar shows when there is no video track or the participant is ringing, and never
        // in a P2P call. For example, a ringing participant with a track in a group view keeps the
        // avatar, but the same participant in P2P does not.
        Box(
          modifier = Modifier.size(50.dp)
            .constrainAs(avatarRef, TwilioVideoComposables.AvatarConstraint.instance),
          contentAlignment = Alignment.TopStart
        ) {
          // A null user gives no avatar type. The 50dp box is then left empty but still placed, so
          // the badge, pulse and ringing row anchored to avatarRef keep their positions.
          val avatarType = user?.let { AvatarType.Companion.toAvatarType(it, LocalContext.current, true) }
          if (avatarType != null) {
            AvatarComposables.Avatar(
              avatarType,
              size = 50.dp
            )
          }
        }
        // Role badge next to the avatar.
        if (badgeType == 1 && role != null) {
          // Only a badgeType of exactly 1 together with a non-null role draws the badge. Any other
          // value, or a null role, draws nothing here.
          Box(
            modifier = Modifier.background(
              color = colorResource(id = UiR.color.tt_grey4),
              shape = CircleShape
            ).size(24.dp).constrainAs(
              badgeRef,
              remember(avatarRef) { TwilioVideoComposables.BadgeConstraint(avatarRef) }
            ),
            contentAlignment = Alignment.TopStart
          ) {
            AvatarComposables.Avatar(
              AvatarType.Companion.toAvatarType(role, LocalContext.current)
            )
          }
        }
      }
      if (isRinging) {
        // "Ringing" row anchored to the avatar.
        Row(
          modifier = Modifier.constrainAs(
            ringingRef,
            remember(avatarRef) { TwilioVideoComposables.RingingConstraint(avatarRef) }
          ),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.CenterVertically
        ) {
          // The icon has no content description, so the Ringing text beside it carries the
          // meaning. Both share the same tint.
          Icon(
            painter = painterResource(id = R.drawable.ic_round_call),
            contentDescription = null,
            modifier = Modifier.padding(end = 4.dp),
            tint = colorResource(id = UiR.color.message_status_delivered)
          )
          Text(
            text = stringResource(id = R.string.ringing),
            color = colorResource(id = UiR.color.message_status_delivered),
            fontSize = 12.sp
          )
        }
      }
      // Name and status column.
      Column(
        modifier = Modifier.constrainAs(
          anchorRef,
          remember(showStatusIcons) { TwilioVideoComposables.StartBottomConstraint(showStatusIcons) }
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
      ) {
        // Either only the status icon, or an overlay row with the icon, name and subtitle.
        if (showStatusIcons) {
          // Pause takes priority over mute: a participant who is both paused and muted shows only
          // the pause icon.
          if (isPaused) {
            Icon(
              imageVector = Icons.Filled.Pause,
              contentDescription = null,
              tint = colorResource(id = UiR.color.primary_700)
            )
          } else {
            // When the participant is neither paused nor muted, this column gets no children at
            // all.
            if (TwilioVideoComposables.isMutedOf(isMutedState)) {
              Icon(
                painter = painterResource(id = R.drawable.ic_round_mic_off),
                contentDescription = null,
                tint = colorResource(id = UiR.color.primary_700)
              )
            }
          }
        } else {
          // This is the overlay variant. An optional status icon sits before a padded name column,
          // all on a rounded dark background.
          Row(
            modifier = Modifier.background(
              color = colorResource(id = R.color.profile_black_overlay),
              shape = RoundedCornerShape(2.dp)
            ),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
          ) {
            if (isPaused) {
              // Both status icons use identical padding, so the name keeps the same offset
              // whichever icon is shown. With no icon, the text starts at the inner Column's own
              // 10dp start padding.
              Icon(
                imageVector = Icons.Filled.Pause,
                contentDescription = null,
                modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 4.dp, bottom = 4.dp),
                tint = colorResource(id = UiR.color.primary_700)
              )
            } else {
              if (TwilioVideoComposables.isMutedOf(isMutedState)) {
                Icon(
                  painter = painterResource(id = R.drawable.ic_round_mic_off),
                  contentDescription = null,
                  modifier = Modifier.padding(start = 10.dp, end = 0.dp, top = 4.dp, bottom = 4.dp),
                  tint = colorResource(id = UiR.color.primary_700)
                )
              }
            }
            // The inner Column's vertical padding of 6dp, set against the icons' 4dp, sizes the
            // overlay by its text when an icon is present.
            Column(
              modifier = Modifier.padding(start = 10.dp, end = 10.dp, top = 6.dp, bottom = 6.dp),
              verticalArrangement = Arrangement.Top,
              horizontalAlignment = Alignment.Start
            ) {
              Text(
                text = displayName,
                color = Color.White,
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
              )
              // A null subtitle drops the second line, so the overlay shrinks to the name alone.
              if (subtitle != null) {
                Text(
                  text = subtitle,
                  color = Color.White,
                  fontSize = 12.sp
                )
              }
            }
          }
        }
      }
    }
    // This compares against the hash read before reset. If the helpers produced in this pass match
    // the previous ones, no callback is scheduled.
    if (scope.helpersHashCode != helpersHashCode) {
      // SideEffect runs onLayoutChanged only after the composition is applied, so the callback
      // never fires in the middle of building this content.
      SideEffect(onLayoutChanged)
    }
  }
}
