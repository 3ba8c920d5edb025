/*
 * Entry point in the activity component that the base activity's inject() casts to, then calls its
 * one method to fill VoIPCallActivity's members.
 */
package com.solmero.voip;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoIPCallActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VoIPCallActivity_GeneratedInjector {
  void injectVoIPCallActivity(VoIPCallActivity voIPCallActivity);
}
