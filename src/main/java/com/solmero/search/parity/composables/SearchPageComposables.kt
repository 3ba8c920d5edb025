package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.search.parity.viewmodel.AssignToRoleViewModel
import com.solmero.search.parity.viewmodel.PatientSearchViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.ui.composable.LoadingUIComposables
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ripple
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.paging.CombinedLoadStates
import androidx.paging.compose.LazyPagingItems
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.sdk_common.entity.MyRoleGroupProperties
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.SearchViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchBroadcast
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchRole
import com.solmero.ttandroid.search.parity.model.NetworkSearchRoleGroup
import com.solmero.ttandroid.user.UserStatusManager
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.runtime.State
import androidx.compose.ui.unit.dp
import com.solmero.composables.SendingAsPillComposables
import com.solmero.search_patient_context.search.composables.PatientContextSubtext
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.SearchSelection as ModelSearchSelection
import com.solmero.ttandroid.search.parity.model.Type
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Divider
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import com.solmero.R
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.entity.AvatarUtils
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.Search
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.rememberCoroutineScope
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.utils.toNetworkSearchIndividual
import com.solmero.search.parity.utils.toNetworkSearchRole
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.parity.model.CustomFieldsItem
import androidx.compose.foundation.background
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.text.font.FontWeight
import com.solmero.ttandroid.roles.RoleRosterProperties
import com.solmero.analytics.Analytics
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.verticalScroll
import androidx.compose.ui.tooling.preview.Preview
/*
 * Builds two paged search screens in Compose: a patient search and an assign-to-role search. Each
 * one reads the view model's search text and its paged entity stream, and shows a toolbar that
 * sends every text edit back through updateSearchText. Each then shows an empty-result message, a
 * typing prompt or a lazy list. The list places load-state rows from headerFooterContent above and
 * below the paged items, and those rows retry through the paging items. A section divider goes
 * before any item flagged as a header, and every row gets the caller's callbacks unchanged.
 */


internal object SearchPageComposables {

    @Composable
    fun PatientSearch(
        viewModel: PatientSearchViewModel,
        onBackClick: () -> Unit,
        onEntityClick: (SearchEntityWrapper) -> Unit,
        onPatientSelected: (NetworkSearchPatient) -> Unit,
        trailingContent: (LazyItemScope.(index: Int, item: SearchEntityWrapper, uiType: Int) -> Unit)?
    ) {
        // Starts as an empty string, so the first frame is treated as an empty query until the
        // flow emits.
        val searchText by viewModel.searchTextFlow.collectAsState("")
        val items = viewModel.entities.collectAsLazyPagingItems()
        // Both toggles start false, so the typing prompt and the loading overlay stay hidden until
        // their flows emit true.
        val typingState = viewModel.typingToggle.collectAsState(initial = false)
        val enabledState = viewModel.enabledToggle.collectAsState(initial = false)

        Scaffold(
            topBar = {
                SearchInputComposables.SearchToolbar(
                    searchText = searchText,
                    onBackClick = onBackClick,
                    onSearchTextChanged = { searchText, _ -> viewModel.updateSearchText(searchText) },
                    showFilters = true
                )
            }
        ) { padding ->
            val layoutDirection = LocalLayoutDirection.current
            // The Scaffold's top and side insets pad the whole column, including the filter bar.
            val contentPadding = PaddingValues(
                start = padding.calculateStartPadding(layoutDirection),
                top = padding.calculateTopPadding(),
                end = padding.calculateEndPadding(layoutDirection)
            )
            // The bottom inset is split out and given to the LazyColumn as content padding, so the
            // last rows can scroll clear of it.
            val bookendPadding = PaddingValues(
                bottom = padding.calculateBottomPadding()
            )
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(contentPadding),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {

                // Each filter toggle reports its type and checked flag to the view model, which
                // owns both the original type list and the current selection.
                SearchFilterComposables.SearchFilter(viewModel.originalTypes, viewModel.selectedFilters) { type, isChecked ->
                    viewModel.updateSearchFilters(type, isChecked)
                }

                val loadState = items.loadState

                when {
                    (loadState.append as? LoadState.NotLoading)?.endOfPaginationReached == true && items.itemCount < 1 -> {
                        // With zero results, an empty query in typing mode shows the prompt
                        // instead of "no results".
                        if (typingState.value && searchText.isEmpty()) BeginTypingToSearch(Modifier.fillMaxSize())
                        else NoResultsFound()
                    }

                    // This runs even when items exist, so clearing the text in typing mode always
                    // replaces the list with the prompt.
                    typingState.value && searchText.length <= 0 -> BeginTypingToSearch(Modifier.fillMaxSize())

                    else -> {
                        LazyColumn(Modifier.fillMaxWidth(), contentPadding = bookendPadding) {
                            // Load-state rows go above the items, and retry re-requests failed
                            // pages.
                            headerFooterContent(this, loadState.prepend) { items.retry() }
                            // Keys and content types come from the paging items. Reading
                            // items[index] also tells paging which rows are in view, and a null
                            // placeholder draws nothing.
                            items(items.itemCount, items.itemKey(), items.itemContentType()) { index ->
                                items[index]?.let { item ->
                                    if (item.isHeader) TextContentComposables.SectionDivider(
                                        stringResource(TextContentComposables.typeStringMap[item.type]!!)
                                    )
                                    // Each row receives the current search text, the view model's
                                    // orgId and the login's userStatusManager.
                                    SearchRow(
                                        item,
                                        onEntityClick,
                                        false,
                                        viewModel.orgId,
                                        searchText,
                                        onPatientSelected = { searchSelection -> onPatientSelected(searchSelection) },
                                        trailingContent = trailingContent,
                                        uiStatus = viewModel.login.userStatusManager
                                    )
                                }
                            }
                            // Load-state rows go below the items to show append progress or a
                            // retry for the next page.
                            headerFooterContent(this, loadState.append) { items.retry() }
                        }
                    }
                }
            }
            // The overlay is drawn after the column inside the same content slot, so it sits on
            // top of the list while the toggle is true.
            if (enabledState.value) LoadingUIComposables.LoadingUI()
        }
    }

