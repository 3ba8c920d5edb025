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
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Alignment
import androidx.paging.CombinedLoadStates
import com.solmero.composables.SendingAsPillComposables
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.TopAppBar
import androidx.compose.ui.unit.dp
import com.solmero.search.parity.viewmodel.AutoForwardSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import androidx.compose.material3.Text
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.testTagsAsResourceId
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.ttandroid.org.Organization
import android.content.Context
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.icons.filled.ChevronLeft
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.paging.compose.collectAsLazyPagingItems
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material3.TextButton
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.LocalContext
import com.solmero.conversation.ui.DndBanner
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.viewmodel.EditGroupSearchViewModel
import com.solmero.search.parity.viewmodel.MentionsSearchViewModel
import androidx.compose.material.icons.filled.Close
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.utils.ui.composable.LoadingUIComposables
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import com.solmero.search_patient_context.search.composables.PatientContextInfo
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.requiredSize
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import androidx.compose.material3.FabPosition
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.ui.platform.testTag
import com.solmero.utils.ui.composable.TextFieldComposables
import androidx.compose.material.icons.rounded.Info
import androidx.compose.material3.AssistChip
import androidx.compose.material3.AssistChipDefaults
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.vectorResource
import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.AddCircle
import androidx.compose.material.icons.filled.PersonSearch
import androidx.compose.material.icons.rounded.Person
import androidx.core.net.toFile
import com.solmero.profile.activities.AvatarSelectorActivity
import com.solmero.search_patient_context.search.PatientContextSearchActivityContract
import com.solmero.ttandroid.settings.OrgSetting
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
            isSelected = MultiSearchPageComposables.stateMapValue(newParticipantsStateFlow).containsKey(searchEntityWrapper.content.id),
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

/*
 * Builds the Compose screen pieces for multi-recipient search flows: a paged forward-message
 * result row, an auto-forward recipient picker and a new patient message recipient picker. Each
 * picker stacks a top app bar, a divider and a selections input whose chips come from chosenMap.
 * chosenMap is a State map keyed by entity id, and it also decides which result rows show as
 * chosen and whether auto-forward's done button is enabled. Callers pass State objects rather than
 * plain values, so the .value reads happen inside these composables and they recompose when the
 * query or the selections change. Typed text and chip removals go back to the matching view model
 * through helper calls.
 */


object MultiSearchPageComposables {

    // One paged result of the forward-message search: a section header for header entries,
    // followed by the entity row itself. Entries that are not loaded yet render nothing.
    @Composable
    private fun ForwardMessageResultRow(
        items: LazyPagingItems<SearchEntityWrapper>,
        viewModel: ForwardMessageViewModel,
        trailingContent: @Composable RowScope.(SearchEntityWrapper) -> Unit,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
        searchText: State<String>,
        index: Int,
    ) {
        // Reading items[index] from LazyPagingItems also tells the pager which position is on
        // screen, so it can load further pages; a null result is a placeholder for an item not yet
        // loaded.
        val wrapper = items[index] ?: return
        if (wrapper.isHeader) {
            // Every header's type must have an entry in typeStringMap, because the !! throws when
            // the lookup returns null.
            TextContentComposables.SectionDivider(
                stringResource(TextContentComposables.typeStringMap[wrapper.type]!!),
            )
        }
        // A row shows as chosen when its content id is a key in chosenMap, so two wrappers with
        // the same id share one selection state; clicks go straight to the view model's
        // onEntityClicked.
        SearchPageComposables.SearchRow(
            wrapper,
            viewModel::onEntityClicked,
            chosenMap.value.containsKey(wrapper.content.id),
            viewModel.orgId,
            searchText.value,
            trailingContent = trailingContent,
            userStatusManager = viewModel.login.userStatusManager,
        )
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun AutoForwardContent(
        onBackClicked: () -> Unit,
        viewModel: AutoForwardSearchViewModel,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
        recipientQuery: State<String>,
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
        ) {
            TopAppBar(
                title = { },
                navigationIcon = {
                    autoForwardBackButton(onClick = onBackClicked)
                },
                actions = {
                    autoForwardActions(viewModel, chosenMap)
                },
            )
            HorizontalDivider()
            // The 20dp end padding keeps the selections input off the right edge, while
            // fillMaxWidth lets the row span the rest of the width.
            Row(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .fillMaxWidth(),
            ) {
                // For an empty chosenMap the selections expression yields emptyList(); otherwise
                // it lists the map's values in iteration order, so two chosen entities give two
                // chips. The placeholder is fixed here, unlike the new patient screen where the
                // caller supplies it.
                SelectionsInputComposables.SearchSelections(
                    title = stringResource(id = R.string.to_search_label),
                    placeholderText = "Search",
                    selections = chosenMap.value.takeIf { it.isNotEmpty() }?.values?.toList() ?: emptyList(),
                    onSearch = { updateAutoForwardSearchText(viewModel, it) },
                    searchText = recipientQuery.value,
                    onRemove = { removeAutoForwardSelection(viewModel, it) },
                )
            }
        }
    }

    @Composable
    private fun autoForwardBackButton(onClick: () -> Unit) {
        // With a null contentDescription, accessibility services read no label for this icon.
        IconButton(onClick = onClick) {
            Icon(
                imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                contentDescription = null,
            )
        }
    }

    // The done action is only enabled once at least one recipient has been chosen.
    @Composable
    private fun autoForwardActions(
        viewModel: AutoForwardSearchViewModel,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
    ) {
        // A disabled IconButton ignores taps, so onDone is not called from here while chosenMap is
        // empty.
        IconButton(
            onClick = { viewModel.onDone() },
            enabled = chosenMap.value.isNotEmpty(),
        ) {
            AutoForwardDoneIcon(chosenMap)
        }
    }

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewPatientMessageContent(
        secondaryPlaceholderText: String,
        viewModel: NewPatientMessageViewModel,
        onBackClicked: () -> Unit,
        chosenMap: State<Map<String, SearchEntityWrapper>>,
        recipientQuery: State<String>,
        selectedEntity: State<SearchEntityWrapper?>,
    ) {
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
        ) {
            // Unlike the auto-forward bar, this bar has no actions slot, so this screen shows no
            // done button.
            TopAppBar(
                title = { },
                navigationIcon = {
                    NewPatientNavigationIconButton(onBackClicked)
                },
            )
            HorizontalDivider()

            // selectedEntityId is the id of the entity held in selectedEntity, or null when
            // nothing is selected, and it is passed alongside the chips built from chosenMap.
            SelectionsInputComposables.SearchSelections(
                title = stringResource(id = R.string.to_search_label),
                placeholderText = secondaryPlaceholderText,
                selections = chosenMap.value.takeIf { it.isNotEmpty() }?.values?.toList() ?: emptyList(),
                onSearch = { updateNewPatientSearchText(viewModel, it) },
                searchText = recipientQuery.value,
                selectedEntityId = selectedEntity.value?.content?.id,
                onRemove = { removeNewPatientSelection(viewModel, it) },
            )

            HorizontalDivider()
        }
    }

}

/*
 * Compose building blocks for recipient search screens: paged result lists for auto forward and
 * new patient messages, a top app bar with title and back icon, a done icon, and small helpers
 * that read `State` values or pass text and removals to view models. Both list builders follow the
 * same path. They inspect the Paging `loadState` and the caller's flags, then emit one of three
 * things: a "Begin typing to search" prompt, a "No Results Found" row, or the paged rows wrapped
 * by a prepend header and an append footer. Each list keys selection by `content.id` in a map of
 * `SelectedRecipient`.
 */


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

/*
 * Renders the Compose search screens used for picking recipients and previewing media. Each screen
 * observes its view model's LiveData selection maps through observeAsState and its paged rows
 * through collectAsLazyPagingItems, then feeds both into a LazyColumn of section dividers and
 * SearchRow entries. A row is marked selected when its content id is a key in the observed
 * selection map. The new-message search content keeps a MutableStateFlow in step with the query
 * text and counts non-empty queries as refinements on a shared SearchMetrics, whose elapsed time
 * and count are reported when the auto-forward screen exits.
 */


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

/*
 * Binds three multi-select search view models to the stateless selection composables. Each
 * function collects the model's flows with collectAsState, so any new emission recomposes the
 * screen. It passes the current values down and sends user edits back, either as model calls or as
 * direct writes to the model's mutable flows. NewMessageSearch stacks a chip row, an optional
 * group-name field, an optional avatar preview, an optional Do-Not-Disturb banner and the patient
 * context area. EditGroup and MentionsSearch wrap the same chip row in a top bar with Back and
 * Done. The view models own all state; nothing is kept here.
 */


/**
 * ViewModel-driven composables for the multi-select search screens.
 *
 * These collect state from the search view models and feed it into the stateless
 * selection composables (SearchSelections, PatientContextArea, AvatarFilePreview).
 */
object MultiSearchPageComposables {

    /**
     * Renders the selections-chip row + search input bound to [NewMessageSearchViewModel].
     */
    @Composable
    fun NewMessageSearch(model: NewMessageSearchViewModel) {
        // Selections are held as a map. Only its values reach the chips, in the map's iteration
        // order, and removal goes back to the model by the wrapped content id.
        val selectionMap by model.selections.collectAsState()
        val groupName by model.groupName.collectAsState()
        val patientContext by model.patientContext.collectAsState()
        val isCreateGroup by model.isCreateGroup.collectAsState()
        val hasSetAlwaysCreateGroup by model.hasSetAlwaysCreateGroup.collectAsState()
        val imageFile by model.imageFileFlow.collectAsState()
        val dndIndividual by model.dndStateFlow.collectAsState()
        val dndText by model.dndText.collectAsState()
        val organization by model.organization.collectAsState()
        val isCareTeamActive by model.isCareTeamActive.collectAsState()

        // The children below appear top to bottom in call order, so moving a block changes where
        // it sits on screen.
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            val label = stringResource(R.string.to_search_label)
            val placeholder = stringResource(R.string.search)
            // Typing is forwarded to updateSearchText on every change. The groupName shown here
            // comes from the same flow the group-name field below writes into.
            SearchSelections(
                label = label,
                placeholder = placeholder,
                selections = selectionMap.values.toList(),
                onTextChanged = { model.updateSearchText(it) },
                groupName = groupName,
                onRemoveSelection = { wrapper -> model.removeSelection(wrapper.content.id) },
            )

            // Group-name input
            val shouldShowCreateGroupRow = SearchViewModelUtils.shouldCreateGroup(
                selectionMap,
                patientContext?.id,
                isCreateGroup,
            )
            // The row appears only when SearchViewModelUtils.shouldCreateGroup returns true for
            // the selections, the patient id and isCreateGroup. The same boolean is passed as
            // isBannerVisible to PatientContextArea, so the two always change together.
            if (shouldShowCreateGroupRow) {
                HorizontalDivider()
                // This reads the same groupName flow as the outer groupName. Edits are written
                // straight into model.groupName, so this field and the chip row both recompose
                // with the new text.
                val currentGroupName by model.groupName.collectAsState()
                EnterGroupName(
                    value = currentGroupName,
                    onChange = { model.groupName.value = it },
                    placeholder = SearchViewModelUtils.getGroupNamePlaceholder(
                        context = LocalContext.current,
                        selectedItemMap = selectionMap,
                        patientId = patientContext?.id,
                        hasSetAlwaysCreateGroup = hasSetAlwaysCreateGroup,
                    ),
                )
            }

            // Avatar file preview
            val file = imageFile
            // The local copy lets the compiler smart-cast to non-null, which a delegated property
            // does not allow. Clearing writes null to imageFileFlow, which drops this preview on
            // the next recomposition.
            if (file != null) {
                AvatarFilePreview(
                    file = file,
                    onRemove = { model.imageFileFlow.value = null },
                )
                HorizontalDivider()
            }

            // Do-Not-Disturb notice
            if (dndIndividual != null) {
                // The banner shows whenever dndStateFlow holds a value. The safe call on
                // dndIndividual remains because delegated properties are not smart-cast even
                // inside the null check.
                DndBanner(
                    Modifier.fillMaxWidth(),
                    dndText,
                    dndIndividual?.dndText,
                )
            }

            // The patient-context path uses shouldShowCreateGroupRow for banner visibility and the
            // negation of SearchViewModelUtils.isActivatingTeam for isNotMainActorChecked.
            // setAlwaysCreateGroup only ever sets the flag to true. setUriFile writes to the same
            // imageFileFlow as the preview above, so a picked file appears there at once.
            PatientContextArea(
                orgId = model.orgId,
                userId = model.login.userId,
                organization = organization,
                isBannerVisible = shouldShowCreateGroupRow,
                isNotMainActorChecked = !SearchViewModelUtils.isActivatingTeam(
                    selectionMap, patientContext?.id,
                ),
                patientContext = patientContext,
                setPatientContext = model::setPatientContext,
                setAlwaysCreateGroup = { model.alwaysCreateGroup.value = true },
                imageFile = imageFile,
                setUriFile = { model.imageFileFlow.value = it },
                addCareTeam = model::addCareTeam,
                isCareActive = isCareTeamActive,
            )
        }
    }

    /**
     * Edit-Group variant.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun EditGroup(
        model: EditGroupSearchViewModel,
        onBack: () -> Unit,
    ) {
        // Search text goes to model.search, and the collected queryTextFlow is passed back as
        // groupName, so the input reflects the model's query.
        val selectionMap by model.selections.collectAsState()
        val queryText by model.queryTextFlow.collectAsState()

        // Unlike NewMessageSearch, this column paints the theme surface behind the bar and the
        // chips.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Done is enabled only when canDone is true and no group-name or user update is in
            // progress. Its colour depends on canDone alone. For example, with canDone true and an
            // update running, the button is disabled but still drawn at full primary colour.
            TopAppBar(
                title = { Text(text = "Edit Group", style = MaterialTheme.typography.titleLarge) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    val canDone by model.canDone.collectAsState()
                    val updateInProgress by model.updateGroupNameAndUsersInProgress.collectAsState()
                    TextButton(
                        enabled = canDone && !updateInProgress,
                        onClick = { model.onDoneClick() },
                    ) {
                        // Alpha 0.4 dims the label when canDone is false.
                        val color = if (canDone)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.primary.copy(alpha = 0.4f)
                        Text(text = "Done", color = color)
                    }
                },
            )
            // The divider separates the app bar from the chip row below.
            HorizontalDivider()

            // The label comes from a string resource, while the placeholder is the literal
            // "Search", not R.string.search as in NewMessageSearch.
            val selectionsLabel = stringResource(R.string.to_search_label)
            SearchSelections(
                label = selectionsLabel,
                placeholder = "Search",
                selections = selectionMap.values.toList(),
                onTextChanged = { model.search(it) },
                groupName = queryText,
                onRemoveSelection = { model.removeSelection(it.content.id) },
            )
        }
    }

    /**
     * Mentions-search content.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    fun MentionsSearch(
        model: MentionsSearchViewModel,
        onBack: () -> Unit,
    ) {
        // The same collection pattern as EditGroup is used, but Done has no in-progress guard
        // here, so it follows canDone alone.
        val selectionMap by model.selections.collectAsState()
        val queryText by model.queryTextFlow.collectAsState()

        // This column has no fillMaxWidth, so its width follows its content and the parent's
        // constraints.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = { Text(text = "Mentions", style = MaterialTheme.typography.titleLarge) },
                navigationIcon = {
                    IconButton(onClick = onBack) {
                        Icon(
                            imageVector = Icons.Filled.ArrowBack,
                            contentDescription = "Back",
                        )
                    }
                },
                actions = {
                    val canDone by model.canDone.collectAsState()
                    TextButton(
                        enabled = canDone,
                        onClick = { model.onDoneClick() },
                    ) {
                        // Alpha 0 makes the Done text fully invisible when canDone is false. The
                        // button is disabled at the same time, so Done is effectively hidden until
                        // a selection allows it.
                        val color = if (canDone)
                            MaterialTheme.colorScheme.primary
                        else
                            MaterialTheme.colorScheme.primary.copy(alpha = 0f)
                        Text(text = "Done", color = color)
                    }
                },
            )
            HorizontalDivider()

            val selectionsLabel = stringResource(R.string.to_search_label)
            // Text changes and removals reach the mentions model the same way as in EditGroup, and
            // queryTextFlow feeds the input's text.
            SearchSelections(
                label = selectionsLabel,
                placeholder = "Search",
                selections = selectionMap.values.toList(),
                onTextChanged = { model.search(it) },
                groupName = queryText,
                onRemoveSelection = { model.removeSelection(it.content.id) },
            )
        }
    }

}

/*
 * Collects Compose pieces and small helpers for four multi-select search screens: editing a group,
 * picking mentions, writing a new message, and creating or editing a team. Each piece takes its
 * screen's view model plus Compose State holders. It reads current values when drawn and forwards
 * user actions back to the view model, such as search text, removing a chosen entity, or done. The
 * done buttons share one rule: they are enabled, and tinted with the highlight color, only while
 * at least one selection exists. The team screen stacks its app bar, member count and selection
 * input in one column, and it records an exit event before closing.
 */


