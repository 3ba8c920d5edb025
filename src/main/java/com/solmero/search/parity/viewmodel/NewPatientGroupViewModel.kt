/*
 * Runs the screen for building a patient group: typed search text and the set of entity types to
 * search for drive a paged search, and tapped rows collect into a selection map keyed by id.
 * Picking the first patient records it, limits further searches to individuals and loads that
 * patient's related contacts into relatedContacts. Opted-out patients are never added; the screen
 * is told to show a message instead. onDone passes the selections and the login's managers to a
 * shared helper, which reports through isLoading, error and rosterEntry.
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
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.PatientUtils
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@HiltViewModel
class NewPatientGroupViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val app: Application,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT,
) : AndroidViewModel(app) {

    /**
     * The login id and org id must be in the saved state, and the login must already be in
     * tt.logins; otherwise `!!` throws while the view model is built.
     */
    val loginId: String = savedStateHandle.get<String>(LOGIN_ID)!!
    val login: Login = tt.logins.value[loginId]!!
    val orgId: String = savedStateHandle.get<String>(ORG_ID)!!
    val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    /**
     * Starts as patient accounts only. Setting it to individuals after a patient is picked makes
     * the combine below emit again, which restarts the search.
     */
    private val selectedTypes: MutableStateFlow<Set<Type>> = MutableStateFlow(setOf(Type.patient_account))
    val selections = MutableStateFlow(emptyMap<String, SearchEntityWrapper>())
    val selectedPatient: MutableStateFlow<SearchEntityWrapper?> = MutableStateFlow(null)
    val relatedContacts: MutableStateFlow<List<SearchEntityWrapper>> = MutableStateFlow(emptyList())
    val error = MutableStateFlow<SingleEvent<String>?>(null)
    val showOptOutMessage = MutableLiveData<SingleEvent<Boolean>>()
    val rosterEntry = MutableLiveData<RosterEntry>()

    /**
     * This is recomputed only when selections emits, not when selectedPatient changes by itself.
     * It is true only when a patient is set and at least one entry is selected.
     */
    val isCheckMarkEnabled: StateFlow<Boolean> = selections.mapLatest {
        selectedPatient.value != null && it.size >= 1
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    /**
     * True until a patient is chosen. Its current value is read when each paging source is
     * created.
     */
    val showPatients: StateFlow<Boolean> = selectedPatient.mapLatest { it == null }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), true)

    private val noResultsOnEmptyQuery: StateFlow<Boolean> = with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, viewModelScope)
    }

    /**
     * Text changes must be quiet for 200 ms before they pass, so typing "abc" quickly gives one
     * query for "abc". transformLatest cancels the previous pager whenever a new text and type
     * pair arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow
        .debounce(200)
        .combine(selectedTypes) { searchText, selectedTypes ->
            return@combine searchText to selectedTypes
        }
        .transformLatest<Pair<String, Set<Type>>, PagingData<SearchEntityWrapper>> { (searchText, types) ->
            val results = if (noResultsOnEmptyQuery.value && searchText.isEmpty()) {
                // With the flag on, an empty query shows no rows and never calls the search
                // service.
                flowOf(PagingData.empty())
            } else {
                // A new Pager is built for every text and type pair. The cachedIn below keeps the
                // current loaded pages in viewModelScope, so a collector that resubscribes does
                // not fetch them again.
                Pager(
                    config = SearchEntityPagingSource.pagingConfig,
                    pagingSourceFactory = {
                        SearchEntityPagingSource(
                            searchText,
                            types,
                            login.httpManager.searchService,
                            orgId,
                            showPatients.value,
                            // Leave the logged-in user out of the results
                            { it.content.id != login.userId }
                        )
                    }
                ).flow
            }
            // This suspends for as long as the paging flow runs, until the next pair cancels it.
            emitAll(results)
        }
        .cachedIn(viewModelScope)

    /**
     * The patient is wrapped as a patient account, so it goes through the same rules as a tapped
     * search row.
     */
    fun handlePatientContactSelected(patient: NetworkSearchPatient) {
        onSearchRowSelected(SearchEntityWrapper(Type.patient_account, patient))
    }

    /**
     * All of the work is done by the shared helper. The positional null fills the argument that
     * comes after rosterEntry.
     */
    fun onDone() {
        SearchViewModelUtils.onDone(
            selections = selections,
            viewModelScope = viewModelScope,
            dispatcherProvider = dispatcherProvider,
            rosterEntry = rosterEntry,
            null,
            isLoading = isLoading,
            error = error,
            orgId = orgId,
            application = app,
            enablePatientContact = true,
            rosterManager = login.rosterManager,
            roleManager = login.roleManager,
            loginId = loginId
        )
    }

    /**
     * An opted-out patient returns early and is never added to the selections. The event carries
     * whether that patient is a patient contact.
     */
    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        val content = wrapper.content
        if (content is NetworkSearchPatient) {
            if (content.patientMetadata.smsOptedOut) {
                showOptOutMessage.value = SingleEvent(content.patientMetadata.isPatientContact())
                return
            } else if (selectedPatient.value == null) {
                this.selectedPatient.value = wrapper
                selectedTypes.value = setOf(Type.individual)
                PatientUtils.handlePatientOrContact(
                    wrapper.content as NetworkSearchPatient,
                    relatedContacts,
                    dispatcherProvider,
                    viewModelScope,
                    login.userManager
                )
            }
        }
        // Every non-opted-out row, patient or not, reaches the shared helper, which updates the
        // selections and the search text.
        SearchViewModelUtils.onSearchRowSelected(
            wrapper,
            selections,
            searchTextFlow,
        )
    }

    fun removeSelection(id: String) {
        SearchViewModelUtils.removeSelection(id, selections)
    }

    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, searchTextFlow)
    }

    /**
     * These are the keys the view model reads from its SavedStateHandle.
     */
    companion object {
        const val LOGIN_ID = "loginId"
        const val PRESELECTED_PATIENT = "preselectedPatient"
        const val ORG_ID = "orgId"
    }

    /**
     * Property initializers and init blocks run in the order they are written. Because this block
     * is last, every flow it uses already exists before a preselected patient is applied.
     */
    init {
        savedStateHandle.get<NetworkSearchPatient>(PRESELECTED_PATIENT)?.let {
            handlePatientContactSelected(it)
        }
    }
}
