/*
 * Reads the org, login and message ids from saved state, runs a debounced, paged search over
 * roster entity types, and keeps the chosen recipients in selections. The patient context is
 * persisted in saved state. It narrows the search results and also drives a care-team lookup,
 * which decides whether the add-care-team button shows. Forwarding runs on the io dispatcher and
 * sets loading for the length of the call. It then publishes either the target entry or an error
 * event. Group creation, forum joins and row selection go to SearchViewModelUtils, which is given
 * this view model's flows and scope.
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
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.careteam.CareTeamMember
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.roles.RolesDataSaver
import com.solmero.roles.subviewmodel.SendingAsSubViewModel
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.stateFlowFor
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.org.Organization
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.TTMessageUtils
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
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/** Forwards messages to the roster entries chosen on the search screen. */
@HiltViewModel
class ForwardMessageViewModel @Inject constructor(
    private val app: Application,
    private val savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT
) : AndroidViewModel(app) {

    companion object {
        const val ORG_ID = "orgId"
        const val LOGIN_ID = "loginId"
        const val MESSAGE_IDS = "messageIds"
        const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
    }

    /**
     * The org id, login id and a matching entry in tt.logins must all exist when the view model is
     * built. Each !! throws during construction if one is missing.
     */
    val orgId: String = savedStateHandle[ORG_ID]!!
    private val loginId: String = savedStateHandle[LOGIN_ID]!!
    val login: Login = tt.logins.value[loginId]!!

    /**
     * Starts eagerly with null. It stays null until the organizations flow emits, or if that flow
     * has no entry for orgId.
     */
    val organization: StateFlow<Organization?> = login.organizationManager.organizationsFlow
        .map { it[orgId]  }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val sendingAsSubViewModel = SendingAsSubViewModel(login, orgId, viewModelScope, dispatcherProvider.io)

    val rosterEntry = MutableLiveData<RosterEntry>()

    // Emitted after a successful forward.
    val forwardMessages = MutableLiveData<RosterEntry>()

    val userId get() = loginId
    private val loading = MutableStateFlow(false)
    val isLoading get() = loading

    private val searchText = MutableStateFlow("")
    val searchTextFlow get() =  searchText

    /**
     * Every search built in searchResultsFlow covers these six types.
     */
    private val searchTypes = MutableStateFlow(
        setOf(Type.team, Type.role, Type.individual, Type.group, Type.distribution_list, Type.public_group)
    )

    /**
     * Keyed by id strings. showAddCareTeamButton compares these keys against care-team account
     * tokens.
     */
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(mapOf())
    val imageFileFlow = MutableStateFlow<File?>(null)
    val groupName = MutableStateFlow("")
    val alwaysCreateGroup = MutableStateFlow(false)

    // Persisted in the SavedStateHandle so it survives process death
    val patientContext: StateFlow<PatientContext?> =
        savedStateHandle.getStateFlow("patientContext", null)

    val error = MutableStateFlow<SingleEvent<String>?>(null)
    private val priorityEnabled = MutableStateFlow(false)
    val isPriorityEnabled get() = priorityEnabled

    val validateSearchSelection = MutableStateFlow<SingleEvent<SearchEntityWrapper>?>(null)

    /**
     * transformLatest cancels a fetch that is still running when a newer patient context arrives.
     * Any failure becomes an empty list. Only up to 100 assignments are requested.
     */
    private val careTeamMembers: StateFlow<List<CareTeamMember>> =
        patientContext.transformLatest { patient ->
            if (patient == null) {
                emit(emptyList())
            } else {
                val members = runCatching {
                    login.httpManager.careTeamService.getCareTeamAssignmentList(
                        patientContext.value!!.id, orgId, size = 100
                    ).hits
                }.getOrNull() ?: emptyList()
                emit(members)
            }
        }.flowOn(dispatcherProvider.io).stateIn(viewModelScope, SharingStarted.WhileActive(), emptyList())

    /**
     * True only when the flag is on, the care team is non-empty and at least one member's token is
     * not yet a selection key. For example, with care team tokens A and B and only A selected, B
     * is missing, so the result is true. Once both are selected, it becomes false.
     */
    val showAddCareTeamButton: StateFlow<Boolean> = combine(
        FeatureFlagManager.stateFlowFor(BooleanFeature.CARE_TEAM_ASSIGNMENTS, viewModelScope),
        selections,
        careTeamMembers
    ) { isEnabled, selections, careTeam ->
        isEnabled && careTeam.isNotEmpty() && careTeam.any { !selections.containsKey(it.accountToken) }
    }.stateIn(viewModelScope, SharingStarted.WhileActive(), false)

    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, this.searchText)
    }

    /**
     * Only the text is debounced by 200 ms, so changes to type or patient rebuild the pager at
     * once. transformLatest drops the previous pager's flow whenever any of the three inputs
     * changes.
     */
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> =
        combine(searchText.debounce(200), searchTypes, patientContext) { text, types, patient ->
            Triple(text, types, patient)
        }.transformLatest { (text, types, patient) ->
            emitAll(Pager(config = SearchEntityPagingSource.pagingConfig, initialKey = null) {
                // Each pager creates a fresh paging source. When no patient context is set,
                // patientId is null.
                SearchEntityPagingSource(
                    text, types,
                    login.httpManager.searchService,
                    orgId,
                    filter = { SearchViewModelUtils.shouldFilterMyParticipants(it, login, orgId) },
                    patientId = patient?.id
                )
            }.flow)
        }.cachedIn(viewModelScope)

    /**
     * Members with a null account token are sent as an empty string. Participants are fetched
     * synchronously on the io dispatcher and merged into selections.
     */
    fun addCareTeam() {
        viewModelScope.launch(dispatcherProvider.io) {
            SearchViewModelUtils.handleExistingMembers(
                login.userManager.getParticipantsSync(
                    careTeamMembers.value.map { it.accountToken ?: "" }, orgId
                ).toCollection(arrayListOf()), selections
            )
        }
    }

    fun removeSelection(id: String) {
        SearchViewModelUtils.removeSelection(id, selections)
    }

    /**
     * Writing to the handle updates patientContext. That change then re-runs the care-team fetch
     * and the search.
     */
    fun setPatientContext(newContext: PatientContext?) {
        savedStateHandle["patientContext"] = newContext
    }

    // Forwards the saved message ids to the given roster entry.
    fun forwardMessages(rosterEntry: RosterEntry, priorityEnabled: Boolean) {
        // Read before launching, so a missing message-id list throws here, on the caller's thread.
        val messageIds: ArrayList<String> = savedStateHandle[MESSAGE_IDS]!!
        viewModelScope.launch {
            loading.value = true
            try {
                withContext(dispatcherProvider.io) {
                    // The last selected role is read on the io dispatcher together with the
                    // forward call.
                    val lastSelectedRole = RolesDataSaver(login).lastSelectedRole
                    // The priority flag is passed as 1 when enabled and 0 otherwise.
                    TTMessageUtils.forwardMessages(
                        rosterEntry, messageIds,
                        if (priorityEnabled) 1 else 0, lastSelectedRole, login
                    )
                }
                // Set only after the io work returns without throwing, back on the launch context.
                forwardMessages.value = rosterEntry
            } catch (e: Exception) {
                // Any exception is logged, and one single-use error string is posted for the
                // screen.
                Timber.e(e, "Error forwarding message")
                error.value = SingleEvent(app.getString(R.string.retry_group_creation_msg))
            } finally {
                // Runs on success, failure or cancellation, so the loading flag is always cleared.
                loading.value = false
            }
        }
    }

    fun joinForum(groupId: String, orgId: String) {
        SearchViewModelUtils.joinForum(
            groupId, orgId, viewModelScope, loading, dispatcherProvider,
            rosterEntry, login.userId, login
        )
    }

    fun onDone() {
        // Null unless the current sending-as participant is a Role.
        val role = sendingAsSubViewModel.participant.value as? Role
        SearchViewModelUtils.onDone(
            selections, viewModelScope, dispatcherProvider, rosterEntry, role,
            loading, error, orgId, app, groupName.value, imageFileFlow.value,
            patientContext.value?.id, alwaysCreateGroup.value,
            login.rosterManager, login.roleManager, login.userId
        )
    }

    /**
     * Kotlin runs this block after every property declared above it, so selections already exists.
     * Roster entries passed in saved state become the initial selections.
     */
    init {
        SearchViewModelUtils.handleExistingMembers(
            savedStateHandle.get<ArrayList<RosterEntry>>(SEARCH_ROSTER_ENTRIES),
            selections
        )
    }

    /**
     * The validation event is emitted for every row. Distribution lists, groups and public groups
     * are never passed on to onSearchRowSelected here. Only other types are, along with the search
     * text flow.
     */
    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        validateSearchSelection.value = SingleEvent(wrapper)
        if (wrapper.type != Type.distribution_list && wrapper.type != Type.group && wrapper.type != Type.public_group) {
            SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchText)
        }
    }
}