/**
 * Holds no state of its own; everything a member needs comes in as parameters, so screen state
 * lives in the view models and State objects passed in.
 */
object MultiSearchPageComposables {

    // ══════════════════════════════════════════════════════════════════════════
    // Edit Group Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    @Composable
    private fun EditGroupCloseIcon(onClose: () -> Unit) {
        // Clicking only calls onClose; the caller decides what closing means.
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    /**
     * Confirms the edit-group selection through onDone. Both the enabled flag and the tint depend
     * on whether the selections read from selectionsState are non-empty. An empty map gives a
     * disabled button drawn in cool_neutral_800, and one or more entries give a clickable button
     * in secondary_500. Declaring it on RowScope lets it sit in a row such as an app bar's
     * actions.
     */
    @Composable
    private fun RowScope.EditGroupDoneIcon(
        model: EditGroupSearchViewModel,
        selectionsState: State<Map<String, SearchEntityWrapper>>
    ) {
        IconButton(onClick = { model.onDone() }, enabled = editGroupSelections(selectionsState).isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(id = R.string.done),
                tint = colorResource(
                    id = if (editGroupSelections(selectionsState).isNotEmpty()) com.solmero.utils.ui.R.color.secondary_500
                    else com.solmero.utils.ui.R.color.cool_neutral_800
                )
            )
        }
    }

    /**
     * Passes typed text unchanged to the view model, which owns the query.
     */
    private fun updateEditGroupSearchText(model: EditGroupSearchViewModel, text: String) {
        model.updateSearchText(text)
    }

    /**
     * Removal is keyed by the wrapped entity's content id, so the view model drops the selection
     * with that id rather than matching the wrapper object itself.
     */
    private fun removeEditGroupSelection(model: EditGroupSearchViewModel, wrapper: SearchEntityWrapper) {
        model.removeSelection(wrapper.content.id)
    }

    // ══════════════════════════════════════════════════════════════════════════
    // Mentions Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    @Composable
    private fun MentionsCloseIcon(onClose: () -> Unit) {
        IconButton(onClick = onClose) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    /**
     * Follows the same enable-and-tint rule as the edit-group done icon, but confirms through
     * onMentionsDone.
     */
    @Composable
    private fun RowScope.MentionsDoneIcon(
        model: MentionsSearchViewModel,
        selectionsState: State<Map<String, SearchEntityWrapper>>
    ) {
        IconButton(onClick = { model.onMentionsDone() }, enabled = mentionsSelections(selectionsState).isNotEmpty()) {
            Icon(
                imageVector = Icons.Filled.Check,
                contentDescription = stringResource(id = R.string.done),
                tint = colorResource(
                    id = if (mentionsSelections(selectionsState).isNotEmpty()) com.solmero.utils.ui.R.color.secondary_500
                    else com.solmero.utils.ui.R.color.cool_neutral_800
                )
            )
        }
    }

    private fun updateMentionsSearchText(model: MentionsSearchViewModel, text: String) {
        model.updateSearchText(text)
    }

    /**
     * Uses the same id-based removal as the edit-group screen.
     */
    private fun removeMentionsSelection(model: MentionsSearchViewModel, wrapper: SearchEntityWrapper) {
        model.removeSelection(wrapper.content.id)
    }

    // ══════════════════════════════════════════════════════════════════════════
    // New Message Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    private fun onImageFileChange(model: NewMessageSearchViewModel, file: File?) {
        // Writes straight into the view model's imageFileFlow; a null file stores null, so
        // collectors see that no image is set.
        model.imageFileFlow.value = file
    }

    /**
     * Returns the State's current value; when called during composition, that read makes the
     * caller recompose whenever the value changes.
     */
    private fun selectedIndividual(state: State<NetworkSearchIndividual?>): NetworkSearchIndividual? = state.value

    private fun currentText(state: State<String>): String = state.value

    private fun imageFile(state: State<File?>): File? = state.value

    /**
     * Unlike the neighbouring private readers, this one is internal, so other code in the module
     * can read the displayed text the same way.
     */
    internal fun displayedText(state: State<String>): String = state.value

    // ══════════════════════════════════════════════════════════════════════════
    // New Team Search Screen
    // ══════════════════════════════════════════════════════════════════════════

    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewTeamSearchContent(
        model: NewTeamSearchViewModel,
        hasSelectedTeamsState: State<Boolean>,
        isEditTeamState: State<Boolean>,
        metrics: SearchMetrics,
        onDismissRequest: () -> Unit,
        onDoneClick: () -> Unit,
        memberCountState: State<Int>,
        allSelectedTeams: State<Map<String, SearchEntityWrapper>>,
        selectedText: State<String>
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.background),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The tint is resolved here in composable scope and handed to NewTeamDoneIcon as a
            // plain Color. It is icons_gray_color_disabled when no team is selected, which matches
            // the button's disabled state.
            val doneTint = if (hasSelectedTeams(hasSelectedTeamsState)) {
                colorResource(id = com.solmero.utils.ui.R.color.secondary_500)
            } else {
                colorResource(id = com.solmero.utils.ui.R.color.icons_gray_color_disabled)
            }
            // The title switches between edit_team and new_team according to isEditTeamState.
            TopAppBar(
                title = {
                    Text(stringResource(id = if (isEditTeam(isEditTeamState)) R.string.edit_team else R.string.new_team))
                },
                navigationIcon = {
                    NewTeamCloseIcon(onDismissRequest, metrics)
                },
                actions = { NewTeamDoneIcon(hasSelectedTeamsState, doneTint, onDoneClick) }
            )
            MemberCount(memberCount(memberCountState))
            // newSearchText is always empty here, and the shown input comes from selectedText.
            // Search changes go to the view model, and a tapped chip's wrapper goes to
            // onRemoveSelection. The selections are passed as a list of the map's values.
            SelectionsInputComposables.SearchSelections(
                selectedLabel = stringResource(id = R.string.to_search_label), newSearchText = "",
                searchSelections = newTeamSelections(allSelectedTeams).values.toList(),
                onSearch = { text -> onSearchTextChange(model, text) }, updateSearchText = selectionText(selectedText),
                onRemoveSelectedIndividual = { wrapper -> onRemoveSelection(model, wrapper) }
            )
            HorizontalDivider()
        }
    }

    @Composable
    private fun NewTeamCloseIcon(onDismissRequest: () -> Unit, metrics: SearchMetrics) {
        // Tracks an exit event under the COMPOSE location, using the metrics' elapsed time and
        // refinement count, and only then calls onDismissRequest.
        IconButton(onClick = {
            SearchPageComposables.trackSearchEvent(SearchLocation.COMPOSE, "exit", metrics.elapsedTime(), metrics.refinementsCount)
            onDismissRequest.invoke()
        }) {
            Icon(imageVector = Icons.Filled.Close, contentDescription = null)
        }
    }

    @Composable
    private fun RowScope.NewTeamDoneIcon(hasSelectedTeamsState: State<Boolean>, tint: Color, onDoneClick: () -> Unit) {
        // The enabled state comes from hasSelectedTeamsState while the color comes from the
        // caller, so the caller must derive both from the same state for them to agree.
        IconButton(onClick = onDoneClick, enabled = hasSelectedTeams(hasSelectedTeamsState)) {
            Icon(imageVector = Icons.Filled.Check, contentDescription = null, tint = tint)
        }
    }

}

/*
 * Builds the paged, multi-select search lists for three screens: edit group, mentions and new
 * team. Each body composable hosts a LazyColumn and shows a loading indicator while isLoading is
 * true. For edit group and mentions, a LazyListScope extension reads the paging load state and the
 * prompt and query states, then emits one of three things: a begin-typing prompt, a no-results
 * row, or the rows with prepend and append header/footer content around them. Per-row composables
 * resolve an index to a SearchEntityWrapper and hand selection to the view model, with selection
 * shared as a map keyed by content id.
 */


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

/*
 * Builds parts of the multi-search screens. Thin composable wrappers forward their arguments to
 * the edit-group, mentions, new-team, new-patient-group, group-name and patient-context-card
 * composables. populateSearchList fills a LazyListScope from paged search results, and
 * populateSearchItem draws each row. Each row reads its selection and organization from the shared
 * selectedUsers and orgId State holders, and gets its timing figures from SearchMetrics. The
 * remaining helpers read State values or set semantics flags.
 */


object MultiSearchPageComposables {

