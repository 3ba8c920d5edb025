/*
 * Activity-component entry point that the mask-call activity's base class casts its component to
 * when injecting that activity's fields.
 */
package com.solmero.clicktocall;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = MaskCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface MaskCallActivity_GeneratedInjector {
  void injectMaskCallActivity(MaskCallActivity maskCallActivity);
}
