package com.solmero.inbox.calllog

import com.solmero.ttandroid.api.TT
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.recyclerview.BindListener
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Feeds the call log of the selected org on one network ("provider" or "patient") to its adapter,
 * a page at a time while started: the first page on startUp, refresh or an org change, the next
 * ones as the list is scrolled near its end.
 */
class CallLogAdapterSubViewModel(private val network: String) : AdapterSubViewModel() {

    private var orgId: String? = null

    /**
     * Token of the next page; null before the first page.
     */
    private var nextPage: String? = null
    private var lastPage = false

    /**
     * Bumped on every reset so that a page requested before it is discarded.
     */
    private var generation = 0

    // Loads the next page once the bound position gets close to the end of the list
    private val bindListener = object : BindListener {
        override fun onBind(position: Int) {
            if (position + 10 >= adapter.itemCount) {
                loadPage()
            }
        }
    }

    val adapter: CallLogAdapter = CallLogAdapter(network, bindListener)

    /**
     * Reloads from the first page on a real change while started; startUp loads otherwise.
     */
    fun setOrgId(orgId: String?) {
        if (this.orgId != orgId) {
            this.orgId = orgId
            if (isAlive()) {
                refresh()
            }
        }
    }

    private fun loadPage() {
        // Each guard skips the request: no organisation, no further pages, a shut-down model, or a
        // page already in flight.
        val orgId = orgId
        if (orgId.isNullOrEmpty()) return
        if (lastPage) return
        if (!isAlive()) return
        if (isLoading().value == true) return
        isLoading().value = true
        error.value = null

        val page = nextPage
        val requestGeneration = generation
        adapterScope.launch {
            try {
                val result = withContext(Dispatchers.IO) {
                    TT.getInstance().callManager.getCallLog(orgId, page, PAGE_SIZE, network)
                }
                if (requestGeneration != generation) return@launch
                nextPage = result.metadata.nextPage
                lastPage = result.metadata.isFullyFetched || nextPage.isNullOrEmpty()
                adapter.addAll(result.callLogEntries)
                emptyState.value = adapter.itemCount == 0
            } catch (e: Exception) {
                if (requestGeneration != generation) return@launch
                if (e !is CancellationException) {
                    Timber.e(e, "Error getting call log")
                }
                error.value = e
            }
            isLoading().value = false
        }
    }

    fun refresh() {
        reset()
        loadPage()
    }

    private fun reset() {
        generation++
        nextPage = null
        lastPage = false
        error.value = null
        emptyState.value = false
        isLoading().value = false
        adapter.clear()
    }

    override fun startUp(): Boolean {
        if (super.startUp()) {
            loadPage()
            return true
        }
        return false
    }

    override fun shutDown(): Boolean {
        if (super.shutDown()) {
            // The next startUp fetches again from the first page.
            reset()
            return true
        }
        return false
    }

    private companion object {
        private const val PAGE_SIZE = 25
    }
}
