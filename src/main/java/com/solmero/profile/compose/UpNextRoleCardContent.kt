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
import androidx.compose.ui.node.Ref
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.RawConstraintSet
import kotlinx.coroutines.channels.Channel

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

    private var sourceRef: Ref<CompositionSource>? = null
    private var channel: Channel<RawConstraintSet>? = null
    private var state0: MutableState<RawConstraintSet?>? = null
    private var state1: MutableState<RawConstraintSet?>? = null

    /**
     * Composes the up-next role card inside a constraint layout scope. It always composes the header.
     * When a shift is present, it also composes the avatar, the on-duty name (or a placeholder) and
     * the shift's date range. Each child is tied to a reference from the scope. After every
     * composition, a side effect captures the scope's constraint snapshot into the two shared states
     * or the channel.
     */
    constructor(
        hasRun: MutableState<Unit>,
        sourceRef: Ref<CompositionSource>,
        scope: ConstraintLayoutScope,
        channel: Channel<RawConstraintSet>,
        state0: MutableState<RawConstraintSet?>,
        state1: MutableState<RawConstraintSet?>,
        shift: Shift?,
        participant: Participant?,
        url: String,
    ) : this(hasRun, scope, {}, shift, participant, url) {
        this.sourceRef = sourceRef
        this.channel = channel
        this.state0 = state0
        this.state1 = state1
    }

    @Composable
    operator fun invoke() {
        // Writes recomposeState on every invocation, before any child is composed.
        recomposeState.value = Unit
        // Upgrades the source only from Unknown; a source that is already recorded is kept.
        if (sourceRef!!.value == CompositionSource.Unknown) {
            sourceRef!!.value = CompositionSource.Content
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
                    source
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
                ConstraintCaptureAction(scope, state0!!, state1!!, channel!!)
            }
        )
    }
}
