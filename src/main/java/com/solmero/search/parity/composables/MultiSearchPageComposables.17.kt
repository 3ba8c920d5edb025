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
package com.solmero.search.parity.composables

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemContentType
import androidx.paging.compose.itemKey
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientMessageViewModel
import com.solmero.search.parity.viewmodel.NewTeamSearchViewModel
import com.solmero.search.parity.viewmodel.PatientForwardMessageViewModel
import com.solmero.search_patient_context.search.composables.headerFooterContent
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.utils.ui.composable.LoadingUIComposables
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow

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
