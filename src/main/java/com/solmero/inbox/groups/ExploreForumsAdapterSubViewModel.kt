/*
 * Pages through the rooms of one organization for an explore-forums list. It feeds an
 * ExploreForumsAdapter that shares the rooms list and the roomIds set with this class. startUp
 * subscribes to three roster pub/sub events, creates roomIds, hands it to the adapter and loads
 * the first page, and shutDown undoes that and drops the paging state. loadRooms first records the
 * IDs of rooms the user already has, then fetches one server page from continuation and appends it
 * in onSearchResultsReady. Near the end of the list the adapter's bind listener asks for the next
 * page, while roster events either patch one entry or reload from the first page.
 */
package com.solmero.inbox.groups

import android.text.TextUtils
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.sdk_common.entity.TTUtilsForEntity
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.TTPubSub
import com.solmero.ttandroid.search.SearchResultSet
import com.solmero.utils.recyclerview.AdapterSubViewModel
import com.solmero.utils.ui.recyclerview.BindListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

class ExploreForumsAdapterSubViewModel(val listener: InboxAdapterUtils.ItemClickListener) : AdapterSubViewModel(), TTPubSub.Listener {
    /**
     * Changing orgId never triggers a reload, and loadRooms needs it non-null because it reads
     * orgId!!.
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }
    private val eventNames =
        arrayOf("TT.rosterEntryAdded", "TT.rosterEntryRemoved", "TT.rosterEntryUpdated")
    /**
     * The adapter is built over this same list, so appending here and then notifying the adapter
     * is how new rows appear.
     */
    private val rooms: ArrayList<RosterEntry> = ArrayList()
    /**
     * This is null while shut down, so the safe calls on it elsewhere do nothing until setup
     * creates the set again.
     */
    private var roomIds: HashSet<String>? = null
    val adapter = ExploreForumsAdapter(listener, rooms)
    /**
     * This holds the server's token for the next page, and null or empty means there are no
     * further pages to request.
     */
    var continuation: String? = null
    var didLoadMoreForums: Boolean = false
    var loadingMoreMessages = false

    // Requests the next page once the list is bound close to its end
    private val loadMoreListener = BindListener { position ->
        if (!didLoadMoreForums) didLoadMoreForums = true
        // With 100 items, binding position 75 or later starts a load, and loadingMoreMessages
        // blocks a second request until the result or the error path clears it.
        if (!continuation.isNullOrEmpty() && !loadingMoreMessages && position >= adapter.itemCount - 25) {
            loadingMoreMessages = true
            loadRooms()
        }
    }

    init {
        adapter.loadMoreListener = loadMoreListener
    }

    private fun reset() {
        adapter.clear()
        // This removes the same eventNames that setup registered.
        TT.getInstance().getTTPubSub().removeListeners(this, *eventNames)
        roomIds = null
        continuation = null
        loadingMoreMessages = false
        didLoadMoreForums = false
    }

    fun setup() {
        TT.getInstance().getTTPubSub().addListeners(this, *eventNames)
        roomIds = HashSet()
        // The adapter receives this exact set instance, so later adds and removes here are visible
        // to it.
        adapter.referenceSet(roomIds!!)
        didLoadMoreForums = false
        loadRooms()
    }

    override fun startUp(): Boolean {
        if (super.startUp()) {
            setup()
            return true
        }
        return false
    }

    override fun shutDown(): Boolean {
        if (super.shutDown()) {
            reset()
            return true
        }
        return false
    }

    private fun onSearchResultsReady(resultSet: SearchResultSet) {
        isLoading.value = false
        val startPos = rooms.size
        continuation = resultSet.continuation
        // This runs only when the last page has arrived after earlier results were already shown.
        if (TextUtils.isEmpty(continuation) && rooms.size > 0) {
            error.value = null
            isLoading.value = false
            adapter.notifyItemRemoved(adapter.itemCount)
        }
        for (res in resultSet.results) {
            val entity = res.entity
            if (entity != null) {
                // Results with a null entity are skipped.
                rooms.add(TTUtilsForEntity.getGroupFromSearchEntity(entity))
            }
        }
        val isEmpty = rooms.size <= 0
        if (!isEmpty) {
            // startPos is the size before appending, so with 40 rooms and a page of 20 the rows
            // inserted are 40 to 59.
            adapter.notifyItemRangeInserted(startPos, resultSet.results.size)
        }
        emptyState.value = isEmpty
        loadingMoreMessages = false
    }

    fun loadRooms() {
        isLoading.value = true
        adapterScope.launch {
            try {
                var myRooms = withContext(Dispatchers.IO) {
                    // A null orgId throws here, and the catch below reports it through error.
                    TT.getInstance().getRosterManager().getAllMyRooms(orgId!!)
                }
                myRooms.forEach {
                    roomIds?.add(it.id)
                }
                val searchResult = withContext(Dispatchers.IO) {
                    TT.getInstance().getRosterManager().getAllRoomsFromServer(orgId!!, continuation)
                }
                onSearchResultsReady(searchResult)
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Timber.e(e, "Error loading rooms")
                error.value = e
                isLoading.value = false
                loadingMoreMessages = false
            }
        }
    }

    /**
     * Listener callback for broadcasted pub/sub roster messages.
     */
    override fun onEventReceived(type: String, payload: Any?) {
        try {
            when (type) {
                "TT.rosterEntryAdded" -> {
                    val rosterEntry = payload as RosterEntry?
                    if (orgId != null && rosterEntry != null && orgId == rosterEntry.orgId) {
                        adapterScope.launch {
                            withContext(Dispatchers.Main) {
                                roomIds?.add(rosterEntry.id)
                            }
                        }
                        // An entry not yet in rooms restarts paging from the first page:
                        // continuation and rooms are cleared before loadRooms runs.
                        if (!rooms.contains(rosterEntry)) {
                            adapterScope.launch {
                                withContext(Dispatchers.Main) {
                                    continuation = null
                                    rooms.clear()
                                    isLoading.value = true
                                    adapter.notifyDataSetChanged()
                                    loadRooms()
                                }
                            }
                        } else {
                            adapterScope.launch {
                                withContext(Dispatchers.Main) {
                                    adapter.updateRosterEntry(rosterEntry)
                                }
                            }
                        }
                    }
                }

                "TT.rosterEntryRemoved" -> {
                    val rosterEntryRemoved = payload as RosterEntry?
                    if (orgId != null && rosterEntryRemoved != null && orgId == rosterEntryRemoved.orgId) {
                        adapterScope.launch {
                            withContext(Dispatchers.Main) {
                                // The adapter is updated only when the ID was actually present in
                                // the set.
                                if (roomIds?.remove(rosterEntryRemoved.id) == true) {
                                    adapter.updateRosterEntry(rosterEntryRemoved)
                                }
                            }
                        }
                    }
                }

                "TT.rosterEntryUpdated" -> {
                    val rosterEntry = payload as RosterEntry?
                    if (orgId == rosterEntry?.orgId) {
                        adapterScope.launch {
                            withContext(Dispatchers.Main) {
                                rosterEntry?.let {
                                    adapter.updateRosterEntry(it)
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Failures such as a payload of the wrong type are logged and reported here instead of
            // reaching the pub/sub caller.
            Timber.e(e, "Error in ExploreForumsAdapterPresenter.onEventReceived")
            FirebaseCrashlytics.getInstance().recordException(e)
        }
    }
}
