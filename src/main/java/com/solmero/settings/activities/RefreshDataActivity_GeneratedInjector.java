/*
 * Declares the member-injection method that ActivityComponent exposes for RefreshDataActivity.
 * Hilt_RefreshDataActivity casts its component to this interface and calls it once.
 */
package com.solmero.settings.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = RefreshDataActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface RefreshDataActivity_GeneratedInjector {
  void injectRefreshDataActivity(RefreshDataActivity refreshDataActivity);
}
