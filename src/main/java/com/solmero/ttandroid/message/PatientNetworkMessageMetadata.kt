/*
 * Holds patient-network details taken from message metadata JSON, naming the patient, an optional
 * contact and the group.
 */
package com.solmero.ttandroid.message

import org.json.JSONObject

class PatientNetworkMessageMetadata(
    val medicalRecordNumber: String,
    val patientId: String,
    val patientName: String?,
    val isPatientContact: Boolean,
    val contactId: String?,
    val contactName: String?,
    val relationName: String?,
    val groupId: String,
    val groupName: String,
) {
    /**
     * Missing string keys read with one argument become "" and missing booleans become false; keys
     * read with a null fallback stay null.
     */
    constructor(json: JSONObject): this(
        json.optString("patient_mrn"),
        json.optString("patient_id"),
        json.optString("patient_name", null),
        json.optBoolean("is_patient_contact"),
        json.optString("patient_contact_id", null),
        json.optString("patient_contact_name", null),
        json.optString("relation_name", null),
        json.optString("group_id"),
        json.optString("group_name"),
        )
}
