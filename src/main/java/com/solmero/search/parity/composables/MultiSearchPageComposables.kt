/*
 * Composable pieces and small event helpers for the multi-select search pages: new group, new
 * patient group, forward message and patient forward message. The helpers pass UI events straight
 * to the matching view model, either by calling its methods or by writing its state flows, such as
 * the image file, group name, priority and always-create-group flags. NewGroupSearchContent copies
 * the current search text into a MutableStateFlow, collects that flow to reset SearchMetrics, and
 * builds a LazyColumn through newGroupSearchItems. newGroupSearchItems shows a typing hint, an
 * empty-results picture or the paged rows, with load headers and footers around them. All UI state
 * comes in as Compose State objects owned by the caller.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.R
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

object MultiSearchPageComposables {

    // Done icon of the forward-message top bar; highlighted once something is selected.
    @Composable
    private fun ForwardMessageDoneIcon(selectedState: State<Map<String, SearchEntityWrapper>>) {
        // The tint depends only on whether the map from stateMapValueTwo is empty. One selected
        // entry gives secondary_500, and none gives cool_neutral_800.
        Icon(
            Icons.Filled.Check,
            stringResource(R.string.done),
            tint = colorResource(
                if (stateMapValueTwo(selectedState).isNotEmpty()) {
                    com.solmero.utils.ui.R.color.secondary_500
                } else {
                    com.solmero.utils.ui.R.color.cool_neutral_800
                }
            )
        )
    }

    private fun noAction() {
    }

    @Composable
    private fun RowScope.NewPatientGroupDoneAction(
        model: NewPatientGroupViewModel,
        enabledState: State<Boolean>,
        tint: Color
    ) {
        // The tint comes from the caller rather than from the selection map, unlike the other done
        // icons. While readEnabledState2 returns false the button is disabled, so model.onDone is
        // not called.
        IconButton(
            onClick = { onNewPatientGroupDone(model) },
            enabled = readEnabledState2(enabledState)
        ) {
            NewPatientGroupDoneIcon(tint)
        }
    }

    // Done icon of the patient forward-message top bar; highlighted once something is selected.
    @Composable
    private fun PatientForwardMessageDoneIcon(selectedState: State<Map<String, SearchEntityWrapper>>) {
        Icon(
            Icons.Filled.Check,
            stringResource(R.string.done),
            tint = colorResource(
                if (stateMapValueThree(selectedState).isNotEmpty()) {
                    com.solmero.utils.ui.R.color.secondary_500
                } else {
                    com.solmero.utils.ui.R.color.cool_neutral_800
                }
            )
        )
    }

    private fun updateForwardMessageSearchText(model: ForwardMessageViewModel, text: String) {
        model.updateSearchText(text)
    }

    private fun setNewGroupImageFile(model: NewGroupSearchViewModel, file: File?) {
        // Any earlier file is replaced, and passing null clears it.
        model.imageFileFlow.value = file
    }

    private fun onNewPatientGroupDone(model: NewPatientGroupViewModel) {
        model.onDone()
    }

    private fun updatePatientForwardMessageSearchText(model: PatientForwardMessageViewModel, text: String) {
        model.updateSearchText(text)
    }

    private fun removeForwardMessageSelection(model: ForwardMessageViewModel, wrapper: SearchEntityWrapper) {
        // Selections are keyed by content.id, the same key NewGroupSearchRow uses to mark a row as
        // selected.
        model.removeSelection(wrapper.content.id)
    }

    @Composable
    private fun NewGroupSearchContent(
        flow: MutableStateFlow<String>,
        textState: State<String>,
        metrics: SearchMetrics,
        items: LazyPagingItems<SearchEntityWrapper>,
        loadingState: State<Boolean>,
        model: NewGroupSearchViewModel,
        selectedState: State<Map<String, SearchEntityWrapper>>,
        onResultClicked: (String, String, String, String) -> Unit,
        contentPadding: PaddingValues
    ) {
        // The effect is keyed on the current text, so it restarts on every text change and pushes
        // the new value into flow. MutableStateFlow ignores a value equal to the current one.
        LaunchedEffect(getTextStateValue(textState)) {
            flow.value = getTextStateValue(textState)
        }
        // Keyed on Unit, so it starts once per entry into composition and keeps collecting until
        // it leaves. A StateFlow never completes. Values are conflated, so fast typing may call
        // initMetrics only for the latest text.
        LaunchedEffect(Unit) {
            flow.collect { metrics.initMetrics(it) }
        }
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding
        ) {
            newGroupSearchItems(items, loadingState, textState, model, onResultClicked, metrics, selectedState)
        }
    }

    @Composable
    private fun NewPatientGroupDoneIcon(tint: Color) {
        Icon(
            Icons.Filled.Check,
            stringResource(R.string.done),
            tint = tint
        )
    }

    private fun removePatientForwardMessageSelection(
        model: PatientForwardMessageViewModel,
        wrapper: SearchEntityWrapper
    ) {
        model.removeSelection(wrapper.content.id)
    }

    private fun toggleForwardMessagePriority(model: ForwardMessageViewModel) {
        // This reads and then writes the flag, so two quick calls return it to its first value.
        model.isPriorityEnabled.value = !model.isPriorityEnabled.value
    }

    // Shows a typing hint or an empty state when there is nothing to list, otherwise the paged results.
    private fun LazyListScope.newGroupSearchItems(
        items: LazyPagingItems<SearchEntityWrapper>,
        loadingState: State<Boolean>,
        textState: State<String>,
        model: NewGroupSearchViewModel,
        onResultClicked: (String, String, String, String) -> Unit,
        metrics: SearchMetrics,
        selectedState: State<Map<String, SearchEntityWrapper>>
    ) {
        val loadState = items.loadState
        // The empty branch needs the append load to have finished at the end of pagination with no
        // items. For example, a finished search that matched nothing gives
        // NotLoading(endOfPaginationReached = true) and itemCount 0.
        if (loadState.append is LoadState.NotLoading && loadState.append.endOfPaginationReached
            && items.itemCount < 1
        ) {
            // When nothing is listed and the text is empty while the loading flag is set, the
            // typing hint is shown instead of the no-results picture.
            if (readLoadingFlag(loadingState) && getTextStateValue(textState).isEmpty()) {
                item(key = "Begin typing to search") {
                    ThreadsTabEmptyComposable()
                }
            } else {
                item(key = "No Results Found") {
                    ThreadsTabEmptyComposable(
                        description = R.string.description_results_not_found_for_thread,
                        image = R.drawable.photo_magnifying_search
                    )
                }
            }
        } else if (readLoadingFlag(loadingState) && getTextStateValue(textState).length <= 0) {
            item(key = "Begin typing to search") {
                ThreadsTabEmptyComposable()
            }
        } else {
            // The prepend state is drawn above the rows and the append state below them. Both are
            // given items::retry so a failed load can be retried.
            headerFooterContent(loadState.prepend, items::retry)
            items(
                items.itemCount,
                key = items.itemKey(),
                contentType = items.itemContentType()
            ) { index ->
                NewGroupSearchRow(items, model, onResultClicked, metrics, selectedState, textState, index)
            }
            headerFooterContent(loadState.append, items::retry)
        }
    }

    private fun updateNewPatientGroupSearchText(model: NewPatientGroupViewModel, text: String) {
        model.updateSearchText(text)
    }

    private fun setPatientForwardMessageGroupName(model: PatientForwardMessageViewModel, name: String) {
        model.groupName.value = name
    }

    private fun setForwardMessageGroupName(model: ForwardMessageViewModel, name: String) {
        model.groupName.value = name
    }

    @Composable
    private fun LazyItemScope.NewGroupSearchRow(
        items: LazyPagingItems<SearchEntityWrapper>,
        model: NewGroupSearchViewModel,
        onResultClicked: (String, String, String, String) -> Unit,
        metrics: SearchMetrics,
        selectedState: State<Map<String, SearchEntityWrapper>>,
        textState: State<String>,
        index: Int
    ) {
        // Indexing LazyPagingItems can return null for a placeholder, and then the row draws
        // nothing.
        val wrapper = items[index]
        if (wrapper != null) {
            // A header row adds a section divider before its own result row. Its type must be in
            // typeStringMap, or the !! lookup throws.
            if (wrapper.isHeader) {
                TextContentComposables.SectionDivider(
                    stringResource(TextContentComposables.typeStringMap[wrapper.type]!!)
                )
            }
            // A row counts as selected when the selection map holds its content.id. Tapping it
            // goes to model::toggleSelection. Elapsed time is read from metrics each time the row
            // composes.
            SearchPageComposables.SearchRow(
                wrapper,
                model::toggleSelection,
                readMapState(selectedState).containsKey(wrapper.content.id),
                model.orgId,
                getTextStateValue(textState),
                onSelectionRow = onResultClicked,
                userStatusManager = model.login.userStatusManager,
                elapsedTime = metrics.elapsedTime(),
                refinementsCount = metrics.refinementsCount
            )
        }
    }

    private fun removeNewPatientGroupSelection(model: NewPatientGroupViewModel, wrapper: SearchEntityWrapper) {
        model.removeSelection(wrapper.content.id)
    }

    private fun clearPatientForwardMessageImage(model: PatientForwardMessageViewModel) {
        // Setting null drops any attached image file.
        model.imageFileFlow.value = null
    }

    private fun clearForwardMessageImage(model: ForwardMessageViewModel) {
        model.imageFileFlow.value = null
    }

    @Composable
    private fun NewPatientGroupContent(
        textState: State<String>,
        loadingState: State<Boolean>,
        model: NewPatientGroupViewModel,
        onResultClicked: (String, String, String, String) -> Unit,
        items: LazyPagingItems<SearchEntityWrapper>,
        selectedState: State<Boolean>,
        enabledState: State<Boolean>,
        mapState: State<Map<String, SearchEntityWrapper>>,
        contentPadding: PaddingValues
    ) {
        // Unlike the new-group content, selection arrives here as a Boolean state, with the map
        // passed separately as mapState. The LazyListScope is handed on explicitly as this.
        LazyColumn(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = contentPadding
        ) {
            addNewPatientGroupItems(
                items,
                textState,
                model,
                onResultClicked,
                loadingState,
                selectedState,
                enabledState,
                mapState,
                this
            )
        }
    }

    private fun alwaysCreatePatientForwardMessageGroup(model: PatientForwardMessageViewModel) {
        // The flag is only ever set to true here, and nothing in these helpers resets it.
        model.alwaysCreateGroup.value = true
    }

    private fun alwaysCreateForwardMessageGroup(model: ForwardMessageViewModel) {
        model.alwaysCreateGroup.value = true
    }

    private fun readNetworkIndividual(state: State<NetworkSearchIndividual?>): NetworkSearchIndividual? {
        // Returns null when the state holds no individual.
        return state.value
    }
}
