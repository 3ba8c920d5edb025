/*
 * Holds a patient's details read from a JSON object. Each snake_case key maps to a property
 * through Moshi's generated adapter. It implements Parcelable so instances can travel in Android
 * bundles and intents.
 */
package com.solmero.ttandroid.search.parity.model

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import com.solmero.network.model.adapter.ListOrEmpty
import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true) @Parcelize
data class PatientMetadata(
	@Json(name = "feature_service") val featureService			: String,
	@Json(name = "is_patient_contact") val isPatientContact		: Boolean,
	@Json(name = "patient_mrn") val medicalRecordNumber			: String,
	@Json(name = "patient_gender") val gender					: String,
	@Json(name = "patient_dob") val dateOfBirth					: String,
	@Json(name = "phone_number") val phoneNumber				: String?,
	@Json(name = "relation_name") val relationName				: String?,
	@ListOrEmpty @Json(name = "patient_contacts") val patientContacts	: List<NetworkSearchPatient>?,
	@Json(name = "patient_id") val patientId					: String?,
	@Json(name = "patient_name") val patientName				: String?,
	@Json(name = "sms_opted_out") val smsOptedOut				: Boolean = false
): Parcelable
{
	// Hand-written so logs and debugger output never show the record number, birth date, phone
	// number or patient name. Those fields print as a fixed placeholder instead of their values.
	override fun toString():String {
		return "PatientMetadata(featureService=$featureService, isPatientContact=$isPatientContact, medicalRecordNumber=██," +
				" gender=$gender, dateOfBirth=██, phoneNumber=██, relationName=$relationName, patientContacts=$patientContacts," +
				" patientId=$patientId, patientName=██, smsOptedOut=$smsOptedOut)"
	}
}
