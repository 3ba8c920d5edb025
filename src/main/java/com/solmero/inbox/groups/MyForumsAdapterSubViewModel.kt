/*
 * Keeps a list adapter of one organization's public groups in step with conversation events.
 * startUp runs setup, which collects conversation events from the events flow and loads the user's
 * rooms for orgId off the main thread. shutDown clears the adapter. orgId should be set before
 * startUp, because loadRooms reads it with a non-null assertion, and a null orgId only produces a
 * logged error.
 */
package com.solmero.inbox.groups

import com.solmero.inbox.adapters.InboxAdapterUtils
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.entity.Conversable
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

class MyForumsAdapterSubViewModel(val listener: InboxAdapterUtils.ItemClickListener) : AdapterSubViewModel() {

    val adapter = MyForumsAdapter(listener)

    /**
     * Organization ID
     */
    var orgId: String? = null
        set(value) {
            if (field != value) {
                field = value
            }
        }

    /**
     * True only for a public Group whose orgId equals this orgId; null or non-Group entities give
     * false, so the Group casts in the handlers below are reached only for Groups.
     */
    private fun matchesOrg(entity: Conversable?) = when {
        entity is Group && entity.isPublic() -> orgId == entity.orgId
        else -> false
    }

    private fun onConversationAdded(event: ConversationAddedEvent) {
        if (matchesOrg(event.conversation.getEntity())) {
            adapter.add(event.conversation.getEntity() as Group)
            // Any matching add leaves at least one item, so the list cannot be empty.
            emptyState.value = false
        }
    }

    private fun onConversationRemoved(event: ConversationRemovedEvent) {
        if (matchesOrg(event.conversation.getEntity())) {
            adapter.remove(event.conversation.getEntity() as Group)
            // Removing one group may or may not empty the list, so emptiness is read back from the
            // adapter.
            emptyState.value = adapter.list.isEmpty()
        }
    }

    private fun onConversationUpdated(event: ConversationUpdatedEvent) {
        if (matchesOrg(event.conversation.getEntity())) {
            adapter.update(event.conversation.getEntity() as Group)
        }
    }

    private fun loadRooms() {
        adapterScope.launch {
            try {
                // The roster query runs on the IO dispatcher, and the result is applied back in
                // adapterScope.
                val rooms = withContext(Dispatchers.IO) {
                    TT.getInstance().rosterManager.getAllMyRooms(orgId!!)
                }
                adapter.addAll(rooms)
                emptyState.value = adapter.itemCount == 0
            } catch (e: Exception) {
                // Any failure, including a null orgId, is logged here and leaves the adapter
                // unchanged.
                Timber.e(e, "Error loading user rooms")
            }
        }
    }

    private fun reset() {
        adapter.clear()
    }

    fun setup() {

        adapterScope.launch {
            // Only ConversationEvent values pass the filter; subtypes other than add, update and
            // remove are ignored.
            TT.getInstance().eventsManager.eventsFlow
                .filterIsInstance<ConversationEvent>()
                .collect { event ->
                    when (event) {
                        is ConversationAddedEvent -> onConversationAdded(event)
                        is ConversationUpdatedEvent -> onConversationUpdated(event)
                        is ConversationRemovedEvent -> onConversationRemoved(event)
                        else -> {}
                    }
                }
        }
        loadRooms()
    }

    override fun shutDown(): Boolean {
        // Clears the list only when the base shutDown returns true.
        if (super.shutDown()) {
            reset()
            return true
        }
        return false
    }

    override fun startUp(): Boolean {
        // Subscribes and loads only when the base startUp returns true.
        if (super.startUp()) {
            setup()
            return true
        }
        return false
    }
}
