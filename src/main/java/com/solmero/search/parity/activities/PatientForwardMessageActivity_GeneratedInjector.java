/*
 * Activity-component entry point for a PatientForwardMessageActivity. The component implements
 * this type, so a cast reaches the method that fills that activity's injected fields.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = PatientForwardMessageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface PatientForwardMessageActivity_GeneratedInjector {
    void injectPatientForwardMessageActivity(PatientForwardMessageActivity patientForwardMessageActivity);
}
