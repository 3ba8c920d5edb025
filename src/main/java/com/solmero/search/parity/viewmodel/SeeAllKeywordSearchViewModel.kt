/*
 * Shows every message match for one keyword, given at launch, in a single paged list. The list is
 * cached in the view model scope, so collecting it again after a configuration change reuses the
 * pages already loaded. The login, org and conversation come from saved state. isRole answers
 * whether a role id is one the user has opted into for that org.
 */
package com.solmero.search.parity.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.cachedIn
import com.solmero.search.parity.repository.SearchSeeAllMessagesPagingSource
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.login.Login
import com.solmero.ttandroid.search.parity.model.MessageSeeAllItem
import com.solmero.ttandroid.search.parity.model.Type
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

@HiltViewModel
class SeeAllKeywordSearchViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    tt: TT
) : ViewModel() {

    companion object {
        const val LOGIN_ID = "LOGIN_ID"
        const val EXTRA_CONVERSATION_ID = "extra_conversation_id"
        const val ORG_ID = "ORG_ID"
        const val SEARCH_KEYWORD = "search_keyword"
        const val ROSTER_ID = "roster_id"
        const val IS_DIST_LIST = "is_dist_list"
    }

    /**
     * Each key read here must be present, because !! throws otherwise, so the caller has to supply
     * all of them.
     */
    private val conversationId = savedStateHandle.get<String>(EXTRA_CONVERSATION_ID)!!
    val login: Login = tt.logins.value[savedStateHandle.get<String>(LOGIN_ID)]!!
    val orgId = savedStateHandle.get<String>(ORG_ID)!!
    val searchText = savedStateHandle.get<String>(SEARCH_KEYWORD)!!
    val rosterId = savedStateHandle.get<String>(ROSTER_ID)!!
    val isDistList: Boolean = savedStateHandle.get<Boolean>(IS_DIST_LIST)!!

    /**
     * The pager is built once per view model. The keyword is a fixed val, so unlike the team
     * search there is no debounce and no restart.
     */
    val searchResultsFlow: Flow<PagingData<MessageSeeAllItem>> = Pager(SearchSeeAllMessagesPagingSource.pagingConfig) {
        SearchSeeAllMessagesPagingSource(searchText, setOf(Type.message),
            login.httpManager.searchService,
            orgId,
            listOf(),
            null,
            conversationId)
    }.flow.cachedIn(viewModelScope)

    /**
     * The set of role ids opted into for this org is fetched again on every call before the id is
     * checked against it.
     */
    fun isRole(roleId: String): Boolean {
        return login.roleManager.getOptedIntoRoleIdsSet(this.orgId).contains(roleId)
    }
}
