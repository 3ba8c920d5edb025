package com.solmero.inbox.adapters

import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.IndexPair

/**
 * These helpers keep a roster list and a map of roster id to IndexPair(index, entry) in step. Each
 * stored index must equal that entry's position in the list.
 */
object InboxAdapterUtils {

    interface ItemClickListener {
        fun onItemClick(rosterEntry: RosterEntry)
        fun onItemLongClick(rosterEntry: RosterEntry)
    }

    /**
     * Comparator to order rosters by latest activity, which is used for inserting and moving rosters
     */
    val rosterEntryComparator: Comparator<RosterEntry> = Comparator { newRoster, oldRoster ->
        compareByLatestMessage(newRoster, oldRoster)
    }

    /**
     * Returns a negative value when newRoster is more recent, so sorting puts the latest activity
     * first. A roster with no latest message counts as series 0, number 0. Example: new (2, 5)
     * against old (2, 7) gives 1, so new sorts after old.
     */
    private fun compareByLatestMessage(newRoster: RosterEntry, oldRoster: RosterEntry): Int {
        val newMetadata = newRoster.ttMetadata
        val oldMetadata = oldRoster.ttMetadata
        var newSeries = 0L
        var newNumber = 0L
        var oldSeries = 0L
        var oldNumber = 0L
        val newLatestMessage = newRoster.getLatestMessage()
        if (newLatestMessage != null) {
            newSeries = newLatestMessage.sortSeries
            newNumber = newLatestMessage.sortNumber
        }
        val oldLatestMessage = oldRoster.getLatestMessage()
        if (oldLatestMessage != null) {
            oldSeries = oldLatestMessage.sortSeries
            oldNumber = oldLatestMessage.sortNumber
        }
        // The roster metadata may hold a newer latest message position than the latest message itself
        if (newMetadata != null) {
            // Missing keys default to the latest-message values, and metadata replaces them only
            // when it is strictly further along.
            val metadataNewSeries = newMetadata.optLong("last_message_sort_series", newSeries)
            val metadataNewNumber = newMetadata.optLong("last_message_sort_number", newNumber)
            if (metadataNewSeries > newSeries || (metadataNewSeries == newSeries && metadataNewNumber > newNumber)) {
                newSeries = metadataNewSeries
                newNumber = metadataNewNumber
            }
        }

        if (oldMetadata != null) {
            val prevNewSeries = oldMetadata.optLong("last_message_sort_series", oldSeries)
            val prevNewNumber = oldMetadata.optLong("last_message_sort_number", oldNumber)
            if (prevNewSeries > oldSeries || (prevNewSeries == oldSeries && prevNewNumber > oldNumber)) {
                oldSeries = prevNewSeries
                oldNumber = prevNewNumber
            }
        }

        // Series decides first. Number only breaks ties within the same series.
        if (newSeries < oldSeries) {
            return 1
        } else if (newSeries > oldSeries) {
            return -1
        } else {
            if (newNumber < oldNumber) {
                return 1
            } else if (newNumber > oldNumber) {
                return -1
            }
        }
        return 0
    }

    /**
     * Helper method to determine if a position is within a given range.
     */
    @JvmStatic
    fun isPositionInRange(position: Int, startIndex: Int, size: Int): Boolean {
        // The range is half-open. With start 3 and size 2, positions 3 and 4 are in range and 5 is
        // not. A size of 0 always gives false.
        return position in startIndex until startIndex + size
    }

    /**
     * Inserts a RosterEntry at the top of a list, while generating and updating the rosterMap
     * appropriately
     *
     * @return the index of the row inserted, -1 if unsuccessful
     */
    fun addRosterEntryAtTop(
        rosterEntry: RosterEntry,
        rosterEntries: MutableList<RosterEntry>,
        rosterMap: MutableMap<String, IndexPair<RosterEntry>>
    ): Int {
        val rosterId = getRosterIdForMap(rosterEntry)
        // A duplicate id is rejected with -1 and leaves both the list and the map untouched.
        if (!rosterMap.containsKey(rosterId)) {
            rosterEntries.add(0, rosterEntry)
            rosterMap[getRosterIdForMap(rosterEntry)] = IndexPair(0, rosterEntry)
            // Fix the IndexPair values for all entries (they shifted down by one position)
            resetMapForRange(rosterMap, rosterEntries, 1, rosterEntries.size - 1)
            return 0
        }
        return -1
    }

    fun getRosterIdForMap(rosterEntry: RosterEntry): String {
        return rosterEntry.id
    }

    /**
     * Rebuilds the map from scratch. If ids repeat, the later entry's pair overwrites the earlier
     * one.
     */
    fun regenerateRosterMap(
        rosterMap: MutableMap<String, IndexPair<RosterEntry>>,
        rosterEntries: List<RosterEntry>
    ) {
        rosterMap.clear()
        for (i in rosterEntries.indices) {
            val rosterEntry = rosterEntries[i]
            rosterMap[getRosterIdForMap(rosterEntry)] =
                IndexPair(i, rosterEntry)
        }
    }

    /**
     * Both ends are inclusive and must be valid list indices. Entries without a map pair are
     * skipped, and only the index is updated, never the item.
     */
    fun resetMapForRange(
        rosterMap: MutableMap<String, IndexPair<RosterEntry>>,
        rosterEntries: List<RosterEntry>,
        startIndex: Int,
        endIndex: Int
    ) {
        for (i in startIndex..endIndex) {
            val rosterEntry = rosterEntries[i]
            val indexPair = rosterMap[getRosterIdForMap(rosterEntry)]
            indexPair?.index = i
        }
    }

    /**
     * Sorts a single RosterEntry
     */
    fun sortRosterEntryAtPosition(
        oldPosition: Int,
        rosterEntries: MutableList<RosterEntry>,
        rosterMap: MutableMap<String, IndexPair<RosterEntry>>
    ): Int {
        // Moves the entry upward only, and assumes the rows above it are already sorted. If
        // nothing above sorts after it, the old position is returned unchanged.
        val rosterEntry = rosterEntries[oldPosition]
        // Find the first entry above the old position that does not sort before this entry
        var newPosition = oldPosition
        for (i in 0 until oldPosition) {
            // The entry takes the slot of the first row it is at least as recent as, so on a tie
            // it lands above the equal row.
            if (rosterEntryComparator.compare(rosterEntry, rosterEntries[i]) <= 0) {
                newPosition = i
                break
            }
        }
        if (newPosition < oldPosition) {
            rosterEntries.removeAt(oldPosition)
            rosterEntries.add(newPosition, rosterEntry)
            // Only rows newPosition..oldPosition shift after the remove and add. Rows below are
            // unaffected.
            resetMapForRange(rosterMap, rosterEntries, newPosition, oldPosition)
        }
        return newPosition
    }
}
