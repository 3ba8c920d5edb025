/*
 * Shows a patient's contacts as rows. Each row gets a call callback, which also receives the
 * clicked view, and a message callback. setPatientContacts replaces the whole list in two steps:
 * it clears and reports a range removal, then adds the new contacts and reports a range insertion.
 * A null or empty list leaves the adapter with no rows.
 */
package com.solmero.profile.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.databinding.RowProfilePatientContactBinding
import com.solmero.profile.view_holders.PatientContactViewHolder
import com.solmero.ttandroid.User

class PatientContactsAdapter(
  private val onCallClick: (View, User) -> Unit,
  private val onMessageClick: (User) -> Unit
) : RecyclerView.Adapter<PatientContactViewHolder>()
{
  // Contents
  //===============================
  
  private val patientContacts: ArrayList<User> = ArrayList()
  
  fun clear()
  {
    // Skipping an already empty list avoids reporting a removal of zero items.
    if (patientContacts.isNotEmpty())
    {
      val size = patientContacts.size
      patientContacts.clear()
      notifyItemRangeRemoved(0, size)
    }
  }
  
  fun setPatientContacts(contacts: List<User>?)
  {
    clear()
    
    if (contacts.isNullOrEmpty())
    {
      return
    }
    
    patientContacts.addAll(contacts)
    notifyItemRangeInserted(0, contacts.size)
  }
  
  // RecyclerView.Adapter implementation
  //===============================
  
  override fun getItemViewType(position: Int): Int
  {
    return R.layout.row_profile_patient_contact
  }
  
  override fun getItemCount(): Int
  {
    return patientContacts.size
  }
  
  override fun onBindViewHolder(viewHolder: PatientContactViewHolder, position: Int)
  {
    // The flag is true only for the final row. For example, with 3 contacts only position 2 is
    // marked last.
    viewHolder.bind(patientContacts[position], position == patientContacts.lastIndex)
  }
  
  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PatientContactViewHolder
  {
    return PatientContactViewHolder(
      RowProfilePatientContactBinding.inflate(LayoutInflater.from(parent.context), parent, false),
      onCallClick,
      onMessageClick
    )
  }
}
