/*
 * Hilt entry point installed in the fragment component; through injectSettingsMainFragment, Hilt
 * injects dependencies into a given SettingsMainFragment instance.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = SettingsMainFragment.class
)
public interface SettingsMainFragment_GeneratedInjector {
  void injectSettingsMainFragment(SettingsMainFragment settingsMainFragment);
}
