/*
 * Activity-component entry point whose only method injects a NewPatientGroupActivity. The
 * component implements it, so a plain cast reaches the method.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewPatientGroupActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewPatientGroupActivity_GeneratedInjector {
    void injectNewPatientGroupActivity(NewPatientGroupActivity newPatientGroupActivity);
}
