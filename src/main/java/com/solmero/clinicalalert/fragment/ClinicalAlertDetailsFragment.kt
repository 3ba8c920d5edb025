/*
 * Shows one clinical alert message as an expanded bottom sheet: a card built from the alert's view
 * components, then one row per participant with their reaction or delivery status and a time.
 * getBundle packs the screen's arguments, and the fragment reads the view model's state flows
 * instead of its own arguments. Content is the hub: it collects message, metadata, progress,
 * participants, statuses and created time, then passes them to ClinicalAlert and ReactionRow. The
 * sheet closes in two ways, the toolbar's close button or a true value on the view model's close
 * flow, and both call dismissAllowingStateLoss.
 */
package com.solmero.clinicalalert.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.ElevatedCard
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.solmero.R
import com.solmero.clinicalalert.viewmodel.ClinicalAlertDetailsViewModel
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.sdk_common.message.TTMessageStatusUtil
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.StatusEvent
import com.solmero.ttandroid.message.ClinicalAlertMetadata
import com.solmero.utils.BottomSheetUtils
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.views.TTUtilsForTimes
import com.solmero.viewcomponents.inflaters.ViewComponentInflater
import com.solmero.viewcomponents.utils.ViewComponentUtils
import com.solmero.views.AvatarUtilsComposables
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

@AndroidEntryPoint
class ClinicalAlertDetailsFragment : Hilt_ClinicalAlertDetailsFragment() {
    companion object {
        const val EXTRA_MESSAGE_ID = "message_id"
        const val EXTRA_ORG_ID = "org_id"
        const val EXTRA_LOGIN_ID = "login_id"
        const val EXTRA_CONVERSATION_GROUP_ID = "conversation_group_id"

        /**
         * conversationGroupId may be null, and bundleOf stores the null under its key rather than
         * leaving the key out; the other three arguments are always present.
         */
        fun getBundle(messageId: String, orgId: String, loginId: String, conversationGroupId: String?) =
            bundleOf(
                EXTRA_MESSAGE_ID to messageId,
                EXTRA_ORG_ID to orgId,
                EXTRA_LOGIN_ID to loginId,
                EXTRA_CONVERSATION_GROUP_ID to conversationGroupId,
            )
    }

    /**
     * viewModels() scopes the view model to this fragment, so its flows outlive configuration
     * changes while the fragment is retained.
     */
    private val viewModel: ClinicalAlertDetailsViewModel by viewModels()

