/*
 * Creates a roster group holding only the patient, in the patient's organization, named after the
 * patient.
 */
package com.solmero.profile.viewmodels

import com.solmero.ttandroid.User

internal suspend fun ProfileViewModel.createPatientGroup(patient: User) =
  tt.rosterManager.createGroup(
    false,
    setOf(patient.id),
    patient.orgId,
    patient.displayName,
    null,
    false,
    null,
    false
  )
