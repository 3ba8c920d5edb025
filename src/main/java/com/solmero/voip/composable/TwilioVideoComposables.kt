/*
 * Renders the video area of a call in Jetpack Compose from the state flows of a
 * TwilioVideoSession. TwilioCallParticipantsView is the entry point. Once the session is
 * established, it picks a grid layout, a large tile with a row of thumbnails, or a one-to-one
 * layout, based on the view model's group view type. Each layout collects participants, users,
 * per-user call states, roles, holds and connect timestamps, drops disconnected users, and orders
 * the rest with sortUsersByTimestamps. Each person is then drawn through VoipParticipantView,
 * which binds the video track into a TwilioVideoSinkView and overlays a ringing pulse and name
 * labels.
 */
package com.solmero.voip.composable

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.itemsIndexed
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.text.BasicText
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import com.solmero.R
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.twilio.TwilioParticipant
import com.solmero.utils.ui.composable.orStateOf
import com.solmero.voip.presenter.CallSession
import com.solmero.voip.states.TwilioVideoSession
import com.solmero.voip.twilio.CallParticipantState
import com.solmero.voip.twilio.TwilioVideoSinkView
import com.solmero.voip.viewmodel.VoipCallViewModel
import com.twilio.video.VideoTrack

object TwilioVideoComposables {

