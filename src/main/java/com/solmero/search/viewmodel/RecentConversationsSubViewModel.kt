/*
 * Loads roster entries for a filter text off the main thread and feeds them to a header adapter
 * and a contacts adapter for a recent-conversations section. Changing filterText, or starting up
 * while a filter is set, cancels the running load and launches a new one in adapterScope; shutting
 * down empties both adapters. Only one load job is tracked, in currentJob.
 */
package com.solmero.search.viewmodel

import android.app.Application

import com.solmero.R
import com.solmero.search.adapter.ContactsAdapter
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.adapter.HeaderRowAdapter
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.db.DB
import com.solmero.utils.recyclerview.AdapterSubViewModel

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

import timber.log.Timber

class RecentConversationsSubViewModel(val app: Application, entryRowListener: EntryRowListener) : AdapterSubViewModel() {

    var currentJob: Job? = null


    var filterText: String? = null
        set(value) {
            val previousValue = field
            // Assigning the same value does nothing, so a repeated identical filter never restarts
            // a load.
            if (previousValue == value) {
                return
            }
            field = value
            // While not alive only the value is stored and startUp loads with it later; a null
            // value clears the lists without loading.
            if (isAlive) {
                currentJob?.cancel()
                clear()
                value?.let { reloadRoster(it) }
            }
        }

    private fun launchRosterLoad(filterText: String) {
        // Cancelling first keeps a slower older load from writing its results over a newer
        // filter's.
        currentJob?.let { job ->
            if (job.isActive) {
                job.cancel()
            }
        }
        currentJob = this.adapterScope.launch {
            try {
                val entries = fetchRosterEntries()
                populateContactsFromRoster(entries, filterText)
            } catch (e: Exception) {
                // A failed database open or population is logged and leaves both adapters empty.
                Timber.e(e, "Error retrieving readable database")
                clear()
            }
        }
    }

    private suspend fun fetchRosterEntries(): List<RosterEntry> {
        // The database is opened on the IO dispatcher; a null result is turned into an exception
        // that launchRosterLoad catches.
        val database = withContext(Dispatchers.IO) {
            TT.getInstance().databaseHelper.readableDatabase
        } ?: throw Exception("Error retrieving readable database")

        return DB.getRosterEverythingAsList(
            database,
            "UpM28mnfW65vJkbqEATtKvxm",
            filterText
        )
    }

    private fun reloadRoster(filter: String) {
        launchRosterLoad(filter)
    }

    val recentConversationsHeaderAdapter = HeaderRowAdapter()
    val recentConversationsAdapter = ContactsAdapter(entryRowListener)

    fun clear() {
        recentConversationsHeaderAdapter.header = null
        recentConversationsAdapter.clear()
    }

    fun populateContactsFromRoster(rosterEverythingAsList: List<RosterEntry>, filterText: String) {
        // An empty result also removes the header, so no heading shows above an empty list.
        if (rosterEverythingAsList.isEmpty()) {
            clear()
            return
        }

        recentConversationsHeaderAdapter.header = app.getString(R.string.recent_conversation_header)
        recentConversationsAdapter.searchText = filterText
        recentConversationsAdapter.addEntities(rosterEverythingAsList)
    }

    /**
     * Adapters are cleared only when the base class reports an actual state change.
     */
    override fun shutDown(): Boolean =
        super.shutDown().also { didChange ->
            if (didChange) clear()
        }

    /**
     * Reloads only on a real transition to alive and only when a filter has been set.
     */
    override fun startUp(): Boolean =
        super.startUp().also { didChange ->
            if (didChange) filterText?.let { reloadRoster(it) }
        }

}
