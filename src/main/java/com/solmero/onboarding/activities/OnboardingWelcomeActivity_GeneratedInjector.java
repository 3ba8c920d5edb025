/*
 * Declares the hook through which the activity component fills the injected members of an
 * OnboardingWelcomeActivity.
 */
package com.solmero.onboarding.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

/**
 * Hilt entry point that injects the members of {@link OnboardingWelcomeActivity}.
 */
@InstallIn(ActivityComponent.class)
@OriginatingElement(topLevelClass = OnboardingWelcomeActivity.class)
@GeneratedEntryPoint
public interface OnboardingWelcomeActivity_GeneratedInjector {
  /**
   * Called from Hilt_OnboardingWelcomeActivity.inject, which guards it so it runs once per
   * activity.
   */
  void injectOnboardingWelcomeActivity(OnboardingWelcomeActivity onboardingWelcomeActivity);
}
