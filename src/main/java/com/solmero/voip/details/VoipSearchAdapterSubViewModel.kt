/*
 * Backs a paged, debounced contact search for a voice/video call: changing searchString waits 200
 * ms and then reloads from the first page. Scrolling near the end of the adapter fetches the next
 * page using the stored continuation token. Each page is fetched off the main thread, and results
 * for an outdated query are dropped. The current user is removed from the results before they are
 * appended. startUp and shutDown from the base class start and clear this state, and loading only
 * proceeds while isAlive() holds.
 */
package com.solmero.voip.details

import com.solmero.application.SolmeRoApplication
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.user.OrgCapability
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.voip.states.TwilioVideoPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.properties.Delegates
import timber.log.Timber

class VoipSearchAdapterSubViewModel(twilioVideoPresenter: TwilioVideoPresenter) : AdapterSubViewModel() {
    private val presenter: TwilioVideoPresenter = twilioVideoPresenter

    /**
     * Token from the last page; null makes the next query start from the first page.
     */
    var continuation: String? = null

    private var endReached = false

    /**
     * Assigning a new job cancels the previous one, so only the last change within 200 ms leads to
     * a search.
     */
    private var debounceJob: Job? by Delegates.observable<Job?>(null) { _, old, _ ->
        old?.cancel("Debounced")
    }

    var searchString = ""
        set(value) {
            // Setting the same text again schedules nothing.
            if (field != value) {
                field = value
                scheduleSearch()
            }
        }

    val adapter = VoipSearchAdapter(presenter, object : BindListener {
        override fun onBind(position: Int) {
            // Prefetches ten rows ahead: with 30 items, binding position 20 triggers loadPage.
            if (position + 10 >= adapter.itemCount) {
                loadPage()
            }
        }
    })

    private fun scheduleSearch() {
        if (!isAlive()) {
            return
        }
        debounceJob = adapterScope.launch {
            delay(200)
            refresh()
        }
    }

    private fun loadPage() {
        val orgId = presenter.callInfo.orgId
        // Without an organization id there is no directory to search, so nothing loads.
        if (orgId.isNullOrEmpty()) {
            return
        }
        if (endReached) {
            return
        }
        if (!isAlive()) {
            return
        }
        // Prevents overlapping requests; later binds are ignored until this one finishes.
        if (isLoading.value == true) {
            return
        }
        isLoading.value = true
        // Captured so the response can be checked against the query text current when it arrives.
        val thisLoadingSearch = searchString
        val query = SearchQuery.Builder()
                .filteringFieldsOROperation(thisLoadingSearch, ReturnField2.DISPLAY_NAME)
                .sort(listOf(ReturnField2.DISPLAY_NAME))
                .resultsFormat(SearchQuery.ResultsFormat.ENTITIES)
                .directory(listOf(orgId))
                .continuation(continuation)

        // Patient calls search only accounts whose organization has group video calling; other
        // calls also include roles.
        if (presenter.isPatientCall) {
            query.type(listOf(SearchQuery.Type.ACCOUNT))
                    .enabledOrgCapabilities(setOf(OrgCapability.pf_group_video_call))
        } else {
            query.type(listOf(SearchQuery.Type.ACCOUNT, SearchQuery.Type.ROLE))
        }

        adapterScope.launch {
            try {
                val results = withContext(Dispatchers.IO) {
                    TT.getInstance().searchManager.search(query.build())
                }
                if (thisLoadingSearch != searchString) {
                    // Since the result of this request is no longer needed abort further processing of the response
                    return@launch
                }
                val currentUserId = presenter.currentUserId
                // An explicit iterator lets entries be removed from the result list while walking
                // it.
                val iter = results.results.iterator()
                while (iter.hasNext()) {
                    val item = iter.next()
                    // A role stays only if some owner other than the current user exists; null
                    // owners or only the current user remove it.
                    if (item.entity.isRole) {
                        val owner = item.entity.roleOwners?.firstOrNull {
                            (it.id != currentUserId)
                        }
                        if (owner == null) {
                            iter.remove()
                        }
                    } else if (item.entity.id == currentUserId) {
                        iter.remove()
                    }
                }
                continuation = results.continuation
                // A null or empty token marks the last page, which blocks further loadPage calls.
                endReached = continuation.isNullOrEmpty()
                adapter.addSearchResults(results.results)
                // True only when nothing was appended so far, across all pages.
                emptyState.value = adapter.itemCount == 0
            } catch (e: Exception) {
                Timber.e(e, "Error getting search results")
                SolmeRoApplication.logException(e)
                error.value = e
            }
            isLoading.value = false
        }
    }

    private fun refresh() {
        reset()
        loadPage()
    }

    private fun reset() {
        // Clears paging state and the list so the next loadPage starts from the first page.
        continuation = null
        endReached = false
        isLoading.value = false
        adapter.clear()
        debounceJob?.cancel("Reset")
    }

    override fun shutDown(): Boolean {
        // The query and list are cleared only when the base class reports that it actually shut
        // down.
        if (super.shutDown()) {
            searchString = ""
            reset()
            return true
        }
        return false
    }

    override fun startUp(): Boolean {
        if (super.startUp()) {
            refresh()
            return true
        }
        return false
    }

    companion object
}
