/*
 * Renders the rows of a people-and-group search page: each group or individual result becomes a
 * clickable SearchItem row, and a tap turns it into a SearchSelection passed back through a
 * callback. The public row composables hand the subtitle, the avatar and the selection mapping to
 * private helpers. LocalMemberRow adapts a conversation participant: a User is converted to the
 * individual-result model and a Role to the role model. Its callback is rewrapped so callers
 * receive the original participant. LocalMembers drives those rows from a SendingAreaSubViewModel,
 * which supplies selection state, the org id and the status manager for every row.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.utils.toNetworkSearchIndividual
import com.solmero.search.parity.utils.toNetworkSearchRole
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.CustomFieldsItem
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.user.UserStatusManager

/**
 * Stateless holder: every composable here takes all its data and callbacks as parameters and keeps
 * no state of its own beyond remembered per-row objects.
 */
object SearchPageComposables {

    // ── GroupItem ───────────────────────────────────────────────────────────

    @Composable
    fun GroupItem(
        group: NetworkSearchGroup,
        searchText: String? = null,
        onItemSelected: (SearchSelection) -> Unit,
        isSelected: Boolean,
        orgId: String,
    ) {
        // Remembered so the same instance is kept across recompositions of this row instead of a
        // new one being created each time.
        val interactionSource = remember { MutableInteractionSource() }
        SearchItemComposables.SearchItem(
            title = group.displayName,
            searchText = searchText,
            isSelected = isSelected,
            onClick = { selectGroupResult(onItemSelected, group, orgId) },
            subtitleContent = { groupItemSubtext(group) },
            avatar = { GroupAvatar(group, interactionSource) },
        )
    }

    /** Hands the chosen group to the launcher as a selection. */
    private fun selectGroupResult(
        onItemSelected: (SearchSelection) -> Unit,
        group: NetworkSearchGroup,
        orgId: String,
    ) {
        // Groups get no email, an empty role, the standard group type, isUser false and isInOrg
        // false. The orgId comes from the caller, not from the group, so it is the page's org
        // rather than anything the search response carries.
        onItemSelected(
            SearchSelection(
                displayName = group.displayName,
                guid = group.guid,
                email = null,
                role = "",
                avatarURL = group.avatarURL,
                orgId = orgId,
                conversationAllowed = group.conversationAllowed,
                groupType = TTUtils.GROUPTYPE_STANDARD,
                isUser = false,
                isGroup = true,
                isInOrg = false,
            ),
        )
    }

    /** Subtitle for each row: the system-group name, when the search response carries one. */
    @Composable
    private fun groupItemSubtext(group: NetworkSearchGroup) {
        val systemGroupName = group.systemGroupName
        // An empty name draws nothing, so the row then has no subtitle line at all rather than a
        // blank one.
        if (systemGroupName.isNotEmpty()) {
            Text(
                text = systemGroupName,
                style = MaterialTheme.typography.bodyMedium,
                color = AppColors.Gray9F,
            )
        }
    }

    /** Avatar for each row: the group's cached avatar when present, else the default group icon. */
    @Composable
    private fun GroupAvatar(group: NetworkSearchGroup, interactionSource: MutableInteractionSource) {
        val context = LocalContext.current
        // The guid is nullable here. A null guid skips the lookup entirely, and both that case and
        // a null bitmap fall through to the default image below.
        val cached = group.guid?.let {
            ImageHelper.getGroupAvatarBitmap(context, it, group.avatarURL, true)
        }
        if (cached != null) {
            CircularAvatar(bitmap = cached)
        } else {
            CircularAvatar(resource = R.drawable.default_user_image)
        }
    }

    // ── IndividualItem ──────────────────────────────────────────────────────

