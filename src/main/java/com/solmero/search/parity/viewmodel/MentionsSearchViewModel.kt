/*
 * Backs a mention picker. It reads the login, org, optional group and preselected IDs from saved
 * state, gathers the IDs of that group's current members in the background, and exposes a paged
 * search over roles and individuals. Text from updateSearchText goes into searchTextFlow and is
 * debounced and paired with the selected types. Each new pair builds a fresh Pager whose source
 * queries the login's search service. Row taps toggle entries in mentionSelections and mirror them
 * into selections through SearchViewModelUtils, and onMentionsDone raises finish.
 */
package com.solmero.search.parity.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.cachedIn
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.sdk_common.featureflag.FeatureFlagExtensions
import com.solmero.search.parity.launchers.MentionResult
import com.solmero.search.parity.repository.SearchEntityPagingSource
import com.solmero.search.parity.utils.SearchViewModelUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.User
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.ttandroid.search.parity.model.SearchEntityWrapper
import com.solmero.ttandroid.search.parity.model.Type
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

@HiltViewModel
class MentionsSearchViewModel @Inject constructor(
    app: Application,
    savedStateHandle: SavedStateHandle,
    private val dispatcherProvider: DispatcherProvider,
    tt: TT
) : AndroidViewModel(app) {
    /**
     * These are the saved-state keys the launcher supplies; LOGIN_ID and ORG_ID must be present.
     */
    companion object {
        const val LOGIN_ID = "loginId"
        const val ORG_ID = "orgId"
        const val GROUP_ID_KEY = "group.editing.key"
        const val PRE_SELECTIONS = "preSelections"
    }

    /**
     * The !! here and below make construction throw if the ID is absent or tt.logins holds no
     * login for it at that moment.
     */
    val loginId = savedStateHandle.get<String>(LOGIN_ID)!!
    val login = tt.logins.value[loginId]!!
    val orgId = savedStateHandle.get<String>(ORG_ID)!!
    /**
     * A null groupId makes loadOriginalMembers return without loading anything.
     */
    val groupId = savedStateHandle.get<String>(GROUP_ID_KEY)
    val preSelections = savedStateHandle.get<ArrayList<String>>(PRE_SELECTIONS) ?: arrayListOf()

    val isLoading = MutableStateFlow(false)
    val searchTextFlow = MutableStateFlow("")
    val selections = MutableStateFlow<Map<String, SearchEntityWrapper>>(emptyMap())

    val error = MutableStateFlow<SingleEvent<String>?>(null)
    val finish = MutableStateFlow(false)
    /**
     * This plain HashSet is filled synchronously from preSelections in init and later,
     * asynchronously, by coroutines on viewModelScope, so it can keep growing after construction.
     */
    internal val originalMemberIds = HashSet<String>()

    /**
     * Nothing in this class changes these types, but they are combined into searchResultsFlow, so
     * any new emission would restart the search.
     */
    private val selectedTypes = MutableStateFlow(
        setOf(
            Type.role,
            Type.individual
        )
    )

    // When enabled, an empty query shows no results instead of searching
    private val noResultsOnEmptyQuery: StateFlow<Boolean> = with(FeatureFlagExtensions) {
        // The flag is read through .value each time a search is built, so toggling it does not
        // re-run the current query.
        FeatureFlagManager.stateFlowFor(BooleanFeature.NO_SEARCH_RESULTS_ON_EMPTY_QUERY, viewModelScope)
    }

    /**
     * The contains check in onSearchRowSelected relies on MentionResult equality, built from id,
     * display name, type and the preselected flag.
     */
    val mentionSelections = mutableSetOf<MentionResult>()

    init {
        // loadOriginalMembers only launches a coroutine and returns at once, so preSelections are
        // added before any roster data arrives.
        loadOriginalMembers()
        if (preSelections.isNotEmpty()) {
            originalMemberIds.addAll(preSelections)
        }
    }

    private fun loadOriginalMembers() {
        if (groupId == null) return

        viewModelScope.launch {
            try {
                val entity = login.rosterManager.getRosterEntryForInbox(groupId, orgId)
                // An unknown entry ends loading quietly and leaves originalMemberIds unchanged.
                if (entity == null) return@launch

                if (entity.isRoom) {
                    // The nested launch has its own try/catch because the outer try does not catch
                    // failures inside a separately launched coroutine.
                    viewModelScope.launch {
                        try {
                            val originalParticipants = withContext(dispatcherProvider.io) {
                                val forumIds = login.rosterManager.getForumMemberIds(groupId)
                                login.userManager.getParticipantsSync(forumIds, orgId)
                            }

                            // When updating a forum, remove patient messaging users
                            val memberList = ArrayList(originalParticipants)
                            // For example, participants [self, a patient_messaging user, a
                            // colleague] leave only the colleague's ID.
                            memberList.removeAll { isExcludedParticipant(it) }
                            originalMemberIds.addAll(memberList.map { it.id })

                        } catch (e: Exception) {
                            Timber.e(e, "Error trying to get forum member IDs")
                        }
                    }
                } else if (entity is User) {
                    originalMemberIds.add(entity.id)
                } else if (entity is Group) {
                    val memberIds = TTUtilsForEntity.getUniqueMemberIdsSet(entity)
                    // Dropping the signed-in user first means a group containing only self skips
                    // the participant fetch entirely.
                    memberIds.remove(login.userId)
                    if (memberIds.isNotEmpty()) {
                        val participants = withContext(dispatcherProvider.io) {
                            login.userManager.getParticipantsSync(memberIds, orgId)
                        }

                        val existingPatients =
                            participants.filter { it is User && it.featureService == "patient_messaging" }
                        // In this branch every fetched participant's ID is recorded, with no
                        // patient filtering.
                        originalMemberIds.addAll(participants.map { it.id })
                    }
                }
            } catch (e: Exception) {
                Timber.e(e, "Error trying to get group")
            }
        }
    }

    // Remove Patient messaging or self from the list
    private fun isExcludedParticipant(participant: Participant): Boolean {
        // && binds tighter than ||, so a participant is excluded if it is a patient_messaging User
        // or if its id equals loginId.
        return participant is User && participant.featureService == "patient_messaging" ||
                participant.id == loginId
    }

    /**
     * Flow of search results using Pager for proper pagination and scrolling
     */
    val searchResultsFlow: Flow<PagingData<SearchEntityWrapper>> = searchTextFlow
        .debounce(200L)
        .combine(selectedTypes) { searchText, types -> searchText to types }
        .flatMapLatest { (searchText, types) ->
            if (noResultsOnEmptyQuery.value && searchText.isEmpty()) {
                // With the flag on, an empty query emits an empty page without calling the search
                // service.
                flowOf(PagingData.empty<SearchEntityWrapper>())
            } else {
                // flatMapLatest cancels the previous Pager on each new pair, and debounce(200)
                // folds quick typing such as "a" then "ab" into one search for "ab". cachedIn
                // keeps loaded pages for new collectors within viewModelScope.
                Pager(
                    config = SearchEntityPagingSource.pagingConfig,
                    pagingSourceFactory = SearchPagingSourceFactory(this, searchText, types)
                ).flow
            }
        }.cachedIn(viewModelScope)

    fun isPreselected(wrapper: SearchEntityWrapper): Boolean {
        // The match is made by entity id against the list from saved state.
        return preSelections.contains(wrapper.content.id)
    }

    fun onMentionsDone() {
        finish.value = true
    }

    fun onSearchRowSelected(wrapper: SearchEntityWrapper) {
        val mentionResult = MentionResult(
            wrapper.content.id,
            wrapper.content.displayName,
            wrapper.type,
            isPreselected(wrapper)
        )

        // A second tap on a row that is already selected goes through removeSelection, which drops
        // every entry with that id.
        if (!mentionSelections.contains(mentionResult)) {
            mentionSelections.add(mentionResult)
            SearchViewModelUtils.onSearchRowSelected(wrapper, selections, searchTextFlow)
        } else {
            removeSelection(wrapper.content.id)
        }
    }

    /**
     * Paging source factory for search results
     */
    private class SearchPagingSourceFactory(
        private val model: MentionsSearchViewModel,
        private val searchText: String,
        private val types: Set<Type>
    ) : () -> PagingSource<String, SearchEntityWrapper> {
        /**
         * Pager calls this whenever it needs a new source, such as after invalidation, and it
         * reads the login's current searchService at that time.
         */
        override fun invoke(): PagingSource<String, SearchEntityWrapper> {
            val searchService = model.login.httpManager.searchService
            return SearchEntityPagingSource(
                searchText = searchText,
                entities = types,
                searchService = searchService,
                orgId = model.orgId,
                excludeIds = null
            )
        }
    }

    fun removeSelection(id: String) {
        // Entries are matched by id alone, then the same id is removed from selections so both
        // collections stay aligned.
        mentionSelections.removeIf { result -> result.id == id }
        SearchViewModelUtils.removeSelection(id, selections)
    }

    fun updateSearchText(searchText: String) {
        SearchViewModelUtils.updateSearchText(searchText, searchTextFlow)
    }
}
