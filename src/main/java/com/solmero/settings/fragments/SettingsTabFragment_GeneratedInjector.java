/*
 * Hilt entry point installed in FragmentComponent that declares the member-injection method for
 * SettingsTabFragment, the class named in OriginatingElement.
 */
package com.solmero.settings.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = SettingsTabFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface SettingsTabFragment_GeneratedInjector {
  void injectSettingsTabFragment(SettingsTabFragment settingsTabFragment);
}
