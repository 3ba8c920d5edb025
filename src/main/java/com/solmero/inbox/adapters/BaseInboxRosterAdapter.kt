package com.solmero.inbox.adapters

import androidx.compose.runtime.snapshots.SnapshotStateList
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.IndexPair
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * Base adapter class for SDK roster types that is responsible for maintaining and updating its
 * list of roster objects that it displays.
 */
open class BaseInboxRosterAdapter {
    private val rosterEntries = SnapshotStateList<RosterEntry>()
    private val rosterIndex = HashMap<String, IndexPair<RosterEntry>>()

    private fun rosterIdOf(rosterEntry: RosterEntry) = InboxAdapterUtils.getRosterIdForMap(rosterEntry)

    private fun resetIndexRange(startIndex: Int, endIndex: Int) {
        InboxAdapterUtils.resetMapForRange(rosterIndex, rosterEntries, startIndex, endIndex)
    }

    private val unreadCountState = MutableStateFlow(0)

    /**
     * Current global unread count across all rosters.
     */
    val unreadCount: StateFlow<Int> = unreadCountState.asStateFlow()

    /**
     * Helper method to add a single [RosterEntry] object to the roster adapter and map,
     * and update the unread count.
     */
    fun addRosterEntry(rosterEntry: RosterEntry): Boolean {
        val addPosition = InboxAdapterUtils.addRosterEntry(
            rosterEntry,
            rosterEntries,
            rosterIndex
        )
        if (addPosition > -1) {
            unreadCountState.value += rosterEntry.unreadCount
            return true
        }
        return false
    }

    /**
     * Clear all roster entries in the current list
     */
    fun clear() {
        if (rosterEntries.isNotEmpty()) {
            rosterEntries.clear()
            rosterIndex.clear()
            unreadCountState.value = 0
        }
    }

    /**
     * Get the current list of roster items in this adapter.
     */
    fun getList(): List<RosterEntry> {
        return rosterEntries
    }

    /**
     * Remove a [RosterEntry] from the adapter lists and map, and update the unread count.
     */
    fun removeRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterIndex[rosterIdOf(rosterEntry)] ?: return false
        rosterIndex.remove(rosterIdOf(rosterEntry))
        rosterEntries.removeAt(indexPair.index)
        resetIndexRange(indexPair.index, rosterEntries.size - 1)
        unreadCountState.value -= indexPair.item.unreadCount
        return true
    }

    /**
     * Replace the lists of roster items in this adapter.
     */
    fun setRosterEntries(rosterEntries: List<RosterEntry>) {
        clear()
        if (rosterEntries.isNotEmpty()) {
            this.rosterEntries.addAll(rosterEntries)
            InboxAdapterUtils.regenerateRosterMap(rosterIndex, this.rosterEntries)
            unreadCountState.value += rosterEntries.sumOf { it.unreadCount }
        }
    }

    /**
     * Update the values of an existing roster object, updating the unread count
     * as applicable. If it does not exist yet, [addRosterEntry] should be used instead.
     */
    fun updateRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterIndex[rosterIdOf(rosterEntry)] ?: return false
        val previousRoster = indexPair.item
        unreadCountState.value += rosterEntry.unreadCount - previousRoster.unreadCount
        indexPair.item = rosterEntry
        rosterEntries[indexPair.index] = rosterEntry

        if (rosterEntry.compareTo(previousRoster) != 0) {
            InboxAdapterUtils.sortRosterEntryAtPosition(indexPair.index, rosterEntries, rosterIndex)
        }
        return true
    }

    /**
     * Updates the tracked [RosterEntry] whose latest message has the same id as [message],
     * so the inbox list can show the latest data changes.
     */
    fun updateRosterEntryWithMessage(message: Message): Boolean {
        val indexPair = rosterIndex[message.rosterId] ?: return false
        val rosterEntry = indexPair.item
        return if (message.id == rosterEntry.getLatestMessage()?.id) {
            updateRosterEntry(rosterEntry.copy(message))
            true
        } else {
            false
        }
    }
}
