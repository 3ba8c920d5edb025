/*
 * Backs a screen for forwarding existing messages to a recipient found by search, optionally
 * scoped to a patient. The login id, organization id, message ids, pre-selected roster entries and
 * patient context all come from the SavedStateHandle. Search text is debounced and combined with
 * the allowed types and the patient context, and each change builds a fresh Pager. Selections live
 * in one shared map that SearchViewModelUtils reads and updates. Forwarding runs on the IO
 * dispatcher and toggles isLoading around the work. It then posts either success text to
 * successCard or a one-shot error event.
 */
package com.solmero.search.parity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.cachedIn
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.roles.RolesDataSaver
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions.stateFlowFor
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.TTMessageUtils
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class PatientForwardMessageViewModel @Inject constructor(
    private val application: Application,
    private val savedState: SavedStateHandle,
    private val dispatchers: DispatcherProvider,
    tt: TT,
) : AndroidViewModel(application) {

    /**
     * The loginId and orgId keys must be present in saved state, because `!!` makes construction
     * throw when they are missing.
     */
    val userId = savedState.get<String>("loginId")!!

    val orgId = savedState.get<String>("orgId")!!

    /**
     * The user must already have a login in tt.logins, otherwise construction fails here.
     */
    val login: Login = tt.logins.value[userId]!!

    /**
     * Because sharing starts eagerly, the lookup begins at construction. The value stays null
     * until the organizations emit, and also when orgId is not among them.
     */
    val organization = login.organizationManager.organizationsFlow
        .map { allOrgs -> allOrgs[orgId] }
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val isLoading = MutableStateFlow(false)

    val searchTextFlow = MutableStateFlow("")
    /**
     * Nothing shown here changes this set. It still feeds the search combine, so any change to it
     * would rebuild the pager.
     */
    private val allowedTypes = MutableStateFlow(
        setOf(
            Type.team,
            Type.role,
            Type.individual,
            Type.group,
            Type.distribution_list,
            Type.public_group
        )
    )
    /**
     * showAddCareTeamButton checks these keys against care team account tokens, so keys and tokens
     * must use the same id space.
     */
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(emptyMap())

    val imageFileFlow = MutableStateFlow<File?>(null)
    val groupName = MutableStateFlow("")

    val alwaysCreateGroup = MutableStateFlow(false)

    /**
     * Backed by SavedStateHandle, so setPatientContext writes flow through here and survive
     * process recreation.
     */
    val patientContext = savedState.getStateFlow<PatientContext?>("patientContext", null)

    val error = MutableStateFlow<SingleEvent<String>?>(null)

    val validateSearchSelection = MutableStateFlow<SingleEvent<SearchEntityWrapper>?>(null)

    val rosterEntry = MutableLiveData<RosterEntry?>()

    val forwardMessage = MutableLiveData<RosterEntry?>()

    val successCard = MutableLiveData<String?>()

    // Care team of the current patient; empty when there is no patient context or the request fails
    @OptIn(ExperimentalCoroutinesApi::class)
    private val careTeamAssignments = patientContext.flatMapLatest { context ->
        if (context == null) {
            flowOf(emptyList())
        } else {
            flow {
                // runCatching turns any request failure into an empty list, so the care team
                // button simply stays hidden. At most 100 assignments are requested.
                val result = runCatching {
                    login.httpManager.careTeamService.getCareTeamAssignmentList(
                        patientContext.value!!.id,
                        orgId,
                        null,
                        100
                    ).hits
                }
                emit(result.getOrNull() ?: emptyList())
            }
        }
    }
        .flowOn(dispatchers.io)
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileActive(),
            emptyList()
        )

    // Shown when the feature is on and some care team member is not selected yet
    val showAddCareTeamButton = combine(
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.CARE_TEAM_ASSIGNMENTS,
            viewModelScope
        ),
        selections,
        careTeamAssignments
    ) { featureFlag, selections, careTeamAssignments ->
        featureFlag &&
            careTeamAssignments.isNotEmpty() &&
            careTeamAssignments.any { !selections.containsKey(it.accountToken) }
    }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileActive(),
            initialValue = false
        )

    /**
     * debounce(200) waits until typing pauses for 200 ms, and flatMapLatest drops the previous
     * pager when text, types or patient change. filterBlock removes the signed-in user from
     * results, and cachedIn keeps loaded pages for the lifetime of viewModelScope.
     */
    @OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
    val searchResultsFlow = combine(
        searchTextFlow.debounce(200),
        allowedTypes,
        patientContext
    ) { text, fetchTypes, context ->
        Triple(text, fetchTypes, context)
    }.flatMapLatest {
        Pager(SearchEntityPagingSource.pagingConfig) {
            SearchEntityPagingSource(
                it.first,
                it.second,
                login.httpManager.searchService,
                orgId,
                filterBlock = {
                    it.content.id != login.userId
                },
                patientContext = it.third?.id
            )
        }.flow
    }.cachedIn(viewModelScope)

    /**
     * Resolves the care team's account tokens into participants and hands them with selections to
     * handleExistingMembers. Null tokens are sent as empty strings.
     */
    fun addCareTeam() {
        viewModelScope.launch(dispatchers.io) {
            val participants = login.userManager.getParticipantsSync(
                careTeamAssignments.value.map { it.accountToken ?: "" },
                orgId
            )
            val selectedMembers = ArrayList(participants)
            SearchViewModelUtils.handleExistingMembers(selectedMembers, selections)
        }
    }

    fun forwardMessages(rosterEntry: RosterEntry, alwaysCreateGroup: Boolean) {
        // Reads the message ids before launching, so a missing MESSAGE_IDS entry throws on the
        // caller's thread rather than inside the coroutine.
        val messageIds = savedState.get<ArrayList<String>>(MESSAGE_IDS)!!
        viewModelScope.launch {
            isLoading.value = true
            try {
                withContext(dispatchers.io) {
                    // The alwaysCreateGroup flag is passed as 1 or 0. The role last chosen by the
                    // user is sent along with it.
                    TTMessageUtils.forwardMessages(
                        rosterEntry,
                        messageIds,
                        if (alwaysCreateGroup) 1 else 0,
                        RolesDataSaver(login).lastSelectedRole,
                        login
                    )
                }
                // Role entries show the name of whoever is on duty, groups get the plural text,
                // and anything else uses its own display name.
                val successfulForwardingMessage = if (rosterEntry.isTypeRole()) {
                    application.getString(
                        R.string.forwarded_to_provider,
                        RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(
                            rosterEntry,
                            login
                        )
                    )
                } else if (rosterEntry is Group) {
                    application.getString(R.string.forwarded_to_providers)
                } else {
                    application.getString(
                        R.string.forwarded_to_provider,
                        rosterEntry.displayName
                    )
                }
                successCard.value = successfulForwardingMessage
            } catch (e: Exception) {
                Timber.e(e, "Error forwarding message")
                error.value = SingleEvent(application.getString(R.string.retry_group_creation_msg))
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The orgId parameter shadows the property, so the caller chooses the organization to join in.
     */
    fun joinForum(groupId: String, orgId: String) = SearchViewModelUtils.joinForum(
        groupId,
        orgId,
        viewModelScope,
        isLoading,
        dispatchers,
        rosterEntry,
        login.userId,
        login
    )

    /**
     * groupName, imageFile, patient id and alwaysCreateGroup are read once at call time. Later
     * edits to them do not affect an onDone already in progress.
     */
    fun onDone() = SearchViewModelUtils.onDone(
        selections = selections,
        scope = viewModelScope,
        dispatchers = dispatchers,
        rosterEntry = rosterEntry,
        careTeamType = null,
        loading = isLoading,
        error = error,
        orgId = orgId,
        application = application,
        groupName = groupName.value,
        imageFile = imageFileFlow.value,
        patientContextId = patientContext.value?.id,
        alwaysCreateGroup = alwaysCreateGroup.value,
        rosterManager = login.rosterManager,
        roleManager = login.roleManager,
        userId = login.userId
    )

    /**
     * Every row emits a validation event. Only non-group types, meaning teams, roles and
     * individuals, are added to selections here, while groups, distribution lists and public
     * groups are left to whatever observes the event.
     */
    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        validateSearchSelection.value = SingleEvent(wrapper)
        if (
            wrapper.type != Type.distribution_list
            && wrapper.type != Type.group
            && wrapper.type != Type.public_group
        ) {
            SearchViewModelUtils.onSearchRowSelected(
                wrapper = wrapper,
                selections = selections,
                searchTextFlow = searchTextFlow
            )
        }
    }

    fun removeSelection(id: String) = SearchViewModelUtils.removeSelection(
        id,
        selections
    )

    fun setPatientContext(newContext: PatientContext?) {
        // Writing this key updates patientContext. That restarts the care team request and the
        // search pager with the new patient id, and null clears both scopes.
        savedState["patientContext"] = newContext
    }

    fun updateSearchText(searchText: String) = SearchViewModelUtils.updateSearchText(
        searchText,
        searchTextFlow
    )

    /**
     * Runs after all property initializers, so selections already exists when the roster entries
     * passed in through saved state are merged into it.
     */
    init {

        SearchViewModelUtils.handleExistingMembers(
            savedState.get<ArrayList<RosterEntry>?>(SEARCH_ROSTER_ENTRIES),
            selections
        )
    }

    companion object {
        /**
         * Saved-state keys shared with whoever starts this screen and supplies its arguments.
         */
        const val MESSAGE_IDS = "messageIds"
        const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
    }
}
