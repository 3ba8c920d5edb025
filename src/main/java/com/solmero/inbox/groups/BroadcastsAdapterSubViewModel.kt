/*
 * Pages the selected org's broadcast lists from the roster manager into a BroadcastsAdapter and
 * publishes isLoading, error and emptyState through the inherited fields. startUp loads the first
 * page when an org is set, changing selectedOrgId while alive clears and reloads, and shutDown
 * clears everything. Later pages are requested from the adapter's bind callback as scrolling nears
 * the end, using the stored continuation token. Each request's listener carries the generation
 * current when it was made, and reset bumps that number so replies from an older org or session
 * are dropped.
 */
package com.solmero.inbox.groups

import com.solmero.adapters.BroadcastsAdapter
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.SearchResultSet
import com.solmero.ttandroid.search.SolmeRoSearchManager
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.recyclerview.BindListener

class BroadcastsAdapterSubViewModel(listener: InboxAdapterUtils.ItemClickListener) : AdapterSubViewModel(), SolmeRoSearchManager.SearchListener {
    val adapter: BroadcastsAdapter
    /**
     * While not alive the new value is only stored, and startUp performs the load later.
     */
    var selectedOrgId: String? = null
        set(value) {
            field = value
            if (isAlive) {
                reset()
                loadBroadcasts()
            }
        }
    /**
     * A null or empty token means no further page can be requested.
     */
    private var continuationToken: String? = null
    /**
     * Only replies whose captured generation still matches are passed on.
     */
    private var generation = 0
    private val bindListener = object : BindListener {
        override fun onBind(position: Int) {
            // Fetch the next page once binding gets within 25 items of the end
            if (!(continuationToken.isNullOrEmpty() || isLoading.value == true || error.value != null) && position >= adapter.itemCount - 25) {
                // Setting isLoading before the request stops later binds from sending a duplicate
                // page request. With 100 items, binding position 75 triggers the fetch. After an
                // error, paging stops until loadBroadcasts runs again.
                isLoading.value = true
                fetchBroadcastLists()
            }
        }
    }

    init {
        adapter = BroadcastsAdapter(listener, bindListener)
    }

    private fun fetchBroadcastLists() {
        val rosterManager = TT.getInstance().rosterManager
        rosterManager.getAllBroadcastListsFromServer(selectedOrgId!!, continuationToken, listenerFor(generation))
    }

    private fun listenerFor(gen: Int) = object : SolmeRoSearchManager.SearchListener {
        override fun onError(throwable: Throwable) {
            if (gen == generation) this@BroadcastsAdapterSubViewModel.onError(throwable)
        }

        override fun onSearchResultsReady(resultSet: SearchResultSet) {
            if (gen == generation) this@BroadcastsAdapterSubViewModel.onSearchResultsReady(resultSet)
        }
    }

    private fun reset() {
        // Bumping the generation makes every listener still waiting ignore its reply.
        generation++
        isLoading.value = false
        continuationToken = null
        error.value = null
        adapter.clear()
    }

    fun loadBroadcasts() {
        // A call while a request is in flight is ignored; the selectedOrgId setter resets first,
        // so an org change always gets through.
        if (isLoading.value != true) {
            reset()
            val rosterManager = TT.getInstance().rosterManager
            // reset has just cleared the token, so this always asks for the first page.
            rosterManager.getAllBroadcastListsFromServer(selectedOrgId!!, continuationToken, listenerFor(generation))
            isLoading.value = true
        }
    }

    override fun onError(throwable: Throwable) {
        // An error counts only while a request is pending, so a late failure cannot overwrite
        // state after a reset.
        if (isAlive && isLoading.value == true) {
            isLoading.value = false
            error.value = throwable
        }
    }

    override fun onSearchResultsReady(resultSet: SearchResultSet) {
        // isLoading is cleared before the alive check, so a reply after shutdown still ends the
        // loading state.
        isLoading.value = false
        if (!isAlive) return
        error.value = null
        continuationToken = resultSet.continuation
        val results = resultSet.results
        // Results without an entity are skipped; emptyState is true only when nothing has been
        // added across all pages.
        val entities = results.mapNotNull { it.entity }
        val list = entities.map { TTUtilsForEntity.getDistListFromSearchEntity(it) }
        adapter.addAll(list)
        emptyState.value = adapter.itemCount == 0
    }

    override fun shutDown(): Boolean {
        // State is cleared only when the base class reports a real shutdown.
        return if (super.shutDown()) {
            reset()
            true
        } else {
            false
        }
    }

    override fun startUp(): Boolean {
        return if (super.startUp()) {
            if (selectedOrgId != null)
                loadBroadcasts()
            true
        } else {
            false
        }
    }
}
