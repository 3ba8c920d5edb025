/*
 * Builds the paged, multi-select search lists for three screens: edit group, mentions and new
 * team. Each body composable hosts a LazyColumn and shows a loading indicator while isLoading is
 * true. For edit group and mentions, a LazyListScope extension reads the paging load state and the
 * prompt and query states, then emits one of three things: a begin-typing prompt, a no-results
 * row, or the rows with prepend and append header/footer content around them. Per-row composables
 * resolve an index to a SearchEntityWrapper and hand selection to the view model, with selection
 * shared as a map keyed by content id.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.R
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.ui.composable.LoadingUIComposables
import kotlinx.coroutines.flow.MutableStateFlow

object MultiSearchPageComposables {

    // region EDIT GROUP

    @Composable
    private fun EditGroupBody(
        editGroupSearchItems: LazyPagingItems<SearchEntityWrapper>,
        promptForQuery: State<Boolean>,
        query: State<String>,
        model: EditGroupSearchViewModel,
        selectedMembers: State<Map<String, SearchEntityWrapper>>,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        isLoading: State<Boolean>,
        contentPadding: PaddingValues
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding
        ) {
            addEditGroupItems(
                editGroupSearchItems,
                promptForQuery,
                query,
                model,
                rowTrailingContent,
                selectedMembers
            )
        }

        // This is emitted in addition to the list, not instead of it, so the rows stay composed
        // while loading.
        if (isLoading.value) {
            LoadingUIComposables.LoadingUI()
        }
    }

    private fun LazyListScope.addEditGroupItems(
        editGroupSearchItems: LazyPagingItems<SearchEntityWrapper>,
        promptForQuery: State<Boolean>,
        query: State<String>,
        model: EditGroupSearchViewModel,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        selectedMembers: State<Map<String, SearchEntityWrapper>>,
    ) {
        // Branch order matters here. An empty, fully loaded result is checked before the prompt.
        // With append NotLoading, endOfPaginationReached and itemCount 0, the prompt shows for
        // query "" and No Results shows for "ab". If items already exist, prompt true with query
        // "" still falls into the second branch, and it hides them.
        val loadStates = editGroupSearchItems.loadState
        when {

            (loadStates.append is LoadState.NotLoading && loadStates.append.endOfPaginationReached &&
                    editGroupSearchItems.itemCount < 1) -> {
                if (promptForQuery.value && query.value.isEmpty()) {
                    // Both branches use this literal key, but only one branch runs per pass, so
                    // the key is never duplicated.
                    item(key = "Begin typing to search") { beginTypingItem() }
                } else {
                    item(key = "No Results Found") { NoResults(false) }
                }
            }

            (promptForQuery.value && query.value.isEmpty()) -> {
                item(key = "Begin typing to search") { beginTypingItem() }
            }

            else -> {
                // This gets the prepend load state and the list's retry, and it is placed before
                // the rows. The append call after the rows mirrors it.
                headerFooterContent(
                    loadStates.prepend,
                    editGroupSearchItems::retry
                )

                // No key lambda is given, so keys are position-based and follow the index rather
                // than the entity.
                items(
                    count = editGroupSearchItems.itemCount,
                    key = editGroupSearchItems.itemKey(),
                    contentType = editGroupSearchItems.itemContentType(),
                ) { index ->
                    editGroupSearchItems.EditGroupItem(
                        model,
                        rowTrailingContent,
                        selectedMembers,
                        index
                    )
                }

                headerFooterContent(
                    loadStates.append,
                    editGroupSearchItems::retry
                )
            }
        }
    }

    @Composable
    private fun LazyPagingItems<SearchEntityWrapper>.EditGroupItem(
        model: EditGroupSearchViewModel,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        selectedMembers: State<Map<String, SearchEntityWrapper>>,
        index: Int
    ) {
        // Unlike peek, get marks the index as accessed, which lets paging load more pages. A null
        // placeholder draws nothing.
        val type = get(index)
        type?.let {
            // A header entry draws a divider and then its own row as well. On the patient network
            // the label is always R.string.staff. Otherwise the typeStringMap lookup uses !!, so a
            // type with no mapping throws.
            if (type.isHeader()) {
                TextContentComposables.SectionDivider(
                    stringResource(
                        if (model.isPatientNetwork())
                            R.string.staff
                        else TextContentComposables.typeStringMap[type.type]!!
                    )
                )
            }
            // The selected flag is recomputed from selectedMembers on each composition. Tapping
            // the row goes to toggleSelection, and the new map then changes this flag on
            // recomposition.
            SearchPageComposables.SearchRow(
                type,
                model::toggleSelection,
                selectedMembers.value.containsKey(type.content.id),
                model.orgId,
                trailingContent = rowTrailingContent,
                userStatusManager = model.login.userStatusManager,
            )
        }
    }

    // endregion

    // region MENTIONS SEARCH

    @Composable
    private fun MentionsSearchBody(
        mentionsSearchItems: LazyPagingItems<SearchEntityWrapper>,
        promptForQuery: State<Boolean>,
        query: State<String>,
        model: MentionsSearchViewModel,
        selectedMembers: State<Map<String, SearchEntityWrapper>>,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        isLoading: State<Boolean>,
        contentPadding: PaddingValues
    ) {

        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding
        ) {
            addMentionsSearchItems(
                mentionsSearchItems,
                promptForQuery,
                query,
                model,
                rowTrailingContent,
                selectedMembers
            )
        }

        if (isLoading.value) {
            LoadingUIComposables.LoadingUI()
        }
    }

    private fun LazyListScope.addMentionsSearchItems(
        mentionsSearchItems: LazyPagingItems<SearchEntityWrapper>,
        promptForQuery: State<Boolean>,
        query: State<String>,
        model: MentionsSearchViewModel,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        selectedMembers: State<Map<String, SearchEntityWrapper>>,
    ) {
        // The branch logic matches addEditGroupItems. Only the row composable differs.
        val loadStates = mentionsSearchItems.loadState
        when {

            (loadStates.append is LoadState.NotLoading && loadStates.append.endOfPaginationReached &&
                    mentionsSearchItems.itemCount < 1) -> {
                if (promptForQuery.value && query.value.isEmpty()) {
                    item(key = "Begin typing to search") { beginTypingItem() }
                } else {
                    item(key = "No Results Found") { NoResults(false) }
                }
            }

            (promptForQuery.value && query.value.isEmpty()) -> {
                item(key = "Begin typing to search") { beginTypingItem() }
            }

            else -> {
                headerFooterContent(
                    loadStates.prepend,
                    mentionsSearchItems::retry
                )

                items(
                    count = mentionsSearchItems.itemCount,
                    key = mentionsSearchItems.itemKey(),
                    contentType = mentionsSearchItems.itemContentType(),
                ) { index ->
                    mentionsSearchItems.MentionsSearchItem(
                        model,
                        rowTrailingContent,
                        selectedMembers,
                        index
                    )
                }

                headerFooterContent(
                    loadStates.append,
                    mentionsSearchItems::retry
                )
            }
        }
    }

    @Composable
    private fun LazyPagingItems<SearchEntityWrapper>.MentionsSearchItem(
        model: MentionsSearchViewModel,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        selectedMembers: State<Map<String, SearchEntityWrapper>>,
        index: Int
    ) {
        val type = get(index)
        type?.let {
            if (type.isHeader()) {
                // There is no patient-network override here, so the label always comes from
                // typeStringMap, and it throws when the mapping is missing.
                TextContentComposables.SectionDivider(
                    stringResource(TextContentComposables.typeStringMap[type.type]!!)
                )
            }
            // Membership is checked by content id against originalMemberIds. Rows outside that set
            // get the not_in_conversation warning, but they still receive toggleSelection.
            val isParticipant = model.originalMemberIds.contains(type.content.id)
            SearchPageComposables.SearchRow(
                type,
                model::toggleSelection,
                selectedMembers.value.containsKey(type.content.id),
                model.orgId,
                warningMessage = if (!isParticipant) stringResource(R.string.not_in_conversation)
                else null,
                trailingContent = rowTrailingContent,
                userStatusManager = model.login.userStatusManager
            )
        }
    }

    // endregion

    @Composable
    private fun NewTeamSearchBody(
        newTeamSearchFlow: MutableStateFlow<String>,
        newTeamSearchState: State<String>,
        searchMetrics: SearchMetrics,
        newTeamSearchItems: LazyPagingItems<SearchEntityWrapper>,
        model: NewTeamSearchViewModel,
        isPatientSearch: State<Boolean>,
        rowTrailingContent: @Composable (SearchEntityWrapper, Boolean) -> Unit,
        isLoading: State<Boolean>,
        contentPadding: PaddingValues
    ) {
        // This is keyed on the text value, so each change restarts the effect and pushes the
        // current text into the flow. Typing "a" then "ab" emits "a", then "ab". Because the flow
        // is a MutableStateFlow, emitting a value equal to the current one is dropped.
        LaunchedEffect(newTeamSearchState.value) {
            newTeamSearchFlow.emit(newTeamSearchState.value)
        }

        // The Unit key means this starts once when the body enters composition and is cancelled
        // when it leaves. Text changes don't restart it.
        LaunchedEffect(Unit) { com.solmero.search.parity.composables.SearchDebounceCollector(searchMetrics) }

        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            LazyColumn(
                modifier = Modifier.fillMaxWidth(),
                contentPadding = contentPadding
            ) {
                // Unlike the other two bodies, the branching for this list is done in
                // populateSearchList. It also receives the metrics, the patient-search flag and
                // the text state.
                populateSearchList(
                    newTeamSearchItems,
                    model,
                    rowTrailingContent,
                    searchMetrics,
                    isPatientSearch,
                    newTeamSearchState
                )
            }

            // Inside the Column, the indicator is laid out after the list, not over it.
            if (isLoading.value) LoadingUIComposables.LoadingUI()
        }
    }

    /**
     * Reading .value during composition subscribes the caller, so it recomposes when the patient
     * context changes.
     */
    internal fun State<PatientContext>.composablePatientContext() = this.value

    /**
     * This only forwards to updateSearchText. It does not touch newTeamSearchFlow, which is fed by
     * the LaunchedEffect in NewTeamSearchBody.
     */
    internal fun NewTeamSearchViewModel.onSearchTextChange(value: String) {
        this.updateSearchText(value)
    }

    /**
     * This is the same read-and-subscribe pattern as composablePatientContext, applied to a
     * Boolean state.
     */
    internal fun State<Boolean>.readBooleanState() = this.value

    /**
     * Removal goes by content.id, so any wrapper with the same id removes the same selection.
     */
    internal fun NewTeamSearchViewModel.onSelectionRemoved(wrapper: SearchEntityWrapper) {
        this.removeSelection(wrapper.content.id)
    }

    /**
     * Like the other State readers, calling this in composition makes the caller recompose when
     * the organization changes.
     */
    internal fun State<Organization>.composableOrganization() = this.value
}
