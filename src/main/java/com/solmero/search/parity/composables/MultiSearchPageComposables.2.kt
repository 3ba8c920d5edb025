/*
 * Builds lazy search-result lists for three pickers: a new patient group, a patient
 * forward-message picker and a plain forward-message picker. Each LazyListScope builder reads the
 * Paging load states and the patient flag and query text. From these it emits either a single
 * prompt item, a single no-results item, or the paged rows framed by prepend and append
 * header/footer content. Per-index row functions fetch each paged entry and render a SearchRow
 * whose selection comes from the keys of a participant map. Column composables host the builders
 * in a full-width LazyColumn, and small helpers read State values or push an image file into a
 * view model.
 */
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import androidx.paging.compose.LazyPagingItems
import com.solmero.R
import com.solmero.composables.SendingAsPillComposables
import com.solmero.search.parity.viewmodel.ForwardMessageViewModel
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File

/**
 * Unlike the other builders, this one first emits the previously contacted entries, ahead of any
 * prompt or paged content. They therefore appear even when the paged source is empty or the query
 * is blank. A row counts as selected when its entity id is a key in the participants map; the
 * map's Boolean values are never consulted.
 */
private fun LazyListScope.addNewPatientGroupItems(
    items: LazyPagingItems<SearchEntityWrapper>,
    previousContacts: State<List<SearchEntityWrapper>>,
    viewModel: NewPatientGroupViewModel,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    newParticipantsStateFlow: State<Map<String, Boolean>>,
    includePatients: State<Boolean>,
    queryText: State<String>,
    includeStaff: State<Boolean>
) {
    val prevItems = readListState(previousContacts)
    // These rows pass no onRowSelect, so only paged rows route a tapped patient contact to
    // handlePatientContactSelected.
    items(prevItems) { searchEntityWrapper ->
        SearchPageComposables.SearchRow(
            wrapper = searchEntityWrapper,
            rowSelection = viewModel::handleEntitySelected,
            isSelected = stateMapValue(newParticipantsStateFlow).containsKey(searchEntityWrapper.content.id),
            orgId = viewModel.orgId,
            onMessageClick = onMessageSent,
            userStatusManager = viewModel.login.userStatusManager
        )
    }

    val loadStates: CombinedLoadStates = items.loadState
    val append = loadStates.append

    // The source counts as empty only when append has finished with end of pagination reached and
    // itemCount is 0. For example, an append still Loading with 0 items falls to the else branch,
    // where the header/footer content can show that state.
    if (append is LoadState.NotLoading && append.endOfPaginationReached && items.itemCount < 1) {
        // empty from source
        if (includePatients.value && queryText.value.isEmpty()) {
            // Fixed string keys keep this single item stable across recompositions and must stay
            // distinct from the keys produced by itemKey, since LazyColumn rejects duplicate keys.
            item(key = "Begin typing to search") {
                BeginTypingItem()
            }
        } else {
            item(key = "No Results Found") {
                NoResultsFoundItem()
            }
        }
    } else {
        // The same patient-and-blank-query check is repeated so the prompt also replaces pages
        // that are loading or partly loaded; paged rows appear only once there is query text or
        // patients are excluded.
        if (includePatients.value && queryText.value.isEmpty()) {
            item(key = "Begin typing to search") {
                BeginTypingItem()
            }
        } else {
            // The prepend state is drawn above the rows and the append state below, each given the
            // pager's retry so a failed load at either end can be retried.
            headerFooterContent(this, loadStates.prepend, items::retry)

            // itemKey and itemContentType let the list keep item identity and reuse compositions
            // as pages arrive; a placeholder index composes nothing because the row function skips
            // null entries.
            items(
                items.itemCount,
                key = items.itemKey(),
                contentType = items.itemContentType()
            ) { index ->
                addNewPatientGroupRow(items, viewModel, onMessageSent, newParticipantsStateFlow, includeStaff, this, index)
            }

            headerFooterContent(this, loadStates.append, items::retry)
        }
    }
}

/**
 * The file is assigned to the view model's imageFileFlow, replacing any earlier value; the
 * forward-message variant below does the same.
 */
private fun setPatientImageFile(viewModel: PatientForwardMessageViewModel, imageFile: File) {
    viewModel.imageFileFlow.value = imageFile
}

private fun setForwardImageFile(viewModel: ForwardMessageViewModel, imageFile: File) {
    viewModel.imageFileFlow.value = imageFile
}

/**
 * Reading .value here, when called from composition, subscribes that composition to the State just
 * as a direct read would.
 */
private fun getStringStateValue(text: State<String>): String {
    return text.value
}

