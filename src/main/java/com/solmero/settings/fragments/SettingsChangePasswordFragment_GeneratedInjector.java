/*
 * Entry point installed in Hilt's fragment component; Hilt_SettingsChangePasswordFragment casts
 * its component to this type and calls the method once, guarded by its injected flag.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsChangePasswordFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsChangePasswordFragment_GeneratedInjector {
  void injectSettingsChangePasswordFragment(
      SettingsChangePasswordFragment settingsChangePasswordFragment);
}
