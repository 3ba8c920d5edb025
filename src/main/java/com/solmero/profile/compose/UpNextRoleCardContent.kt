/*
 * Composes the up-next role card inside a constraint layout scope. It always composes the header.
 * When a shift is present, it also composes the avatar, the on-duty name (or a placeholder) and
 * the shift's date range. Each child is tied to a reference from the scope. After every
 * composition, a side effect captures the scope's constraint snapshot into the two shared states
 * or the channel.
 */
package com.solmero.profile.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet
import com.solmero.R
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.views.AvatarUtilsComposables
import kotlinx.coroutines.channels.Channel

class UpNextRoleCardContent(
    private val hasRun: MutableState<Unit>,
    private val sourceRef: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val state0: MutableState<RawConstraintSet?>,
    private val state1: MutableState<RawConstraintSet?>,
    private val shift: Shift?,
    private val participant: Participant?,
    private val url: String,
) {
    @Composable
    operator fun invoke() {
        // Writes hasRun on every invocation, before any child is composed.
        hasRun.value = Unit
        // Upgrades the source only from Unknown; a source that is already recorded is kept.
        if (sourceRef.value == CompositionSource.Unknown) {
            sourceRef.value = CompositionSource.Content
        }
        // Clears the references from the previous pass, so the four refs made next come out in the
        // same order each time.
        scope.reset()
        var (headerRef, avatarRef, nameRef, dateRef) = scope.createRefs()
        val header = stringResource(R.string.up_next_header)
        val headerColor = MaterialTheme.colorScheme.onSurface
        // The header is composed whatever the shift is and is anchored at the top start.
        Text(
            text = header,
            color = headerColor,
            style = ProfileIntroComposables.boldLabelStyle,
            modifier =
            with(scope) {
                Modifier.constrainAs(
                    ref = headerRef,
                    constrainBlock = remember { ProfileIntroComposables.TopStartAnchor.instance }
                )
            }
        )

        // With a null shift, only the header is constrained, and the other three refs stay unused.
        if (shift != null) {
            // Show avatar
            var avatarTypeVal = participant?.let {
                // Converts the participant with the current context; a null participant gives null
                // here.
                with(AvatarType) { it.toAvatarType(LocalContext.current) }
            }
            // Falls back to the empty-avatar drawable when there is no participant or the
            // conversion yields null.
            if (avatarTypeVal == null) {
                avatarTypeVal = AvatarType.FullDrawable(
                    com.solmero.utils.ui.R.drawable.ic_icon_avatar_empty,
                    true
                )
            }
            // Draws a 35.dp avatar. Its modifier first constrains it to the full height at the
            // start, then gets the profile click handler for this participant and url.
            AvatarComposables.Avatar(
                avatarTypeVal,
                AvatarUtilsComposables.launchProfileOnClick(
                    with(scope) {
                        Modifier.constrainAs(
                            ref = avatarRef,
                            constrainBlock = remember { ProfileIntroComposables.FullHeightStartAnchor.instance }
                        )
                    },
                    participant,
                    url
                ),
                35.dp
            )

            // Show the on-duty name or a placeholder

            val name =
                participant?.displayName ?: stringResource(
                    com.solmero.sdk_common.R.string.no_one_is_on_duty
                )
            // Uses the same participant null check as the name, so the placeholder text always
            // gets its own colour.
            val color = colorResource(
                id = if (participant != null)
                    com.solmero.utils.ui.R.color.neutral_900
                else
                    R.color.up_next_no_one_on_duty_color
            )
            // Limited to one line, so a long display name cannot push the date below its anchor.
            Text(
                text = name,
                color = color,
                fontWeight = FontWeight.Medium,
                fontSize = 14.sp,
                maxLines = 1,
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = nameRef,
                        constrainBlock = remember(avatarRef) {
                            // Keyed on avatarRef, so the anchor is rebuilt only when a different
                            // ref object comes back; the name sits after the avatar's end.
                            ProfileIntroComposables.ReferenceEndAnchor(
                                avatarRef
                            )
                        }
                    )
                }
            )


            // Show date range
            val dateFormatted =
                TTUtilsForTimes.getDateRange(
                    LocalContext.current,
                    shift.startTime,
                    shift.endTime
                )
            val dateColor = colorResource(id = com.solmero.utils.ui.R.color.tt_grey3)
            // Shows the range formatted from the shift's start and end times, anchored below the
            // name through a ref-keyed remember.
            Text(
                text = dateFormatted,
                color = dateColor,
                fontSize = 12.sp,
                modifier = with(scope) {
                    Modifier.constrainAs(
                        ref = dateRef,
                        constrainBlock = remember(nameRef) {
                            ProfileIntroComposables.BelowReferenceAnchor(
                                nameRef
                            )
                        }
                    )
                }
            )
        }
        // Runs after each composition succeeds, once all children have declared their constraints.
        // The capture action is remembered per scope and channel pair.
        SideEffect(
            effect = remember(scope, channel) {
                ConstraintCaptureAction(scope, state0, state1, channel)
            }
        )
    }
}
