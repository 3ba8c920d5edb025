/*
 * Compose building blocks for recipient search screens: paged result lists for auto forward and
 * new patient messages, a top app bar with title and back icon, a done icon, and small helpers
 * that read `State` values or pass text and removals to view models. Both list builders follow the
 * same path. They inspect the Paging `loadState` and the caller's flags, then emit one of three
 * things: a "Begin typing to search" prompt, a "No Results Found" row, or the paged rows wrapped
 * by a prepend header and an append footer. Each list keys selection by `content.id` in a map of
 * `SelectedRecipient`.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemKey
import androidx.paging.compose.itemContentType
import com.solmero.R
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper

/**
 * Every member is private, so these composables and helpers can only be reached from inside this
 * object.
 */
@Suppress("unused")
object MultiSearchPageComposables {

    @Composable
    private fun NewPatientMessageNavigationIcon(
        onBack: () -> Unit
    ) {
        // Calls `onBack` directly, with no metrics tracking, unlike `NewMessageNavigationIcon`.
        IconButton(onClick = onBack) {
            Icon(
                Icons.AutoMirrored.Filled.ArrowBack,
                stringResource(com.solmero.R.string.back)
            )
        }
    }

    // *****************************************************************************************
    // Auto Forward
    // *****************************************************************************************

