/*
 * Backs a RecyclerView conversation screen with one list kept in sort order, holding messages,
 * bang messages and at most one new-message bang. `pairsById` maps each message id to an
 * `IndexPair` that stores the item's position. Every change to `items` is followed by
 * `reindexMessages()` so that lookups, removals and the selection key provider see current
 * positions. `getItemViewType` returns a layout resource id, and `onCreateViewHolder` both
 * inflates that layout and uses it to choose the holder class. Binding happens only in the
 * payloads overload, which also reports each bound position to `bindListener`.
 */
package com.solmero.conversation.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.core.view.children
import androidx.recyclerview.selection.ItemKeyProvider
import androidx.recyclerview.selection.SelectionTracker
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.analytics.AnalyticsWrapper
import com.solmero.application.SolmeRoApplication
import com.solmero.conversation.adapter.binder.ConversationItemViewBinder
import com.solmero.conversation.adapter.view_holders.BangConversationItemHolder
import com.solmero.conversation.adapter.view_holders.CallBangConversationItemHolder
import com.solmero.conversation.adapter.view_holders.ConversationItemViewHolder
import com.solmero.conversation.adapter.view_holders.IncomingConversationItemHolder
import com.solmero.conversation.adapter.view_holders.MessageHolder
import com.solmero.conversation.adapter.view_holders.NewMessageViewHolder
import com.solmero.conversation.adapter.view_holders.OutgoingConversationItemHolder
import com.solmero.conversation.adapter.view_holders.OutgoingEscalationViewHolder
import com.solmero.conversation.adapter.view_holders.PatientCareViewHolder
import com.solmero.conversation.adapter.view_holders.TeamRequestViewHolder
import com.solmero.conversation.adapter.view_holders.VirtualWaitingRoomViewHolder
import com.solmero.conversation.viewmodel.ConversationViewModel
import com.solmero.ttandroid.Group
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import com.solmero.utils.IndexPair
import com.solmero.utils.TTCallUtils
import com.solmero.utils.TTIntentUtils
import com.solmero.utils.recyclerview.RecyclerViewExtensions
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.utils.ui.views.TTUtilsForTimes
import timber.log.Timber

