/*
 * Fills OnboardingFlowsActivity's appNavigation field. create wraps an AppNavigation provider, and
 * injectMembers takes one value from it per call and assigns it through injectAppNavigation.
 */
package com.solmero.onboarding.activities;

import com.solmero.navigation.AppNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingFlowsActivity_MembersInjector implements MembersInjector<OnboardingFlowsActivity> {
  private final Provider<AppNavigation> appNavigationProvider;

  private OnboardingFlowsActivity_MembersInjector(
      Provider<AppNavigation> appNavigationProvider) {
    this.appNavigationProvider = appNavigationProvider;
  }

  public static MembersInjector<OnboardingFlowsActivity> create(
      Provider<AppNavigation> appNavigationProvider) {
    return new OnboardingFlowsActivity_MembersInjector(appNavigationProvider);
  }

  @Override
  public void injectMembers(OnboardingFlowsActivity instance) {
    // Queries the provider on every call, so injecting twice reassigns the field with whatever the
    // provider returns at that point.
    injectAppNavigation(instance, appNavigationProvider.get());
  }

  /**
   * Assigns the field directly, which requires appNavigation to be non-private and in this
   * package.
   */
  @InjectedFieldSignature("com.solmero.onboarding.activities.OnboardingFlowsActivity.appNavigation")
  public static void injectAppNavigation(OnboardingFlowsActivity instance,
      AppNavigation appNavigation) {
    instance.appNavigation = appNavigation;
  }
}