    /**
     * LazyColumn for auto forward search
     */
    @Composable
    private fun AutoForwardList(
        paginatedItems: LazyPagingItems<SearchEntityWrapper>,
        isSelectionMultiple: State<Boolean>,
        searchQuery: State<String>,
        viewModel: AutoForwardSearchViewModel,
        selectionMap: State<Map<String, SelectedRecipient>>,
        onRowSelection: RowSelect,
        padding: PaddingValues
    ) {
        // The `content` lambda builds the list from the current load state and flags, so a change
        // in any of them gives a different set of items on the next pass.
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            contentPadding = padding,
            content = {
                val loadState = paginatedItems.loadState
                if (
                    loadState.append is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    paginatedItems.itemCount < 1
                ) {
                    // This branch is reached only when appending has finished, the end of
                    // pagination is reached and there are zero items. For example, a completed
                    // search with `itemCount` 0 lands here. Multi-select with an empty query shows
                    // the prompt; anything else reports no results.
                    if (
                        readSelectedFlag(isSelectionMultiple) &&
                        readSearchQuery(searchQuery).isEmpty()
                    ) {
                        // Each pass emits only one of the two placeholder items, so reusing the
                        // same literal key across branches never puts duplicate keys in one list.
                        item(key = "Begin typing to search") {
                            Text("Begin typing to search")
                        }
                    } else {
                        item(key = "No Results Found") {
                            Text("No Results Found")
                        }
                    }
                } else if (
                    readSelectedFlag(isSelectionMultiple) &&
                    readSearchQuery(searchQuery).isEmpty()
                ) {
                    // Even when results exist, multi-select with an empty query hides them and
                    // shows only the prompt.
                    item(key = "Begin typing to search") {
                        Text("Begin typing to search")
                    }
                } else {
                    // The prepend load-state header comes before the rows and the append footer
                    // after them. Both share `paginatedItems::retry`, so a retry from either
                    // re-attempts the failed load.
                    headerFooterContent(
                        this,
                        loadState.prepend,
                        paginatedItems::retry
                    )
                    // The row count follows `itemCount`, and each index is rendered lazily as it
                    // scrolls into view.
                    items(
                        count = paginatedItems.itemCount,
                        key = paginatedItems.itemKey(),
                        contentType = paginatedItems.itemContentType(),
                    ) {
                        renderAutoForwardItem(
                            paginatedItems,
                            viewModel,
                            onRowSelection,
                            selectionMap,
                            it
                        )
                    }
                    headerFooterContent(
                        this,
                        loadState.append,
                        paginatedItems::retry
                    )
                }
            }
        )
    }

    /**
     * Reads the flag's current value at call time; it holds no value of its own.
     */
    private fun getAutoForwardFlagState(state: State<Boolean>): Boolean {
        return state.value
    }

    /**
     * Forwards the typed text to the view model unchanged.
     */
    private fun updateAutoForwardSearchText(viewModel: AutoForwardSearchViewModel, text: String) {
        viewModel.updateSearchText(text)
    }

    @Composable
    private fun AutoForwardDoneIcon(
        selectionMap: State<Map<String, SelectedRecipient>>
    ) {
        Icon(
            imageVector = Icons.Filled.Check,
            contentDescription = stringResource(R.string.done),
            tint = colorResource(
                id = when {
                    // The tint is `secondary_500` once at least one recipient is selected. An
                    // empty map gives `cool_neutral_800`, so the check mark looks active only with
                    // one or more selections.
                    readSelectionMap(selectionMap).isNotEmpty() ->
                        com.solmero.utils.ui.R.color.secondary_500

                    else ->
                        com.solmero.utils.ui.R.color.cool_neutral_800
                }
            )
        )
    }

    // *****************************************************************************************
    // New Message
    // *****************************************************************************************

    @Composable
    private fun NewPatientMessageListContent(
        itemList: State<List<SearchEntityWrapper>>,
        selectionMap: State<Map<String, SelectedRecipient>>,
        viewModel: NewPatientMessageViewModel,
        onRowSelection: RowSelect,
        paginatedItems: LazyPagingItems<SearchEntityWrapper>,
        nextStepVisible: State<Boolean>,
        recipientQuery: State<String>,
        searchQuery: State<String>,
        padding: PaddingValues
    ) {
        // Already-selected entries from `itemList` are emitted first, above any paged results.
        // Each entry's remove callback goes through `removeNewPatientSelection`. Its selected flag
        // is whether `selectionMap` holds its `content.id`.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = padding,
            content = {
                items(readItemList(itemList)) { wrapper ->
                    SearchPageComposables.SearchRow(
                        wrapper,
                        { removeNewPatientSelection(viewModel, it) },
                        selectionMap.value.containsKey(wrapper.content.id),
                        viewModel.orgId,
                        "",
                        onRowClick = onRowSelection,
                        userStatusManager = viewModel.login.userStatusManager
                    )
                }
                val loadState = paginatedItems.loadState
                if (
                    loadState.append is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    paginatedItems.itemCount < 1
                ) {
                    // The placeholder rules mirror the auto forward list, but they are gated by
                    // `nextStepVisible` and `recipientQuery`. `searchQuery` does not affect this
                    // choice; it is only passed to the row renderer.
                    if (
                        readEditableFlag(nextStepVisible) &&
                        readRecipientQuery(recipientQuery).isEmpty()
                    ) {
                        // Only one of these same-keyed placeholders is emitted per pass, as in the
                        // auto forward list.
                        item(key = "Begin typing to search") {
                            Text("Begin typing to search")
                        }
                    } else {
                        item(key = "No Results Found") {
                            Text("No Results Found")
                        }
                    }
                } else if (
                    readEditableFlag(nextStepVisible) &&
                    readRecipientQuery(recipientQuery).isEmpty()
                ) {
                    // Even when paged results exist, an editable step with an empty recipient
                    // query hides them and shows the prompt.
                    item(key = "Begin typing to search") {
                        Text("Begin typing to search")
                    }
                } else {
                    // Wraps the paged rows in prepend and append load-state content, with a shared
                    // retry, as in the auto forward list.
                    headerFooterContent(
                        this,
                        loadState.prepend,
                        paginatedItems::retry
                    )
                    items(
                        count = paginatedItems.itemCount,
                        key = paginatedItems.itemKey(),
                        contentType = paginatedItems.itemContentType(),
                    ) {
                        renderPatientMessageItem(
                            paginatedItems,
                            viewModel,
                            onRowSelection,
                            selectionMap,
                            searchQuery,
                            it
                        )
                    }
                    headerFooterContent(
                        this,
                        loadState.append,
                        paginatedItems::retry
                    )
                }
            },
        )
    }


    /**
     * The three readers below do the same thing: each returns the `State`'s current value.
     */
    private fun getNewMessageFlagState(state: State<Boolean>): Boolean {
        return state.value
    }

    private fun getNewPatientMessageFlagState(state: State<Boolean>): Boolean {
        return state.value
    }

    private fun getNewPatientMessageOptionState(state: State<Boolean>): Boolean {
        return state.value
    }

    @Composable
    private fun LazyItemScope.searchResultItem(
        paginatedItems: LazyPagingItems<SearchEntityWrapper>,
        searchViewModel: NewMessageSearchViewModel,
        selectionMap: Map<String, SelectedRecipient>,
        searchText: String,
        onRowSelection: RowSelect,
        currentTime: Long,
        limit: Int?,
        it: Int
    ) {
        // Indexing `LazyPagingItems` returns null for an item that is not loaded yet; nothing is
        // drawn for that index until it arrives.
        val refresh = paginatedItems[it]
        if (refresh != null) {
            // A header entry draws a section divider above its own row. Every header's `type` must
            // have an entry in `typeStringMap`, because the `!!` throws when the lookup returns
            // null.
            if (refresh.isHeader) {
                TextContentComposables.SectionDivider(
                    stringResource(id = TextContentComposables.typeStringMap[refresh.type]!!)
                )
            }
            // The row is marked selected when `selectionMap` holds the entry's `content.id`.
            // `connectionTimer` is the whole seconds since `currentTime`: 5,999 ms elapsed gives
            // 5. It is computed during composition, so it only changes when the row recomposes.
            SearchPageComposables.SearchRow(
                refresh,
                searchViewModel::selectRow,
                // we need to search through the keys of selection map for this
                selectionMap
                    .containsKey(
                        refresh.content.id
                    ),
                searchViewModel.orgId,
                searchText,
                onRowClick = onRowSelection,
                userStatusManager = searchViewModel.login.userStatusManager,
                connectionTimer = (System.currentTimeMillis() - currentTime) / 1000,
                limit = limit
            )
        }
    }
    // *****************************************************************************************
    // Common
    // *****************************************************************************************

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewMessageTopAppBar(
        isActivation: Boolean,
        metrics: SearchMetrics,
        onBack: () -> Unit,
    ) {
        // The bar's shadow depth comes from the `elevation_top_app_bar` dimension. The title and
        // back icon are delegated, so the back press passes through metrics tracking.
        TopAppBar(
            title = { NewMessageSearchTitle(isActivation = isActivation) },
            modifier = Modifier
                .shadow(dimensionResource(id = com.solmero.utils.ui.R.dimen.elevation_top_app_bar)),
            navigationIcon = { NewMessageNavigationIcon(metrics = metrics, onBack = onBack) },
        )
    }

    /**
     * Forwards the typed text to the patient message view model unchanged.
     */
    private fun updateNewPatientSearchText(newPatientMessageViewModel: NewPatientMessageViewModel, text: String) {
        newPatientMessageViewModel.updateSearchText(
            text
        )
    }

    /**
     * Removes a selection by its `content.id`, the same key that `selectionMap` uses.
     */
    private fun removeNewPatientSelection(newPatientMessageViewModel: NewPatientMessageViewModel, it: SearchEntityWrapper) {
        newPatientMessageViewModel.removeSelection(it.content.id)
    }

    @Composable
    private fun NewMessageSearchTitle(
        isActivation: Boolean
    ) {
        // `isActivation` picks the activation title; otherwise the title is the generic new
        // message string.
        Text(
            text = stringResource(
                id = if (isActivation) R.string.new_activation else com.solmero.utils.ui.R.string.new_message
            )
        )
    }

    @Composable
    private fun NewMessageNavigationIcon(
        metrics: SearchMetrics,
        onBack: () -> Unit
    ) {
        // The click runs through `trackExitAndDismiss` with the metrics and `onBack`, rather than
        // calling `onBack` directly. Its content description is the literal "back", not a string
        // resource.
        IconButton(
            onClick = {
                trackExitAndDismiss(
                    metrics,
                    onBack
                )
            }
        ) {
            Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "back")
        }
    }

    @OptIn(ExperimentalComposeUiApi::class)
    private fun SemanticsPropertyReceiver.setSemantics() {
        // `testTagsAsResourceId` exposes Compose test tags as resource ids, so view-based UI
        // automation tools can find nodes by those tags.
        testTagsAsResourceId = true
    }

    /**
     * Leaves the semantics receiver unchanged; it is the no-op counterpart of `setSemantics`.
     */
    private fun SemanticsPropertyReceiver.setNoSemantics() {
    }

    /**
     * Removes an auto forward selection by `content.id`, matching the keys of the selection map.
     */
    private fun removeAutoForwardSelection(viewModel: AutoForwardSearchViewModel, it: SearchEntityWrapper) {
        viewModel.removeSelection(it.content.id)
    }

    /**
     * Returns the organization held by the `State` at call time.
     */
    private fun getAutoForwardOrganization(state: State<Organization>): Organization {
        return state.value
    }
}
