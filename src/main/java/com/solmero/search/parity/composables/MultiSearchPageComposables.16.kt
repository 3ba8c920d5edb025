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
package com.solmero.search.parity.composables

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.safeDrawing
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.paging.compose.collectAsLazyPagingItems
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.viewmodel.NewGroupSearchViewModel
import com.solmero.search.parity.viewmodel.NewMessageSearchViewModel
import com.solmero.search.parity.viewmodel.NewPatientGroupViewModel
import com.solmero.utils.ui.composable.LoadingUIComposables
import kotlinx.coroutines.flow.MutableStateFlow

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
            modifier = Modifier.semantics { this.enableTestTags() },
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
        // The overlay is only added to the composition while readExpandedState reports true for
        // the model's loading state.
        if (isLoading.readExpandedState()) {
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