class ConversationAdapter(conversationViewModel: ConversationViewModel, bindListener: BindListener) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Position of the new-message bang in `items`, or -1 when there is none; `hasNewMessageHeader`
     * and `removeNewMessageHeader` test it against -1.
     */
    var newMessageBangIndex = -1
        private set
    private var recyclerView: RecyclerView? = null
    var rosterEntry: RosterEntry? = null
    private val bindListener: BindListener
    /**
     * Kept in `ConversationItem` sort order; `addMessage` and `moveItemToSortedPosition` rely on
     * this for `binarySearch`.
     */
    private val items: MutableList<ConversationItem>
    /**
     * Keyed by message id; each pair's index is rewritten in place by `reindexMessages`, so a pair
     * fetched here stays valid across moves until the next list change.
     */
    private val pairsById: MutableMap<String, IndexPair<Message>>
    /**
     * Shared by reference with the holders' `bindTo` calls and emptied only by `clear()`.
     */
    private val expandedIds: MutableSet<String>
    private val itemViewBinder: ConversationItemViewBinder
    /**
     * Selection keys are message ids, resolved through `itemKeyProvider`.
     */
    @JvmField
    var mTracker: SelectionTracker<String>? = null
    private val viewModel: ConversationViewModel

    init {
        pairsById = ArrayMap()
        this.items = mutableListOf()
        this.expandedIds = HashSet()
        this.viewModel = conversationViewModel
        itemViewBinder = ConversationItemViewBinder(conversationViewModel)
        this.bindListener = bindListener
    }

    companion object {
        /**
         * True only for a non-bang, unread message from someone else that has reached the server;
         * such a message decides where the new-message bang goes.
         */
        private fun isNewIncoming(message: Message): Boolean {
            return !message.isBang && !message.isRead && message.didMessageReachedServer() && !message.isMine
        }
    }

    /**
     * Ignored while multi-select mode is on, so a tap on a call bang cannot start a call during
     * selection. `rosterEntry` must be set by then or the `!!` throws.
     */
    private fun startCallFromBang(view: View) {
        if (viewModel.isInMultiSelectMode()) {
            return
        }
        val callOptions = TTCallUtils.getCallOptions(rosterEntry, view.context)
        val intent = TTIntentUtils.getCallIntent(
            view.context,
            rosterEntry!!, callOptions, "In Conversation Bang"
        )
        if (intent != null) {
            view.context.startActivity(intent)
        }
    }

    /**
     * Re-sorts one item after its contents changed. Example: the item at 2 now belongs after three
     * others; removing it and searching gives -5, and `inv()` turns that into insertion point 4.
     */
    private fun moveItemToSortedPosition(i: Int) {
        val item = items.removeAt(i)
        var newIndex = items.binarySearch(item)
        if (newIndex < 0) {
            newIndex = newIndex.inv()
        }
        items.add(newIndex, item)
        if (i != newIndex) {
            // Positions change only when the index actually moved, so the notify and reindex are
            // skipped otherwise.
            notifyItemMoved(i, newIndex)
            reindexMessages()
        }
    }

    private fun isLazyEnabled(lazy: Lazy<Boolean>) = lazy.value

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // `viewType` is a layout resource id from `getItemViewType`, so it is inflated directly
        // before choosing the holder.
        val view = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.view_conversation_patient_care -> {
                PatientCareViewHolder(view, viewModel.isInMultiSelectMode())
            }
            R.layout.conversation_bubble_escalation_incoming -> {
                OutgoingEscalationViewHolder(viewModel, view, itemViewBinder)
            }
            R.layout.conversation_bubble_incoming -> {
                IncomingConversationItemHolder(view, itemViewBinder, viewModel)
            }
            R.layout.conversation_bubble_outgoing -> {
                OutgoingConversationItemHolder(view, itemViewBinder, viewModel)
            }
            R.layout.conversation_bubble_escalation_outgoing -> {
                OutgoingEscalationViewHolder(viewModel, view, itemViewBinder)
            }
            R.layout.view_conversation_bang_message -> {
                BangConversationItemHolder(view)
            }
            R.layout.view_conversation_call_bang_message -> {
                CallBangConversationItemHolder(
                    view,
                    object :
                        CallBangConversationItemHolder.Listener {
                        override fun onCallClick() {
                            startCallFromBang(view)
                        }
                    })
            }

            R.layout.virtual_waiting_room_card -> {
                VirtualWaitingRoomViewHolder(view, viewModel)
            }
            R.layout.view_conversation_new_message_count -> {
                NewMessageViewHolder(view)
            }

            R.layout.view_conversation_team_request -> {
                TeamRequestViewHolder(view, viewModel)
            }
            else -> {
                // Reached only if `getItemViewType` returns a layout not listed here.
                throw IllegalArgumentException("Unexpected view type: $viewType")
            }
        }
    }

    private fun bindDateBang(holder: MessageHolder, i: Int) {
        if (isDateHeaderNeeded(i)) {
            holder.setDateBang()
        } else {
            holder.hideDateBang()
        }
    }

    /**
     * Sets `holder.message` before the type-specific bind; `onUserUpdated` later reads it to find
     * holders to refresh.
     */
    private fun bindMessageHolder(i: Int, holder: MessageHolder) {
        val message = getItem(i).message
        holder.message = message

        when (holder) {
            is BangConversationItemHolder -> {
                holder.bindTo(rosterEntry, message?.let { Bang.parseBang(it.body) })
            }

            is CallBangConversationItemHolder -> {
                holder.bindTo(rosterEntry, message?.let { Bang.parseBang(it.body) })
            }
            is ConversationItemViewHolder -> {
                holder.bindTo(rosterEntry, expandedIds, viewModel.isInMultiSelectMode())
                // Selection is shown only in multi-select mode; without a tracker the item counts
                // as unselected.
                val isSelected = mTracker?.isSelected(message!!.messageId) ?: false
                holder.setSelected(
                    isSelected && viewModel.isInMultiSelectMode(),
                    message
                )
            }

            is PatientCareViewHolder -> {
                holder.bindTo(message, rosterEntry!!, expandedIds)
            }
            is OutgoingEscalationViewHolder -> {
                holder.bindTo(
                    message!!,
                    rosterEntry!!, expandedIds, viewModel.isInMultiSelectMode()
                )
                val isSelected = (mTracker?.isSelected(message.messageId)
                    ?: false) && viewModel.isInMultiSelectMode()
                holder.setSelected(isSelected, message)
            }
            is VirtualWaitingRoomViewHolder -> {
                holder.bindTo(message!!, rosterEntry!!, expandedIds)

            }
            is TeamRequestViewHolder -> {
                holder.bindTo(message!!, rosterEntry!!)
            }
        }
        // The date bang is set for every message holder type, after the type-specific bind.
        bindDateBang(holder, i)
    }

    private fun hasNewMessageHeader(): Boolean {
        return newMessageBangIndex != -1
    }

    /**
     * Drops the new-message bang when no regular message follows it. Example: items [msg, NEWBANG,
     * bang]; the scan from index 2 meets only a bang, so the header is removed.
     */
    private fun removeHeaderIfNoFollowingMessage() {
        if (!hasNewMessageHeader()) {
            return
        }
        // Starts at the item directly after the header; if that is past the end, the loop does not
        // run and the header is removed.
        var i = newMessageBangIndex + 1
        val size = items.size
        if (i < size) {
            while (i < size) {
                val j = i + 1
                // 0 is a regular message item
                if (items[i].messageWrapperType == Message.MESSAGE_TYPE_REGULAR) {
                    return
                }
                i = j
            }
        }
        removeNewMessageHeader()
    }

    /**
     * Maps positions to message ids for the selection library. Position `itemCount`, one past the
     * last item, maps to the fixed key "MULTI_SELECT_MODE" and back.
     */
    @JvmField
    val itemKeyProvider: ItemKeyProvider<String> = object : ItemKeyProvider<String>(ItemKeyProvider.SCOPE_CACHED) {

        override fun getKey(position: Int): String? {
            return if (position == itemCount) {
                "MULTI_SELECT_MODE"
            } else {
                val message: Message? = items[position].message
                // Items without a message get a null key.
                message?.messageId
            }
        }

        override fun getPosition(key: String): Int {
            return if ("MULTI_SELECT_MODE" == key) {
                itemCount
            } else {
                val messageIndexPair = pairsById[key]
                // RecyclerView.NO_POSITION is returned for ids no longer in the list.
                messageIndexPair?.index ?: RecyclerView.NO_POSITION
            }
        }

    }

    /**
     * Whether a date bang is shown above the item at [i]. The new message bang (type -256)
     * never gets one.
     */
    private fun isDateHeaderNeeded(i: Int): Boolean {
        // Show date bang for the first item; otherwise compare how the date of the message
        // compares to the date of the previous message
        if (i == 0) {
            return true
        }
        // The new-message bang itself never shows a date bang; real items compare against the
        // nearest earlier real item.
        val item = getItem(i)
        if (item.messageWrapperType == ConversationItem.MESSAGE_TYPE_NEW_MESSAGE_COUNT) {
            return false
        }
        // Get the previous item that isn't the new message bang to compare dates
        var previousIndex = i - 1
        // Steps back past new-message bang entries. If there is no earlier real item, a date bang
        // is shown.
        var previousItem: ConversationItem = getItem(previousIndex)
        // Example: items [A (day 1), NEWBANG, B (day 1)] at i = 2 steps back to index 0 and
        // compares A with B, so no date bang is needed.
        while (previousItem.messageWrapperType == ConversationItem.MESSAGE_TYPE_NEW_MESSAGE_COUNT) {
            if (--previousIndex < 0) {
                return true
            }
            previousItem = getItem(previousIndex)
        }
        // Both compared items must carry a message, or the `!!` throws.
        return !TTUtilsForTimes.isSameDay(
            item.message!!.createdTime,
            previousItem.message!!.createdTime
        )
    }

    private val isGroupConversation: Boolean
        get() = rosterEntry is Group


    /**
     * Walks the whole list after every change, recording the new-message bang position and writing
     * each message's index into its existing pair, or creating a pair for a newly seen id.
     */
    private fun reindexMessages() {
        val n = items.size
        var i = 0
        while (i < n) {
            val clientMessageWrapper = items[i]
            when (clientMessageWrapper.messageWrapperType) {
                // new message bang
                ConversationItem.MESSAGE_TYPE_NEW_MESSAGE_COUNT -> {
                    newMessageBangIndex = i
                }
                // message or bang
                Message.MESSAGE_TYPE_REGULAR, Message.MESSAGE_TYPE_BANG -> {
                    val message = clientMessageWrapper.message!!
                    val indexPair = pairsById[message.messageId]
                    if (indexPair != null) {
                        indexPair.index = i
                    } else {
                        pairsById[message.messageId] = IndexPair(i, message)
                    }
                }
            }
            i++
        }
    }

    /**
     * Prepends a batch of messages, such as an older page. Messages whose `id` is already present
     * are dropped first, and in group conversations the sender ids of the rest are collected for
     * `loadAdapterParticipants`.
     */
    fun addAll(newMessages: List<Message>) {
        if (newMessages.isEmpty()) {
            return
        }
        val messages = ArrayList(newMessages)
        val senderIds: MutableSet<String>? =
            if (isGroupConversation) HashSet() else null
        val it = messages.iterator()
        while (it.hasNext()) {
            val message = it.next()
            val messageId = message.id
            if (containsMessage(messageId)) {
                it.remove()
            } else if (senderIds != null && !message.senderId.isNullOrEmpty()
            ) {
                message.senderId?.let { senderId -> senderIds.add(senderId) }
            }
        }

        // On a first load, the batch order is the list order, so an index in `messages` is also an
        // index in `items`.
        if (items.isEmpty()) {
            // bulk add if items is empty
            val bulk =
                messages.map { message -> ConversationItem(message) }
            items.addAll(0, bulk)

            // add new message bang before the first unread message
            val firstNewIndex = messages.indexOfFirst { message -> isNewIncoming(message) }
            // The bang goes in front of the first new incoming message and shifts that message
            // down by one; `reindexMessages` then records the bang's position.
            if (firstNewIndex >= 0) {
                items.add(
                    firstNewIndex,
                    ConversationItem.createNewMessageBang(messages[firstNewIndex].sortSeries, messages[firstNewIndex].sortNumber)
                )
            }
            notifyItemRangeInserted(0, items.size)
        } else {
            // Refresh the previous first item
            notifyItemChanged(0)

            val bulk =
                messages.map { message -> ConversationItem(message) }
            // Inserted at the front without sorting, so the batch is expected to be older than
            // every existing item.
            items.addAll(0, bulk)

            notifyItemRangeInserted(0, messages.size)
        }
        reindexMessages()
        if (senderIds != null && !senderIds.isEmpty()) {
            viewModel.loadAdapterParticipants(senderIds)
        }
    }

    /**
     * Inserts one message at its sorted place; known ids and items that compare equal to an
     * existing item are ignored.
     */
    fun addMessage(m: Message) {
        val messageId = m.messageId

        // Don't add it if it already exists
        if (containsMessage(messageId)) {
            return
        }

        // Look for our item in the current item list
        val wrapperToAdd = ConversationItem(m)
        val i = items.binarySearch(wrapperToAdd)
        if (i >= 0) {
            Timber.e("Message already exists: %d", i)
            // It somehow made it into the list, do nothing
            return
        }

        // We now have our new item's index to which we will insert into.
        val j = i.inv()
        // `binarySearch` returns `-(insertionPoint) - 1` for a miss, so `inv()` gives the
        // insertion point, for example -4 becomes 3.
        items.add(j, wrapperToAdd)
        notifyItemInserted(j)

        // If the new message is new and we don't have a new message header, insert it
        // otherwise shift the header if it's already there if need to
        if (isNewIncoming(m)) {
            // The first new incoming message gets a bang placed directly above it, pushing the
            // message down to j + 1.
            if (!hasNewMessageHeader()) {
                newMessageBangIndex = j
                items.add(j, ConversationItem.createNewMessageBang(m.sortSeries, m.sortNumber))
                notifyItemInserted(newMessageBangIndex)
            } else if (newMessageBangIndex >= j) {
                // The bang was at or after j, so the insertion pushed it down by one. Example:
                // bang at 5 and j = 3; it is now at 6, is removed and reinserted at 3, reported as
                // a move from 6 to 3.
                newMessageBangIndex += 1
                items.removeAt(newMessageBangIndex)
                items.add(j, ConversationItem.createNewMessageBang(m.sortSeries, m.sortNumber))
                notifyItemMoved(newMessageBangIndex, j)
                newMessageBangIndex = j
            }
        }
        reindexMessages()
    }

    /**
     * Resets the list, id map, expanded ids and bang position together so that none refers to
     * removed items.
     */
    fun clear() {
        val itemCount = items.size
        items.clear()
        pairsById.clear()
        expandedIds.clear()
        newMessageBangIndex = -1
        notifyItemRangeRemoved(0, itemCount)
    }

    fun containsMessage(messageId: String): Boolean {
        return pairsById.containsKey(messageId)
    }

    fun getItem(position: Int): ConversationItem {
        return items[position]
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Returns a layout id that doubles as the view type. For regular messages the checks run in
     * order, so a message with patient-care metadata uses that card even if it also has other
     * metadata.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when (item.messageWrapperType) {
            // regular message
            Message.MESSAGE_TYPE_REGULAR -> {

                // Computed only for the escalation and plain-bubble branches; "system" subtype
                // messages are shown as incoming even when they are the user's own.
                val isOutgoing = lazy(LazyThreadSafetyMode.NONE) {
                    "system" != item.message!!.subType &&
                            item.message!!.isMine
                }
                when {
                    item.message!!.patientCareMetadata != null -> R.layout.view_conversation_patient_care
                    item.message!!.teamRequest != null -> R.layout.view_conversation_team_request
                    item.message!!.vwrMessageMetadata != null -> R.layout.virtual_waiting_room_card
                    item.message!!.escalationExecution != null -> {
                        if (isLazyEnabled(isOutgoing)) R.layout.conversation_bubble_escalation_outgoing
                        else R.layout.conversation_bubble_escalation_incoming
                    }
                    else -> {
                        if (isLazyEnabled(isOutgoing)) R.layout.conversation_bubble_outgoing
                        else R.layout.conversation_bubble_incoming
                    }
                }
            }
            // bang message
            Message.MESSAGE_TYPE_BANG -> {
                // A bang whose body parses to `CallEndedBang` gets the layout with a call button;
                // every other bang uses the plain layout.
                if (Bang.parseBang(item.message!!.body) is CallEndedBang) {
                    R.layout.view_conversation_call_bang_message
                } else {
                    R.layout.view_conversation_bang_message
                }
            }
            // new message bang
            ConversationItem.MESSAGE_TYPE_NEW_MESSAGE_COUNT -> {
                R.layout.view_conversation_new_message_count
            }
            else -> {
                throw IllegalArgumentException("Unexpected message type: " + item.messageWrapperType)
            }
        }
    }


    /**
     * The first item that carries a message, skipping entries without one; null for an empty list.
     */
    val topMessage: Message?
        get() {
            for (messageWrapper in items) {
                if (messageWrapper.message != null) {
                    return messageWrapper.message
                }
            }
            return null
        }

    /**
     * Non-regular items are never unread; regular items must carry a message or the `!!` throws.
     */
    fun isMessageUnread(item: ConversationItem): Boolean {
        return item.messageWrapperType == Message.MESSAGE_TYPE_REGULAR && isNewIncoming(
            item.message!!
        )
    }

    /**
     * Does nothing until the adapter is attached to a RecyclerView.
     */
    fun notifyOnScreenViewsChanged() {
        recyclerView?.let { with(RecyclerViewExtensions) { it.notifyOnScreenViewsChanged(this@ConversationAdapter) } }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A second attach without a detach only logs a warning and replaces the stored view.
        if (this.recyclerView != null) {
            Timber.w("Previous recyclerView wasn't cleared")
        }
        this.recyclerView = recyclerView
    }

    /**
     * Intentionally empty; RecyclerView calls the payloads overload below, which does all binding.
     */
    override fun onBindViewHolder(h: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the payloads overload
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>,
    ) {
        // Payloads are ignored, so every bind is a full rebind.
        if (holder is MessageHolder) {
            bindMessageHolder(position, holder)
        } else if (holder is NewMessageViewHolder) {
            holder.setNewMessageHeader()
        }
        // Called after every bind, including holders that are neither of the two handled types.
        bindListener.onBind(position)
    }

    fun onDestroyView() {
        itemViewBinder.onDestroyView()
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // Only clears the stored view if it is the one being detached, so an earlier view cannot
        // clear a newer one.
        if (this.recyclerView === recyclerView) {
            this.recyclerView = null
        }
        itemViewBinder.onDestroyView()
    }

    /**
     * Rebinds on-screen, non-bang message holders whose sender matches `id`; off-screen items pick
     * up the change when they are next bound.
     */
    fun onUserUpdated(id: String) {
        val recyclerView = recyclerView ?: return

        for (view in recyclerView.children) {
            val holder = recyclerView.getChildViewHolder(view)
            if (holder !is MessageHolder) {
                continue
            }

            val message: Message? = holder.message
            if (message == null || message.isBang) {
                continue
            }

            if (message.senderId != id) {
                continue
            }

            notifyItemChanged(holder.bindingAdapterPosition)
        }
    }

    /**
     * Removes each message in turn; every removal reindexes and checks the header on its own.
     */
    fun removeAll(messages: List<Message>) {
        for (message in messages) {
            removeMessage(message.messageId)
        }
    }

    fun removeMessage(messageId: String): Boolean {
        // The map entry is removed first so `reindexMessages` cannot recreate a pair for this id
        // from the stale item.
        val indexPair = pairsById.remove(messageId)
        if (indexPair != null) {
            items.removeAt(indexPair.index)
            notifyItemRemoved(indexPair.index)
            reindexMessages()
            // Removing the last regular message after the new-message bang also removes the bang.
            removeHeaderIfNoFollowingMessage()
        }
        // Deselection runs even when the id was not in the list, so selection never keeps a key
        // for a removed item.
        val tracker = mTracker
        tracker?.deselect(messageId)
        return indexPair != null
    }

    fun removeNewMessageHeader() {
        if (!hasNewMessageHeader()) {
            return
        }
        items.removeAt(newMessageBangIndex)
        notifyItemRemoved(newMessageBangIndex)
        reindexMessages()
        newMessageBangIndex = -1
    }

    /**
     * Swaps a message for one with a different id, such as a server copy replacing a local one,
     * keeping the same pair and position.
     */
    fun replaceMessage(messageIdToReplace: String, newMessage: Message): Boolean {
        val indexPair = pairsById.remove(messageIdToReplace) ?: return false
        pairsById.put(newMessage.messageId, indexPair) // re-add with updated key
        updateMessageAtPair(indexPair, newMessage)
        return true
    }

    /**
     * Writes the new message into the pair and the list. If its sort key changed, the item moves
     * to its sorted place.
     */
    private fun updateMessageAtPair(
        indexPair: IndexPair<Message>,
        item: Message
    ) {
        indexPair.item = item
        val oldMessageWrapper = ConversationItem(item)
        // A pair pointing past the list end is logged, the indexes are rebuilt and the update is
        // retried through `updateMessage` using the message's id.
        if (indexPair.index >= items.size) {
            SolmeRoApplication.logException(
                IllegalStateException(
                    "Pair index is greater than or equal to items size. " +
                            "pair index: " + indexPair.index + ", item size: " + items.size +
                            ", new message index: " + newMessageBangIndex +
                            ", messageId: " + item.messageId
                )
            )
            reindexMessages()
            updateMessage(item)
            return
        }
        val previousItem = items.set(indexPair.index, oldMessageWrapper)
        notifyItemChanged(indexPair.index)

        // If the previous message is different than the new message, re-sort it
        if (oldMessageWrapper.compareTo(previousItem) != 0) {
            // A non-zero comparison means the sort key changed, so the item is moved.
            moveItemToSortedPosition(indexPair.index)
        }
    }

    /**
     * Records a recall with the priority of the stored message; unknown ids are ignored.
     */
    fun trackRecallMessage(messageId: String) {
        val messageIndexPair = pairsById[messageId] ?: return
        AnalyticsWrapper.trackMessageRecalled(messageId, messageIndexPair.component2().priority)
    }

    /**
     * Returns false without changes when the message id is not in the list.
     */
    fun updateMessage(message: Message): Boolean {
        val indexPair = pairsById[message.messageId] ?: return false
        updateMessageAtPair(indexPair, message)
        return true
    }

}
