/*
 * Fills a header adapter, a contact-row adapter and a status adapter with device-contact search
 * results for a filter text. Setting filterText while alive calls setup, which skips repeated
 * text. setup only starts a lookup after showDirectory has been called once; before that it just
 * publishes the text. Each lookup cancels the one still running, queries on the IO dispatcher,
 * then filters and shows the rows on adapterScope. shutDown resets the repeat guard, and startUp
 * runs setup again with the current text.
 */
package com.solmero.search.viewmodel

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.solmero.R
import com.solmero.search.adapter.ContactsAdapter
import com.solmero.search.adapter.EntryRowListener
import com.solmero.search.adapter.HeaderRowAdapter
import com.solmero.search.logic.DeviceContactsUtil
import com.solmero.ttandroid.search.ContactLookup
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.TTPatterns
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class DeviceContactsSubViewModel(
    val app: Application,
    entryRowListener: EntryRowListener,
    val orgId: String,
    private val isPbx: Boolean
) :
    AdapterSubViewModel() {
    /**
     * Reset to null in shutDown, so the next startUp runs setup again even for unchanged text.
     */
    private var lastSetupText: String? = null
    var currentJob: Job? = null

    var filterText: String? = null
        set(value) {
            // Only a changed value triggers setup, and only while alive; setting null stores it
            // but starts nothing.
            if (field != value) {
                field = value
                if (isAlive()) filterText?.let { setup(it) }
            }
        }

    val deviceContactsHeaderAdapter = HeaderRowAdapter()
    val contactLookupAdapter = ContactsAdapter(entryRowListener)
    val searchingStatusAdapter = SearchStatusAdapter()
    private val filterTextLiveData = MutableLiveData<String>()
    val populatingNewResults = MutableLiveData<Boolean>()

    /**
     * With isPbx, entries whose id matches the email pattern are dropped; otherwise
     * DeviceContactsUtil.isValidContact decides. A null or empty list shows the no-results text
     * instead of rows.
     */
    private fun populateResults(lookups: List<ContactLookup>?, filterText: String) {
        clear()
        if (lookups.isNullOrEmpty()) {
            searchingStatusAdapter.searchingText = app.getString(R.string.search_no_results_found_text)
        } else {
            searchingStatusAdapter.searchingText = null
            contactLookupAdapter.searchText = filterText
            val relevantResults = ArrayList<ContactLookup>()
            lookups.forEach {
                if (isPbx) {
                    if (!TTPatterns.AUTOLINK_EMAIL_ADDRESS.matcher(it.id).matches()) relevantResults.add(
                        it
                    )
                } else {
                    if (DeviceContactsUtil.isValidContact(it)) relevantResults.add(it)
                }
            }
            contactLookupAdapter.addEntities(relevantResults)
        }
        filterTextLiveData.value = filterText
    }

    private var onlyShowAccounts = false
    private fun loadDeviceContacts(filterText: String) {
        // Cancelling the running job stops a slower, older query from overwriting the rows of a
        // newer one.
        currentJob?.let { oldJob ->
            if (oldJob.isActive) oldJob.cancel()
        }

        currentJob = adapterScope.launch {
            populatingNewResults.value = true
            searchingStatusAdapter.searchingText = app.getString(R.string.searching)
            try {
                val results = withContext(Dispatchers.IO) {
                    DeviceContactsUtil.retrieveDeviceContacts(
                        app, filterText,
                        isPbx
                    )
                }
                results?.let {
                    // Rows are shown with the filter text returned with the results, not the
                    // current filterText field.
                    populateResults(it.first, it.second)
                }
            } catch (e: CancellationException) {
                // Rethrowing lets cancellation end the coroutine instead of being shown as a
                // failed search. It also skips the reset below, so the newer job's
                // populatingNewResults=true stays in place.
                throw e
            } catch (e: Exception) {
                Timber.e(e, "Error retrieving device contacts")
                clear()
                searchingStatusAdapter.searchingText = app.getString(R.string.search_no_results_found_text)
            }

            populatingNewResults.value = false
        }
    }

    private var directoryShown = false

    fun clear() {
        contactLookupAdapter.clear()
    }

    fun setup(filterText: String) {
        // Prevent repetition
        if (filterText == lastSetupText) return
        else lastSetupText = filterText

        // Once the directory has been shown, every new text reloads. showDirectory queries with
        // the filterText field rather than this parameter.
        if (directoryShown) {
            showDirectory(onlyShowAccounts)
        } else {
            filterTextLiveData.value = filterText
        }
    }

    /**
     * Marks the directory as shown so later setup calls reload, and loads at once only if
     * filterText is non-null.
     */
    fun showDirectory(onlyShowAccounts: Boolean) {
        this.onlyShowAccounts = onlyShowAccounts
        directoryShown = true
        deviceContactsHeaderAdapter.header = app.getString(R.string.spinner_contacts)
        filterText?.let { loadDeviceContacts(it) }
    }

    override fun shutDown(): Boolean {
        // Adapters and the repeat guard are reset only if the base class really changed state.
        return if (super.shutDown()) {
            clear()
            lastSetupText = null
            true
        } else false
    }

    override fun startUp(): Boolean {
        return if (super.startUp()) {
            filterText?.let { setup(it) }
            true
        } else false
    }
}
