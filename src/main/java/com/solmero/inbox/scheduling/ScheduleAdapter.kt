/*
 * Shows scheduled-message search results in a RecyclerView, using one row layout for every item.
 * addEntries, clear and removeEntry each change the backing list and send matching notifications.
 * When a row is bound, it gets a date header worked out by comparing its scheduled day with the
 * previous entry's day. As a result, only the first entry of each day shows a header, and
 * bindListener is told every position that gets bound.
 */
package com.solmero.inbox.scheduling

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.inbox.fragments.InboxScheduleFragment
import com.solmero.ttandroid.search.ReturnField2
import com.solmero.ttandroid.search.SearchResult
import com.solmero.utils.ui.recyclerview.BindListener
import java.text.SimpleDateFormat
import timber.log.Timber

class ScheduleAdapter(private val bindListener: BindListener,
                      private val itemClickListener: InboxScheduleFragment.ItemClickListener, private val category: String)
    : RecyclerView.Adapter<ScheduleEntryViewHolder>() {

    companion object

    private val entries = ArrayList<SearchResult>()
    /**
     * Headers are compared as formatted strings, so two times on the same calendar day produce
     * equal strings.
     */
    private val dateFormat = SimpleDateFormat("EEE, MMM d, yyyy")

    // Returns the formatted day only for the first entry of each day, otherwise null.
    private fun getDateHeader(index: Int, entries: ArrayList<SearchResult>): String? {
        try {
            val scheduledDate = dateFormat.format(entries[index].entity.getReturnField(ReturnField2.SCHEDULED_TIME))

            return when {
                index == 0                     ->
                    scheduledDate
                // For entries at Mon 9:00, Mon 14:00 and Tue 8:00, indices 0 and 2 get headers and
                // index 1 gets null.
                scheduledDate != dateFormat.format(entries[index - 1].entity.getReturnField(ReturnField2.SCHEDULED_TIME))   ->
                    scheduledDate
                else                                                                  ->
                    null
            }
        } catch (e: Exception) {
            // Any failure while reading or formatting the scheduled time is logged, and the row
            // gets no header.
            Timber.e(e, "Date parse exception")
        }

        return null
    }

    fun addEntries(results: List<SearchResult>) {
        // New results go after the existing ones, so the inserted range starts at the old size.
        val index = entries.size
        entries.addAll(results)
        notifyItemRangeInserted(index, results.size)
    }

    fun clear() {
        val size = entries.size
        if (size > 0) {
            entries.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun getItemCount() = entries.size

    /**
     * Only the first entry whose id matches is removed, and an unknown id changes nothing.
     */
    fun removeEntry(scheduledMessageId: String) {
        val last = entries.size - 1
        var idx = 0

        while (idx <= last) {
            if (entries[idx].entity.id == scheduledMessageId) {
                entries.removeAt(idx)
                notifyItemRemoved(idx)

                if (idx < entries.size) {
                    // The entry that slid into idx may now be the first of its day, so it is
                    // rebound to recompute its header.
                    notifyItemChanged(idx)
                }

                break
            }
            idx++
        }
    }

    override fun onBindViewHolder(holder: ScheduleEntryViewHolder, position: Int) {
        holder.bind(category, getDateHeader(position, entries), entries[position], itemClickListener)
        bindListener.onBind(position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ScheduleEntryViewHolder {
        // viewType is the layout resource id returned by getItemViewType, so it is inflated
        // directly.
        return ScheduleEntryViewHolder(LayoutInflater.from(parent.context).inflate(viewType, parent, false))
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.view_scheduling_row
    }
}