    @Composable
    fun IndividualItem(
        individual: NetworkSearchIndividual,
        searchText: String? = null,
        detailText: String? = null,
        onItemSelected: (SearchSelection) -> Unit,
        isSelected: Boolean,
        orgId: String,
        openProfile: (userGuid: String, userName: String, skypeId: String, orgId: String) -> Unit,
        showDivider: Boolean,
    ) {
        // The flag is read as a state flow tied to this composition's coroutine scope and
        // collected as Compose state. A flag change therefore recomposes the row, and the avatar's
        // click branch switches without the row being rebuilt by its caller.
        val autoForwardEnabled by with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS, rememberCoroutineScope())
        }.collectAsState()
        val interactionSource = remember { MutableInteractionSource() }
        // Title and department, skipping empty ones, joined as "Title, Department".
        val subtitleItems = ArrayList<String>()
        // With title "Nurse" and an empty department the subtitle is just "Nurse"; with both
        // empty, joinToString yields an empty subtitle string.
        if (individual.title.isNotEmpty()) {
            subtitleItems.add(individual.title)
        }
        if (individual.department.isNotEmpty()) {
            subtitleItems.add(individual.department)
        }
        val customFieldsFlow = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(BooleanFeature.ALLOW_CUSTOM_FIELDS_ON_SEARCH, rememberCoroutineScope())
        }
        val customFieldsEnabled by customFieldsFlow.collectAsState()
        // Custom fields are only shown when the flag is on and there is search text to match them against.
        val customFields: List<CustomFieldsItem> =
            if (customFieldsEnabled && !individual.customFields.isNullOrEmpty() && !searchText.isNullOrBlank()) {
                // The non-null assertion relies on the check just above, which rejects null or
                // empty custom fields. Example: flag on, search text "ab" and fields present lead
                // to getCustomFieldsData, while flag on with search text "  " gives an empty list
                // because blank text fails the test.
                SearchViewModelUtils.getCustomFieldsData(individual.customFields!!, searchText)
            } else {
                emptyList()
            }
        SearchItemComposables.SearchItem(
            title = individual.displayName,
            subtitle = subtitleItems.joinToString(),
            detailText = detailText,
            searchText = searchText,
            showDivider = showDivider,
            isSelected = isSelected,
            customFields = customFields,
            onClick = { onIndividualSelected(individual, orgId, onItemSelected) },
            avatar = {
                IndividualAvatar(individual, interactionSource, openProfile, orgId, autoForwardEnabled)
            },
        )
    }

    /** Builds the selection record for an [individual] and hands it to the launcher. */
    private fun onIndividualSelected(
        individual: NetworkSearchIndividual,
        orgId: String,
        onItemSelected: (SearchSelection) -> Unit,
    ) {
        // Unlike groups, individuals carry their own email, createdAt, group type and isInOrg, and
        // the role goes through toRoleGuid. isGroup is not passed here, so it keeps whatever
        // SearchSelection declares for it.
        onItemSelected(
            SearchSelection(
                displayName = individual.displayName,
                guid = individual.guid,
                email = individual.email,
                role = individual.role.toRoleGuid(),
                avatarURL = individual.avatarURL,
                orgId = orgId,
                conversationAllowed = individual.conversationAllowed,
                createdAt = individual.createdAt,
                groupType = individual.groupType,
                isUser = true,
                isInOrg = individual.isInOrg,
            ),
        )
    }

    /** Avatar for each row: a labeled role avatar that opens the user's profile. */
    @Composable
    private fun IndividualAvatar(
        individual: NetworkSearchIndividual,
        interactionSource: MutableInteractionSource,
        openProfile: (userGuid: String, userName: String, skypeId: String, orgId: String) -> Unit,
        orgId: String,
        autoForwardEnabled: Boolean,
    ) {
        // The role shown on the avatar label goes through the same toRoleGuid conversion used in
        // the selection record, so both stay consistent.
        AvatarWithLabel(
            imageUrl = individual.avatarURL,
            displayName = individual.displayName,
            defaultImage = DefaultImage.PERSON,
            role = individual.role.toRoleGuid(),
            onClick = {
                if (autoForwardEnabled) {
                    // With the flag on, the profile is opened by guid with an empty third
                    // argument; with it off, by the email in the skypeId slot with an empty guid.
                    // The display name and orgId are passed either way.
                    openProfile(individual.guid, individual.displayName, "", orgId)
                } else {
                    openProfile("", individual.displayName, individual.email, orgId)
                }
            },
        )
    }

    // ── LocalMemberRow ──────────────────────────────────────────────────────

    @Composable
    fun LocalMemberRow(
        participant: Participant,
        onItemSelected: (Participant) -> Unit,
        isSelected: Boolean,
        orgId: String,
        searchText: String? = null,
        detailText: String? = null,
        openProfile: (userGuid: String, userName: String, skypeId: String, orgId: String) -> Unit,
        userStatusManager: UserStatusManager,
        showDivider: Boolean = true,
    ) {
        // A participant that is neither a User nor a Role renders nothing and produces no row.
        when (participant) {
            is User -> {
                // IndividualItem builds a SearchSelection on tap, but this lambda ignores it and
                // reports the original participant instead.
                IndividualItem(
                    individual = participant.toNetworkSearchIndividual(),
                    searchText = searchText,
                    detailText = detailText,
                    onItemSelected = { onItemSelected(participant) },
                    isSelected = isSelected,
                    orgId = orgId,
                    openProfile = openProfile,
                    showDivider = showDivider,
                )
            }
            is Role -> {
                // Arguments are passed positionally in RoleItem's parameter order. Only role rows
                // receive the userStatusManager; the User branch never uses it.
                RoleItem(
                    participant.toNetworkSearchRole(),
                    searchText,
                    detailText,
                    { onItemSelected(participant) },
                    isSelected,
                    orgId,
                    openProfile,
                    userStatusManager,
                )
            }
            else -> Unit
        }
    }

    /** Lazy list of the conversation's local members, one row per participant. */
    @Composable
    fun LocalMembers(
        viewModel: SendingAreaSubViewModel,
        localMembers: List<SendingAreaSubViewModel.ParticipantWrapper>,
        onItemSelected: (Participant) -> Unit,
        openProfile: (userGuid: String, userName: String, skypeId: String, orgId: String) -> Unit,
    ) {
        LazyColumn(modifier = Modifier.fillMaxWidth()) {
            // Each row asks the view model whether its participant is selected and takes the view
            // model's orgId. searchText and detailText are left null, and showDivider keeps its
            // default of true, so every row draws a divider.
            items(localMembers) { wrapper ->
                LocalMemberRow(
                    participant = wrapper.participant,
                    onItemSelected = onItemSelected,
                    isSelected = viewModel.isSelected(wrapper.participant),
                    orgId = viewModel.orgId,
                    openProfile = openProfile,
                    userStatusManager = viewModel.userStatusManager,
                )
            }
        }
    }

}
