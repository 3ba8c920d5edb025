/*
 * Holds a user's patient details, read from snake_case JSON keys through the secondary
 * constructor. Absent keys fall back to defaults instead of throwing.
 */
package com.solmero.ttandroid

import org.json.JSONException
import org.json.JSONObject

class UserPatientMetadata(
    val isPatientContact: Boolean,
    val phoneNumber: String?,
    val relationName: String?,
    val medicalRecordNumber: String,
    val dateOfBirth: Long,
    val gender: String,
    val patientContacts: List<User>?,
    val patientId: String,
    val patientName: String,
    val smsOptedOut: Boolean
) {
    constructor(jsonObject: JSONObject) : this(
        jsonObject.optBoolean("is_patient_contact"),
        jsonObject.optString("phone_number"),
        jsonObject.optString("relation_name"),
        jsonObject.optString("patient_mrn") ?: "",
        jsonObject.optString("patient_dob", null)?.let {
            // A date of birth that does not parse as yyyy-MM-dd'T'HH:mm:ss'Z' is logged and
            // becomes 0. An absent key also gives 0.
            Util.shiftTimeInMillis(it, 0)
        } ?: 0,
        jsonObject.optString("patient_gender") ?: "",
        jsonObject.optJSONArray("patient_contacts")?.let { array ->
            val list = ArrayList<User>(array.length())
            for (i in 0 until array.length()) {
                // Each element must be a JSON object, or getJSONObject throws JSONException. An
                // absent array leaves patientContacts null, while an empty array gives an empty
                // list.
                list.add(User.fromJson(array.getJSONObject(i)))
            }
            list
        },
        jsonObject.optString("patient_id"),
        jsonObject.optString("patient_name"),
        jsonObject.optBoolean("sms_opted_out")
    )
}
