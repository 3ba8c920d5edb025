/*
 * Lists a patient and the patient's contacts during a call, with one of two row layouts per user.
 * getItemViewType derives the layout id from the contact flag, onCreateViewHolder maps that id to
 * a holder class, and onBindViewHolder dispatches on the holder type. All three must therefore
 * agree on the same two layouts.
 */
package com.solmero.voip.details

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.ttandroid.User
import com.solmero.voip.details.viewholder.VoipPatientContactDetailsViewHolder
import com.solmero.voip.details.viewholder.VoipPatientDetailsViewHolder
import com.solmero.voip.states.TwilioVideoPresenter

class VoipPatientDetailsAdapter(val presenter: TwilioVideoPresenter): RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val patients = ArrayList<User>()

    fun add(newPatients: List<User>) {
        // Empty input returns early so no zero-length range is notified; new users are appended
        // after the existing ones.
        if (newPatients.isEmpty()) {
            return
        }
        val start = patients.size
        patients.addAll(newPatients)
        notifyItemRangeInserted(start, newPatients.size)
    }

    fun clear() {
        val size = patients.size
        if (size > 0) {
            patients.clear()
            notifyItemRangeRemoved(0, size)
        }
    }

    override fun getItemCount(): Int {
        return patients.size
    }

    override fun getItemViewType(position: Int): Int {
        val patient = patients[position]
        // A null metadata or flag counts as a regular patient row.
        return if (patient.userPatientMetadata?.isPatientContact == true) {
            R.layout.row_voip_detail_patient_contact
        } else {
            R.layout.row_voip_detail_patient
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is VoipPatientContactDetailsViewHolder) {
            holder.bindContent(presenter, patients[position])
        } else if (holder is VoipPatientDetailsViewHolder) {
            holder.bindContent(presenter, patients[position])
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context)
                .inflate(viewType, parent, false)
        return if (viewType == R.layout.row_voip_detail_patient_contact) {
            VoipPatientContactDetailsViewHolder(view)
        } else {
            VoipPatientDetailsViewHolder(view)
        }
    }

    /**
     * Refreshes the row of the first user with this id; unknown ids are ignored.
     */
    fun rebind(userId: String) {
        val index = patients.indexOfFirst { it.id == userId }
        if (index >= 0) {
            notifyItemChanged(index)
        }
    }

    fun setAll(user: User) {
        // The result is the user at position 0 followed by their contacts, where add(this) appends
        // the contacts list itself. Missing metadata or contacts leave just the user.
        clear()
        add(listOf(user))
        user.userPatientMetadata?.apply {
            patientContacts?.apply {
                add(this)
            }
        }
    }
}
