/*
 * Renders paged mention-search results and conversation members as Compose rows, picking one row
 * composable per result by the result's type string. MentionSearch collects a paging flow from the
 * sending-area view model for the current query, adds load-state rows before and after the
 * results, and checks each result against the conversation's participant list before passing it to
 * SearchRow. SearchRow casts the wrapper's content to the model class its type implies and chooses
 * the individual, team, group, custom or patient-context row. Most branches first call
 * trackSearchEvent and then the caller's selection callback. Avatar taps go up through a
 * four-argument callback carrying an id, the business, an entity string and an optional tab name.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.material3.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.R
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.user.UserStatusManager

/**
 * Holds only composable functions and one helper. It has no fields, so any state lives in what
 * Compose remembers at each call site.
 */
object SearchPageComposables {

    /**
     * Shows the paged mention results for the query, one row per loaded result, with load-state
     * rows above and below. A result whose id matches no participant Item in the conversation gets
     * the not-in-conversation message built for it.
     */
    @Composable
    fun MentionSearch(
        sendingAreaSubViewModel: SendingAreaSubViewModel,
        query: String,
        onWrapperSelected: (SearchEntityWrapper) -> Unit,
        onParticipantSelected: (Participant) -> Unit,
        onAvatarClicked: (String?, String?, String, String?) -> Unit,
    ) {
        // The initial empty list means that, until the participant flow emits, `none` on the empty
        // list returns true. Every result therefore counts as not in the conversation during that
        // time.
        val participantList by sendingAreaSubViewModel.getParticipantList().collectAsState(initial = emptyList())

        // Keyed on query, so recompositions with the same query reuse one flow and keep its paging
        // state. A new query builds a new flow, which collectAsLazyPagingItems then collects from
        // the start. Without remember, each recomposition would call mentionSearchFlow again and
        // restart paging.
        val mentionSearchFlow = remember(query) {
            sendingAreaSubViewModel.mentionSearchFlow(query)
        }.collectAsLazyPagingItems()

        // Read during composition, so a change in load state recomposes the list. Its prepend and
        // append parts drive the header and footer rows.
        val loadState = mentionSearchFlow.loadState

        // Fills the available space. The test tag lets UI tests find the results list.
        LazyColumn(modifier = Modifier.fillMaxSize(1.0f).testTag("mention_search_results")) {
            // Shows the prepend load state above the results, with retry wired to the paging items
            // so a failed load can be requested again.
            headerFooterContent(
                loadState.prepend,
                mentionSearchFlow::retry
            )

            // Count, keys and content types all come from the paging items, so Compose keeps item
            // state lined up with the data as pages arrive.
            items(
                count = mentionSearchFlow.itemCount,
                key = mentionSearchFlow.itemKey(),
                contentType = mentionSearchFlow.itemContentType()
            ) { index ->
                val wrapper = mentionSearchFlow[index]
                // Indexing the paging items also tells paging which position is being shown, which
                // can start loading further pages. A null entry is a position whose data is not
                // loaded yet, and nothing is drawn for it.
                if (wrapper != null) {
                    // A header result draws a section divider above its own row, not in place of
                    // it.
                    if (wrapper.isHeader()) {
                        // The `!!` requires every header's type to be a key of typeStringMap. An
                        // unmapped type throws NullPointerException during composition.
                        val headerTextResource = TextContentComposables.typeStringMap[wrapper.type]!!
                        TextContentComposables.SectionDivider(stringResource(headerTextResource))
                    }

                    // the result is flagged when it is not one of the conversation's participants
                    val notInConversation = participantList.none { participant ->
                        participant is SendingAreaSubViewModel.ParticipantWrapper.Item &&
                            participant.participant.id == wrapper.content.id
                    }

                    // Built as a string resource here, inside composition, because stringResource
                    // can only be called from a composable.
                    val errorMessage = if (notInConversation) {
                        stringResource(R.string.not_in_conversation)
                    } else {
                        null
                    }

                    // No search location, timestamp or result index is passed. Tracking calls made
                    // from these rows therefore receive null, 0 and null.
                    SearchRow(
                        wrapper = wrapper,
                        onWrapperSelected = onWrapperSelected,
                        divider = false,
                        business = sendingAreaSubViewModel.orgId,
                        queryString = query,
                        errorMessage = errorMessage,
                        onAvatarClicked = onAvatarClicked,
                        userStatusManager = sendingAreaSubViewModel.login.userStatusManager,
                    )
                }
            }

            // Shows the append load state after the last result, using the same retry action as
            // the header.
            headerFooterContent(
                loadState.append,
                mentionSearchFlow::retry
            )
        }
    }

