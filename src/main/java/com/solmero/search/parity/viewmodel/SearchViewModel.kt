/*
 * Runs a search screen and starts conversations from its results. It reads the login, org and
 * mentions flag from saved state, and merges the query text and the type filter set into a stream
 * of paged results. Text changes go through `searchTextFlow` and filter changes through
 * `typeFilterFlow`, and each new pair builds a fresh `Pager`. Each conversation action sets
 * `isLoading`, does roster or role work on the io dispatcher, and then posts a `SearchSelection`
 * or an `error` message.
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
import com.solmero.roles.subviewmodel.SendingAsSubViewModel
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.SearchSelection
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.search.parity.utils.toSearchSelection
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import javax.inject.Inject

@HiltViewModel
class SearchViewModel @Inject constructor(
        private val app: Application,
        savedStateHandle: SavedStateHandle,
        tt: TT,
        private val dispatcherProvider: DispatcherProvider
) : AndroidViewModel(app) {

    companion object {
        const val ORG_ID = "orgId"
        const val LOGIN_ID = "loginId"
        const val RETURN_ENTITY = "returnEntity"
        const val FROM_MENTIONS = "fromMentions"
        const val DISPLAY_NAME = "displayName"
    }

    /**
     * Both `!!` throw if the saved-state login id is missing or matches no login, so construction
     * fails without a known login.
     */
    val login = tt.logins.value[savedStateHandle.get<String>(LOGIN_ID)!!]!!
    val fromMentions = savedStateHandle.get<Boolean>(FROM_MENTIONS) ?: false
    /**
     * A missing org id throws here, before any flow or sub-view-model is built.
     */
    val orgId = savedStateHandle.get<String>(ORG_ID)!!

    val isLoading = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    /**
     * A mentions search offers only individuals and roles. The set also serves as the baseline
     * passed to `SearchViewModelUtils.updateSearchFilters`.
     */
    val originalTypes = if (fromMentions) {
        mutableSetOf(Type.individual, Type.role)
    } else {
        mutableSetOf(
                Type.team,
                Type.role,
                Type.individual,
                Type.group,
                Type.distribution_list,
                Type.public_group
        )
    }
    val typeFilterFlow = MutableStateFlow<Set<Type>>(originalTypes)

    /**
     * Only the text is debounced: it must stay unchanged for 200 ms before use. A filter change
     * reaches `combine` at once with the latest settled text. `flatMapLatest` drops the previous
     * pager whenever a new pair arrives.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow
            .debounce(200L)
            .combine(typeFilterFlow) { searchText, types ->
                val filteredTypes = if (SearchViewModelUtils.shouldFilterIndividuals(types)) {
                    // Individuals are added to the types requested from the server.
                    // `filterEntityFn` below still checks each result against the unmodified
                    // `typeFilterFlow.value`.
                    types.toMutableSet().apply { add(Type.individual) }
                } else {
                    types
                }
                searchText to filteredTypes
            }
            .flatMapLatest { (searchText, types) ->
                if (noSearchResultsOnEmptyQuery.value && searchText.isEmpty()) {
                    // With the flag on, an empty query shows an empty list without any request.
                    // `noSearchResultsOnEmptyQuery` is declared further down but is only read here
                    // when the flow is collected, after construction has finished.
                    flowOf(PagingData.empty())
                } else {
                    // `cachedIn(viewModelScope)` keeps loaded pages when the UI collects again.
                    // The filter lambda reads `typeFilterFlow.value` at filtering time, not the
                    // set this pager was built with.
                    Pager(SearchEntityPagingSource.pagingConfig,
                          null,
                          pagingSourceFactory = {
                              SearchEntityPagingSource(searchText,
                                                       types,
                                                       login.httpManager.searchService,
                                                       orgId,
                                                       filterEntityFn = { searchEntityWrapper ->
                                                           SearchViewModelUtils.filterSearchEntity(
                                                                   searchEntityWrapper,
                                                                   typeFilterFlow.value,
                                                                   login,
                                                                   orgId,
                                                                   fromMentions
                                                           )
                                                       })
                          }).flow
                }
            }.cachedIn(viewModelScope)
    /**
     * Messages are wrapped in `SingleEvent` so the UI handles each one once. They come from the
     * sending-as sub-view-model and from failed conversation actions.
     */
    val error = MutableStateFlow<SingleEvent<String>?>(null)
    /**
     * When a participant is selected here, its id replaces `login.userId` when conversations are
     * started.
     */
    val sendingAsSubViewModel = SendingAsSubViewModel(login, orgId, viewModelScope)
    /**
     * The flag is held as a state flow tied to `viewModelScope`, so its current value is read
     * synchronously inside `flatMapLatest`.
     */
    private val noSearchResultsOnEmptyQuery = with(FeatureFlagExtensions) {
        FeatureFlagManager.stateFlowFor(
                BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY,
                viewModelScope
        )
    }

    init {
        // This collection runs for the whole life of the view model and turns each sub-view-model
        // error into a one-time event.
        viewModelScope.launch {
            sendingAsSubViewModel.error.collect { message ->
                error.value = SingleEvent(message)
            }
        }
    }

    /**
     * `SearchViewModelUtils.updateSearchFilters` mutates this set together with `typeFilterFlow`.
     */
    val selectedFilters = mutableSetOf<Type>()

    val searchSelection = MutableLiveData<SearchSelection>()

    /**
     * The `orgId` parameter shadows the property. The helper receives `isLoading` and
     * `searchSelection` and updates them itself.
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

    fun startConversationWithRole(otherId: String) {
        // The id is read before launching, so it is the participant chosen at the time of the
        // call. It is passed as both the first and third argument.
        val id = sendingAsSubViewModel.participant.value?.id ?: login.userId
        viewModelScope.launch {
            isLoading.value = true
            try {
                val group = withContext(dispatcherProvider.io) {
                    login.roleManager.startConversationWithRole(id, otherId, id, orgId)
                }
                // This runs on the main dispatcher after `withContext` returns, so the `LiveData`
                // is set directly.
                searchSelection.value = group.toSearchSelection(orgId)
            } catch (e: Exception) {
                // Any exception, including one from `toSearchSelection`, ends as a generic
                // localized message. The cause is kept only in the log.
                Timber.e(e, "Error starting conversation with role")
                error.value =
                        SingleEvent(app.getString(R.string.create_conversation_with_role_error))
            } finally {
                isLoading.value = false
            }
        }
    }

    fun startConversationWithTeam(teamId: String, groupId: String?) {
        viewModelScope.launch {
            isLoading.value = true
            try {
                val group = withContext(dispatcherProvider.io) {
                    // An existing group entry is reused when `groupId` is given and found.
                    // Otherwise a new group is created with the team and the acting participant.
                    val groupEntry = if (groupId != null) {
                        login.rosterManager.getGroupEntry(groupId)
                    } else {
                        null
                    }
                    if (groupEntry != null) {
                        groupEntry
                    } else {
                        // The participant is read again here on the io thread, at creation time.
                        val participantId =
                                sendingAsSubViewModel.participant.value?.id ?: login.userId
                        // The final flag is true only when the acting participant is a `Role`.
                        login.rosterManager.createGroup(false,
                                                        setOf(teamId, participantId),
                                                        orgId,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        sendingAsSubViewModel.participant.value is Role)
                    }
                }
                searchSelection.value = group.toSearchSelection(orgId)
            } catch (e: Exception) {
                Timber.e(e, "Error starting conversation with team")
                // The team path shows the same error string as the role path.
                error.value =
                        SingleEvent(app.getString(R.string.create_conversation_with_role_error))
            } finally {
                isLoading.value = false
            }
        }
    }

    /**
     * The updated set in `typeFilterFlow` starts a new pager at once, because filter changes skip
     * the debounce.
     */
    fun updateSearchFilters(type: Type, isChecked: Boolean) {
        SearchViewModelUtils.updateSearchFilters(type,
                                                 isChecked,
                                                 typeFilterFlow,
                                                 originalTypes,
                                                 selectedFilters)
    }

    /**
     * A `StateFlow` ignores a value equal to the current one, so re-entering the same text does
     * not restart the search.
     */
    fun updateSearchText(searchText: String) {
        searchTextFlow.value = searchText
    }
}
