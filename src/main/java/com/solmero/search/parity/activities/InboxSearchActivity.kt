/*
 * Shows a keyword inbox search screen in Compose. At creation a boolean feature flag, read as
 * state, chooses between a paged list of mixed, typed results with section headers and an older
 * paged list of message conversations. Both screens read the query from the view model's search
 * text flow and write toolbar edits back into it. Both collect a paged result flow as lazy paging
 * items. Message hits open either a see-all activity through an intent with string-keyed extras,
 * or a conversation intent that carries the tapped message id and the ordered hit ids. Other hits
 * open a conversation or a profile, and exit and message taps are logged with elapsed time and a
 * refinement count.
 */
package com.solmero.search.parity.activities

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.analytics.SearchResultJumpTracker
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.composables.KeywordSearchComposables
import com.solmero.search.parity.composables.SearchInputComposables
import com.solmero.search.parity.composables.SearchLocation
import com.solmero.search.parity.composables.SearchMetrics
import com.solmero.search.parity.composables.SearchPageComposables
import com.solmero.search.parity.composables.TextContentComposables
import com.solmero.search.parity.launchers.KeywordSearchData
import com.solmero.search.parity.utils.hasMinimumSearchLength
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.InboxSearchViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.ConversationMetadata
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessage
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessageContainer
import com.solmero.ttandroid.search.parity.model.NetworkSearchTeam
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.compose.ui.ErrorRow
import com.solmero.utils.ui.R
import com.solmero.utils.ui.composable.PaddingComposables
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

@AndroidEntryPoint
class InboxSearchActivity : Hilt_InboxSearchActivity() {

    /**
     * The viewModels delegate scopes this to the activity, so both UI paths and every click
     * handler share the same search text, login and org id.
     */
    private val viewModel by viewModels<InboxSearchViewModel>()

    // region Phase 2 (Keyword Inbox Search parity) — flagged via KEYWORD_INBOX_SEARCH_PHASE_2.

