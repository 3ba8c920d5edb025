/*
 * Composes the other party's avatar and an optional role badge inside a ConstraintLayoutScope,
 * then snapshots the scope's constraints after every committed composition. The first snapshot
 * seeds both cachedSet and sentSet. Every later snapshot is pushed into the channel. contentRan is
 * written on each run so anything reading it learns that content recomposed. compositionSource is
 * set to Content only while it is still Unknown.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.Ref
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.RawConstraintSet

import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.entity.BaseEntity

import kotlinx.coroutines.channels.Channel

internal class VoipCallInfoConstraintContent(
    private val contentRan: MutableState<Unit>,
    private val compositionSource: Ref<CompositionSource>,
    private val scope: ConstraintLayoutScope,
    private val channel: Channel<RawConstraintSet>,
    private val cachedSet: MutableState<RawConstraintSet?>,
    private val sentSet: MutableState<RawConstraintSet?>,
    private val otherEntity: State<BaseEntity?>,
    private val avatarSize: Dp,
    private val otherRole: State<Role?>,
) {
    @Composable
    fun Content() {
        // Writing this state on every run notifies any reader of it that content composed again.
        contentRan.value = Unit
        // compositionSource only moves from Unknown to Content, and any other value is kept as it
        // is.
        if (compositionSource.value != CompositionSource.Unknown) {
        } else {
            compositionSource.value = CompositionSource.Content
        }
        //reset ids at every recomposition
        scope.reset()
        with(scope) {
            // Because the scope was just reset, createRefs hands out references in the same order
            // on each pass, so avatar and badge keep stable ids.
            val (avatar, badge) = createRefs()

            VoipCallComposables.readOtherEntity(otherEntity)?.toAvatarType(LocalContext.current)?.let {
                AvatarComposables.Avatar(
                    it, Modifier.constrainAs(avatar, remember { TopStartConstraint.instance }), avatarSize
                )
            }
            // The badge is composed at a fixed 28 dp only when a role is present. remember(avatar)
            // rebuilds its constraint only when the avatar reference changes.
            if (VoipCallComposables.readOtherRole(otherRole) != null) {
                VoipCallComposables.readOtherRole(otherRole)?.toAvatarType(LocalContext.current)?.let {
                    AvatarComposables.Avatar(
                        it,
                        Modifier.constrainAs(badge, remember(avatar) { ReferenceBottomEndConstraint(avatar) }),
                        28.dp,
                    )
                }
            }
        }
        // SideEffect runs after the composition commits, so the snapshot holds the constraints
        // declared in this pass.
        SideEffect {
            // The container is cloned so that later resets of the scope do not alter a set already
            // cached or sent.
            val constraintSet = RawConstraintSet(scope.containerObject.clone())
            // On the first pass either value is null, so both are seeded with the same set and
            // nothing is sent. After that, trySend delivers each new set without suspending inside
            // the effect.
            if (cachedSet.value == null || sentSet.value == null) {
                cachedSet.value = constraintSet
                sentSet.value = cachedSet.value
            } else {
                channel.trySend(constraintSet)
            }
        }
    }

}
