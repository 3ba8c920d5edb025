/*
 * Declares the entry point, installed in the fragment component, that
 * Hilt_EpicLaunchPickerFragment.inject casts its component to in order to inject the fragment's
 * fields.
 */
package com.solmero.patient_profile;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = EpicLaunchPickerFragment.class
)
@InstallIn(FragmentComponent.class)
@GeneratedEntryPoint
public interface EpicLaunchPickerFragment_GeneratedInjector {
  void injectEpicLaunchPickerFragment(
      EpicLaunchPickerFragment epicLaunchPickerFragment);
}
