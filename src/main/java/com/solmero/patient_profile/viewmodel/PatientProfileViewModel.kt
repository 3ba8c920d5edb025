/*
 * Holds the state behind a patient profile screen, reading the login, org and patient context ids
 * from saved state and exposing flows built from that login's services. The patient context
 * reloads whenever `refreshing` changes value, and a collector started in `init` flips it on each
 * patient context update event. Conversations, the paged care team and the signed-in user's role
 * assignment groups are each loaded independently. Participant lookups are requested with
 * `getCareTeamParticipant` and delivered through `participant`.
 */
package com.solmero.patient_profile.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.network.model.response.careteam.CareTeamMember
import com.solmero.network.model.response.patientcontext.PatientContext
import com.solmero.patient_profile.paging.CareTeamPagingSource
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.ttandroid.pubsub.event.PatientContextUpdatedEvent
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.flows.FlowExtensions.WhileActive
import com.solmero.utils.ui.flows.FlowExtensions.toggle
import com.solmero.utils.ui.flows.LoadState
import com.solmero.utils.ui.flows.LoadState.Companion.toLoadState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
class PatientProfileViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT
) : ViewModel() {

    /**
     * Saved state keys; all three values must be present, or construction throws.
     */
    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
        const val PATIENT_ID = "patientContextId"
    }

    internal val orgId: String
    internal val patientContextId: String

    /**
     * Only a change of value matters, since a StateFlow drops an assignment equal to its current
     * value, and that would not trigger a reload.
     */
    internal val refreshing = MutableStateFlow(false)

    private val patientContextState: StateFlow<LoadState<PatientContext>>
    private val patientConversationsState: StateFlow<List<RosterEntry>>
    private val careTeamPagingFlow: Flow<PagingData<CareTeamMember>>
    private val roleAssignmentGroupsState: StateFlow<Map<String, RoleAssignmentGroup>>
    val login: Login

    /**
     * Stays null until the first lookup finishes.
     */
    internal val participantState = MutableStateFlow<Participant?>(null)
    val participant: StateFlow<Participant?> = participantState.asStateFlow()

    /**
     * Each call launches its own lookup without cancelling earlier ones, so with overlapping calls
     * whichever finishes last sets the value.
     */
    fun getCareTeamParticipant(userId: String) {
        viewModelScope.launch {
            withContext(dispatcherProvider.io) {
                participantState.value = login.userManager.getParticipantSync(userId, orgId)
            }
        }
    }

    init {
        val loginId = savedStateHandle.get<String>(LOGIN_ID)
        // Throws if no login is registered under the saved id.
        login = tt.logins.value[loginId]!!
        orgId = savedStateHandle[ORG_ID]!!
        patientContextId = savedStateHandle[PATIENT_ID]!!

        // Any patient context update flips the flag, which reloads the patient context below.
        viewModelScope.launch(dispatcherProvider.io) {
            login.eventsManager.eventsFlow
                .filterIsInstance<PatientContextUpdatedEvent>()
                .collect {
                    refreshing.toggle()
                }
        }

        // Each toggle cancels any load still running, because of `flatMapLatest`, and starts a new
        // one that emits Loading before the outcome.
        patientContextState = refreshing.flatMapLatest {
            flow {
                emit(LoadState.Loading)
                val response = runCatching {
                    login.httpManager.patientContextService.getPatient(patientContextId, orgId)
                }
                // A failure is logged here and still emitted, so collectors see the error rather
                // than a stuck Loading state.
                if (response.isFailure) {
                    Timber.e(response.exceptionOrNull(), "Error getting patient context")
                }
                emit(response.toLoadState())
            }
        }.stateIn(
            viewModelScope,
            SharingStarted.WhileActive(),
            LoadState.Loading
        )

        // Loaded once on first collection and never refreshed by events.
        patientConversationsState = flow {
            val result = withContext(dispatcherProvider.io) {
                // Newest first by latest message sort number; a group without a latest message
                // counts as 0, so sort numbers 5, none and 9 come out as 9, 5, none.
                login.rosterManager.getPatientContextGroups(orgId, patientContextId).sortedByDescending {
                    it.getLatestMessage()?.sortNumber ?: 0L
                }
            }
            emit(result)
        }.stateIn(viewModelScope, SharingStarted.WhileActive(), emptyList())

        fun createCareTeamPagingSource(): CareTeamPagingSource =
            CareTeamPagingSource(login.httpManager.careTeamService, patientContextId, orgId)
        // Pages of 10, with the first load also 10 and no null placeholders for unloaded rows.
        val defaultOptions = PagingConfig(
            pageSize = 10,
            enablePlaceholders = false,
            initialLoadSize = 10
        )
        // The factory builds a new source on every invalidation, and `cachedIn` keeps loaded pages
        // so later collectors in this scope reuse them.
        careTeamPagingFlow = Pager(defaultOptions, pagingSourceFactory = { createCareTeamPagingSource() })
            .flow
            .cachedIn(viewModelScope)

        // `Lazily` starts on the first subscriber and keeps running until `viewModelScope` is
        // cleared.
        roleAssignmentGroupsState = roleAssignmentGroups(login, orgId)
            .flowOn(dispatcherProvider.io)
            .stateIn(
                viewModelScope,
                SharingStarted.Lazily,
                emptyMap()
            )
    }

    val careTeamAssignment: Flow<PagingData<CareTeamMember>>
        get() = careTeamPagingFlow

    val myRoleAssignmentGroups: StateFlow<Map<String, RoleAssignmentGroup>>
        get() = roleAssignmentGroupsState

    val patientContext: StateFlow<LoadState<PatientContext>>
        get() = patientContextState

    val patientConversations: StateFlow<List<RosterEntry>>
        get() = patientConversationsState
}

/**
 * Emits the org's role ownership groups once, then re-emits after each relevant conversation add,
 * update or remove event; `mapLatest` turns each snapshot into RoleAssignmentGroup values keyed by
 * role id, so two groups with the same role id leave only the later one.
 */
private fun roleAssignmentGroups(login: Login, orgId: String) = flow {
    var roles: Map<String, Group> = login.roleManager
        .getRoleAssignmentGroupsByOrgId(orgId)
        .associateBy { it.id }

    emit(roles.values)

    // Every change works on a fresh copy, so an emitted collection is never modified afterwards.
    login.eventsManager.eventsFlow
        .filterIsInstance<ConversationEvent>()
        .collect {
            when (it) {
                is ConversationAddedEvent,
                is ConversationUpdatedEvent -> {
                    val entry = it.rosterEntry
                    // Groups from other orgs or without role ownership are ignored; an add or
                    // update for an existing id replaces that entry.
                    if (entry is Group && entry.orgId == orgId && entry.isRoleOwnershipGroup) {
                        val updated = roles.toMutableMap()
                        updated[entry.id] = entry
                        roles = updated
                        emit(roles.values)
                    }
                }

                is ConversationRemovedEvent -> {
                    val entry = it.rosterEntry
                    if (entry is Group && entry.orgId == orgId && entry.isRoleOwnershipGroup) {
                        val updated = roles.toMutableMap()
                        // A removal of a group not in the map emits nothing.
                        if (updated.remove(entry.id) != null) {
                            roles = updated
                            emit(roles.values)
                        }
                    }
                }
            }
        }
}
    .mapLatest { groups ->
        groups.map(::RoleAssignmentGroup).associateBy { it.roleAssignmentInfo.roleId }
    }
