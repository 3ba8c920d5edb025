/*
 * Declares the injection entry point installed in the activity component.
 * Hilt_CounterPathStatusActivity casts its component to this interface and calls the method to
 * fill the activity's injected members.
 */
package com.solmero.counterpath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CounterPathStatusActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CounterPathStatusActivity_GeneratedInjector {
  void injectCounterPathStatusActivity(CounterPathStatusActivity counterPathStatusActivity);
}
