/*
 * Declares the member-injection method that ActivityComponent exposes for
 * PatientContextSearchActivity. Hilt_PatientContextSearchActivity casts its component to this
 * interface and calls it once.
 */
package com.solmero.search_patient_context.search;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = PatientContextSearchActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PatientContextSearchActivity_GeneratedInjector {
  void injectPatientContextSearchActivity(PatientContextSearchActivity patientContextSearchActivity);
}
