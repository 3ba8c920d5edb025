/*
 * Builds the inbox top app bar, with an organization picker as the title and switch-network,
 * search and settings actions on the right. InboxTopAppBar collects flows from InboxViewModel and
 * OrgPickerViewModel as Compose state, so every emission recomposes the bar. It passes a shared
 * MutableTransitionState down to OrgPickerToolbarView and on to the popup. That transition state
 * is the only link between title and popup: tapping the title sets its target to true, and
 * InboxTopAppBar forces it back to false while a conversation is selected. Text and icon tints
 * switch between a dark color on the patient network and white otherwise, and every navigation or
 * sign-in action goes to a caller-supplied lambda.
 */
package com.solmero.inbox.composables

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.core.MutableTransitionState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.PersonSearch
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.integerResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.solmero.R
import com.solmero.analytics.Analytics
import com.solmero.composables.BadgeComposables
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.inbox.viewmodel.InboxViewModel
import com.solmero.inbox.viewmodel.OrgPickerViewModel
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.utils.OrganizationUtils
import com.solmero.sdk_common.R as SdkCommonR
import com.solmero.utils.ui.R as UiR

/**
 * Renders the whole bar from view-model state. The caller's lambdas are only forwarded to buttons
 * and the picker. patientNetworkRotation is a function rather than a Float because it is read
 * inside graphicsLayer, so a changing angle updates the layer without recomposing this function.
 */
