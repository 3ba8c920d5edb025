/*
 * Binds one Group to a conversation row: avatar, title, display name, an optional member list and
 * an optional "created by" line. Row taps report the bound group to the listener. Whether
 * PatientUtils treats the group as a patient group decides the title resource, the members and
 * creator lines, and the avatar's bottom constraint. bind must run before any tap, because
 * patientGroup is lateinit.
 */
package com.solmero.search.adapter

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.RecyclerView
import com.solmero.R
import com.solmero.sdk_common.entity.PatientUtils
import com.solmero.ttandroid.Group
import com.solmero.utils.ui.views.TTViewUtils
import com.solmero.views.AvatarView

class SelectPatientConversationViewHolder(
    itemView: View,
    private val listener: SelectPatientConversationAdapter.Listener
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Replaced on every bind, so a recycled row reports the group it currently shows.
     */
    private lateinit var patientGroup: Group

    init {
        itemView.setOnClickListener { handleClick(this, it) }
    }

    private fun handleClick(holder: SelectPatientConversationViewHolder, v: View) {
        holder.listener.onGroupSelected(holder.patientGroup)
    }

    /**
     * itemView must be a ConstraintLayout or the cast fails. The current constraints are cloned,
     * only the avatar's bottom connection is changed, and the result is applied back.
     */
    private fun updateAvatarConstraint(isPatient: Boolean) {
        val constraintLayout = itemView as ConstraintLayout
        val constraintSet = ConstraintSet()
        constraintSet.clone(constraintLayout)
        if (isPatient) {
            // Unset the avatar's bottom constraint
            constraintSet.connect(itemView.findViewById<AvatarView>(R.id.select_patient_avatar).id, ConstraintSet.BOTTOM, -1, ConstraintSet.BOTTOM)
        } else {
            // Constrain the avatar's bottom to the parent
            constraintSet.connect(itemView.findViewById<AvatarView>(R.id.select_patient_avatar).id, ConstraintSet.BOTTOM, 0, ConstraintSet.BOTTOM)
        }
        constraintSet.applyTo(constraintLayout)
    }

    fun bind(group: Group) {
        patientGroup = group
        val isPatient = PatientUtils.isPatientGroup(group)
        itemView.findViewById<AvatarView>(R.id.select_patient_avatar).setAvatar(group)
        itemView.findViewById<TextView>(R.id.title).text = itemView.context.getString(
            if (isPatient) R.string.group else R.string.patient_direct_message)
        itemView.findViewById<TextView>(R.id.name).text = group.displayName
        if (isPatient) {
            itemView.findViewById<TextView>(R.id.members).text =
                PatientUtils.getMembersText(itemView.context, group)
            itemView.findViewById<TextView>(R.id.members).visibility = View.VISIBLE
        } else {
            itemView.findViewById<TextView>(R.id.members).visibility = View.GONE
        }
        // A creator line is built only for patient groups with a non-null, non-empty
        // createdByDisplayName; every other case passes null to bindOrHideIfEmpty.
        val creator = if (isPatient) group.createdByDisplayName?.let {
                if (it.isNotEmpty()) {
                    itemView.context.getString(R.string.patient_created_by, group.createdByDisplayName)}
                else null }
            else null
        TTViewUtils.bindOrHideIfEmpty(itemView.findViewById<TextView>(R.id.created_by), creator)
        // Runs on every bind because a recycled row keeps the constraint set for the previous
        // group.
        updateAvatarConstraint(isPatient)
    }
}