    /**
     * Root of the call view. A tap anywhere on the full-size box calls toggleButtons on the view
     * model. Nothing is drawn inside the box until the session state is Established.
     */
    @Composable
    fun TwilioCallParticipantsView(
        session: TwilioVideoSession,
        autoHideActivity: Boolean,
        viewModel: VoipCallViewModel
    ) {
        // Both values are collected as Compose state, so a change to the view type or the session
        // state recomposes this view.
        val groupViewType by viewModel.groupViewType.collectAsState()
        val callSessionState by session.state.collectAsState()

        Box(Modifier
            .fillMaxSize()
            .clickable(onClick = viewModel::toggleButtons)) {
            if (callSessionState is CallSession.State.Established) {
                // AnimatedContent animates the switch between layouts whenever groupViewType
                // changes, keyed by the enum value.
                AnimatedContent(
                    targetState = groupViewType,
                    label = "rootCallViewType"
                ) {
                    when (it) {
                        VoipCallViewModel.GroupViewType.Grid -> {
                            TwilioGridView(
                                session, autoHideActivity, Modifier
                            )
                        }

                        VoipCallViewModel.GroupViewType.List -> {
                            TwilioLargeCallView(
                                session, autoHideActivity, Modifier
                            )
                        }

                        VoipCallViewModel.GroupViewType.P2P -> {
                            // The one-to-one layout is only drawn when the session has a video
                            // object. Otherwise an empty full-size box keeps the area in place.
                            session.video?.let {
                                TwilioP2PView(
                                    session, autoHideActivity, Modifier
                                )
                            } ?: run {
                                Box(modifier = Modifier.fillMaxSize())
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows one large tile above a horizontal row of thumbnails. The large tile takes a weight of
     * 6 against the row's 2, so it gets three quarters of the height while the row is shown.
     */
    @Composable
    private fun TwilioLargeCallView(
        session: TwilioVideoSession,
        autoHideActivity: Boolean,
        modifier: Modifier
    ) {
        // Every flow is collected as state, so any change in participants, users, speaker,
        // timestamps, roles, mirroring or holds recomposes the whole layout.
        val webRoomParticipants by session.webRoom.participants.stateFlow.collectAsState()
        val usersById by session.callParticipants.users.collectAsState()
        val userStatesById by session.callParticipants.userStates.collectAsState()
        val dominantSpeaker by session.dominantSpeakerId.collectAsState()
        val connectTimestamps by session.callParticipants.connectTimestamps.collectAsState()
        val allRoles by session.callParticipants.roles.collectAsState(emptyMap())
        val userRoleIds by session.callParticipants.roleIds.collectAsState()
        val isLocalMirrored by session.video?.isMirrored?.collectAsState().orStateOf(false)
        val remoteHolds by session.remoteHolds.collectAsState()

        // Removes only users whose state is Disconnected. Users with no state entry yet are kept,
        // because a missing entry is not Disconnected.
        val activeUsersById = usersById.filter {
            userStatesById[it.key] !is CallParticipantState.Disconnected
        }

        // The dominant speaker gets the large tile, everyone else is listed in the row
        val orderedUserIds by rememberUpdatedState(
            sortUsersByTimestamps(
                connectTimestamps,
                activeUsersById.filter { it.key != dominantSpeaker },
                compareBy { if (it == session.currentUserId) 0 else 1 }
            )
        )
        val mainUserId = dominantSpeaker ?: orderedUserIds[0]

        // The inner check repeats the condition so the content is not composed with an empty list
        // while the exit animation is still running.
        AnimatedVisibility(orderedUserIds.isNotEmpty()) {
            if (orderedUserIds.isNotEmpty()) {
                Column(modifier, verticalArrangement = Arrangement.Top) {
                    Box(modifier = Modifier.fillMaxWidth().weight(6f)) {
                        val otherUserIds = userRoleIds[mainUserId]?.filter { it != mainUserId }
                        // The large tile is sized by the Box's weight and fills its height.
                        VoipParticipantView(
                            participant = webRoomParticipants[mainUserId],
                            user = usersById[mainUserId],
                            isMirrored = isLocalMirrored,
                            isDominantSpeaker = mainUserId == dominantSpeaker,
                            isRinging = userStatesById[mainUserId] is CallParticipantState.Ringing,
                            isSelf = mainUserId == session.currentUserId,
                            autoHideActivity = autoHideActivity,
                            roles = allRoles.filter {
                                otherUserIds != null && otherUserIds.contains(it.key)
                            }.values,
                            groupViewType = VoipCallViewModel.GroupViewType.List,
                            isOnHold = remoteHolds.contains(mainUserId),
                            modifier = Modifier.fillMaxHeight()
                        )
                    }

                    // The thumbnail row only exists while activity is not auto-hidden. Without it,
                    // the weighted box is the Column's only weighted child and takes all the
                    // space.
                    if (!autoHideActivity) {
                        LazyRow(Modifier.weight(2f)) {
                            items(orderedUserIds.size) { index ->
                                val userId = orderedUserIds[index]
                                // The user's own id is removed from its role id list. Only roles
                                // whose key is in the remaining list are shown, and a user with no
                                // role list gets no roles.
                                val roleIdsOfUser = userRoleIds[userId]?.filter { it != userId }
                                // Thumbnails never auto-hide their labels and are fixed at 124dp
                                // wide.
                                VoipParticipantView(
                                    participant = webRoomParticipants[userId],
                                    user = usersById[userId],
                                    isMirrored = isLocalMirrored,
                                    isDominantSpeaker = userId == dominantSpeaker,
                                    isRinging = userStatesById[userId] is CallParticipantState.Ringing,
                                    isSelf = userId == session.currentUserId,
                                    autoHideActivity = false,
                                    roles = allRoles.filter {
                                        roleIdsOfUser != null && roleIdsOfUser.contains(it.key)
                                    }.values,
                                    groupViewType = VoipCallViewModel.GroupViewType.List,
                                    isOnHold = remoteHolds.contains(userId),
                                    modifier = Modifier.fillMaxHeight().width(124.dp)
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Lays out the non-disconnected users in two columns, with the current user first. Nothing is
     * drawn when there are fewer than three users.
     */
    @Composable
    private fun TwilioGridView(
        session: TwilioVideoSession,
        autoHideActivity: Boolean,
        modifier: Modifier
    ) {
        val webRoomParticipants by session.webRoom.participants.stateFlow.collectAsState()
        val usersById by session.callParticipants.users.collectAsState()
        val userStatesById by session.callParticipants.userStates.collectAsState()
        val dominantSpeaker by session.dominantSpeakerId.collectAsState()
        val connectTimestamps by session.callParticipants.connectTimestamps.collectAsState()
        val allRoles by session.callParticipants.roles.collectAsState(emptyMap())
        val userRoleIds by session.callParticipants.roleIds.collectAsState()
        val isLocalMirrored by session.video?.isMirrored?.collectAsState()
            ?: remember { mutableStateOf(false) }
        val remoteHolds by session.remoteHolds.collectAsState()

        val activeUsersById = usersById.filter {
            userStatesById[it.key] !is CallParticipantState.Disconnected
        }
        // BoxWithConstraints supplies maxHeight, which is split between the rows of tiles below.
        BoxWithConstraints(modifier) {
            if (activeUsersById.isNotEmpty() && activeUsersById.size >= 3) {
                val sortedUserIds = sortUsersByTimestamps(
                    connectTimestamps,
                    activeUsersById,
                    compareBy { if (it == session.currentUserId) 0 else 1 }
                )
                // With an odd count the first tile spans both columns
                val isOdd = sortedUserIds.size % 2 != 0

                // Fewer than five users fit in two rows, and five or six fit in three. For
                // example, five users give 1 spanning tile plus 2 rows of 2, which is 3 rows, so
                // each tile is maxHeight / 3 tall.
                val dividend = if (sortedUserIds.size < 5) 2 else 3
                val maxHeightPerItem = maxHeight / dividend

                // Scrolling is turned off, so the tile heights computed above are what make all
                // tiles fit on screen.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(2),
                    modifier = Modifier.fillMaxSize(),
                    userScrollEnabled = false
                ) {
                    // Each user id is the item key, so tiles keep their state when the order
                    // changes.
                    itemsIndexed(
                        sortedUserIds,
                        key = { _, userId -> userId },
                        span = { index, _ ->
                            GridItemSpan(if (isOdd && index == 0) 2 else 1)
                        }) { _, userId ->
                        val roleIdsOfUser = userRoleIds[userId]?.filter { it != userId }
                        // The tile height is fixed to maxHeightPerItem. The grid decides the width
                        // from its two fixed columns.
                        VoipParticipantView(
                            participant = webRoomParticipants[userId],
                            user = usersById[userId],
                            isMirrored = isLocalMirrored,
                            isDominantSpeaker = userId == dominantSpeaker,
                            isRinging = userStatesById[userId] is CallParticipantState.Ringing,
                            isSelf = userId == session.currentUserId,
                            autoHideActivity = autoHideActivity,
                            roles = allRoles.filter {
                                roleIdsOfUser != null && roleIdsOfUser.contains(it.key)
                            }.values,
                            groupViewType = VoipCallViewModel.GroupViewType.Grid,
                            isOnHold = remoteHolds.contains(userId),
                            modifier = Modifier.height(maxHeightPerItem)
                        )
                    }
                }
            }
        }
    }

    /**
     * Shows the single remote party of a one-to-one call across the whole given modifier. It is
     * never mirrored, never marked as dominant speaker, and never treated as self.
     */
    @Composable
    private fun TwilioP2PView(
        session: TwilioVideoSession,
        autoHideActivity: Boolean,
        modifier: Modifier
    ) {
        val webRoomParticipants by session.webRoom.participants.stateFlow.collectAsState()
        val usersById by session.callParticipants.users.collectAsState()
        val userStatesById by session.callParticipants.userStates.collectAsState()
        val allRoles by session.callParticipants.roles.collectAsState(emptyMap())
        val userRoleIds by session.callParticipants.roleIds.collectAsState()
        val remoteHolds by session.remoteHolds.collectAsState()

        // The remote participant is the first web room entry whose key differs from the current
        // user id. The user record is picked separately, in the same way, from usersById.
        val participantInfo =
            webRoomParticipants.entries.firstOrNull { it.key != session.currentUserId }?.value
        val participantInfoUser =
            usersById.entries.firstOrNull { it.key != session.currentUserId }?.value

        // Nothing is drawn until a remote participant has joined the web room.
        if (participantInfo != null) {
            // Role ids are looked up by the participant's identity, with that identity itself
            // excluded. The same filtering is done in the other layouts.
            val roleIdsOfUser = userRoleIds[participantInfo.participant.identity]
                ?.filter { it != participantInfo.participant.identity }
            VoipParticipantView(
                participant = participantInfo,
                user = participantInfoUser,
                isMirrored = false,
                isDominantSpeaker = false,
                isRinging = userStatesById[participantInfo.participant.identity] is CallParticipantState.Ringing,
                isSelf = false,
                autoHideActivity = autoHideActivity,
                roles = allRoles.filter {
                    roleIdsOfUser != null && roleIdsOfUser.contains(it.key)
                }.values,
                groupViewType = VoipCallViewModel.GroupViewType.P2P,
                isOnHold = remoteHolds.contains(participantInfo.participant.identity),
                modifier = modifier
            )
        }
    }

    /**
     * Shows the local camera track full-size on black. The sink view is created once by the
     * factory. The update block rebinds it with the latest track and mirroring flag whenever
     * either state changes.
     */
    @Composable
    fun TwilioLocalVideoView(session: TwilioVideoSession, modifier: Modifier = Modifier) {
        val localVideoTrack by session.video?.localVideoTrack?.collectAsState().orStateOf(null)
        val isLocalMirrored by session.video?.isMirrored?.collectAsState().orStateOf(false)
        AndroidView(
            factory = { context ->
                TwilioVideoSinkView(context, null)
            }, modifier = modifier
                .fillMaxSize()
                .background(Color.Black), update = {
                it.bind(localVideoTrack, isLocalMirrored)
            }
        )
    }

    /**
     * Returns the participant ids in display order. The caller's comparator goes first, and every
     * caller ranks the current user as 0 and everyone else as 1. Ties are broken by connect
     * timestamp (earliest first), then by display name. For example, with self, A connected at 200
     * and B connected at 100, the order is self, B, A.
     */
    private fun sortUsersByTimestamps(
        connectionTimestamps: Map<String, Long>,
        participants: Map<String, User>,
        userComparator: Comparator<String>
    ): List<String> {
        // A missing timestamp or display name compares as null, and Kotlin's compareBy orders null
        // before any value.
        val comparator = userComparator
            .thenBy { connectionTimestamps[it] }
            .thenBy { participants[it]?.displayName }
        // Only keys of the participants map are sorted. Timestamps for users not in that map are
        // ignored.
        return participants.keys.sortedWith(comparator)
    }

    /**
     * Draws one participant tile: the video when there is a track and the person is not on hold, a
     * white pulse while ringing, and up to two white text lines at the bottom unless activity is
     * auto-hidden.
     */
    @Composable
    fun VoipParticipantView(
        participant: TwilioParticipant?,
        user: User?,
        isMirrored: Boolean,
        isDominantSpeaker: Boolean,
        isRinging: Boolean,
        isSelf: Boolean,
        autoHideActivity: Boolean,
        roles: Collection<Role>,
        groupViewType: VoipCallViewModel.GroupViewType,
        isOnHold: Boolean,
        modifier: Modifier
    ) {
        // When there is no participant, a remembered constant state stands in for the flow. This
        // gives the delegate a value on every composition, so there is no video and the
        // participant is not muted.
        val videoTrack by participant?.videoTrack?.collectAsState()
            ?: remember { mutableStateOf<VideoTrack?>(null) }
        val isMuted by participant?.isMuted?.collectAsState()
            ?: remember { mutableStateOf(false) }
        // Both animations share one infinite transition, so they stay in step. Each 834 ms cycle
        // grows the circle from 50 to 90 dp while fading it from fully opaque to invisible, then
        // restarts.
        val infinitePulseTransition = rememberInfiniteTransition(label = "ringingTransition")
        val pulseSize by infinitePulseTransition.animateFloat(
            initialValue = 50f, targetValue = 90f, animationSpec = infiniteRepeatable(
                tween(834, easing = LinearEasing), RepeatMode.Restart
            ), label = "pulseSize"
        )

        val pulseAlpha by infinitePulseTransition.animateFloat(
            initialValue = 1f, targetValue = 0f, animationSpec = infiniteRepeatable(
                animation = tween(834, easing = LinearEasing), repeatMode = RepeatMode.Restart
            ), label = "pulseAlpha"
        )

        val userDisplayName = getUserDisplayName(user, isSelf)
        val rolesSize = roles.size
        val firstRole = roles.firstOrNull()

        // The main line is chosen by role count. Two or more roles show the plural assigned_roles
        // text with the count. One role shows that role's name, or an empty string if it has none.
        // No roles show the user's own display name.
        val displayName = when {
            rolesSize >= 2 -> {
                pluralStringResource(
                    R.plurals.assigned_roles, rolesSize, rolesSize
                )
            }

            rolesSize == 1 -> firstRole?.displayName.orEmpty()
            else -> userDisplayName
        }

        // The second line only appears when the person has roles. It holds the user's name through
        // the string_parenthesis resource. With exactly one role whose tag is not empty, the tag
        // name is added above it on its own line.
        val secondaryEntityDisplay: String? = when {
            rolesSize >= 2 -> stringResource(R.string.string_parenthesis, userDisplayName)

            rolesSize == 1 -> {
                var displayName = stringResource(R.string.string_parenthesis, userDisplayName)
                if (firstRole?.roleTag?.isEmpty() == false) {
                    displayName = "${firstRole.roleTag.tagName}\n$displayName"
                }
                displayName
            }

            else -> null
        }

        // Each child is pinned to the black ConstraintLayout through its own reference. When no
        // video is shown, the tile stays black.
        ConstraintLayout(modifier = modifier.background(Color.Black)) {
            val (videoRef, pulseRef, infoBarRef) = createRefs()

            // The delegated property is copied into a local value so the null check can smart-cast
            // it for the AndroidView below.
            val currentVideoTrack = videoTrack
            if (currentVideoTrack != null && !isOnHold) {
                // The sink view is linked to all four parent edges with fillToConstraints, so it
                // fills the tile. The update block rebinds it when the track or the mirroring flag
                // changes.
                AndroidView(
                    factory = { context -> TwilioVideoSinkView(context, null) },
                    modifier = Modifier.constrainAs(videoRef) {
                        height = Dimension.fillToConstraints
                        width = Dimension.fillToConstraints
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                    },
                    update = { it.bind(currentVideoTrack, isMirrored) }
                )
            }

            // Pulsing circle while the participant is being rung
            if (isRinging) {
                // The pulse is centred in the tile. Its size and alpha are read on every frame
                // from the running transition.
                Box(
                    modifier = Modifier
                        .constrainAs(pulseRef) { centerTo(parent) }
                        .size(pulseSize.dp)
                        .alpha(pulseAlpha)
                        .background(Color.White, CircleShape)
                )
            }

            if (!autoHideActivity) {
                // The info column sits on the bottom edge, stretched between start and end, with
                // 8dp padding.
                Column(
                    modifier = Modifier
                        .constrainAs(infoBarRef) {
                            bottom.linkTo(parent.bottom)
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            width = Dimension.fillToConstraints
                        }
                        .padding(8.dp)
                ) {
                    // Grid tiles allow up to three lines per label, while the list and one-to-one
                    // layouts allow one line each.
                    val maxLines = if (groupViewType == VoipCallViewModel.GroupViewType.Grid) 3 else 1
                    BasicText(
                        text = displayName,
                        style = TextStyle(color = Color.White),
                        maxLines = maxLines
                    )
                    secondaryEntityDisplay?.let {
                        BasicText(
                            text = it,
                            style = TextStyle(color = Color.White),
                            maxLines = maxLines
                        )
                    }
                }
            }
        }
    }

    /**
     * Builds the name shown for a participant. The current user always gets the shared "you"
     * string resource.
     */
    @Composable
    private fun getUserDisplayName(participant: Participant?, isSelf: Boolean): String {

        if (isSelf) {
            return stringResource(com.solmero.sdk_common.R.string.you)
        }

        // Only a User with patient metadata takes this branch. Patient contacts use their relation
        // name, while others use the patient string resource. Either one is joined with the
        // display name through join_string_parenthesis_string, and a null relation name becomes
        // empty.
        return if ((participant as? User)?.userPatientMetadata != null) {
            val userPatientMetadata = (participant as? User)?.userPatientMetadata!!
            val relationName: String? = if (userPatientMetadata.isPatientContact) {
                userPatientMetadata.relationName
            } else {
                stringResource(com.solmero.sdk_common.R.string.patient)
            }

            stringResource(
                id = com.solmero.utils.ui.R.string.join_string_parenthesis_string,
                (participant as User).displayName,
                relationName.orEmpty()
            )
        } else {
            // Participants without patient metadata show their display name, or an empty string
            // when there is no participant.
            participant?.displayName.orEmpty()
        }
    }
}
