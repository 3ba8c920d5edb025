/*
 * Hilt entry point installed in the activity component; Hilt_CallingStateActivity casts its
 * component to this type and calls the method to fill in the activity's injected fields.
 */
package com.solmero.clicktocall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CallingStateActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CallingStateActivity_GeneratedInjector {
  void injectCallingStateActivity(CallingStateActivity callingStateActivity);
}
