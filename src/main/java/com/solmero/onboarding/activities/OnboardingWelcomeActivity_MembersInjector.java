/*
 * Fills OnboardingWelcomeActivity's tt and appNavigation fields. create takes one provider for
 * each, and injectMembers pulls a value from each provider and assigns it through the matching
 * static injector.
 */
package com.solmero.onboarding.activities;

import com.solmero.navigation.AppNavigation;
import com.solmero.ttandroid.api.TT;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingWelcomeActivity_MembersInjector implements MembersInjector<OnboardingWelcomeActivity> {
  private final Provider<TT> ttProvider;

  private final Provider<AppNavigation> appNavigationProvider;

  /**
   * Private, so only create builds instances.
   */
  private OnboardingWelcomeActivity_MembersInjector(Provider<TT> ttProvider,
      Provider<AppNavigation> appNavigationProvider) {
    this.ttProvider = ttProvider;
    this.appNavigationProvider = appNavigationProvider;
  }

  public static MembersInjector<OnboardingWelcomeActivity> create(Provider<TT> ttProvider,
      Provider<AppNavigation> appNavigationProvider) {
    return new OnboardingWelcomeActivity_MembersInjector(ttProvider, appNavigationProvider);
  }

  @Override
  public void injectMembers(OnboardingWelcomeActivity instance) {
    // tt is assigned before appNavigation, so if the TT provider throws, appNavigation stays
    // unset.
    injectTt(instance, ttProvider.get());
    injectAppNavigation(instance, appNavigationProvider.get());
  }

  /**
   * Assigns the field directly, so tt must be non-private and visible in this package.
   */
  @InjectedFieldSignature("com.solmero.onboarding.activities.OnboardingWelcomeActivity.tt")
  public static void injectTt(OnboardingWelcomeActivity instance, TT tt) {
    instance.tt = tt;
  }

  /**
   * The same direct assignment for appNavigation; the static form also lets a caller inject this
   * single field by hand.
   */
  @InjectedFieldSignature("com.solmero.onboarding.activities.OnboardingWelcomeActivity.appNavigation")
  public static void injectAppNavigation(OnboardingWelcomeActivity instance,
      AppNavigation appNavigation) {
    instance.appNavigation = appNavigation;
  }
}
