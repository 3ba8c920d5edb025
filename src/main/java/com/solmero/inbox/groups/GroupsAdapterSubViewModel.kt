/*
 * Supplies an inbox screen with its groups list: it loads the selected organization's groups on
 * the IO dispatcher, filters them through isVisibleGroup and fills InboxGroupsAdapter, then keeps
 * the list current from conversation events. startUp begins loading and listening, and shutDown
 * clears the list. isLoading, emptyState, adapterScope and isAlive come from AdapterSubViewModel
 * and are shared by the load and event paths.
 */
package com.solmero.inbox.groups

import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.pubsub.event.ConversationAddedEvent
import com.solmero.ttandroid.pubsub.event.ConversationEvent
import com.solmero.ttandroid.pubsub.event.ConversationRemovedEvent
import com.solmero.ttandroid.pubsub.event.ConversationUpdatedEvent
import com.solmero.utils.recyclerview.AdapterSubViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filterIsInstance
import timber.log.Timber

class GroupsAdapterSubViewModel(listener: InboxAdapterUtils.ItemClickListener) : AdapterSubViewModel() {

    val adapter: InboxGroupsAdapter = InboxGroupsAdapter(listener)

    /**
     * While alive, setting this clears the shown groups and loads the new organization's groups;
     * before startUp it is only stored for the first load.
     */
    var selectedOrgId: String? = null
        set(value) {
            field = value
            if (isAlive()) {
                reset()
                reloadGroups()
            }
        }

    /**
     * Read at each reload, so a change only takes effect on the next one.
     */
    var privateOnly = false

    /**
     * Remembers a reload asked for during a running load, so that request is not lost.
     */
    private var reloadPending = false

    /**
     * Needs selectedOrgId to be set; startUp only reloads when it is.
     */
    private suspend fun loadAllGroups() = withContext(Dispatchers.IO) {
        return@withContext TT.getInstance().rosterManager.getAllGroups(selectedOrgId!!)
            .filter { isVisibleGroup(it) }
    }

    private suspend fun loadMyGroups() = withContext(Dispatchers.IO) {
        return@withContext TT.getInstance().rosterManager.getAllMyGroups(selectedOrgId!!)
            .filter { isVisibleGroup(it) }
    }

    // Only plain groups of the selected org are listed; feature-service groups are hidden,
    // except activated teams.
    private fun isVisibleGroup(group: Group): Boolean {
        // This check also drops live events for groups of other organizations.
        if (selectedOrgId != group.orgId) return false

        return when (group.featureService) {
            "alerts" -> false
            "vwr" -> false
            "role" -> false
            "teams" -> group.metaType == "activated_team"
            "role_alerts" -> false
            "patient_messaging" -> false
            else -> true
        }
    }

    private fun listenForEvents() {
        adapterScope.launch {
            TT.getInstance().eventsManager.eventsFlow
                .filterIsInstance<ConversationEvent>()
                .collect {
                    when (it) {
                        is ConversationAddedEvent -> onConversationAdded(it)
                        is ConversationUpdatedEvent -> onConversationUpdated(it)
                        is ConversationRemovedEvent -> onConversationRemoved(it)
                    }
                }
        }
    }

    private fun reloadGroups() {
        // A call made while a load is running is queued and runs once that load ends.
        if (isLoading.value == true) {
            reloadPending = true
            return
        }
        isLoading.value = true

        adapterScope.launch {
            try {
                val data = if (privateOnly) loadMyGroups() else loadAllGroups()
                adapter.addAll(data)
                emptyState.value = data.isEmpty()
            } catch (ex: Exception) {
                Timber.e(ex, "Error retrieving groups")
            } finally {
                isLoading.value = false
                // The queued reload clears the list first, so groups just added by a load for an
                // older org or mode are replaced.
                if (reloadPending) {
                    reloadPending = false
                    if (isAlive()) {
                        reset()
                        reloadGroups()
                    }
                }
            }
        }
    }

    internal fun onConversationAdded(event: ConversationAddedEvent) {
        // Conversations whose entity is not a Group are ignored.
        val group = event.conversation.getEntity() as? Group ?: return
        if (isVisibleGroup(group)) {
            adapter.add(group)
            emptyState.value = false
        }
    }

    internal fun onConversationRemoved(event: ConversationRemovedEvent) {
        val group = event.conversation.getEntity() as? Group ?: return
        if (isVisibleGroup(group)) {
            adapter.remove(group)
            // This is recomputed from the adapter because other groups may remain.
            emptyState.value = adapter.list.isEmpty()
        }
    }

    internal fun onConversationUpdated(event: ConversationUpdatedEvent) {
        val group = event.conversation.getEntity() as? Group ?: return
        if (isVisibleGroup(group)) {
            adapter.update(group)
        }
    }

    private fun reset() {
        adapter.clear()
    }

    override fun startUp(): Boolean {
        if (super.startUp()) {
            // With no organization set, nothing loads until the setter is called, but events are
            // still listened for.
            selectedOrgId?.let {
                reloadGroups()
            }
            listenForEvents()
            return true
        }
        return false
    }

    override fun shutDown(): Boolean {
        if (super.shutDown()) {
            // Clearing here means the next startUp shows only freshly loaded groups.
            reset()
            return true
        }
        return false
    }
}