    /**
     * This screen takes the same approach without filters, the typing prompt or the loading
     * overlay. The whole Scaffold padding goes to the LazyColumn, including the bottom.
     */
    @Composable
    fun AssignToRole(
        viewModel: AssignToRoleViewModel,
        onBackClick: () -> Unit,
        onEntityClick: (SearchEntityWrapper) -> Unit,
        trailingContent: (LazyItemScope.(index: Int, item: SearchEntityWrapper, uiType: Int) -> Unit)?
    ) {
        val searchText by viewModel.searchTextFlow.collectAsState("")
        val items = viewModel.entities.collectAsLazyPagingItems()

        Scaffold(
            topBar = {
                SearchInputComposables.SearchToolbar(
                    searchText = searchText,
                    onBackClick = onBackClick,
                    onSearchTextChanged = { searchText, _ -> viewModel.updateSearchText(searchText) }
                )
            }
        ) { contentPadding ->
            when {
                (items.loadState.append as? LoadState.NotLoading)?.endOfPaginationReached == true && items.itemCount < 1 -> {
                    NoResultsFound()
                }

                else -> {
                    val loadState = items.loadState
                    LazyColumn(
                        Modifier.fillMaxWidth(),
                        contentPadding = contentPadding
                    ) {
                        headerFooterContent(this, loadState.prepend) { items.retry() }
                        items(items.itemCount, items.itemKey(), items.itemContentType()) { index ->
                            items[index]?.let { item ->
                                if (item.isHeader) TextContentComposables.SectionDivider(
                                    stringResource(TextContentComposables.typeStringMap[item.type]!!)
                                )
                                // No onPatientSelected is passed here, so SearchRow uses its own
                                // default for that parameter.
                                SearchRow(
                                    item,
                                    onEntityClick,
                                    false,
                                    viewModel.orgId,
                                    searchText,
                                    trailingContent = trailingContent,
                                    uiStatus = viewModel.login.userStatusManager
                                )
                            }
                        }
                        // The append load state is rendered after the last item, as on the patient
                        // screen.
                        headerFooterContent(this, loadState.append) { items.retry() }
                    }
                }
            }
        }
    }
}

/*
 * Builds the Compose pieces for search pages: search toolbars that pass typed text to a view
 * model, a paged result list for auto-forward search, tappable avatars for roles, role groups and
 * broadcasts, and helpers that turn a chosen entity into a callback. Text goes from a toolbar's
 * notifyContentUpdate into the view model's updateSearchText, and the list then draws the
 * LazyPagingItems it is given. The auto-forward list wraps its rows in a header and a footer that
 * reflect the prepend and append load states and can call retry. The search-page toolbar also
 * writes to a SearchMetrics object: each text change stores the refinement count, and leaving the
 * page reads that count along with startTime to log an exit event.
 */


/**
 * Holds no state of its own; every composable and helper gets its models, callbacks and metrics as
 * parameters.
 */
object SearchPageComposables {

    // -----------------------------------------------------------------
    // Auto-Forward search private sub-composables
    // -----------------------------------------------------------------

    @Composable
    private fun AutoForwardToolbar(
        onBack: () -> Unit,
        model: AutoForwardSearchViewModel,
        searchText: String,
    ) {
        // The toolbar's second callback argument, a refinement count, is ignored here, so
        // auto-forward search records no refinements or exit metrics.
        SearchInputComposables.SearchToolbar(
            initialSearchValue = searchText,
            onBack = onBack,
            notifyContentUpdate = { text, _ ->
                updateAutoForwardSearchText(model, text)
            },
        )
    }

    private fun updateAutoForwardSearchText(
        model: AutoForwardSearchViewModel,
        text: String,
    ) {
        model.updateSearchText(text)
    }

