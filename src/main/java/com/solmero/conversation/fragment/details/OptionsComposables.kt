/*
 * Builds the Options card for a conversation's details screen as a column of list rows, covering
 * mute, chat history, calling, message lifespan, a delete-on-read switch, adding people, saving a
 * role or team, leaving or deleting, and the team profile. OptionsCard takes the conversation
 * entry, organization, login, the other participant and the saved team and role ids, and passes
 * each row only the inputs and callback it needs. Each row decides for itself whether it applies
 * and returns before emitting anything when it does not, so the card shows only the relevant rows,
 * always in the same order. No row changes data itself. Taps and toggles only report through
 * callbacks, so a switch moves only once the caller passes updated state back in.
 */
package com.solmero.conversation.fragment.details

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.selection.toggleable
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.solmero.R
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.sdk_common.entity.RosterEntryOptionsUtils
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.group.metadata.GroupExtensions
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.TTCallUtils
import com.solmero.utils.ui.ButtonState
import com.solmero.utils.ui.composable.ListViewComposables.tcColors
import com.solmero.utils.ui.views.TTUtilsForTimes

/**
 * Holds no state of its own. Every row reads what it shows from its parameters, plus resources and
 * LocalContext.
 */
object OptionsComposables {
    /**
     * Lays out the rows in the order of the calls below, inside a card labelled with the options
     * string. The nullable participant reaches only the call, add-people and save-role rows. When
     * it is null, those rows fall back to the entry's own data or, for save-role, are left out.
     */
    @Composable
    fun OptionsCard(
        login: Login,
        rosterEntry: RosterEntry,
        organization: Organization,
        participant: Participant?,
        savedTeamIds: Set<String>,
        savedRoleIds: Set<String>,
        onSaveTeam: (String, String, Boolean) -> Unit,
        onDeleteOnRead: (Boolean) -> Unit,
        onMute: (Boolean) -> Unit,
        onLeaveGroup: () -> Unit,
        onSaveRole: (Role, Boolean) -> Unit,
        onPreserveGroup: (Boolean) -> Unit,
        onCall: () -> Unit,
        onTtlClick: () -> Unit,
        onAddPeople: () -> Unit,
        onCreateGroup: () -> Unit,
        onTeamProfile: (String) -> Unit,
    ) {
        MembersComposables.LabeledCard(
            stringResource(R.string.options),
        ) {
            MuteListItem(
                rosterEntry = rosterEntry,
                mute = onMute,
            )
            PreserveGroupListItem(
                rosterEntry = rosterEntry,
                organization = organization,
                preserveGroup = onPreserveGroup
            )

            CallListItem(
                rosterEntry = rosterEntry,
                otherRole = participant,
                login = login,
                tapToCall = onCall
            )

            TtlListItem(
                rosterEntry = rosterEntry,
                organization = organization,
                ttl = onTtlClick
            )

            DeleteOnReadListItem(
                rosterEntry = rosterEntry,
                organization = organization,
                dor = onDeleteOnRead
            )

            AddPeopleListItem(
                rosterEntry = rosterEntry,
                otherRole = participant,
                addOrCreateGroup = onAddPeople,
                createGroupClick = onCreateGroup,
                login = login
            )

            SaveRoleListItem(
                otherRole = participant,
                savedRolesSet = savedRoleIds,
                saveRole = onSaveRole
            )

            SaveTeamListItem(
                rosterEntry = rosterEntry,
                savedTeamsSet = savedTeamIds,
                saveTeam = onSaveTeam
            )

            LeaveGroupListItem(
                rosterEntry = rosterEntry,
                login = login,
                leaveGroup = onLeaveGroup
            )


            TeamProfileListItem(
                rosterEntry = rosterEntry,
                teamProfile = onTeamProfile
            )
        }
    }