@Composable
fun InboxTopAppBar(
    inboxViewModel: InboxViewModel,
    orgPickerViewModel: OrgPickerViewModel,
    onLoginOrgSelected: (String, String) -> Unit,
    onAccountActionsClicked: (String) -> Unit,
    onSAMLSignIn: (String) -> Unit,
    onNetworkSwitchClicked: () -> Unit,
    onSearchClicked: () -> Unit,
    onSettingsClicked: () -> Unit,
    patientNetworkRotation: () -> Float
) {
    val user by inboxViewModel.user.collectAsState()
    val currentIsPatientNetwork by inboxViewModel.isPatientNetwork.collectAsState()
    val showSearchIcon by inboxViewModel.showSearchIcon.collectAsState()
    val showSettingsIcon by inboxViewModel.showSettingsIcon.collectAsState()
    val currentOrganization by orgPickerViewModel.selectedOrganization.collectAsState()
    // Holds the patient network's unread count. This is the only flow here collected with the
    // lifecycle-aware variant, which stops collecting while the lifecycle is below STARTED. Every
    // other flow is collected for as long as the composable is in the composition.
    val unreadCount by inboxViewModel.sharedInboxState.patientNetworkUnreadCount
        .collectAsStateWithLifecycle()
    // A non-null value means a conversation is selected, and that closes the org picker below.
    val savedBundle by inboxViewModel.selectedConversation.collectAsState()
    // Remembered here so that one instance outlives recompositions and is shared by the title,
    // which opens the popup, and this function, which closes it.
    val popupState = remember { MutableTransitionState(false) }

    // The boolean flag only chooses which search icon is drawn. Because it is collected as state,
    // a change to the flag swaps the icon without any other action.
    val findPatientEnabled by with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.KEYWORD_INBOX_SEARCH, rememberCoroutineScope()
        )
    }.collectAsState()

    // A transparent container and zero window insets mean the bar adds no background of its own
    // and no status-bar padding. Whatever sits behind it shows through, and the caller handles the
    // insets.
    TopAppBar(
        title = {
            OrgPickerToolbarView(
                orgPickerViewModel, popupState,
                isPatientNetwork = currentIsPatientNetwork,
                onLoginOrgSelected = onLoginOrgSelected,
                onActionsClicked = onAccountActionsClicked,
                onSamlSignIn = onSAMLSignIn
            )
        },
        actions = {
            val orgIsPatientNetworkAvailable =
                currentOrganization?.let { OrganizationUtils.isPatientNetworkAvailable(it) }
            val textColor = colorResource(
                if (currentIsPatientNetwork)
                    UiR.color.neutral_1000
                else
                    UiR.color.white
            )
            // Close the org picker while a conversation is open
            if (savedBundle != null) {
                // Assigning targetState during composition starts the close animation. The
                // assignment repeats on every recomposition while savedBundle is non-null, so an
                // open request made in that time is overridden the next time this block runs.
                popupState.targetState = false
            }
            // Unread count of the network that is not currently shown
            val badgeCount =
                if (currentIsPatientNetwork)
                    currentOrganization?.unreadCount
                        ?.minus(unreadCount) ?: 0
                else
                    unreadCount
            AnimatedVisibility(
                visible = orgIsPatientNetworkAvailable == true,
                enter = slideInHorizontally(tween(
                    durationMillis =
                    integerResource(id = R.integer.inbox_enter_anim_dur))
                ),
                exit = fadeOut(tween(durationMillis =
                    integerResource(id = R.integer.inbox_exit_anim_dur)))
            ) {
                // Unlike the search and settings buttons, this one has a fixed 56dp size and a
                // rectangular shape. The button only exists when the selected organization reports
                // the patient network as available. A null organization gives null, which fails
                // the == true check.
                IconButton(
                    onClick = onNetworkSwitchClicked,
                    modifier = Modifier.size(56.dp),
                    shape = RectangleShape
                ) {
                    BadgedBox(
                        badge = {
                            if (badgeCount > 0) {
                                // The badge is drawn only for a positive count. For example, on
                                // the patient network, with 10 unread in the organization and 3 on
                                // the patient network, it shows 10 − 3 = 7. With no organization
                                // it shows 0, so no badge appears. On the provider network it
                                // shows the patient count directly, 3. The dark badge background
                                // is used off the patient network.
                                BadgeComposables.UnreadBadge(badgeCount, useDarkBackground = !currentIsPatientNetwork)
                            }
                        }
                    ) {
                        // Rotation is applied in the graphics layer from the caller's function, so
                        // the angle is read at draw time.
                        Icon(
                            painter = painterResource(id = R.drawable.ic_round_switch),
                            contentDescription = stringResource(R.string.switch_networks),
                            modifier = Modifier.graphicsLayer { this.rotationZ = patientNetworkRotation() },
                            tint = textColor
                        )
                    }
                }
            }
            AnimatedVisibility(
                visible = showSearchIcon,
                enter = slideInHorizontally(
                    tween(
                        durationMillis = integerResource(id = R.integer.inbox_enter_anim_dur)
                    )
                ),
                exit = fadeOut(tween(durationMillis =
                    integerResource(id = R.integer.inbox_exit_anim_dur)))
            ) {
                // Its visibility is driven only by showSearchIcon. The icon tint follows the
                // current network's text color.
                IconButton(
                    onClick = onSearchClicked,
                    modifier = Modifier.size(
                        dimensionResource(UiR.dimen.material_icon_click_size)
                    )
                ) {
                    // PersonSearch is drawn when the keyword-search flag is on, and the plain
                    // Search icon otherwise. Either icon triggers the same onSearchClicked.
                    Icon(
                        imageVector = if (findPatientEnabled) Icons.Rounded.PersonSearch else Icons.Rounded.Search,
                        contentDescription = stringResource(R.string.search),
                        modifier = Modifier.size(dimensionResource(UiR.dimen.material_icon_size)),
                        tint = textColor
                    )
                }
            }
            AnimatedVisibility(
                visible = showSettingsIcon
            ) {
                // The user's avatar stands in for the settings button only on the provider network
                // with a loaded user. In every other case the generic gear button below is shown.
                if (!currentIsPatientNetwork && user != null) {
                    // user is a delegated state property, so the null check above does not
                    // smart-cast it, and the value is read again here.
                    val avatarType = with(AvatarType) { user!!.toAvatarType(LocalContext.current) }
                    val settingsDescription = stringResource(R.string.settings)
                    val avatarDimen = dimensionResource(UiR.dimen.material_icon_size)
                    // A do-not-disturb indicator is drawn when isDnd is true. A false or null
                    // isDnd falls back to the active indicator.
                    val indicatorDrawable = if (user?.isDnd == true) SdkCommonR.drawable.ic_indicator_dnd else
                        SdkCommonR.drawable.ic_indicator_active
                    // Avatar is not a button, so the click handling, an unbounded ripple and a
                    // content description are added through modifiers. Together they give it the
                    // same behavior and accessibility label as the gear button.
                    AvatarComposables.Avatar(
                        avatarType,
                        Modifier.padding(dimensionResource(UiR.dimen.material_icon_click_padding))
                            .clickable(
                                interactionSource = remember { MutableInteractionSource() },
                                indication = ripple(bounded = false),
                                onClick = onSettingsClicked
                            ).semantics {
                                // The string is resolved before this block because stringResource
                                // is composable and the semantics lambda is not.
                                this.contentDescription = settingsDescription
                            },
                        avatarDimen,
                        indicatorDrawable
                    )
                } else {
                    // This button stays disabled until an organization is selected. The avatar
                    // branch has no such check.
                    IconButton(
                        onClick = onSettingsClicked,
                        modifier = Modifier.size(dimensionResource(UiR.dimen.material_icon_click_size)),
                        enabled = currentOrganization != null
                    ) {
                        Icon(
                            painter = painterResource(id = R.drawable.ic_settings),
                            contentDescription = stringResource(R.string.settings),
                            modifier = Modifier.size(dimensionResource(UiR.dimen.material_icon_size)),
                            tint = textColor
                        )
                    }
                }
            }
        },
        windowInsets = WindowInsets(0, 0, 0, 0),
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.Transparent
        )
    )
}

