package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.inbox.adapters.holders.InboxPatientNetworkViewHolder
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.IndexPair

class InboxPatientNetworkAdapter(private val openConversation: (RosterEntry) -> Unit,
                                 private val openMenu: (RosterEntry) -> Unit):
    RecyclerView.Adapter<InboxPatientNetworkViewHolder>() {

    private val patientListData: MutableLiveData<Int> = MutableLiveData()
    private val patientList = arrayListOf<RosterEntry>()
    private val rosterIndexMap = hashMapOf<String, IndexPair<RosterEntry>>()
    private val typingPersonsMap = hashMapOf<String, MutableSet<Participant>>()
    private var recyclerView: RecyclerView? = null

    var roleAssignmentGroupMap: Map<String, RoleAssignmentGroup>? = null
        set(value) {
            field = value
            notifyItemRangeChanged(0, patientList.size)
        }
    val unreadCount: MutableLiveData<Int>
        get() = patientListData

    private fun rosterIdOf(rosterEntry: RosterEntry): String =
        InboxAdapterUtils.getRosterIdForMap(rosterEntry)

    private fun notifyRowForRosterId(rosterId: String) {
        rosterIndexMap[rosterId]?.let { notifyItemChanged(it.index) }
    }

    private fun resetRangeMap(start: Int, end: Int) {
        InboxAdapterUtils.resetMapForRange(rosterIndexMap, patientList, start, end)
    }

    private fun scrollToRow(position: Int) {
        recyclerView?.scrollToPosition(position)
    }

    fun addIsTypingPerson(sender: Participant, rosterId: String) {
        val existingPersons = typingPersonsMap[rosterId] ?: hashSetOf<Participant>().also {
            typingPersonsMap[rosterId] = it
        }
        if (!existingPersons.contains(sender)) {
            existingPersons.add(sender)
            notifyRowForRosterId(rosterId)
        }
    }

    fun addRosterEntryAtTop(rosterEntry: RosterEntry): Boolean {
        val topPosition = InboxAdapterUtils.addRosterEntryAtTop(rosterEntry, patientList, rosterIndexMap)
        return if (topPosition > -1) {
            notifyItemInserted(topPosition)
            scrollToRow(topPosition)
            patientListData.value = (patientListData.value ?: 0) + rosterEntry.unreadCount
            true
        } else {
            false
        }
    }

    fun clear() {
        val size = patientList.size
        if (size <= 0) return
        patientList.clear()
        rosterIndexMap.clear()
        notifyItemRangeRemoved(0, size)
        patientListData.value = 0
    }

    override fun getItemCount(): Int = patientList.size

    fun isPatientRosterEntry(rosterEntry: RosterEntry?): Boolean {
        return rosterEntry?.featureService == "patient_messaging"
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView == recyclerView) {
            this.recyclerView = null
        }
    }

    fun removeAllUsersTyping() {
        for (rosterId in typingPersonsMap.keys) {
            notifyRowForRosterId(rosterId)
        }
        typingPersonsMap.clear()
    }

    fun removeIsTypingPerson(sender: Participant, rosterId: String) {
        val existingPersons = typingPersonsMap[rosterId] ?: return
        if (existingPersons.remove(sender)) {
            if (existingPersons.isEmpty()) {
                typingPersonsMap.remove(rosterId)
            }
            notifyRowForRosterId(rosterId)
        }
    }

    fun removeRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterIndexMap[rosterIdOf(rosterEntry)]
        if (indexPair != null) {
            rosterIndexMap.remove(rosterIdOf(rosterEntry))
            patientList.removeAt(indexPair.index)
            notifyItemRemoved(indexPair.index)
            resetRangeMap(indexPair.index, patientList.size - 1)
            patientListData.value = (patientListData.value ?: 0) - indexPair.item.unreadCount
            return true
        } else {
            return false
        }
    }

    fun setPatientEntries(patientEntries: List<RosterEntry>) {
        clear()
        if (patientEntries.isNotEmpty()) {
            patientList.addAll(patientEntries)
            InboxAdapterUtils.regenerateRosterMap(rosterIndexMap, patientList)
            notifyItemRangeInserted(0, patientEntries.size)
            patientListData.value = (patientListData.value ?: 0) +
                patientEntries.sumOf { it.unreadCount }
        }
    }

    fun updateRosterEntry(rosterEntry: RosterEntry): Boolean {
        val indexPair = rosterIndexMap[rosterIdOf(rosterEntry)]
        if (indexPair != null) {
            val oldEntry = indexPair.item
            patientListData.value = (patientListData.value ?: 0) +
                rosterEntry.unreadCount - oldEntry.unreadCount
            indexPair.item = rosterEntry
            patientList[indexPair.index] = rosterEntry
            notifyItemChanged(indexPair.index)
            if (InboxAdapterUtils.rosterEntryComparator.compare(rosterEntry, oldEntry) != 0) {
                val index = indexPair.index
                val latestIndex = InboxAdapterUtils.sortRosterEntryAtPosition(
                    index, patientList, rosterIndexMap)
                if (latestIndex < index) {
                    notifyItemMoved(index, latestIndex)
                }
                if (latestIndex == 0) {
                    scrollToRow(0)
                }
            }
            return true
        }
        return false
    }

    fun updateRosterEntryWithMessage(message: Message): Boolean {
        val indexPair = rosterIndexMap[message.rosterId]
        return indexPair?.item?.let {
            if (message == it.getLatestMessage()) {
                it.setLatestMessage(message)
                notifyItemChanged(indexPair.index)
                true
            } else {
                false
            }
        } ?: false
    }

    override fun onBindViewHolder(holder: InboxPatientNetworkViewHolder, position: Int) {
        holder.bindTo(patientList[position], typingPersonsMap)
    }

    override fun onCreateViewHolder(parent: ViewGroup,
                                    viewType: Int): InboxPatientNetworkViewHolder {
        val itemView = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return InboxPatientNetworkViewHolder(itemView, { openConversation(it) }, { openMenu(it) })
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_inbox_patient_network_row
    }
}
