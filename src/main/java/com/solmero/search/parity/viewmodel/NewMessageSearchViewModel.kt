/*
 * Drives a new-message search screen in which every chosen recipient lives in one selections map
 * keyed by id, and the other flows are derived from it. Arguments come from the saved state: the
 * org and login ids are required, while preset members, a user token and a patient MRN are
 * optional and are merged in or looked up when the view model is built. The debounced search text,
 * the type filter and the patient context combine into a paged result stream that is rebuilt
 * whenever any of them changes. Picked rows, preset members and care-team members all enter the
 * map through SearchViewModelUtils. onDone then passes the map, group name, image, role and
 * patient context to the shared helper, which reports back through rosterEntry, isLoading and
 * error.
 */
package com.solmero.search.parity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.R
import com.solmero.conversation.viewmodel.SendingAreaSubViewModel
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.request.patientcontext.PatientContextSearchRequest
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.sdk_common.data.SharedDataSaver
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.stateFlowFor
import com.solmero.search.parity.composables.SearchMetrics
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.NetworkSearchIndividual
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * ViewModel for the new message search to help handle some business logic and
 * pass properties down to compose views.
 *
 * @param app the Application instance
 * @property savedStateHandle the [SavedStateHandle] instance that will be automatically injected by Hilt
 * @property dispatcherProvider [DispatcherProvider] that will be injected by Hilt
 * @param sharedDataSaver passed on to the [SendingAreaSubViewModel]
 * @param tt the [TT] instance that will be automatically injected by Hilt
 */
