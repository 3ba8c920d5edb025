/*
 * Shows a paged list of scheduled messages for one category and organization, and lets the user
 * open or delete them. loadPage queries the search manager on the IO dispatcher and appends
 * results to ScheduleAdapter, then publishes the count, empty state and errors through LiveData. A
 * new page is requested when a bound row nears the end of the list, when orgId changes, or on
 * startUp and refresh. reset clears the paging state and bumps pageGeneration so that results from
 * loads still in flight are ignored. A long press emits a ContextRunnable whose menu and
 * confirmation dialog end in deleteEntry.
 */
package com.solmero.inbox.scheduling

import android.app.Application
import android.content.Context
import android.content.DialogInterface
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.inbox.fragments.InboxScheduleFragment
import com.solmero.inbox.longpress.EntryLongPress
import com.solmero.inbox.longpress.LongPressInterpreter
import com.solmero.schedule.view.ScheduleMessageActivity
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchQuery
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.TTAlertsUtil
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.livedata.ContextRunnable
import com.solmero.utils.ui.livedata.SingleEvent
import com.solmero.utils.ui.recyclerview.BindListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber
import java.util.concurrent.CancellationException

class ScheduleAdapterSubViewModel(
    val app: Application,
    val category: String
) : AdapterSubViewModel() {
    val contextRunnableLiveData = MutableLiveData<SingleEvent<ContextRunnable>>()
    val totalEntries = MutableLiveData<Int>()

    /**
     * Refreshes only when the value really changes and the model is alive; if it is not alive,
     * startUp loads the first page later.
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                field = value
                if (isAlive()) {
                    refresh()
                }
            }
        }

    /**
     * Paging cursor taken from the previous result; null asks for the first page.
     */
    var continuation: String? = null
    /**
     * Set once the server returns no continuation, and blocks further loads until reset clears it.
     */
    private var lastPage = false
    /**
     * Each load captures this value; reset increments it so that a response arriving after a reset
     * is dropped.
     */
    private var pageGeneration = 0

    val adapter: ScheduleAdapter

    val onFailureLiveData = MutableLiveData<SingleEvent<String>>()

    // Loads the next page once the bound position gets close to the end of the list
    private val bindListener = object : BindListener {
        override fun onBind(position: Int) {
            // With 50 items, binding position 40 or later triggers a load; loadPage's guards stop
            // duplicate requests while one is running.
            if (position + 10 >= adapter.itemCount) {
                loadPage()
            }
        }
    }

    private val itemClickListener: InboxScheduleFragment.ItemClickListener =
        object : InboxScheduleFragment.ItemClickListener {
            override fun onItemClick(searchResult: SearchResult) {
                // Entries in the queue category open for editing; every other category opens
                // read-only.
                startScheduleMessageActivity.value = Pair(
                    searchResult,
                    if (category == "queue") ScheduleMessageActivity.State.EDIT else ScheduleMessageActivity.State.VIEW
                )
            }

            override fun onItemLongClick(searchResult: SearchResult) {
                showLongPressMenu(searchResult)
            }
        }

    val startScheduleMessageActivity =
        MutableLiveData<Pair<SearchResult, ScheduleMessageActivity.State>>()

    init {
        adapter = ScheduleAdapter(bindListener, itemClickListener, category)
    }

    /**
     * The adapter update, counts and analytics run only if the IO call returns without throwing;
     * any exception posts the generic error text instead.
     */
    fun deleteEntry(token: String) {
        adapterScope.launch {
            try {
                withContext(Dispatchers.IO) {
                    orgId?.let {
                        TT.getInstance()
                            .messageSchedulingManager.deleteScheduledMessage(
                                token,
                                it
                            )
                    }
                }
                adapter.removeEntry(token)
                // Here the total comes from the adapter's remaining rows, whereas loadPage uses
                // the server's totalHits.
                totalEntries.value = adapter.itemCount
                emptyState.value = adapter.itemCount == 0
                AnalyticsWrapper.trackScheduleMessageModified(token, false)
            } catch (e: Exception) {
                Timber.e(e, "Error deleting scheduled message")
                val error = app.getString(com.solmero.utils.ui.R.string.error_generic)
                onFailureLiveData.value = SingleEvent(error)
            }
        }
    }

    private fun showLongPressMenu(result: SearchResult) {
        val token = result.entity.getReturnField<String>(ReturnField2.TOKEN) ?: ""
        // Only the presence of the field matters; it chooses which confirmation message is shown.
        val repeating = result.entity.getReturnField<Any>(ReturnField2.REPEATING) != null
        contextRunnableLiveData.value = SingleEvent(LongPressDeleteAction(repeating, this, token))
    }

    private class LongPressDeleteAction(
        private val repeating: Boolean,
        private val model: ScheduleAdapterSubViewModel,
        private val token: String
    ) : ContextRunnable {

        /**
         * Builds a menu with a single delete action; choosing any row opens the confirmation
         * dialog.
         */
        override fun run(it: Context) {
            val items = listOf(
                LongPressInterpreter.LongPressAction(
                    -1,
                    true,
                    it.getString(R.string.delete),
                    R.drawable.ic_delete,
                    com.solmero.utils.ui.R.color.patient_network_primary
                )
            )
            val adapter = EntryLongPress.EntryLongPressItemAdapter(it, items)
            TTAlertsUtil.getBlankAlertDialogBuilder(it)
                .setTitle(R.string.select_action)
                .setAdapter(adapter) { _, _ ->
                    showDeleteDialog(it, repeating, model, token)
                }
                .show()
        }

        private fun showDeleteDialog(context: Context, repeating: Boolean, model: ScheduleAdapterSubViewModel, token: String) {
            TTAlertsUtil.getBlankAlertDialogBuilder(context)
                .setTitle(R.string.are_you_sure)
                .setMessage(if (repeating) R.string.deleting_repeat_message else R.string.deleting_non_repeat_message)
                .setNegativeButton(R.string.cancel, this::dismissDialog)
                .setPositiveButton(R.string.delete) { di, i ->
                    confirmDelete(model, token, di, i)
                }
                .show()
        }

        private fun dismissDialog(di: DialogInterface?, i: Int) {
            di?.dismiss()
        }

        /**
         * The dialog and button index are ignored; deletion is delegated to the owning model.
         */
        private fun confirmDelete(model: ScheduleAdapterSubViewModel, token: String, di: DialogInterface?, i: Int) {
            model.deleteEntry(token)
        }
    }

    /**
     * Returns early without an org, after the last page, when not alive, or while a load runs.
     */
    private fun loadPage() {
        if (orgId.isNullOrEmpty()) return
        if (lastPage) return
        if (!isAlive()) return
        val loading = isLoading().value ?: false
        if (loading) return
        // Set synchronously before launching, so a second bind in the same frame sees the load as
        // running.
        isLoading().setValue(true)

        val builder = SearchQuery.Builder()
            .feedLevel("personal")
            .scheduleSearchType(category)
            .resultsFormat(SearchQuery.ResultsFormat.ENTITIES)
            .directory(listOf(orgId))
            .type(listOf(SearchQuery.Type.SCHEDULE_MESSAGE))
            .continuation(continuation)

        // The queue is sorted by scheduled time in the builder's default order; other categories
        // are sorted newest first.
        if (category == "queue") {
            builder.sort(listOf(ReturnField2.SCHEDULED_TIME))
        } else {
            builder.sortFieldByDirection(ReturnField2.SCHEDULED_TIME, "desc")
        }

        val generation = pageGeneration
        adapterScope.launch {
            try {
                val searchResults = withContext(Dispatchers.IO) {
                    TT.getInstance().searchManager.patientSearch(builder.build())
                }
                // A stale response returns before touching any state, including the loading flag,
                // which reset has already cleared.
                if (generation != pageGeneration) return@launch
                continuation = searchResults.continuation
                lastPage = continuation.isNullOrEmpty()
                adapter.addEntries(searchResults.results)
                totalEntries.value = searchResults.totalHits
                emptyState.value = adapter.itemCount == 0
            } catch (e: Exception) {
                if (generation != pageGeneration) return@launch
                // Cancellations are not logged, but the count is still zeroed and the error is
                // still published.
                if (e !is CancellationException) {
                    Timber.e(e, "Error getting search results")
                    SolmeRoApplication.logException(e)
                }
                totalEntries.value = 0
                error.value = e
            }
            isLoading().setValue(false)
        }
    }

    /**
     * Drops all loaded entries and the cursor, then requests the first page again.
     */
    fun refresh() {
        reset()
        loadPage()
    }

    fun reset() {
        continuation = null
        lastPage = false
        error.value = null
        emptyState.value = false
        // Incremented before the adapter is cleared, so a pending response from the old query
        // cannot add rows to the emptied list.
        pageGeneration++
        isLoading().setValue(false)
        adapter.clear()
    }

    /**
     * Resets only when the base class reports an actual shutdown.
     */
    override fun shutDown(): Boolean {
        if (super.shutDown()) {
            reset()
            return true
        }
        return false
    }

    /**
     * The first page is loaded only when the base class reports an actual startup.
     */
    override fun startUp(): Boolean {
        if (super.startUp()) {
            loadPage()
            return true
        }
        return false
    }

    companion object
}
