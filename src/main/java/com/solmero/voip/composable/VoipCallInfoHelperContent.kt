/*
 * Composes the same avatar and role badge as the constraint content. It detects whether the
 * scope's helper declarations changed by comparing helpersHashCode before and after the pass.
 * onLayoutChanged runs after commit only on a pass where that hash differs, so an unchanged layout
 * never triggers the callback.
 */
package com.solmero.voip.composable

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope

import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.entity.BaseEntity

internal class VoipCallInfoHelperContent(
    private val contentRan: MutableState<Unit>,
    private val scope: ConstraintLayoutScope,
    private val onLayoutChanged: () -> Unit,
    private val otherEntity: State<BaseEntity?>,
    private val avatarSize: Dp,
    private val otherRole: State<Role?>,
) {
    @Composable
    fun Content() {
        // Writing this state on every run notifies readers that the content composed again.
        contentRan.value = Unit
        // The hash is captured before reset and redeclaration, because both steps can change it.
        val prevHash = scope.helpersHashCode
        scope.reset()
        with(scope) {
            val (avatar, badge) = createRefs()
            VoipCallComposables.readOtherEntity(otherEntity)?.toAvatarType(LocalContext.current)?.let {
                AvatarComposables.Avatar(
                    it,
                    Modifier.constrainAs(avatar, remember { TopStartConstraint.instance }),
                    avatarSize,
                )
            }
            // The role is read once for the null check and again for the mapping. The badge stays
            // at 28 dp, anchored to the avatar reference.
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
        // SideEffect is registered only on a changed hash, so onLayoutChanged runs once after that
        // pass commits and never on an unchanged one.
        if (scope.helpersHashCode != prevHash) {
            SideEffect(onLayoutChanged)
        }
    }
}
