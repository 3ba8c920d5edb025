/*
 * Declares the injection entry point installed in the activity component.
 * Hilt_CounterPathLoginActivity casts its component to this interface and calls the method to fill
 * the activity's injected members.
 */
package com.solmero.counterpath;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = CounterPathLoginActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface CounterPathLoginActivity_GeneratedInjector {
  void injectCounterPathLoginActivity(CounterPathLoginActivity counterPathLoginActivity);
}