/**
 * Shows the selected organization name with an unread badge, plus a network label when the patient
 * network is available. Tapping the column opens OrgPickerPopup, whose visibility is the
 * popupState passed in by the caller. That same state is how the caller closes the picker.
 */
@Composable
fun OrgPickerToolbarView(
    viewModel: OrgPickerViewModel,
    popupState: MutableTransitionState<Boolean>,
    isPatientNetwork: Boolean,
    onLoginOrgSelected: (String, String) -> Unit,
    onActionsClicked: (String) -> Unit,
    onSamlSignIn: (String) -> Unit
) {
    val accounts by viewModel.accounts.collectAsState()
    val selectedAccount by viewModel.selectedAccount.collectAsState()
    val selectedOrg by viewModel.selectedOrganization.collectAsState()
    val orgName by viewModel.selectedOrgName.collectAsState()
    val unreadCount by viewModel.unreadBadgeCount.collectAsState()
    val showAddAccountButton by viewModel.isMultipleAccountsSupported.collectAsState()

    // Defaults to false when no organization is selected, so the network label stays hidden.
    val orgIsPatientNetworkAvailable =
        selectedOrg?.let { OrganizationUtils.isPatientNetworkAvailable(it) } ?: false
    val textColorRes =
        if (isPatientNetwork)
            UiR.color.neutral_1000
        else
            UiR.color.white
    // This badge uses the picker view model's own unreadBadgeCount, separate from the count on the
    // switch-network button. It is only drawn when that count is positive.
    BadgedBox(
        badge = {
            if (unreadCount > 0) {
                BadgeComposables.UnreadBadge(
                    unreadCount,
                    useDarkBackground = !isPatientNetwork
                )
            }
        }
    ) {
        Column(
            modifier = Modifier.clickable {
                // Tracks the tap before opening the popup. The popup only animates in, and nothing
                // here toggles it closed.
                Analytics.track("CCP Android | Inbox | Inbox - Org Selector", null)
                popupState.targetState = true
            },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            // The name uses a lighter weight when the network label is shown beneath it, and
            // Medium when it stands alone. The check is the same one used for
            // orgIsPatientNetworkAvailable.
            OrgPickerView(
                orgName,
                if (selectedOrg?.let { OrganizationUtils.isPatientNetworkAvailable(it) } == true) FontWeight.Normal else FontWeight.Medium,
                colorResource(textColorRes)
            )
            // On entry the label fades in and slides in together over the same configured
            // duration. On exit it only fades out.
            AnimatedVisibility(
                visible = orgIsPatientNetworkAvailable,
                enter = fadeIn(
                    tween(
                        durationMillis = integerResource(
                            id =
                            R.integer.inbox_enter_anim_dur
                        )
                    )
                ) + slideInHorizontally(
                    tween(
                        durationMillis = integerResource(
                            id =
                            R.integer.inbox_enter_anim_dur
                        )
                    )
                ),
                exit = fadeOut(tween(durationMillis =
                    integerResource(id = R.integer.inbox_exit_anim_dur)))
            ) {
                // Names the network currently shown. It follows the isPatientNetwork argument, not
                // the organization's availability flag.
                Text(
                    text = stringResource(
                        if (isPatientNetwork)
                            R.string.patient_network
                        else
                            R.string.provider_network
                    ),
                    color = colorResource(textColorRes),
                    fontWeight = FontWeight.Bold,
                    fontSize = 12.sp,
                    maxLines = 1
                )
            }
        }
    }
    // The popup is always composed, and popupState alone decides whether it is visible. The
    // selected account's userId and organization token are passed to the body and may be null when
    // nothing is selected. isOrgPickerEnabled receives isMultipleAccountsSupported.
    OrgPickerPopup(
        accounts = accounts,
        isOrgPickerEnabled = showAddAccountButton,
        contentPadding = PaddingValues(
            start = 8.dp,
            top = 8.dp, end =
            16.dp,
            bottom = 8.dp
        ),
        session = popupState,
        onNewAccountClicked = {
            Analytics.track("CCP Android | Inbox | Inbox - Add Account", null)
        },
        onBodyContent = {
            DefaultOrgPickerBody(
                selectedAccount?.userId,
                selectedOrg?.token,
                onActionsClicked,
                onSamlSignIn,
                viewModel::logout,
                onLoginOrgSelected
            )
        }
    )
}