    /**
     * Search toolbar plus the paged list of mixed search results (messages, groups, accounts),
     * with a section header ahead of each result type.
     */
    @Composable
    private fun renderPhase2Content() {
        // Collected with lifecycle awareness, so updates pause while the activity is below the
        // started state. Toolbar edits write back into this same flow.
        val searchText by viewModel.searchTextFlow.collectAsStateWithLifecycle()
        // Every section lives in one flat list of wrapper items. Each item carries a type, a
        // header flag and typed content.
        val searchResults = viewModel.searchResultsFlowP2.collectAsLazyPagingItems()
        // Remembered across recompositions and updated with each new search text by the effect
        // below.
        val searchTextBounce = remember { MutableStateFlow("") }
        // Remembered in the composable body with a refinement count of 0. That count is passed as
        // the open-search count on every event this screen logs.
        val searchMetrics = remember { SearchMetrics(refinementsCount = 0) }

        // Uses safe drawing insets, and the inner padding goes to the list as content padding so
        // results clear the toolbar and system bars.
        Scaffold(
            topBar = {
                SearchInputComposables.SearchToolbar(
                    searchText = searchText,
                    onNavigateBack = {
                        SearchPageComposables.trackSearchEvent(
                            SearchLocation.INBOX_SEARCH,
                            "exit",
                            searchMetrics.elapsedTime(),
                            searchMetrics.refinementsCount
                        )
                        finish()
                    },
                    onSearchTextChange = { newText, _ ->
                        viewModel.searchTextFlow.value = newText
                    }
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            LaunchedEffect(searchText) {
                // Runs again only when searchText changes, because searchText is the effect key.
                searchTextBounce.value = searchText
            }

            // Keyed on Unit, so it runs once when this content enters composition.
            LaunchedEffect(Unit) {
                // Track search invocation start
                searchMetrics.elapsedTime()
            }

            // Render the list of search results
            val loadState = searchResults.loadState
            // An error in any load state replaces the whole list with a retry screen. Only
            // error-free states reach the list.
            when {
                loadState.hasError -> {
                    renderErrorMessage(searchResults)
                }

                else -> {
                    LazyColumn(
                        contentPadding = innerPadding
                    ) {
                        // The empty state needs all three conditions: append is NotLoading, the
                        // end of pagination has been reached, and zero items are loaded. While a
                        // page is still loading, the list branch renders instead.
                        if (loadState.append is LoadState.NotLoading &&
                            loadState.append.endOfPaginationReached &&
                            searchResults.itemCount < 1
                        ) {
                            // A query that meets the minimum length but has no hits shows "No
                            // Results Found". A shorter query shows the typing prompt.
                            if (searchText.hasMinimumSearchLength()) {
                                // Fixed string keys keep these single rows stable in the lazy list
                                // and never collide with result keys.
                                item(key = "No Results Found") {
                                    Text(text = "No Results Found")
                                }
                            } else {
                                item(key = "Begin typing to search") {
                                    Text(text = "Begin typing to search")
                                }
                            }
                        } else {
                            when {
                                // The query needs at least two characters after trimming. For
                                // example, " a " trims to "a", length 1, and shows the prompt,
                                // while "ab" renders results.
                                searchText.trim().length >= 2 -> {
                                    // The leading slot receives the prepend load state and the
                                    // retry callback. The trailing slot after the items does the
                                    // same with the append state.
                                    headerFooterContent(loadState.prepend, searchResults::retry)
                                    // Keys and content types come from the paging-compose helpers,
                                    // so rows keep their state when pages load around them.
                                    items(
                                        count = searchResults.itemCount,
                                        key = searchResults.itemKey(),
                                        contentType = searchResults.itemContentType()
                                    ) { index ->
                                        val headerValue = searchResults[index]
                                        // A null item is a placeholder for a page not yet loaded
                                        // and renders nothing.
                                        headerValue?.let {
                                            // A header-flagged item draws its section divider and
                                            // then its own row. The header therefore shares the
                                            // list index of the first result in its section.
                                            if (it.isHeader) {
                                                renderSearchHeader(
                                                    lazyPagingItems = searchResults,
                                                    index = index,
                                                    type = headerValue.type
                                                )
                                            }
                                            // Message items are cast to the message container
                                            // type. The cast throws if a message-typed item
                                            // carries other content.
                                            if (it.type == Type.message) {
                                                val data =
                                                    it.content as NetworkSearchMessageContainer
                                                renderMessageContainer(
                                                    container = data,
                                                    searchMetrics = searchMetrics,
                                                    searchText = searchText
                                                )
                                            } else {
                                                // A public group row appears only when the view
                                                // model reports membership for the group's id. Every
                                                // other type counts as a member and always shows.
                                                val isMember = when (it.type) {
                                                    Type.public_group -> viewModel.isMemberOfForum(
                                                        executingRoleId = it.content.id
                                                    )

                                                    else -> true
                                                }
                                                // A non-member public group still holds its index in
                                                // the list but draws nothing except, possibly, its
                                                // header divider.
                                                if (isMember) {
                                                    // Elapsed time is read when the row composes and
                                                    // handed to the row for its own event logging.
                                                    SearchPageComposables.SearchRow(
                                                        data = it,
                                                        onItemSelect = ::onSearchResultSelected,
                                                        showIcon = false,
                                                        currentRole = viewModel.getOrgId(),
                                                        searchText = searchText,
                                                        onAccountLongClick = ::openProfile,
                                                        userStatusManager = viewModel.getLogin().userStatusManager,
                                                        locationTag = SearchLocation.INBOX_SEARCH,
                                                        elapsedTime = searchMetrics.elapsedTime(),
                                                        refCount = searchMetrics.refinementsCount,
                                                        login = viewModel.getLogin()
                                                    )
                                                }
                                            }
                                        }
                                    }
                                    headerFooterContent(loadState.append, searchResults::retry)
                                }

                                else -> {
                                    item(key = "Begin typing to search") {
                                        Text(text = "Begin typing to search")
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Decides whether a section header draws its divider. It scans from the header's index to the
     * end of the loaded count and stops at the first item whose content id passes the forum
     * membership check. If no item passes and the section type is public_group, no divider is
     * drawn. Every other type always draws the localized label. For example, a public group header
     * at index 5 of 12 is dropped when none of items 5 to 11 pass. Reading items with get, rather
     * than peek, also signals access to paging, which may trigger further page loads.
     */
    @Composable
    private fun renderSearchHeader(
        lazyPagingItems: LazyPagingItems<SearchEntityWrapper>,
        index: Int,
        type: Type
    ) {
        var found = false
        for (i in index until lazyPagingItems.itemCount) {
            val header = lazyPagingItems.get(index = i)
            header?.let {
                if (viewModel.isMemberOfForum(executingRoleId = it.content.id)) {
                    found = true
                    return@let
                }
            }
            if (found) break
        }
        // Only public group sections can be suppressed. Other types fall through to the divider
        // even when nothing passed the check.
        if (!found && type == Type.public_group) return
        // typeStringMap must hold an entry for every type that reaches this point, because the
        // non-null assertion throws on a missing entry.
        val displayText = stringResource(TextContentComposables.typeStringMap[type]!!)
        TextContentComposables.SectionDivider(displayText)
    }

    /**
     * Draws a conversation heading row: the name, which takes all remaining width, and a "see all"
     * link. The link appears only when conversationSize is above 2, so 3 hits show it and 2 do
     * not. A null name leaves only the link.
     */
    @Composable
    private fun renderSearchResultItem(
        headerText: String?,
        conversationSize: Int,
        onSeeAllClick: () -> Unit
    ) {
        Row(
            modifier = Modifier.padding(8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            headerText?.let {
                Text(text = it, modifier = Modifier.weight(1f), fontWeight = FontWeight.Medium)
            }
            if (conversationSize > 2) {
                Text(
                    text = getString(com.solmero.R.string.see_all),
                    modifier = Modifier.clickable { onSeeAllClick() },
                    color = colorResource(R.color.primary_700),
                    fontSize = 11.sp,
                    fontWeight = FontWeight.Medium
                )
            }
        }
    }

    /**
     * Renders one conversation's block of search hits. The heading shows the live conversation
     * name and a see-all link sized by total hits. Each hit message follows as a tappable bubble,
     * and a divider closes the block. Both the Phase 2 and legacy lists use it.
     */
    @Composable
    private fun renderMessageContainer(
        container: NetworkSearchMessageContainer,
        searchMetrics: SearchMetrics,
        searchText: String
    ) {
        val nsMetadata = container.conversationMetadata
        val nsMessages = container.entity
        // The peer token as a string identifies the other participant when the conversation is
        // neither a list nor a group.
        val id = container.conversationMetadata.peerToken.toString()
        // The flow is built once per composition slot, and lazy item keys tie that slot to the
        // item. Collection starts from null, so the heading stays blank until the first name
        // arrives.
        val flowState by remember {
            readFlowState(
                conversationMetadata = nsMetadata,
                id = id,
                viewModel = viewModel
            )
        }.collectAsState(initial = null)

        // Prefers a non-empty group id and otherwise falls back to the peer token. For example, a
        // groupId of "" uses the peer token. The assertion throws if that fallback is null.
        val chatId =
            (if (!nsMetadata.groupId.isNullOrEmpty()) nsMetadata.groupId else nsMetadata.peerToken)!!

        // The same id serves as the roster id for both the see-all intent and the conversation
        // jump.
        val rosterId = chatId

        // conversationSize is the container's total hit count, not the number of bubbles drawn
        // below.
        renderSearchResultItem(
            headerText = flowState,
            conversationSize = container.totalHitsValue,
            onSeeAllClick = {
                openSeeAllSearch(
                    extraConversationId = container.conversationId,
                    searchText = searchText,
                    searchId = rosterId,
                    isDlList = nsMetadata.isDlList!!
                )
            }
        )

        // Gathers hit ids in display order and skips null messages and null ids. The list later
        // becomes the ordered hit list for the conversation jump.
        val messageIds = arrayListOf<String>()
        nsMessages.forEach { message ->
            message?.messageId?.let { messageIds.add(it) }
        }

        // Each hit message gets its own row. A tap logs a message event and then routes through
        // onMessageResultClicked with the shared id list.
        nsMessages.forEach { message ->
            Row(
                modifier = Modifier
                    .padding(8.dp)
                    .clickable {
                        // The event is logged before navigation, with elapsed time measured at tap
                        // time.
                        SearchPageComposables.trackSearchEvent(
                            location = SearchLocation.INBOX_SEARCH,
                            interactionOrResults = "message",
                            latency = searchMetrics.elapsedTime(),
                            openSearchCount = searchMetrics.refinementsCount
                        )
                        // Total hits, not the tapped message, decide whether this opens see-all or
                        // jumps into the conversation.
                        onMessageResultClicked(
                            extraConversationId = container.conversationId,
                            searchHits = container.totalHitsValue,
                            searchText = searchText,
                            searchId = rosterId,
                            isDlList = nsMetadata.isDlList!!,
                            it = message,
                            messagesMap = messageIds
                        )
                    },
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The bubble receives the signed-in user id and whether the sender token is a
                // role, according to the view model.
                KeywordSearchComposables.BubbleMessage(
                    message = message,
                    loginId = viewModel.getLogin().userId,
                    isBroadCast = viewModel.isRole(role = message.senderRoleToken)
                )
            }
        }
        // Separates this conversation block from the next result.
        HorizontalDivider(
            modifier = Modifier.padding(top = 8.dp),
            thickness = 1.dp,
            color = colorResource(id = R.color.neutral_400)
        )
    }

    /**
     * Opens a conversation for a non-message result. Team results use the team's groupId as the
     * roster token, and all other types use the content id. The content is converted with the org
     * id into a selection that supplies the org and entity type. The local value shadows the
     * parameter from this point on. Jump tracking starts just before the activity launches.
     */
    fun onSearchResultSelected(searchSelection: SearchEntityWrapper) {
        val id =
            if (searchSelection.type == Type.team) (searchSelection.content as NetworkSearchTeam).groupId
            else searchSelection.content.id
        val searchSelection = searchSelection.content.toSearchSelection(viewModel.getOrgId())
        SearchResultJumpTracker.startTrackingJump()
        startActivity(
            TTUtilsForIntents.getConversationWithSearchIntent(
                activity = this@InboxSearchActivity,
                rosterToken = id,
                roleToken = searchSelection.orgId,
                entityType = searchSelection.type,
                loginId = viewModel.getLogin().userId
            )
        )
    }

    /**
     * Routes a tapped hit message. With more than 2 total hits it opens the see-all list; for
     * example, 3 hits open see-all and 2 jump straight in. A direct jump picks the entity type:
     * group when the message is a group message, list when isDlList is set, account otherwise. The
     * message id must be non-null, because the assertion throws.
     */
    private fun onMessageResultClicked(
        extraConversationId: String,
        searchHits: Int,
        searchText: String,
        searchId: String,
        isDlList: Boolean,
        it: NetworkSearchMessage,
        messagesMap: List<String>
    ) {
        if (searchHits > 2) {
            openSeeAllSearch(
                extraConversationId = extraConversationId,
                searchText = searchText,
                searchId = searchId,
                isDlList = isDlList
            )
        } else {
            SearchResultJumpTracker.startTrackingJump()
            startConversationWithSearch(
                it.messageId!!,
                messagesMap,
                searchId,
                if (it.isGroup) "solmero:entity:group"
                else if (isDlList) "solmero:entity:list"
                else "solmero:entity:account",
                searchText
            )
        }
    }

    /**
     * Launches the conversation under the view model's org id. The keyword data holds the tapped
     * id, the hit ids in reverse order and the query; for example, [a, b] is passed as [b, a].
     */
    private fun startConversationWithSearch(
        messageId: String,
        messageIds: List<String>,
        rosterId: String,
        type: String,
        searchText: String
    ) {
        val loginId = viewModel.getLogin().userId
        startActivity(
            TTUtilsForIntents.getConversationWithSearchIntent(
                activity = this@InboxSearchActivity,
                rosterToken = rosterId,
                roleToken = viewModel.getOrgId(),
                entityType = type,
                loginId = loginId,
                keywordSearchData = KeywordSearchData(
                    messageId,
                    messageIds.reversed(),
                    searchText
                )
            )
        )
    }

    /**
     * Public, with a signature that matches the long-click callback the search row receives.
     * featureService is passed through unchanged as the launchActivity argument.
     */
    fun openProfile(
        id: String,
        orgId: String,
        type: String,
        featureService: String
    ) {
        startActivity(
            TTUtilsForIntents.getProfileIntent(
                activity = this,
                relatedToken = id,
                roleToken = orgId,
                entityType = type,
                loginId = viewModel.getLogin().userId,
                launchActivity = featureService
            )
        )
    }

    /**
     * Starts the see-all activity for one conversation. It sends the conversation id, roster id,
     * login id, org id, keyword and list flag as string-keyed extras, and any reader must use
     * these same keys.
     */
    private fun openSeeAllSearch(
        extraConversationId: String,
        searchText: String,
        searchId: String,
        isDlList: Boolean,
    ) {
        val intent = Intent(
            this,
            SeeAllKeywordSearchActivity::class.java
        )
        intent.putExtra("extra_conversation_id", extraConversationId)
        intent.putExtra("roster_id", searchId)
        intent.putExtra("LOGIN_ID", viewModel.getLogin().userId)
        intent.putExtra("ORG_ID", viewModel.getOrgId())
        intent.putExtra("search_keyword", searchText)
        intent.putExtra("is_dist_list", isDlList)
        startActivity(intent)
    }

    /**
     * Chooses where the heading name comes from. The list branch is checked first, so a list that
     * also has a group id still uses the id with the true flag. A non-empty group id uses the
     * group's name. Otherwise it follows the participant flow for the peer and maps it to the
     * display name. A null isDlList counts as false here.
     */
    private fun readFlowState(
        conversationMetadata: ConversationMetadata,
        id: String,
        viewModel: InboxSearchViewModel
    ): Flow<String?> {
        return if (conversationMetadata.isDlList == true) {
            // dl list
            viewModel.getConversationName(id, true)
        } else if (!conversationMetadata.groupId.isNullOrEmpty()) {
            // group
            viewModel.getConversationName(
                conversationMetadata.groupId!!
            )
        } else {
            // entity
            LoadEntityUtils.getParticipantFlow(
                viewModel.getLogin().userManager,
                id,
                viewModel.getOrgId(),
                viewModel.getLogin().eventsManager,
            ).map { it.displayName }
        }
    }

    // endregion Phase 2 (Keyword Inbox Search parity)

    // region v1 (legacy) — default path when the Phase 2 flag is OFF.

    @Composable
    private fun renderInboxSearchContent() {
        // Uses the same query flow as Phase 2 but a different result flow, whose items each carry
        // a message container.
        val searchText by viewModel.searchTextFlow.collectAsStateWithLifecycle()
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val searchTextBounce = remember { MutableStateFlow("") }
        // The legacy screen logs its events with a refinement count of -1, where Phase 2 uses 0.
        val searchMetrics = remember { SearchMetrics(refinementsCount = -1) }
        Scaffold(
            topBar = {
                SearchInputComposables.SearchToolbar(
                    searchText = searchText,
                    onNavigateBack = {
                        SearchPageComposables.trackSearchEvent(
                            SearchLocation.INBOX_SEARCH,
                            "exit",
                            searchMetrics.elapsedTime(),
                            searchMetrics.refinementsCount
                        )
                        finish()
                    },
                    onSearchTextChange = { newText, _ ->
                        viewModel.searchTextFlow.value = newText
                    },
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) { innerPadding ->
            LaunchedEffect(searchText) {
                searchTextBounce.value = searchText
            }

            LaunchedEffect(Unit) {
                // Track search invocation start
                searchMetrics.elapsedTime()
            }

            // Render the list of search results
            LazyColumn(
                contentPadding = with(PaddingComposables) { innerPadding + PaddingValues(16.dp, 8.dp) }
            ) {
                // This path has no separate error branch. Load errors surface only through the
                // header and footer slots around the items.
                val refreshStates = searchResults.loadState
                if (refreshStates.append is LoadState.NotLoading &&
                    refreshStates.append.endOfPaginationReached &&
                    searchResults.itemCount < 1
                ) {
                    // Any non-empty text counts as a query here, with no trim and no minimum. For
                    // example, " " with no hits shows "No Results Found".
                    if (searchText.isNotEmpty()) {
                        item(key = "No Results Found") {
                            Text(text = "No Results Found")
                        }
                    } else {
                        item(key = "Begin typing to search") {
                            Text(text = "Begin typing to search")
                        }
                    }
                } else {
                    // The same non-empty test decides between the result list and the typing
                    // prompt.
                    if (searchText.isNotEmpty()) {
                        headerFooterContent(refreshStates.prepend, searchResults::retry)
                        items(
                            count = searchResults.itemCount,
                            key = searchResults.itemKey(),
                            contentType = searchResults.itemContentType()
                        ) { index ->
                            searchResults[index]?.let { searchBy ->
                                renderMessageContainer(
                                    container = searchBy.container.values,
                                    searchMetrics = searchMetrics,
                                    searchText = searchText
                                )
                            }
                        }
                        // The trailing slot shows the append state and retry after the last loaded
                        // item.
                        headerFooterContent(refreshStates.append, searchResults::retry)
                    } else {
                        item(key = "Begin typing to search") {
                            Text(text = "Begin typing to search")
                        }
                    }
                }
            }
        }
    }

    // endregion v1 (legacy)

    @Composable
    private fun renderErrorMessage(keywordSearchData: LazyPagingItems<SearchEntityWrapper>) {
        // Fills the screen and centres a single error row whose action retries the failed page
        // load.
        Column(
            modifier = Modifier
                .padding(24.dp)
                .fillMaxSize(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        )
        {
            ErrorRow(ctaAction = { keywordSearchData.retry() })
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied before content is set. The Scaffolds then pad around system bars through their
        // safe drawing insets.
        EdgeToEdgeUtils.applyEdgeToEdge(this)
        setContent {
            Mdc3ThemeV2 {
                // Phase 2 UI or the legacy inbox-search UI, depending on the feature flag
                val isPhase2Enabled by with(FeatureFlagExtensions) {
                    // The flag's state flow lives in a coroutine scope remembered by the
                    // composition. Collecting it as state means a flag change recomposes into the
                    // other UI.
                    FeatureFlagManager.stateFlowFor(
                        BooleanFeature.KEYWORD_INBOX_SEARCH_PHASE_2,
                        rememberCoroutineScope()
                    )
                }.collectAsState()
                // Switching replaces the whole content tree. Both paths share the activity's view
                // model, so the typed query survives the switch.
                if (isPhase2Enabled) {
                    renderPhase2Content()
                } else {
                    renderInboxSearchContent()
                }
            }
        }
    }
}
