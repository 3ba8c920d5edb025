package com.solmero.inbox.calllog

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.solmero.R
import com.solmero.ttandroid.calllog.CallLogEntry
import com.solmero.utils.ui.recyclerview.BindListener
import com.solmero.utils.ui.recyclerview.PagedListAdapter

/**
 * Call log pages, appended as they load. The "patient" network shows patient call rows, any other
 * network the provider rows. Each bound position is reported to [bindListener], which loads the
 * next page near the end of the list.
 */
class CallLogAdapter(
    private val network: String,
    private val bindListener: BindListener
) : PagedListAdapter<CallLogEntry, RecyclerView.ViewHolder>(true) {

    interface ICallLogViewHolder {
        fun bindContent(callLogEntry: CallLogEntry)
        fun bindPosition(isTop: Boolean, isBottom: Boolean)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return if (viewType == R.layout.view_patient_call_log_entry) {
            PatientCallLogViewHolder(view)
        } else {
            CallLogViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Binding is done in the overload that receives payloads.
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        val callLogHolder = holder as ICallLogViewHolder
        // A payload (cardCornersChanged) only changes which row is last.
        if (payloads.isEmpty()) {
            callLogHolder.bindContent(list[position])
        }
        callLogHolder.bindPosition(position == 0, position == list.lastIndex)
        bindListener.onBind(position)
    }

    override fun getItemViewType(position: Int): Int =
        if (network == "patient") R.layout.view_patient_call_log_entry else R.layout.view_call_log_entry
}
