/*
 * Declares the entry point, installed in the activity component, that
 * Hilt_PatientProfileActivity.inject casts its component to in order to inject the activity.
 */
package com.solmero.patient_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatientProfileActivity.class
)
@InstallIn(ActivityComponent.class)
@GeneratedEntryPoint
public interface PatientProfileActivity_GeneratedInjector {
  void injectPatientProfileActivity(PatientProfileActivity patientProfileActivity);
}
