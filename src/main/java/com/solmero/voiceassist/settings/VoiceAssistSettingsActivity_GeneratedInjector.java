/*
 * Entry point installed in the activity component. Hilt_VoiceAssistSettingsActivity casts its
 * component to this interface and calls the single method below to inject the activity's fields.
 */
package com.solmero.voiceassist.settings;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = VoiceAssistSettingsActivity.class
)
@InstallIn(
    ActivityComponent.class
)
@GeneratedEntryPoint
public interface VoiceAssistSettingsActivity_GeneratedInjector {
  void injectVoiceAssistSettingsActivity(VoiceAssistSettingsActivity voiceAssistSettingsActivity);
}
