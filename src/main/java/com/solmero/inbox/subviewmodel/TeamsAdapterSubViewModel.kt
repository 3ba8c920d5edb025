/*
 * Runs a paged team search for one organization and feeds the results into an InboxTeamsAdapter.
 * Changing orgId, pillOption or the filter tags calls refresh. refresh cancels running jobs,
 * clears the adapter and cursor, then loads the first page, and the adapter's bind listener loads
 * more pages as the user nears the end of the list. startUp loads the first page and starts three
 * collectors on adapterScope: saved-team ids for the current org, conversation add and remove
 * events, and feature flag updates. searchTeams, loadNextPage and reset share the paging state
 * (continuation, reachedEnd, isLoading), so a new page starts only when no search is loading.
 */
package com.solmero.inbox.subviewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.feature_flags.BooleanFeature
import com.solmero.feature_flags.FeatureFlagManager
import com.solmero.featureflag.FeatureFlagExtensions
import com.solmero.inbox.adapters.InboxTeamsAdapter
import com.solmero.sdk_common.entity.TeamUtils
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.http.retrofit.HttpManager
import com.solmero.ttandroid.pubsub.EventsManager
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.roles.RoleTag
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.ttandroid.team.TeamRepository
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.DispatcherProvider
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.BindListener
import java.util.concurrent.TimeUnit
import kotlin.properties.Delegates
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class TeamsAdapterSubViewModel constructor(
    private val dispatchers: DispatcherProvider,
    val httpManager: HttpManager,
    val app: Application,
    private val teamRepository: TeamRepository,
    private val eventsManager: EventsManager,
) : AdapterSubViewModel() {

    /**
     * Mirrors orgId so the saved-team collector in startUp can combine it with the repository map;
     * it starts null, which maps to an empty set.
     */
    private val orgIdFlow = MutableStateFlow<String?>(null)

    /**
     * Only a real change pushes to orgIdFlow and refreshes; assigning the same value again does
     * nothing.
     */
    var orgId: String? by Delegates.observable(null) { _, old, new ->
        if (old != new) {
            orgIdFlow.value = new
            refresh()
        }
    }

    /**
     * Holds a pill view id; buildSearchQuery maps R.id.saved and R.id.teams_im_in to filter types,
     * and any other id, including the default R.id.all, adds no filter.
     */
    var pillOption: Int by Delegates.observable(R.id.all) { _, old, new ->
        if (old != new) {
            refresh()
        }
    }

    /**
     * Cursor returned by the last search; null makes the next search start from the first page.
     */
    private var continuation: String? = null
    /**
     * Set when a search returns no continuation, which stops loadNextPage until reset clears it.
     */
    private var reachedEnd = false

    private val openProfileEvent = MutableLiveData<SingleEvent<SearchResult>>()
    private val activateTeamEvent = MutableLiveData<SingleEvent<SearchResult>>()
    private val showFilterTagLive = MutableLiveData<Boolean>()
    private val hideSavedLive = MutableLiveData<Boolean>()
    private val resultsCountLive = MutableLiveData(0)
    private val filterTags = mutableListOf<RoleTag>()

    /**
     * Runs as each row binds; within 25 rows of the end, for example position 75 with 100 items,
     * it asks for the next page, but only when a cursor exists and isLoading is exactly false, so
     * a null isLoading also blocks it.
     */
    private val bindListener = BindListener { position ->
        if (position + 25 >= teamsAdapter.itemCount) {
            if (continuation.isNullOrEmpty() || isLoading.value != false) return@BindListener
            loadNextPage()
        }
    }

    val teamsAdapter: InboxTeamsAdapter = InboxTeamsAdapter(
        bindListener,
        { activateTeamEvent.value = SingleEvent(it) },
        { openProfileEvent.value = SingleEvent(it) }
    )

    fun getDispatcherProvider() = dispatchers

    val activateTeam get() = activateTeamEvent

    val openProfile get() = openProfileEvent

    val hideSaved get() = hideSavedLive

    val showFilterTag get() = showFilterTagLive

    val resultsCount get() = resultsCountLive

    /**
     * The directory argument is the org id, and continuation is read from the field, so each query
     * resumes where the previous page stopped.
     */
    private fun buildSearchQuery(directory: String): SearchQuery {
        with(SearchQuery.Builder()) {
            continuation(continuation)
            type(listOf(SearchQuery.Type.TEAM))
            sort(listOf(ReturnField2.DISPLAY_NAME))
            resultsFormat(SearchQuery.ResultsFormat.ENTITIES)
            directory(listOf(directory))
            when (pillOption) {
                R.id.saved -> {
                    filterType(SearchQuery.FilterType.SAVED)
                }
                R.id.teams_im_in -> {
                    filterType(SearchQuery.FilterType.ACTIVE)
                }
            }
            if (filterTags.isNotEmpty()) {
                filterTagIds(filterTags.map { it.tagId })
            }
            return build()
        }
    }

    private fun searchTeams(orgId: String) {
        // Loading is marked before the launch so the bind listener and loadNextPage skip duplicate
        // requests while this page is in flight.
        isLoading.value = true
        emptyState.value = false
        error.value = null
        searchJob = adapterScope.launch {
            try {
                // The search runs on the IO dispatcher; results are applied back in adapterScope's
                // context.
                val search = withContext(Dispatchers.IO) {
                    TT.getInstance().searchManager.search(buildSearchQuery(orgId))
                }
                reachedEnd = search.continuation.isNullOrEmpty()
                continuation = search.continuation
                // Results are appended, and the empty state shows only when the adapter is still
                // empty after the append.
                teamsAdapter.addAll(search.results)
                resultsCountLive.value = search.totalHits
                if (teamsAdapter.itemCount == 0) {
                    emptyState.value = true
                }
            } catch (e: Exception) {
                // Rethrowing cancellation keeps a cancel from reset from being shown as an error;
                // isLoading is then left as reset set it.
                if (e is CancellationException) throw e
                Timber.e(e, "Error searching teams")
                error.value = e
            }
            isLoading.value = false
        }
    }

    private fun loadNextPage() {
        if (!isAlive() || reachedEnd || isLoading.value == true) {
            return
        }
        // Without an orgId nothing loads; a later orgId assignment triggers refresh.
        searchTeams(orgId ?: return)
    }

    /**
     * Only conversations of the current org that TeamUtils.isIntraTeam accepts count, and only the
     * teams_im_in view refreshes, since its ACTIVE filter depends on membership.
     */
    private fun onRosterEntryChanged(event: RosterEntry) {
        if (event.orgId != orgId) {
            return
        }
        if (!TeamUtils.isIntraTeam(event)) {
            return
        }
        if (pillOption == R.id.teams_im_in) {
            refresh()
        }
    }

    /**
     * Both jobs are cancelled before clearing so a page from the old query is not added to the
     * cleared adapter.
     */
    private fun reset() {
        savedRefreshJob?.cancel("Cancelled")
        searchJob?.cancel("Cancelled")
        teamsAdapter.clear()
        emptyState.value = false
        isLoading.value = false
        error.value = null
        reachedEnd = false
        continuation = null
    }

    fun refresh() {
        reset()
        loadNextPage()
    }

    fun removeFilterTag(tag: RoleTag) {
        if (filterTags.remove(tag)) {
            refresh()
        }
    }

    fun setFilterTags(tags: Collection<RoleTag>) {
        // When tags equals the current list, the refresh is skipped.
        if (filterTags == tags) {
            return
        }
        filterTags.clear()
        filterTags.addAll(tags)
        refresh()
    }

    /**
     * Delayed refresh started by saved-id changes; it is cancelled and replaced so quick changes
     * lead to one refresh.
     */
    private var savedRefreshJob: Job? = null
    private var searchJob: Job? = null

    override fun startUp(): Boolean {
        // Returns false without starting anything when super.startUp refuses; otherwise the
        // collectors run until adapterScope is cancelled.
        if (!super.startUp()) return false

        loadNextPage()

        adapterScope.launch {
            teamRepository.orgSavedTeamIdsFlow.combine(orgIdFlow) { flow: Map<String, Set<String>>, orgId: String? ->
                flow[orgId] ?: emptySet()
            }.collect { savedTeamIds: Set<String> ->
                teamsAdapter.setSavedTeamIds(savedTeamIds)
                // Saved is hidden when the current org has no saved teams.
                hideSavedLive.value = savedTeamIds.isEmpty()
                // In the saved view a change in saved ids changes the result set, so a refresh
                // waits one second, and each new emission restarts the wait.
                if (pillOption == R.id.saved) {
                    savedRefreshJob?.cancel("Cancelled")
                    savedRefreshJob = adapterScope.launch {
                        // Delay 1 sec before refreshing
                        delay(TimeUnit.SECONDS.toMillis(1))
                        refresh()
                    }
                }
            }
        }
        adapterScope.launch {
            // Both conversation events carry a roster entry and go through the same org and team
            // check.
            eventsManager.eventsFlow.collect {
                if (it is ConversationAddedEvent) {
                    onRosterEntryChanged(it.rosterEntry)
                } else if (it is ConversationRemovedEvent) {
                    onRosterEntryChanged(it.rosterEntry)
                }
            }
        }
        adapterScope.launch {
            FeatureFlagManager.updateSharedFlow.collect {
                // Only updates that include the tagging flag recompute visibility: saved stays
                // hidden when tagging is off or the org has no saved teams, and the filter-tag
                // control follows the flag.
                if (BooleanFeature.TEAMS_TAGGING in it.booleans) {
                    with(FeatureFlagExtensions) {
                        val teamTaggingEnabled = FeatureFlagManager.currentEnv().get(BooleanFeature.TEAMS_TAGGING)
                        hideSavedLive.value = !teamTaggingEnabled || teamRepository.orgSavedTeamIdsFlow.value[orgId].isNullOrEmpty()
                        showFilterTagLive.value = FeatureFlagManager.currentEnv().get(BooleanFeature.TEAMS_TAGGING)
                    }
                }
            }
        }
        return true
    }
}
