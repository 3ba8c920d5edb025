/*
 * Draws the search screens: mention search in a conversation's sending area, the patient search
 * page, and the row for one role group result. Each composable reads its data from view model
 * flows, paged results through collectAsLazyPagingItems and plain values through collectAsState,
 * so new emissions recompose the screen. It hands user actions back through the callbacks it is
 * given and never changes view model state itself. The object is stateless; any remembered state
 * lives in the composition of each call.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems

import com.solmero.R
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.viewmodel.PatientSearchViewModel
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.roles.RoleRosterProperties
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchRoleGroup
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

@Suppress("LongParameterList")
object SearchPageComposables {
    /**
     * Shows one of three views. Local members win whenever the search text is empty and the member
     * list is non-empty, whatever the paging state. Otherwise the no-results text appears only
     * when paging has finished with zero items. In every other case a LazyColumn is shown. For
     * example, with an empty query, no local members and a finished load of 0 items, the user sees
     * NoResultsFound.
     */
    @Composable
    fun MentionSearch(
        viewModel: SendingAreaSubViewModel,
        searchText: String,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        onLocalMemberSelected: (Participant) -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        Box(
            modifier = Modifier
                .fillMaxSize()
                .background(color = colorResource(com.solmero.utils.ui.R.color.cool_neutral_100)),
            contentAlignment = Alignment.TopStart
        ) {
            val items = viewModel.searchResultsFlow.collectAsLazyPagingItems()
            val chatParticipantsList = viewModel.localMembersFlow.collectAsState()

            // All three checks are needed: append must be idle and must have reached the end of
            // pagination before an item count of 0 counts as empty. During the first load the else
            // branch runs instead, and the list gets the load state to render.
            if (
                items.loadState.append is LoadState.NotLoading &&
                items.loadState.append.endOfPaginationReached &&
                items.itemCount < 1
            ) {
                // The same local-members test appears in both branches so that an empty query
                // shows the conversation's members whether or not the remote search returned
                // anything.
                if (searchText.isEmpty() && readParticipantList(chatParticipantsList).isNotEmpty()) {
                    LocalMembers(viewModel, readParticipantList(chatParticipantsList), onLocalMemberSelected, openProfile)
                } else {
                    NoResultsFound()
                }
            } else {
                if (searchText.isEmpty() && readParticipantList(chatParticipantsList).isNotEmpty()) {
                    LocalMembers(viewModel, readParticipantList(chatParticipantsList), onLocalMemberSelected, openProfile)
                } else {
                    LazyColumn(modifier = Modifier.fillMaxWidth()) {
                        // The load state, the paging items and the collected member state are
                        // passed on together, so the list content can render loading rows and
                        // member data next to the search hits.
                        addMentionSearchItems(items.loadState, items, viewModel, onItemSelected, searchText, openProfile, chatParticipantsList, this)
                    }
                }
            }
        }
    }

    @Composable
    fun NoResultsFound() {
        Text(
            modifier = Modifier
                .padding(13.dp)
                .fillMaxWidth(),
            text = stringResource(R.string.search_no_results_found_text),
            color = colorResource(R.color.inter_state_text_color),
            fontSize = 15.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center
        )
    }

    @Composable
    fun PatientSearch(
        viewModel: PatientSearchViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        onPatientContactClick: (NetworkSearchPatient) -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {

        val items = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading = viewModel.isLoading().collectAsState()
        val searchText = viewModel.searchTextFlow.collectAsState()
        // The flag flow is tied to a coroutine scope remembered by this composition. Collection
        // stops when the screen leaves the composition.
        val noResultsToggle = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                feature = BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                coroutineScope = rememberCoroutineScope()
            )
        }.collectAsState()

        // The safeDrawing insets produce padding values that are passed as the last argument to
        // the content. This keeps results clear of the toolbar and system bars.
        Scaffold(
            topBar = {
                PatientSearchToolbar(onBackPressed, viewModel, searchText)
            },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { it -> PatientSearchContent(viewModel, items, onItemSelected, searchText, onPatientContactClick, openProfile, noResultsToggle, isLoading, it) }
        )
    }

    /**
     * Builds a single search row for a role group. The title and tag come from properties resolved
     * for the current login and the group's org, and the avatar loads asynchronously into
     * remembered state.
     */
    @Composable
    fun RoleGroupItem(roleGroup: NetworkSearchRoleGroup, roleProps: RoleRosterProperties, onItemSelected: (SearchSelection) -> Unit, searchText: String?, login: Login, openProfile: (String, String, String, String) -> Unit) {
        val source = remember { MutableInteractionSource() }
        val roleGroupProperties = MyRoleGroupProperties.toMyProperties(roleProps, roleGroup.orgId, login)

        val name = roleGroupProperties.other.displayName
        val tag = roleGroupProperties.mine.tag
        // With no tag the row has no tag chip. Otherwise the chip pairs mine.displayName with the
        // tag's colour int wrapped in a Color.
        val tagInfo = tag?.let {
            Pair(roleGroupProperties.mine.displayName, Color(it.tagColorInt))
        }
        val context = LocalContext.current

        // Starts as an unknown-user avatar. The keys match the LaunchedEffect below, so a new
        // group id or login resets the placeholder and restarts the load, which writes the real
        // type into this state.
        val avatarType = remember(roleGroup.id, login) {
            mutableStateOf(AvatarType.unknownUser())
        }
        LaunchedEffect(roleGroup.id, login) {
            loadAvatarType(
                context = context,
                myProperties = roleGroupProperties,
                item = roleGroup,
                login = login,
                avatarType = avatarType
            )
        }

        val description = roleGroup.description

        // Keyed on the callback and the group so that SearchItem receives the same lambda across
        // recompositions until either of them changes.
        val onPrimarySelection = remember(onItemSelected, roleGroup) {
            { emitRoleGroupSelection(onItemSelected, roleGroup) }
        }

        SearchItemComposables.SearchItem(
            okText = name,
            suffix = description,
            tag = tagInfo,
            searchText = searchText,
            showChevron = false,
            onPrimarySelection = onPrimarySelection,
            icon = {
                RoleGroupAvatar(source, openProfile, roleGroupProperties, roleGroup, avatarType)
            }
        )
    }
}
