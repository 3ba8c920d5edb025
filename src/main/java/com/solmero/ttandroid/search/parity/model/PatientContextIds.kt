/*
 * Wraps the single patient_context_ids string; Moshi generates its JSON adapter from this
 * declaration.
 */
package com.solmero.ttandroid.search.parity.model

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PatientContextIds(
  @Json(name = "patient_context_ids") val patientContextIds: String
)
