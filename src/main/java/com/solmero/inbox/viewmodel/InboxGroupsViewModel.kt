/*
 * Switches the inbox groups screen between pills by starting the one sub-view-model that serves
 * the chosen pill and shutting down the one for the previous pill. Item clicks come back through
 * the listener methods and are posted as one-shot LiveData events for the screen to observe. Set
 * orgId before calling setupPresenter, since each start helper copies orgId into its
 * sub-view-model only at start time.
 */
package com.solmero.inbox.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.inbox.fragments.InboxGroupsFragment
import com.solmero.inbox.groups.BroadcastsAdapterSubViewModel
import com.solmero.inbox.groups.ExploreForumsAdapterSubViewModel
import com.solmero.inbox.groups.GroupsAdapterSubViewModel
import com.solmero.inbox.groups.MyForumsAdapterSubViewModel
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.ui.livedata.SingleEvent

class InboxGroupsViewModel(val app: Application) : AndroidViewModel(app) , InboxAdapterUtils.ItemClickListener {

    /**
     * Each sub-view-model is built with this object, which implements the item click listener
     * methods further down.
     */
    val groupsAdapterSubViewModel = GroupsAdapterSubViewModel(this)
    val broadcastsAdapterSubViewModel = BroadcastsAdapterSubViewModel(this)
    val myForumsAdapterSubViewModel = MyForumsAdapterSubViewModel(this)
    val exploreForumsAdapterSubViewModel = ExploreForumsAdapterSubViewModel(this)

    val showLongPressDialog: MutableLiveData<SingleEvent<RosterEntry>> = MutableLiveData()
    val startConversation: MutableLiveData<SingleEvent<RosterEntry>> = MutableLiveData()

    /**
     * Remembers which pill was last started, so setupPresenter knows what to shut down before
     * switching. It starts as ALL.
     */
    private var pill = InboxGroupsFragment.PillOptions.ALL
    var orgId: String? = null
    set(value) {
        // Storing a new value restarts nothing. A changed orgId only reaches a sub-view-model on
        // the next setupPresenter call.
        if (field != value) {
            field = value
        }
    }

    private fun startBroadcasts() {
        broadcastsAdapterSubViewModel.selectedOrgId = orgId
        broadcastsAdapterSubViewModel.startUp()
    }

    private fun startExploreForums() {
        exploreForumsAdapterSubViewModel.orgId = orgId
        exploreForumsAdapterSubViewModel.startUp()
    }

    private fun startGroups(privateOnly: Boolean) {
        groupsAdapterSubViewModel.selectedOrgId = orgId
        groupsAdapterSubViewModel.privateOnly = privateOnly
        groupsAdapterSubViewModel.startUp()
    }

    private fun startMyForums() {
        myForumsAdapterSubViewModel.orgId = orgId
        myForumsAdapterSubViewModel.startUp()
    }

    private fun shutDownPill(pill: Int) {
        // ALL and PRIVATE share the groups sub-view-model and differ only in privateOnly. A value
        // that matches no pill shuts nothing down.
        if (pill == InboxGroupsFragment.PillOptions.ALL || pill == InboxGroupsFragment.PillOptions.PRIVATE)
            groupsAdapterSubViewModel.shutDown()
        else if (pill == InboxGroupsFragment.PillOptions.BROADCASTS)
            broadcastsAdapterSubViewModel.shutDown()
        else if (pill == InboxGroupsFragment.PillOptions.EXPLORE_FORUMS)
            exploreForumsAdapterSubViewModel.shutDown()
        else if (pill == InboxGroupsFragment.PillOptions.MY_FORUMS)
            myForumsAdapterSubViewModel.shutDown()
    }

    fun loadBroadcasts() {
        broadcastsAdapterSubViewModel.loadBroadcasts()
    }

    fun loadRooms() {
        exploreForumsAdapterSubViewModel.loadRooms()
    }

    /**
     * All four sub-view-models are shut down here, whichever pill is active.
     */
    override fun onCleared() {
        super.onCleared()
        groupsAdapterSubViewModel.shutDown()
        broadcastsAdapterSubViewModel.shutDown()
        exploreForumsAdapterSubViewModel.shutDown()
        myForumsAdapterSubViewModel.shutDown()
    }

    /**
     * Click listeners for rv items
     */
    override fun onItemClick(rosterEntry: RosterEntry) {
        // Assigning value directly means this must run on the main thread.
        startConversation.value = SingleEvent(rosterEntry)
    }

    override fun onItemLongClick(rosterEntry: RosterEntry) {
        showLongPressDialog.value = SingleEvent(rosterEntry)
    }

    fun setupPresenter(pill: Int) {
        // The old pill is shut down before the field is overwritten. For example, going from ALL
        // to BROADCASTS shuts down groups, then starts broadcasts. Choosing the same pill again
        // restarts it. An unmatched value is stored but starts nothing.
        shutDownPill(this.pill)
        this.pill = pill
        if (pill == InboxGroupsFragment.PillOptions.ALL) {
            startGroups(false)
        } else if (pill == InboxGroupsFragment.PillOptions.PRIVATE)
            startGroups(true)
        else if (pill == InboxGroupsFragment.PillOptions.BROADCASTS) {
            startBroadcasts()
        } else if (pill == InboxGroupsFragment.PillOptions.EXPLORE_FORUMS) {
            startExploreForums()
        } else if (pill == InboxGroupsFragment.PillOptions.MY_FORUMS) {
            startMyForums()
        }
    }
}