    /**
     * content wraps the composition in a ComposeView, so no layout is inflated and the themed
     * PageContent is the whole view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ) = content {
        Mdc3ThemeV2 {
            PageContent()
        }
    }

    @Composable
    private fun PageContent() {
        // The nested-scroll interop connection passes the LazyColumn's scroll deltas to the
        // hosting View system, so the list and the bottom sheet's drag don't both claim the same
        // gesture.
        Column(
            modifier = Modifier.nestedScroll(rememberNestedScrollInteropConnection()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            ToolBar()
            Content()
        }
    }

    @Composable
    private fun ToolBar() {
        // Only the top corners keep the large shape's rounding, so the bar matches the sheet's top
        // edge and meets the list squarely. Window insets are limited to horizontal sides, so no
        // status-bar padding is added above the title.
        TopAppBar(
            title = {},
            modifier = Modifier.clip(
                MaterialTheme.shapes.large.copy(
                    bottomStart = CornerSize(0.dp),
                    bottomEnd = CornerSize(0.dp),
                ),
            ),
            navigationIcon = {
                IconButton(onClick = { dismissAllowingStateLoss() }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
            },
            windowInsets = TopAppBarDefaults.windowInsets.only(WindowInsetsSides.Horizontal),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_150),
            ),
        )
    }

    @Composable
    private fun Content() {
        // getOrNull turns a failed result into null, and the state itself is null before loading,
        // so message is null in both cases and later code must handle that.
        val message = viewModel.messageState.collectAsState().value?.getOrNull()

        // The initial null keeps the alert card out of the list until metadata arrives, while
        // participant rows can already render.
        val metadata by viewModel.clinicalAlertMetadata.collectAsState(initial = null)
        val inProgress by viewModel.inProgress.collectAsState()
        val sortedParticipants by viewModel.sortedParticipants.collectAsState()
        val statuses by viewModel.statuses.collectAsState()
        val reactions = metadata?.reactions
        // The 0L start value is also the last fallback in formatTimestamp, so rows shown before
        // the real value arrives format time zero.
        val createdTime by viewModel.createdTime.collectAsState(initial = 0L)

        LazyColumn {
            // metadata is a delegated property, so Kotlin can't smart-cast it after this check;
            // that is why the call below uses a non-null assertion.
            if (metadata != null) {
                item("alert_card") {
                    ClinicalAlert(
                        message = message,
                        metadata = metadata!!,
                        createdTime = createdTime,
                        orgId = viewModel.orgId,
                        isInProgress = inProgress,
                        modifier = Modifier.background(
                            colorResource(com.solmero.utils.ui.R.color.neutral_300),
                        ),
                    )
                }
            }
            // The "participant:" prefix keeps these keys separate from "alert_card", since
            // LazyColumn needs every key to be unique. A duplicate participant id would still
            // break that rule.
            items(sortedParticipants, key = { "participant:${it.id}" }) { participant ->
                ReactionRow(
                    participant = participant,
                    alert = reactions?.get(participant.id),
                    status = statuses[participant.id],
                    createdTime = createdTime,
                )
            }
        }
    }

    @Composable
    private fun ClinicalAlert(
        message: Message?,
        metadata: ClinicalAlertMetadata,
        createdTime: Long,
        orgId: String,
        isInProgress: Boolean,
        modifier: Modifier = Modifier,
    ) {
        val conversationGroup by viewModel.conversationGroupState.collectAsState()
        val coroutineScope = rememberCoroutineScope()
        // The flag's StateFlow is tied to this composable's coroutine scope, so it stops updating
        // once ClinicalAlert leaves the composition.
        val groupAlertsViewEnabledFlow = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.GROUP_ALERTS_VIEW_CONVERSATION,
                coroutineScope,
            )
        }
        val isGroupAlertsViewEnabled by groupAlertsViewEnabledFlow.collectAsState()
        // A group is passed on only when the flag is on, the conversation group loaded
        // successfully, and the loaded value is a Group; in every other case the card gets null.
        val group = if (isGroupAlertsViewEnabled) conversationGroup?.getOrNull() as? Group else null
        val myRoleAssignmentGroups by viewModel.myRoleAssignmentGroups.collectAsState()
        // With a group present, the card drops its bottom padding and uses 0.dp instead of
        // CARD_PADDING; top padding stays CARD_PADDING either way.
        val padding = if (group != null) 0.dp else ViewComponentInflater.CARD_PADDING
        ElevatedCard(
            modifier = modifier.padding(8.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100),
            ),
        ) {
            Box(
                modifier = Modifier.fillMaxWidth(),
                contentAlignment = Alignment.TopStart,
            ) {
                Column(
                    modifier = Modifier.padding(
                        start = 0.dp,
                        top = ViewComponentInflater.CARD_PADDING,
                        end = 0.dp,
                        bottom = padding,
                    ),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start,
                ) {
                    // The button state comes from the message and the progress flag. With no
                    // message it falls back to ButtonState.GONE, so a missing or failed message
                    // load never reaches getMaxAlertButtonState.
                    ViewComponentInflater.ClinicalAlertDetailsCard(
                        metadata.components,
                        metadata,
                        createdTime,
                        orgId,
                        viewModel.login,
                        message?.let { ViewComponentUtils.getMaxAlertButtonState(it, isInProgress) }
                            ?: ButtonState.GONE,
                        group,
                        myRoleAssignmentGroups,
                    ) { component ->
                        ViewComponentUtils.performAction(
                            requireContext(),
                            component,
                            message!!,
                            viewModel.loginId,
                        )
                    }
                }
                // The Box stacks the spinner on top of the card content, centred, only while the
                // view model reports work in progress.
                if (isInProgress) {
                    CircularProgressIndicator(modifier = Modifier.align(Alignment.Center))
                }
            }
        }
    }

    @Composable
    private fun ReactionRow(
        participant: Participant,
        alert: ClinicalAlertMetadata.Reaction?,
        status: StatusEvent?,
        createdTime: Long,
        modifier: Modifier = Modifier,
    ) {
        // A recorded reaction always wins over the delivery status. With no reaction and no status
        // event, the row shows the NEW status's text and colour. For example, a participant with a
        // status event but no reaction gets that status's local text and colour.
        val (reactionText, reactionColor) = if (alert != null) {
            stringResource(R.string.chose_string, alert.reaction) to colorResource(R.color.chose_action)
        } else {
            val messageStatus = status?.status ?: Message.Status.NEW
            TTMessageStatusUtil.getLocalText(messageStatus) to TTMessageStatusUtil.getLocalColor(messageStatus)
        }
        // The timestamp follows the same order of precedence as the text: reaction first, then
        // status, then created time.
        val timestamp = formatTimestamp(LocalContext.current, alert, status, createdTime)
        val userStatusManager = viewModel.login.userStatusManager
        // The indicator is an Int that is only passed on to Avatar for drawing presence.
        val statusIndicator = AvatarComposables.getIndicator(participant, userStatusManager)
        ReactionRowContent(
            participant = participant,
            reactionText = reactionText,
            reactionColor = reactionColor,
            timestamp = timestamp,
            statusIndicator = statusIndicator,
            loginId = viewModel.loginId,
            modifier = modifier.fillMaxWidth(),
        )
    }

    @Composable
    private fun ReactionRowContent(
        participant: Participant,
        reactionText: String,
        reactionColor: Color,
        timestamp: String,
        statusIndicator: Int,
        loginId: String,
        modifier: Modifier = Modifier,
    ) {
        Row(
            modifier = modifier.padding(14.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // This inner modifier shadows the parameter. Only the avatar gets the profile-launch
            // click, while the row padding above uses the outer modifier.
            val avatarType = with(AvatarType) { participant.toAvatarType(LocalContext.current) }
            val modifier = AvatarUtilsComposables.launchProfileOnClick(
                Modifier,
                participant,
                loginId,
            )
            AvatarComposables.Avatar(avatarType, modifier, 30.dp, statusIndicator)
            Column(
                modifier = Modifier.padding(start = 14.dp, top = 0.dp, end = 0.dp, bottom = 0.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                Text(
                    text = participant.displayName,
                    color = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                )
                // Only User participants carry a title. Other participant types, and users with a
                // null or empty title, show just the name line.
                if (participant is User) {
                    if (!participant.title.isNullOrEmpty()) {
                        Text(
                            text = participant.title!!,
                            color = Color(0xFF99A3A5),
                            fontSize = 12.sp,
                        )
                    }
                }
            }
            Spacer(Modifier.width(8.dp))
            // weight(1f) gives this column all the width left over, which pushes the reaction and
            // time to the end. Reaction text is cut to one line with an ellipsis, so long text
            // never wraps the row.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.End,
            ) {
                Text(
                    text = reactionText,
                    color = reactionColor,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
                Text(
                    text = timestamp,
                    color = Color(0xFF99A3A5),
                    fontSize = 12.sp,
                )
            }
        }
    }

    /**
     * Picks the first available time, in this order: reaction timestamp, status timestamp, then
     * createdTime. For a participant with only a status event, that event's time is formatted;
     * with neither, the alert's created time is used.
     */
    private fun formatTimestamp(
        context: Context,
        alert: ClinicalAlertMetadata.Reaction?,
        status: StatusEvent?,
        createdTime: Long,
    ): String {
        return TTUtilsForTimes.getFormattedDateOrTime(
            context,
            alert?.timestamp ?: status?.timestamp ?: createdTime,
            true,
        )
    }

    /**
     * The dialog built by the superclass is passed through BottomSheetUtils so the sheet opens
     * already expanded instead of peeking.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetUtils.getExpandedBottomSheetDialog(super.onCreateDialog(savedInstanceState))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The close flow is collected in the fragment's lifecycleScope. A false value is ignored,
        // and each true value dismisses without saving state, which also works after
        // onSaveInstanceState.
        lifecycleScope.launch {
            viewModel.close.collect { shouldClose ->
                if (shouldClose) {
                    dismissAllowingStateLoss()
                }
            }
        }
    }
}
