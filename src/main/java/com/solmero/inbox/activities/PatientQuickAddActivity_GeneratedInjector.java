/*
 * Entry point in the activity component that Hilt_PatientQuickAddActivity casts its component to,
 * so it can inject the fields of a PatientQuickAddActivity.
 */
package com.solmero.inbox.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatientQuickAddActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PatientQuickAddActivity_GeneratedInjector {
  void injectPatientQuickAddActivity(PatientQuickAddActivity patientQuickAddActivity);
}