  @Composable
  private fun wrapEditGroup(
    model: EditGroupSearchViewModel,
    onClose: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = EditGroup(model, onClose, requestPermission)

  @Composable
  private fun wrapMentionsSearch(
    model: MentionsSearchViewModel,
    onClose: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = MentionsSearch(model, onClose, requestPermission)

  private fun readBooleanState2(state: State<Boolean>): Boolean = state.value

  private fun populateSearchList(
    result: LazyPagingItems<SearchEntityWrapper>,
    model: NewTeamSearchViewModel,
    requestPermission: (String, String, String, String) -> Unit,
    metrics: SearchMetrics,
    selectedUsers: State<Map<String, Any?>>,
    orgId: State<String>,
    scope: LazyListScope
  ) = scope.run {
    // The prepend and append load states decide which items are added. Refresh state is never
    // consulted here.
    val state = result.loadState
    // Paging finished without producing a single item
    if (state.append is LoadState.NotLoading && state.append.endOfPaginationReached && result.itemCount < 1) {
      // The fixed key keeps this single item stable across recompositions. It only appears when
      // append has reached the end with zero items. For example, 0 items after the end is reached
      // gives just this entry, while 0 items still loading gives the header/footer path instead.
      item(key = "No Results Found") { NoResultsFound() }
    } else {
      // The prepend and append status slots surround the rows. Their retry callbacks re-run the
      // failed page load.
      headerFooterContent(state.prepend) { result.retry() }
      // Keys and content types come from the paging items, so rows keep identity when pages insert
      // or shift entries.
      items(result.itemCount, result.itemKey(), result.itemContentType()) { index ->
        populateSearchItem(result, model, requestPermission, metrics, selectedUsers, orgId, index)
      }
      headerFooterContent(state.append) { result.retry() }
    }
  }

  private fun readSearchingState(state: State<Boolean>): Boolean = state.value

  private fun readExpandedState(state: State<Boolean>): Boolean = state.value

  private fun readEnabledState2(state: State<Boolean>): Boolean = state.value

  @Composable
  private fun LazyItemScope.populateSearchItem(
    result: LazyPagingItems<SearchEntityWrapper>,
    model: NewTeamSearchViewModel,
    requestPermission: (String, String, String, String) -> Unit,
    metrics: SearchMetrics,
    selectedUsers: State<Map<String, Any?>>,
    orgId: State<String>,
    index: Int
  ) {
    // Indexing LazyPagingItems tells Paging which position is being viewed. It yields null for an
    // unloaded placeholder, and in that case nothing is drawn for the slot.
    result[index]?.let { wrapper ->
      if (wrapper.isHeader) {
        // Header rows need a type that is present in typeStringMap. A missing entry makes the
        // non-null assertion throw.
        TextContentComposables.SectionDivider(stringResource(TextContentComposables.typeStringMap[wrapper.type]!!))
      }

      // Remembering the bound reference keyed on model hands SearchRow the same callback on every
      // recomposition. A new callback is made only when the model instance changes.
      val onSelected = remember(model) { model::onSearchRowSelected }

      SearchPageComposables.SearchRow(
        searchResults = wrapper,
        onSelected = onSelected,
        isSelected = readSearchMap(selectedUsers).containsKey(wrapper.content.id),
        selectedEntityOrgId = model.orgId,
        currentOrgId = readOrgIdState(orgId),
        requestPermission = requestPermission,
        userStatusManager = model.login.userStatusManager,
        searchElapsedTimeMillis = metrics.elapsedTime(),
        refinementsCount = metrics.refinementsCount
      )
    }
  }

  private fun invokeWithText(function: (String) -> Unit, it: String) = function(it)

  private fun readMapState(state: State<Map<String, Any?>>): Map<String, Any?> = state.value

  private fun readCollapsedState(state: State<Boolean>): Boolean = state.value

  @Composable
  private fun wrapNewTeamSearch(
    model: NewTeamSearchViewModel,
    onExit: () -> Unit,
    onSelected: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = NewTeamSearch(model, onExit, onSelected, requestPermission)

  @Composable
  private fun enterGroupNameContent(groupName: String, placeholder: String) =
    if (groupName.isEmpty()) Text(text = placeholder, color = Color.Gray) else Unit

  private fun readVisibleState(state: State<Boolean>): Boolean = state.value

  @Composable
  private fun wrapNewPatientGroup(
    model: NewPatientGroupViewModel,
    onClose: () -> Unit,
    requestPermission: (String, String, String, String) -> Unit
  ) = NewPatientGroup(model, onClose, requestPermission)

  @Composable
  private fun ColumnScope.patientContextCardContent(context: PatientContext, onClick: @Composable () -> Unit) =
    Row(
      modifier = Modifier.padding(vertical = 8.dp).padding(start = 8.dp),
      verticalAlignment = Alignment.CenterVertically,
      horizontalArrangement = Arrangement.Start
    ) {
      PatientContextInfo(patientContext = context)
      Spacer(modifier = Modifier.width(8.dp))
      onClick()
    }

  @Composable
  private fun wrapEnterGroupName(
    groupName: String,
    onGroupNameChange: (String) -> Unit,
    placeholder: String
  ) = EnterGroupName(groupName, onGroupNameChange, placeholder)

  private fun enableTestTags(semantics: SemanticsPropertyReceiver) {
    // Setting this flag exposes Compose test tags as resource ids to UI automation tools for the
    // node and its descendants.
    semantics.testTagsAsResourceId = true
  }

  private fun readListState(state: State<List<*>>): List<*> = state.value

  @Composable
  private fun wrapPatientContextCard(
    context: PatientContext,
    content: @Composable () -> Unit,
    modifier: Modifier?
  ) = PatientContextCard(context, content, modifier)

  private fun readFlagState(state: State<Boolean>): Boolean = state.value
}

/*
 * Builds the new-group search screen in Compose. It is a column holding a top bar, a
 * member-selection field, an optional DND banner, a group name field, an avatar preview and the
 * patient context area. Screen data comes in as Compose State objects that are read during
 * composition, so each part recomposes when its state changes. User actions go back to
 * NewGroupSearchViewModel through callbacks that are remembered per view model instance. Leaving
 * the screen goes from ExitNavigationButton to trackExitAndInvoke, which reports SearchMetrics
 * data before onExit runs.
 */


/**
 * Holds the composables and small state readers for the multi-member search pages.
 */
object MultiSearchPageComposables {

    // Content of the new group search screen: top bar, member selections, DND banner,
    // group name, group avatar and the patient context area.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewGroupSearchContent(
        vm: NewGroupSearchViewModel,
        metrics: SearchMetrics,
        onExit: () -> Unit,
        selectionsState: State<Map<*, *>>,
        memberQuery: State<String>,
        searchIndividual: State<NetworkSearchIndividual?>,
        installationUuidState: State<String?>,
        patientContext: State<PatientContext?>,
        isPatientContextChecked: State<Boolean>,
        groupImageState: State<File?>,
        organizationState: State<Organization?>,
        clinicalSetup: State<Boolean>,
    ) {
        // Stacks every section from the top with the surface colour as background, so the dividers
        // between sections are the only visual breaks.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
    
            // The back button lives in the navigation slot so that every exit goes through the
            // tracking path rather than calling onExit directly.
            TopAppBar(
                title = { topBarTitleLambda() },
                navigationIcon = {
                    ExitNavigationButton(metrics, onExit)
                })
            //top bar with back and title ends
            HorizontalDivider()
            //new group selections
            val noListener = remember(vm) { { text: String -> vm.onSearchTextChanged(text) } }
            // The callbacks are keyed on vm, so the same lambda instances survive recomposition
            // until the view model changes. The removal callback needs every listed selection to
            // be a MemberWrapper, because any other SearchEntityWrapper subtype fails the cast.
            SelectionsInputComposables.SearchSelections(
                selectionsTitle = "Members:",
                searchPlaceholder = "Search",
                selectionsList = readMapState(selectionsState).values.toList(),
                onSearchTextChanged = noListener,
                currentSearchText = getTextStateValue(memberQuery),
                onSelectionRemoved = remember(vm) { { selection: SearchEntityWrapper ->  vm.removeMember(selection as SearchEntityWrapper.MemberWrapper)} },
            )
            // Separates the member selections from the banner and group name fields below.
            HorizontalDivider()
    
            //banner
            if (readSearchIndividual(searchIndividual) != null) {
                // The banner appears only when a search individual is present. The individual is
                // read again for dndText, so the text follows the same state as the visibility
                // check.
                DndBanner(
                    modifier = Modifier.fillMaxWidth(),
                    installationUuid = getStringStateValue(installationUuidState),
                    dndText = readSearchIndividual(searchIndividual)?.dndText,
                )
            }
    
            //set group name
            val groupName = (vm.groupName.collectAsState().value)
            // The group name comes from collecting vm.groupName as state, so each setGroupName
            // call recomposes this field. The placeholder is worked out again on every composition
            // from the current selections, patient context id and checkbox flag, so it changes as
            // members are added or removed.
            EnterGroupName(
                name = groupName,
                onNameChange = remember(vm) { { text: String -> vm.setGroupName(text) } },
                placeholder = SearchViewModelUtils.getGroupNamePlaceholder(
                    context = LocalContext.current,
                    selectionsMap = readMapState(selectionsState),
                    patientContextId = readPatientContext(patientContext)?.id,
                    isPatientContextChecked = readVisibleState(isPatientContextChecked),
                )
            )
    
            //set group picture
            getFileStateValue(groupImageState)?.let { image ->
                AvatarFilePreview(
                    groupImageFile = image,
                    onRemoveImage = remember(vm) { { vm.removeGroupImage() } },
                )
                // This divider is drawn only when an image file is present, so no empty gap is
                // left without a preview.
                HorizontalDivider()
            }
            //set group picture end
    
            //patient context area
            PatientContextArea(
                orgId = vm.orgId,
                currentUserId = vm.login.userId,
                org = readOrganization(organizationState),
                isNewGroup = true,
                shouldAddTeamToCareTeamSection = !SearchViewModelUtils.isActivatingTeam(
                    selectionsMap = readMapState(selectionsState),
                    patientContextId = readPatientContext(patientContext)?.id
                ),
                patientContext = readPatientContext(patientContext),
                onRemoveSelectedPatientContext = remember(vm) { vm::setPatientContext },
                onCancelCreatingServerError = remember { {} },
                groupImageFile = getFileStateValue(groupImageState),
                onSetGroupImageFile = remember(vm) { { file: File -> vm.setAvatarAsGroupImage(file) } },
                careTeamsFeatureEnabled = readEnabledFlag(clinicalSetup),
                onAddCareTeamRef = remember(vm) { vm::addCareTeamRef },
            )
            // Closes the patient context area with a divider, in the same way as the other
            // sections.
            HorizontalDivider()
        }
    }

    /**
     * Reading state.value here during composition subscribes the calling composable to changes of
     * that map.
     */
    internal fun stateMapValue(state: State<Map<*, *>>): Map<*, *> = state.value

    private fun stateBooleanValue(state: State<Boolean>): Boolean = state.value

    private fun stateMapValueTwo(state: State<Map<*, *>>): Map<*, *> = state.value

    // Back button of the top bar; tracks the exit before leaving.
    @Composable
    private fun ExitNavigationButton(metrics: SearchMetrics, onExit: () -> Unit) {
        // The click lambda calls trackExitAndInvoke, so metrics and onExit are read when the user
        // taps rather than when the button is built.
        IconButton(
            onClick = { trackExitAndInvoke(metrics, onExit) },
            content = { exitIconLambda() }
        )
    }

    private fun stateBooleanValueTwo(state: State<Boolean>): Boolean = state.value

    private fun stateMapValueThree(state: State<Map<*, *>>): Map<*, *> = state.value

    private fun stateBooleanValueThree(state: State<Boolean>): Boolean = state.value

    // Tracks the exit search event, then runs the exit callback.
    private fun trackExitAndInvoke(metrics: SearchMetrics, onExit: () -> Unit) {
        // The event is sent before onExit, so elapsed time and the refinement count are captured
        // while the screen still exists. Elapsed time is read at the moment of the tap.
        SearchPageComposables.trackSearchEvent(SearchLocation.COMPOSE, "exit", metrics.elapsedTime(), metrics.refinementsCount)
        onExit()
    }

    /**
     * Returns the current wrapper or null, unchanged from the state.
     */
    private fun stateWrapperValue(state: State<SearchEntityWrapper?>): SearchEntityWrapper? = state.value
}

/*
 * Builds the forward-message screen for a patient conversation as one vertical column: a top bar,
 * a recipient search row, an optional group-name field, an optional attachment preview and a
 * patient context area, with dividers between them. Every input arrives as a Compose State that is
 * read inside the body, so any change recomposes the column. User actions go back to
 * PatientForwardMessageViewModel through callbacks. One SearchViewModelUtils.shouldCreateGroup
 * result, computed from the selected groups, active patient id and confirmation flag, decides
 * whether the group-name field shows and is also passed to the patient area as isSingleSearch.
 */


object MultiSearchPageComposables {

    /**
     * The opt-in is needed because Material 3 marks TopAppBar as experimental; all callers get the
     * same view model, back handler and State holders.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun PatientForwardMessageContent(
        patientForwardMessageModel: PatientForwardMessageViewModel,
        onBack: () -> Unit,
        groups: State<Map<SearchEntityWrapper, Boolean>>,
        query: State<String>,
        activePatient: State<PatientContext?>,
        confirmation: State<Boolean>,
        searchFlag: State<Boolean>,
        file: State<File?>,
        organization: State<Organization?>,
        submit: State<Boolean>,
    ) {
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The actions slot runs in a RowScope, so `this` passes that scope on to
            // PatientForwardTopBarActions for its layout.
            TopAppBar(
                title = { PatientForwardMessageSubtitle(patientForwardMessageModel) },
                navigationIcon = { PatientForwardMessageNavIcon(onBack) },
                actions = { PatientForwardTopBarActions(patientForwardMessageModel, groups, this) }
            )
            HorizontalDivider()
            Row(
                modifier = Modifier.padding(end = 20.dp).fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // Typed text goes to onSearchValueMultiSearch and removals go to
                // onUnselectSearchWrapperSingleSelection; query.value keeps the field in step with
                // the view model.
                SelectionsInputComposables.SearchSelections(
                    stringResource(R.string.to_search_label),
                    stringResource(R.string.enter_provider_name),
                    groups.value.values.toList(),
                    onChange = { patientForwardMessageModel.onSearchValueMultiSearch(it) },
                    query.value,
                    onDeleteSearchWrapper = { patientForwardMessageModel.onUnselectSearchWrapperSingleSelection(it) },
                )
            }
            // A null active patient passes a null id, and this one result also sets isSingleSearch
            // in PatientContextArea below.
            val isSingleSearch = SearchViewModelUtils.shouldCreateGroup(groups.value, activePatient.value?.id, confirmation.value)
            if(isSingleSearch) {
                HorizontalDivider()
                // groupName is collected here so each keystroke recomposes the field, and the
                // placeholder uses searchFlag rather than confirmation.
                EnterGroupName(
                    patientForwardMessageModel.groupName.collectAsState().value,
                    onChange = { patientForwardMessageModel.onGroupNameChange(it) },
                    hint = SearchViewModelUtils.getGroupNamePlaceholder(
                        LocalContext.current, groups.value, activePatient.value?.id, searchFlag.value))
            }
            // The preview and its trailing divider appear only while a file is set; clearFile
            // removes both on the next recomposition.
            file.value?.let {
                AvatarFilePreview(
                    file = it,
                    onClose = { patientForwardMessageModel.clearFile() },
                )
                HorizontalDivider()
            }
            // The care-team button is hidden while isActivatingTeam is true, and
            // allowPatientContextChange follows submit.value.
            PatientContextArea(
                orgId = patientForwardMessageModel.orgId,
                userId = patientForwardMessageModel.login.userId,
                organization.value,
                isSingleSearch = isSingleSearch,
                showAddCareTeamButton = !SearchViewModelUtils.isActivatingTeam(groups.value, activePatient.value?.id),
                activePatient.value,
                patientForwardMessageModel::setPatientContext,
                clearPatient = { patientForwardMessageModel.clearPatient() },
                file.value,
                setAvatar = { patientForwardMessageModel.setPatientImageFile(it) },
                addCareTeamAction = patientForwardMessageModel::addCareTeam,
                allowPatientContextChange = submit.value
            )
            HorizontalDivider()
        }
    }
}

/*
 * Builds the Compose screen for forwarding a message to recipients picked through search.
 * ForwardMessageScreen receives every changing value as a State holder and reads it while
 * composing, so changes to results, search text, patient context, exported file or organization
 * recompose the screen. User actions go back through helper functions that take the view model as
 * their first argument. One decision, computed from the current results, the patient context id
 * and the showPm flag, controls both the group name input and the patient flag of the patient
 * area, so the two always agree.
 */


object MultiSearchPageComposables {

