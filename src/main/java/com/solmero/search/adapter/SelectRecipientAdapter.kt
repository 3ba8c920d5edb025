/*
 * Lays out a recipient picker as one list: a label row at position 0, one pill row per chosen
 * participant, then a search input row that is always last. Recipients live only in this adapter,
 * so every adapter position is the list index plus one. Typed text flows back through the
 * TextWatcher into searchInputText, which reports it to the Listener. Focus and selection requests
 * reach the search row as partial-rebind payloads.
 */
package com.solmero.search.adapter

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.search.viewholders.PillViewHolder
import com.solmero.search.viewholders.SearchInputViewHolder
import com.solmero.search.viewholders.ToViewHolder
import com.solmero.ttandroid.group.Participant
import kotlin.properties.Delegates
import timber.log.Timber

class SelectRecipientAdapter(private val listener: Listener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    interface Listener {
        fun onPillClick(id: String)
        fun allowRemoval(participant: Participant): Boolean
        fun searchTextChanged(searchText: String)
    }

    /**
     * Held only while attached; while it is null, addRecipient still inserts but does not scroll.
     */
    private var recyclerView: RecyclerView? = null

    private val recipients = mutableListOf<Participant>()

    fun addRecipient(participant: Participant) {
        recipients.add(participant)
        // After the add, the new pill's list index is size - 1, so with two recipients it lands at
        // position 2 and the search row moves to 3.
        notifyItemInserted(recipients.size - 1 + 1) // 1 for the To: label
        // Scrolls to the last position, which is the search row.
        recyclerView?.scrollToPosition(itemCount - 1)
    }

    var label by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyItemChanged(0)
        }
    }

    /**
     * Set both by callers and by the text watcher; the inequality guard means a rebind that writes
     * the same text back causes no further notification.
     */
    var searchInputText: String by Delegates.observable("") { _, oldValue, newValue ->
        if (oldValue != newValue) {
            listener.searchTextChanged(searchInputText)
            notifyItemChanged(itemCount - 1)
        }
    }

    var searchHintText by Delegates.observable<String?>(null) { _, oldValue, newValue ->
        if (oldValue != newValue) {
            notifyItemChanged(itemCount - 1)
        }
    }

    override fun getItemCount(): Int {
        return recipients.size + 1 + 1 // 1 for the To: label, 1 for the search input
    }

    /**
     * The search row is matched on itemCount - 1 before the else branch, so with no recipients
     * positions 0 and 1 are the label and the search row, with no pill.
     */
    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> R.layout.to_label
            itemCount - 1 -> R.layout.search_edit_text
            else -> R.layout.select_recipient_pill
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        if (this.recyclerView != null) {
            Timber.w("Previous recyclerView wasn't cleared")
        }
        this.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        this.recyclerView = null
    }

    /**
     * All binding happens in this payload overload: a pill at position p shows recipients[p - 1],
     * and only the search row reads the payloads.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        when (holder) {
            is PillViewHolder -> holder.bind(recipients[position - 1])
            is ToViewHolder -> holder.setLabel(label)
            is SearchInputViewHolder -> {
                holder.setText(searchInputText)
                holder.setHint(searchHintText)
                holder.setTextWatcher(textWatcher)
                holder.processPayloads(payloads)
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(viewGroup.context).inflate(viewType, viewGroup, false)
        return when (viewType) {
            R.layout.search_edit_text -> SearchInputViewHolder(view)
            R.layout.select_recipient_pill -> PillViewHolder(view, listener)
            R.layout.to_label -> ToViewHolder(view)
            else -> throw IllegalStateException("Unexpected view type: $viewType")
        }
    }

    private val textWatcher = object : TextWatcher {

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable) {
            searchInputText = s.toString()
        }
    }

    /**
     * Removes only the first recipient with that id; an unknown id leaves both the list and the
     * view untouched.
     */
    fun removeRecipientById(id: String) {
        for (i in 0 until recipients.size) {
            if (recipients[i].id == id) {
                recipients.removeAt(i)
                notifyItemRemoved(i + 1) // Compensate for the To: header
                break
            }
        }
    }

    fun requestFocus() {
        // Rebinds only the search row, with a marker payload that processPayloads receives.
        notifyItemChanged(itemCount-1, "requestFocus")
    }

    fun setSearchSelection(index: Int) {
        // Passes the index as an Int payload to the search row's processPayloads.
        notifyItemChanged(itemCount-1, index)
    }
}