    /**
     * Lists participants of the conversation as local member rows. A null list renders nothing,
     * and only Item wrappers produce a row. Every other wrapper kind is skipped. Each row
     * highlights against an empty query and takes its business from the view model's orgId, with
     * null turned into an empty string.
     */
    @Composable
    private fun LocalMembers(
        sendingAreaSubViewModel: SendingAreaSubViewModel,
        participantList: List<SendingAreaSubViewModel.ParticipantWrapper>?,
        onParticipantSelected: (Participant) -> Unit,
        onAvatarClicked: (String?, String?, String, String?) -> Unit,
    ) {
        // The whole list is composed only when the participant list is non-null.
        participantList?.let {
            LazyColumn(
                state = LazyListState(),
                contentPadding = PaddingValues(vertical = 4.dp),
                modifier = Modifier.testTag("mention_local_members")
            ) {
                items(it) { wrapper ->
                    if (wrapper is SendingAreaSubViewModel.ParticipantWrapper.Item) {
                        LocalMemberRow(
                            participant = wrapper.participant,
                            isCompose = true,
                            business = sendingAreaSubViewModel.orgId.orEmpty(),
                            avatarOrg = null,
                            queryString = "",
                            userStatusManager = sendingAreaSubViewModel.login.userStatusManager,
                            onParticipantSelected = onParticipantSelected,
                            onAvatarClicked = onAvatarClicked,
                        )
                    } else {
                        //don't do anything. we don't want the header or not in conversation
                    }
                }
            }
        }
    }