/**
 * Indexing the paged items returns null for placeholders, in which case nothing is drawn for that
 * slot. A header entry draws a section divider above its row: includeStaff true selects the
 * individuals label, false the staff label. Selection goes to handleEntitySelected, while a row
 * select passes the patient contact to onPatientContactSelected.
 */
@Composable
private fun addNewPatientGroupRow(
    items: LazyPagingItems<SearchEntityWrapper>,
    viewModel: NewPatientGroupViewModel,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    newParticipantsStateFlow: State<Map<String, Boolean>>,
    includeStaff: State<Boolean>,
    scope: LazyItemScope,
    index: Int
) {
    items[index]?.let { searchEntityWrapper ->
        val bSelected = stateMapValue(newParticipantsStateFlow).containsKey(searchEntityWrapper.content.id)
        if (searchEntityWrapper.isHeader()) {
            TextContentComposables.SectionDivider(
                text = stringResource(
                    if (stateBooleanValueTwo(includeStaff)) R.string.individuals else R.string.staff
                )
            )
        }
        SearchPageComposables.SearchRow(
            wrapper = searchEntityWrapper,
            rowSelection = viewModel::handleEntitySelected,
            isSelected = bSelected,
            orgId = viewModel.orgId,
            onRowSelect = {
                onPatientContactSelected(viewModel, it)
            },
            onMessageClick = onMessageSent,
            userStatusManager = viewModel.login.userStatusManager
        )
    }
}

/**
 * This column holds no state of its own; everything inside comes from
 * addPatientForwardMessageItems, padded by the scaffold's innerPadding.
 */
@Composable
private fun PatientForwardMessageColumn(
    items: LazyPagingItems<SearchEntityWrapper>,
    includePatients: State<Boolean>,
    queryText: State<String>,
    viewModel: PatientForwardMessageViewModel,
    newParticipantsStateFlow: State<Map<String, Boolean>>,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    innerPadding: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = innerPadding
    ) {
        addPatientForwardMessageItems(
            items,
            includePatients,
            queryText,
            viewModel,
            onMessageSent,
            newParticipantsStateFlow
        )
    }
}

/**
 * navigationBarsPadding and imePadding keep the centered pill above the system bar and the
 * keyboard; a null participant leaves the box empty.
 */
@Composable
private fun forwardMessageSendingAsHeader(
    sendingAsPartState: State<Participant?>,
    onSenderChanged: () -> Unit
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .navigationBarsPadding()
            .imePadding(),
        contentAlignment = Alignment.Center
    ) {
        sendingAsPartState.value?.let { participant ->
            SendingAsPillComposables.SendingAsPill(participant = participant, onClick = onSenderChanged)
        }
    }
}

private fun getFileStateValue(fileState: State<File?>): File? {
    return fileState.value
}

/**
 * Used as the paged rows' onRowSelect, it passes the tapped patient contact straight to the view
 * model.
 */
private fun onPatientContactSelected(viewModel: NewPatientGroupViewModel, patientContact: NetworkSearchPatient) {
    viewModel.handlePatientContactSelected(patientContact)
}

/**
 * This builder follows the same decision steps as the new-patient-group builder, without the
 * previous-contacts block; the participant map reaches each row through its includeStaff
 * parameter.
 */
private fun LazyListScope.addPatientForwardMessageItems(
    items: LazyPagingItems<SearchEntityWrapper>,
    includePatients: State<Boolean>,
    queryText: State<String>,
    viewModel: PatientForwardMessageViewModel,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    newParticipantsStateFlow: State<Map<String, Boolean>>,
) {
    val loadStates: CombinedLoadStates = items.loadState
    val append = loadStates.append

    // An empty finished source with a blank query and patients included still prompts to type
    // rather than showing no results.
    if (append is LoadState.NotLoading && append.endOfPaginationReached && items.itemCount < 1) {
        // empty from source
        if (getBooleanState(includePatients) && readQueryText(queryText).isEmpty()) {
            item(key = "Begin typing to search") {
                BeginTypingItem()
            }
        } else {
            item(key = "No Results Found") {
                NoResultsFoundItem()
            }
        }
    } else {
        if (getBooleanState(includePatients) && readQueryText(queryText).isEmpty()) {
            item(key = "Begin typing to search") {
                BeginTypingItem()
            }
        } else {
            headerFooterContent(this, loadStates.prepend, items::retry)

            // Each row also receives the query State so it can read the current text at
            // composition time.
            items(
                items.itemCount,
                key = items.itemKey(),
                contentType = items.itemContentType()
            ) { index ->
                addPatientForwardMessageRow(
                    items = items,
                    viewModel = viewModel,
                    onMessageSent = onMessageSent,
                    includeStaff = newParticipantsStateFlow,
                    queryText = queryText,
                    scope = this,
                    index = index
                )
            }

            headerFooterContent(this, loadStates.append, items::retry)
        }
    }
}

