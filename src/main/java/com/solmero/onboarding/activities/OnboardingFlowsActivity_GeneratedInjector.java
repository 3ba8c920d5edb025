/*
 * Declares the entry point, installed in the activity component, whose one method injects an
 * OnboardingFlowsActivity; GeneratedComponentActivity.inject() casts its component to it.
 */
package com.solmero.onboarding.activities;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(ActivityComponent.class)
@OriginatingElement(
    topLevelClass = OnboardingFlowsActivity.class
)
@GeneratedEntryPoint
public interface OnboardingFlowsActivity_GeneratedInjector {
  void injectOnboardingFlowsActivity(OnboardingFlowsActivity onboardingFlowsActivity);
}
