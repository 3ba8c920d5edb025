/*
 * Runs a paged search for people to assign to a role. Typed text and a type filter feed a Pager
 * whose source queries the login's search service within the saved org. The screen calls
 * updateSearchText and collects searchResultsFlow.
 */
package com.solmero.search.parity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest

@HiltViewModel
class AssignToRoleViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    val tt: TT,
) : AndroidViewModel(app) {
    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
    }

    /**
     * Both keys must be in the saved state and the login must exist in tt.logins, or construction
     * throws.
     */
    val loginId: String = savedStateHandle[LOGIN_ID]!!
    val login: Login = tt.logins.value[loginId]!!
    val orgId: String = savedStateHandle[ORG_ID]!!

    val isLoading = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    /**
     * Private and never written here, so every search asks for individuals only.
     */
    private val typeFilterFlow = MutableStateFlow(setOf(Type.individual))
    /**
     * Text must stay unchanged for 200 ms before it searches. flatMapLatest drops the previous
     * pager when text or types change, and cachedIn keeps loaded pages for the ViewModel's life.
     */
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow.debounce(200L).combine(typeFilterFlow) { searchText, types ->
        searchText to types
    }.flatMapLatest { (searchText, types) ->
        Pager(
            config = SearchEntityPagingSource.pagingConfig,
            pagingSourceFactory = {
                SearchEntityPagingSource(
                    searchText,
                    types,
                    login.httpManager.searchService,
                    orgId,
                    // Leaves the current user out of the results
                    localFilter = { it.content.id != loginId }
                )
            }
        ).flow
    }.cachedIn(viewModelScope)

    /**
     * Typing "a" then "ab" within 200 ms yields one search, for "ab".
     */
    fun updateSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }
}
