/*
 * Builds the Compose bottom sheet that lists unavailable people and where their messages are
 * auto-forwarded. UnavailablePeopleBottomSheet collects the view model's flows and shows one of
 * two views, chosen by showingAutoForwardDetails. The first view is the unavailable list, with one
 * UnavailablePeopleItem per person. The second is a details view of one person's forwarding
 * recipients, drawn as AutoForwardRecipientPersonItem rows or ExpandableTeamItem rows. Every
 * add-to-group action goes to viewModel.addUserToGroup with the view model's rosterId. Switching
 * between the two views happens only through view model calls such as userClickedViewAll and
 * navigateBackFromDetails, and the openUnavailablePeople flow drives showing and hiding the sheet.
 */
package com.solmero.conversation.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.ExpandLess
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.rounded.PersonAdd
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.solmero.R
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.sdk_common.TTUtilsForStrings
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.TeamUtils.isIntraTeam
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.team.Team
import com.solmero.views.AvatarUtilsComposables.launchProfileOnClick

/**
 * The opt-in is needed because ModalBottomSheet and rememberModalBottomSheetState are marked
 * experimental in Material 3.
 */
@OptIn(ExperimentalMaterial3Api::class)
object UnavailablePeopleComposables {

    /**
     * Draws the shared add-to-group icon button used by both row types. For a recipient who is
     * already a group member, the button is disabled and shows a plain person icon. Otherwise it
     * shows the add-person icon.
     */
    @Composable
    private fun addParticipantToGroupButton(
        onAddToGroup: (String) -> Unit,
        info: AutoForwardRecipientInfo
    ) {
        // A click does nothing when receiverId is null, so onAddToGroup only ever receives a
        // non-null id.
        IconButton(
            onClick = { info.receiverId?.let { onAddToGroup(it) } },
            enabled = !info.isMemberOfGroup
        ) {
            // The icon follows the same isMemberOfGroup flag as the enabled state, so the disabled
            // state is also visible.
            Icon(
                imageVector = if (info.isMemberOfGroup) {
                    Icons.Default.Person
                } else {
                    Icons.Rounded.PersonAdd
                },
                contentDescription = null
            )
        }
    }