    // Forward message content: app bar, recipient search row, optional group name and
    // avatar preview, then the patient context area.
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun ForwardMessageScreen(
        model: ForwardMessageViewModel,
        onBack: () -> Unit,
        searchResults: State<Map<String, SearchEntityWrapper<*>>>,
        iconColor: Color,
        searchText: State<String>,
        patientContext: State<PatientContext?>,
        showPm: State<Boolean>,
        autoShowTeam: State<Boolean>,
        exportedFile: State<File?>,
        org: State<Organization?>,
        autoForward: State<Boolean>
    ) {
        // Stacks the app bar, the search row, then the optional group name, avatar preview and
        // patient context sections from top to bottom on the theme's surface colour.
        Column(
            modifier = Modifier
                .background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The actions slot gets the results State itself rather than its value, so the action
            // button reads the current map inside its own scope.
            TopAppBar(
                title = { Text(text = stringResource(id = R.string.forward_header)) },
                navigationIcon = {
                    ForwardMessageNavIcon(
                        onBack = onBack
                    )
                },
                actions = { ForwardMessageActions(model, searchResults) },
            )
            HorizontalDivider()
            Row(
                modifier = Modifier
                    .padding(end = 20.dp)
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {
                // The results map's values become the list of chips in the map's iteration order.
                // Text edits and picks are passed to the model through the forward helpers rather
                // than being handled here.
                SelectionsInputComposables.SearchSelections(
                    title = stringResource(R.string.to_search_label),
                    placeHolderText = stringResource(R.string.search),
                    contentText = searchResults.value.values.toList(),
                    onSearchValueChanged = { text ->
                        onForwardSearchChanged(model, text)
                    },
                    selectedValue = searchText.value,
                ) { selected ->
                    onForwardResultSelected(model, selected)
                }

                // Modifier order matters here: requiredSize fixes a 40dp box, and the padding
                // after it leaves 24dp for the drawn icon. Clicks are handled by a modifier placed
                // after the padding, and the icon is tinted with the caller's iconColor.
                Image(
                    painter = painterResource(id = R.drawable.ic_pm_off),
                    contentDescription = null,
                    modifier = Modifier
                        .requiredSize(40.dp)
                        .padding(8.dp)
                        .clickable {
                            onSearchIconClicked(model)
                        },
                    colorFilter = ColorFilter.tint(color = iconColor)
                )
            }
            // Brings the utility object's functions into scope as receivers, so shouldCreateGroup,
            // getGroupNamePlaceholder and isActivatingTeam are called unqualified, with this
            // referring to that object.
            with(SearchViewModelUtils) {
                // Computed once per composition and reused below as both the group name condition
                // and showPatient, so the two cannot diverge within one frame.
                val showTeamInput = shouldCreateGroup(
                    searchResults.value, patientContext.value?.id, showPm.value
                )

                if (showTeamInput) {
                    HorizontalDivider()
                    // The model's groupName flow is collected only while this branch is composed.
                    // The placeholder is derived from the same results and patient id, plus the
                    // autoShowTeam flag.
                    EnterGroupName(
                        model.groupName.collectAsState().value,
                        onNameChanged = { onGroupNameChanged(model, it) },
                        placeholder = getGroupNamePlaceholder(
                            LocalContext.current, searchResults.value,
                            patientContext.value?.id, autoShowTeam.value
                        )
                    )
                }

                // Copying the State value into a local val lets Kotlin smart-cast it to a non-null
                // File for the preview call.
                val file = exportedFile.value
                if (file != null) {
                    AvatarFilePreview(onClick = {
                        onAvatarPreviewClicked(model)
                    }, file = file)
                    HorizontalDivider()
                }
                // showPm is the negation of isActivatingTeam for the same results and patient id.
                // The exported file value is passed again here, and a captured file is handed to
                // the model through setForwardImageFile.
                PatientContextArea(
                    orgId = model.orgId,
                    userId = model.login.userId,
                    organization = org.value,
                    showPatient = showTeamInput,
                    showPm = !this.isActivatingTeam(
                        searchResults.value,
                        patientContext.value?.id
                    ),
                    patientContext = patientContext.value,
                    onPatientContextSelected = ForwardPatientContextSet(model),
                    onRemovePatientContextFile = {
                        onPatientContextRemoved(model)
                    },
                    exportedFileProvided = exportedFile.value, capturedFile = {
                        setForwardImageFile(model, it)
                    }, onAddCareTeam = ForwardAddCareTeam(model), autoForward = autoForward.value
                )
                HorizontalDivider()
            }
        }
    }

    // region <========= private helper functions =========>

    private fun onSearchTextChanged(model: NewGroupSearchViewModel, text: String) {
        model.updateSearchText(text)
    }

    /**
     * Only the wrapped content's id is passed, so the model identifies the selection by id rather
     * than by wrapper instance.
     */
    private fun onSelectionRemoved(model: NewGroupSearchViewModel, it: SearchEntityWrapper<*>) {
        model.removeSelection(it.content.id)
    }

    @Composable
    private fun RowScope.ForwardMessageActions(
        model: ForwardMessageViewModel, searchResults: State<Map<String, SearchEntityWrapper<*>>>
    ) {
        // The post button is enabled only when the results map has at least one entry. For
        // example, an empty map leaves it disabled, while one entry enables it.
        val enablePost = searchResults.value.isNotEmpty()

        // The icon content is also built from the results State, so the content and the enabled
        // flag both follow the same map.
        IconButton(
            onClick = {
                finishForwardMessage(model)
            },
            enabled = enablePost,
            content = {
                forwardMessageMenuContent(searchResults)
            }
        )
    }

    /**
     * Back arrow for the forward app bar; it only invokes the caller's onBack.
     */
    @Composable
    private fun ForwardMessageNavIcon(
        onBack: () -> Unit
    ) {
        IconButton(
            onClick = onBack,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        )
    }

    /**
     * Two-line subtitle with a bold 16sp heading above a 14sp line naming the provider
     * organization.
     */
    @Composable
    private fun PatientForwardMessageSubtitle(
        model: PatientForwardMessageViewModel
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = stringResource(id = R.string.select_from_provider_network),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
            )
            // Precondition: model.orgId must be a key in the organization manager's map when this
            // composes, because the lookup is force-unwrapped.
            val organization =
                model.login.organizationManager.organizations[model.orgId]!!
            // The organization name is inserted into the at_provider string resource as its format
            // argument.
            Text(
                text = stringResource(
                    id = R.string.at_provider,
                    organization.name
                ),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
            )
        }
    }

    @Composable
    private fun PatientForwardMessageNavIcon(
        onBack: () -> Unit
    ) {
        // Same back arrow as ForwardMessageNavIcon, kept separate for the patient forward screen.
        IconButton(
            onClick = onBack,
            content = {
                Icon(imageVector = Icons.AutoMirrored.Filled.ArrowBack, contentDescription = null)
            }
        )
    }

    // endregion
}

/*
 * Builds the Compose screens for the multi-select search pages: the auto-forward recipient search,
 * the new patient group header, the patient forward done button and an avatar file preview. Each
 * screen collects its view model's flows as Compose State and passes those State holders down to
 * child composables. User input goes back through lambdas that call into the same view model. The
 * private helpers at the top write straight into a model's mutable values or call its onDone, so
 * observers of those values see the change on their next collection.
 */


object MultiSearchPageComposables {
    private fun setGroupNameFromInput(model: NewGroupSearchViewModel, value: String) {
        // Overwrites the model's group name with the raw input, so any collector of groupName gets
        // this exact string, blank values included.
        model.groupName.value = value
    }

    private fun clearGroupImage(model: NewGroupSearchViewModel) {
        // Setting the flow to null is how the chosen group image is dropped; observers treat a
        // null value as no image.
        model.imageFileFlow.value = null
    }

    private fun finishForward(model: ForwardMessageViewModel) {
        // Forwarding is completed only by the model's onDone; this helper adds no checks of its
        // own.
        model.onDone()
    }

    /**
     * Top section of the new patient group page: app bar, then the search field with the current selections.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    private fun NewPatientGroupTopBar(
        searchHint: String,
        model: NewPatientGroupViewModel,
        onBackPressed: () -> Unit,
        topBarActionState: State<*>,
        actionColor: Color,
        selectionsState: State<Map<String, SearchEntityWrapper>>,
        searchTextState: State<String>,
        selectedEntityState: State<SearchEntityWrapper?>,
    ) {
        // The surface background is drawn behind the app bar, the search field and both dividers
        // as one block.
        Column(
            modifier = Modifier.background(MaterialTheme.colorScheme.surface),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            TopAppBar(
                title = { NewPatientGroupTitle() },
                navigationIcon = {
                    IconButton(onClick = onBackPressed) {
                        // Pressing back only invokes the caller's onBackPressed callback; this
                        // composable keeps no navigation state.
                        BackIcon()
                    }
                },
                actions = {
                    NewPatientGroupActions(model, topBarActionState, actionColor)
                },
            )
            HorizontalDivider()

            // Reading each State's value here subscribes this composable, so changes to the
            // selections, the search text or the selected entity recompose the search field.
            val hint = stringResource(R.string.to_search_label)
            // Selections are keyed by String; only the values are shown, in the map's iteration
            // order.
            val searchResults = selectionsState.value.values.toList()
            val onValueChange: (String) -> Unit = { value -> onNewPatientGroupSearchTextChange(model, value) }
            val searchText = searchTextState.value
            // With nothing selected, selectedEntityState holds null and the chain yields a null
            // searchResultId.
            val searchResultId = selectedEntityState.value?.content?.id
            val onSelect: (SearchEntityWrapper) -> Unit = { searchEntity ->
                onNewPatientGroupEntitySelect(model, searchEntity)
            }
            SelectionsInputComposables.SearchSelections(
                hint,
                searchHint,
                searchResults,
                onValueChange,
                searchText,
                searchResultId = searchResultId,
                onSearchSelect = onSelect
            )
            // This second divider closes the header, so the search field sits between two
            // dividers.
            HorizontalDivider()
        }

    }

    /**
     * Done button of the patient forward page; enabled once something is selected.
     */
    @Composable
    private fun PatientForwardMessageActions(
        model: PatientForwardMessageViewModel,
        selectionsState: State<Map<String, SearchEntityWrapper>>,
    ) {
        // An empty selection map disables the button, so onDone cannot run until at least one
        // entity is chosen.
        val hasSelections = selectionsState.value.isNotEmpty()
        IconButton(
            onClick = { model.onDone() },
            enabled = hasSelections,
        ) {
            PatientForwardMessageDoneContent(selectionsState)
        }
    }

    /**
     * Search page for choosing auto-forward recipients, with a loading overlay while the model is busy.
     */
    @Composable
    fun AutoForward(
        viewModel: AutoForwardSearchViewModel,
        onBackPressed: () -> Unit,
        openProfile: (String, String, String, String) -> Unit,
    ) {
        // The paged results are collected as lazy paging items and handed unchanged to the list in
        // the Scaffold body.
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        // Selections and search text stay as State objects rather than plain values, so the top
        // bar and the list read them themselves.
        val selectedResultsState = viewModel.selections.collectAsState()
        val searchTextFlowState = viewModel.searchTextFlow.collectAsState()
        // with(FeatureFlagExtensions) brings stateFlowFor into scope. The flag flow uses the
        // composition's coroutine scope, which is cancelled when AutoForward leaves the
        // composition.
        val emptyResultsFlagState = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope(),
            )
        }.collectAsState()

