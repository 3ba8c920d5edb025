/*
 * Displays Message alerts in a RecyclerView, keeping them sorted by the supplied comparator, with
 * an optional trailing row that opens ClinicalAlertHistoryActivity when tapped. Every insert,
 * update and removal locates alerts by binary search, so the backing list must stay sorted by that
 * same comparator. Each change issues the narrowest notify call for the affected positions. The
 * layout resource id doubles as the view type.
 */
package com.solmero.clinicalalert.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.clinicalalert.activities.ClinicalAlertHistoryActivity
import com.solmero.ttandroid.Message
import com.solmero.ttandroid.RosterEntry
import java.util.Comparator

class ClinicalAlertsAdapter(val comparator: Comparator<Message>) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private class ShowHistoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        init {
            view.setOnClickListener {
                val intent = Intent(view.context, ClinicalAlertHistoryActivity::class.java)
                view.context.startActivity(intent)
            }
        }
    }

    /**
     * Must stay sorted by comparator. An alert that compares as 0 to a stored one is treated as
     * the same alert and replaces it.
     */
    private val nurseAlerts = mutableListOf<Message>()
    var showHistory: Boolean = false
        set(value) {
            // The history row always sits right after the alerts, so with 3 alerts it is inserted
            // or removed at position 3.
            if (field != value) {
                field = value
                if (value) {
                    notifyItemInserted(nurseAlertsCount())
                } else {
                    notifyItemRemoved(nurseAlertsCount())
                }
            }
        }

    override fun getItemCount(): Int = if (showHistory) nurseAlerts.size + 1 else nurseAlerts.size

    override fun getItemViewType(position: Int): Int {
        // Any position at or past the alert count is the history row.
        return if (position >= nurseAlerts.size) {
            R.layout.view_nurse_call_alert_show_history
        } else {
            R.layout.view_clinical_alert_base
        }
    }

    fun isEmpty() = nurseAlerts.isEmpty()

    fun nurseAlertsCount() = nurseAlerts.size

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val itemView = inflater.inflate(viewType, parent, false)
        return when (viewType) {
            R.layout.view_clinical_alert_base -> {
                ClinicalAlertsViewHolder(itemView)
            }
            R.layout.view_nurse_call_alert_show_history -> {
                ShowHistoryViewHolder(itemView)
            }
            else -> {
                throw IllegalArgumentException("No type found for viewType: $viewType")
            }
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The history row has nothing to bind, since its click handler is set in the holder's
        // init.
        if (position >= nurseAlerts.size) {
            return
        }
        (holder as ClinicalAlertsViewHolder).bind(nurseAlerts[position])
    }

    fun addOrUpdateNurseAlert(alert: Message): Boolean {
        val isInserted: Boolean

        // If the alert is absent, binarySearch returns -(insertion point) - 1. For example, -3
        // means the alert goes in at index 2.
        val index: Int = nurseAlerts.binarySearch(alert, comparator)

        if (index < 0) {
            val insertionIndex = -index - 1
            nurseAlerts.add(insertionIndex, alert)
            isInserted = true
            notifyItemInserted(insertionIndex)
        } else {
            isInserted = false
            nurseAlerts[index] = alert
            notifyItemChanged(index)
        }

        return isInserted
    }

    fun removeMessagesByRosterEntry(rosterEntry: RosterEntry) {
        // Iterating backwards means removeAt never shifts the unvisited indexes. It also means
        // each notifyItemRemoved index matches the list at that moment.
        for (i in nurseAlerts.size - 1 downTo 0) {
            if (nurseAlerts[i].rosterId == rosterEntry.id &&
                    nurseAlerts[i].rosterOrganizationId == rosterEntry.orgId) {
                nurseAlerts.removeAt(i)
                notifyItemRemoved(i)
            }
        }
    }

    fun removeNurseAlert(alert: Message) {
        val index: Int = nurseAlerts.binarySearch(alert, comparator)
        if (index >= 0) {
            nurseAlerts.removeAt(index)
            notifyItemRemoved(index)
        }
    }

    fun clear() {
        // The size is captured before clearing so the range notification covers every removed
        // item.
        val numData = nurseAlerts.size
        if (numData > 0) {
            nurseAlerts.clear()
            notifyItemRangeRemoved(0, numData)
        }
    }

    fun setNurseAlerts(alerts: List<Message>) {
        // The adapter first reports removal of the old items, and then insertion of the new ones.
        clear()
        if (alerts.isNotEmpty()) {
            nurseAlerts.addAll(alerts)
            // The incoming list may be unsorted, and later binary searches depend on this sort.
            nurseAlerts.sortWith(comparator)
            notifyItemRangeInserted(0, alerts.size)
        }
    }
}
