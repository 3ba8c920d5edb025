/*
 * Renders the search page: a filter bar above one of three bodies, which are a begin-typing
 * prompt, a no-results message, or a paged list of results. searchPageContent chooses the body
 * from the paging load state, the item count, the chat-page flag and the current search text.
 * buildSearchList then places the paged rows between prepend and append header/footer content that
 * retries loading when tapped. searchItemRow draws each wrapper as a SearchRow, with a section
 * divider before it when the wrapper is a header. Filter toggles go straight to the view model.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLayoutDirection
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.composables.SendingAsPillComposables
import com.solmero.sdk_common.avatar.AvatarComposables
import com.solmero.sdk_common.avatar.AvatarType.Companion.toAvatarType
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.search.parity.viewmodel.SearchViewModel
import com.solmero.search_patient_context.search.composables.PatientContextSubtext
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.NetworkSearchForum
import com.solmero.ttandroid.search.parity.model.NetworkSearchGroup
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.SearchSelection
import com.solmero.ttandroid.search.parity.model.Type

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

    /**
     * The second parameter is the selected flag from the filter callback, despite its name.
     */
    private fun updateSearchFilter(param: Type, readEnabledState: Boolean, viewModel: SearchViewModel) {
        viewModel.updateSearchFilters(param, readEnabledState)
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
