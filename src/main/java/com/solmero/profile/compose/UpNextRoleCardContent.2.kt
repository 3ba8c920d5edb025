/*
 * Builds the "up next" card inside a ConstraintLayout scope supplied by the caller: a header
 * always, then, when a shift exists, the on-duty participant's avatar, name and shift date range.
 * Content marks recomposeState on every run and rebuilds its references after reset. It compares
 * the scope's helper hash before and after declaring constraints, so onLayoutChanged fires only
 * when this pass changed them. The anchor classes in the sibling files supply the constraint
 * blocks.
 */
package com.solmero.profile.compose

import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import com.solmero.R
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.views.AvatarUtilsComposables

/**
 * The shift decides whether the avatar, name and date appear at all. The participant picks the
 * avatar, the name text, the colour and the profile opened on click, and source is passed on as
 * the launch origin.
 */
class UpNextRoleCardContent(
    private val recomposeState: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val shift: Shift?,
    private val participant: Participant?,
    private val source: String,
) {

    @Composable
    fun Content() {
        // Signal that the layout content was recomposed
        recomposeState.value = Unit
        // This snapshot is taken before any constraints are declared, so the check at the end can
        // see whether this pass added or changed helpers.
        val currentHelperHashCode = scope.helpersHashCode

        with(scope) {
            // Clears the previous pass's references and helpers, so constraints from an earlier
            // layout do not pile up.
            reset()
            val (headerRef, avatarRef, nameRef, dateRef) = createRefs()

            // The remembered singleton keeps the same constraint block across recompositions.
            Text(
                modifier = Modifier.constrainAs(headerRef, remember { TopStartAnchor.instance }),
                text = stringResource(R.string.up_next_header),
                style = ProfileIntroComposables.boldLabelStyle,
                color = MaterialTheme.colorScheme.onSurface,
            )

            // Avatar, name and date are only shown when a shift exists
            shift?.let { timingShift ->
                val avatarType = participant
                    ?.let { AvatarType.toAvatarType(participant = it, context = LocalContext.current) }
                    ?: AvatarType.FullDrawable(com.solmero.utils.ui.R.drawable.ic_icon_avatar_empty, true)

                // With no participant, the empty-avatar drawable is shown and the null participant
                // is still passed to the click modifier.
                AvatarComposables.Avatar(
                    avatarType = avatarType,
                    modifier = with(AvatarUtilsComposables) {
                        Modifier
                            .constrainAs(avatarRef, remember { FullHeightStartAnchor.instance })
                            .launchProfileOnClick(
                                participant = participant,
                                from = source
                            )
                    },
                    size = 35.dp,
                )

                // A shift with nobody assigned shows the no-one-on-duty text, and the colour below
                // switches to its matching resource.
                val name = participant?.displayName
                    ?: stringResource(id = com.solmero.sdk_common.R.string.no_one_is_on_duty)

                Text(
                    modifier = Modifier.constrainAs(
                        ref = nameRef,
                        constrainBlock = remember(avatarRef) {
                            // Keyed on avatarRef, so a new block is built only when that reference
                            // changes.
                            ReferenceEndAnchor(avatarRef)
                        }
                    ),
                    text = name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    maxLines = 1,
                    color = colorResource(
                        id = participant?.let {
                            com.solmero.utils.ui.R.color.neutral_900
                        } ?: R.color.up_next_no_one_on_duty_color
                    )
                )

                // Formats the shift's start and end times into the single line shown under the
                // name.
                val dateRange = TTUtilsForTimes.getDateRange(
                    LocalContext.current,
                    timingShift.startTime,
                    timingShift.endTime,
                )

                Text(
                    modifier = Modifier.constrainAs(
                        ref = dateRef,
                        constrainBlock = remember(nameRef) {
                            BelowReferenceAnchor(nameRef)
                        }
                    ),
                    text = dateRange,
                    fontSize = 12.sp,
                    color = colorResource(id = com.solmero.utils.ui.R.color.tt_grey3),
                )
            }

            // When a shift first appears, the avatar, name and date constraints change the hash
            // and the callback runs. SideEffect delays it until this composition has been applied.
            if (currentHelperHashCode != scope.helpersHashCode) {
                SideEffect(onLayoutChanged)
            }
        }
    }
}
