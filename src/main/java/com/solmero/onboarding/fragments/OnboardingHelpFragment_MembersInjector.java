/*
 * Injects the AppNavigation dependency into an OnboardingHelpFragment. create wraps a provider, and
 * each injectMembers call pulls one value from it and assigns it to the fragment's appNavigation
 * field through the static injectAppNavigation helper.
 */
package com.solmero.onboarding.fragments;

import com.solmero.navigation.AppNavigation;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.Provider;
import dagger.internal.QualifierMetadata;

@QualifierMetadata
@DaggerGenerated
public final class OnboardingHelpFragment_MembersInjector implements MembersInjector<OnboardingHelpFragment> {
  private final Provider<AppNavigation> appNavigationProvider;

  private OnboardingHelpFragment_MembersInjector(Provider<AppNavigation> appNavigationProvider) {
    this.appNavigationProvider = appNavigationProvider;
  }

  public static MembersInjector<OnboardingHelpFragment> create(
      Provider<AppNavigation> appNavigationProvider) {
    return new OnboardingHelpFragment_MembersInjector(appNavigationProvider);
  }

  @Override
  public void injectMembers(OnboardingHelpFragment instance) {
    injectAppNavigation(instance, appNavigationProvider.get());
  }

  @InjectedFieldSignature("com.solmero.onboarding.fragments.OnboardingHelpFragment.appNavigation")
  public static void injectAppNavigation(OnboardingHelpFragment instance,
      AppNavigation appNavigation) {
    instance.appNavigation = appNavigation;
  }
}
