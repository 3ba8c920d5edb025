/*
 * Renders the Compose search screens used for picking recipients and previewing media. Each screen
 * observes its view model's LiveData selection maps through observeAsState and its paged rows
 * through collectAsLazyPagingItems, then feeds both into a LazyColumn of section dividers and
 * SearchRow entries. A row is marked selected when its content id is a key in the observed
 * selection map. The new-message search content keeps a MutableStateFlow in step with the query
 * text and counts non-empty queries as refinements on a shared SearchMetrics, whose elapsed time
 * and count are reported when the auto-forward screen exits.
 */
package com.solmero.search.parity.composables

import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.solmero.R
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * Stateless holder of composables, so every function here gets its state from parameters or view
 * models rather than from fields.
 */
object MultiSearchPageComposables {

    /**
     * Gives callers a RowScope caption by placing their caption content inside a Row before
     * passing everything on to OptionChip.
     */
    @Composable
    internal fun GroupOptionChip(
        icon: () -> Unit,
        modifier: Modifier = Modifier,
        label: @Composable () -> Unit = {},
        caption: @Composable (RowScope.() -> Unit) = {},
    ) {
        // Icon, modifier and label pass through unchanged; only the caption is wrapped.
        OptionChip(
            icon = icon,
            modifier = modifier,
            label = label,
            caption = {
                Row {
                    // Runs with the Row as its receiver, so RowScope modifiers such as weight used
                    // by the caller resolve against this Row.
                    caption()
                }
            },
        )
    }

    /**
     * These readers only unwrap State.value. Because they are called from composable lambdas, the
     * read still happens during composition, and a new value therefore recomposes the caller.
     */
    private fun readSelectionMap(state: State<Map<String, Any>>): Map<String, Any> = state.value
    private fun readChosenMap(state: State<Map<String, Any>>): Map<String, Any> = state.value
    private fun readVisibleFlag(state: State<Boolean>): Boolean = state.value
    private fun readSelectionMapState(state: State<Map<String, Any>>): Map<String, Any> = state.value
    private fun readEnabledState(state: State<Boolean>): Boolean = state.value
    private fun readQueryText(state: State<String>): String = state.value

    @Composable
    fun AutoForward(
        model: AutoForwardSearchViewModel,
        exit: () -> Unit,
        exitWithImport: (String, String, String, String) -> Unit,
    ) {
        // remember keeps one SearchMetrics for as long as this screen stays in composition, so the
        // timing and refinement count span the whole visit instead of resetting on every
        // recomposition.
        val searchMetrics = remember { SearchMetrics() }
        // Starts as an empty map until the LiveData emits, so no row shows as selected on the
        // first frame.
        val selectionMap = model.selectionMap.observeAsState(emptyMap())
        val dataItems = model.searchRowsFlow.collectAsLazyPagingItems()

        Scaffold(
            topBar = {
                AutoForwardTopBar(
                    onNavigationBack = {
                        SearchPageComposables.trackSearchEvent(
                            SearchLocation.COMPOSE,
                            "exit",
                            searchMetrics.elapsedTime(),
                            searchMetrics.refinementsCount,
                        )
                        exit()
                    },
                )
            },
        ) { padding ->
            LazyColumn(contentPadding = padding) {
                // Indexing dataItems both reads the row and tells paging which position is in
                // view, which is what triggers loading of further pages.
                items(dataItems.itemCount) { index ->
                    val wrapper = dataItems[index]
                    // A null entry is a placeholder for a row that is not loaded yet, and nothing
                    // is drawn for it.
                    if (wrapper != null) {
                        // A header wrapper draws its divider and is then drawn as a normal row as
                        // well, so it is not skipped.
                        if (wrapper.isHeader) {
                            // The !! throws if a header's type has no entry in typeStringMap, so
                            // every type that can be a header needs a string mapping.
                            TextContentComposables.SectionDivider(
                                stringResource(TextContentComposables.typeStringMap[wrapper.type]!!),
                            )
                        }
                        // The selected flag is recomputed whenever selectionMap changes, because
                        // readSelectionMap reads the state during composition.
                        SearchPageComposables.SearchRow(
                            wrapper,
                            model::onSelect,
                            readSelectionMap(selectionMap).containsKey(wrapper.content.id),
                            model.orgId,
                            exitWithImport = exitWithImport,
                            userStatusManager = model.login.userStatusManager,
                            // Other individuals on do-not-disturb are shown disabled
                            enabled = if (wrapper.content.id != model.login.userId &&
                                wrapper.content is NetworkSearchIndividual
                            ) {
                                // For example, a different user with dnd true gives enabled false.
                                // The signed-in user and any non-individual content always stay
                                // enabled.
                                !(wrapper.content as NetworkSearchIndividual).dnd
                            } else {
                                true
                            },
                        )
                    }
                }
            }
        }
    }