    @Composable
    private fun AutoForwardList(
        items: LazyPagingItems<SearchEntityWrapper>,
        onSelect: (SearchSelection) -> Unit,
        model: AutoForwardSearchViewModel,
        searchText: String,
        onEntitySelected: (String, String, String, String) -> Unit,
        contentPadding: PaddingValues,
    ) {
        val loadState = items.loadState
        // Shows the empty message only when appending has stopped at the real end of the data with
        // zero items. Before the first page arrives, endOfPaginationReached is still false, so an
        // empty LazyColumn is drawn instead. That lets the footer show progress or an error rather
        // than a premature "no results".
        if (
            loadState.append is LoadState.NotLoading &&
            loadState.append.endOfPaginationReached &&
            items.itemCount < 1
        ) {
            NoResultsFound()
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = contentPadding,
            ) {
                buildAutoForwardList(
                    loadState = loadState,
                    items = items,
                    onSelect = onSelect,
                    model = model,
                    onEntitySelected = onEntitySelected,
                    searchText = searchText,
                )
            }
        }
    }

    private fun LazyListScope.buildAutoForwardList(
        loadState: CombinedLoadStates,
        items: LazyPagingItems<SearchEntityWrapper>,
        onSelect: (SearchSelection) -> Unit,
        model: AutoForwardSearchViewModel,
        onEntitySelected: (String, String, String, String) -> Unit,
        searchText: String,
    ) {
        // Order matters: the prepend state goes above the rows and the append state goes below
        // them. Both receive items::retry so a failed load can be retried from that slot.
        headerFooterContent(loadState.prepend, items::retry)

        // Keys and content types come from the paging items, so row state stays tied to the same
        // entity as pages load and the list shifts.
        items(
            count = items.itemCount,
            key = items.itemKey(),
            contentType = items.itemContentType(),
        ) { index ->
            AutoForwardItem(
                items = items,
                index = index,
                onSelect = onSelect,
                model = model,
                onEntitySelected = onEntitySelected,
                searchText = searchText,
            )
        }

        headerFooterContent(loadState.append, items::retry)
    }

    @Composable
    private fun LazyItemScope.AutoForwardItem(
        items: LazyPagingItems<SearchEntityWrapper>,
        index: Int,
        onSelect: (SearchSelection) -> Unit,
        model: AutoForwardSearchViewModel,
        onEntitySelected: (String, String, String, String) -> Unit,
        searchText: String,
    ) {
        // Indexing the paging items can trigger the next page load. A null entry, such as a
        // placeholder not yet loaded, draws nothing.
        items[index]?.let {
            if (it.isHeader) {
                // Every entity flagged as a header must have its type in typeStringMap; a missing
                // type makes the !! throw during composition.
                val stringRes = TextContentComposables.typeStringMap[it.type]!!
                TextContentComposables.SectionDivider(
                    title = stringResource(stringRes),
                )
            }
            // The row is drawn for header entities too, just below their divider. fromMentions is
            // fixed to false because this list serves auto-forward search.
            SearchRow(
                entity = it,
                onSelect = onSelect,
                fromMentions = false,
                orgId = model.orgId,
                searchText = searchText,
                onEntitySelected = onEntitySelected,
                userStatusManager = model.login.userStatusManager,
            )
        }
    }

    // -----------------------------------------------------------------
    // Search page toolbar
    // -----------------------------------------------------------------

    @Composable
    private fun SearchPageToolbar(
        metrics: SearchMetrics,
        onBack: () -> Unit,
        model: SearchViewModel,
        searchText: String,
    ) {
        // Back presses go through trackSearchExit, so the exit event is logged before navigation.
        // Each text change also stores the toolbar's current refinement count in metrics.
        SearchInputComposables.SearchToolbar(
            initialSearchValue = searchText,
            onBack = { trackSearchExit(metrics, onBack) },
            notifyContentUpdate = { text, refCount ->
                updateSearchTextWithRefinements(metrics, model, text, refCount)
            },
            fromMentions = model.fromMentions,
        )
    }

    // -----------------------------------------------------------------
    // UI State Helpers
    // -----------------------------------------------------------------

    @Composable
    private fun RoleGroupAvatar(
        interactionSource: MutableInteractionSource,
        onEntitySelected: (String, String, String, String) -> Unit,
        properties: MyRoleGroupProperties,
        item: NetworkSearchRoleGroup,
        avatarType: MutableState<AvatarType?>,
    ) {
        // Reading the state's value here subscribes this composable, so setting a new AvatarType
        // later redraws the avatar.
        val currentAvatarType = avatarType.value
        // With no indication, a tap gives no visual feedback. It reports the role group's other
        // participant, not the group itself, as an account entity of kind "role", scoped to the
        // item's own orgId.
        val leftPhotoModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            onEntitySelected(
                properties.other.participantId,
                item.orgId,
                "solmero:entity:account",
                "role",
            )
        }
        AvatarComposables.Avatar(currentAvatarType, leftPhotoModifier)
    }

    @Composable
    private fun RoleAvatar(
        item: NetworkSearchRole,
        interactionSource: MutableInteractionSource,
        onEntitySelected: (String, String, String, String) -> Unit,
        orgId: String,
        userStatusManager: UserStatusManager,
    ) {
        // Unlike the role-group avatar, this one shows an unbounded ripple. Its org comes from the
        // orgId parameter, not from the item.
        val avatarType = item.toAvatarType(LocalContext.current)
        val avatarModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = false),
        ) {
            emitRoleSelectionWithId(onEntitySelected, item, orgId)
        }
        // The status indicator comes from AvatarComposables.getIndicator, using the role and the
        // shared UserStatusManager.
        AvatarComposables.Avatar(
            avatarType,
            avatarModifier,
            indicator = AvatarComposables.getIndicator(item, userStatusManager),
        )
    }

    @Composable
    private fun BroadcastAvatar(
        item: NetworkSearchBroadcast,
        interactionSource: MutableInteractionSource,
    ) {
        val avatarType = item.toAvatarType(LocalContext.current)
        // Broadcast avatars take the click without acting on it.
        val avatarModifier = Modifier.clickable(
            interactionSource = interactionSource,
            indication = null,
        ) {
            noOpAction()
        }
        AvatarComposables.Avatar(avatarType, avatarModifier)
    }

    // -----------------------------------------------------------------
    // Item Selection Helpers
    // -----------------------------------------------------------------

    private fun emitRoleGroupSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchRoleGroup) {
        // The role group carries its own orgId, so no org parameter is needed, unlike the role,
        // broadcast and forum helpers below.
        onSelect(item.toSearchSelection(item.orgId))
    }

    private fun emitRoleSelectionWithId(
        onEntitySelected: (String, String, String, String) -> Unit,
        item: NetworkSearchRole,
        orgId: String,
    ) {
        // Arguments are passed in a fixed order: entity id, org id, entity type string, then the
        // kind "role". RoleAvatar's tap sends exactly this.
        onEntitySelected(
            item.id,
            orgId,
            "solmero:entity:account",
            "role",
        )
    }

    private fun emitRoleSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchRole, orgId: String) {
        // Converts the role to a SearchSelection scoped to the given org and hands it to onSelect.
        onSelect(item.toSearchSelection(orgId))
    }

    private fun emitOtherParticipantSelection(
        onEntitySelected: (String, String, String, String) -> Unit,
        properties: MyRoleGroupProperties,
        item: NetworkSearchRoleGroup,
    ) {
        // Sends the same four values as the RoleGroupAvatar tap handler: the other participant's
        // id, the item's org, the account entity type and "role".
        onEntitySelected(
            properties.other.participantId,
            item.orgId,
            "solmero:entity:account",
            "role",
        )
    }

    private fun emitBroadcastSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchBroadcast, orgId: String) {
        // Broadcasts become selections through toSearchSelection, scoped to the org passed in.
        onSelect(item.toSearchSelection(orgId))
    }

    private fun emitForumSelection(onSelect: (SearchSelection) -> Unit, item: NetworkSearchForum, orgId: String) {
        // Forums follow the same pattern as broadcasts, using the caller's orgId.
        onSelect(item.toSearchSelection(orgId))
    }

    // -----------------------------------------------------------------
    // Misc Helpers
    // -----------------------------------------------------------------

    private fun noOpAction() {
    }

    /**
     * Integer division truncates the duration. For example, with startTime 10_000 ms and a current
     * time of 25_900 ms, the result is 15_900 / 1000 = 15 seconds.
     */
    private fun trackSearchExit(metrics: SearchMetrics, onBack: () -> Unit) {
        // Time spent in search, in seconds
        val durationSeconds = (System.currentTimeMillis() - metrics.startTime) / 1000
        // Logs to the DIRECTORY location with the last stored refinement count, then calls onBack.
        // Any code that runs after onBack never sees an unlogged exit.
        trackSearchEvent(SearchLocation.DIRECTORY, "exit", durationSeconds, metrics.refinementsCount)
        onBack()
    }

    private fun updateSearchTextWithRefinements(
        metrics: SearchMetrics,
        model: SearchViewModel,
        text: String,
        refCount: Int,
    ) {
        // The count is replaced, not added to. Updates reporting 1 and then 3 leave
        // refinementsCount at 3, which is what trackSearchExit reports.
        metrics.refinementsCount = refCount
        model.updateSearchText(text)
    }
}

