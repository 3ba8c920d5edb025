/*
 * Emits the pieces of one inbox conversation row inside a MotionLayout scope, each tagged with a
 * layout id that the constraint sets position. The roster entry, login, participant and message
 * decide which pieces appear and which slot each takes, so pills, status and timestamp can shift
 * neighbours between slots. Before emitting anything it writes a shared trigger state and may
 * record the composition source.
 */
package com.solmero.inbox.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.layoutId
import androidx.compose.ui.node.Ref
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.CompositionSource
import androidx.constraintlayout.compose.InvalidationStrategy
import androidx.constraintlayout.compose.MotionLayoutScope
import com.solmero.composables.BadgeComposables
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.entity.BaseEntity
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.views.AvatarUtilsComposables

internal class InboxRowConstraintLayoutContent(
    private val recomposeTrigger: MutableState<Unit>,
    private val strategy: InvalidationStrategy,
    private val compositionSource: Ref<CompositionSource>,
    private val index: Int,
    private val participant: Participant?,
    private val entry: RosterEntry,
    private val login: Login,
    private val message: Message?,
    private val includeStatus: Boolean,
    private val subtextMap: MutableMap<Long, String>?,
    private val subtext: String,
    private val subtextParticipant: Participant?,
    private val timestamp: Long?,
    private val roleAssignments: MutableMap<String, String>?,
    private val showPatientPill: Boolean,
    private val hideDivider: Boolean,
) : @Composable (MotionLayoutScope) -> Unit {

    @Composable
    override fun invoke(scope: MotionLayoutScope) {
        // Written on every composition of the content; code that reads this state, such as a
        // measure policy, is tied to content recomposition through it.
        recomposeTrigger.value = Unit
        // The source becomes Content only when the strategy has no observed-state callback and no
        // source is recorded yet; a recorded source is left alone.
        if (strategy.onObservedStateChange == null &&
            compositionSource.value === CompositionSource.Unknown) {
            compositionSource.value = CompositionSource.Content
        }

        // A participant wins; otherwise the entry itself unless it is a role, so a role entry
        // without a participant gets the unknown-user avatar and indicator 0.
        val avatarEntity: BaseEntity? = participant
            ?: if (!entry.isTypeRole) entry else null

        val avatarType = avatarEntity
            ?.let { with(AvatarType) { it.toAvatarType(androidx.compose.ui.platform.LocalContext.current) } }
            ?: AvatarType.unknownUser()

        val avatarIndicator = avatarEntity
            ?.let { AvatarComposables.getIndicator(it, login.userStatusManager) }
            ?: 0

        // The avatar modifier is built from the entry and the signed-in user's id on top of the
        // avatar slot id.
        val avatarModifier = AvatarUtilsComposables.launchProfileOnClick(
            Modifier.layoutId("avatar"),
            entry,
            login.userId
        )

        AvatarComposables.Avatar(
            avatarType = avatarType,
            modifier = avatarModifier,
            size = 50.dp,
            userStatusId = avatarIndicator,
            isMuted = entry.isMuted(),
        )

        // With pills present they take topLeft and the name drops to middleLeft1; with none the
        // name takes topLeft and no pill row is emitted.
        val headerPills = InboxRowComposables.getHeaderPills(entry)
        if (headerPills.isNotEmpty()) {
            Row(
                modifier = Modifier.layoutId("topLeft"),
                horizontalArrangement = Arrangement.spacedBy(6.dp),
                verticalAlignment = Alignment.Top
            ) {
                headerPills.forEach { it() }
            }
        }

        InboxRowComposables.DisplayNameAndTag(
            roster = entry,
            login = login,
            modifier = Modifier.layoutId(
                if (headerPills.isNotEmpty()) "middleLeft1" else "topLeft"
            )
        )

        // The status decides the subtext slot: non-null puts subtext at middleLeft2 above the
        // status row, null gives the subtext bottomLeft.
        val messageStatus = InboxRowComposables.getStatus(
            roster = entry,
            login = login,
            pendingMessage = message,
            showReadReceipts = includeStatus
        )

        InboxRowComposables.SubtextRow(
            entry = entry,
            subtextMap = subtextMap,
            pendingMessage = message,
            subtextBase = subtext,
            participant = subtextParticipant,
            modifier = Modifier.layoutId(
                if (messageStatus != null) "middleLeft2" else "bottomLeft"
            )
        )

        // The status wrapper is emitted with the bottomLeft id whether or not a status exists.
        InboxRowComposables.MessageStatusRowWrapper(
            messageStatus,
            modifier = Modifier
                .layoutId("bottomLeft")
                .padding(top = 2.dp)
        )

        // A null timestamp leaves the topRight slot empty; the text is formatted using the current
        // Context.
        timestamp?.let { ts ->
            val formattedDate = TTUtilsForTimes.getFormattedDateOrTime(
                androidx.compose.ui.platform.LocalContext.current, ts, false
            )
            Text(
                text = formattedDate,
                modifier = Modifier.layoutId("topRight"),
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }

        // The badge appears only for a count above zero.
        if (entry.unreadCount > 0) {
            BadgeComposables.UnreadBadge(
                entry.unreadCount,
                Modifier.layoutId("middleRight")
            )
        }

        // Role names are filtered from the assignment map for this entry and login before the
        // label is placed at bottomRight.
        val myRoles = InboxRowComposables.filterRoleAssignmentGroups(
            roster = entry,
            login = login,
            roleAssignments = roleAssignments
        )
        InboxRowComposables.MyRoleLabel(
            roleNames = myRoles,
            modifier = Modifier.layoutId("bottomRight")
        )

        // The patient pill and the divider are each optional, controlled by the constructor flags.
        if (showPatientPill) {
            InboxRowComposables.PatientPill(
                roster = entry,
                modifier = Modifier
                    .layoutId("patientPill")
                    .padding(top = 4.dp)
            )
        }

        if (!hideDivider) {
            HorizontalDivider(
                modifier = Modifier.layoutId("divider")
            )
        }
    }

}
