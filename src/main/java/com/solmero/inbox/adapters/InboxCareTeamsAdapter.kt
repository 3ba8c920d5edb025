/*
 * Keeps a list of care-team conversations in activity order and mirrors each change to
 * RecyclerView with fine-grained notifications. patientEntries holds the rows, and rosterMap maps
 * each roster id to an IndexPair whose index must match that entry's position in patientEntries,
 * so every mutation updates both. unreadCount holds a running total of the listed entries' unread
 * counts, adjusted by each add, remove, update and reset. The attached RecyclerView is kept so
 * that entries landing at the top can be scrolled into view.
 */
package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.inbox.adapters.holders.InboxCareTeamViewHolder
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.IndexPair

class InboxCareTeamsAdapter(
    private val openConversation: (rosterEntry: RosterEntry) -> Unit,
    private val openMenu: (rosterEntry: RosterEntry) -> Unit
) : RecyclerView.Adapter<InboxCareTeamViewHolder>() {

    /**
     * Setting the groups rebinds every row, because each row's binding reads this map.
     */
    var roleAssignmentGroupMap: Map<String, RoleAssignmentGroup>? = null
        set(value) {
            field = value
            notifyItemRangeChanged(0, patientEntries.size)
        }
    private val patientEntries = ArrayList<RosterEntry>()
    /**
     * Stored indexes go stale whenever rows shift, so each insert, removal or move rewrites them
     * over the shifted span.
     */
    private val rosterMap = HashMap<String, IndexPair<RosterEntry>>()
    val unreadCount = MutableLiveData<Int>()
    private var recyclerView: RecyclerView? = null
    private fun getRosterId(rosterEntry: RosterEntry) = InboxAdapterUtils.getRosterIdForMap(rosterEntry)
    private fun resetMapRange(startIndex: Int, endIndex: Int) {
        InboxAdapterUtils.resetMapForRange(
            rosterMap, patientEntries, startIndex, endIndex
        )
    }

    private fun scrollToRow(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    /**
     * Returns false without touching the list when the id is already mapped, because
     * InboxAdapterUtils.addRosterEntryAtTop reports -1 for that case.
     */
    fun addRosterEntryAtTop(rosterEntry: RosterEntry): Boolean {
        val insertPosition = InboxAdapterUtils.addRosterEntryAtTop(
            rosterEntry,
            patientEntries,
            rosterMap
        )
        return if (insertPosition > -1) {
            notifyItemInserted(insertPosition)
            scrollToRow(insertPosition)
            // The new entry's unread count is added to the running total.
            unreadCount.value = (unreadCount.value ?: 0) + rosterEntry.unreadCount

            true
        } else false
    }

    fun clear() {
        val size = patientEntries.size
        if (size > 0) {
            patientEntries.clear()
            rosterMap.clear()
            notifyItemRangeRemoved(0, size)
            unreadCount.value = 0
        }
    }

    override fun getItemCount() = patientEntries.size

    fun isCareTeamEntry(rosterEntry: RosterEntry?): Boolean {
        return rosterEntry?.featureService == "patient_care"
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
        }
    }

    /**
     * Returns false for an id that is not in the map.
     */
    fun removeRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterMap[getRosterId(rosterEntry)]
        return if (indexPair != null) {
            rosterMap.remove(getRosterId(rosterEntry))
            patientEntries.removeAt(indexPair.index)
            notifyItemRemoved(indexPair.index)
            // Rows after the removed one moved up by one, so their indexes are rewritten. For
            // example, removing index 2 of 5 rows resets indexes 2..3. Removing the last row gives
            // an empty range.
            resetMapRange(indexPair.index, patientEntries.size - 1)
            unreadCount.value = (unreadCount.value ?: 0) - indexPair.item.unreadCount
            true
        } else false
    }

    /**
     * clear() empties the list and map, and resets unreadCount to 0 when rows existed, before the
     * new entries' counts are added.
     */
    fun setPatientEntries(patientEntries: List<RosterEntry>) {
        clear()
        if (!patientEntries.isNullOrEmpty()) {
            this.patientEntries.addAll(patientEntries)
            InboxAdapterUtils.regenerateRosterMap(
                rosterMap,
                this.patientEntries
            )

            notifyItemRangeInserted(0, patientEntries.size)
            val unreadCount = (unreadCount.value ?: 0) + patientEntries.sumOf { it.unreadCount }
            this.unreadCount.value = unreadCount
        }
    }

    /**
     * Replaces an existing row in place, then moves it upward if its activity order changed;
     * returns false for unknown ids.
     */
    fun updateRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterMap[getRosterId(rosterEntry)]
        if (indexPair != null) {
            val oldRosterEntry = indexPair.item
            // Adjusts the total by the difference; for example, an entry going from 2 unread to 5
            // adds 3.
            unreadCount.value = (unreadCount.value ?: 0) + rosterEntry.unreadCount - oldRosterEntry.unreadCount
            indexPair.item = rosterEntry
            patientEntries[indexPair.index] = rosterEntry
            notifyItemChanged(indexPair.index)
            val comparison = InboxAdapterUtils.rosterEntryComparator.compare(rosterEntry, oldRosterEntry)
            if (comparison != 0) {
                // The roster's sort order changed, so it may need to move in the inbox.
                val oldIndex = indexPair.index
                // sortRosterEntryAtPosition only moves entries toward the top, so a row whose
                // activity became older keeps its position.
                val newIndex = InboxAdapterUtils.sortRosterEntryAtPosition(oldIndex, patientEntries, rosterMap)
                if (newIndex < oldIndex) {
                    notifyItemMoved(oldIndex, newIndex)
                }
                if (newIndex == 0) {
                    scrollToRow(0)
                }
            }

            return true
        }

        return false
    }

    /**
     * Refreshes a row without re-sorting, and only when the message equals the entry's current
     * latest message. Any other message, or an unknown roster id, returns false.
     */
    fun updateRosterEntryWithMessage(message: Message): Boolean {
        val indexPair = rosterMap[message.rosterId]
        if (indexPair != null) {
            val oldRosterEntry = indexPair.item
            if (message == oldRosterEntry.getLatestMessage()) {
                oldRosterEntry.setLatestMessage(message)
                notifyItemChanged(indexPair.index)
                return true
            }
        }

        return false
    }

    override fun onBindViewHolder(holder: InboxCareTeamViewHolder, position: Int) {
        val rosterEntry = patientEntries[position]
        holder.bindTo(rosterEntry, roleAssignmentGroupMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InboxCareTeamViewHolder {
        // viewType is the layout resource returned by getItemViewType, so it is inflated directly.
        val careTeamView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return InboxCareTeamViewHolder(
            careTeamView,
            {openConversation(it)},
            {openMenu(it)}
        )
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_inbox_care_team_row
    }
}
