/*
 * Installed in ActivityComponent. The component implements this interface, and its single method
 * injects the fields of a NewPatientMessageActivity.
 */
package com.solmero.search.parity.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(topLevelClass = NewPatientMessageActivity.class)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface NewPatientMessageActivity_GeneratedInjector {
    void injectNewPatientMessageActivity(NewPatientMessageActivity newPatientMessageActivity);
}
