/*
 * Entry point in the activity component that the base activity's inject() casts to, then calls its
 * one method to fill SelectCallActivity's members.
 */
package com.solmero.voip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SelectCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SelectCallActivity_GeneratedInjector {
  void injectSelectCallActivity(SelectCallActivity selectCallActivity);
}
