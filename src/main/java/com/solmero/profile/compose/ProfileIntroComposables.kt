/*
 * Builds the Compose screens that show a role, a team, a user or a patient's contacts inside a
 * profile, each as a vertical list of rounded cards. The public entry points collect StateFlows
 * from ProfileIntroSubViewModel with collectAsState and turn the current values into LazyColumn
 * items, so each new emission recomposes the list. Every card goes through DefaultCard for shared
 * margins, shape and colour. Taps are passed back as calls on the view model (save, unsave, leave
 * team) or as lambdas supplied by the caller (call, message, up-next click). The composables keep
 * no state of their own, so what they show always follows the view model's flows.
 */
package com.solmero.profile.compose

import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.constraintlayout.compose.ChainStyle
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import androidx.core.text.util.LinkifyCompat
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textview.MaterialTextView
import com.solmero.R
import com.solmero.network.model.response.websocket.UserStatus
import com.solmero.profile.viewmodels.ProfileIntroSubViewModel
import com.solmero.sdk_common.TTUtilsForStrings
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.calendar.Shift
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.team.Team
import com.solmero.utils.TTCallUtils
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.composable.PaddingComposables.plus
import com.solmero.utils.ui.flows.LoadState
import com.solmero.views.AvatarUtilsComposables
import io.michaelrocks.libphonenumber.android.PhoneNumberUtil
import org.jetbrains.annotations.VisibleForTesting
import com.solmero.utils.ui.R as UiR

/**
 * Holds only stateless composables plus one shared text style. Anything that must survive
 * recomposition lives in ProfileIntroSubViewModel.
 */
object ProfileIntroComposables {

    /**
     * Bold 13sp style for the upper-cased header at the top of most cards, so every card header
     * looks the same.
     */
    private val boldLabelStyle = TextStyle(
        fontWeight = FontWeight.Bold,
        fontSize = 13.sp
    )

