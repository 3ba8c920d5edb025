/*
 * Carries a patient's record number, birth date and gender as a parcelable value read from a JSON
 * object.
 */
package com.solmero.ttandroid.patient

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import org.json.JSONObject

@Parcelize
data class PatientInfo(
        val medicalRecordNumber: String,
        val dateOfBirth: String,
        val gender: String)
    : Parcelable {

    /**
     * Missing keys yield empty strings, and DOB is kept as raw text.
     */
    constructor(json: JSONObject) : this(
        json.optString("MRN"),
        json.optString("DOB"),
        json.optString("gender")
    )

    companion object {
        const val PATIENT = "patient"
    }
}