        // The Scaffold uses the safeDrawing insets, and its contentPadding is passed to the list
        // so rows are not hidden under the top bar or the system bars.
        Scaffold(
            topBar = {
                AutoForwardContent(onBackPressed, viewModel, selectedResultsState, searchTextFlowState)
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { contentPadding ->
            AutoForwardList(
                searchResults,
                emptyResultsFlagState,
                searchTextFlowState,
                viewModel,
                selectedResultsState,
                openProfile,
                contentPadding,
            )
        }

        // The loading overlay is added only while isLoading is true. The delegated read recomposes
        // this function whenever the flag flips.
        if (isLoading) {
            LoadingUIComposables.LoadingUI()
        }
    }

    /**
     * Shows a round preview of the given image file with its name and a button to remove it.
     */
    @Composable
    fun AvatarFilePreview(
        file: File,
        onRemoveClick: () -> Unit,
        modifier: Modifier = Modifier
    ) {
        Row(
            modifier = modifier,
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Padding comes before clip and size, so the 10dp gap stays outside the circle. The
            // 38dp image is cropped to fill the circle without distortion.
            AsyncImage(
                model = file,
                contentDescription = null,
                modifier = Modifier
                    .padding(10.dp)
                    .clip(CircleShape)
                    .size(38.dp),
                contentScale = ContentScale.Crop
            )
            // weight(1f) gives the file name all the width left over, so a long name cannot push
            // the remove button out of the row.
            Text(
                text = file.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.secondary,
                fontSize = 14.sp
            )
            Spacer(Modifier.width(10.dp))
            // Removal is left to the caller's onRemoveClick; the preview keeps no reference to
            // whether the file still exists.
            IconButton(onClick = onRemoveClick) {
                RemoveImageIcon()
            }
        }
    }
}

/*
 * Builds the Compose screens for searching and picking several recipients, either to edit a group
 * or to forward a message, plus the row where a group name is typed. Each screen reads its state
 * from a view model, collecting StateFlows and a paged result flow into Compose state, and hands
 * the values to a Scaffold whose top bar, bottom bar and body are drawn by other composables.
 * Feature flags become StateFlows through FeatureFlagExtensions on a coroutine scope the
 * composable remembers, so a flag can change while the screen is shown and recompose it. No state
 * is kept here; every change goes back through the view model or a callback.
 */


object MultiSearchPageComposables {
    @Composable
    fun EditGroup(
        viewModel: EditGroupSearchViewModel,
        onBackPressed: () -> Unit,
        openProfile: (String, String, String, String) -> Unit,
    ) {
        // The paged results are collected as LazyPagingItems so the body can load pages on demand
        // as the list scrolls; the other values are read by delegation, so any emission recomposes
        // this function.
        val data = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val selections by viewModel.selections.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        val scope = rememberCoroutineScope()
        // The flag stream lives in the scope from rememberCoroutineScope, which is cancelled when
        // this composable leaves composition; the value of NO_SEARCH_RESULTS_ON_EMPTY_QUERY is
        // what the body receives as isSearching.
        val isSearching by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, scope)
        }.collectAsState()
        // With safeDrawing insets the Scaffold computes innerPadding that clears system bars and
        // cutouts as well as its top bar, and that padding is passed on to the body.
        Scaffold(
            topBar = {
                editGroupTopBar(viewModel, onBackPressed, selections, searchText)
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding: PaddingValues ->
            EditGroupBody(
                data, isSearching, searchText, viewModel, selections, openProfile, isLoading,
                innerPadding
            )
        }
    }

    /**
     * Stateless: the field shows groupName as given and reports each edit through onTextChanged,
     * so the caller must feed the new text back in or typing will not appear.
     */
    @Composable
    fun EnterGroupName(
        groupName: String,
        onTextChanged: (String) -> Unit,
        placeholderText: String,
    ) {
        val scope = rememberCoroutineScope()
        // When NEW_CONVERSATION_UI is on, the label reads topic_label; otherwise it reads
        // label_name_colon.
        val isSearching by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NEW_CONVERSATION_UI, scope)
        }.collectAsState()
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 10.dp, vertical = 5.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The test tag is taken from a string resource, so UI tests locate the field by that
            // resource's text.
            val testTag = stringResource(R.string.enter_group_name)
            Text(
                stringResource(
                    if (isSearching) R.string.topic_label else R.string.label_name_colon
                ), modifier = Modifier.align(Alignment.CenterVertically)
            )
            TextField(
                value = groupName,
                onValueChange = { onTextChanged(it) },
                modifier = Modifier.testTag(tag = testTag),
                placeholder = {
                    if (groupName.isEmpty()) Text(text = placeholderText)
                },
                singleLine = true,
                colors = TextFieldComposables.transparentColors(TextFieldDefaults),
            )
        }
    }

    /**
     * Works like EditGroup but also gathers priority, patient context, organization, care-team and
     * sending-as state, and places a sending-as header in the bottom bar.
     */
    @Composable
    fun ForwardMessage(
        viewModel: ForwardMessageViewModel,
        onBackPressed: () -> Unit,
        onSendingAsPillClick: () -> Unit,
        openProfile: (String, String, String, String) -> Unit,
    ) {
        val data = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val selections by viewModel.selections.collectAsState()
        val messageWrapper by viewModel.imageFileFlow.collectAsState()
        val isPriorityEnabled by viewModel.isPriorityEnabled.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        val patientContext by viewModel.patientContext.collectAsState()
        val alwaysPrimaryCommunicationMode by viewModel.alwaysCreateGroup.collectAsState()
        val organization by viewModel.organization.collectAsState()
        val showAddCareTeamButton by viewModel.showAddCareTeamButton.collectAsState()
        // Example: with priority enabled, ForwardMessageBody receives Color.Red as the button
        // background; with it off, Color.Gray.
        val fabBackgroundColor =
            if (isPriorityEnabled) Color.Red else Color.Gray
        val sendingAs by viewModel.sendingAsSubViewModel.participant.collectAsState()
        val scope = rememberCoroutineScope()
        val isSearching by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, scope)
        }.collectAsState()
        // A second remembered scope carries the NEW_CONVERSATION_UI flag, whose value reaches the
        // top bar as showCreateGroup.
        val scope2 = rememberCoroutineScope()
        val showCreateGroup by with(FeatureFlagExtensions) {
            FeatureFlagManager
                .stateFlowFor(BooleanFeature.NEW_CONVERSATION_UI, scope2)
        }.collectAsState()
        Scaffold(
            topBar = {
                ForwardMessageBody(
                    viewModel,
                    onBackPressed,
                    selections,
                    fabBackgroundColor,
                    searchText,
                    patientContext,
                    alwaysPrimaryCommunicationMode,
                    showCreateGroup,
                    messageWrapper,
                    organization,
                    showAddCareTeamButton
                )
            },
            bottomBar = {
                forwardMessageSendingAsHeader(sendingAs, onSendingAsPillClick)
            },
            floatingActionButtonPosition = FabPosition.Center,
            contentWindowInsets = WindowInsets.safeDrawing,
        ) { innerPadding: PaddingValues ->
            ForwardMessageColumn(
                data,
                isSearching,
                searchText,
                viewModel,
                selections,
                openProfile,
                innerPadding
            )
        }
        // The loading indicator is emitted after the Scaffold, outside it, and only while
        // isLoading is true; EditGroup instead passes isLoading into its body.
        if (isLoading) LoadingUIComposables.LoadingUI()
    }

}

/*
 * Builds the mentions-search page and two shared pieces of it: a chip with a pill-shaped surface
 * and a banner showing the member count. MentionsSearch reads the view model's paging, loading,
 * selection and query flows, plus one feature flag, as Compose state. It then hands those states
 * to the top bar and body inside a Scaffold. Each recomposition reads the current values, so the
 * view model owns all search state and these functions only render it.
 */


@OptIn(ExperimentalMaterial3Api::class)
object MultiSearchPageComposables {

    @Composable
    fun MentionsSearch(model: MentionsSearchViewModel, onBackPressed: () -> Unit, openProfile: (String, String, String, String) -> Unit) {
        // Paging results are collected as lazy items so the body can load pages on demand while
        // scrolling, rather than holding a plain list.
        val lazyItems = model.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading = model.isLoading.collectAsState()
        val selections = model.selections.collectAsState()
        val query = model.searchTextFlow.collectAsState()
        // The with block brings the FeatureFlagExtensions scope in so stateFlowFor can be called.
        // The flag's flow is produced in a coroutine scope tied to this composition, so it stops
        // when the page leaves composition.
        val emptySearchFlag: State<Boolean> = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }
            .collectAsState()
        // The safeDrawing insets are applied to the scaffold content, and the body receives
        // paddingValues so it can keep its results clear of the top bar and system areas.
        Scaffold(
            topBar = { renderSearchTopBar(model, onBackPressed, selections, query) },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { paddingValues ->
                MentionsSearchBody(lazyItems, emptySearchFlag, query, model, selections, openProfile, isLoading, paddingValues)
            })
    }

    @Composable
    internal fun GroupOptionChip(
        onClick: () -> Unit,
        modifier: Modifier = Modifier,
        leadingIcon: @Composable (() -> Unit)? = null,
        content: @Composable RowScope.() -> Unit,
    ) {
        // Merging descendants in semantics lets accessibility services read the icon and label Row
        // as a single chip. The CircleShape with no border gives the chip its pill outline.
        AssistChip(
            onClick = onClick,
            label = {
                Row { content() }
            },
            modifier = modifier.semantics(mergeDescendants = true) {},
            leadingIcon = leadingIcon,
            colors = AssistChipDefaults.assistChipColors(
                containerColor = colorResource(
                    id = com.solmero.utils.ui.R.color.cool_neutral_200),
                labelColor = MaterialTheme.colorScheme.secondary,
                leadingIconContentColor = MaterialTheme.colorScheme.secondary,
            ),
            shape = CircleShape,
            border = null,
        )
    }

    @Composable
    fun MemberCount(members: Int) {
        val context = LocalContext.current
        // Modifier order matters here. The background is drawn before the vertical padding, so the
        // padding area is tinted too. The clickable is applied after the padding, so its hit area
        // is the inner row. The context is captured during composition so the click lambda can
        // open the dialog.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(id = com.solmero.utils.ui.R.color.neutral_150))
                .padding(vertical = 5.dp)
                .clickable { showMemberSpacesDialog(context) },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The team member limit is both the second argument of the string and the colour
            // threshold. For example, 99 members shows primary_700, while 98 members shows
            // neutral_1000.
            Text(
                text = stringResource(R.string.limit_members, members, TeamUtils.TEAM_MAX_MEMBERS_V2),
                color = if (members > TeamUtils.TEAM_MAX_MEMBERS_V2) colorResource(id = com.solmero.utils.ui.R.color.primary_700) else colorResource(
                    id = com.solmero.utils.ui.R.color.neutral_1000),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
            // A null contentDescription marks the icon as decorative, so the text alone describes
            // the row.
            Icon(
                imageVector = Icons.Rounded.Info,
                contentDescription = null,
                modifier = Modifier.padding(5.dp),
                tint = colorResource(id = com.solmero.utils.ui.R.color.neutral_1000)
            )
        }
    }

}

/*
 * Builds three new-conversation search screens as Compose functions, each driven by its own view
 * model. Each screen turns the model's flows into Compose state and feeds paged search results
 * through collectAsLazyPagingItems. It reads feature flags as state flows tied to a coroutine
 * scope that lives as long as the composition. It then lays out a Scaffold whose top bar and body
 * get those states, plus window-inset padding. When the model's loading flag is read as true, a
 * loading overlay is emitted after the Scaffold. None of the three functions keeps state of its
 * own beyond a remembered flow and coroutine scopes, so the view models own all search, selection
 * and loading state.
 */


/**
 * A stateless holder, so each screen function can be called with any matching view model and
 * callbacks.
 */
object MultiSearchPageComposables {

