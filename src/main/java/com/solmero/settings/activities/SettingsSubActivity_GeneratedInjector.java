/*
 * Declares the member-injection method that ActivityComponent exposes for SettingsSubActivity.
 * Hilt_SettingsSubActivity casts its component to this interface and calls it once.
 */
package com.solmero.settings.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsSubActivity.class
)
@GeneratedEntryPoint
@InstallIn(ActivityComponent.class)
public interface SettingsSubActivity_GeneratedInjector {
  void injectSettingsSubActivity(SettingsSubActivity settingsSubActivity);
}