@HiltViewModel
class NewMessageSearchViewModel @Inject constructor(
    app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    sharedDataSaver: SharedDataSaver,
    tt: TT
) : AndroidViewModel(app) {

    private val application = app

    /**
     * The non-null assertion means the view model cannot be built without ORG_ID in the saved
     * state, because construction throws instead.
     */
    val orgId: String = savedStateHandle.get<String>(ORG_ID)!!

    /**
     * The LOGIN_ID entry and the matching entry in tt.logins must both exist at construction, or
     * the double assertion throws; every server call in this class goes through this login.
     */
    val login: Login = tt.logins.value[savedStateHandle.get<String>(LOGIN_ID)!!]!!

    /**
     * Starts eagerly with null, stays null until the organizations flow first emits, and remains
     * null if orgId is not a key of that map.
     */
    val organization = login.organizationManager.organizationsFlow
        .map { it[orgId] }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val searchMetrics = SearchMetrics()

    /**
     * Handed to the joinForum and onDone helpers, which update it while they work.
     */
    val isLoading = MutableStateFlow(false)

    // state flow of string to search for
    val searchTextFlow = MutableStateFlow("")

    // state flow of filters
    private val searchTypes: MutableStateFlow<Set<Type>> = MutableStateFlow(
        setOf(
            Type.team,
            Type.role,
            Type.individual,
            Type.group,
            Type.distribution_list,
            Type.public_group
        )
    )

    // selected search entities keyed by id
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(emptyMap())

    // image for the group
    val imageFileFlow: MutableStateFlow<File?> = MutableStateFlow(null)

    // name of the group/topic
    val groupName = MutableStateFlow("")

    // flag to always create a group
    val alwaysCreateGroup = MutableStateFlow(false)

    // Most recent error
    val error: MutableStateFlow<SingleEvent<String>?> = MutableStateFlow(null)

    // most recently selected search item
    val validateSearchSelection = MutableStateFlow<SearchEntityWrapper?>(null)

    // 'Sending Area' is shown when the flag is set, or when there are selections and no search text
    val showSendingAreaFlow: Flow<Boolean> = combine(
        alwaysCreateGroup,
        searchTextFlow,
        selections
    ) { alwaysCreateGroup: Boolean, searchText: String, selections: Map<String, SearchEntityWrapper> ->
        alwaysCreateGroup || (searchText.isEmpty() && selections.isNotEmpty())
    }

    // patient context kept in the saved state
    val patientContext = savedStateHandle.getStateFlow<PatientContext?>(PATIENT_CONTEXT, null)

    /**
     * Non-null only when exactly one entity is selected, that entity is an individual, and its dnd
     * flag is set; two selections, or a single role, both give null.
     */
    val dndUserSelected = selections.mapLatest { selections: Map<String, SearchEntityWrapper> ->
        (selections.values.singleOrNull()?.content as? NetworkSearchIndividual)?.takeIf { it.dnd }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    /**
     * Passed as a state flow rather than a snapshot, so the name helper reads the flag's value at
     * the moment it runs.
     */
    private val dndAutoForwardEnabled = FeatureFlagManager.stateFlowFor(
        BooleanFeature.EXTEND_AUTO_FORWARD_OPTIONS,
        viewModelScope
    )

    /**
     * Recomputed whenever the single dnd selection or the organization changes, with the helper's
     * work moved to the io dispatcher; the value starts as null.
     */
    val dndAutoForwardName = combine(
        dndUserSelected,
        organization
    ) { userSelected, organization: Organization? ->
        SearchViewModelUtils.getDndAutoForwardName(
            userSelected,
            organization,
            dndAutoForwardEnabled = dndAutoForwardEnabled,
            login = login,
            dispatcherProvider = dispatcherProvider,
            application = application,
        )
    }.flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    // set once the selections have been resolved to a roster entry
    val rosterEntry = MutableLiveData<RosterEntry>()

    // Sending area sub view model working on the selections
    val sendingAreaSubViewModel: SendingAreaSubViewModel = SendingAreaSubViewModel(
        login = login,
        orgId = orgId,
        sharedDataSaver = sharedDataSaver,
        application = app,
        dispatcherProvider = dispatcherProvider,
        viewModelScope = viewModelScope,
        selections = selections,
    )

    // Feature Flag for not loading any data until a search query is set
    private val noSearchResultsOnEmptyQuery = FeatureFlagManager.stateFlowFor(
        BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
        viewModelScope
    )

    // The PagingData flow for our search results
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = combine(
        searchTextFlow.debounce(200),
        searchTypes,
        // creates the new flow anytime the patient context changes, so we must filter/search again
        patientContext
    ) { searchText: String, searchTypes: Set<Type>, patientContext: PatientContext? ->
        Triple(searchText, searchTypes, patientContext)
    }.transformLatest { (searchText, searchTypes, patientContext) ->
        emitAll(
            if (noSearchResultsOnEmptyQuery.value && searchText.isEmpty()) flowOf(PagingData.empty())
            else Pager(
                config = SearchEntityPagingSource.pagingConfig,
                initialKey = null,
            ) {
                // transformLatest cancels the previous pager whenever the text, types or patient
                // context change, and the 200 ms debounce means quickly typing "abc" yields one
                // search, not three. With the empty-query flag on and empty text, an empty
                // PagingData is emitted and no request is made. Otherwise each source captures
                // this emission's values, and each result is passed through the my-participants
                // filter with the current login and org.
                SearchEntityPagingSource(
                    searchString = searchText,
                    searchTypes = searchTypes,
                    SearchService = login.httpManager.searchService,
                    orgId = orgId,
                    shouldFilterMyParticipants = { result ->
                        SearchViewModelUtils.shouldFilterMyParticipants(
                            result,
                            login,
                            orgId
                        )
                    },
                    patientContextId = patientContext?.id
                )
            }.flow
        )
    }.cachedIn(viewModelScope)

    // care team details if we're in a patient context
    private val careTeamMembers = patientContext.transformLatest { patientContext ->
        emitAll(
            if (patientContext == null) {
                // With no patient context there is no care team, so no request is sent.
                flowOf(emptyList())
            } else flow {
                // Any failure becomes an empty list, so the add-care-team button stays hidden
                // instead of an error being shown; only the first 100 assignments are fetched.
                val hits = runCatching {
                    login.httpManager.careTeamService.getCareTeamAssignmentList(
                        this@NewMessageSearchViewModel.patientContext.value!!.id,
                        orgId,
                        perPage = 100
                    ).hits
                }
                    .getOrNull()
                    ?: emptyList()

                // Emitted on the io dispatcher through flowOn; the state starts as an empty list.
                emit(hits)
            }
        )
    }.flowOn(dispatcherProvider.io)
        .stateIn(viewModelScope, SharingStarted.WhileActive(), emptyList())

    /**
     * True only when the flag is on and at least one care-team member's account token is not
     * already a key in selections; three members who are all selected give false.
     */
    val showAddCareTeamButton = combine(
        FeatureFlagManager.stateFlowFor(BooleanFeature.CARE_TEAM_ASSIGNMENTS, viewModelScope),
        selections,
        careTeamMembers
    ) { enabled: Boolean, selections, careTeamMembers ->
        enabled &&
                careTeamMembers.isNotEmpty() &&
                careTeamMembers.any { careTeamMember ->
                    selections.containsKey(careTeamMember.accountToken).not()
                }
    }.stateIn(viewModelScope, SharingStarted.WhileActive(), false)

    /**
     * Read by onDone when it is called, so it must be set before that call to take effect.
     */
    var sendingAsRole: Role? = null

    init {

        // Handle members passed in the saved state
        val rosterList = savedStateHandle.get<ArrayList<Participant>>(SEARCH_ROSTER_ENTRIES)
        // Members handed over in the saved state are merged into selections before any network
        // lookups are launched.
        SearchViewModelUtils.handleExistingMembers(
            rosterList,
            selections,
        )

        val userToken = savedStateHandle.get<String>(USER_TOKEN)

        val patientMrn = savedStateHandle.get<String>(PATIENT_MRN)

        // The participant for the given user token is fetched in the background and merged into
        // selections the same way; a failure posts a one-shot error message instead.
        if (userToken != null) {
            viewModelScope.launch(dispatcherProvider.io) {
                runCatching {
                    login.userManager.getParticipant(userToken, orgId)
                }
                    .onSuccess { participant ->
                        SearchViewModelUtils.handleExistingMembers(
                            arrayListOf(participant),
                            selections
                        )
                    }
                    .onFailure {
                        error.value = SingleEvent(application.getString(R.string.failed_to_load_user))
                    }
            }
        }

        if (patientMrn != null) {
            viewModelScope.launch(dispatcherProvider.io) {
                // Requests a single hit for the MRN (page 0, one result); first() throws when
                // there are no hits, which lands in onFailure as the not-found error. On success
                // the hit goes through setPatientContext, which restarts the search and care-team
                // flows.
                runCatching {
                    login.httpManager.patientContextService.search(
                        orgId,
                        PatientContextSearchRequest(
                            patientMrn,
                            page = 0,
                            1
                        )
                    ).hits.first()
                }
                    .onSuccess(::setPatientContext)
                    .onFailure {
                        // The error is wrapped in a SingleEvent so the message is consumed once
                        // rather than shown again on each collection.
                        error.value = SingleEvent(application.getString(R.string.patient_mrn_not_found))
                    }
            }
        }
    }

    /**
     * Resolves every care-team account token held at call time in one synchronous call on io, then
     * merges the participants into selections with the same helper used for preset members.
     */
    fun addCareTeam() {
        viewModelScope.launch(dispatcherProvider.io) {
            SearchViewModelUtils.handleExistingMembers(
                login
                    .userManager
                    .getParticipantsSync(
                        careTeamMembers.value.mapTo(ArrayList(), { it.accountToken ?: "" }),
                        orgId
                    )
                    .toCollection(ArrayList()),
                selections,
            )
        }
    }

    /**
     * Takes orgId as an argument rather than using the view model's own; progress goes through
     * isLoading and the joined conversation through rosterEntry.
     */
    fun joinForum(groupId: String, orgId: String) {
        SearchViewModelUtils.joinForum(
            groupId = groupId,
            orgId = orgId,
            viewModelScope = viewModelScope,
            isLoading = isLoading,
            dispatcherProvider = dispatcherProvider,
            rosterEntry = rosterEntry,
            userId = login.userId,
            login = login
        )
    }

    /**
     * The group name, image, patient context and always-create flag are read as values at call
     * time, so later changes do not reach this run; the outcome arrives through rosterEntry and
     * failures through error.
     */
    fun onDone() {
        SearchViewModelUtils.onDone(
            selections = selections,
            viewModelScope = viewModelScope,
            dispatcherProvider = dispatcherProvider,
            rosterEntry = rosterEntry,
            sendingAsRole = sendingAsRole,
            isLoading = isLoading,
            error = error,
            orgId = orgId,
            application = application,
            groupName = groupName.value,
            imageFileUri = imageFileFlow.value,
            patientContextId = patientContext.value?.id,
            alwaysCreateGroup = alwaysCreateGroup.value,
            rosterManager = login.rosterManager,
            roleManager = login.roleManager,
            userId = login.userId
        )
    }

    /**
     * validateSearchSelection is set before the helper updates selections, and the helper also
     * receives the search text flow along with the picked row.
     */
    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        validateSearchSelection.value = wrapper
        SearchViewModelUtils.onSearchRowSelected(
            searchEntityWrapper = wrapper,
            selections = selections,
            searchText = searchTextFlow
        )
        // Metrics are reset after every pick, so the next search is measured afresh.
        searchMetrics.reset()
    }

    fun removeSelection(id: String) {
        SearchViewModelUtils.removeSelection(id, selections)
    }

    /**
     * Writing through the saved state handle updates the patientContext flow, which rebuilds the
     * result pager and refetches the care team; null clears both.
     */
    fun setPatientContext(newContext: PatientContext?) {
        savedStateHandle[PATIENT_CONTEXT] = newContext
    }

    /**
     * Goes through the helper instead of setting the flow directly, so the helper decides what
     * value is stored.
     */
    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, this.searchTextFlow)
    }

    /**
     * Keys for reading the screen's arguments from the saved state; ORG_ID and LOGIN_ID must be
     * present or construction fails.
     */
    companion object {
        /**
         * The following are parameters from the bundle
         */
        const val ORG_ID = "orgId"
        const val LOGIN_ID = "loginId"
        const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
        const val PATIENT_CONTEXT = "patientContext"
        const val USER_TOKEN = "userToken"
        const val PATIENT_MRN = "patientMrn"
        const val SHARE_DATA = "shareData"
    }
}
