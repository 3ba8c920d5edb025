/*
 * Holds one patient entry of a group as a parcelable value, built from a JSON object whose
 * snake_case keys map onto the fields.
 */
package com.solmero.ttandroid.patient

import android.os.Parcelable
import com.solmero.ttandroid.Util
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class GroupPatientInfo(val medicalRecordNumber: String,
                            val dateOfBirth: Long,
                            val gender: String,
                            val patientId: String?,
                            val patientName: String?,
                            val isPatientContact: Boolean,
                            val relationName: String?,
                            val smsOptedOut: Boolean)
    : Parcelable {

    /**
     * Absent patient_id, patient_name and relation_name stay null, absent MRN and gender become
     * empty strings, absent booleans become false, and a missing patient_dob yields 0L instead of
     * reaching Util.shiftTimeInMillis.
     */
    constructor(json: JSONObject) : this(
        json.optString("patient_mrn"),
        json.optString("patient_dob", null)?.let { Util.shiftTimeInMillis(it, 0L) } ?: 0L,
        json.optString("patient_gender"),
        json.optString("patient_id", null),
        json.optString("patient_name", null),
        json.optBoolean("is_patient_contact"),
        json.optString("relation_name", null),
        json.optBoolean("sms_opted_out")
    )
}
