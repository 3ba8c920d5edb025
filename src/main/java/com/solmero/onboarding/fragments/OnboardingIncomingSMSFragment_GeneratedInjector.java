/*
 * Declares a Hilt entry point installed in the fragment component, through which that component
 * injects the dependencies of an OnboardingIncomingSMSFragment.
 */
package com.solmero.onboarding.fragments;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@OriginatingElement(
    topLevelClass = OnboardingIncomingSMSFragment.class
)
@GeneratedEntryPoint
@InstallIn(FragmentComponent.class)
public interface OnboardingIncomingSMSFragment_GeneratedInjector {
  /**
   * Takes the fragment instance and fills its injected members.
   */
  void injectOnboardingIncomingSMSFragment(
      OnboardingIncomingSMSFragment onboardingIncomingSMSFragment);
}
