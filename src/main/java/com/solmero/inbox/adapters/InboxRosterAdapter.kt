package com.solmero.inbox.adapters

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.conversation.adapter.view_holders.PmBannerViewHolder
import com.solmero.inbox.adapters.holders.InboxItemViewHolder
import com.solmero.inbox.viewmodel.InboxContactsViewModel
import com.solmero.sdk_common.entity.RoleAssignmentGroup
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.Role
import com.solmero.ttandroid.RosterEntry
import com.solmero.ttandroid.api.TT
import com.solmero.ttandroid.group.Participant
import com.solmero.utils.IndexPair
import com.solmero.utils.TTConstants
import com.solmero.utils.TTDataSaverUtil
import com.solmero.utils.livedata.LiveDataExtensions.decrement
import com.solmero.utils.livedata.LiveDataExtensions.increment
import com.solmero.utils.ui.recyclerview.AdapterUtils
import java.util.Collections

class InboxRosterAdapter(

    private val openConversation: (RosterEntry) -> Unit,
    private val openMenu: (RosterEntry) -> Unit,
    private val priorityMessageClose: () -> Unit,
    private val statusEventsListener: InboxContactsViewModel.StatusEventsListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showPrioritySeparator: Boolean = false
    private var showEscalationSeparator: Boolean = false

    private val cornersChangedPayload = TTConstants.ObjectConstants.CORNERS_CHANGED

    private val typingParticipants = HashMap<String, MutableSet<Participant>>()
    private var roleAssignmentGroups: Map<String, RoleAssignmentGroup>? = HashMap()

    private val priorityMessageCards: ArrayList<DescendingRank> = ArrayList()
    private val escalationEntries: ArrayList<RosterEntry> = ArrayList()
    private val priorityEntries: ArrayList<RosterEntry> = ArrayList()
    private val rosterEntries: ArrayList<RosterEntry> = ArrayList()

    private val rosterIndexMap = HashMap<String, IndexPair<RosterEntry>>()
    private val escalationIndexMap = HashMap<String, IndexPair<RosterEntry>>()
    private val priorityIndexMap = HashMap<String, IndexPair<RosterEntry>>()
    private val rosterEntryComparator = InboxAdapterUtils.rosterEntryComparator
    val unreadCountLiveData = MutableLiveData(0)

    fun addEscalationEntries(rosterEntries: List<RosterEntry>) {
        if (rosterEntries.isEmpty()) {
            return
        }

        this.escalationEntries.addAll(rosterEntries)
        InboxAdapterUtils.regenerateRosterMap(escalationIndexMap, escalationEntries)
        notifyItemRangeInserted(escalationOffset, escalationEntries.size)
        refreshSeparators()

        var unreadCount = 0
        for (entry in rosterEntries) {
            unreadCount += entry.unreadCount
        }

        unreadCountLiveData.increment(unreadCount)
    }

    fun addIsTypingPerson(sender: Participant, rosterId: String) {
        var participants = typingParticipants[rosterId]
        if (participants == null) {
            participants = HashSet()
            typingParticipants[rosterId] = participants
        }

        if (!participants.contains(sender)) {
            participants.add(sender)
            notifyRowChangedForRosterId(rosterId)
        }
    }

    fun addPriorityEntries(rosterEntries: List<RosterEntry>) {
        if (rosterEntries.isEmpty()) return

        priorityEntries.addAll(rosterEntries)
        InboxAdapterUtils.regenerateRosterMap(priorityIndexMap, priorityEntries)
        notifyItemRangeInserted(priorityEntriesOffset, priorityEntries.size)
        refreshSeparators()

        var unreadCount = 0
        for (entry in rosterEntries) {
            unreadCount += entry.unreadCount
        }

        unreadCountLiveData.increment(unreadCount)

        rosterEntries.forEach { entry ->
            if (shouldShowPriorityBanner(entry)) {
                addPriorityMessageBanner()
            }
        }
    }

    fun addRosterEntries(rosterEntries: List<RosterEntry>) {
        if (rosterEntries.isEmpty()) {
            return
        }

        this.rosterEntries.addAll(rosterEntries)
        InboxAdapterUtils.regenerateRosterMap(rosterIndexMap, this.rosterEntries)
        notifyItemRangeInserted(rosterOffset, this.rosterEntries.size)
        refreshSeparators()

        var unreadCount = 0
        for (entry in rosterEntries) {
            unreadCount += entry.unreadCount
        }

        unreadCountLiveData.increment(unreadCount)
    }

    /**
     * Add a new RosterEntry to the top of the inbox.
     *
     * @param rosterEntry The RosterEntry to add.
     * @return `true` if the RosterEntry was added, `false` otherwise.
     */
    fun addRosterEntryAtTop(rosterEntry: RosterEntry): Boolean {
        // Pass off to escalations or priorities if appropriate
        if ("escalation" == rosterEntry.featureService) {
            return addEscalationEntryAtTop(rosterEntry)
        }
        if (rosterEntry.ttMetadata?.has("TC:active_priority_message_ids") == true) {
            return addPriorityEntryAtTop(rosterEntry)
        }

        val addedIndex: Int =
            InboxAdapterUtils.addRosterEntryAtTop(rosterEntry, rosterEntries, rosterIndexMap)
        if (addedIndex > -1) {
            notifyItemInserted(rosterOffset + addedIndex)
            val correctionIndex: Int =
                AdapterUtils.getIndexToUpdateCorners(rosterEntries.size, addedIndex)
            if (correctionIndex > -1) {
                notifyItemChanged(
                    rosterOffset + addedIndex + correctionIndex,
                    cornersChangedPayload
                )
            }
            unreadCountLiveData.increment(rosterEntry.unreadCount)
            refreshSeparators()
            return true
        }
        return false
    }

    fun clear() {
        typingParticipants.clear()

        val pmCardsSize = priorityMessageCards.size
        if (pmCardsSize > 0) {
            priorityMessageCards.clear()
            notifyItemRangeRemoved(priorityCardsOffset, pmCardsSize)
        }

        clearRosterEntries()
    }

    fun clearRosterEntries() {
        val rosterSize = rosterEntries.size
        if (rosterSize > 0) {
            rosterEntries.clear()
            rosterIndexMap.clear()
            unreadCountLiveData.value = 0
            notifyItemRangeRemoved(rosterOffset, rosterSize)
        }

        val escalationsSize = escalationEntries.size
        if (escalationsSize > 0) {
            escalationEntries.clear()
            escalationIndexMap.clear()
            unreadCountLiveData.value = 0
            notifyItemRangeRemoved(escalationOffset, escalationsSize)
        }

        val prioritiesSize = priorityEntries.size
        if (prioritiesSize > 0) {
            priorityEntries.clear()
            priorityIndexMap.clear()
            unreadCountLiveData.value = 0
            notifyItemRangeRemoved(priorityEntriesOffset, prioritiesSize)
        }

        refreshSeparators()
    }

    @VisibleForTesting
    fun getItem(position: Int): Any? {
        val rosterStartIndex = rosterOffset
        if (InboxAdapterUtils.isPositionInRange(
                position,
                rosterStartIndex,
                rosterEntries.size
            )
        ) {
            return rosterEntries[position - rosterStartIndex]
        }

        val prioritiesOffset = priorityEntriesOffset
        if (InboxAdapterUtils.isPositionInRange(
                position,
                prioritiesOffset,
                priorityEntries.size
            )
        ) {
            return priorityEntries[position - prioritiesOffset]
        }

        val escalationOffset = escalationOffset
        if (InboxAdapterUtils.isPositionInRange(
                position,
                escalationOffset,
                escalationEntries.size
            )
        ) {
            return escalationEntries[position - escalationOffset]
        }

        return null
    }


    override fun getItemCount(): Int {
        return rosterOffset + rosterEntries.size
    }

    override fun getItemViewType(position: Int): Int {
        when {
            InboxAdapterUtils.isPositionInRange(
                position,
                rosterOffset,
                rosterEntries.size
            ) -> {
                return R.layout.view_inbox_row
            }

            InboxAdapterUtils.isPositionInRange(
                position,
                escalationOffset,
                escalationEntries.size
            ) -> {
                return R.layout.view_inbox_row
            }

            InboxAdapterUtils.isPositionInRange(
                position,
                priorityEntriesOffset,
                priorityEntries.size
            ) -> {
                return R.layout.view_inbox_row
            }

            InboxAdapterUtils.isPositionInRange(
                position,
                priorityCardsOffset,
                priorityMessageCards.size
            ) -> {
                return priorityMessageCards[position - priorityCardsOffset].priority
            }

            showEscalationSeparator && position == escalationEndOffset -> {
                return R.layout.view_item_separator
            }

            showPrioritySeparator && position == prioritySeparatorOffset -> {
                return R.layout.view_item_separator
            }
        }
        throw IllegalStateException("Unknown View type for position: $position")
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (holder is InboxItemViewHolder) {
            var isFirstEntry: Boolean
            var isLastEntry = false
            val escalationOffset = escalationOffset
            val priorityOffset = priorityEntriesOffset
            val rosterOffset = rosterOffset

            when {
                InboxAdapterUtils.isPositionInRange(
                    position,
                    escalationOffset,
                    escalationEntries.size
                ) -> {
                    isFirstEntry = position == escalationOffset
                    isLastEntry = position == escalationOffset + escalationEntries.size - 1
                }

                InboxAdapterUtils.isPositionInRange(
                    position,
                    priorityOffset,
                    priorityEntries.size
                ) -> {
                    isFirstEntry = position == priorityOffset
                    isLastEntry = position == priorityOffset + priorityEntries.size - 1
                }

                else -> {
                    isFirstEntry = position == rosterOffset
                    isLastEntry = position == rosterOffset + rosterEntries.size - 1
                }
            }

            if (payloads.isEmpty()) {
                val entry = getItem(position) as RosterEntry
                holder.bindContent(
                    entry,
                    typingParticipants,
                    roleAssignmentGroups,
                    statusEventsListener
                )
            }
            holder.bindPosition(isFirstEntry, isLastEntry)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        val viewHolder: RecyclerView.ViewHolder = when (viewType) {
            R.layout.view_inbox_row -> {
                InboxItemViewHolder(
                    view,
                    { rosterEntry: RosterEntry -> openConversation(rosterEntry) },
                    { rosterEntry -> openMenu(rosterEntry) })
            }

            R.layout.view_priority_message_card -> {
                PmBannerViewHolder(
                    view
                ) { dismissPriorityMessageCard() }
            }

            R.layout.view_item_separator -> {
                object : RecyclerView.ViewHolder(view) {}
            }

            else -> {
                val message = "Unexpected view type: $viewType"
                throw IllegalArgumentException(message)
            }
        }
        return viewHolder
    }

    fun removeAllUsersTyping() {
        for (rosterId in typingParticipants.keys) {
            notifyRowChangedForRosterId(rosterId)
        }
        typingParticipants.clear()
    }

    fun removeIsTypingPerson(sender: Participant?, rosterId: String?) {
        val typingParticipants = typingParticipants[rosterId] ?: return
        if (typingParticipants.remove(sender)) {
            if (typingParticipants.isEmpty()) {
                this.typingParticipants.remove(rosterId)
            }
            notifyRowChangedForRosterId(rosterId)
        }
    }

    fun removeRosterEntry(rosterEntry: RosterEntry?): Boolean {
        val rosterEntryId = getRosterMapKey(rosterEntry!!)
        var removed = false

        rosterIndexMap[rosterEntryId]?.let { indexPair ->
            val correctionIndex: Int =
                AdapterUtils.getIndexToUpdateCorners(rosterEntries.size, indexPair.index)
            if (correctionIndex > -1) {
                notifyItemChanged(
                    rosterOffset + correctionIndex,
                    TTConstants.ObjectConstants.CORNERS_CHANGED
                )
            }

            rosterIndexMap.remove(getRosterMapKey(rosterEntry))
            rosterEntries.removeAt(indexPair.index)

            notifyItemRemoved(rosterOffset + indexPair.index)
            InboxAdapterUtils.resetMapForRange(
                rosterIndexMap,
                rosterEntries,
                indexPair.index,
                rosterEntries.size - 1
            )
            unreadCountLiveData.decrement(indexPair.item.unreadCount)
            removed = true
        }

        escalationIndexMap[rosterEntryId]?.let { indexPair ->
            val correctionIndex: Int =
                AdapterUtils.getIndexToUpdateCorners(escalationEntries.size, indexPair.index)
            if (correctionIndex > -1) {
                notifyItemChanged(
                    escalationOffset + correctionIndex,
                    TTConstants.ObjectConstants.CORNERS_CHANGED
                )
            }

            escalationIndexMap.remove(getRosterMapKey(rosterEntry))
            escalationEntries.removeAt(indexPair.index)

            notifyItemRemoved(escalationOffset + indexPair.index)
            InboxAdapterUtils.resetMapForRange(
                escalationIndexMap,
                escalationEntries,
                indexPair.index,
                escalationEntries.size - 1
            )
            unreadCountLiveData.decrement(indexPair.item.unreadCount)
            removed = true
        }

        priorityIndexMap[rosterEntryId]?.let { indexPair ->
            val correctionIndex =
                AdapterUtils.getIndexToUpdateCorners(priorityEntries.size, indexPair.index)
            if (correctionIndex > -1) {
                notifyItemChanged(
                    priorityEntriesOffset + correctionIndex,
                    TTConstants.ObjectConstants.CORNERS_CHANGED
                )
            }

            priorityIndexMap.remove(getRosterMapKey(rosterEntry))
            priorityEntries.removeAt(indexPair.index)

            notifyItemRemoved(priorityEntriesOffset + indexPair.index)
            InboxAdapterUtils.resetMapForRange(
                priorityIndexMap,
                priorityEntries,
                indexPair.index,
                priorityEntries.size - 1
            )
            unreadCountLiveData.decrement(indexPair.item.unreadCount)
            removed = true
        }

        if (removed) {
            refreshSeparators()
        }
        return removed
    }

    fun setRoleAssignmentGroups(roleAssignmentGroups: Map<String, RoleAssignmentGroup>?) {
        this.roleAssignmentGroups = roleAssignmentGroups
        notifyItemRangeChanged(priorityEntriesOffset, priorityEntries.size)
        notifyItemRangeChanged(escalationOffset, escalationEntries.size)
        notifyItemRangeChanged(rosterOffset, rosterEntries.size)
    }

    fun updateRole(role: Role) {
        val id = role.id
        val optedIntoRoleIds =
            TT.getInstance().roleManager.getOptedIntoRoleIdsSet(
                role.orgId
            )
        if (!optedIntoRoleIds.contains(id)) {
            return
        }

        val prioritiesSize = priorityEntries.size
        for (i in 0 until prioritiesSize) {
            val entry = priorityEntries[i]
            if (entry is Group) {
                val memberIds = entry.memberIdsSet
                if (memberIds.contains(id)) {
                    notifyItemChanged(priorityEntriesOffset + i)
                }
            }
        }

        val escalationSize = escalationEntries.size
        for (i in 0 until escalationSize) {
            val entry = escalationEntries[i]
            if (entry is Group) {
                val memberIds = entry.memberIdsSet
                if (memberIds.contains(id)) {
                    notifyItemChanged(escalationOffset + i)
                }
            }
        }

        val rosterSize = rosterEntries.size
        for (i in 0 until rosterSize) {
            val entry = rosterEntries[i]
            if (entry is Group) {
                val memberIds = entry.memberIdsSet
                if (memberIds.contains(id)) {
                    notifyItemChanged(rosterOffset + i)
                }
            }
        }
    }

    fun updateRosterEntry(rosterEntry: RosterEntry): Boolean {
        if ("escalation" == rosterEntry.featureService) {
            return updateEscalationEntry(rosterEntry)
        }
        if (rosterEntry.ttMetadata?.has("TC:active_priority_message_ids") == true) {
            return updatePriorityEntry(rosterEntry)
        }

        var updated = false
        rosterIndexMap[getRosterMapKey(rosterEntry)]?.let { indexPair ->
            updated = true
            val previous: RosterEntry = indexPair.item
            unreadCountLiveData.increment(rosterEntry.unreadCount.minus(previous.unreadCount))
            indexPair.item = rosterEntry
            rosterEntries[indexPair.index] = rosterEntry
            notifyItemChanged(rosterOffset + indexPair.index)

            val hasSortChanged = rosterEntryComparator.compare(rosterEntry, previous) != 0
            if (hasSortChanged) {
                val previousIndex = indexPair.index
                val newIndex =
                    InboxAdapterUtils.sortRosterEntryAtPosition(
                        previousIndex,
                        rosterEntries,
                        rosterIndexMap
                    )
                if (newIndex < previousIndex) {
                    val currentOffset = rosterOffset
                    if (newIndex == 0) {
                        notifyItemChanged(currentOffset, cornersChangedPayload)
                    }
                    notifyItemMoved(currentOffset + previousIndex, currentOffset + newIndex)
                }
            }

            if (shouldShowPriorityBanner(rosterEntry)) {
                addPriorityMessageBanner()
            }
        }

        if (!updated) {
            priorityIndexMap[getRosterMapKey(rosterEntry)]?.let { priorityIndexPair ->
                val oldRosterPosition = priorityIndexPair.index
                val oldItemPosition = priorityEntriesOffset + oldRosterPosition
                notifyItemChanged(oldItemPosition)

                unreadCountLiveData.increment(
                    rosterEntry.unreadCount.minus(
                        priorityIndexPair.item.unreadCount
                    )
                )
                priorityIndexPair.item = rosterEntry
                val srcOffset: Int = AdapterUtils.getIndexToUpdateCorners(
                    priorityEntries.size,
                    priorityIndexPair.index
                )
                if (srcOffset > -1) {
                    notifyItemChanged(
                        priorityEntriesOffset + srcOffset,
                        cornersChangedPayload
                    )
                }

                priorityEntries.removeAt(oldRosterPosition)
                priorityIndexMap.remove(getRosterMapKey(rosterEntry))
                InboxAdapterUtils.resetMapForRange(
                    priorityIndexMap,
                    priorityEntries,
                    priorityIndexPair.index,
                    priorityEntries.size - 1
                )

                rosterEntries.add(rosterEntry)
                priorityIndexPair.index = rosterEntries.size - 1
                rosterIndexMap[getRosterMapKey(rosterEntry)] = priorityIndexPair
                InboxAdapterUtils.sortRosterEntryAtPosition(
                    priorityIndexPair.index,
                    rosterEntries,
                    rosterIndexMap
                )

                notifyItemMoved(oldItemPosition, rosterOffset + priorityIndexPair.index)
                val srcOffset2 =
                    AdapterUtils.getIndexToUpdateCorners(rosterEntries.size, priorityIndexPair.index)
                if (srcOffset2 > -1) {
                    notifyItemChanged(rosterOffset + srcOffset2, cornersChangedPayload)
                }

                refreshSeparators()
                updated = true
            }
        }
        return updated
    }

    fun updateRosterEntryWithMessage(message: Message) {
        // Check escalation entries first.
        if (updateRosterLatestMessage(message)) {
            return
        }

        // Then priority entries.
        if (updatePriorityLatestMessage(message)) {
            return
        }

        val indexPair = rosterIndexMap[message.getRosterId()] ?: return

        val index = indexPair.index
        val entry = indexPair.item
        if (message == entry.getLatestMessage()) {
            entry.setLatestMessage(message)
            notifyItemChanged(rosterOffset + index)
        }
    }

    private val priorityCardsOffset: Int
        get() = 0

    private val priorityEntriesOffset: Int
        get() = priorityCardsOffset + priorityMessageCards.size

    private val prioritySeparatorOffset: Int
        get() = priorityEntriesOffset + priorityEntries.size

    private val escalationOffset: Int
        get() = prioritySeparatorOffset + (if (showPrioritySeparator) 1 else 0)

    private val escalationEndOffset: Int
        get() = escalationOffset + escalationEntries.size

    private val rosterOffset: Int
        get() = escalationEndOffset + if (showEscalationSeparator) 1 else 0

    private fun addEscalationEntryAtTop(entry: RosterEntry): Boolean {
        val addedIndex: Int =
            InboxAdapterUtils.addRosterEntryAtTop(entry, escalationEntries, escalationIndexMap)
        if (addedIndex > -1) {
            if (addedIndex == 0 && rosterEntries.size > 1) {
                // Redraw the corners of the first roster row.
                notifyItemChanged(rosterOffset, cornersChangedPayload)
            }
            notifyItemInserted(escalationOffset + addedIndex)
            unreadCountLiveData.increment(entry.unreadCount)
            refreshSeparators()
            return true
        }
        return false
    }

    private fun insertPriorityMessageCard(entry: DescendingRank) {
        // Only priority message cards are inserted.
        if (entry.priority == R.layout.view_priority_message_card) {
            val insertionIndex = Collections.binarySearch(priorityMessageCards, entry)
            if (insertionIndex < 0) {
                val newPosition = (-insertionIndex) - 1
                priorityMessageCards.add(newPosition, entry)
                notifyItemInserted(newPosition + priorityCardsOffset)
            }
        }
    }

    private fun addPriorityEntryAtTop(entry: RosterEntry): Boolean {
        val addedIndex: Int =
            InboxAdapterUtils.addRosterEntryAtTop(entry, priorityEntries, priorityIndexMap)
        if (addedIndex > -1) {
            notifyItemInserted(priorityEntriesOffset + addedIndex)
            val indexToUpdate: Int =
                AdapterUtils.getIndexToUpdateCorners(priorityEntries.size, addedIndex)
            if (indexToUpdate > -1) {
                notifyItemChanged(
                    priorityEntriesOffset + addedIndex + indexToUpdate,
                    cornersChangedPayload
                )
            }
            unreadCountLiveData.increment(entry.unreadCount)
            refreshSeparators()
            return true
        }
        return false
    }

    private fun addPriorityMessageBanner() {
        insertPriorityMessageCard(DescendingRank(R.layout.view_priority_message_card))
    }

    private fun getRosterMapKey(entry: RosterEntry): String {
        return InboxAdapterUtils.getRosterIdForMap(entry)
    }

    private fun notifyRowChangedForRosterId(rosterId: String?) {
        val rosterIndexPair = rosterIndexMap[rosterId]
        if (rosterIndexPair != null) {
            notifyItemChanged(rosterOffset + rosterIndexPair.index)
        } else {
            val escalationIndexPair = escalationIndexMap[rosterId]
            if (escalationIndexPair != null) {
                notifyItemChanged(escalationOffset + escalationIndexPair.index)
            } else {
                priorityIndexMap[rosterId]?.let { priorityIndexPair ->
                    notifyItemChanged(priorityEntriesOffset + priorityIndexPair.index)
                }
            }
        }
    }

    private fun dismissPriorityMessageCard() {
        priorityMessageClose()
        val index = Collections.binarySearch(
            priorityMessageCards,
            DescendingRank(R.layout.view_priority_message_card)
        )
        if (index >= 0) {
            priorityMessageCards.removeAt(index)
            notifyItemRemoved(index + priorityCardsOffset)
        }
    }

    private fun shouldShowPriorityBanner(entry: RosterEntry): Boolean {
        if (entry.ttMetadata != null && entry.ttMetadata.has("TC:active_priority_message_ids")) {
            val key: String =
                "show_priority_message_banner_inbox" + entry.orgId
            val showBanner: Boolean =
                TTDataSaverUtil.getInstance().getBoolean(key, true)
            return showBanner
        }
        return false
    }

    private fun updateEscalationEntry(item: RosterEntry): Boolean {
        escalationIndexMap[getRosterMapKey(item)]?.let { indexPair ->
            val previous: RosterEntry = indexPair.item
            unreadCountLiveData.increment(item.unreadCount.minus(previous.unreadCount))
            indexPair.item = item

            escalationEntries[indexPair.index] = item
            notifyItemChanged(escalationOffset + indexPair.index)
            val hasSortChanged = rosterEntryComparator.compare(item, previous) != 0
            if (hasSortChanged) {
                val srcIndex = indexPair.index
                val newIndex: Int = InboxAdapterUtils.sortRosterEntryAtPosition(
                    srcIndex,
                    escalationEntries,
                    escalationIndexMap
                )
                if (newIndex < srcIndex) {
                    val escalationOffset = escalationOffset
                    if (newIndex == 0) {
                        notifyItemChanged(escalationOffset, cornersChangedPayload)
                    }
                    notifyItemMoved(escalationOffset + srcIndex, escalationOffset + newIndex)
                }
            }
            return true
        }
        return false
    }

    private fun updatePriorityEntry(item: RosterEntry): Boolean {
        priorityIndexMap[getRosterMapKey(item)]?.let { indexPair ->
            val previous = indexPair.item
            unreadCountLiveData.increment(item.unreadCount.minus(previous.unreadCount))
            indexPair.item = item

            priorityEntries[indexPair.index] = item
            notifyItemChanged(priorityEntriesOffset + indexPair.index)
            val hasSortChanged = rosterEntryComparator.compare(item, previous) != 0
            if (hasSortChanged) {
                val srcIndex: Int = indexPair.index
                val newIndex: Int = InboxAdapterUtils.sortRosterEntryAtPosition(
                    srcIndex,
                    priorityEntries,
                    priorityIndexMap
                )
                if (newIndex < srcIndex) {
                    val priorityOffset = priorityEntriesOffset
                    if (newIndex == 0) {
                        notifyItemChanged(priorityOffset, cornersChangedPayload)
                    }
                    notifyItemMoved(priorityOffset + srcIndex, priorityOffset + newIndex)
                }
            }
            return true
        }

        rosterIndexMap[getRosterMapKey(item)]?.let { indexPair ->
            val oldRosterPosition = indexPair.index
            val oldItemPosition = rosterOffset + oldRosterPosition
            notifyItemChanged(oldItemPosition)

            unreadCountLiveData.increment(item.unreadCount.minus(indexPair.item.unreadCount))
            indexPair.item = item
            val srcOffset: Int =
                AdapterUtils.getIndexToUpdateCorners(rosterEntries.size, indexPair.index)
            if (srcOffset > -1) {
                notifyItemChanged(rosterOffset + srcOffset, cornersChangedPayload)
            }

            rosterEntries.removeAt(oldRosterPosition)
            rosterIndexMap.remove(getRosterMapKey(item))
            InboxAdapterUtils.resetMapForRange(
                rosterIndexMap, rosterEntries, indexPair.index,
                rosterEntries.size - 1
            )

            priorityEntries.add(item)
            indexPair.index = priorityEntries.size - 1
            priorityIndexMap[getRosterMapKey(item)] = indexPair
            InboxAdapterUtils.sortRosterEntryAtPosition(
                indexPair.index,
                priorityEntries,
                priorityIndexMap
            )
            notifyItemMoved(oldItemPosition, priorityEntriesOffset + indexPair.index)

            val srcOffset2 =
                AdapterUtils.getIndexToUpdateCorners(priorityEntries.size, indexPair.index)
            if (srcOffset2 > -1) {
                notifyItemChanged(priorityEntriesOffset + srcOffset2, cornersChangedPayload)
            }

            refreshSeparators()
            return true
        }

        return false
    }

    private fun refreshSeparators() {
        updateEscalationSeparator()
        updatePrioritySeparator()
    }

    private fun updateEscalationSeparator() {
        // Show the separator only when both the escalation and roster lists have items.
        val hasEscalations = !rosterEntries.isEmpty() && !escalationEntries.isEmpty()
        if (hasEscalations != showEscalationSeparator) {
            showEscalationSeparator = hasEscalations
            val escalationEnd = escalationEndOffset
            if (showEscalationSeparator) {
                notifyItemInserted(escalationEnd)
            } else {
                notifyItemRemoved(escalationEnd)
            }
        }
    }

    private fun updatePrioritySeparator() {
        /**
         * Only show the separator if there are items in the priority list and either of the following:
         * - There are items in the escalation list
         * - Or there are items in the roster list
         */
        val hasPriorityEntries: Boolean = (!escalationEntries.isEmpty()
                && !priorityEntries.isEmpty())
                || (!priorityEntries.isEmpty() && !rosterEntries.isEmpty())

        if (hasPriorityEntries != showPrioritySeparator) {
            showPrioritySeparator = hasPriorityEntries
            val separatorOffset = prioritySeparatorOffset
            if (showPrioritySeparator) {
                notifyItemInserted(separatorOffset)
            } else {
                notifyItemRemoved(separatorOffset)
            }
        }
    }

    private fun updateRosterLatestMessage(message: Message): Boolean {
        val indexPair = escalationIndexMap[message.getRosterId()] ?: return false

        val index = indexPair.index
        val entry = indexPair.item
        if (message == entry.getLatestMessage()) {
            entry.setLatestMessage(message)
            notifyItemChanged(escalationOffset + index)
            return true
        }
        return false
    }

    private fun updatePriorityLatestMessage(message: Message): Boolean {
        val indexPair = priorityIndexMap[message.getRosterId()] ?: return false

        val index = indexPair.index
        val entry = indexPair.item
        if (message == entry.getLatestMessage()) {
            entry.setLatestMessage(message)
            notifyItemChanged(priorityEntriesOffset + index)
            return true
        }
        return false
    }

    companion object
}
