/*
 * Entry point installed in the activity component. Hilt_TestWakeWordActivity casts its component
 * to this interface and calls the method below to inject the activity.
 */
package com.solmero.voiceassist.wakeword;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = TestWakeWordActivity.class
)
@InstallIn(
    ActivityComponent.class
)
@GeneratedEntryPoint
public interface TestWakeWordActivity_GeneratedInjector {
  void injectTestWakeWordActivity(TestWakeWordActivity testWakeWordActivity);
}