    /**
     * Chooses a row composable from wrapper.type and casts wrapper.content to the class that type
     * implies. A cast to the wrong class throws ClassCastException. The when has no else, so an
     * unmatched type renders nothing. Every branch except department calls trackSearchEvent with a
     * type label and the location, timestamp and index passed in, then calls the caller's
     * callback. The callback always receives the original wrapper, not the SearchSelection that
     * the child row produces.
     */
    @Composable
    private fun SearchRow(
        wrapper: SearchEntityWrapper,
        onWrapperSelected: (SearchEntityWrapper) -> Unit,
        divider: Boolean,
        business: String,
        queryString: String,
        errorMessage: String? = null,
        onParticipantSelected: (Participant) -> Unit = {},
        onAvatarClicked: (String?, String?, String, String?) -> Unit,
        userStatusManager: UserStatusManager? = null,
        isCompose: Boolean = false,
        searchLocation: SearchLocation? = null,
        searchTimestamp: Long = 0L,
        resultIndex: Int? = null,
        login: Login? = null,
    ) {
        // The branches are tested in order, so the first matching type string wins.
        when (wrapper.type) {
            "department" -> GroupItem(
                group = wrapper.content as NetworkSearchGroup,
                queryStr = queryString,
                divider = divider,
                context = business,
                onWrapperSelected = { _ ->
                    onWrapperSelected(wrapper)
                }
            )

            "role" -> GroupItem(
                group = wrapper.content as NetworkSearchGroup,
                queryStr = queryString,
                divider = divider,
                context = business,
                onWrapperSelected = { _ ->
                    trackSearchEvent(searchLocation, "role", searchTimestamp, resultIndex)
                    onWrapperSelected(wrapper)
                }
            )

            "team" -> TeamItem(
                team = wrapper.content as NetworkSearchTeam,
                queryStr = queryString,
                divider = divider,
                context = business,
                onTeamSelected = {
                    trackSearchEvent(searchLocation, "team", searchTimestamp, resultIndex)
                    onWrapperSelected(wrapper)
                },
                onAvatarClicked = onAvatarClicked
            )

            "individual" -> IndividualItem(
                individual = wrapper.content as NetworkSearchIndividual,
                queryStr = queryString,
                context = business,
                name = null,
                divider = divider,
                onIndividualSelected = {
                    trackSearchEvent(searchLocation, "individual", searchTimestamp, resultIndex)
                    onWrapperSelected(wrapper)
                },
                onAvatarClicked = onAvatarClicked,
                isCompose = isCompose,
            )

            "forum" -> {
                // A forum result has no query highlighting because no queryStr is passed.
                // CustomSearchItem's default of null is used.
                CustomSearchItem(
                    wrapper = wrapper,
                    context = business,
                    divider = divider,
                    onWrapperSelected = { _ ->
                        trackSearchEvent(searchLocation, "forum", searchTimestamp, resultIndex)
                        onWrapperSelected(wrapper)
                    }
                )
            }

            "support", "triage" -> {
                // Support and triage share a branch. The tracked label is the wrapper's own type,
                // so each is tracked under its own name.
                CustomSearchItem(
                    wrapper = wrapper,
                    context = business,
                    divider = divider,
                    onWrapperSelected = { _ ->
                        trackSearchEvent(searchLocation, wrapper.type, searchTimestamp, resultIndex)
                        onWrapperSelected(wrapper)
                    }
                )
            }

            "broadcast" -> {
                // Passes the business as context, which CustomSearchItem shows as supporting text
                // only for the broadcast type.
                CustomSearchItem(
                    wrapper = wrapper,
                    divider = divider,
                    onWrapperSelected = { _ ->
                        trackSearchEvent(searchLocation, "broadcast", searchTimestamp, resultIndex)
                        onWrapperSelected(wrapper)
                    },
                    context = business
                )
            }
            // Treats the content as a Participant and sends the selection to
            // onParticipantSelected, not onWrapperSelected. It is the only branch that passes
            // errorMessage on.
            Participant.TYPE_BROADCAST -> {
                CustomSearchItem(
                    wrapper = wrapper,
                    divider = divider,
                    onWrapperSelected = {
                        onParticipantSelected(wrapper.content as Participant)
                    },
                    context = business,
                    errorMessage = errorMessage,
                )
            }

            "patient_group" -> {
                // Gives null when the group has no patient context id. The row then shows null
                // name and date-of-birth text.
                val patientContextNullable = buildPatientContext(wrapper.content as NetworkSearchGroup)

                // Tracked under the label "patient context", while the matched type is
                // patient_group.
                PatientContextSearchItem(
                    patientContext = patientContextNullable,
                    divider = divider,
                    onWrapperSelected = {
                        trackSearchEvent(searchLocation, "patient context", searchTimestamp, resultIndex)
                        onWrapperSelected(wrapper)
                    }
                )
            }
        }
    }

