/*
 * Lists the contacts of one patient search result as rows, each inflated from the layout id
 * returned as the view type. The owner replaces the whole list through setPatientContacts and must
 * set patient before rows are bound, since every row is bound with that same result and passes it
 * to the listener on click.
 */
package com.solmero.search.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.User
import com.solmero.ttandroid.search.SearchResult

class PatientContactSearchAdapter(
    private val listener: EntryRowListener
) : RecyclerView.Adapter<PatientContactSearchHolder>() {

    private val patientContacts = ArrayList<User>()
    lateinit var patient : SearchResult

    fun clear() {
        if (patientContacts.isNotEmpty()) {
            val oldCount = patientContacts.count()
            patientContacts.clear()
            notifyItemRangeRemoved(0, oldCount)
        }
    }

    override fun getItemCount() = patientContacts.size

    /**
     * Always clears first; a null or empty list leaves the adapter empty, otherwise all contacts
     * are inserted starting at position 0.
     */
    fun setPatientContacts(contacts: List<User>?) {
        clear()
        if (contacts.isNullOrEmpty().not()) {
            val newContacts = contacts!!
            patientContacts.addAll(newContacts)
            notifyItemRangeInserted(0, newContacts.size)
        }
    }

    override fun onBindViewHolder(viewHolder: PatientContactSearchHolder, position: Int) {
        viewHolder.bind(patientContacts[position], patient)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientContactSearchHolder {
        val view = LayoutInflater.from(parent.context).inflate(viewType, parent, false)
        return PatientContactSearchHolder(view, listener)
    }

    override fun getItemViewType(position: Int): Int {
        return R.layout.row_search_patient_contact
    }
}
