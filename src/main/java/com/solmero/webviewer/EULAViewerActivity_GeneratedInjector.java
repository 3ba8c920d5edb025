/*
 * Hilt entry point installed in the activity component; the activity's component is cast to this
 * interface so that injectEULAViewerActivity can fill the activity's injected fields.
 */
package com.solmero.webviewer;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
        topLevelClass = EULAViewerActivity.class
)
@GeneratedEntryPoint
public interface EULAViewerActivity_GeneratedInjector {
  void injectEULAViewerActivity(EULAViewerActivity eULAViewerActivity);
}
