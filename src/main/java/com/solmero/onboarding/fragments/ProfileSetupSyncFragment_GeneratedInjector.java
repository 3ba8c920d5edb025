/*
 * Hilt entry point installed in the fragment component; its one method lets the component inject
 * dependencies into a ProfileSetupSyncFragment instance.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileSetupSyncFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileSetupSyncFragment_GeneratedInjector {
  void injectProfileSetupSyncFragment(ProfileSetupSyncFragment profileSetupSyncFragment);
}