    /**
     * Shows a masked-call row whose visibility and enabled state come from
     * TTCallUtils.getCallButtonState. GONE hides the row, CLICKABLE makes it tappable, and any
     * other state shows it at half opacity with clicks disabled.
     */
    @Composable
    private fun CallListItem(
        rosterEntry: RosterEntry,
        otherRole: Participant?,
        login:Login,
        tapToCall: () -> Unit,
    ) {
        val context = LocalContext.current
        val buttonState = TTCallUtils.getCallButtonState(rosterEntry, context, login)
        if (buttonState == ButtonState.GONE) {
            return
        }
        // Picks the name for the label. A User participant gives its first name, a role
        // conversation gives the other side's display name from its role properties, and anything
        // else gives the entry's display name.
        val callRecipientName = when {
            otherRole is User -> otherRole.firstName
            rosterEntry.isTypeRole -> {
                MyRoleGroupProperties.toMyProperties(rosterEntry.roleRosterProps!!, rosterEntry.orgId, login).other.displayName
            }

            else -> rosterEntry.displayName
        }

        // The row is disabled and dimmed together, so a non-clickable state both ignores taps and
        // reads as inactive.
        val clickable = buttonState == ButtonState.CLICKABLE
        val modifier = Modifier.clickable (
            enabled = clickable,
            onClick = tapToCall
        ).alpha(if(clickable) 1f else 0.5f)

        // The chosen name fills the placeholder in the masked-calling string, so an empty first
        // name leaves a blank in the label.
        val callText = stringResource(id = R.string.masked_calling_text, callRecipientName)
            ListItem(
                headlineContent = { Text(text = callText, fontWeight = FontWeight.W500) },
                modifier = modifier,
                supportingContent = {},
                leadingContent = {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_ic_phone_circle_24),
                        contentDescription = null
                    )
                },
                colors = ListItemDefaults.tcColors()
            )
    }

    /**
     * Appears only for groups that RosterEntryOptionsUtils allows to show the option. It reflects
     * the group's stored preserve flag.
     */
    @Composable
    private fun PreserveGroupListItem(
        rosterEntry: RosterEntry,
        organization: Organization,
        preserveGroup: (Boolean)->Unit,
    ) {
        if (rosterEntry !is Group) {
            return
        }
        if (!(RosterEntryOptionsUtils.canShowPreserveGroup(rosterEntry, organization))) {
            return
        }


        // Read from the group on every composition. The switch therefore shows the stored value
        // and not a local copy.
        val checked = GroupExtensions.getPreserve(rosterEntry)

        // Both the whole-row toggleable and the trailing Switch call the same callback, so a tap
        // anywhere reports the negated value of checked.
        val modifier = Modifier.toggleable (
            value = checked,
            onValueChange = preserveGroup)

        ListItem(
            headlineContent = { Text(text = stringResource(R.string.preserve_chat_history), fontWeight = FontWeight.W500) },
            modifier = modifier,
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_round_history),
                    contentDescription = null
                )
            },
            trailingContent = { Switch(checked, onCheckedChange = preserveGroup) },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Hidden when the entry cannot be muted. Toggling calls mute with the new value, for example
     * true to mute an unmuted conversation.
     */
    @Composable
    private fun MuteListItem(
        rosterEntry: RosterEntry,
        mute: (Boolean) -> Unit,
    ) {
        if (!(RosterEntryOptionsUtils.getCanMute(rosterEntry))) {
            return
        }
        val checked = rosterEntry.isMuted
        // While muted, the row shows the remaining mute time instead of the plain label
        val txt = if (checked) {
            val context = LocalContext.current
            // Milliseconds left until the mute expires. If it expires 90 minutes from now, this is
            // 5,400,000, which getRoundedDuration turns into text. The value is computed only when
            // the row composes, so it does not count down by itself.
            val muteDuration = rosterEntry.muteExpireTime - System.currentTimeMillis()
            val fullString = TTUtilsForTimes.getRoundedDuration(context.resources, muteDuration)
            stringResource(id = R.string.muted_for_string, fullString)
        } else {
            stringResource(R.string.conversation_menu_item_mute)
        }
        val modifier = Modifier
            .toggleable (
                value = checked,
                onValueChange = mute)

        ListItem(
            headlineContent = { Text(text = txt, fontWeight = FontWeight.W500) },
            modifier = modifier,
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_round_notifications_off),
                    contentDescription = null
                )
            },
            trailingContent = { Switch(checked, onCheckedChange = mute) },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Shown only when RosterEntryOptionsUtils says the user may leave or delete this entry. The
     * same leaveGroup callback runs whatever the label says.
     */
    @Composable
    private fun LeaveGroupListItem(rosterEntry: RosterEntry, login: Login, leaveGroup: () -> Unit,) {
        if (!(RosterEntryOptionsUtils.canLeaveOrDelete(rosterEntry, login))) {
            return
        }

        // Non-role groups get a leave label, with forum wording for public groups and group
        // wording otherwise. Role conversations and direct conversations get the delete label with
        // the rounded Delete icon instead.
        val (label, icon) = if (rosterEntry is Group && !rosterEntry.isTypeRole) {
            val labelRes = if (GroupExtensions.isPublic(rosterEntry)) R.string.conversation_details_member_leave_forum_button_text else R.string.conversation_details_member_leave_group_button_text
            stringResource(labelRes) to painterResource(R.drawable.ic_round_leave)
        } else {
            stringResource(R.string.delete_conversation_text) to rememberVectorPainter(Icons.Rounded.Delete)
        }

        // The label uses the primary_700 colour to set this row apart from the other options.
        ListItem(
            headlineContent = { Text(text = label, fontWeight = FontWeight.W500) },
            modifier = Modifier.clickable(onClick = leaveGroup),
            leadingContent = {
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp)
                )
            },
            colors = ListItemDefaults.tcColors(
                headlineColor = colorResource(id = com.solmero.utils.ui.R.color.primary_700)
            )
        )
    }

    /**
     * Shown only for entries whose metaType is activated_team or intra_team and that yield a team
     * id.
     */
    @Composable
    private fun SaveTeamListItem(rosterEntry: RosterEntry, savedTeamsSet: Set<String>, saveTeam: (String, String, Boolean) -> Unit,) {
        val isTeam =
            rosterEntry.metaType == "activated_team" || rosterEntry.metaType == "intra_team"
        if (!isTeam) {
            return
        }
        val teamId = TeamUtils.getTeamId(rosterEntry)
        // Without a team id there is nothing to save, so the row is left out.
        teamId ?: return
        // Membership in the caller's saved set decides the icon. The label stays the same string
        // either way.
        val isSaved = savedTeamsSet.contains(teamId)
        val text =
            stringResource(id = R.string.save_team)
        ListItem(
            headlineContent = { Text(text = text, fontWeight = FontWeight.W500) },
            modifier = Modifier.clickable {
                // Passes the current saved state, so the callback can tell whether this tap should
                // save or unsave. For example, a team already in the set sends true.
                saveTeam(teamId, rosterEntry.orgId, isSaved)
            },
            leadingContent = {
                Icon(
                    painter = painterResource(
                        id = if (isSaved)
                            R.drawable.profile_saved_icon
                        else
                            R.drawable.profile_save_icon
                    ),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Shown only when the other participant is a Role. Saved state is looked up by the role's id
     * in savedRolesSet.
     */
    @Composable
    private fun SaveRoleListItem(otherRole: Participant?, savedRolesSet: Set<String>, saveRole: (Role, Boolean) -> Unit,) {
        if (otherRole !is Role) {
            return
        }
        val isSaved = savedRolesSet.contains(otherRole.id)
        val text = if (isSaved)
            stringResource(R.string.role_saved)
        else
            stringResource(R.string.save_role)
        ListItem(
            headlineContent = { Text(text = text, fontWeight = FontWeight.W500) },
            modifier = Modifier.clickable {
                // Like the team row, it reports the state before the tap and leaves the change to
                // the caller.
                saveRole(otherRole, isSaved)
            },
            leadingContent = {
                Icon(
                    painter = painterResource(
                        id = if (isSaved)
                            R.drawable.profile_saved_icon
                        else
                            R.drawable.profile_save_icon
                    ),
                    tint = Color.Unspecified,
                    contentDescription = null
                )
            },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Picks both the label and the callback. Direct and role conversations get a create-group
     * label naming the other side and call createGroupClick. Groups get an add-members label and
     * call addOrCreateGroup.
     */
    @Composable
    private fun AddPeopleListItem(
        rosterEntry: RosterEntry,
        otherRole: Participant?,
        login: Login,
        addOrCreateGroup: () -> Unit,
        createGroupClick: () -> Unit,
    ) {
        // Direct and role conversations offer creating a group; groups offer adding members
        val (label, onClick) = when {
            rosterEntry is User -> {
                // Falls back to the display name when the first name is empty, so the label never
                // names an empty string for a User entry.
                val name = rosterEntry.firstName.ifEmpty { rosterEntry.displayName }
                stringResource(R.string.create_group_option_conversation_details, name) to createGroupClick
            }

            rosterEntry.isTypeRole -> {
                // For role conversations the name comes from the participant when it is a User or
                // Role. Only otherwise does it come from the entry's role properties, resolved
                // against the login.
                val name = when (otherRole) {
                    is User -> otherRole.firstName.ifEmpty { otherRole.displayName }
                    is Role -> otherRole.displayName
                    else -> MyRoleGroupProperties.toMyProperties(
                        rosterEntry.roleRosterProps!!,
                        rosterEntry.orgId,
                        login
                    ).other.displayName
                }
                stringResource(R.string.create_group_option_conversation_details, name) to createGroupClick
            }

            rosterEntry is Group -> {
                // Groups where members cannot be added show no row at all. Returning here skips
                // the ListItem below.
                if (!(RosterEntryOptionsUtils.canAddMembers(rosterEntry)))
                    return
                stringResource(R.string.add_members) to addOrCreateGroup
            }

            else -> return
        }
        ListItem(
            headlineContent = { Text(text = label, fontWeight = FontWeight.W500) },
            modifier = Modifier.clickable(onClick = onClick),
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_round_person_add),
                    contentDescription = null
                )
            },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Shown only for direct conversations with a User, and only when the organization defines the
     * setting and has not locked it. The switch reflects the organization-level value, not a
     * per-conversation one.
     */
    @Composable
    private fun DeleteOnReadListItem(rosterEntry: RosterEntry, organization: Organization, dor: (Boolean) -> Unit) {
        if (rosterEntry !is User) {
            return
        }
        // A missing setting and a locked setting both hide the row, so users never see a switch
        // they cannot change.
        val dorOrgSetting = organization.settings[OrgSetting.DOR]
        if (dorOrgSetting == null || dorOrgSetting.isLocked) {
            return
        }
        // The setting's value is read as a Boolean and drives both the row toggle and the trailing
        // Switch.
        val checked = dorOrgSetting.value as Boolean
        val modifier = Modifier.toggleable(
            value = checked,
            onValueChange = dor)

        val label = stringResource(R.string.settings_organization_delete_on_read)

        return ListItem(
            headlineContent = { Text(text = label, fontWeight = FontWeight.W500) },
            modifier = modifier,
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_baseline_hand),
                    contentDescription = null
                )
            },
            trailingContent = { Switch(checked, dor) },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Shown only for direct conversations with a User, and only when the organization's setting
     * exists and is unlocked. The row is a plain tap target that calls ttl instead of a toggle.
     */
    @Composable
    private fun TtlListItem(rosterEntry: RosterEntry, organization: Organization, ttl: () -> Unit,) {
        if (rosterEntry !is User) {
            return
        }
        val ttlOrgSetting = organization.settings[OrgSetting.TTL]
        if (ttlOrgSetting == null || ttlOrgSetting.isLocked) {
            return
        }

        val context = LocalContext.current
        // The setting's value is read as an Int and formatted into a multi-unit duration. That
        // text fills the placeholder in the lifespan label.
        val ttlAsStringDescription = TTUtilsForTimes.getMultiUnitDuration(ttlOrgSetting.value as Int, context.resources)

        val label = stringResource(R.string.settings_organization_message_lifespan_formattable, ttlAsStringDescription)

        ListItem(
            headlineContent = { Text(text = label, fontWeight = FontWeight.W500) },
            modifier = Modifier.clickable(onClick = ttl),
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_message_lifespan),
                    contentDescription = null
                )
            },
            colors = ListItemDefaults.tcColors()
        )
    }

    /**
     * Shown only for intra_team entries that yield a team id. Tapping passes that id to
     * teamProfile. Activated teams, which can show the save row, do not get this one.
     */
    @Composable
    private fun TeamProfileListItem(rosterEntry: RosterEntry, teamProfile: (String) -> Unit) {
        val isIntraTeam = rosterEntry.metaType == "intra_team"
        if (!isIntraTeam) {
            return
        }
        val teamId = TeamUtils.getTeamId(rosterEntry)
        teamId ?: return

        ListItem(
            headlineContent = {
                Text(
                    text = stringResource(id = R.string.view_team_profile_menu_item),
                    fontWeight = FontWeight.W500
                )
            },
            modifier = Modifier.clickable {teamProfile(teamId)},
            leadingContent = {
                Icon(
                    imageVector = ImageVector.vectorResource(id = R.drawable.ic_round_account_box),
                    contentDescription = null
                )
            },
            colors = ListItemDefaults.tcColors()
        )
    }

}