    /**
     * Same list structure as AutoForward but with no search metrics. The header label depends on
     * the forIndividual flag, and patient picks go to patientContactSelected instead of the plain
     * selection callback.
     */
    @Composable
    fun NewPatientMessage(
        model: NewPatientMessageViewModel,
        exit: () -> Unit,
        exitWithImport: (String, String, String, String) -> Unit,
    ) {
        val chosenMap = model.selectionMap.observeAsState(emptyMap())
        // Defaults to false, so headers read as staff until the LiveData first emits.
        val forIndividual = model.forIndividual.observeAsState(false)
        val dataItems = model.searchRowsFlow.collectAsLazyPagingItems()

        Scaffold(
            topBar = {
                AutoForwardTopBar(
                    onNavigationBack = { exit() },
                )
            },
        ) { padding ->
            LazyColumn(contentPadding = padding) {
                items(dataItems.itemCount) { index ->
                    val wrapper = dataItems[index]
                    if (wrapper != null) {
                        val isSelected = readChosenMap(chosenMap).containsKey(wrapper.content.id)
                        if (wrapper.isHeader) {
                            // All headers get the same label from forIndividual, whatever the
                            // wrapper's type.
                            TextContentComposables.SectionDivider(
                                stringResource(
                                    if (readVisibleFlag(forIndividual)) R.string.individuals else R.string.staff,
                                ),
                            )
                        }
                        SearchPageComposables.SearchRow(
                            wrapper,
                            model::onSelect,
                            isSelected,
                            model.orgId,
                            onPatientSelected = { patientContact: NetworkSearchPatient ->
                                model.patientContactSelected(patientContact)
                            },
                            exitWithImport = exitWithImport,
                            userStatusManager = model.login.userStatusManager,
                        )
                    }
                }
            }
        }
    }

    /**
     * The opt-in is required because Material3 marks TopAppBar as experimental.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun AvatarFilePreview(file: File, onReturn: () -> Unit, modifier: Modifier = Modifier) {
        Scaffold(
            topBar = {
                TopAppBar(
                    title = { Text("Preview Media") },
                    navigationIcon = {
                        IconButton(onClick = { onReturn() }) {
                            // A null content description means accessibility services do not
                            // announce this back icon.
                            Icon(Icons.Default.ChevronLeft, null)
                        }
                    },
                )
            },
        ) { padding ->
            MediaCollectionComposables.JustSinglePhotoOrVideoPreview(
                file = file,
                modifier = modifier.fillMaxSize().padding(padding),
            )
        }
    }

    /**
     * Builds and shows the dialog straight away. The OK button has a null listener, so pressing it
     * only dismisses the dialog.
     */
    private fun showMemberSpacesDialog(context: Context) {
        MaterialAlertDialogBuilder(context)
            .setTitle(R.string.member_spaces)
            .setMessage(R.string.member_spaces_message)
            .setPositiveButton(com.solmero.utils.ui.R.string.ok, null)
            .create()
            .show()
    }

