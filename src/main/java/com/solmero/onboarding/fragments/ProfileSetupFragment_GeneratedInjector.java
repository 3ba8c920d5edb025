/*
 * Hilt entry point in the fragment component; its single method lets the component inject the
 * members of a ProfileSetupFragment.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = ProfileSetupFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface ProfileSetupFragment_GeneratedInjector {
  void injectProfileSetupFragment(ProfileSetupFragment profileSetupFragment);
}