/**
 * The forward-message column passes isSendingState to addForwardMessageItems as that builder's
 * final Boolean argument.
 */
@Composable
private fun ForwardMessageColumn(
    items: LazyPagingItems<SearchEntityWrapper>,
    includePatients: State<Boolean>,
    queryText: State<String>,
    viewModel: ForwardMessageViewModel,
    isSendingState: State<Boolean>,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    innerPadding: PaddingValues
) {
    LazyColumn(
        modifier = Modifier.fillMaxWidth(),
        contentPadding = innerPadding
    ) {
        addForwardMessageItems(
            items,
            includePatients,
            queryText,
            viewModel,
            onMessageSent,
            isSendingState
        )
    }
}

private fun getTextStateValue(queryTxt: State<String>): String {
    return queryTxt.value
}

private fun isLoadingFlag(isLoadingState: State<Boolean>): Boolean {
    return isLoadingState.value
}

/**
 * Header entries look up their divider label in typeStringMap by wrapper type; the lookup is
 * forced non-null, so every header type must have an entry. The row is selected when its content
 * id is a key of the map received as includeStaff.
 */
@Composable
private fun addPatientForwardMessageRow(
    items: LazyPagingItems<SearchEntityWrapper>,
    viewModel: PatientForwardMessageViewModel,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    includeStaff: State<Map<String, Boolean>>,
    queryText: State<String>,
    scope: LazyItemScope,
    index: Int
) {
    items[index]?.let { searchEntityWrapper ->
        if (searchEntityWrapper.isHeader()) {
            TextContentComposables.SectionDivider(
                text = stringResource(
                    TextContentComposables.typeStringMap[searchEntityWrapper.type]!!
                )
            )
        }
        val bSelected = stateMapValueThree(includeStaff).containsKey(searchEntityWrapper.content.id)
        SearchPageComposables.SearchRow(
            wrapper = searchEntityWrapper,
            rowSelection = viewModel::handleEntitySelected,
            isSelected = bSelected,
            orgId = viewModel.orgId,
            query = readQueryText(queryText), // needed to highlight search text.
            onMessageClick = onMessageSent,
            userStatusManager = viewModel.login.userStatusManager
        )
    }
}

private fun isActiveFlag(newMsgFlag: State<Boolean>): Boolean {
    return newMsgFlag.value
}

/**
 * This builder repeats the same prompt, no-results and paged logic, and renders paged rows through
 * forwardMessageListItem with a Boolean State in place of a participant map.
 */
private fun LazyListScope.addForwardMessageItems(
    items: LazyPagingItems<SearchEntityWrapper>,
    includePatients: State<Boolean>,
    queryText: State<String>,
    viewModel: ForwardMessageViewModel,
    onMessageSent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
    newParticipantsStateFlow: State<Boolean>
) {
    val loadStates: CombinedLoadStates = items.loadState
    val append = loadStates.append

    // As in the other builders, a finished append with zero items is the only path to the
    // no-results item.
    if (append is LoadState.NotLoading && append.endOfPaginationReached && items.itemCount < 1) {
        // empty from source
        if (getNewMessageFlagState(includePatients) && readSearchText(queryText).isEmpty()) {
            item(key = "Begin typing to search") {
                BeginTypingItem()
            }
        } else {
            item(key = "No Results Found") {
                NoResultsFoundItem()
            }
        }
    } else {
        // When patients are included and the query is blank, the prompt is shown even while pages
        // are loading or loaded.
        if (getNewMessageFlagState(includePatients) && readSearchText(queryText).isEmpty()) {
            item(key = "Begin typing to search") {
                BeginTypingItem()
            }
        } else {
            headerFooterContent(this, loadStates.prepend, items::retry)

            items(
                items.itemCount,
                key = items.itemKey(),
                contentType = items.itemContentType()
            ) { index ->
                forwardMessageListItem(
                    items = items,
                    viewModel = viewModel,
                    onMessageSent = onMessageSent,
                    newParticipantsStateFlow = newParticipantsStateFlow,
                    queryText = queryText,
                    scope = this,
                    index = index
                )
            }

            // The append footer closes the list, so a failed next-page load can be retried from
            // the bottom.
            headerFooterContent(this, loadStates.append, items::retry)
        }
    }
}
