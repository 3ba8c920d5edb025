/*
 * Builds two paged search screens in Compose: a patient search and an assign-to-role search. Each
 * one reads the view model's search text and its paged entity stream, and shows a toolbar that
 * sends every text edit back through updateSearchText. Each then shows an empty-result message, a
 * typing prompt or a lazy list. The list places load-state rows from headerFooterContent above and
 * below the paged items, and those rows retry through the paging items. A section divider goes
 * before any item flagged as a header, and every row gets the caller's callbacks unchanged.
 */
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