    /**
     * Renders one forwarding recipient, which may be a user or a role, in the details view or
     * inside an expanded team. The trailing add button appears only when the caller allows it and
     * the recipient info has loaded.
     */
    @Composable
    fun AutoForwardRecipientPersonItem(
        participant: Participant,
        login: Login,
        info: AutoForwardRecipientInfo?,
        department: String?,
        showAddButton: Boolean = false,
        addUserToGroup: (String) -> Unit
    ) {
        // The headline name comes from convertUserDisplayName, which is given the login user's id
        // along with the participant.
        ListItem(
            headlineContent = {
                Text(
                    text = TTUtilsForStrings.convertUserDisplayName(
                        context = LocalContext.current,
                        loginUserId = login.userId,
                        entity = participant,
                    ),
                    fontWeight = FontWeight.W500
                )
            },
            supportingContent = {
                Column {
                    // A null department becomes an empty string, so the supporting line is still
                    // composed but shows no text.
                    Text(
                        text = department.orEmpty(),
                        fontSize = 12.sp
                    )
                }
            },
            leadingContent = {
                AvatarComposables.Avatar(
                    avatarType = AvatarType.toAvatarType(participant, LocalContext.current),
                    modifier = Modifier.launchProfileOnClick(participant, login.userId),
                    avatarSize = 46.dp,
                    indicatorStatus = AvatarComposables.getIndicator(participant, login.userStatusManager)
                )
            },
            trailingContent = {
                if (info != null && showAddButton) {
                    // While info is still null, for example before its flow emits, no button is
                    // drawn even when showAddButton is true.
                    addParticipantToGroupButton(addUserToGroup, info)
                }
            },
            colors = ListItemDefaults.colors(
                containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100),
                supportingColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
            )
        )
    }

    /**
     * Renders a team recipient as a clickable header with the team's avatar, name and member
     * count. Tapping the header expands or collapses a list of the team's members. The member list
     * is loaded from the view model only while the team is expanded. Each member is drawn with
     * AutoForwardRecipientPersonItem, and its add action is passed through to onAddMemberToGroup.
     */
    @Composable
    fun ExpandableTeamItem(
        team: Team,
        login: Login,
        onAddMemberToGroup: (String) -> Unit,
        viewModel: ConversationViewModel,
        showAddButton: Boolean
    ) {
        // The expanded flag is held only by remember, so it resets to collapsed whenever this item
        // leaves composition, for example when it is scrolled out of the LazyColumn.
        var isExpanded by remember { mutableStateOf(false) }
        // The chevron angle animates between 0 degrees when expanded and -180 degrees when
        // collapsed. The ExpandLess icon therefore points up when open and is flipped to point
        // down when closed.
        val rotationAngle by animateFloatAsState(
            targetValue = if (isExpanded) 0f else -180f,
        )

        // The header and the expandable member list are stacked vertically, so expanding pushes
        // the rows below it down.
        Column(modifier = Modifier.fillMaxWidth()) {
            // Team Header - Always visible part
            Surface(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isExpanded = !isExpanded }
                    .padding(horizontal = 16.dp, vertical = 8.dp),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically
                ) {
                    // Team Avatar
                    AvatarComposables.Avatar(
                        avatarType = AvatarType.toAvatarType(team, LocalContext.current),
                        modifier = Modifier.launchProfileOnClick(team, login.userId),
                        avatarSize = 46.dp
                    )

                    // This spacer separates the avatar from the text column, which takes all the
                    // remaining width through weight(1f).
                    Spacer(modifier = Modifier.width(16.dp))

                    // Team Name + Member count
                    Column(modifier = Modifier.weight(1f)) {
                        // The team name is drawn bold and larger than member names, which sets the
                        // header apart from its rows.
                        Text(
                            text = team.displayName,
                            fontWeight = FontWeight.Bold,
                            fontSize = 16.sp
                        )
                        // The member count is passed twice, once to choose the plural form and
                        // once as the format argument. With three memberIds, for example, the
                        // plural rule gets quantity 3 and the string receives 3.
                        Text(
                            text = pluralStringResource(R.plurals.plural_members, team.memberIds.size, team.memberIds.size),
                            color = colorResource(id = com.solmero.utils.ui.R.color.neutral_600),
                            fontSize = 12.sp
                        )
                    }

                    // Expand/Collapse Icon
                    Icon(
                        imageVector = Icons.Default.ExpandLess,
                        contentDescription = if (isExpanded) "Collapse" else "Expand",
                        modifier = Modifier.rotate(rotationAngle)
                    )
                }
            }

            // Expandable Content
            AnimatedVisibility(isExpanded) {

                // This flow is collected only while the content is visible. Until the first
                // emission it yields an empty list, so the expanded area starts empty.
                val teamMemberInfos by viewModel.getMembersOfTeam(team.memberIds).collectAsState(emptyList())

                // The start padding indents member rows under their team header.
                Column(
                    modifier = Modifier.padding(start = 16.dp)
                ) {
                    // Members are drawn with department set to null, so their supporting line is
                    // blank. Each member's add action goes to onAddMemberToGroup.
                    teamMemberInfos.forEach { info ->
                        AutoForwardRecipientPersonItem(
                            participant = info.participant!!,
                            login = login,
                            info = info,
                            department = null,
                            showAddButton = showAddButton,
                            addUserToGroup = { onAddMemberToGroup(it) }
                        )
                    }
                }
            }
        }
    }

    /**
     * Hosts the whole sheet. Dismissing from the details view returns to the list instead of
     * closing the sheet. The intra-team status of the roster entry decides whether any
     * add-to-group buttons are offered.
     */
    @Composable
    fun UnavailablePeopleBottomSheet(onDismiss: () -> Unit, login: Login, viewModel: ConversationViewModel) {
        // This value is kept as a State object instead of a delegate, so LaunchedEffect can key on
        // its current value.
        val isSheetOpen = viewModel.openUnavailablePeople.collectAsState()
        // Skipping the partially expanded state makes show() open the sheet straight to full
        // height.
        val sheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
        // This is the list the first view renders. Whether it is empty also decides if the details
        // view offers a back button and add buttons.
        val unavailablePeople by viewModel.unavailablePeople.collectAsState()
        // These are the recipients shown in the details view. They can be users, roles or teams.
        val autoForwardRecipientsDetail by viewModel.autoForwardRecipientsDetail.collectAsState()
        // True means the details view is shown and a dismiss request navigates back instead of
        // closing the sheet.
        val showingAutoForwardDetails by viewModel.showingAutoForwardDetails.collectAsState()
        // This name fills the "is auto forwarding to" header in the details view.
        val autoForwardOriginalParticipantName by viewModel.autoForwardOriginalParticipantName.collectAsState()

        // The effect restarts on every change of the open flag, animating the sheet in or out to
        // match the view model.
        LaunchedEffect(isSheetOpen.value) {
            if (isSheetOpen.value) {
                // show() suspends until the expand animation finishes, and it runs inside the
                // effect's coroutine.
                sheetState.show()
            } else {
                // Hiding here keeps the sheet in step when the view model closes it, instead of
                // relying on a user gesture.
                sheetState.hide()
            }
        }

        // The sheet always uses the neutral_100 container color, which matches the list item
        // backgrounds below.
        ModalBottomSheet(
            onDismissRequest = {
                if (showingAutoForwardDetails) {
                    // A swipe down or scrim tap in the details view acts like the back arrow.
                    viewModel.navigateBackFromDetails() // Go back if in details
                } else {
                    // The caller decides what dismissing means.
                    onDismiss() // Dismiss the sheet otherwise
                }
            },
            sheetState = sheetState,
            containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100)
        ) {
            // The context is captured here because the onViewAllClicked lambda is not composable
            // and cannot read LocalContext itself.
            val context = LocalContext.current
            // Every add-to-group call in this sheet targets this single roster id.
            val rosterId = viewModel.rosterId
            // The roster entry may be null, for example before it loads.
            val rosterEntry by viewModel.rosterEntry.collectAsState()
            // A null roster entry counts as not intra-team, so add buttons stay allowed.
            val isIntraTeam = rosterEntry?.isIntraTeam() == true
            Column(
                modifier = Modifier.fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Display People Not Available
                if (!showingAutoForwardDetails) {
                    // The list view fills the sheet width.
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Rows are built from index positions in unavailablePeople.
                        items(unavailablePeople.size) { index ->
                            val user = unavailablePeople[index] as User
                            // The remember keys include the user's id and its auto-forward fields.
                            // A new info flow is created only when one of them changes, and
                            // otherwise the same flow survives recomposition.
                            val info by remember(
                                user.id,
                                user.dndAutoForwardReceiverId,
                                user.dndAutoForwardEntities
                            ) {
                                // Collection starts with null, so the row first renders without
                                // the forwarding line.
                                viewModel.getAutoForwardRecipientInfo(user)
                            }.collectAsState(initial = null)

                            // The dnd message is passed as the department, so it replaces the
                            // default "unavailable" text when it is present.
                            UnavailablePeopleItem(
                                participant = user,
                                login = login,
                                info = info,
                                department = user.dndMessage,
                                addUserToGroup = {
                                    viewModel.addUserToGroup(rosterId, listOf(it))
                                },
                                onViewAllClicked = {
                                    viewModel.userClickedViewAll(user, context, login.userId)
                                },
                                isIntraTeam = isIntraTeam,
                            )
                            // This divider separates rows in the unavailable list.
                            HorizontalDivider()
                        }
                    }
                } else {
                    // Auto-Forwarding Details View
                    val isHaveUnavailablePeople = unavailablePeople.isNotEmpty()
                    // The header row holds an optional back arrow followed by the title.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(8.dp),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // With no unavailable people there is no list to return to, so the arrow
                        // is omitted.
                        if (isHaveUnavailablePeople) {
                            // The arrow calls the same navigation as a dismiss request made while
                            // in details.
                            IconButton(onClick = { viewModel.navigateBackFromDetails() }) {
                                // This icon's description is a fixed English string.
                                Icon(
                                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                                    contentDescription = "Back"
                                )
                            }
                        }
                        // Only show the back button if there was the list of unavailable People
                        Text(
                            text = stringResource(
                                R.string.is_auto_forwarding_to,
                                autoForwardOriginalParticipantName
                            ),
                            modifier = Modifier.padding(start = 8.dp),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold
                        )
                    }

                    // This divider separates the header from the recipient list.
                    HorizontalDivider()

                    // The details list fills the sheet width like the first view.
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // Each item is dispatched by its type. Any type other than User, Role or
                        // Team produces an empty row.
                        items(autoForwardRecipientsDetail.size) { index ->
                            when (val item = autoForwardRecipientsDetail[index]) {
                                is User, is Role -> { // Handles both User and Role
                                    // This flow is keyed only on the item's id, and the extra true
                                    // argument is passed to the view model's lookup.
                                    val info by remember(item.id) {
                                        viewModel.getAutoForwardRecipientInfo(item, true)
                                    }.collectAsState(initial = null)
                                    // Add buttons are shown only when the roster is not intra-team
                                    // and there are unavailable people. This is the same condition
                                    // used for team members below.
                                    AutoForwardRecipientPersonItem(
                                        participant = item,
                                        login = login,
                                        info = info,
                                        department = (item as? User)?.department,
                                        showAddButton = !isIntraTeam && isHaveUnavailablePeople,
                                        addUserToGroup = {
                                            viewModel.addUserToGroup(rosterId, listOf(it))
                                        })
                                }

                                is Team -> ExpandableTeamItem(
                                    team = item,
                                    login = login,
                                    onAddMemberToGroup = {
                                        viewModel.addUserToGroup(rosterId, listOf(it))
                                    },
                                    viewModel = viewModel,
                                    showAddButton = !isIntraTeam && isHaveUnavailablePeople
                                )
                            }

                        }
                    }
                }
                // This spacer adds bottom space below whichever view is shown.
                Spacer(modifier = Modifier.height(30.dp))
            }
        }
    }


    /**
     * Renders one unavailable person. The supporting text is their message or a default
     * "unavailable" label. Once the forwarding info loads, a forwarding line follows, with either
     * a View all button or a single add button.
     */
    @Composable
    fun UnavailablePeopleItem(
        participant: Participant,
        login: Login,
        info: AutoForwardRecipientInfo? = null,
        department: String?,
        addUserToGroup: (String) -> Unit,
        onViewAllClicked: () -> Unit = {},
        isIntraTeam: Boolean
    ) {

        // The list item colors match AutoForwardRecipientPersonItem, so both views look alike.
        ListItem(
            headlineContent = {
                Text(
                    text = TTUtilsForStrings.convertUserDisplayName(
                        context = LocalContext.current,
                        loginUserId = login.userId,
                        entity = participant,
                    ),
                    fontWeight = FontWeight.W500
                )
            },
            supportingContent = {
                Column {
                    // A null or empty department falls back to the "is unavailable" string. For
                    // example, an empty string gives "unavailable" text and not a blank line.
                    Text(
                        text = department.takeIf { !it.isNullOrEmpty() }
                            ?: stringResource(R.string.is_unavailable),
                        fontSize = 12.sp
                    )
                    // The forwarding row is omitted until info is available.
                    if (info != null) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            // The forwarding text takes the remaining width through weight(1f),
                            // which leaves room for the trailing button.
                            Text(
                                text = stringResource(
                                    R.string.auto_forwarding_to,
                                    info.displayName
                                ),
                                modifier = Modifier.semantics {
                                    // This exposes the test tag as a resource id, so UI automation
                                    // outside Compose can find the element.
                                    testTagsAsResourceId = true
                                }.padding(top = 8.dp).weight(1f)
                                    .testTag("auto_forward_recipient"),
                                fontSize = 12.sp
                            )

                            // can only add if the recipient is a single user
                            // and an Intra team user is not allowed to add
                           if(info.isMultipleRecipients || info.hasTeams) {
                               // With several recipients or any teams, a single add button cannot
                               // apply, so View all opens the details view instead.
                               TextButton(onClick = onViewAllClicked) {
                                   Text(stringResource(R.string.view_all))
                               }
                           } else if (!isIntraTeam) {
                               // A single recipient gets the add button, but only when the roster
                               // is not intra-team.
                               addParticipantToGroupButton(addUserToGroup, info)
                           }
                        }
                    }
                }
            },
            leadingContent = {
                AvatarComposables.Avatar(
                    avatarType = AvatarType.toAvatarType(participant, LocalContext.current),
                    modifier = Modifier.launchProfileOnClick(participant, login.userId),
                    avatarSize = 46.dp,
                    indicatorStatus = AvatarComposables.getIndicator(
                        participant,
                        login.userStatusManager
                    )
                )
            },
            colors = ListItemDefaults.colors(
                containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_100),
                supportingColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_900),
            ),
        )
    }

}