/*
 * Renders the search page: a filter bar above one of three bodies, which are a begin-typing
 * prompt, a no-results message, or a paged list of results. searchPageContent chooses the body
 * from the paging load state, the item count, the chat-page flag and the current search text.
 * buildSearchList then places the paged rows between prepend and append header/footer content that
 * retries loading when tapped. searchItemRow draws each wrapper as a SearchRow, with a section
 * divider before it when the wrapper is a header. Filter toggles go straight to the view model.
 */


object SearchPageComposables {

    /**
     * Shows the sending-as pill for the current participant, if there is one.
     */
    @Composable
    private fun showSendingAsPill(sendingAsParticipant: State<Participant?>, onClick: () -> Unit) {
        // Fills the width and adds navigation-bar and IME padding, so the centered pill sits above
        // the system bar and the on-screen keyboard.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .navigationBarsPadding()
                .imePadding(),
            contentAlignment = Alignment.Center
        ) {
            // Reading value here makes the pill recompose when the participant changes; when it is
            // null the Box stays empty and nothing is drawn.
            sendingAsParticipant.value?.let {
                SendingAsPillComposables.SendingAsPill(
                    state = it,
                    onClick = onClick
                )
            }
        }
    }

    @Composable
    private fun forumAvatar(
        forum: NetworkSearchForum,
        interactionSource: MutableInteractionSource
    ) {
        val context = LocalContext.current
        // The caller's interactionSource receives this avatar's press interactions, and indication
        // = null means no ripple is drawn on tap.
        AvatarComposables.Avatar(
            forum.toAvatarType(context),
            modifier = Modifier.clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { },
            )
        )
    }

    @Composable
    private fun searchPageContent(
        viewModel: SearchViewModel,
        lazyItems: LazyPagingItems<SearchEntityWrapper>,
        newGroupClick: (SearchEntityWrapper) -> Unit,
        searchText: State<String>,
        updateSkeletalList: (Boolean, Int, String, Type) -> Unit,
        searchMetrics: SearchMetrics,
        chatPageEnabled: State<Boolean>,
        paddingValues: PaddingValues
    ) {
        // The incoming padding is split into two parts. Start, top and end go to the Column, and
        // bottom becomes the list's contentPadding, so rows scroll beneath the bottom inset while
        // the last row can still scroll clear of it. For example, a 56dp bottom inset gives the
        // Column no bottom padding and the list 56dp of padding after its last item.
        val combinedMod = PaddingValues(
            start = paddingValues.calculateStartPadding(LocalLayoutDirection.current),
            top = paddingValues.calculateTopPadding(),
            end = paddingValues.calculateEndPadding(LocalLayoutDirection.current)
        )
        val contentPadding = PaddingValues(bottom = paddingValues.calculateBottomPadding())

        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(combinedMod),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Each filter toggle reports the type and its new selected flag, which
                // updateSearchFilter passes to viewModel.updateSearchFilters.
                SearchFilterComposables.SearchFilter(viewModel.originalTypes, viewModel.selectedFilters) { type, selected ->
                    updateSearchFilter(type, selected, viewModel)
                }
                val state = lazyItems.loadState
                // The empty-state branch is used only when appending has finished, no further
                // pages exist and there are zero items. While more pages may still arrive, the
                // list branch is used even with zero items.
                if (state.append is LoadState.NotLoading && state.append.endOfPaginationReached
                    && lazyItems.itemCount < 1
                ) {
                    // With the chat page enabled and no search text, the begin-typing prompt
                    // replaces the no-results message.
                    if (readEnabledState(chatPageEnabled) && readSearchTextFromState(searchText).isEmpty()) {
                        BeginTypingToSearch(Modifier.fillMaxSize())
                    } else {
                        NoResultsFound()
                    }
                } else {
                    // The same check is repeated here, so an empty query on the chat page also
                    // shows the prompt instead of any loaded results.
                    if (readEnabledState(chatPageEnabled) && readSearchTextFromState(searchText)
                            .isEmpty()
                    ) {
                        BeginTypingToSearch(Modifier.fillMaxSize())
                    } else {
                        LazyColumn(
                            modifier = Modifier
                                .fillMaxWidth()
                            ,
                            contentPadding = contentPadding
                        ) {
                            // The list receives the combined load state, so it can show prepend
                            // and append status around the rows.
                            buildSearchList(
                                state,
                                lazyItems,
                                newGroupClick,
                                viewModel,
                                updateSkeletalList,
                                searchMetrics,
                                searchText
                            )
                        }
                    }
                }
            }
        }
    }

    private fun updateSearchFilter(type: Type, selected: Boolean, viewModel: SearchViewModel) {
        viewModel.updateSearchFilters(type, selected)
    }

    /**
     * Converts the group into a SearchSelection carrying the given text and hands it to the
     * callback.
     */
    private fun selectGroup(function: (SearchSelection) -> Unit, group: NetworkSearchGroup, text: String) {
        function(group.toSearchSelection(text))
    }

    private fun LazyListScope.buildSearchList(
        loadState: CombinedLoadStates,
        lazyItems: LazyPagingItems<SearchEntityWrapper>,
        newGroupClick: (SearchEntityWrapper) -> Unit,
        viewModel: SearchViewModel,
        updateSkeletalList: (Boolean, Int, String, Type) -> Unit,
        searchMetrics: SearchMetrics,
        searchText: State<String>,
    ) {
        // The prepend load state drives the content above the rows. Its retry action calls
        // lazyItems.retry(), which re-attempts failed page loads.
        headerFooterContent(loadState.prepend) {
            lazyItems.retry()
        }
        // Row keys and content types come from the paging items, which helps the lazy list keep
        // each row's identity and reuse compositions as pages load.
        items(
            count = lazyItems.itemCount,
            key = lazyItems.itemKey(),
            contentType = lazyItems.itemContentType(),
            itemContent = { index ->
                searchItemRow(
                    lazyItems,
                    newGroupClick,
                    viewModel,
                    updateSkeletalList,
                    searchMetrics,
                    searchText,
                    index
                )
            }
        )
        // The append load state drives the content below the rows, with the same retry action as
        // the header.
        headerFooterContent(loadState.append) {
            lazyItems.retry()
        }
    }

    @Composable
    private fun ColumnScope.groupItemSubtext(searchItem: NetworkSearchGroup) {
        // The spacer and subtext are added only when buildPatientContext returns a non-null
        // context; otherwise the column gets nothing.
        buildPatientContext(searchItem)?.let { patientContext ->
            Spacer(modifier = Modifier.height(5.dp))
            PatientContextSubtext(patientContext)
        }
    }

    @Composable
    private fun searchItemRow(
        lazyItems: LazyPagingItems<SearchEntityWrapper>,
        newGroupClick: (SearchEntityWrapper) -> Unit,
        viewModel: SearchViewModel,
        updateSkeletalList: (Boolean, Int, String, Type) -> Unit,
        searchMetrics: SearchMetrics,
        searchText: State<String>,
        index: Int
    ) {
        // Indexing LazyPagingItems also tells paging which position is being shown, so scrolling
        // near the end can trigger the next load. A null item draws no row.
        lazyItems[index]?.let { wrapper ->
            if (wrapper.isHeader) {
                // Every header wrapper's type must be a key in typeStringMap, because the !!
                // throws when a key is missing.
                TextContentComposables.SectionDivider(stringResource(TextContentComposables.typeStringMap[wrapper.type]!!))
            }

            // delay is the whole seconds since searchMetrics.startTime, computed when the row
            // composes. Long division truncates it, so 4500 ms gives 4.
            SearchRow(
                wrapper = wrapper,
                selectWrapper = { selectWrapper(newGroupClick, it) },
                isMaxChanelReached = false,
                orgId = viewModel.orgId,
                searchText = readSearchTextFromState(searchText),
                updateSkeletalList = updateSkeletalList,
                user = viewModel.login.userStatusManager,
                searchLocation = SearchLocation.DIRECTORY,
                delay = (System.currentTimeMillis() - searchMetrics.startTime) / 1000,
                refinementsCount = searchMetrics.refinementsCount,
            )
        }
    }
}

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

                    // No search location, timestamp or result index is passed, so these rows
                    // make no tracking calls.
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
                state = rememberLazyListState(),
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
     * type label and the location, timestamp and index passed in, when a location is given, then
     * calls the caller's callback. The callback always receives the original wrapper, not the SearchSelection that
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
                    searchLocation?.let { trackSearchEvent(it, "role", searchTimestamp, resultIndex) }
                    onWrapperSelected(wrapper)
                }
            )

            "team" -> TeamItem(
                team = wrapper.content as NetworkSearchTeam,
                queryStr = queryString,
                divider = divider,
                context = business,
                onTeamSelected = {
                    searchLocation?.let { trackSearchEvent(it, "team", searchTimestamp, resultIndex) }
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
                    searchLocation?.let { trackSearchEvent(it, "individual", searchTimestamp, resultIndex) }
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
                        searchLocation?.let { trackSearchEvent(it, "forum", searchTimestamp, resultIndex) }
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
                        searchLocation?.let { trackSearchEvent(it, wrapper.type, searchTimestamp, resultIndex) }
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
                        searchLocation?.let { trackSearchEvent(it, "broadcast", searchTimestamp, resultIndex) }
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
                        searchLocation?.let { trackSearchEvent(it, "patient context", searchTimestamp, resultIndex) }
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
            "broadcast" -> {
                (wrapper.content as NetworkSearchBroadcast).displayName
            }
            else -> {
                (wrapper.content as NetworkSearchTeam).name
            }
        }

        // The row is drawn inside its own Column.
        Column {
            Column {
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

/*
 * Builds the Compose screens for assign-to-role search and auto-forward search, plus shared
 * pieces: an empty-search prompt and result rows for broadcast lists and forums. Each screen
 * collects its view model's paged results, loading flag and search text, and passes the search
 * text State to both its toolbar and its content. The loading overlay is emitted after the
 * Scaffold. Each row turns an entity into a SearchItem with a remembered click lambda that reports
 * a SearchSelection through the emit helpers.
 */



object SearchPageComposables {

    @Composable
    fun AssignToRole(
        viewModel: AssignToRoleViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        // The paging flow is collected into LazyPagingItems, so the list content reads pages
        // lazily as it scrolls.
        val items = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        // The State object is kept rather than delegated with by, so the toolbar and content read
        // the value themselves and only those readers recompose when the text changes.
        val searchText = viewModel.searchTextFlow.collectAsState()
        Scaffold(
            topBar = { AssignToRoleToolbar(onBackPressed, viewModel, searchText) },
            contentWindowInsets = WindowInsets.safeDrawing
        ) {
            // it is the Scaffold's inner PaddingValues, which include the safeDrawing insets; the
            // content must apply them to stay clear of the toolbar and system bars.
            AssignToRoleContent(items, onItemSelected, viewModel, searchText, openProfile, it)
        }

        // The overlay is composed after the Scaffold, and only while isLoading is true, so it
        // disappears as soon as the flag turns false.
        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    @Composable
    fun AutoForward(
        viewModel: AutoForwardSearchViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        // Same wiring as AssignToRole, but with the auto-forward toolbar and list and its own view
        // model's flows.
        val items = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val searchText = viewModel.searchTextFlow.collectAsState()
        Scaffold(
            topBar = { AutoForwardToolbar(onBackPressed, viewModel, searchText) },
            contentWindowInsets = WindowInsets.safeDrawing
        ) {
            AutoForwardList(items, onItemSelected, viewModel, searchText, openProfile, it)
        }

        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    @Composable
    fun BeginTypingToSearch(
        modifier: Modifier = Modifier
    ) {
        // The caller's modifier decides the column's size, and the icon and text are centered
        // inside it on both axes.
        Column(
            modifier = modifier,
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Center
        ) {
            Icon(
                imageVector = Icons.Rounded.Search,
                contentDescription = null,
                modifier = Modifier
                    .padding(bottom = 14.dp)
                    .size(30.dp),
                tint = colorResource(id = com.solmero.utils.ui.R.color.neutral_700)
            )
            Text(
                text = stringResource(id = R.string.begin_typing_to_search_text),
                modifier = Modifier
                    .padding(horizontal = 75.dp),
                color = colorResource(id = com.solmero.utils.ui.R.color.neutral_800),
                fontSize = 20.sp,
                textAlign = TextAlign.Center
            )
        }
    }

    @Composable
    fun BroadcastItem(
        broadcast: NetworkSearchBroadcast,
        subtext: String? = null,
        orgId: String,
        onItemSelected: (SearchSelection) -> Unit
    ) {
        // The interaction source is remembered so the avatar keeps the same instance across
        // recompositions.
        val interactionSource = remember { MutableInteractionSource() }
        val resources = LocalContext.current.resources

        // Show the member count when known, otherwise a generic distribution-list subtext
        val memberCountText = if (broadcast.memberCount > 0) {
            resources.getQuantityString(
                R.plurals.plural_members,
                broadcast.memberCount,
                broadcast.memberCount
            )
        } else {
            resources.getString(R.string.group_distribution_subtext)
        }

        // Keyed on all three inputs, so a new click lambda is made only when one of them changes
        // and SearchItem otherwise receives the same reference.
        val onBroadcastClicked = remember(broadcast, orgId, onItemSelected) {
            {
                onItemSelected.emitBroadcastSelection(
                    broadcast = broadcast,
                    orgId = orgId
                )
            }
        }

        // For broadcasts, the member text goes in the nickname slot, while ForumItem uses caption.
        SearchItemComposables.SearchItem(
            name = broadcast.displayName,
            nickname = memberCountText,
            subText = subtext,
            isVerifiedUser = false,
            onGroupClick = onBroadcastClicked,
            avatar = { BroadcastAvatarItem(broadcast, interactionSource) }
        )
    }

    @Composable
    fun ForumItem(
        forum: NetworkSearchForum,
        subtext: String? = null,
        orgId: String,
        onItemSelected: (SearchSelection) -> Unit
    ) {
        val interactionSource = remember { MutableInteractionSource() }
        val resources = LocalContext.current.resources
        // Unlike broadcasts, the count is always shown, even when it is 0: the forum label, a
        // spaced hyphen, and then the plural member string.
        val memberCountText =
            resources.getString(R.string.forum) + "  -  " +
                resources.getQuantityString(
                    R.plurals.plural_members,
                    forum.memberCount,
                    forum.memberCount
                )
        // As in BroadcastItem, the click lambda is rebuilt only when the forum, org or callback
        // changes.
        val onForumClicked = remember(forum, orgId, onItemSelected) {
            {
                onItemSelected.emitForumSelection(
                    forum = forum,
                    orgId = orgId
                )
            }
        }

        SearchItemComposables.SearchItem(
            name = forum.displayName,
            caption = memberCountText,
            subText = subtext,
            isVerifiedUser = false,
            onGroupClick = onForumClicked,
            avatar = { forumAvatar(forum, interactionSource) }
        )
    }
}

/*
 * Renders the rows of a people-and-group search page: each group or individual result becomes a
 * clickable SearchItem row, and a tap turns it into a SearchSelection passed back through a
 * callback. The public row composables hand the subtitle, the avatar and the selection mapping to
 * private helpers. LocalMemberRow adapts a conversation participant: a User is converted to the
 * individual-result model and a Role to the role model. Its callback is rewrapped so callers
 * receive the original participant. LocalMembers drives those rows from a SendingAreaSubViewModel,
 * which supplies selection state, the org id and the status manager for every row.
 */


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

/*
 * Draws the search screens: mention search in a conversation's sending area, the patient search
 * page, and the row for one role group result. Each composable reads its data from view model
 * flows, paged results through collectAsLazyPagingItems and plain values through collectAsState,
 * so new emissions recompose the screen. It hands user actions back through the callbacks it is
 * given and never changes view model state itself. The object is stateless; any remembered state
 * lives in the composition of each call.
 */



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

/*
 * Builds the Compose UI for a paged search screen and the row shown for a role result. SearchPage
 * collects five values from the view model and feature flags as Compose state: the paged results,
 * the loading flag, the sending-as participant, the query text and one flag. It hands them to a
 * Scaffold, where the toolbar gets the query, the bottom bar gets the participant, and the body
 * gets the results, flag and padding. One SearchMetrics value is passed to both toolbar and body.
 * RoleItem turns a NetworkSearchRole into a SearchItem row with on-duty side text, a tag name and
 * an avatar.
 */


object SearchPageComposables {
    /* -- Role composables ---------------------------------------------------- */

    @Composable
    fun RoleItem(
        role: NetworkSearchRole,
        subtitle: String? = null,
        label: String? = null,
        onItemSelected: (SearchSelection) -> Unit,
        isSelected: Boolean,
        orgId: String,
        openProfile: (String, String, String, String) -> Unit,
        userStatusManager: UserStatusManager
    ) {
        val context = LocalContext.current
        val tagOnDuty = role.tagOwnerMetadata
        // A blank tag name becomes null, so the row treats it the same as a missing one.
        val tagName = tagOnDuty?.tagName?.takeIf { it.isNotEmpty() }
        // True only when metadata exists and has at least one owner. Null metadata or a null
        // owners list both give false, so the row falls back to the no-one-on-duty text.
        val hasOwners = tagOnDuty?.owners?.isNotEmpty() == true
        val displayName = if (hasOwners) {
            // The resource is a format template. With a first owner named "A", the side text is
            // the template filled with "A" plus a trailing space.
            var onDutyText = context.resources.getString(com.solmero.sdk_common.R.string.on_duty_user)
            // Only the first on-duty owner is named.
            onDutyText = String.format(onDutyText, role.tagOwnerMetadata!!.owners.first().name) + " "
            onDutyText
        } else {
            context.resources.getString(com.solmero.sdk_common.R.string.no_one_is_on_duty)
        }
        // Red is chosen only when metadata exists with an empty owners list. Null metadata or null
        // owners keep the gray color, even though the text then reads no one is on duty.
        val sideTextColor = if (tagOnDuty?.owners?.isEmpty() == true) com.solmero.utils.ui.R.color.markup_red else R.color.search_faded_gray

        // Remembered so the same interaction source survives recomposition of this row and is
        // shared with the avatar.
        val avatarInteractionSource = remember { MutableInteractionSource() }

        SearchItemComposables.SearchItem(
            title = role.displayName,
            tagName = tagName,
            sideText = displayName,
            sideTextColor = colorResource(sideTextColor),
            subtitle = subtitle,
            label = label,
            isSelected = isSelected,
            onAddClick = remember(onItemSelected, role, orgId) {
                { emitRoleSelection(onItemSelected, role, orgId) }
            },
            avatar = {
                RoleAvatarItem(
                    role = role,
                    avatarInteractionSource = avatarInteractionSource,
                    openProfile = openProfile,
                    orgId = orgId,
                    userStatusManager = userStatusManager
                )
            }
        )
    }

    /* -- Page composables ----------------------------------------------------- */

    @Composable
    fun SearchPage(
        model: SearchViewModel,
        onBackPressed: () -> Unit,
        onItemSelected: (SearchEntityWrapper) -> Unit,
        onSendingAsPillClick: () -> Unit,
        openProfile: (String, String, String, String) -> Unit
    ) {
        // The lazily collected paging items are passed to searchPageContent, which renders the
        // result list.
        val items = model.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading = model.isLoading.collectAsState()
        val participant = model.sendingAsSubViewModel.participant.collectAsState()
        val queryText = model.searchTextFlow.collectAsState()
        // The flag becomes a StateFlow tied to this composition's coroutine scope, so flag changes
        // recompose the page while it is shown.
        val featureState = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }.collectAsState()
        // METRIC - search start
        val metrics = remember { SearchMetrics(System.currentTimeMillis(), null) }
        // The metrics value carries the time read when SearchPage first composes. The same
        // instance reaches both the toolbar and the content.
        Scaffold(
            topBar = {
                SearchPageToolbar(
                    metrics = metrics,
                    onBackPressed = onBackPressed,
                    model = model,
                    queryText = queryText
                )
            },
            bottomBar = {
                showSendingAsPill(
                    participant,
                    onSendingAsPillClick
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            searchPageContent(
                model,
                items,
                onItemSelected,
                queryText,
                openProfile,
                metrics,
                featureState,
                innerPadding
            )
        }

        // Composed after the Scaffold, so the loading UI draws on top of the page whenever
        // readToggleState reports the loading state as true.
        if (readToggleState(isLoading)) {
            LoadingUIComposables.LoadingUI()
        }
    }

}

/*
 * Builds a team row for search results and sends search analytics. TeamItem derives the
 * description and a member-count subtitle, then hands them to the shared SearchItem row with a
 * TeamAvatar. trackSearchEvent buckets large values before sending them.
 */


object SearchPageComposables {

    @Composable
    fun TeamItem(
        team: NetworkSearchTeam,
        subtitle: String? = null,
        onItemSelected: () -> Unit,
        selected: Boolean,
        orgId: String,
        openProfile: (teamId: String?, networkTeamId: String?, networkOrgId: String?, orgName: String?) -> Unit
    ) {
        // The first tag's name, if any, is shown as the row's description
        val description = team.tags?.firstOrNull()?.tagName
        val context = LocalContext.current
        // memberCount is passed twice: once to pick the plural form, once as the format argument.
        // For example, 1 picks the singular form.
        val subTitle = "${context.resources.getString(R.string.team)}  -  ${
            context.resources.getQuantityString(
                R.plurals.plural_members, team.memberCount, team.memberCount
            )
        }"
        // remember keeps one interaction source across recompositions, so the avatar's interaction
        // state is not reset on every redraw.
        val interactionSource = remember { MutableInteractionSource() }
        SearchItemComposables.SearchItem(
            displayName = team.displayName,
            description = description,
            subTitle = subTitle,
            subtitle = subtitle,
            selected = selected,
            onItemSelected = onItemSelected,
            avatar = {
                TeamAvatar(team, interactionSource, openProfile, orgId)
            })
    }

    fun trackSearchEvent(searchLocation: SearchLocation, action: String, searchTime: Long, refinements: Int?) {
        // Times of 120 or more are sent as the string "121+", so SearchTime may be a Long or a
        // String. For example, 30 sends 30 and 200 sends "121+".
        Analytics.track(
            "CCP Android | Inbox | Search - Execute Search", mapOf(
                "SearchLocation" to searchLocation.value,
                "ActionResult" to action,
                "SearchTime" to if (searchTime < 120) searchTime else "121+",
                "Refinements" to if (refinements == null) {
                    // Null refinements are reported as 0, not omitted.
                    0
                } else {
                    // For example, 12 sends 12 and 75 sends "50+".
                    if (refinements >= 50) {
                        "50+"
                    } else {
                        refinements
                    }
                }
            )
        )
    }
}

/*
 * Renders a design-time preview of a search screen inside MaterialTheme: a toolbar with a query
 * already filled in sits above a scrolling column of search result rows. Every callback is an
 * empty lambda, so the preview shows only layout and how each combination of optional row fields
 * is drawn. The outer column holds the toolbar and the inner column. Only the inner column
 * scrolls, so the toolbar stays in place while the rows move.
 */


@Preview(showBackground = true, showSystemUi = true)
@Composable
fun SearchDefaultPreview() {
    // Remembered so the scroll position survives recomposition; it is handed to the inner column's
    // verticalScroll below.
    val scrollState = rememberScrollState()
    MaterialTheme {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The toolbar is outside the scrolling column, so it does not scroll away with the
            // rows. onQueryChanged takes two arguments, and both are ignored here; the final
            // boolean is passed by position.
            SearchInputComposables.SearchToolbar("Robin", onBackPress = { }, onQueryChanged = { _, _ -> }, false)

            // fillMaxHeight together with verticalScroll lets the rows run past the screen height
            // and be scrolled in interactive preview mode.
            Column (
                modifier = Modifier
                    .fillMaxWidth()
                    .fillMaxHeight()
                    .verticalScroll(scrollState),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The first three rows are identical on-duty rows with shouldHideEmptyIcon true,
                // so they show how repeated rows stack and space out.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    isOnDuty = true,
                    shouldHideEmptyIcon = true
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    isOnDuty = true,
                    shouldHideEmptyIcon = true
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    isOnDuty = true,
                    shouldHideEmptyIcon = true
                ) {}
                // From here on every row passes shouldHideEmptyIcon false. Each row varies
                // metaData, message and highlightTerm to cover a different mix of optional fields.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    shouldHideEmptyIcon = false
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    message = "On Duty: :)",
                    shouldHideEmptyIcon = false
                ) {}

                // This row has the same fields as the one above plus highlightTerm, so any
                // difference between the two comes from the highlight alone.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    message = "On Duty: :)",
                    highlightTerm = "me",
                    shouldHideEmptyIcon = false
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    shouldHideEmptyIcon = false
                ) {}

                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    highlightTerm = "me",
                    shouldHideEmptyIcon = false
                ) {}

                // This row keeps highlightTerm "me" but changes metaData from "Meta data" to "Data
                // Me", which moves those letters to the end and capitalises them, for comparison
                // with the row above.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Data Me",
                    highlightTerm = "me",
                    shouldHideEmptyIcon = false
                ) {}

                // Repeats the title, metaData and message combination used earlier, so the same
                // content also appears at the bottom of the scrolled list.
                SearchItemComposables.SearchItem(
                    title = "Emergency Response",
                    metaData = "Meta data",
                    message = "On Duty: :)",
                    shouldHideEmptyIcon = false
                ) {}
            }
        }
    }
}