    /**
     * Individual search items
     */
    @Composable
    private fun IndividualItem(
        individual: NetworkSearchIndividual,
        queryStr: String,
        context: String,
        onIndividualSelected: (SearchSelection) -> Unit,
        divider: Boolean = true,
        name: String?,
        onAvatarClicked: (String?, String?, String, String?) -> Unit,
        isCompose: Boolean,
    ) {
        // Remembered so that the avatar's press and ripple state survives recomposition. It is
        // separate from the row's own click handling.
        val interactionSource = remember { MutableInteractionSource() }
        // Starts as false and is only read, via hasSetAutoForward, to work out the avatar's status
        // overlay together with dnd and presence.
        val isAutoForwardEnabled by remember { mutableStateOf(false) }

        Column(modifier = Modifier.testTag("individual_item")) {
            // A tap on the row turns the individual into a SearchSelection using the business
            // passed as context. The avatar's own clickable handles taps on the avatar, so those
            // reach onAvatarClicked and not this handler.
            Row(modifier = Modifier.clickable { onIndividualSelected(individual.toSearchSelection(context)) }) {
                Column(modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 0.dp)) {
                    AvatarComposables.Avatar(
                        avatarType = with(AvatarType) { individual.toAvatarType(LocalContext.current) },
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false)
                        ) {
                            // Passes the individual's id, the business and the account entity
                            // string. No tab name is given, unlike the team avatar.
                            onAvatarClicked(individual.id, context, "solmero:entity:account", null)
                        },
                        overlayType = AvatarUtils.getStatusIndicator(
                            individual.dnd,
                            individual.hasSetAutoForward(isAutoForwardEnabled),
                            individual.presenceStatus
                        )
                    )
                }
                Column {
                    // Computed once here and used as the highlighted first line of the row.
                    val individualName = individual.getIndividualName()

                    //scenario: searching from within a business
                    //the subtitle of the result should only contain your role
                    val roles = if (context == name) {
                        // Runs only when the business equals the given name. SearchRow always
                        // passes null for name and a non-null String for context, so rows built
                        // there always take the no-argument form below.
                        individual.getDisplayRoles(context)
                    } else {
                        individual.getDisplayRoles()
                    }
                    
                    // The name and the roles are both highlighted against the same query string.
                    IndividualContentText(
                        nameText = {
                            HighlightText(
                                text = individualName,
                                queryStr = queryStr
                            )
                        },
                        rolesText = { HighlightText(text = roles, queryStr = queryStr) },
                    )
                }
            }
            // Draws a thin light-grey rule, inset 16dp from each side, under the row when divider
            // is true. Mention results pass false.
            if (divider) {
                Divider(
                    color = Color.LightGray,
                    thickness = 0.5f.dp,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }

    /**
     * These are team search items
     */
    @Composable
    private fun TeamItem(
        team: NetworkSearchTeam,
        queryStr: String,
        onTeamSelected: () -> Unit,
        divider: Boolean = true,
        context: String,
        onAvatarClicked: (String?, String?, String, String?) -> Unit,
    ) {
        // Remembered per team row so that the avatar ripple keeps its state across recompositions.
        val interactionSource = remember { MutableInteractionSource() }

        Column(modifier = Modifier.testTag("team_item")) {
            // The team callback takes no argument, so a tap only calls the lambda given by
            // SearchRow.
            Row(modifier = Modifier.clickable(onClick = onTeamSelected)) {
                Column(modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 0.dp)) {
                    AvatarComposables.Avatar(
                        avatarType = with(AvatarType) { team.toAvatarType(LocalContext.current) },
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = ripple(bounded = false)
                        ) {
                            // Unlike the individual avatar, this passes the team entity string and
                            // the tab name "teams".
                            onAvatarClicked(team.id, context, "solmero:entity:team", "teams")
                        }
                    )
                }
                Column {
                    // Shows only the team name, highlighted against the query. Team rows have no
                    // subtitle.
                    HighlightText(text = team.name, queryStr = queryStr)
                }
            }
            if (divider) {
                Divider(
                    color = Color.LightGray,
                    thickness = 0.5f.dp,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }

    /**
     * Search group results
     */
    @Composable
    fun GroupItem(
        group: NetworkSearchGroup,
        queryStr: String?,
        onWrapperSelected: (SearchSelection) -> Unit,
        divider: Boolean = true,
        context: String,
    ) {
        // Used by the avatar's clickable, which has no indication and an empty action. Taps on the
        // avatar are consumed with no visible feedback.
        val interactionSource = remember { MutableInteractionSource() }

        Column(modifier = Modifier.testTag("group_item")) {
            Row {
                Column(modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 0.dp)) {
                    // the group avatar consumes clicks without reacting to them
                    AvatarComposables.Avatar(
                        avatarType = with(AvatarType) { group.toAvatarType(LocalContext.current) },
                        modifier = Modifier.clickable(
                            interactionSource = interactionSource,
                            indication = null
                        ) {}
                    )
                }
                Column(modifier = Modifier.testTag("group_item_content")) {
                    // Patient groups take their display name from their team, not from the group
                    // itself.
                    val groupName = if (group.groupType == Constants.PATIENT_GROUP) {
                        // The `!!` requires a patient group to carry a team. A null team throws
                        // NullPointerException during composition.
                        group.team!!.name
                    } else {
                        group.name
                    }

                    // queryStr may be null here, because this function's parameter is nullable.
                    HighlightText(groupName, queryStr)

                }
            }
            if (divider) {
                Divider(
                    color = Color.LightGray,
                    thickness = 0.5f.dp,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }

    /**
     * Derives a display name from wrapper.type and shows it with an optional type-specific avatar,
     * supporting text and error message. Any type not listed in the name lookup falls to the last
     * branch, which needs NetworkSearchTeam content or the cast throws ClassCastException.
     */
    @Composable
    private fun CustomSearchItem(
        wrapper: SearchEntityWrapper,
        context: String,
        divider: Boolean,
        onWrapperSelected: (SearchSelection) -> Unit,
        queryStr: String? = null,
        errorMessage: String? = null,
        avatarOverlay: AvatarOverlay = AvatarOverlay.NULL
    ) {
        // Group-based types fall back to an empty string. A forum whose group name is null shows
        // "" and does not fail.
        val name = when (wrapper.type) {
            "individual" -> {
                (wrapper.content as NetworkSearchIndividual).getIndividualName()
            }
            Participant.TYPE_INDIVIDUAL -> {
                (wrapper.content as Participant).displayName
            }
            "patient_group" -> {
                (wrapper.content as NetworkSearchPatientGroup).getPatientGroupFirstLastName()
            }
            "patient_context" -> {
                (wrapper.content as NetworkSearchPatient).getPatientDetailsFirstLastName()
            }
            "triage", "support", "forum" -> {
                (wrapper.content as NetworkSearchGroup).name.orEmpty()
            }
            "department", "role" -> {
                (wrapper.content as NetworkSearchGroup).name.orEmpty()
            }
            else -> {
                (wrapper.content as NetworkSearchTeam).name
            }
        }

        // The row is drawn as the single item of its own LazyColumn.
        LazyColumn {
            item {
                Column(modifier = Modifier.testTag("custom_search_item")) {
                    Row {
                        // Only these four types get the custom avatar, with 4dp of start padding.
                        // All other types show text alone.
                        if (wrapper.type == "triage" || wrapper.type == "broadcast" ||
                            wrapper.type == "forum" || wrapper.type == "support"
                        ) {
                            Column(modifier = Modifier.padding(4.dp, 0.dp, 0.dp, 0.dp)) {
                                CustomAvatar(wrapper.type, avatarOverlay)
                            }
                        }
                        Column {
                            // The business appears as supporting text only for broadcast. Every
                            // other type gets an empty string, and errorMessage is shown only when
                            // a caller passes one.
                            HighlightText(
                                text = name,
                                queryStr = queryStr,
                                supportingText = context.takeIf { wrapper.type == "broadcast" }.orEmpty(),
                                errorMessage = errorMessage
                            )
                        }
                    }
                    // Uses the same light-grey, 16dp-inset rule as the other row types.
                    if (divider) {
                        Divider(
                            color = Color.LightGray,
                            thickness = 0.5f.dp,
                            modifier = Modifier.padding(horizontal = 16.dp)
                        )
                    }
                }
            }
        }

    }

    /**
     * Shows a patient context's name, with its date of birth as subtext. A null context sends null
     * for both.
     */
    @Composable
    private fun PatientContextSearchItem(
        patientContext: PatientContext?,
        divider: Boolean,
        onWrapperSelected: (SearchSelection) -> Unit,
    ) {
        Column(modifier = Modifier.testTag("patient_context_item")) {
            Row {
                // An empty padded column takes the avatar's place, so the text lines up with rows
                // that have avatars.
                Column(modifier = Modifier.padding(8.dp, 0.dp, 8.dp, 0.dp)) {
                }
                Column {
                    HighlightText(
                        text = patientContext?.getPatientContextName(),
                        subText = patientContext?.getPatientContextDob()
                    )

                }
            }
            if (divider) {
                Divider(
                    color = Color.LightGray,
                    thickness = 0.5f.dp,
                    modifier = Modifier.padding(horizontal = 16.dp)
                )
            }
        }
    }


    /**
     * Turns a search group's patient-context fields into a PatientContext, or null when the id is
     * missing. After that check, first name, last name, MRN and date of birth must all be
     * non-null, or their `!!` throws NullPointerException. Gender is copied as it stands and may
     * be null. verticalId is an empty string, and status, allowEhr, locationId and
     * additionalDetails are null.
     */
    private fun buildPatientContext(
        patientContext: NetworkSearchGroup
    ): PatientContext? {
        // This check is the only one that yields null. Every other missing required field throws
        // instead.
        if (patientContext.patientContextId == null) {
            return null
        }

        return PatientContext(
            id = patientContext.patientContextId!!,
            firstName = patientContext.patientContextFirstName!!,
            lastName = patientContext.patientContextLastName!!,
            mrn = patientContext.patientContextMrn!!,
            dob = patientContext.patientContextDob!!,
            verticalId = "",
            status = null,
            gender = patientContext.patientContextGender,
            allowEhr = null,
            locationId = null,
            additionalDetails = null
        )
    }
}
