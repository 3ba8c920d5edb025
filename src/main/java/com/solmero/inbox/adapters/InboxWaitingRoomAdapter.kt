package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.inbox.adapters.holders.InboxWaitingRoomViewHolder
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.IndexPair
import com.solmero.utils.TTConstants

/**
 * Adapter for the virtual waiting room conversations of the org. Entries keep the order they are
 * added in; entries and rosterMap are kept in step, and unreadCount is a running total.
 */
class InboxWaitingRoomAdapter : RecyclerView.Adapter<InboxWaitingRoomViewHolder>() {

    private val entries = ArrayList<RosterEntry>()
    private val rosterMap = HashMap<String, IndexPair<RosterEntry>>()
    val unreadCount = MutableLiveData(0)

    private fun getRosterId(rosterEntry: RosterEntry) = InboxAdapterUtils.getRosterIdForMap(rosterEntry)

    fun isWaitingRoomEntry(rosterEntry: RosterEntry?): Boolean {
        return rosterEntry?.featureService == "vwr"
    }

    /**
     * Appends the entries not shown yet at the end of the list.
     */
    fun addRosterEntries(rosterEntries: List<RosterEntry>) {
        val newEntries = rosterEntries.filter { !rosterMap.containsKey(getRosterId(it)) }
        if (newEntries.isEmpty()) return

        val startIndex = entries.size
        // The previous last row gets its divider and bottom corners back.
        if (startIndex > 0) {
            notifyItemChanged(startIndex - 1, TTConstants.ObjectConstants.CORNERS_CHANGED)
        }
        entries.addAll(newEntries)
        InboxAdapterUtils.regenerateRosterMap(rosterMap, entries)
        notifyItemRangeInserted(startIndex, newEntries.size)
        unreadCount.value = (unreadCount.value ?: 0) + newEntries.sumOf { it.unreadCount }
    }

    fun clear() {
        val size = entries.size
        if (size > 0) {
            entries.clear()
            rosterMap.clear()
            notifyItemRangeRemoved(0, size)
        }
        unreadCount.value = 0
    }

    override fun getItemCount() = entries.size

    fun removeRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterMap.remove(getRosterId(rosterEntry)) ?: return false
        entries.removeAt(indexPair.index)
        notifyItemRemoved(indexPair.index)
        InboxAdapterUtils.resetMapForRange(rosterMap, entries, indexPair.index, entries.size - 1)
        // The rows now first or last get their corners and divider rebound.
        if (entries.isNotEmpty()) {
            notifyItemChanged(minOf(indexPair.index, entries.size - 1), TTConstants.ObjectConstants.CORNERS_CHANGED)
        }
        unreadCount.value = (unreadCount.value ?: 0) - indexPair.item.unreadCount
        return true
    }

    fun updateRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterMap[getRosterId(rosterEntry)] ?: return false
        unreadCount.value = (unreadCount.value ?: 0) + rosterEntry.unreadCount - indexPair.item.unreadCount
        indexPair.item = rosterEntry
        entries[indexPair.index] = rosterEntry
        notifyItemChanged(indexPair.index)
        return true
    }

    override fun onBindViewHolder(holder: InboxWaitingRoomViewHolder, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    override fun onBindViewHolder(holder: InboxWaitingRoomViewHolder, position: Int, payloads: MutableList<Any>) {
        // A payload only changes which rows are first or last.
        if (payloads.isEmpty()) {
            holder.bindContent(entries[position])
        }
        holder.bindPosition(position == 0, position == entries.size - 1)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxWaitingRoomViewHolder {
        return InboxWaitingRoomViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun getItemViewType(position: Int): Int = R.layout.row_inbox_waiting_room
}
