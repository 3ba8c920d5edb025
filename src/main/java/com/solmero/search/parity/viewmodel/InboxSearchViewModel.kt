/*
 * Drives inbox search: typed text goes into searchTextFlow, is debounced, and feeds two paged
 * result streams, one of message keyword hits and one in conversation format, and each is rebuilt
 * for every new query. Group membership is loaded once on the IO dispatcher for forum checks.
 * Conversation names are resolved per roster id as eager state flows. The login and organisation
 * are read from saved state and must be present when the view model is created.
 */
package com.solmero.search.parity.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.sdk_common.entity.LoadEntityUtils
import com.solmero.sdk_common.entity.RoleUtils
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.utils.hasMinimumSearchLength
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.SearchKeywordEntityWrapper
import com.solmero.utils.ui.DispatcherProvider
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import timber.log.Timber

@HiltViewModel
@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
class InboxSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    tt: TT,
    dispatcherProvider: DispatcherProvider,
) : ViewModel() {
    private val dispatcher = dispatcherProvider

    /**
     * Throws at construction if LOGIN_ID is absent from saved state or matches no current login.
     */
    val login: Login = tt.logins.value[savedStateHandle[LOGIN_ID]]!!
    /**
     * Also required, so a missing ORG_ID throws before any flow is built.
     */
    val orgId: String = savedStateHandle[ORG_ID]!!

    val searchTextFlow = MutableStateFlow("")

    /**
     * Loaded once and shared eagerly, this holds an empty set until the roster call finishes, so
     * isMemberOfForum answers false until then.
     */
    private val memberGroupIdsFlow = flow {
        emit(login.rosterManager.getAllGroups(orgId).map { it.id }.toSet())
    }.flowOn(dispatcher.io).stateIn(viewModelScope, SharingStarted.Eagerly, emptySet())

    /**
     * Waits for 200 ms without edits, so typing "ab" then quickly "abc" searches only "abc";
     * flatMapLatest then drops the pager of any earlier query.
     */
    val searchResultsFlow: Flow<PagingData<SearchKeywordEntityWrapper>> = searchTextFlow
        .debounce(200)
        .flatMapLatest { searchText ->
            if (!searchText.hasMinimumSearchLength()) {
                // A query that fails the minimum length check gets an empty page instead of a
                // network search.
                return@flatMapLatest flowOf(PagingData.empty())
            }
            // Pager calls the factory each time it needs a new paging source, and every source is
            // bound to this query's text.
            Pager(
                config = SearchEntityPagingSource.pagingConfig,
                pagingSourceFactory = KeywordPagingSourceFactory(
                    this,
                    searchText
                )
            ).flow
        }.cachedIn(viewModelScope)
    
    /**
     * Search results in conversation format, covering messages, groups, distribution lists,
     * individuals, public groups and teams.
     */
    val searchResultsFlowP2: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow
        .debounce(200)
            .flatMapLatest { searchText ->
            if (!searchText.hasMinimumSearchLength()) {
                return@flatMapLatest flowOf(PagingData.empty())
            }
            // Same pipeline as searchResultsFlow, but the factory asks for several entity types in
            // conversation format.
            Pager(
                config = SearchEntityPagingSource.pagingConfig,
                pagingSourceFactory = ConversationPagingSourceFactory(this, searchText)
            ).flow
        }.cachedIn(viewModelScope)
    
    /**
     * Each call builds a new state flow, collected eagerly in viewModelScope, which starts at null
     * until the roster entry arrives.
     */
    fun getConversationName(rosterId: String, isDistList: Boolean = false): StateFlow<String?> {
        return LoadEntityUtils.getRosterEntryFlow(
            login.rosterManager,
            rosterId,
            orgId,
            login.eventsManager
        )
            .map { result ->
                if (isDistList) {
                    // For a distribution list, a missing entry or a null display name falls back
                    // to a direct lookup; any exception there is logged and gives null.
                    result.getOrNull()?.displayName ?: try {
                        login.rosterManager.getDistList(
                            rosterId,
                            orgId
                        ).displayName
                    } catch (e: Exception) {
                        Timber.e(e, "Error getting distribution list info from server")
                        null
                    }
                } else {
                    // Only groups get a name on this path, so any other entry type or a failed
                    // result yields null.
                    val rosterEntry = result.getOrNull()
                    if (rosterEntry is Group) {
                        // An empty group name is replaced by a name that takes on-duty roles into
                        // account.
                        if (rosterEntry.displayName.isEmpty()) {
                            RoleUtils.getRosterDisplayNameConsideringRolesOnDuty(rosterEntry, login)
                        } else {
                            rosterEntry.displayName
                        }
                    } else null
                }
            }
            .flowOn(dispatcher.io)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)
    }

    /**
     * Reads the current snapshot only and does not wait for the load.
     */
    fun isMemberOfForum(id: String): Boolean {
        return memberGroupIdsFlow.value.contains(id)
    }

    /**
     * Asks the role manager on every call instead of caching the set.
     */
    fun isRole(roleId: String): Boolean {
        return login.roleManager.getOptedIntoRoleIdsSet(orgId).contains(roleId)
    }

    /**
     * Delegates the write to the shared helper, which decides how searchTextFlow changes.
     */
    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, searchTextFlow)
    }

    companion object {
        /**
         * Keys under which the caller must store the login id and the organisation id in saved
         * state.
         */
        const val LOGIN_ID = "LOGIN_ID"
        const val ORG_ID = "ORG_ID"
    }
}
