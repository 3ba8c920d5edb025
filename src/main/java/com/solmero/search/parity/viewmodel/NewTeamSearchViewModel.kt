/*
 * Backs a screen that picks members for a new team. Typed text is debounced and combined with the
 * role and individual search types, and each change starts a fresh paged search against the
 * login's search service. Chosen rows collect in selections, keyed by id and seeded from roster
 * entries in saved state. They feed a member count that turns the check mark on or off. The UI
 * writes through updateSearchText, onSearchRowSelected and removeSelection, and reads the exposed
 * flows.
 */
package com.solmero.search.parity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.search.parity.composables.SearchMetrics
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest

@OptIn(FlowPreview::class, ExperimentalCoroutinesApi::class)
@HiltViewModel
class NewTeamSearchViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    tt: TT
) : AndroidViewModel(app) {

    companion object {
        const val ORG_ID = "orgId"
        const val LOGIN_ID = "loginId"
        const val IS_EDIT_STATE = "isEditState"
        const val SEARCH_ROSTER_ENTRIES = "search.mode.roster.entries"
    }

    /**
     * orgId and loginId must be present in the saved state, because a missing key makes !! throw
     * while the view model is being built.
     */
    val orgId = savedStateHandle.get<String>(ORG_ID)!!
    val loginId = savedStateHandle.get<String>(LOGIN_ID)!!
    /**
     * The login for loginId must already be in tt.logins, or construction fails here.
     */
    val login: Login = tt.logins.value[loginId]!!
    val isEditState: StateFlow<Boolean> = savedStateHandle.getStateFlow(IS_EDIT_STATE, false)

    val searchMetrics = SearchMetrics()
    val isLoading = MutableStateFlow<Boolean>(false)

    val searchTextFlow: MutableStateFlow<String> = MutableStateFlow("")
    private val searchTypesFlow = MutableStateFlow<Set<Type>>(setOf(Type.role, Type.individual))
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(mapOf())

    /**
     * The count is computed only while something collects it, and reads 0 until the first value
     * arrives.
     */
    val teamMemberCount: StateFlow<Int> =
        selections.mapLatest { SearchViewModelUtils.getTeamMemberCount(it) }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)

    // Enabled for 1 to 98 team members
    val isCheckMarkEnabled: StateFlow<Boolean> =
        teamMemberCount.mapLatest { it in TeamUtils.TEAM_MIN_MEMBERS_V2..TeamUtils.TEAM_MAX_MEMBERS_V2 }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), false)

    // A new pager is started for every debounced search text / type change
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = combine(
        searchTextFlow.debounce(200),
        searchTypesFlow, ::Pair
    ).transformLatest {
        // transformLatest cancels the previous emitAll when new text or types arrive, so only the
        // newest pager reaches the UI. For example, typing a, ab and abc less than 200 ms apart
        // starts a single pager, for abc.
        emitAll(Pager(config = SearchEntityPagingSource.pagingConfig) {
            // This factory runs again on each invalidation and builds a new paging source with the
            // same query and types.
            SearchEntityPagingSource(
                it.first,
                it.second,
                login.httpManager.searchService,
                orgId,
                false,
                null
            )
        }.flow)
    }.cachedIn(viewModelScope)

    /**
     * The ids come out in the iteration order of the current selections map.
     */
    fun getMembersIds(): List<String> = selections.value.keys.toList()

    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        SearchViewModelUtils.onSearchRowSelected(wrapper, this@NewTeamSearchViewModel.selections, this@NewTeamSearchViewModel.searchTextFlow)
        // Metrics start over only after the utility has updated both selections and the search
        // text.
        searchMetrics.reset()
    }

    fun removeSelection(id: String) {
        SearchViewModelUtils.removeSelection(id, selections)
    }

    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, searchTextFlow)
    }

    /**
     * This block comes after the property initializers, so selections already exists when the
     * roster entries are loaded. The list may be null when the caller passed no entries.
     */
    init {
        val list = savedStateHandle.get<ArrayList<SearchEntityWrapper>>(SEARCH_ROSTER_ENTRIES)
        SearchViewModelUtils.handleExistingMembers(list, selections)
    }
}
