/*
 * Backs a patient search screen in which typed text and a set of entity-type filters drive a paged
 * search, and a chosen result leads to a selection, an opt-out notice or a patient group. Text
 * passes through a 200 ms debounce and is combined with the current filter set, and each pair
 * builds a fresh Pager over SearchEntityPagingSource. Results reach the UI through LiveData and
 * StateFlow fields: searchSelection, showOptOutMessage, sharedGroupsWithUser, rosterEntry and
 * error. Much of the filtering, group creation and forum joining is handed to
 * SearchViewModelUtils, which receives these fields to update.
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
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.NetworkSearchEntity
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatient
import com.solmero.ttandroid.search.parity.model.NetworkSearchPatientBroadcast
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.ttandroid.search.parity.model.Type.patient_account
import com.solmero.ttandroid.search.parity.model.Type.patient_distribution_list
import com.solmero.ttandroid.settings.OrgSetting
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class PatientSearchViewModel @Inject constructor(
    private val app: Application,
    savedStateHandle: SavedStateHandle,
    tt: TT,
    private val dispatcherProvider: DispatcherProvider,
) : AndroidViewModel(app) {

    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
        const val IS_SCHEDULE = "is_schedule"
    }

    /**
     * The loginId, orgId and is_schedule arguments must be in the saved state, and the login must
     * already be in tt.logins, or construction throws on the !! operator.
     */
    val loginId: String = savedStateHandle[LOGIN_ID]!!
    val login: Login = tt.logins.value[loginId]!!
    val orgId: String = savedStateHandle[ORG_ID]!!
    private val scheduleMode: Boolean = savedStateHandle[IS_SCHEDULE]!!


    val isLoading = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    /**
     * typeFilterFlow starts out holding this very set instance, so adding to either one changes
     * both.
     */
    val originalTypes: MutableSet<Type> = mutableSetOf(patient_account)
    val typeFilterFlow = MutableStateFlow(originalTypes)
    /**
     * Only passed to SearchViewModelUtils.updateSearchFilters, together with typeFilterFlow and
     * originalTypes.
     */
    val selectedFilters = mutableSetOf<Type>()
    val searchSelection = MutableLiveData<SearchSelection>()
    val error = MutableStateFlow<SingleEvent<String>?>(null)
    val showOptOutMessage = MutableLiveData<SingleEvent<Boolean>>()
    val sharedGroupsWithUser: MutableLiveData<Pair<NetworkSearchPatient, List<Group>>> = MutableLiveData()
    val rosterEntry = MutableLiveData<RosterEntry?>()

    /**
     * Tracks the flag for the lifetime of viewModelScope, so the search pipeline can read its
     * latest value synchronously.
     */
    private val noResultsOnEmptyQuery: StateFlow<Boolean> = with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
            viewModelScope
        )
    }

    init {
        val org = login.organizationManager.organizations[orgId]
        // Broadcast counts as enabled only when the setting's value equals true; a missing org or
        // setting leaves only patient_account.
        val isBroadcastEnabled = org?.settings?.get(OrgSetting.PF_BROADCAST)?.value == true
        if (isBroadcastEnabled) {
            originalTypes.add(patient_distribution_list)
            // This set is the same one just changed on the line above, so the add inside the
            // update does nothing new.
            typeFilterFlow.update { types ->
                types.also { it.add(patient_distribution_list) }
            }
        }
    }

    /**
     * transformLatest cancels collection of the previous Pager whenever a new text and type pair
     * arrives, so only the newest query is ever loaded.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow.debounce(
        200L
    )
        .combine(typeFilterFlow) { text: String, filterTypes: Set<Type> ->
            text to if (SearchViewModelUtils.shouldFilterIndividuals(filterTypes)) {
                // Adds individual to a copy, so the shared filter set held by typeFilterFlow and
                // originalTypes stays unchanged.
                with(filterTypes.toMutableSet()) {
                    add(Type.individual)
                    this // return
                }
            } else {
                filterTypes // return
            }
        }
        .transformLatest { (text, types) ->
            if (noResultsOnEmptyQuery.value && text.isEmpty()) {
                emit(PagingData.empty())
            } else {
                // With the filter set to only patient_distribution_list, results are ordered by
                // "name". With patient_account alone, or with both types, they are ordered by
                // "display_name".
                val orderBy = if (types.contains(patient_distribution_list) && types.size == 1) {
                    listOf("name")
                } else listOf("display_name")
                emitAll(
                    Pager(
                        SearchEntityPagingSource.pagingConfig,
                    ) {
                        // The lambda yields true for any entity whose id differs from the
                        // logged-in user's. When the live filter calls for it, that entity must
                        // also not be an individual. The predicate reads typeFilterFlow.value when
                        // it runs, not the types captured for this pager.
                        SearchEntityPagingSource(
                            text,
                            types,
                            login.httpManager.searchService,
                            orgId,
                            excludeGroups = true,
                            filterOut = {
                                it.content.id != login.userId &&
                                        (SearchViewModelUtils.shouldFilterIndividuals(typeFilterFlow.value).not() || it.type != Type.individual)
                            },
                            orderBy = orderBy
                        )
                    }.flow
                )
            }
        }.cachedIn(viewModelScope)

    /**
     * Looks up groups this user already shares with the patient on the io dispatcher and sorts
     * them by display name. If any exist, the patient and the list go to sharedGroupsWithUser.
     * Otherwise a group is created with the patient as its only member, named after the patient.
     * Any exception becomes an error event and a log entry.
     */
    private fun getSharedOrCreateGroup(patient: NetworkSearchPatient) {
        viewModelScope.launch {
            try {
                val groups =
                    withContext(dispatcherProvider.io) {
                        login.rosterManager.getSharedGroupsWithUser(
                            patient.id,
                            orgId
                        ).sortedBy { it.getDisplayName() }
                    }
                if (groups.isNotEmpty()) {
                    sharedGroupsWithUser.value = patient to groups
                } else {
                    SearchViewModelUtils.createGroup(
                        dispatcherProvider,
                        login.rosterManager,
                        mutableSetOf(patient.id),
                        orgId,
                        patient.displayName,
                        null,
                        false,
                        rosterEntry,
                        error,
                        app,
                        null
                    )
                }
            } catch (e: Exception) {
                error.value = SingleEvent("Error getting group")
                Timber.e(e, "Error getting group")
            }
        }
    }

    /**
     * Runs the join in viewModelScope; the helper receives isLoading and searchSelection to update
     * as it proceeds.
     */
    fun joinForum(id: String, orgId: String) {
        viewModelScope.launch {
            SearchViewModelUtils.joinForumSearchSelection(
                id,
                orgId,
                login.userId,
                isLoading,
                dispatcherProvider.io,
                login,
                searchSelection
            )
        }
    }

    /**
     * The opt-out check comes first, so an opted-out patient never reaches schedule selection or
     * group lookup.
     */
    fun patientContactSelected(patientContact: NetworkSearchPatient) {
        when {
            patientContact.patientMetadata.smsOptedOut ->
                showOptOutMessage.value = SingleEvent(true)

            scheduleMode ->
                searchSelection.value = patientContact.toSearchSelection(orgId)

            else ->
                getSharedOrCreateGroup(patientContact)
        }
    }

    /**
     * The opt-out message carries whether the patient is a patient contact. Broadcast lists always
     * become a selection. A plain patient leads to group lookup only outside schedule mode, and
     * any other entity type outside schedule mode is ignored.
     */
    fun searchSelected(entity: NetworkSearchEntity) {
        when {
            entity is NetworkSearchPatient && entity.patientMetadata.smsOptedOut ->
                showOptOutMessage.value = SingleEvent(entity.patientMetadata.isPatientContact)

            scheduleMode || entity is NetworkSearchPatientBroadcast ->
                searchSelection.value = entity.toSearchSelection(orgId)

            entity is NetworkSearchPatient ->
                getSharedOrCreateGroup(entity)
        }
    }

    /**
     * The helper changes typeFilterFlow, originalTypes and selectedFilters according to the
     * toggled type.
     */
    fun updateSearchFilters(type: Type, isChecked: Boolean) {
        SearchViewModelUtils.updateSearchFilters(
            type,
            isChecked,
            typeFilterFlow,
            originalTypes,
            selectedFilters
        )
    }

    /**
     * Each new value reaches the search only after 200 ms with no further change.
     */
    fun updateSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }
}
