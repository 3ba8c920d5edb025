/*
 * Hilt entry point installed in the fragment component; through injectSettingsDebugFragment, Hilt
 * injects dependencies into a given SettingsDebugFragment instance.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingsDebugFragment.class
)
public interface SettingsDebugFragment_GeneratedInjector {
  void injectSettingsDebugFragment(SettingsDebugFragment settingsDebugFragment);
}