    /**
     * Group search screen: selections, do-not-disturb and patient-context states go to the top
     * bar, while the paged results go to the body.
     */
    @Composable
    fun NewGroupSearch(model: NewGroupSearchViewModel, onBackPressed: () -> Unit, openProfile: (String, String, String, String) -> Unit) {
        // Collecting here gives a paging-items object that both loads and refreshes pages as the
        // model's flow emits, so the body only renders what it is handed.
        val nSearchResults = model.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading = model.isLoading.collectAsState()
        val selections = model.selections.collectAsState()
        val dndUserSelected = model.dndUserSelected.collectAsState()
        val dndAutoForwardName = model.dndAutoForwardName.collectAsState()
        val imageFileFlow = model.imageFileFlow.collectAsState()
        // The value is the model's current search text, which both the top bar and the body read
        // to react to typing.
        val createConversationStarted = model.searchTextFlow.collectAsState()
        val patientContext = model.patientContext.collectAsState()
        val organization = model.organization.collectAsState()
        val showAddCareTeam = model.showAddCareTeamButton.collectAsState()

        // The scope is cancelled when this screen leaves composition, which ends the flag flow
        // started with it below.
        val coroutineScope = rememberCoroutineScope()

        // The flag flow is bound to the scope above and turned into state on the next line, so a
        // flag change recomposes the body with the new value.
        val nIsNoSearchResultsOnEmptyQueryEnabled = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, coroutineScope)
        }


        // Calling collectAsState on the FeatureStateFlow
        val noSearchResultsOnEmptyQuery = nIsNoSearchResultsOnEmptyQueryEnabled.collectAsState()

        // A separate scope keeps the conversation-UI flag flow's lifetime apart from the
        // search-results flag's.
        val newConversationUiScope = rememberCoroutineScope()
        val newConversationUi = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NEW_CONVERSATION_UI,
                newConversationUiScope
            )
        }.collectAsState()


        // Metrics are read once and handed to both the top bar and the body, so both report into
        // the same object.
        val searchMetrics = model.searchMetrics
        // Remembered so the same flow, starting as an empty string, survives recompositions, and
        // the body always sees one instance per screen.
        val searchStartedFlow = remember { MutableStateFlow("") }
        // Because safeDrawing is used as contentWindowInsets, contentPadding includes system bars
        // and cutouts, and the body must apply it to avoid drawing under them.
        Scaffold(
            modifier = Modifier.semantics { this.testTagsAsResourceId = true },
            topBar = {
                NewGroupSearchTopBar(
                    model,
                    searchMetrics,
                    onBackPressed,
                    selections,
                    createConversationStarted,
                    dndUserSelected,
                    dndAutoForwardName,
                    patientContext,
                    newConversationUi,
                    imageFileFlow,
                    organization,
                    showAddCareTeam
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { contentPadding ->
                NewGroupSearchContent(
                    searchStartedFlow,
                    createConversationStarted,
                    searchMetrics,
                    nSearchResults,
                    noSearchResultsOnEmptyQuery,
                    model,
                    selections,
                    openProfile,
                    contentPadding
                )
            }
        )
        // The overlay is only added to the composition while the model's loading state is true.
        if (isLoading.value) {
            LoadingUIComposables.LoadingUI()
        }
    }

    /**
     * Message search screen: unlike group search, the top bar only gets the team-activation flag,
     * metrics and back action, and every other state is passed to the body.
     */
    @Composable
    fun NewMessageSearch(model: NewMessageSearchViewModel, onBackPressed: () -> Unit, openProfile: (String, String, String, String) -> Unit) {
        val nSearchResults = model.searchResultsFlow.collectAsLazyPagingItems()
        val isSending = model.isLoading.collectAsState()
        val selections = model.selections.collectAsState()
        val dndUserSelected = model.dndUserSelected.collectAsState()
        val dndAutoForwardName = model.dndAutoForwardName.collectAsState()
        val imageFileFlow = model.imageFileFlow.collectAsState()
        val createConversationStarted = model.searchTextFlow.collectAsState()
        val patientContext = model.patientContext.collectAsState()
        val alwaysCreateGroup = model.alwaysCreateGroup.collectAsState()
        val organization = model.organization.collectAsState()

        // Reading these states during composition makes the activation check rerun whenever
        // selections or patient context change.
        val selectionsMap = selections.readSelectionMapState()
        val patient = patientContext.readPatientContext2()
        // The patient id is null when readPatientContext2 returns no patient, and isActivatingTeam
        // receives it as is.
        val isActivatingTeam =
            SearchViewModelUtils.isActivatingTeam(selectionsMap, patient?.id)

        val showAddCareTeam = model.showAddCareTeamButton.collectAsState()

        val coroutineScope = rememberCoroutineScope()

        val nIsNoSearchResultsOnEmptyQueryEnabled = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, coroutineScope)
        }

        // Calling collectAsState on the FeatureStateFlow
        val noSearchResultsOnEmptyQuery = nIsNoSearchResultsOnEmptyQueryEnabled.collectAsState()

        val newConversationUiScope = rememberCoroutineScope()
        val newConversationUi = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NEW_CONVERSATION_UI,
                newConversationUiScope
            )
        }.collectAsState()


        val searchMetrics = model.searchMetrics
        val searchStartedFlow = remember { MutableStateFlow("") }
        // Same inset handling as the group screen, so the body must apply contentPadding.
        Scaffold(
            modifier = Modifier.semantics { this.enableTestTagsAsResourceId() },
            topBar = {
                NewMessageTopAppBar(
                    isActivatingTeam,
                    searchMetrics,
                    onBackPressed
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { contentPadding ->
                buildNewMessageSearchContent(
                    searchStartedFlow,
                    createConversationStarted,
                    searchMetrics,
                    selections,
                    model,
                    patientContext,
                    alwaysCreateGroup,
                    newConversationUi,
                    imageFileFlow,
                    dndUserSelected,
                    dndAutoForwardName,
                    organization,
                    showAddCareTeam,
                    nSearchResults,
                    noSearchResultsOnEmptyQuery,
                    openProfile,
                    contentPadding
                )
            }
        )
        // The overlay shows only while readSendingFlag reports true for the model's loading state.
        if (isSending.readSendingFlag()) {
            LoadingUIComposables.LoadingUI()
        }
    }

    /**
     * Patient group screen: a check mark's enabled state sets its color, the patient toggle sets
     * the search hint, and related contacts plus paged results fill the body.
     */
    @Composable
    fun NewPatientGroup(model: NewPatientGroupViewModel, onBackPressed: () -> Unit, openProfile: (String, String, String, String) -> Unit) {
        val isMarkEnabled = model.isCheckMarkEnabled.collectAsState()
        val isLoading = model.isLoading.collectAsState()
        val nSearchResults = model.searchResultsFlow.collectAsLazyPagingItems()

        val relatedContacts = model.relatedContacts.collectAsState()
        val selections = model.selections.collectAsState()
        val showPatients = model.showPatients.collectAsState()
        val selectedPatient = model.selectedPatient.collectAsState()
        val createConversationStarted = model.searchTextFlow.collectAsState()

        // The enabled value is read once per recomposition and picks between the two color
        // resources on the next line, for example secondary_500 when true.
        val enabled = isMarkEnabled.readEnabledState2()
        val markColor = if (enabled) colorResource(id = com.solmero.utils.ui.R.color.secondary_500) else colorResource(id = com.solmero.utils.ui.R.color.icons_gray_color_disabled)
        // When stateBooleanValueTwo is false, the search bar gets an empty hint instead of the
        // patient-name-or-MRN prompt.
        val searchBarHint = if (showPatients.stateBooleanValueTwo()) stringResource(R.string.enter_patient_name_or_mrn) else ""
        val coroutineScope = rememberCoroutineScope()
        val nIsNoSearchResultsOnEmptyQueryEnabled = with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, coroutineScope)
        }

        // Calling collectAsState on the FeatureStateFlow
        val noSearchResultsOnEmptyQuery = nIsNoSearchResultsOnEmptyQueryEnabled.collectAsState()

        // This Scaffold sets no semantics modifier, unlike the other two screens, but it uses the
        // same safeDrawing inset padding.
        Scaffold(
            topBar = {
                NewPatientGroupContent(
                    searchBarHint,
                    model,
                    onBackPressed,
                    isMarkEnabled,
                    markColor,
                    selections,
                    createConversationStarted,
                    selectedPatient
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
            content = { contentPadding ->
                NewPatientGroupBody(
                    relatedContacts,
                    selections,
                    model,
                    openProfile,
                    nSearchResults,
                    noSearchResultsOnEmptyQuery,
                    createConversationStarted,
                    showPatients,
                    contentPadding
                )
            }

        )
        // The loading overlay is added only while readCollapsedState reports true for the model's
        // loading state.
        if (isLoading.readCollapsedState()) {
            LoadingUIComposables.LoadingUI()
        }
    }
}

/*
 * Builds the Compose screens for several search flows: forwarding a message about a patient,
 * starting a new patient message and adding team members, plus a patient summary card and a
 * LazyColumn item builder for paged search results. Each public screen collects its view model's
 * StateFlows and a paged results flow, then passes those snapshots down to private composables for
 * the top bar and for the body. Most bodies end in the shared searchResult item builder, which
 * picks a row composable by each entity's type string. Row touches go back through the view model:
 * they emit selected contacts on its shared event flow, record navigation metrics, close the
 * search page or open a profile.
 */


/**
 * Stateless holder for the composables. All state comes from the view models passed in or from
 * values collected in the calling composable, and each screen wraps a top bar and a body in a
 * Scaffold.
 */
object MultiSearchPageComposables {

    //<editor-fold desc="Patient Forward Message">

    /**
     * Displays the Patient Forward Message screen.
     * This screen allows users to forward a message to a patient.
     *
     * @param onBackPressed Callback invoked when the back button is pressed.
     * @param openProfile Callback to open a profile
     */
    @Composable
    fun PatientForwardMessage(
        viewModel: PatientForwardMessageViewModel,
        onBackPressed: () -> Unit,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit
    ) {
        // Collected as LazyPagingItems so the body can read item counts, load states and items by
        // index, and can call retry, while paging keeps loading more pages.
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val isLoading by viewModel.isLoading.collectAsState()
        val selectedItems by viewModel.selections.collectAsState()
        val imageFile by viewModel.imageFileFlow.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        val patientContext by viewModel.patientContext.collectAsState()
        val alwaysCreateGroup by viewModel.alwaysCreateGroup.collectAsState()
        val organization by viewModel.organization.collectAsState()
        val showAddCareTeamButton by viewModel.showAddCareTeamButton.collectAsState()
        // Holds the value of the NO_SEARCH_RESULTS_ON_EMPTY_QUERY flag. The flow is built inside
        // the FeatureFlagExtensions scope and tied to a coroutine scope remembered for this
        // composition, and collectAsState recomposes the screen whenever the flag changes.
        val isCompressionMessageEnabled by with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }.collectAsState()