    /**
     * Draws an options card with one full-width toggle row. It never flips saved itself: onSave or
     * onUnsave must lead the caller to pass a new saved value, or the icon and text stay as they
     * are. The default color of Color.Unspecified leaves the unsaved icon untinted, so the
     * drawable's own colours show.
     */
    @Composable
    private fun SaveCard(
        text: String,
        saved: Boolean,
        color: Color = Color.Unspecified,
        onSave: () -> Unit,
        onUnsave: () -> Unit,
    ) {
        DefaultCard {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.options).toUpperCase(Locale.current),
                    style = boldLabelStyle,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // The whole 60dp-high row is the tap target, not just the icon, and each tap picks
                // the callback from the saved value of the current composition.
                Row(
                    modifier = Modifier
                        .height(60.dp)
                        .fillMaxWidth()
                        .clickable {
                            // Tapping toggles the saved state
                            if (saved) {
                                onUnsave()
                            } else {
                                onSave()
                            }
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // Crossfade fades between the two icon states when saved changes. The lambda
                    // reads `it`, the state being drawn, rather than saved, so during the fade the
                    // outgoing and incoming icons each keep their own drawable and tint.
                    Crossfade(targetState = saved, label = "") {
                        // A saved icon gets the fixed ARGB colour literal as its tint, and an
                        // unsaved one gets the caller's color.
                        Icon(
                            painter = painterResource(
                                id = if (it)
                                    R.drawable.profile_saved_icon
                                else
                                    R.drawable.profile_save_icon
                            ),
                            contentDescription = null,
                            modifier = Modifier.size(28.dp),
                            tint = if (it) Color(0xFFF0C908L) else color
                        )
                    }
                    Text(
                        text, modifier = Modifier.padding(start = 10.dp),
                        color = colorResource(UiR.color.neutral_900),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
        }
    }

    /**
     * Shows who covers the given shift. If shift or its participant is null, the card holds only
     * the "up next" label and an empty date, and it is not clickable, so onCardClick is only ever
     * called with a real participant.
     */
    @Composable
    private fun upNextRoleCard(
        shift: Shift?,
        loginId: String,
        onCardClick: (Participant) -> Unit
    ) {
        // Copied into a local val so the null check below smart-casts it inside the click lambda
        // and the later branch.
        val participant = shift?.participant
        DefaultCard {
            // The clickable modifier comes before the padding, so the tap area and ripple cover
            // the full 96dp card and not just the padded content.
            ConstraintLayout(
                modifier = Modifier
                    .height(96.dp)
                    .then(
                        if (participant == null) {
                            Modifier
                        } else {
                            Modifier.clickable { onCardClick(participant) }
                        }
                    )
                    .padding(horizontal = 12.dp, vertical = 10.dp)
            ) {
                // createRefs hands out five references at once, one for each child constrained
                // below.
                val (upNextText, upNextAvatar, upNextName, roleText, roleDate) = createRefs()
                // Spread chain that shares the horizontal space between the avatar and the name.
                // Only the participant branch constrains those two refs.
                createHorizontalChain(
                    upNextAvatar,
                    upNextName,
                    chainStyle = ChainStyle.Spread
                )
                Text(
                    stringResource(R.string.up_next),
                    modifier = Modifier.constrainAs(upNextText) {
                        top.linkTo(parent.top)
                        start.linkTo(parent.start)
                    },
                    fontSize = 10.5.sp,
                    color = MaterialTheme.colorScheme.onSurface
                )
                // Shift interval text from RoleUtils.getRoleShiftInterval, or empty when there is
                // no shift, so the layout keeps its slot either way.
                Text(
                    text = shift?.let {
                        RoleUtils.getRoleShiftInterval(it)
                    } ?: "",
                    modifier = Modifier.constrainAs(roleDate) {
                        top.linkTo(parent.top)
                        linkTo(
                            start = upNextText.end,
                            end = parent.end,
                            startMargin = 8.dp,
                            endMargin = 8.dp,
                            bias = 1f
                        )
                        width = Dimension.fillToConstraints
                    },
                    color = MaterialTheme.colorScheme.onSurface,
                    lineHeight = 16.sp,
                    fontSize = 12.sp,
                    textAlign = TextAlign.End
                )
                // The avatar, name and role rows appear only when someone covers the shift.
                if (participant != null) {
                    // 44dp avatar with no presence indicator (null last argument). Its modifier
                    // comes from AvatarUtilsComposables.launchProfileOnClick for this participant
                    // and login, then gets ConstraintLayout constraints.
                    AvatarComposables.Avatar(
                        AvatarType.toAvatarType(
                            participant,
                            LocalContext.current
                        ),
                        AvatarUtilsComposables
                            .launchProfileOnClick(
                                Modifier,
                                participant,
                                loginId
                            ).constrainAs(upNextAvatar) {
                                // Top and bottom are tied to the name text, so the avatar is
                                // centred vertically on it.
                                top.linkTo(upNextName.top)
                                bottom.linkTo(upNextName.bottom)
                                start.linkTo(parent.start)
                            },
                        44.dp,
                        null
                    )
                    Text(
                        participant.displayName,
                        modifier = Modifier.constrainAs(upNextName) {
                            top.linkTo(upNextText.bottom)
                            linkTo(
                                start = parent.start,
                                end = roleText.start
                            )
                        },
                        fontWeight = FontWeight.Bold,
                        fontSize = 14.sp,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    // The role name sits under the "up next" label, aligned to its start and
                    // pinned to the card bottom. It is empty when the shift has no
                    // roleDisplayName.
                    Text(
                        text = shift?.roleDisplayName ?: "",
                        modifier = Modifier.constrainAs(roleText) {
                            top.linkTo(upNextText.bottom)
                            start.linkTo(upNextText.start)
                            bottom.linkTo(parent.bottom)
                        },
                        color = MaterialTheme.colorScheme.onSurface,
                        lineHeight = 16.sp,
                        fontSize = 13.sp
                    )
                }
            }
        }
    }

    /**
     * Lists a patient's related contacts in a single card. A null contact list shows only the
     * header, an empty list shows the upper-cased "none" text, and a non-empty list shows one
     * PatientRelationContact block per user, in list order.
     */
    @Composable
    fun PatientContactsCard(
        viewModel: ProfileIntroSubViewModel,
        phoneNumberUtil: PhoneNumberUtil,
        onCallClick: (User) -> Unit,
        onMessageClick: (User) -> Unit,
        modifier: Modifier = Modifier,
    ) {
        val patientContacts = viewModel.patientContacts.collectAsState()
        // safeDrawing insets limited to the bottom and end sides, turned into padding and added to
        // the 8dp vertical padding. The last card scrolls clear of the navigation bar or cutout,
        // while top and start are left to the parent. The other lists below use the same pattern.
        val windowInsets = WindowInsets
            .safeDrawing
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.End)
            .asPaddingValues()
        LazyColumn(
            modifier = modifier,
            contentPadding = windowInsets.plus(
                PaddingValues(
                    vertical = 8.dp
                )
            )
        ) {
            item {
                DefaultCard {
                    // Icons in the contact rows set no tint, so they take this patient-network
                    // colour from LocalContentColor. Texts that set an explicit color are not
                    // affected.
                    CompositionLocalProvider(
                        LocalContentColor provides
                                colorResource(UiR.color.patient_network_700)
                    ) {
                        Column(
                            modifier = Modifier.padding(12.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            Text(
                                stringResource(R.string.contacts).toUpperCase(Locale.current),
                                style = boldLabelStyle,
                                color = MaterialTheme.colorScheme.onSurface
                            )
                            val contacts = patientContacts.value
                            // Comparing with true tells null (nothing to show yet) apart from an
                            // empty list. A plain isEmpty() would not compile on the nullable
                            // value.
                            if (contacts?.isEmpty() == true) {
                                Text(
                                    text = stringResource(id = R.string.profile_none_text).toUpperCase(Locale.current),
                                    modifier = Modifier.padding(top = 12.dp),
                                    color = colorResource(R.color.profile_none_text_color),
                                    fontSize = 12.sp
                                )
                            } else {
                                // Each row's onCall and onMessage close over that row's user, so a
                                // tap reports the user whose icons were tapped.
                                contacts?.forEach {
                                    PatientRelationContact(
                                        user = it,
                                        login = viewModel.login,
                                        util = phoneNumberUtil,
                                        onCall = { onCallClick(it) },
                                        onMessage = { onMessageClick(it) }
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Adds its texts and row straight into the caller's Column with no container of its own.
     * Consecutive contacts therefore stack as siblings, and the 15dp top padding on the relation
     * label separates them.
     */
    @Composable
    private fun PatientRelationContact(
        user: User,
        login: Login,
        util: PhoneNumberUtil,
        onCall: () -> Unit,
        onMessage: () -> Unit,
    ) {
        // With no metadata the relation label is blank, the contact counts as not opted out, and
        // there is no phone number.
        val metadata = user.userPatientMetadata
        val role = metadata?.relationName?.toUpperCase(Locale.current) ?: ""
        val smsOptedOut = metadata?.smsOptedOut ?: false
        val phoneNumber = metadata?.phoneNumber
        Text(
            text = role,
            modifier = Modifier
                .padding(top = 15.dp),
            color = colorResource(UiR.color.cool_neutral_800),
            fontSize = 11.sp
        )
        Row(
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the name all width left over by the icons, pushing the icons to the
            // row end. Opted-out contacts get a lighter name colour.
            Text(
                text = user.displayName,
                modifier = Modifier
                    .weight(1f),
                color = colorResource(
                    if (smsOptedOut) {
                        UiR.color.neutral_600
                    } else {
                        UiR.color.neutral_1000
                    }
                ),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
            // An opted-out contact gets no call or message icons at all, not disabled ones.
            if (!smsOptedOut) {
                val callButtonState =
                    TTCallUtils.getCallButtonState(
                        user, LocalContext.current,
                        login
                    )
                // Both conditions must hold. For example, a CLICKABLE state with a null or empty
                // phone number gives false, which disables the tap and dims the call icon to 30%
                // alpha.
                val isCallButtonEnabled = callButtonState == ButtonState.CLICKABLE &&
                        !phoneNumber.isNullOrEmpty()
                // Size comes first, then clickable, then padding, so the touch target is the full
                // default icon size while the 12dp inner padding shrinks the drawn glyph inside
                // it.
                Icon(
                    painter = painterResource(id = R.drawable.ic_round_call),
                    contentDescription = stringResource(id = UiR.string.call),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.icon_default_size))
                        .clickable(
                            enabled = isCallButtonEnabled,
                            onClick = onCall
                        )
                        .padding(12.dp)
                        .alpha(if (isCallButtonEnabled) 1f else 0.3f)
                )
                // Same size and inner padding as the call icon, placed right after it at the row
                // end.
                Icon(
                    painter = painterResource(id = R.drawable.ic_message_create),
                    contentDescription = stringResource(id = UiR.string.message),
                    modifier = Modifier
                        .size(dimensionResource(id = R.dimen.icon_default_size))
                        .clickable(
                            enabled = isCallButtonEnabled,
                            onClick = onMessage
                        )
                        .padding(12.dp)
                )
            }
        }
        // The "phone" label is shown even when there is no number to show under it.
        Text(
            stringResource(R.string.phone),
            color = colorResource(id = UiR.color.cool_neutral_800),
            fontSize = 11.sp
        )
        // Formatted by PatientUtils.getPhoneNumberString with the injected PhoneNumberUtil. It is
        // null only when the metadata has no number, and then no number line is drawn.
        val phone = phoneNumber?.let { number ->
            PatientUtils.getPhoneNumberString(number, util)
        }
        if (phone != null) {
            Text(
                text = phone,
                modifier = Modifier.padding(top = 5.dp),
                color = colorResource(UiR.color.neutral_1000),
                fontSize = 15.sp,
                fontWeight = FontWeight.Medium
            )
        }
        // Only opted-out contacts get this notice, in place of the call and message icons hidden
        // above.
        if (smsOptedOut) {
            Text(
                text = stringResource(R.string.patient_opted_out_via_sms),
                modifier = Modifier
                    .padding(top = 7.dp),
                color = colorResource(UiR.color.sms_opt_out_100),
                fontSize = 13.sp,
                fontWeight = FontWeight.Medium
            )
        }
    }

    /**
     * A fixed notice that conversation handoff is disabled for the role. The second line about
     * private groups appears only when excludePrivateGroups is true.
     */
    @Composable
    private fun roleDetailsCard(excludePrivateGroups: Boolean) {
        DefaultCard {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.details).toUpperCase(Locale.current),
                    style = boldLabelStyle,
                    color = MaterialTheme.colorScheme.onSurface

                )
                Row(
                    modifier = Modifier.padding(top = 4.dp),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.Top
                ) {
                    // Color.Unspecified tint keeps the handoff drawable's own colours.
                    Icon(
                        painter = painterResource(id = R.drawable.ic_role_handoff),
                        contentDescription = null,
                        modifier = Modifier.size(24.dp),
                        tint = Color.Unspecified
                    )
                    Column(
                        modifier = Modifier.padding(start = 8.dp)
                    ) {
                        Text(
                            text = stringResource(id = R.string.role_conversation_handoff_disabled),
                            color = Color.DarkGray,
                            fontSize = 12.sp
                        )
                        if (excludePrivateGroups) {
                            Text(
                                text = stringResource(R.string.role_conversation_handoff_disabled_exclude_private_groups),
                                color = Color.DarkGray,
                                fontSize = 12.sp
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * One member row: an avatar with an optional presence badge beside a name and optional title.
     * IntrinsicSize.Min makes the row as tall as its tallest child, so the text column's
     * fillMaxHeight plus Center arrangement centres the text against the 37dp avatar. The presence
     * badge is computed only for User participants that AvatarUtils.shouldShowPresence accepts.
     */
    @Composable
    @VisibleForTesting
    internal fun MemberInformation(participant: Participant, status: UserStatus?, loginId: String) {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .height(IntrinsicSize.Min),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Do not disturb wins over live status. A DND user gets the DND/auto-forward indicator
            // whatever status the map holds. A non-DND user gets getStatusIndicator(status), even
            // when status is null. Any other participant gets no badge.
            val shownPresence = if (participant is User && AvatarUtils.shouldShowPresence(participant)) {
                if (participant.isDnd) {
                    AvatarUtils.getDNDAndAutoForwardStatusIndicator(participant)
                } else {
                    AvatarUtils.getStatusIndicator(status)
                }
            } else {
                null
            }
            // The avatar uses the same profile-launch modifier as the up-next card, so tapping it
            // acts the same in both places.
            AvatarComposables.Avatar(
                AvatarType.toAvatarType(participant, LocalContext.current),
                AvatarUtilsComposables.launchProfileOnClick(Modifier, participant, loginId), 37.dp, shownPresence
            )
            Column(
                modifier = Modifier
                    .padding(start = 18.dp)
                    .fillMaxHeight(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start
            ) {
                // The name goes through TTUtilsForStrings.convertUserDisplayName with the login id
                // rather than using displayName directly, so the name can depend on who is
                // viewing.
                Text(
                    TTUtilsForStrings.convertUserDisplayName(LocalContext.current, loginId, participant),
                    fontWeight = FontWeight.Medium,
                    fontSize = 14.sp,
                    color = colorResource(id = UiR.color.neutral_1000)
                )
                // This check removes non-User participants and null or blank titles before the
                // cast and `!!` on the next line.
                if ((participant as? User)?.title.isNullOrBlank().not()) {
                    Text(
                        (participant as User).title!!,
                        fontSize = 12.sp,
                        color = colorResource(id = UiR.color.neutral_1000)
                    )
                }
            }
        }
    }

    /**
     * Shared card shell: horizontal margin from the dnd_auto_forward_area_margin dimension, 4dp
     * vertical gap, full width, 8dp corners, and elevated colours and elevation on a neutral_100
     * background. material3 Card lays its content out in a Column, so the content lambda gets a
     * ColumnScope.
     */
    @Composable
    private fun DefaultCard(
        content: @Composable ColumnScope.() -> Unit
    ) {
        Card(
            modifier = Modifier
                .padding(
                    horizontal = dimensionResource(id = R.dimen.dnd_auto_forward_area_margin),
                    vertical = 4.dp
                )
                .fillMaxWidth(),
            shape = RoundedCornerShape(8.dp),
            colors = CardDefaults.elevatedCardColors(
                containerColor = colorResource(id = UiR.color.neutral_100)
            ),
            elevation = CardDefaults.elevatedCardElevation(),
            content = content
        )
    }

    /**
     * Member list card. A null list leaves the card with only its padding and no header. Otherwise
     * the header shows the member count, followed by one MemberInformation row per participant.
     */
    @Composable
    private fun membersItem(
        list: List<Participant>?,
        map: Map<String, UserStatus>,
        loginId: String
    ) {
        DefaultCard {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                if (list != null) {
                    Text(
                        text = stringResource(
                            R.string.conversation_details_members_header,
                            list.size
                        ).toUpperCase(Locale.current),
                        style = boldLabelStyle,
                        color = MaterialTheme.colorScheme.onSurface
                    )
                    // Dividers go only between rows. For 3 members, index 0 and 1 get one and
                    // index 2 does not, so there are 2 dividers. The 55dp start inset equals the
                    // 37dp avatar plus the 18dp text padding, so each divider starts under the
                    // name text.
                    list.forEachIndexed { index, participant ->
                        MemberInformation(participant, map[participant.id], loginId)
                        if (index != list.lastIndex) {
                            HorizontalDivider(
                                modifier = Modifier.padding(start = 55.dp),
                                thickness = 1.dp,
                                color = colorResource(R.color.divider_color)
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Title and department each fall back to the "none" text in neutral_500 when null or empty.
     * Real values use neutral_950, so missing data looks visibly different.
     */
    @Composable
    private fun informationCard(title: String?, department: String?) {
        DefaultCard {
            Column(
                modifier = Modifier.padding(8.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    stringResource(R.string.information).toUpperCase(Locale.current),
                    style = boldLabelStyle,
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    stringResource(R.string.title).toUpperCase(Locale.current),
                    modifier = Modifier.padding(top = 8.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 11.sp
                )
                Text(
                    text = if (title.isNullOrEmpty())
                        stringResource(R.string.profile_none_text)
                    else
                        title,
                    modifier = Modifier.padding(top = 1.dp),
                    color = colorResource(
                        if (title.isNullOrEmpty()) {
                            UiR.color.neutral_500
                        } else {
                            UiR.color.neutral_950
                        }
                    ),
                    fontSize = 12.sp
                )
                Text(
                    stringResource(R.string.department).toUpperCase(Locale.current),
                    modifier = Modifier.padding(top = 16.dp),
                    color = MaterialTheme.colorScheme.onSurface,
                    fontSize = 11.sp
                )
                Text(
                    text = if (department.isNullOrEmpty())
                        stringResource(R.string.profile_none_text)
                    else
                        department,
                    modifier = Modifier.padding(top = 1.dp),
                    color = colorResource(
                        if (department.isNullOrEmpty()) {
                            UiR.color.neutral_500
                        } else {
                            UiR.color.neutral_950
                        }
                    ),
                    fontSize = 12.sp
                )
            }
        }
    }

    /**
     * Builds the role list in a fixed order: the up-next card; the handoff details card, only when
     * RoleUtils.isRoleTransition accepts the role and organization; the description; and the save
     * card, only once the saved state has loaded.
     */
    @Composable
    fun RoleInformation(
        role: Role,
        viewModel: ProfileIntroSubViewModel,
        handleUpNextCardClick: (Participant) -> Unit,
        modifier: Modifier = Modifier
    ) {
        val organization = viewModel.organization.collectAsState()
        val shift = viewModel.shift.collectAsState()
        // .value is read once into a local val so the `is LoadState.Success` check below
        // smart-casts it to reach data. Loading and error states just leave the save card out.
        val isRoleSaved = viewModel.isRoleSaved.collectAsState().value
        val windowInsets = WindowInsets
            .safeDrawing
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.End)
            .asPaddingValues()
        LazyColumn(
            modifier = modifier,
            contentPadding = windowInsets.plus(
                PaddingValues(
                    vertical = 8.dp
                )
            )
        ) {
            // The up-next card is always added, even before any shift loads, and then shows only
            // its label.
            item {
                upNextRoleCard(
                    shift = shift.value,
                    loginId = viewModel.login.userId,
                    onCardClick = handleUpNextCardClick
                )
            }
            // organization.value is read during list building, so a new organization emission
            // recomposes and can add or remove the details card.
            if (RoleUtils.isRoleTransition(role, organization.value)) {
                item {
                    roleDetailsCard(
                        excludePrivateGroups = role.isRoleTransitionExcludePrivateGroups
                    )
                }
            }
            item {
                LinkifiedTextCard(title = stringResource(R.string.description), text = role.description)
            }
            if (isRoleSaved is LoadState.Success) {
                item {
                    val saved = isRoleSaved.data
                    // Text and icon both follow saved. Tapping calls saveRole or unsaveRole with
                    // this role and waits for isRoleSaved to emit the new state.
                    SaveCard(
                        text = stringResource(id = if (saved) R.string.role_saved else R.string.save_role),
                        saved = saved,
                        onSave = { viewModel.saveRole(role) },
                        onUnsave = { viewModel.unsaveRole(role) }
                    )
                }
            }
        }
    }

    /**
     * Builds the team list: description, the save card once isTeamSaved has loaded, the members
     * card, and a leave button only when canLeaveTeam is true.
     */
    @Composable
    fun TeamInformation(team: Team, viewModel: ProfileIntroSubViewModel, modifier: Modifier = Modifier) {
        val isTeamSaved = viewModel.isTeamSaved.collectAsState().value
        val canLeaveTeam = viewModel.canLeaveTeam.collectAsState()
        val members = viewModel.members.collectAsState().value
        val statuses = viewModel.statuses.collectAsState()
        val windowInsets = WindowInsets
            .safeDrawing
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.End)
            .asPaddingValues()
        LazyColumn(
            modifier = modifier,
            contentPadding = windowInsets.plus(
                PaddingValues(
                    vertical = 8.dp
                )
            )
        ) {
            item {
                LinkifiedTextCard(title = stringResource(R.string.description), text = team.description)
            }
            // The text stays save_team in both states, so only the icon shows whether the team is
            // saved. Unsaved icons get the patient-network tint.
            if (isTeamSaved is LoadState.Success) {
                item {
                    SaveCard(
                        text = stringResource(R.string.save_team),
                        saved = isTeamSaved.data,
                        color = colorResource(UiR.color.patient_network_700),
                        onSave = {
                            viewModel.saveTeam(team.id, team.orgId)
                        },
                        onUnsave = {
                            viewModel.unsaveTeam(team.id, team.orgId)
                        }
                    )
                }
            }
            // Always added. While members is null, this is an empty padded card with no header.
            item {
                membersItem(list = members, map = statuses.value, loginId = viewModel.login.userId)
            }
            // The leave action opens a confirmation dialog first. Only the positive button calls
            // leaveTeam, and the negative button has a null listener, so it just dismisses the
            // dialog.
            if (canLeaveTeam.value) {
                item {
                    // Read during composition because the onClick lambda runs outside composition,
                    // where LocalContext cannot be read, and the dialog builder needs a Context.
                    val context = LocalContext.current
                    Button(
                        onClick = {
                            MaterialAlertDialogBuilder(context)
                                .setTitle(R.string.leave_team_question)
                                .setMessage(R.string.are_you_sure_you_want_to_leave_team)
                                .setPositiveButton(R.string.yes) { _, _ ->
                                    viewModel.leaveTeam(team)
                                }.setNegativeButton(R.string.no, null)
                                .show()
                        },
                        modifier = Modifier
                            .padding(
                                horizontal = 40.dp,
                                vertical = 20.dp
                            )
                            .fillMaxWidth(),
                        shape = RoundedCornerShape(4.dp),
                        colors = ButtonDefaults.buttonColors(
                            containerColor = Color.Transparent
                        ),
                        border = BorderStroke(
                            1.dp, colorResource(R.color.team_leave_button)
                        ),
                        contentPadding = PaddingValues(
                            horizontal = 0.dp,
                            vertical = 2.dp
                        )
                    ) {

                    }
                }
            }
        }
    }

    /**
     * Compose Text here cannot auto-detect links, so the body is a platform MaterialTextView
     * inside AndroidView. factory runs once per view to set the colours and the "none" hint.
     * update runs again on recomposition to set the text, then Linkify.ALL marks web addresses,
     * emails and phone numbers in that text, and LinkMovementMethod makes those spans respond to
     * taps. A null or empty text leaves the hint showing.
     */
    @Composable
    private fun LinkifiedTextCard(title: String, text: String?) {
        DefaultCard {
            Column(
                modifier = Modifier.padding(12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    title.toUpperCase(Locale.current),
                    style = boldLabelStyle,
                    color = MaterialTheme.colorScheme.onSurface
                )
                AndroidView(
                    factory = { context ->
                        MaterialTextView(context).apply {
                            setHint(R.string.profile_none_text)
                            setHintTextColor(context.getColor(UiR.color.neutral_500))
                            setLinkTextColor(context.getColor(UiR.color.secondary_500))
                            setTextColor(context.getColor(UiR.color.neutral_950))
                        }
                    },
                    update = { tv ->
                        tv.text = text
                        LinkifyCompat.addLinks(tv, Linkify.ALL)
                        tv.movementMethod = LinkMovementMethod.getInstance()
                    }
                )
            }
        }
    }

    /**
     * The user list holds two cards: the linkified status and the title/department information
     * card.
     */
    @Composable
    fun UserInformation(user: User, viewModel: ProfileIntroSubViewModel, modifier: Modifier = Modifier) {
        val autoForwardDisplayName = viewModel.autoForwardDisplayName.collectAsState()
        val windowInsets = WindowInsets
            .safeDrawing
            .only(WindowInsetsSides.Bottom + WindowInsetsSides.End)
            .asPaddingValues()
        LazyColumn(
            modifier = modifier,
            contentPadding = windowInsets.plus(
                PaddingValues(
                    vertical = 8.dp
                )
            )
        ) {
            item {
                // Uses the linkified card, so links or phone numbers in a user's status can be
                // tapped.
                LinkifiedTextCard(title = stringResource(R.string.status), text = user.status)
            }
            item {
                informationCard(title = user.title, department = user.department)
            }
        }
    }

}
