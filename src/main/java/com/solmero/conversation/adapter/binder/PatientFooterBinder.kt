/*
 * Fills the footer of a message sent from a patient network: it first picks a header label from
 * the metadata, then passes that label, the patient name and a formatted MRN line to
 * TTViewUtils.bindOrHideIfEmpty, and finally disables the patient info block.
 */
package com.solmero.conversation.adapter.binder

import com.solmero.R
import com.solmero.databinding.ViewMessageFromPatientNetworkBinding
import com.solmero.ttandroid.message.PatientNetworkMessageMetadata
import com.solmero.utils.ui.views.TTViewUtils

object PatientFooterBinder {
    fun ViewMessageFromPatientNetworkBinding.bind(
        patientNetworkMessageMetadata: PatientNetworkMessageMetadata
    ) {
        val root = root
        val context = root.context

        // Label priority: a non-empty group name wins; otherwise a patient contact shows the
        // contact and relation names; otherwise the patient's name is shown, with the generic
        // "patient" string in the relation slot of the same format.
        val groupName = if (patientNetworkMessageMetadata.groupName.isNotEmpty()) {
            patientNetworkMessageMetadata.groupName
        } else if (patientNetworkMessageMetadata.isPatientContact) {
            context.getString(
                R.string.groups_cell_patient_and_relation,
                patientNetworkMessageMetadata.contactName,
                patientNetworkMessageMetadata.relationName
            )
        } else {
            context.getString(
                R.string.groups_cell_patient_and_relation,
                patientNetworkMessageMetadata.patientName,
                context.getString(R.string.patient)
            )
        }
        TTViewUtils.bindOrHideIfEmpty(this.groupName, groupName)
        TTViewUtils.bindOrHideIfEmpty(patientInfo.contactPatientName, patientNetworkMessageMetadata.patientName)
        // The MRN text always goes through the mrn_string format, so it is never passed as the raw
        // number.
        TTViewUtils.bindOrHideIfEmpty(
            patientInfo.contactPatientInfo,
            context.getString(R.string.mrn_string, patientNetworkMessageMetadata.medicalRecordNumber)
        )
        // Only the root of the included patient info view is disabled.
        patientInfo.root.isEnabled = false
    }
}
