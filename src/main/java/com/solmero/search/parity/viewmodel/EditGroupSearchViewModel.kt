/*
 * Backs a screen that edits the members of an existing group or room: it loads the current members
 * as preselected entries, searches for more people as the user types, and on completion sends the
 * differences to the roster manager. The query text and the allowed entity types combine into one
 * paged search stream. selections is the shared map that search rows, chip removal and onDone all
 * read and write. existingMemberIds records who was already a member, so onDone can work out which
 * members to add and which to remove.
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
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * tt is used only during construction, to look up the Login for the saved login ID.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class EditGroupSearchViewModel @Inject constructor(
    private val app: Application, private val savedStateHandle: SavedStateHandle,
    internal val dispatcherProvider: DispatcherProvider, tt: TT
) : AndroidViewModel(app) {

    /**
     * These are keys into SavedStateHandle. The login, org and group IDs are read with !!, so a
     * missing value throws during construction. The boolean keys default to false.
     */
    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
        const val GROUP_ID_KEY = "group.editing.key"
        const val SHOULD_ONLY_SHOW_INDIVIDUALS = "shouldOnlyShowIndividuals"
        const val IS_LONG_PRESS = "isLongPress"
        const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
        const val IS_PATIENT_NETWORK = "isPatientNetwork"
    }

    val loginId = savedStateHandle.get<String>(LOGIN_ID)!!
    /**
     * Throws if tt holds no login under this ID.
     */
    val login: Login = tt.logins.value[loginId]!!
    val orgId = savedStateHandle.get<String>(ORG_ID)!!
    val groupId = savedStateHandle.get<String>(GROUP_ID_KEY)!!
    private val onlyShowIndividuals =
        (savedStateHandle.get<Boolean>(SHOULD_ONLY_SHOW_INDIVIDUALS)) ?: false
    val isPatientNetwork = (savedStateHandle.get<Boolean>(IS_PATIENT_NETWORK)) ?: false

    val isLoading = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    /**
     * These are the types sent with every search. With onlyShowIndividuals set, only individuals
     * are searched; otherwise roles, individuals and teams are. Nothing here reassigns this flow,
     * so the set stays fixed for the ViewModel's lifetime.
     */
    private val selectedTypes = MutableStateFlow(
        (if (onlyShowIndividuals) {
            setOf(Type.individual)
        } else {
            setOf(Type.role, Type.individual, Type.team)
        })
    )
    /**
     * Keyed by entity ID. onDone treats the key set as the group's desired final membership.
     */
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(emptyMap())
    /**
     * Wrapped in SingleEvent so each message is consumed once.
     */
    val error = MutableStateFlow<SingleEvent<String>?>(null)
    val rosterEntry: MutableLiveData<RosterEntry> = MutableLiveData()
    val finish: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * This set is filled only when a preload coroutine completes. Until then, onDone treats every
     * selection as a new member and nothing as removed.
     */
    internal val existingMemberIds = HashSet<String>()

    /**
     * Starts loading the current members immediately, so they show up as selections.
     */
    init {
        preloadExistingMembers()
    }

    /**
     * Read through .value on each search, so a flag change applies at the next query or type
     * change, not to results already emitted.
     */
    internal val noResultsOnEmptyQuery: StateFlow<Boolean> = with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
            BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
            viewModelScope
        )
    }

    /**
     * Typing "a", "an", "ann" within 200 ms produces one search for "ann". transformLatest cancels
     * the previous pager's collection whenever a new (query, types) pair arrives. When the flag is
     * on and the query is empty, an empty page is emitted instead of an unfiltered listing.
     */
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow
        .debounce(200)
        .combine(selectedTypes) { query, types ->
            query to types
        }
        .transformLatest { (query, types) ->
            if (noResultsOnEmptyQuery.value && query.isEmpty()) {
                emitAll(
                    flowOf(PagingData.empty())
                )
            } else {
                if (noResultsOnEmptyQuery.value && query.isEmpty()) {
                    emitAll(
                        flowOf(PagingData.empty())
                    )
                } else {
                    // A new Pager is built for each query. Its factory binds a fresh paging source
                    // to that query and those types, and every result passes through
                    // shouldFilterMyParticipants. cachedIn keeps the loaded pages in
                    // viewModelScope, so collecting the flow again reuses them.
                    emitAll(
                        Pager(
                            config = SearchEntityPagingSource.pagingConfig,
                            pagingSourceFactory = {
                                SearchEntityPagingSource(
                                    query = query,
                                    types = types,
                                    service = login.httpManager.searchService,
                                    orgId = orgId,
                                    filter = { searchEntityWrapper ->
                                        SearchViewModelUtils.shouldFilterMyParticipants(
                                            searchEntityWrapper,
                                            login,
                                            orgId
                                        )
                                    }
                                )
                            }
                        ).flow
                    )
                }
            }
        }
        .cachedIn(viewModelScope)

    /**
     * Rooms take their members from forum member IDs; other groups take them from the group entry.
     * Both paths put the members into selections and existingMemberIds. Errors are only logged,
     * which leaves both empty.
     */
    private fun preloadExistingMembers() {
        viewModelScope.launch {
            try {
                // If the group is unknown, loading ends quietly with no preselected members.
                val group = login.rosterManager.getGroupEntry(groupId) ?: return@launch
                // Rooms load their members from the forum member IDs
                if (group.isRoom) {
                    // The room path runs in its own child coroutine with its own try. The outer
                    // coroutine returns as soon as it has launched this one.
                    viewModelScope.launch {
                        try {
                            val forumMembers = withContext(dispatcherProvider.io) {
                                val ids = login.rosterManager.getForumMemberIds(groupId)
                                login.userManager.getParticipantsSync(ids, orgId)
                            }

                            ArrayList(forumMembers).apply {
                                // Removes users whose featureService is "patient_messaging", and
                                // also the signed-in user, matched by loginId.
                                removeAll { (it is User && it.featureService == "patient_messaging") || it.id == loginId }
                            }.let { members ->
                                SearchViewModelUtils.handleExistingMembers(
                                    members,
                                    selections
                                )
                                // Runs right after handleExistingMembers with the same filtered
                                // list, so selections and existingMemberIds get matching IDs.
                                existingMemberIds.addAll(members.map { it.id })
                            }
                        } catch (exception: Exception) {
                            Timber.e(exception, "Error trying to get forum member IDs")
                        }
                    }
                    return@launch
                }

                // The signed-in user is removed so they are neither preselected nor counted as a
                // removal in onDone. An empty result ends loading early.
                val existingIds = TTUtilsForEntity.getUniqueMemberIdsSet(group)
                // Don't include ourselves as an existing group member
                existingIds.remove(login.userId)
                if (existingIds.isEmpty()) {
                    return@launch
                }

                // Fetched on the IO dispatcher. The selection updates that follow run back in
                // viewModelScope's context.
                val participants = withContext(dispatcherProvider.io) {
                    login.userManager.getParticipantsSync(existingIds, orgId)
                }
                ArrayList(participants).apply {
                    // Filter out patient messaging users
                    removeAll { it is User && it.featureService == "patient_messaging" }
                }.let { members ->
                    SearchViewModelUtils.handleExistingMembers(members, selections)
                    existingMemberIds.addAll(members.map { it.id })
                }
            } catch (e: Exception) {
                Timber.e(e, "Error trying to get group")
            }
        }
    }

    /**
     * Does nothing further when the helper reports the group as too large. For example, existing
     * {a, b} and selections {b, c} give new {c} and removed {a}.
     */
    fun onDone() {
        if (SearchViewModelUtils.isOverMaxUsersAllowedInGroup(selections, error, app)) return

        val newMemberIds = HashSet<String>()
        newMemberIds.addAll(selections.value.keys)
        newMemberIds.removeAll(existingMemberIds)

        val removedMemberIds = HashSet<String>()
        removedMemberIds.addAll(existingMemberIds)
        removedMemberIds.removeAll(selections.value.keys)

        viewModelScope.launch {
            isLoading.value = true

            // Removals are sent first. If a removal fails, additions are never attempted. If an
            // addition fails, removals already applied stay applied.
            if (removedMemberIds.isNotEmpty()) {
                try {
                    withContext(dispatcherProvider.io) {
                        login.rosterManager.addOrRemoveGroupParticipants(
                            groupId,
                            removedMemberIds,
                            false
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error removing members")
                    error.value =
                        SingleEvent(app.getString(R.string.group_members_removed_failure))
                    isLoading.value = false
                    return@launch
                }
            }

            if (newMemberIds.isNotEmpty()) {
                try {
                    withContext(dispatcherProvider.io) {
                        login.rosterManager.addOrRemoveGroupParticipants(
                            groupId,
                            newMemberIds,
                            true
                        )
                    }
                } catch (e: Exception) {
                    Timber.e(e, "Error adding members")
                    error.value =
                        SingleEvent(app.getString(R.string.group_members_add_failure))
                    isLoading.value = false
                    return@launch
                }
            }

            // Without the long-press flag, the screen just finishes. With it, the group is
            // reloaded and posted to rosterEntry, or the screen finishes if the group can no
            // longer be found.
            if (savedStateHandle.get<Boolean>(IS_LONG_PRESS) != true) {
                finish.value = true
            } else {
                withContext(dispatcherProvider.io) {
                    login.rosterManager.getGroupEntry(groupId)
                }?.let {
                    rosterEntry.value = it
                } ?: run {
                    finish.value = true
                }
            }

            // Reached only when every requested change succeeded. Each failure path resets
            // isLoading itself before returning.
            isLoading.value = false
        }
    }

    /**
     * The helper also receives searchTextFlow, so selecting a row may change the current query.
     */
    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchTextFlow)
    }

    fun removeSelection(id: String) {
        // Removing the chip of an existing member makes that member a removal at onDone.
        SearchViewModelUtils.removeSelection(id, selections)
    }

    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, this.searchTextFlow)
    }
}
