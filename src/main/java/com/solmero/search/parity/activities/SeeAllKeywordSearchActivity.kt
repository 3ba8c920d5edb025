/*
 * Shows a full, paged list of message search results for one search text, and opens the
 * conversation of the chosen message. onCreate turns on edge-to-edge and installs the themed
 * content. That content reads the view model's search text and paged results, draws a top bar with
 * the text and a back button, and builds a list whose rows depend on the paging load states. A
 * click collects the ids of every loaded result, picks a roster type and starts the conversation
 * screen with that search data, after starting the jump tracker.
 */
package com.solmero.search.parity.activities

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.analytics.SearchResultJumpTracker
import com.solmero.sdk_common.colors.Mdc3ThemeV2
import com.solmero.search.parity.composables.KeywordSearchComposables
import com.solmero.search.parity.launchers.KeywordSearchData
import com.solmero.search.parity.viewmodel.SeeAllKeywordSearchViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.MessageSeeAllItem
import com.solmero.ttandroid.search.parity.model.NetworkSearchMessage
import com.solmero.utils.TTUtilsForIntents
import com.solmero.utils.ui.composable.PaddingComposables
import com.solmero.views.EdgeToEdgeUtils
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SeeAllKeywordSearchActivity : Hilt_SeeAllKeywordSearchActivity() {

    /**
     * Supplies the search text, the paged results flow, the login, the roster and org ids, the
     * distribution-list flag and the role check that the rest of the class reads.
     */
    private val viewModel: SeeAllKeywordSearchViewModel by viewModels()

    // region Composable

    @Composable
    private fun SeeAllKeywordSearchContent() {
        val searchText = viewModel.searchText
        // Collecting here makes the screen recompose whenever items or load states change, so the
        // list branches below are re-chosen on each load.
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val activity = this@SeeAllKeywordSearchActivity

        Scaffold(
            topBar = {
                TopBarContent(searchText, activity)
            },
            contentWindowInsets = WindowInsets.safeDrawing
        ) {
            // it is the Scaffold's inner padding, derived from the safe-drawing insets and the top
            // bar height, and passed on so the list is not drawn under them.
            ResultsContent(searchResults, searchText, activity, it)
        }
    }

    @Composable
    private fun TopBarContent(searchText: String, activity: SeeAllKeywordSearchActivity) {
        TopAppBar(
            title = { TopBarTitle(searchText) },
            navigationIcon = { TopBarNavigation(activity) }
        )
    }

    @Composable
    private fun TopBarTitle(searchText: String) {
        Text(
            text = searchText,
            overflow = TextOverflow.Ellipsis,
            softWrap = false,
            maxLines = 1
        )
    }

    @Composable
    private fun TopBarNavigation(activity: SeeAllKeywordSearchActivity) {
        IconButton(
            onClick = { navigateBack(activity) },
            content = {
                Icon(
                    imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                    contentDescription = null
                )
            }
        )
    }

    private fun navigateBack(activity: SeeAllKeywordSearchActivity) {
        // Uses the activity's standard back handling, so the back arrow behaves like the system
        // back action.
        activity.onBackPressed()
    }

    @Composable
    private fun ResultsContent(
        searchResults: LazyPagingItems<MessageSeeAllItem>,
        searchText: String,
        activity: SeeAllKeywordSearchActivity,
        paddingValues: PaddingValues
    ) {
        // The PaddingComposables scope supplies the plus for PaddingValues, so the list keeps the
        // Scaffold padding and adds 16dp on each side and 8dp at top and bottom.
        val contentPadding = with(PaddingComposables) {
            paddingValues + PaddingValues(horizontal = 16.dp, vertical = 8.dp)
        }

        LazyColumn(contentPadding = contentPadding) {

            buildResultsList(searchResults, searchText, activity)
        }
    }

    private fun LazyListScope.buildResultsList(
        searchResults: LazyPagingItems<MessageSeeAllItem>,
        searchText: String,
        activity: SeeAllKeywordSearchActivity
    ) {
        val loadStates = searchResults.loadState

        // End of list reached no results!
        if (loadStates.append is LoadState.NotLoading
            && (loadStates.append as LoadState.NotLoading).endOfPaginationReached
            && searchResults.itemCount < 1
        ) {

            if (searchText.isNotEmpty()) {
                item(key = "No Results Found") {
                    Text(text = "No Results Found")
                }
            } else {
                item(key = "Begin typing to search") {
                    Text(text = "Begin typing to search")
                }
            }

            // We are searching
        } else if (searchText.isNotEmpty()) {
            // Passes the prepend load state and its retry callback, so the top of the list can
            // reflect that load.
            headerFooterContent(this, loadStates.prepend, PrependRetryRef(searchResults))

            // Item keys and content types come from the paging items, so rows keep their identity
            // as pages arrive.
            items(
                count = searchResults.itemCount,
                key = searchResults.itemKey(),
                contentType = searchResults.itemContentType()
            ) { index ->
                ResultItem(searchResults, activity, searchText, index)
            }

            // Same handling as the header, but for appended pages at the bottom of the list.
            headerFooterContent(this, loadStates.append, AppendRetryRef(searchResults))

            // Beginning State
        } else {
            item(key = "Begin typing to search") {
                Text(text = "Begin typing to search")
            }
        }
    }

    @Composable
    private fun LazyItemScope.ResultItem(
        searchResults: LazyPagingItems<MessageSeeAllItem>,
        activity: SeeAllKeywordSearchActivity,
        searchText: String,
        index: Int
    ) {
        // Reading an index through the paging items can trigger loading of the next page; a null
        // placeholder draws nothing.
        searchResults[index]?.let { messageItem ->
            val networkSearchMessage = messageItem.entity

            val mod = Modifier
                .padding(8.dp)
                .clickable { onResultClicked(activity, searchResults, networkSearchMessage, searchText) }

            Row(
                modifier = mod,
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                KeywordSearchComposables.BubbleMessage(
                    searchResult = networkSearchMessage,
                    loginId = activity.viewModel.login.userId,
                    showSenderName = true,
                    isSentMessage = activity.viewModel.isRole(networkSearchMessage.senderRoleToken),
                )
            }
        }
    }

    private fun onResultClicked(
        activity: SeeAllKeywordSearchActivity,
        searchResults: LazyPagingItems<MessageSeeAllItem>,
        networkSearchMessage: NetworkSearchMessage,
        searchText: String
    ) {
        val messageIds = activity.collectMessageIds(searchResults)
        // The clicked result must carry a message id, or this throws.
        val messageId = networkSearchMessage.messageId!!

        // A group result is checked first, so it takes precedence over the view model's
        // distribution-list flag; anything else is an account.
        val roster = if (networkSearchMessage.isGroup)
            "solmero:entity:group"
        else if (activity.viewModel.isDistList)
            "solmero:entity:list"
        else
            "solmero:entity:account"

        activity.startConversationWithSearch(
            messageId = messageId,
            messageIds = messageIds,
            rosterType = roster,
            searchText = searchText
        )
    }

    private fun collectMessageIds(searchResults: LazyPagingItems<MessageSeeAllItem>): List<String> {
        // Only items already loaded are in the snapshot, and the order is reversed: loaded ids a,
        // b, c are passed as c, b, a. Every loaded item must have a message id.
        return searchResults.itemSnapshotList.items.map { messageItem ->
            val networkSearchMessage = messageItem.entity
            networkSearchMessage.messageId!!
        }.reversed()
    }

    // endregion

    // region Theme ---------------------------------------------------------------------------------

    @Composable
    private fun ThemeContent(activity: SeeAllKeywordSearchActivity) {

        // Every screen composable runs inside this theme, so their colors and typography come from
        // it.
        Mdc3ThemeV2 {
            screenContent(activity)
        }
    }

    @Composable
    private fun screenContent(activity: SeeAllKeywordSearchActivity) {
        activity.SeeAllKeywordSearchContent()
    }

    // endregion

    private fun startConversationWithSearch(
        messageId: String,
        messageIds: List<String>,
        rosterType: String,
        searchText: String
    ) {
        // Tracking starts before the conversation screen is launched.
        SearchResultJumpTracker.startTrackingJump()
        val rosterId = viewModel.rosterId
        val userId = viewModel.login.userId
        startActivity(
            TTUtilsForIntents.getConversationWithSearchIntent(
                this,
                rosterId,
                viewModel.orgId,
                rosterType,
                userId,
                KeywordSearchData(messageId, messageIds, searchText)
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Edge-to-edge is applied before content is set; the Scaffold's safe-drawing insets then
        // keep the content clear of the system bars.
        EdgeToEdgeUtils.applyEdgeToEdge(this)

        val activity = this
        setContent { ThemeContent(activity) }
    }
}