    /**
     * Lays out the new-message search list: a header item built from the filter states, followed
     * by either results, an empty-result message or a typing prompt. Which of these appears
     * depends on enabledState, the paging load state and the query text.
     */
    @Composable
    private fun buildNewMessageSearchContent(
        searchQueryFlow: MutableStateFlow<String>,
        queryText: State<String>,
        searchMetrics: SearchMetrics,
        networkDetail: State<Map<String, Any>>,
        model: NewMessageSearchViewModel,
        selectionMap: State<*>,
        favoriteMap: State<*>,
        forCT: State<*>,
        forIndividual: State<*>,
        authorized: State<*>,
        forGroup: State<*>,
        forInternalOnly: State<*>,
        chosenMap: State<*>,
        dataItems: LazyPagingItems<SearchEntityWrapper>,
        enabledState: State<Boolean>,
        exitWithImport: (String, String, String, String) -> Unit,
        contentPadding: PaddingValues,
    ) {
        // Pushes the current query into the flow whenever it changes
        LaunchedEffect(readQueryText(queryText)) {
            // Keyed on the query text, so the effect restarts and writes to the flow only when the
            // text actually changes.
            searchQueryFlow.value = readQueryText(queryText)
        }

        // Keyed on Unit, so it starts once per entry into composition. StateFlow skips repeated
        // equal values and replays its current value when collection starts, so a non-empty
        // starting query counts as one refinement.
        LaunchedEffect(Unit) {
            searchQueryFlow.collect { query ->
                if (query.isNotEmpty()) {
                    searchMetrics.incrementRefinementsCount()
                }
            }
        }

        LazyColumn(modifier = Modifier.fillMaxSize(), contentPadding = contentPadding) {
            item {
                // Always the first item, so the header controls stay visible above every result
                // state.
                buildNewMessageSearchItem(
                    model,
                    networkDetail,
                    queryText,
                    selectionMap,
                    favoriteMap,
                    forCT,
                    forIndividual,
                    authorized,
                    forGroup,
                    forInternalOnly,
                    chosenMap,
                    this,
                )
            }
            val loadState = dataItems.loadState
            // When enabled, an empty query never shows results; it shows the typing prompt
            // instead.
            if (readEnabledState(enabledState)) {
                // Example: query "ab", append NotLoading with endOfPaginationReached true and 0
                // items, which gives the empty-result text. While a page is still loading, the
                // else branch shows results.
                if (loadState.append is LoadState.NotLoading &&
                    loadState.append.endOfPaginationReached &&
                    dataItems.itemCount < 1 &&
                    readQueryText(queryText).isNotEmpty()
                ) {
                    // The fixed key keeps this message's identity stable across recompositions of
                    // the list.
                    item(key = "No Results Found") {
                        Text(stringResource(R.string.empty_search_result))
                    }
                } else if (readQueryText(queryText).isNotEmpty()) {
                    // Receives the current network detail map, the query and the metrics values
                    // read at this composition.
                    searchResult(
                        dataItems,
                        model,
                        exitWithImport,
                        readSelectionMapState(networkDetail),
                        readQueryText(queryText),
                        searchMetrics.refinementsCount,
                        searchMetrics.startTime,
                    )
                } else {
                    item(key = "Begin typing to search") {
                        Text(stringResource(R.string.type_some_name))
                    }
                }
            } else if (loadState.append is LoadState.NotLoading &&
                loadState.append.endOfPaginationReached &&
                dataItems.itemCount < 1
            ) {
                item(key = "No Results Found") {
                    Text(stringResource(R.string.empty_search_result))
                }
            } else if (readSelectionMapState(networkDetail).isEmpty() || readQueryText(queryText).isNotEmpty()) {
                searchResult(
                    dataItems,
                    model,
                    exitWithImport,
                    readSelectionMapState(networkDetail),
                    readQueryText(queryText),
                    searchMetrics.refinementsCount,
                    searchMetrics.startTime,
                )
            }
        }
    }

    /**
     * Renders nothing for 0 or 1 members, so the label only appears for groups of two or more,
     * such as "3 members".
     */
    @Composable
    fun MemberCount(totalMembers: Int) {
        if (totalMembers > 1) {
            Text(
                text = "$totalMembers members",
                style = MaterialTheme.typography.labelSmall,
                color = Grey600,
            )
        }
    }
}
