/*
 * Installed in ActivityComponent, which implements it. The single method injects a
 * PatientSearchActivity once the component is cast to this type.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PatientSearchActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PatientSearchActivity_GeneratedInjector {
    void injectPatientSearchActivity(PatientSearchActivity patientSearchActivity);
}