        // Same pattern for the NEW_CONVERSATION_UI flag. Its value only reaches the top bar
        // composable.
        val isNewConversationUIEnabled by with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(BooleanFeature.NEW_CONVERSATION_UI, rememberCoroutineScope())
        }.collectAsState()
        // Passing WindowInsets.safeDrawing as the content insets makes the padding handed to the
        // body include system bars and cutouts. That padding is forwarded as contentPadding so
        // list items are not drawn under them.
        Scaffold(
            topBar = {
                PatientForwardMessageContent(
                    viewModel,
                    onBackPressed,
                    alwaysCreateGroup,
                    isNewConversationUIEnabled,
                    imageFile,
                    organization,
                    showAddCareTeamButton,
                    selectedItems,
                    searchText,
                    patientContext
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) {
            // The body gets the padding value that Scaffold computes, so the list starts below the
            // top bar and inside the safe insets.
            PatientForwardMessageColumn(
                searchResults,
                isCompressionMessageEnabled,
                searchText,
                viewModel,
                selectedItems,
                openProfile,
                contentPadding = it
            )
        }
        // Composed after the Scaffold and only while the view model reports loading. When
        // isLoading turns false, the loading UI leaves the composition.
        when (isLoading) {
            true -> LoadingUIComposables.LoadingUI()
            else -> {}
        }
    }

    /**
     * Shows the result list only when the visibility rule below holds, so an empty query can leave
     * the body blank.
     */
    @Composable
    private fun PatientForwardMessageColumn(
        searchResults: LazyPagingItems<SearchEntityWrapper>,
        isCompressionMessageEnabled: Boolean,
        searchText: String,
        model: PatientForwardMessageViewModel,
        selectedItems: Map<String, SearchEntityWrapper>,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit,
        contentPadding: PaddingValues
    ) {
        // Visible when not refreshing and either the query has text or the flag is off. Example:
        // flag on with "" gives false, so nothing is shown. Flag off with "" and no refresh gives
        // true. Any query with a refresh in progress gives false.
        val isVisible = ((searchText.isNotEmpty() || !isCompressionMessageEnabled) && !searchResults.isRefreshing())
        if (isVisible) {
            SearchList(
                searchResults = searchResults,
                viewModel = model,
                selections = selectedItems,
                searchText = searchText,
                openProfile = openProfile,
                showEmptySearchResultHeader = true,
                contentPadding = contentPadding
            )
        }
    }

    /**
     * Top bar for the forward screen. It always renders the multi-select toolbar with no score and
     * the "next" string as its call to action.
     */
    @Composable
    private fun PatientForwardMessageContent(
        model: PatientForwardMessageViewModel,
        onBackPressed: () -> Unit,
        alwaysCreateGroup: Boolean,
        isNewConversationUIEnabled: Boolean,
        imageFile: File?,
        organization: String?,
        showAddCareTeamButton: Boolean,
        selectedItems: Map<String, SearchEntityWrapper>,
        searchText: String,
        patientContext: PatientContext?
    ) {
        Column {
            ToolbarMultiSelect(score = null, cta = stringResource(id = R.string.next))
        }
    }

    //</editor-fold>

    //<editor-fold desc="New Patient Message">

    /**
     * Displays the New Patient Message search screen
     */
    @Composable
    fun NewPatientMessage(
        viewModel: NewPatientMessageViewModel,
        onBackPressed: () -> Unit,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit
    ) {
        // The same view model state set as the forward screen, plus relatedContacts, showPatients
        // and selectedPatient. These drive the patient-specific header and list.
        val isLoading by viewModel.isLoading.collectAsState()
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val relatedContacts by viewModel.relatedContacts.collectAsState()
        val selectedItems by viewModel.selections.collectAsState()
        val showPatients by viewModel.showPatients.collectAsState()
        val selectedPatient by viewModel.selectedPatient.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        // The toolbar title is the "enter patient name or MRN" prompt only while patients are
        // shown. Otherwise it is an empty string.
        val title = when {
            showPatients -> stringResource(id = R.string.enter_patient_name_or_mrn)
            else -> ""
        }
        // Reads the same NO_SEARCH_RESULTS_ON_EMPTY_QUERY flag as the forward screen. Here it
        // feeds the empty-result header rule of the list.
        val isCompressionMessageEnabled by with(FeatureFlagExtensions) {
            FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                rememberCoroutineScope()
            )
        }.collectAsState()
        // Same Scaffold layout as the forward screen. The top bar gets the title and the selected
        // patient, and the body gets the paged results and related contacts.
        Scaffold(
            topBar = {
                NewPatientMessageContent(
                    title,
                    viewModel,
                    onBackPressed,
                    selectedItems,
                    searchText,
                    selectedPatient
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) {
            // The body always renders the list. Whether the related contacts section and the empty
            // header appear is decided inside NewPatientMessageList.
            NewPatientMessageList(
                relatedContacts,
                selectedItems,
                viewModel,
                openProfile,
                searchResults,
                isCompressionMessageEnabled,
                searchText,
                showPatients,
                contentPadding = it
            )
        }
        // The loading overlay follows the same rule as on the forward screen: it is composed after
        // the Scaffold only while isLoading is true.
        when (isLoading) {
            true -> LoadingUIComposables.LoadingUI()
            else -> {}
        }
    }

    /**
     * Single-select toolbar whose input is disabled until there is both query text and a current
     * selection. The call-to-action label is the literal "Next", not a string resource.
     */
    @Composable
    private fun NewPatientMessageContent(
        title: String,
        model: NewPatientMessageViewModel,
        onBackPressed: () -> Unit,
        selectedItems: Map<String, SearchEntityWrapper>,
        searchText: String,
        currentSelection: Selectable?
    ) {
        Column {
            // Example: searchText "abc" with currentSelection null gives disableInput true. Only a
            // non-empty query together with a non-null selection enables the input.
            ToolbarSingleSelect(title = title, onBackPressed, disableInput = searchText.isEmpty() || currentSelection == null,ctaLabel = "Next")
        }
    }

    /**
     * Turns the related contacts resource into an optional heading section above the paged
     * results. It also decides when the empty-result header may show.
     */
    @Composable
    private fun NewPatientMessageList(
        relatedContacts: Resource<List<Contact>?>,
        selectedItems: Map<String, SearchEntityWrapper>,
        model: NewPatientMessageViewModel,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit,
        searchResults: LazyPagingItems<SearchEntityWrapper>,
        isCompressionMessageEnabled: Boolean,
        searchText: String,
        showPatients: Boolean,
        contentPadding: PaddingValues
    ) {
        // Read here in composition because stringResource is composable. The list receives the
        // resolved text as its heading.
        val patientRecentImpressions = stringResource(id = R.string.patient_recent_impressions)
        // Gives a non-empty contact list only when patients are shown and the resource is Success
        // with at least one contact. Every other case, including loading and error resources,
        // gives null, which means no related section.
        val list = when (showPatients) {
            true -> {
                when (relatedContacts) {
                    is Resource.Success -> {
                        val contacts = relatedContacts.data ?: emptyList()
                        when {
                            // Success with null data becomes an empty list and then null. An empty
                            // list and missing data therefore both hide the heading.
                            contacts.isEmpty() -> null
                            else -> contacts
                        }
                    }
                    else -> null
                }
            }
            else -> null
        }
        // The empty header needs a finished refresh and either query text or the flag on. Example:
        // "" with the flag on and no refresh gives true. "" with the flag off gives false.
        SearchList(
            searchResults = searchResults,
            viewModel = model,
            selections = selectedItems,
            searchText = searchText,
            openProfile = openProfile,
            showEmptySearchResultHeader = (searchText.isNotEmpty() || isCompressionMessageEnabled) && !searchResults.isRefreshing(),
            relatedContactList = list,
            relatedHeading = patientRecentImpressions,
            contentPadding = contentPadding
        )
    }
    //</editor-fold>

    //<editor-fold desc="New Team Search">

    /**
     * Displays the New Team Search screen.
     * This screen allows users to search for teams or users.
     *
     * @param viewModel The NewTeamSearchViewModel instance managing the state and logic.
     * @param onBackPressed Callback invoked when the back button is pressed.
     * @param onDone Callback invoked when the selection is done.
     */

    @Composable
    fun NewTeamSearch(
        viewModel: NewTeamSearchViewModel,
        onBackPressed: () -> Unit,
        onDone: () -> Unit,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit
    ) {
        // In addition to results and selections, this screen collects edit mode, the check-mark
        // toggle and the team member count. The top bar uses these to choose its layout.
        val searchResults = viewModel.searchResultsFlow.collectAsLazyPagingItems()
        val editMode by viewModel.isEditState.collectAsState()
        val isLoading by viewModel.isLoading.collectAsState()
        val selectedItems by viewModel.selections.collectAsState()
        val isCheckMarkEnabled by viewModel.isCheckMarkEnabled.collectAsState()
        val memberCount by viewModel.teamMemberCount.collectAsState()
        val searchText by viewModel.searchTextFlow.collectAsState()
        // Read once per recomposition as a plain property, not collected. Its searchTime takes
        // part in the body's visibility rule.
        val searchMetrics = viewModel.searchMetrics
        // remember keeps the same MutableStateFlow instance across recompositions, so the body is
        // not handed a new flow starting from "" each time.
        val queryFlow = remember { MutableStateFlow("") }

        // Unlike the other screens, the loading UI is drawn inside the body. It is not composed
        // after the Scaffold.
        Scaffold(
            topBar = {
                NewTeamSearchContent(
                    model = viewModel,
                    isCheckMarkEnabled = isCheckMarkEnabled,
                    editMode = editMode,
                    searchMetrics = searchMetrics,
                    onBackPressed = onBackPressed,
                    onDone = onDone,
                    memberCount = memberCount,
                    selectedItems = selectedItems,
                    searchText = searchText
                )
            },
            contentWindowInsets = WindowInsets.safeDrawing,
        ) {
            // The body gets the query, metrics, paged results and the scaffold padding. It decides
            // itself whether to render the list.
            NewTeamSearchBody(
                queryFlow = queryFlow,
                searchText = searchText,
                searchMetrics = searchMetrics,
                searchResults = searchResults,
                model = viewModel,
                selectedItems = selectedItems,
                openProfile = openProfile,
                isLoading = isLoading,
                contentPadding = it
            )
        }
    }

    /**
     * Renders the list and the loading UI for the team search. The list stays hidden before any
     * search has taken place.
     */
    @Composable
    private fun NewTeamSearchBody(
        queryFlow: MutableStateFlow<String>,
        searchText: String,
        searchMetrics: SearchMetrics,
        searchResults: LazyPagingItems<SearchEntityWrapper>,
        model: NewTeamSearchViewModel,
        selectedItems: Map<String, SearchEntityWrapper>,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit,
        isLoading: Boolean,
        contentPadding: PaddingValues
    ) {
        // The list shows when there is query text or when searchTime is not -1L. Example: "" with
        // searchTime -1L shows nothing. "" with any other searchTime shows the list without the
        // empty header, because that header requires text.
        if (searchText.isNotEmpty() || searchMetrics.searchTime != -1L) {
            SearchList(
                searchResults = searchResults,
                viewModel = model,
                selections = selectedItems,
                searchText = searchText,
                openProfile = openProfile,
                showEmptySearchResultHeader = searchText.isNotEmpty(),
                contentPadding = contentPadding
            )
        }
        // Composed after the list, inside the body slot, only while loading.
        when (isLoading) {
            true -> LoadingUIComposables.LoadingUI()
            else -> {}
        }
    }

    /**
     * Top bar row: back button, then a middle slot chosen by member count and search state, then
     * an optional check mark, then a search or close toggle. Its branches depend on
     * model.isSearchEnabled, which is read directly from the view model.
     */
    @Composable
    private fun NewTeamSearchContent(
        model: NewTeamSearchViewModel,
        isCheckMarkEnabled: Boolean,
        editMode: Boolean,
        searchMetrics: SearchMetrics,
        onBackPressed: () -> Unit,
        onDone: () -> Unit,
        memberCount: Int,
        selectedItems: Map<String, SearchEntityWrapper>,
        searchText: String
    ) {
        Column {
            // SpaceBetween spreads the back button, the middle slot and the trailing icons across
            // the full width.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .wrapContentHeight(),
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                // The back button only invokes the callback. It does not touch search state or
                // selections.
                IconButton(
                    onClick = onBackPressed,
                    modifier = Modifier
                ) {
                    Icon(
                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_back_arrow),
                        contentDescription = stringResource(id = R.string.back),
                        tint = MaterialTheme.colorScheme.onBackground
                    )
                }
                when {
                    // A positive member count takes priority over the search field. Once members
                    // exist, the title and selection controls replace the TextField even if search
                    // is enabled.
                    memberCount > 0 -> {
                        Column(
                            modifier = Modifier
                                .fillMaxSize()
                                .padding(start = 16.dp)
                                .wrapContentHeight(align = Alignment.CenterVertically)
                        ) {
                            // The top padding depends on search state: 16.dp while search is
                            // enabled and 0.dp otherwise.
                            Text(
                                text = stringResource(id = R.string.title_add_team_members),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 16.dp,
                                        top = if (model.isSearchEnabled) 16.dp else 0.dp,
                                        end = 16.dp
                                    ),
                                fontSize = 30.sp,
                                fontWeight = FontWeight.Bold,
                                fontFamily = MaterialTheme.typography.titleLarge.fontFamily
                            )
                            // The Done button and the selected count appear only when search is
                            // off.
                            if (!model.isSearchEnabled) {
                                Row(modifier = Modifier.fillMaxWidth()) {
                                    // Done keeps only the selections that carry a user, emits that
                                    // list once on the shared newContactEvent flow and then calls
                                    // onDone. Example: selections with two users and one
                                    // conversation emit two users.
                                    TextButton(
                                        onClick = {
                                            val users = selectedItems.mapNotNull { it.value.user }
                                            model.sharedViewModel.newContactEvent.tryEmit(users)
                                            onDone()
                                        },
                                        colors = ButtonDefaults.textButtonColors(contentColor = MaterialTheme.colorScheme.primary),
                                        content = {
                                            Text(
                                                text = stringResource(id = R.string.done),
                                                fontSize = 14.sp
                                            )
                                        },
                                        modifier = Modifier.padding(16.dp, 4.dp)
                                    )
                                    // weight(1f) lets the count text take the width left over
                                    // after the Done button.
                                    Column(
                                        modifier = Modifier
                                            .weight(1f)
                                            .wrapContentHeight(align = Alignment.CenterVertically)
                                    ) {
                                        // The member count is put into the selected_count format
                                        // string. Example: with a count of 3, the text shows the
                                        // string with 3 in its placeholder.
                                        Text(
                                            text = String.format(
                                                stringResource(id = R.string.selected_count),
                                                memberCount
                                            ),
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .padding(start = 16.dp),
                                            fontSize = 14.sp
                                        )
                                    }
                                }
                            }
                        }
                    }
                    // With no members and search enabled, an inline text field replaces the title.
                    model.isSearchEnabled -> {
                        // Every edit first resets the search and then starts a new one with the
                        // full text. The field shows searchText from the view model, so typed
                        // input appears only after that state updates.
                        TextField(
                            value = searchText,
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight(align = Alignment.CenterVertically),
                            onValueChange = { text ->
                                model.resetSearch()
                                model.searchResults(text)
                            },
                            colors = TextFieldDefaults.colors(
                                focusedIndicatorColor = Color.Transparent,
                                unfocusedIndicatorColor = Color.Transparent,
                                errorIndicatorColor = Color.Transparent,
                                errorContainerColor = MaterialTheme.colorScheme.background,
                                focusedContainerColor = MaterialTheme.colorScheme.background,
                                unfocusedContainerColor = MaterialTheme.colorScheme.background,
                            ),
                            singleLine = true,
                            placeholder = {
                                Text(text = stringResource(id = R.string.title_add_team_members))
                            }
                        )
                    }
                    else -> {
                        // Fallback when there are no members and search is off: a large bold title
                        // that weight(1f) stretches across the middle slot.
                        Text(
                            text = stringResource(id = R.string.title_add_team_members),
                            fontSize = 30.sp,
                            fontWeight = FontWeight.Bold,
                            modifier = Modifier
                                .weight(1f)
                                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
                            fontFamily = MaterialTheme.typography.titleLarge.fontFamily
                        )
                    }
                }
                when {
                    // The check-mark icon is drawn only while the view model enables it. Its image
                    // comes from the current selections.
                    isCheckMarkEnabled -> {
                        Icon(
                            loadCorrectSelectionIcon(model.selections.value, model.selections.value),
                            contentDescription = stringResource(id = R.string.button_done),
                            tint = MaterialTheme.colorScheme.onBackground,
                            modifier = Modifier
                                .padding(start = 16.dp)
                                .wrapContentWidth()
                                .wrapContentHeight()
                                .align(Alignment.CenterVertically)
                                .clickable {
                                    // Hands the selections from the snapshot and the current edit
                                    // mode to the view model, which decides what the click does.
                                    model.handleEditClick(selectedItems, editMode)
                                }
                        )
                    }
                }
                when {
                    // In edit mode with search off, the trailing search button is left out
                    // entirely. The empty branch emits nothing.
                    editMode && !model.isSearchEnabled -> {
                    }
                    else -> {
                        // A single button both clears and toggles. With search on and text
                        // present, the first tap only clears the text. A second tap on the now
                        // empty field turns search off.
                        IconButton(
                            onClick = {
                                if (model.isSearchEnabled && searchText.isNotEmpty()) {
                                    // Clears the query but leaves search mode on, so the field
                                    // stays open.
                                    model.resetSearch()
                                } else {
                                    // Flips search mode. The launch event is logged only when this
                                    // tap turns search on, not when it turns search off.
                                    model.toggleSearchState()
                                    if (model.isSearchEnabled) {
                                        logEvent(SearchMetrics.SearchPageLaunchElement, "New Message")
                                    }
                                }
                            },
                            modifier = Modifier.padding(start = 8.dp),
                        ) {
                            // The icon follows search mode: close while search is on, the search
                            // glyph while it is off. The first tap on close with text only clears
                            // the text.
                            when {
                                model.isSearchEnabled -> {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_close),
                                        contentDescription = stringResource(id = R.string.title_exit_search),
                                        tint = MaterialTheme.colorScheme.onBackground
                                    )
                                }
                                else -> {
                                    Icon(
                                        imageVector = ImageVector.vectorResource(id = R.drawable.ic_search_brand_v2),
                                        contentDescription = stringResource(id = R.string.title_search),
                                        tint = MaterialTheme.colorScheme.onBackground
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    //</editor-fold>

    /**
     * PatientContextCard is a reusable composable that displays a card containing patient
     * information, including the patient's name, MRN, and date of birth. It also accepts
     * custom end content for adding additional elements like icons or buttons.
     *
     * This composable is styled using a [Card] with background color and border.
     */
    @Composable
    fun PatientContextCard(
        patientContext: PatientContext,
        endContent: @Composable () -> Unit,
        modifier: Modifier = Modifier
    ) {
        // The card background and 1.dp border come from the neutral_150 and neutral_600 color
        // resources in the shared UI module. The caller's modifier sets size and placement.
        Card(
            modifier = modifier,
            colors = CardDefaults.cardColors(
                containerColor = colorResource(id = com.solmero.utils.ui.R.color.neutral_150),
            ),
            border = BorderStroke(1.dp, colorResource(id = com.solmero.utils.ui.R.color.neutral_600))
        ) {
            // Called in the Card's ColumnScope because the content function is declared as a
            // ColumnScope extension.
            PatientContextCardContent(patientContext, endContent)
        }
    }

    /**
     * Inner composable that defines the content of the PatientContextCard.
     *
     * It displays the patient's name, MRN, and date of birth in a column, with
     * optional custom end content to the right.
     */
    @Composable
    private fun ColumnScope.PatientContextCardContent(
        patientContext: PatientContext,
        endContent: @Composable () -> Unit
    ) {
        // A single full-width row with 12.dp padding, centered vertically so endContent lines up
        // with the middle of the text block.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(12.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Name, MRN and date of birth are stacked in that order. They are taken straight from
            // patientContext with no formatting.
            Column {
                Text(
                    text = patientContext.patientFullName,
                    style = MaterialTheme.typography.titleSmall.copy(
                        fontWeight = FontWeight.SemiBold,
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    ),
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = patientContext.medicalRecordNumber,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    ),
                    color = MaterialTheme.colorScheme.onSurface
                )
                Text(
                    text = patientContext.dateOfBirth,
                    style = MaterialTheme.typography.bodyLarge.copy(
                        fontSize = 12.sp,
                        lineHeight = 16.sp
                    ),
                    color = MaterialTheme.colorScheme.onSurface
                )
            }

            // The weighted spacer takes all remaining width, which pushes endContent to the right
            // edge of the card.
            Spacer(modifier = Modifier.weight(1f))
            // The caller's slot is composed last, at the far right of the row.
            endContent()
        }
    }

    /**
     * Defines a LazyColumn item for each [SearchEntityWrapper] within a PagingItems list.
     * Displays different UI elements depending on the type of entity (contact, user, conversation, multiPatient).
     * Handles touch events for navigation and sending messages.
     */
    fun LazyListScope.searchResult(
        searchResults: LazyPagingItems<SearchEntityWrapper>,
        viewModel: NewMessageSearchViewModel,
        openProfile: (type: String, uid: String, orgId: String, name: String) -> Unit,
        selections: Map<String, SearchEntityWrapper>,
        searchText: String,
        refinements: Int?,
        startTime: Long
    ) {

        // A header for the prepend load state. Its retry action asks the paging items to retry the
        // failed load.
        headerFooterContent(searchResults.loadState.prepend) {
            searchResults.retry()
        }

        // itemKey and itemContentType come from the paging compose helpers, so keys and content
        // types follow the paged items. A slot whose item is still null renders nothing.
        items(
            count = searchResults.itemCount,
            key = searchResults.itemKey(),
            contentType = searchResults.itemContentType()
        ) { index ->
            val searchEntityWrapper = searchResults[index] ?: return@items
            // Only the last loaded item omits its divider. Example: with 5 items, index 4 gets
            // includeDivider false.
            val isLast = index == searchResults.itemCount - 1
            // Dispatches on the type string. An unmatched type, or a matched type whose payload is
            // null, renders no row for that slot.
            when (searchEntityWrapper.type) {
                "contact" -> {
                    // A contact entry without a contact payload is skipped, as are the other typed
                    // entries below without their payload.
                    val contact = searchEntityWrapper.contact ?: return@items
                    // The row reports through startGroup. True starts a chat with this one
                    // contact, and false opens the contact's profile.
                    ContactRow(
                        viewModel = viewModel,
                        contact = contact,
                        onTouch = { startGroup ->
                            if (startGroup) {
                                // Emits a one-element list with this contact. The run block that
                                // follows executes whatever tryEmit returns.
                                viewModel.sharedViewModel.newContactEvent
                                    .tryEmit(listOf(contact))
                                    .run {
                                        // The navigation metric is emitted only when
                                        // getNavigationParams returns a non-null conversation id
                                        // for "New Message".
                                        viewModel.getNavigationParams("New Message")?.let {
                                            viewModel.searchMetrics
                                                .emitNewChatNavigation(
                                                    conversationId = it,
                                                    displayNumbers = emptyList(),
                                                    conversationType = "New Message",
                                                    fromConversation = false
                                                )
                                        }
                                    }
                                // Returning here keeps a startGroup touch from also opening the
                                // profile below.
                                return@ContactRow
                            }
                            openProfile("contact", contact.contactId, "", "")
                        },
                        selectedContacts = selections.mapNotNull { it.value.contact },
                        query = searchText,
                        isSelectable = searchResults.isRefreshing(),
                        includeDivider = !isLast
                    )
                }

                "user" -> {
                    // Entries of type "user" without a user payload render nothing.
                    val user = searchEntityWrapper.user ?: return@items

                    // Same touch contract as the contact row: true starts a chat with this user
                    // and false opens the user profile by uid.
                    UserRow(
                        viewModel = viewModel,
                        user = user,
                        onTouch = { startGroup ->
                            if (startGroup) {
                                // Emits this user as a one-element list on the same shared event
                                // flow used for contacts.
                                viewModel.sharedViewModel.newContactEvent
                                    .tryEmit(listOf(user))
                                    .run {
                                        viewModel.getNavigationParams("New Message")?.let {
                                            viewModel.searchMetrics
                                                .emitNewChatNavigation(
                                                    conversationId = it,
                                                    displayNumbers = emptyList(),
                                                    conversationType = "New Message",
                                                    fromConversation = false
                                                )
                                        }
                                    }
                                // Ends the touch after emitting, so the profile is not opened as
                                // well.
                                return@UserRow
                            }

                            openProfile("user", user.uid, "", "")
                        },
                        selectedUsers = selections.mapNotNull { it.value.user },
                        query = searchText,
                        isSelectable = searchResults.isRefreshing(),
                        includeDivider = !isLast
                    )
                }

                "conversation" -> {
                    // A conversation entry without a conversation payload is skipped.
                    val conversation = searchEntityWrapper.conversation ?: return@items

                    // The row reports which part was touched: "conversation" opens the chat and
                    // "profile" opens its profile. Any other value does nothing.
                    ConversationRow(
                        viewModel,
                        conversation,
                        selectedConversations = selections.mapNotNull { it.value.conversation },
                        onTouch = { type ->
                            when (type) {
                                "conversation" -> {
                                    // Asks the shared view model to close the search page and to
                                    // pass along the conversation type and fid.
                                    viewModel.sharedViewModel.closeSearchPage(
                                        true,
                                        "conversation",
                                        conversation.fid
                                    )
                                    // Hands the startTime recorded by the caller to the view
                                    // model, which measures how long the search took before this
                                    // result was chosen.
                                    viewModel.getSearchResultTimeElapsed(startTime)
                                    // As with the other rows, the metric is emitted only when
                                    // navigation params exist.
                                    viewModel.getNavigationParams("New Message")?.let {
                                        viewModel.searchMetrics
                                            .emitNewChatNavigation(
                                                conversationId = it,
                                                displayNumbers = listOf(),
                                                conversationType = "New Message",
                                                fromConversation = false
                                            )
                                    }
                                }

                                "profile" -> {
                                    // Opens the profile keyed by the conversation fid. The org id
                                    // and name arguments are empty strings.
                                    openProfile("conversation", conversation.fid, "", "")
                                }
                            }
                        },
                        imageClickable = true,
                        includeDivider = !isLast,
                        query = searchText
                    )
                }

                "multiPatient" -> {
                    // A missing patient list becomes an empty list, so the row always receives a
                    // non-null list.
                    MultiplePatientRow(modifier = Modifier,
                        searchEntityWrapper.patientList ?: listOf()
                    )
                }
            }
        }

        // A footer for the append load state. Its retry action retries the failed load at the end
        // of the list.
        headerFooterContent(searchResults.loadState.append) {
            searchResults.retry()
        }
    }

}

/*
 * Renders the patient-context area of a multi-search page: an optional card for the selected
 * patient context with a remove button, then a horizontally scrolling row of option chips. Which
 * chips appear depends on the organization's patient-context setting, the new-conversation-UI
 * feature flag, the group-flow and admin inputs, and whether a context or avatar is already set.
 * Results from the two activity launchers go back only through onSetPatientContext and
 * onAvatarAdded, so the caller owns that state and must pass the new values back in for the area
 * to change.
 */


@Composable
fun PatientContextArea(
    orgId: String,
    loginId: String,
    organization: Organization?,
    isNewGroupFlow: Boolean,
    isAdmin: Boolean,
    context: PatientContext?,
    onSetPatientContext: (PatientContext?) -> Unit,
    onAlwaysCreateGroupClick: () -> Unit,
    avatarFile: File?,
    onAvatarAdded: (File?) -> Unit,
    onAddCareTeam: () -> Unit,
    isCareTeamEnabled: Boolean
) {

    // A null organization, null settings or a missing entry all give null here, which hides both
    // patient-context chips.
    val patientContextOrgSetting =
        organization?.settings?.get(OrgSetting.PATIENT_CONTEXT)
    // Compared with true explicitly, so a null or non-Boolean setting value counts as off.
    val isPatientContextSearchFF = (patientContextOrgSetting?.value == true)
    // The flag's state flow is collected as Compose state, so a change to the flag recomposes the
    // row and shows or hides the avatar chip.
    val isNewUIFF by with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.NEW_CONVERSATION_UI,
            rememberCoroutineScope()
        )
    }.collectAsState()

    // A null Uri reaches onAvatarAdded as null; toFile only accepts file-scheme Uris and throws
    // for any other scheme.
    val avatarLauncher = rememberLauncherForActivityResult(
        contract = AvatarSelectorActivity.Companion.GetAvatarContract(),
        onResult = { uri: Uri? -> onAvatarAdded(uri?.toFile()) }
    )

    // The contract's result is handed straight to onSetPatientContext, with the (loginId, orgId)
    // pair as input.
    val patientContextAddLauncher = rememberLauncherForActivityResult(
        contract = PatientContextSearchActivityContract(),
        onResult = onSetPatientContext
    )

    // The card appears only while a context is set. Its close button reports null, and once the
    // caller clears the context, the card disappears and the search chip below returns.
    if (context != null) {
        MultiSearchPageComposables.PatientContextCard(
            patientContext = context,
            endContent = {
                IconButton(onClick = { onSetPatientContext(null) }) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = "Remove Patient Context")
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp)
        )
        HorizontalDivider()
    }

    Row(
        modifier = Modifier
            .horizontalScroll(rememberScrollState())
            .padding(horizontal = 10.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically,
    )
    {

        // All three conditions must hold. For example, with the setting on and a context selected
        // but care team disabled, no chip is shown here.
        if (isPatientContextSearchFF && context != null && isCareTeamEnabled) {
            MultiSearchPageComposables.GroupOptionChip(
                onClick = onAddCareTeam,
                content = {
                    Text(text = "Add Care Team")
                },
                leadingIcon = {
                    Icon(imageVector = Icons.Default.AddCircle, contentDescription = "Add members")
                }
            )
        }

        // This chip and the context card depend on the same null check, so exactly one of them
        // shows whenever the org setting is on.
        if (isPatientContextSearchFF && context == null) {
            MultiSearchPageComposables.GroupOptionChip(
                onClick = { patientContextAddLauncher.launch(Pair(loginId, orgId)) },
                content = {
                    Text(text = "Search Patient Context")
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Default.PersonSearch,
                        contentDescription = "Search Patient Context"
                    )
                }
            )
        }

        // With the new-UI flag on, the avatar chip never appears. Otherwise it shows for admins in
        // the new-group flow until onAvatarAdded has produced a non-null avatarFile.
        if (!isNewUIFF) {
            if (isNewGroupFlow && isAdmin && avatarFile == null) {
                MultiSearchPageComposables.GroupOptionChip(
                    onClick = { avatarLauncher.launch(false) },
                    content = {
                        Text(text = stringResource(id = R.string.add_group_avatar))
                    },
                    leadingIcon = {
                        Icon(imageVector = Icons.Default.Add, contentDescription = "Add avatar")
                    }
                )
            }
        }
        // Depends on isNewGroupFlow alone, not on flags or settings. With isNewGroupFlow false and
        // the org setting off, this is the only chip in the row.
        if (!isNewGroupFlow) {
            MultiSearchPageComposables.GroupOptionChip(
                onClick = onAlwaysCreateGroupClick,
                content = {
                    Text(
                        text = stringResource(id = R.string.always_create_new_group),
                    )
                },
                leadingIcon = {
                    Icon(
                        imageVector = Icons.Rounded.Person,
                        contentDescription = "Always create a new group"
                    )
                }
            )
        }
    }
}
