/*
 * Entry point installed in the activity component; the base activity's inject() casts the
 * component to this interface and calls its single method to fill VoiceCommandActivity's members.
 */
package com.solmero.voicecommand;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoiceCommandActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface VoiceCommandActivity_GeneratedInjector {
  void injectVoiceCommandActivity(VoiceCommandActivity voiceCommandActivity);
}
